/*
 * Serves as the data service for one MCI submission held in local tables: it reads the single
 * submission row, its answers, observations, entity data and barcodes, and writes answers,
 * observations, barcodes and submission fields back. Most methods work through named view objects
 * shared by the module, so a filter set by one call stays on that view for the next caller unless
 * it is replaced. The "busca" readers treat the first row of RemessasMCIView as the submission.
 * The field setters change the current row of that view without committing, so they need a prior
 * query or insertRemessa to position it and a later commit to persist.
 */
package br.gov.rs.tce.mci.modelo.servico;

import br.gov.rs.tce.adf.servico.TCEApplicationModeluImpl;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.excecao.ConfiguracaoException;
import br.gov.rs.tce.mci.excecao.MCIRuntimeException;
import br.gov.rs.tce.mci.excecao.PersistenciaException;
import br.gov.rs.tce.mci.modelo.servico.acessodados.CadcontinternoViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.EntidadesConsultaCNPJImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.EntidadesViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.FormacaoViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.FormregulacaoViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.NroHabitantesViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.ObservacoesViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.PerguntasViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.PeriodoViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.RemessasMCIViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.RespostasRemessasViewImpl;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServicoMCIImpl extends TCEApplicationModeluImpl implements ServicoMCI  {
    private static Log log = LogFactory.getLog(ServicoMCIImpl.class);
    
    /**
     * This is the default constructor
     */
    public ServicoMCIImpl() {
    }
    
    public static void main(String[] args) {
        // Starts the framework's tester for this module's package using the named configuration.
        launchTester("br.gov.rs.tce.mci.modelo.servico", "ServicoMCIDerby");
    }

    //Duplica as aspas simples para uso seguro dentro de literais SQL
    private static String escapaAspas(String valor) {
        // Doubles every single quote so a value can sit inside a quoted SQL literal, e.g. d'agua
        // becomes d''agua; null stays null and is then concatenated as the word null by callers.
        return (valor == null) ? null : valor.replace("'", "''");
    }

    @Override
    public Remessa getRemessaPrincipal(){
        ViewObject vo = null; 
        Remessa remessa = null;
        try{
            // Builds a temporary view from raw SQL, so attributes are read by database column
            // names and numbers come back as BigDecimal; it is removed in the finally block so the
            // name is free for the next call.
            vo = createViewObjectFromQueryStmt("RemessaPrincipal", "SELECT * FROM MCI.MCI_REMESSASMCI");
            if(vo == null){
                throw new ConfiguracaoException("Não foi possível recuperar o ViewObject de Remessas: "+"RemesssasMCIView");
            }
            
            vo.executeQuery();
            Row r = vo.first();
            if(r == null){
                throw new ConfiguracaoException("Não foi possível recuperar a Remessas Principal");
            }
            
            remessa = new Remessa();
            
            // A null column makes the cast value null and intValue throws, so every numeric column
            // here must be filled.
            Integer cdEntidade = new Integer( ( (BigDecimal) r.getAttribute("CD_ENTIDADE")).intValue() );
            if( cdEntidade != null ) remessa.setCdEntidade( cdEntidade );            
            
            Integer anoExercicio = new Integer( ( (BigDecimal) r.getAttribute("ANO_EXERCICIO")).intValue() );
            if( anoExercicio != null ) remessa.setAnoExercicio( anoExercicio );
            
            Integer cdPeriodo = new Integer( ( (BigDecimal) r.getAttribute("CD_PERIODO")).intValue() );
            if( cdPeriodo != null ) remessa.setPeriodoInformacoes( cdPeriodo );
                        
            String tpSetor = (String) r.getAttribute("PODER");
            remessa.setTipoSetor(tpSetor);           
            
            String tpEntrega = (String) r.getAttribute("TPENTREGA");
            remessa.setTipoEntrega(tpEntrega);
            
            String ehEncMand = (String) r.getAttribute("EHENCMANDATO");
            remessa.setEhEncMandato(ehEncMand);
            
            //Verifica a pergunta fixa, se é digitação de percentual
            String perc = getRespPergunta("UC022_t1p01",false,true);
            // An empty string means no answer row or no extended text for that fixed question, and
            // the percentage is then left unset.
            if (perc.length() != 0){
               remessa.setPercentual(perc);
            }
                    
        }finally{
            if( vo != null ) vo.remove();
        }
        
        return remessa;
    }
    /**
     * @return the value retornado pelo método getCodBarrasMCIOriginal.
     */
    @Override
    public String getCodBarrasMCIOriginal() {
        String retorno = null;
        // Always returns null.
        return retorno;
    }
    /**
     * Each typed getter casts the view instance of that name from the module's data model; the
     * cast fails if the instance has a different class.
     */
    public  CadcontinternoViewImpl getCadcontinternoView() {
        return (CadcontinternoViewImpl)findViewObject("CadcontinternoView");
    }

    @Override
    public  EntidadesViewImpl getEntidadesView() {
        return (EntidadesViewImpl)findViewObject("EntidadesView");
    }

    public FormregulacaoViewImpl getFormregulacaoView() {
        return (FormregulacaoViewImpl)findViewObject("FormregulacaoView");
    }

    public ObservacoesViewImpl getObservacoesView() {
        return (ObservacoesViewImpl)findViewObject("ObservacoesView");
    }

    public PerguntasViewImpl getPerguntasView() {
        return (PerguntasViewImpl)findViewObject("PerguntasView");
    }

    public PeriodoViewImpl getPeriodoView() {
        return (PeriodoViewImpl)findViewObject("PeriodoView");
    }

    public RespostasRemessasViewImpl getRespostasRemessasView() {
        return (RespostasRemessasViewImpl)findViewObject("RespostasRemessasView");
    }

    public RemessasMCIViewImpl getRemessasMCIView() {
        return (RemessasMCIViewImpl)findViewObject("RemessasMCIView");
    }

    public  EntidadesConsultaCNPJImpl getEntidadesConsultaCNPJ() {
        return (EntidadesConsultaCNPJImpl)findViewObject("EntidadesConsultaCNPJ");
    }

    public  FormacaoViewImpl getFormacaoView() {
        return (FormacaoViewImpl)findViewObject("FormacaoView");
    }

    @Override
    public void atualizaCdEntidade(Integer cdEnt) {
        try {
            if (cdEnt != null) {
                // Works on the shared view and its current filter, so only the rows it currently
                // selects are updated.
                ViewObject vo = this.findViewObject("CadcontinternoView");
                vo.executeQuery();
                Row linha;
                vo.first();
                // Stepping back from the first row puts the cursor before it, so the hasNext/next
                // loop visits the first row as well as the rest.
                vo.previous();
                
                while (vo.hasNext()) {
                        linha = vo.next();
                    if( linha != null ) linha.setAttribute("CdEntidade", cdEnt.intValue());
                }
                // One commit covers all rows updated above; any failure rolls the whole
                // transaction back and is rethrown wrapped. A null code does nothing.
                getTransaction().commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getTransaction().rollback();
            throw new PersistenciaException("10029", new Object[]{"Erro ao inserir o CodEntidade no CadConsInterno"}, e);
        }
    }

    @Override
    public int getNroResponsaveis() {
        try {
            ViewObject vo = this.findViewObject("CadcontinternoView");
            // Counts the rows flagged as responsible, e.g. three rows with Ehresp 'S' among five
            // gives 3.
            vo.setWhereClause("Ehresp = 'S'"); 
            vo.executeQuery();
            int retorno = vo.getRowCount();
            // Clears the filter and re-queries so other users of the shared view see all rows
            // again; this only happens when the count succeeded.
            vo.setWhereClause(null);
            vo.setWhereClauseParams(null);
            vo.executeQuery();
            return retorno;
        } catch (Exception e) {
            e.printStackTrace();
            throw new PersistenciaException("10029", new Object[]{"Erro ao inserir o CodEntidade no CadConsInterno"}, e);
        }
    }

    @Override
    public int getCPFCadastrado(String cpf) {
        int retorno = 0;
        // A separate instance of the same definition is used so the shared CadcontinternoView
        // keeps its filter and current row; it is removed in the finally block.
        ViewObject voCpfContInterno = createViewObject("CpfContInterno", getCadcontinternoView().getDefFullName());         
        try{
            // The CPF is passed as a bind parameter rather than concatenated, and the result is
            // the number of matching rows, 0 when none.
            voCpfContInterno.setWhereClause("CPF = ?");
            voCpfContInterno.setWhereClauseParam(0, cpf);
        
            voCpfContInterno.executeQuery();
            retorno = voCpfContInterno.getRowCount();
        }catch (Exception e) {
            e.printStackTrace();
            throw new PersistenciaException("10029", new Object[]{"Erro ao inserir o CodEntidade no CadConsInterno"}, e);
        }finally{
            if(voCpfContInterno != null) voCpfContInterno.remove();
        }
        return retorno;
    }

    //Recupera o texto da resposta 
    @Override
    public String getRespPergunta(String codPergunta, boolean resposta, boolean respExt) {
        try {
            if(codPergunta == null) return "";
        
            ViewObject vo = this.findViewObject("RespostasRemessasView");
            // The filter stays on the shared view after this call; other methods that need a
            // different filter replace it.
            vo.setWhereClause("CD_PERGUNTA = '" + escapaAspas(codPergunta)+"'");
            vo.executeQuery();
            Row r = vo.first();
            if (r == null) return "";
            if (resposta) return (String)r.getAttribute("Resposta");
            if (!respExt) return "";
        
            return (String)r.getAttribute("RespostaExt");
        
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //Busca o cod barras da tabela remessa
    @Override
    public String buscaCodBarras(String poder) {
        try {
            ViewObject vo = this.findViewObject("RemessasMCIView");
            vo.executeQuery();
            Row r = vo.first();
            if (r == null) return "";
            // "P" in either case selects the mod9 code and any other value the mod14 code; a null
            // argument throws inside the try and yields "".
            if (poder.equalsIgnoreCase("P"))
                return (String)r.getAttribute("CodBarrasmod9");
            else
                return (String)r.getAttribute("CodBarrasmod14");
        
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
               
    //Busca o cod barras do MCI da tabela remessa
    @Override
    public String buscaCodBarrasMCI() {
        try {
            ViewObject vo = this.findViewObject("RemessasMCIView");
            vo.executeQuery();
            Row r = vo.first();
            if (r == null) return "";
            return (String)r.getAttribute("CodBarras");
        
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //Busca informação se a entidade possui regime proprio
    @Override
    public String buscaRPPS() {
        try {
            ViewObject vo = this.findViewObject("RemessasMCIView");
            vo.executeQuery();
            Row r = vo.first();
            if (r == null) return "";
            return (String)r.getAttribute("Possuirpps");
        
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //Busca o nome da entidade na tabela remessa
    @Override
    public String buscaNomeEntidade() {
        try {
            ViewObject vo = this.findViewObject("RemessasMCIView");
            vo.executeQuery();
            Row r = vo.first();
            if (r == null) return "";
            return  (String)r.getAttribute("NomeEntidade");
        
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //Busca o cod da entidade na tabela remessa
    @Override
    public Integer buscaCdEntidade() {
        try {
            ViewObject vo = this.findViewObject("RemessasMCIView");
            vo.executeQuery();
            Row r = vo.first();
            // Returns the attribute as stored, which can be null; no row, or a value that is not
            // an Integer, ends in 0.
            if (r != null) return  (Integer)r.getAttribute("CdEntidade");
        
        } catch (Exception e) {
            e.printStackTrace();
        }
            return new Integer(0);
    }

    //Busca o cod do periodo na tabela remessa
    @Override
    public int buscaPeriodo() {
        try {
            ViewObject vo = this.findViewObject("RemessasMCIView");
            vo.executeQuery();
            Row r = vo.first();
            if (r == null) return 0;
            // A null period fails on unboxing, is caught and yields 0; buscaAnoExercicio below
            // follows the same pattern.
            return (Integer)r.getAttribute("CdPeriodo");
        
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    //Busca o ano do exercicio na tabela remessa
    @Override
    public int buscaAnoExercicio() {
        try {
            ViewObject vo = this.findViewObject("RemessasMCIView");
            vo.executeQuery();
            Row r = vo.first();
            if (r == null) return 0;
            return (Integer)r.getAttribute("AnoExercicio");
        
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    //Insere Respostas na tabela Respostas....
    @Override
    public boolean insereResposta(Remessa remessa, String pergunta, String respExt, String resposta) {
        // The answer must be exactly one character; otherwise this throws before any database
        // access and is not turned into false.
        if (resposta == null || resposta.length() != 1){
            throw new PersistenciaException("10029", new Object[]{"Erro ao inserir na tabela Respostas: valor de resposta inválido [pergunta = "+pergunta+"]"});
        }
        if (respExt == null) respExt = "";
        try {
            ViewObject vo1 = this.findViewObject("RespostasRemessasView");
            // Looks up the existing answer for the question, leaving this filter on the shared
            // view.
            vo1.setWhereClause("CD_PERGUNTA = '" + escapaAspas(pergunta)+"'");
            vo1.executeQuery();
            Row r = vo1.first();
            if (r != null) {
                    //Já existe... atualiza...
                r.setAttribute("CdPergunta", pergunta);
                // Stores an empty string for no text, "X" for x in either case, and the text
                // itself otherwise.
                if ((respExt == null) || (respExt.length() == 0))
                    r.setAttribute("RespostaExt","");
                else if (respExt.equalsIgnoreCase("X"))
                            r.setAttribute("RespostaExt","X");
                else
                    r.setAttribute("RespostaExt",respExt);
                r.setAttribute("CdEntidade",remessa.getCdEntidade());
                r.setAttribute("Resposta",resposta);
                // The update path commits the row changes made through the view together with
                // anything else pending in the transaction.
                getTransaction().commit();
              }
              else{
                //Não existe... insere...
                try{
                    // The entity code is concatenated unquoted as a number, and the text values
                    // are quote-doubled.
                    executeCommand("INSERT INTO MCI.MCI_RESPOSTAS_REMESSAS (CD_PERGUNTA, CD_ENTIDADE, RESPOSTA, RESPOSTA_EXT) VALUES ('"+escapaAspas(pergunta)+"',"+remessa.getCdEntidade()+",'"+escapaAspas(resposta)+"', '"+escapaAspas(respExt)+"')");
                    getTransaction().commit();
                }catch(Exception e){
                    getTransaction().rollback();
                    // This exception is caught by the outer handler, so a failed insert ends with
                    // the transaction rolled back and false returned.
                    throw new PersistenciaException("10029", new Object[]{"Erro ao inserir pergunta "+pergunta+" na tabela MCI.MCI_RESPOSTAS_REMESSAS"}, e);
                }
            }
         
        } catch (Exception e) {
            e.printStackTrace();
              return false;
        }
        
        return true;
    }

    //Insere Observacoes na tabela Observacoes/......
    @Override
    public boolean insereObservacoes(String tpObs, Remessa remessa, String textoObs) {
            
        try{
            // Inserts a new row on every call without checking for an existing observation of the
            // same type; failures roll back and throw without the original cause attached.
            executeCommand("INSERT INTO MCI.MCI_OBSERVACOES (CD_OBSERVACOES, CD_ENTIDADE, OBSERVACOES) VALUES ('"+escapaAspas(tpObs)+"', "+remessa.getCdEntidade()+", '"+escapaAspas(textoObs)+"')");
            getTransaction().commit();
            return true;
        }catch(Exception e){
            getTransaction().rollback();
            throw new PersistenciaException("10029", new Object[]{"Erro ao inserir na tabela MCI.MCI_OBSERVACOES [cd_observacoes = "+tpObs+"]"});
        }
                
    }

    //Insere o CodigoBarras na tabela Remessa
    @Override
    public boolean insereCodBarras(String codBarras, String poder) {
        try {
            ViewObject vo = this.findViewObject("RemessasMCIView");
            vo.executeQuery();
            Row r = vo.first();
            // Exactly one barcode column holds the code: "P" in either case fills mod9 and blanks
            // mod14 with a single space, any other value does the opposite.
            if (poder.equalsIgnoreCase("P")){
                //Atualiza o modulo 9
                r.setAttribute("CodBarrasmod9",codBarras);
                r.setAttribute("CodBarrasmod14"," ");
            }
            else{
                //Atualiza o modulo 14
                r.setAttribute("CodBarrasmod9"," ");
                r.setAttribute("CodBarrasmod14",codBarras);
            }
            // An empty view leaves r null, which throws, rolls back and is rethrown wrapped, as
            // does a null poder.
            getTransaction().commit();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            getTransaction().rollback();
            throw new PersistenciaException("10029", new Object[]{"Erro ao inserir o Código de Barras"}, e);
        }
    }

    @Override
    public void atualizaDataGravacao(
        String nomeCampo, String                                                                                    valor) {
        try {
            if (nomeCampo != null) {
                ViewObject vo = this.findViewObject("RemessasMCIView");
                Row r = vo.getCurrentRow();
                if (r != null) {
                    //DERBY
                    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("America/Sao_Paulo"), new Locale("pt", "BR"));
                    Date dataAtual = cal.getTime();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    df.setLenient(true);
                    String dataDerby = df.format(dataAtual);
                    
                    // Changes only the current row of the view without committing; errors are
                    // printed and swallowed.
                    r.setAttribute(nomeCampo, java.sql.Date.valueOf(dataDerby));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void atualizaCampoRemessa(String nomeCampo, String valor) {
        try {
            if (nomeCampo != null) {
                ViewObject vo = this.findViewObject("RemessasMCIView");
                Row r = vo.getCurrentRow();
                // Same rules as the date setter: no current row means nothing happens, and the
                // value persists only at a later commit.
                if (r != null) r.setAttribute(nomeCampo, valor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void atualizaCampoRemessa(String nomeCampo, Date data) {
        try {
            if (nomeCampo != null) {
                ViewObject vo = this.findViewObject("RemessasMCIView");
                Row r = vo.getCurrentRow();
                if (r != null) r.setAttribute(nomeCampo, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getNomeEntidade(Remessa remessa) {

        try {
            ViewObject vo = this.findViewObject("EntidadesView");
            // The entity code is concatenated into the filter, which stays on the shared
            // EntidadesView until another call replaces it.
            vo.setWhereClause("CD_ENTIDADE = " + remessa.getCdEntidade());
            vo.executeQuery();
            Row r = vo.getCurrentRow();
            // Reads the current row rather than calling first, and returns "" when there is none
            // or on any error.
            if (r == null) return "";
            return (String)r.getAttribute("Nome");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public int getNroHabitantes() {
        try {
            ViewObject vo = this.findViewObject("NroHabitantesView");
            // No query is executed here, so the result depends on rows the view already holds; no
            // row or any error gives 0.
            Row r = vo.first();
            if( r == null ) return 0;
            return ( (BigDecimal) r.getAttribute("NRO_HABITANTES")).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void limpaTabelas(int cdEntidade) {
        // Deletes every row of the four tables whatever the entity code passed; nothing is
        // committed here, so the caller decides when the deletion becomes permanent.
        try {
            executeCommand("DELETE FROM MCI.MCI_RESPOSTAS_REMESSAS");
            executeCommand("DELETE FROM MCI.MCI_OBSERVACOES");
            executeCommand("DELETE FROM MCI.MCI_FORMREGULACAO");
            executeCommand("DELETE FROM MCI.MCI_CADCONTINTERNO");
        } catch (Exception e) {
            e.printStackTrace();
            getTransaction().rollback();
            throw new PersistenciaException("10029", new Object[]{"Erro na limpeza tabela Respostas"}, e);
        }
    }

    @Override
    public void limpaTabelasContInterno() {
        try {
            // Also left uncommitted; a failure rolls back and throws without the original cause.
            executeCommand("DELETE FROM MCI.MCI_CADCONTINTERNO");
            executeCommand("DELETE FROM MCI.MCI_FORMREGULACAO");
        } catch (Exception e) {
            System.out.println("Erro na deleção");
            getTransaction().rollback();
            throw new PersistenciaException("10029", new Object[]{"Erro na limpeza tabela Respostas"});
        }
    }

    @Override
    public void limpaCodBarras() {
        try {
            // Blanks both barcode columns on every submission row and commits both updates
            // together.
            executeCommand("UPDATE MCI.MCI_REMESSASMCI SET COD_BARRASMOD9=''");
            executeCommand("UPDATE MCI.MCI_REMESSASMCI SET COD_BARRASMOD14=''");
            getTransaction().commit();
        } catch (Exception e) {
            System.out.println("Erro na deleção");
            getTransaction().rollback();
            throw new PersistenciaException("10029", new Object[]{"Erro na limpeza tabela Respostas"});
        }
    }
    
    @Override
    public void atualizaCadContInterno(){
        try{
          ViewObject vo = this.findViewObject("RemessasMCIView");
            Row r = vo.getCurrentRow();
            // Copies the entity code of the current submission row into every internal-control
            // row; with no current row the failure is printed and rolled back silently.
            executeCommand("UPDATE MCI.MCI_CADCONTINTERNO SET CD_ENTIDADE="+r.getAttribute("CdEntidade"));
            getTransaction().commit();
        }catch(Exception e){
            System.out.println("Erro na deleção");
            getTransaction().rollback();
        }
    }

    public NroHabitantesViewImpl getNroHabitantesView() {
        return (NroHabitantesViewImpl)findViewObject("NroHabitantesView");
    }

    @Override
    public void limpaRemessa() {
        try {
           
		   // Discards pending changes first so they are not committed together with the deletion
		   // below.
		   getTransaction().rollback();
           
            // The helpers do not commit, so all deletions here and the submission delete are
            // committed once at the end; the tables deleted twice are simply empty on the second
            // pass.
            limpaTabelas(0);
            limpaTabelasContInterno();
            // Child tables are emptied before the submission table.
            executeCommand("delete from mci.mci_remessasmci");

            getTransaction().commit();
        
        } catch (Exception e) {
            e.printStackTrace();
            getTransaction().rollback();
            // A failure inside a helper has already rolled back and is rolled back again here
            // before being rewrapped.
            throw new PersistenciaException("10029", new Object[]{"Erro na limpeza da remessa"}, e);
        }        
    }
    
    @Override
    public void insereRemessa(RemessaInfo remessaInfo) throws Exception{
        //verifica pela chave primária
        Key k = new Key(new Object[]{new BigDecimal(""+remessaInfo.getCodigoEntidade())});
        ViewObject viewRemessa = this.findViewObject("RemessasMCIView");
        
          
        Row testrow = viewRemessa.getRow(k);

        if(testrow != null){
           // A submission with the same key already in the view blocks the insert.
           throw new MCIRuntimeException("Impossivel inserir remessa já existente");
        }

            
        viewRemessa.executeQuery();
        Row remessaRow = viewRemessa.createRow();
        remessaRow.setAttribute("CdEntidade", remessaInfo.getCodigoEntidade());
        remessaRow.setAttribute("AnoExercicio", remessaInfo.getAnoExercicio());
        // The generation date is converted to java.sql.Date from its milliseconds; null stays
        // null.
        remessaRow.setAttribute("DtGravacao", (remessaInfo.getDataGeracao() == null) ? null : new java.sql.Date(remessaInfo.getDataGeracao().getTime()));
        remessaRow.setAttribute("CodBarras", remessaInfo.getCodBarrasMCI());
        remessaRow.setAttribute("Tpentrega", remessaInfo.getTipoEntrega());
        remessaRow.setAttribute("VersaoMci", remessaInfo.getVersao());
        // New submissions start with load state 0.
        remessaRow.setAttribute("SituacaoCarga", Integer.valueOf(0));
        remessaRow.setAttribute("CdPeriodo", Integer.valueOf(remessaInfo.getCodPeriodo()));
        remessaRow.setAttribute("Poder", remessaInfo.getTipoOrgao());  
        
        ViewObject viewEntidades = this.findViewObject("EntidadesView");
        viewEntidades.setWhereClause("cd_entidade = "+remessaInfo.getCodigoEntidade());
        viewEntidades.executeQuery();
        // The entity must exist: with no matching row this is null and the log line below throws,
        // aborting the insert before anything is committed.
        Row		rowEntidade = viewEntidades.first();
        System.out.println("ServicoMCIImpl.insereRemessa row:"+rowEntidade+"/"+rowEntidade.getAttribute("Nome")+" / data: "+remessaInfo.getDataGeracao());
        remessaRow.setAttribute("NomeEntidade", rowEntidade.getAttribute("Nome"));
        this.setEscolhidoPre(remessaRow,remessaInfo);

        
        viewRemessa.insertRow(remessaRow);
        System.out.println("ServicoMCIImpl.insereRemessa: getCodigoEntidade():"+remessaInfo.getCodigoEntidade()+"; getAnoExercicio():"+remessaInfo.getAnoExercicio()+"; getDataGeracao():"+remessaInfo.getDataGeracao()+
                           " barras:"+remessaInfo.getCodBarrasMCI()+"; remessaInfo.getTipoEntrega():"+remessaInfo.getTipoEntrega()+"; remessaInfo.getVersao():"+remessaInfo.getVersao()+
                           "; remessaInfo.getCodPeriodo():"+remessaInfo.getCodPeriodo()+"; poder:"+remessaInfo.getTipoOrgao());
        this.getTransaction().commit();
        // Re-queries and moves to the first row so later getCurrentRow calls, such as the field
        // setters above, have a positioned current row.
        viewRemessa.executeQuery();
        testrow = viewRemessa.first();

    }


    /**
     * Always marks the row with "S"; remessaInfo is not read.
     */
    private void setEscolhidoPre(Row remessaRow, RemessaInfo remessaInfo) throws Exception{

        remessaRow.setAttribute("EscolhidoPre", "S");

    }

    @Override
    public void atualizaCNPJEntidade(String cdEntidade, String cnpjNovo) throws PersistenciaException {
        try{
            StringBuffer sql = new StringBuffer();
            // The entity code is trimmed and parsed as a number, e.g. " 0123 " becomes 123;
            // non-numeric or null input throws and is wrapped. The update is not committed here.
            sql.append("UPDATE MCI.MCI_ENTIDADES SET CNPJ = '"+escapaAspas(cnpjNovo)+"' WHERE CD_ENTIDADE = " + new BigDecimal(cdEntidade.trim()).toPlainString());
            executeCommand(sql.toString());
        }catch(Exception e){
            e.printStackTrace();
            throw new PersistenciaException("10029", new Object[]{"Erro ao atualizar Entidade"},e);                
        }
    }
}
