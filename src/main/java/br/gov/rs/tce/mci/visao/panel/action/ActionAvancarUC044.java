/*
 * Loads a remessa file chosen on TelaUC044 back into the local data, replacing the answers stored
 * before. executaAction works in two passes. While the screen's avancar flag is false, it asks for
 * confirmation, reads the file through RemessaControle, clears and reinserts the remessa through
 * ServicoMCI, sets avancar and returns false. The next call returns true without touching data.
 * The inner NotificaEventos listener handles the file helper's events during the read and shares
 * the resposta, sequencia and telaUC044 fields with executaAction, so it can switch to the next
 * numbered part of a remessa.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.ConstantesArquivos;
import br.gov.rs.tce.mci.modelo.RemessaControle;
import br.gov.rs.tce.mci.modelo.servico.acessodados.RemessasMCIViewRowImpl;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.CompactacaoHelper;
import br.gov.rs.tce.mci.util.CopiaArquivoEvent;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC044;

import java.awt.Component;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.adf.model.BindingContext;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

public class ActionAvancarUC044 extends MciAbstractAction {
    
	/**
	 * Path of the remessa file being read; NotificaEventos replaces it with each following part it
	 * finds.
	 */
	private String resposta = null;
    private int sequencia = 1;
    private TelaUC044 telaUC044;

	public ActionAvancarUC044(){
		super();
	}
    public boolean executaAction(MciModelo tela,
                                 BindingContext binding)  throws MCIActionException  {
        boolean retorno = false;
        
        this.telaUC044 = (TelaUC044)tela;
        if (!tela.validaTela())
        		return false;
        if (!this.telaUC044.getAvancar()){
        	MciWizardForm form = MciWizardHelper.getInstance().getForm();
	        if (! exibeMensagemSimNao("Esta ação irá apagar as respostas cadastradas anteriormente, deseja continuar?",form))
	            return false;
	       // A null path leaves retorno false and avancar unset, so the call returns false with no
	       // message.
	       resposta =  this.telaUC044.getArquivo();
	        if (resposta != null){
	            ServicoMCI ser = getServicoMCIAppModule(binding);
	            File f = null;
	            f = new File(resposta);
	            // RemessaControle starts from a fresh Remessa and the desktop recording path. The
	            // RemessaInfo it returns is what insereRemessa writes below.
	            RemessaControle ctrl = new RemessaControle(new Remessa(),new File(ConstantesArquivos.PATH_GRAVACAO_DESKTOP));
	            NotificaEventos notifica = null;
	            RemessaInfo remInfo = null;
	            try {
	                // The part counter is reset before the listener is created, so part numbering
	                // restarts at 1 when another import is made.
	                this.setSequencia(1);
	                notifica = new NotificaEventos(form);
	                remInfo = ctrl.recuperaArquivosRemessa(f,notifica);
	            }
	            catch (Exception e) {
	                log.error("erro ao recuperar arquivo de remessa",e);
	                exibeMensagemAviso("Ocorreu um problema na recuperação do arquivo de remessa. \n "+
	                "Verifique se o arquivo está acessível e sem problemas para leitura.",form);
	                return false;
	            }
	            if (remInfo == null){
	                return false;
	            }
	            // The stored remessa is cleared before the recovered RemessaInfo is inserted,
	            // which is the loss the confirmation dialog warned about. Between the two steps
	            // the entity code is set on the data control.
	            ser.limpaRemessa();
	            Remessa remessaPrincipal = br.gov.rs.tce.mci.util.DatacontrolHelper.getRemessaDataControl(binding);
	            remessaPrincipal.setCdEntidade(remInfo.getCodigoEntidade());
	
	            try{
	            	ser.insereRemessa(remInfo);
	            	
	            }
	            catch (Exception e){
	
	    			e.printStackTrace();
	    			throw new MCIActionException("TelaUC044","ActionAvancarUC044",e);
	            }
	
	            System.out.println("Avancar044: executaAction: feito");
				Remessa remessa = getRemessaDataControl(binding);
				// After the insert, the CNPJ is copied from the remessa the inherited helper
				// returns onto the one obtained from DatacontrolHelper.
				remessaPrincipal.setCnpjEntidade(remessa.getCnpjEntidade());
				System.out.println("Avancar044: cnpj: "+remessa.getCnpjEntidade());
	            // The first row of RemessasMCIView is queried only for the log line below. remInfo
	            // is kept on the screen through setRemInfoTmp.
	            ViewObject viewRemessa = ser.findViewObject("RemessasMCIView");
	            viewRemessa.executeQuery();
	            Row row = viewRemessa.first();
	            RemessasMCIViewRowImpl remessaViewRow = (RemessasMCIViewRowImpl)row;
	            this.telaUC044.setRemInfoTmp(remInfo);
	            System.out.println("Avancar044: barras: "+remessaViewRow.getAttribute("CodBarras")+" ; ano: "+remessaViewRow.getAnoExercicio());
	    		// This pass returns false even after a successful load. Setting avancar sends the
	    		// next call to the else branch, which returns true.
	    		retorno = false;
    			this.telaUC044.setAvancar(true);
	        		
	        }
        } else {
        	retorno = true;
        }
        return retorno;
    }

    class NotificaEventos implements ChangeListener {
        
        Component _form = null;

        NotificaEventos(Component form) {
            _form = form;
        }
        
        /**
         * Tratamento das mensagens disparadas pelo Helper de arquivos
         * @param event
         */
        public void stateChanged(ChangeEvent event) {
            CopiaArquivoEvent copia = (CopiaArquivoEvent)event;
            CompactacaoHelper comp = (CompactacaoHelper)event.getSource();
            
            // Three situation codes are handled, and each ends with setSituacao on the
            // CompactacaoHelper that raised the event. Any other code does nothing here.
            switch (copia.getSituacao()) {
                case -7: 
                    // midia nao localizada
                    JOptionPane.showConfirmDialog(
                        _form,
                        "Disquete ou Cd não localizados. Favor inserir midia.",
                        "Informação",
                        JOptionPane.OK_CANCEL_OPTION);
                    comp.setSituacao(false);
                    break;
                case -3:
                	// procura o proximo arquivo da sequencia da remessa
                	sequencia++;
                	File f = null;
                	// The next part's path is the current path with its last two characters
                	// replaced by the two-digit part number. For example, with resposta ending in
                	// 01 and sequencia 2 the candidate ends in 02; from 10 upward the number is
                	// used as is.
                	if (sequencia >= 10)
                		f = new File(resposta.substring(0,resposta.length()-2)+sequencia);
                	else
                		f = new File(resposta.substring(0,resposta.length()-2)+"0"+sequencia);
                	if (f.exists()){
                		comp.setSituacao(true);
                		resposta = f.getAbsolutePath();
                		telaUC044.setArquivo(resposta);
                		System.out.println("Acancar044.NotificaEvento: exists");
                	} else {
                		// When the part is missing, a path starting with C gets an error dialog
                		// and false. Any other path shows the event's own message, and OK gives
                		// true because OK_OPTION and YES_OPTION share the same value.
                		if (resposta.startsWith("C")){
	                        JOptionPane.showMessageDialog(
	                                _form,
	                                "Sequência de arquivo de remessa não localizado no caminho informado. \n"+                            "\rVocê deve colocar todos os arquivos da remessa da entidade no mesmo diretório.",
	                                "Informação",
	                                JOptionPane.ERROR_MESSAGE);
	                        comp.setSituacao(false);
                		} else {
	                        comp.setSituacao(JOptionPane.showConfirmDialog(
	                            _form,
	                            copia.getMensagem(),
	                            "Informação",
	                            JOptionPane.OK_CANCEL_OPTION) == JOptionPane.YES_OPTION);
                		}
                	}
                	break;
                case -5: 
                    // arquivo de remessa invalido
                    JOptionPane.showMessageDialog(
                        _form,
                        "Arquivo de remessa não é valido. Insira o arquivo com a Remessa e após clique em \"Avançar\".",
                        "Informação",
                        JOptionPane.ERROR_MESSAGE);
                    comp.setSituacao(false);
                    break;
            }
        }
    }
	public void setSequencia(int sequencia) {
		this.sequencia = sequencia;
	}
	public int getSequencia() {
		return sequencia;
	}
}
