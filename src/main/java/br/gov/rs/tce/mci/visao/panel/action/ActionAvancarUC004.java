/*
 * Validates the entity, year, period and representative screen against the current RemessasMCIView
 * row. The checks run in a fixed order and stop at the first failure with a warning. Before that,
 * it compares the current entity, year and period with the previous values kept in the Remessa. If
 * any differ, it asks the user to confirm, then clears the answer tables. It then fills the
 * mandate, RPPS, organization and responsible fields with S, N or X. Finally it updates the entity
 * name and CNPJ, saves, records the current values as the new previous values, and clears the
 * barcodes if the change was confirmed.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC004;

import java.awt.Component;

import oracle.adf.model.BindingContext;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

public class ActionAvancarUC004 extends MciAbstractAction {
	
	private static final String UC004_01 = "É preciso selecionar a entidade";
	private static final String UC004_02 = "É preciso selecionar o ano de exercício";
	private static final String UC004_03 = "É preciso selecionar o período das informações";
	private static final String UC004_04 = "É preciso informar o nome do Prefeito Municipal";
	private static final String UC004_05 = "É preciso informar o nome do Presidente da Câmara";
	private static final String UC004_06 = "É preciso que o nome do representante seja válido";
	private static final String UC004_07 = "É preciso informar se é encerramento de mandato";
	private static final String UC004_08 = "É preciso informar se a entidade possui RPPS";
	private static final String UC004_09 = "É preciso informar a forma de organização do RPPS";
	private static final String UC004_11 = "É preciso que o Nome do Responsável seja válido";
	private static final String UC004_12 = "É preciso preencher o telefone do responsável";
	private static final String UC004_13 = "É preciso preencher o e-mail do responsável";
	private static final String UC004_14 = "É preciso que o e-mail do responsável seja válido";
	
	/**
	 * Confirmation text shown when the entity, year or period differs from the stored previous
	 * values.
	 */
	private static final String UC004_10 = 
	"Você está saindo desta tela mas cadastrou ou alterou uma entidade, o ano de exercício ou o período das informações.\n" +
	"Esse procedimento irá limpar a tabela de respostas do MCI.\n" +
	"Você deseja continuar?";

	
	public ActionAvancarUC004()
	{
		super();
	}

	public String getNomeMunicipioFromNomeEntidade(String nomeEntidade)
	{
		// Returns everything after the first six characters. For example, "ABCDEFGHI" gives "GHI".
		// Null or names shorter than seven characters give null.
		if ( ( nomeEntidade != null ) && ( nomeEntidade.length() >= 7 ) )
			return nomeEntidade.substring(6);
		else
			return null;
	}
	
	@Override
	public boolean executaAction(MciModelo tela, BindingContext binding)
		throws MCIActionException 
	{
		boolean avancar = false;
		TelaUC004 _tela = (TelaUC004)tela;
		Remessa remessa = getRemessaDataControl(binding);
		boolean altCodBarras = false;

		ServicoMCI ser = getServicoMCIAppModule(binding);
		
		//desativa o botão de consulta entidades
		TelaUC004.setConsultaEntidadesAtivada(false);
		
		ViewObject voRemessa = ser.findViewObject("RemessasMCIView");
		// The current row must exist, because every later attribute read dereferences it.
		Row remessaRow = voRemessa.getCurrentRow();

		System.out.println("Cd entidade anterior:" + remessa.getCdEntidadeAnterior());
		System.out.println("Cd entidade atual...:" + _tela.getCdEntidadeAtual());
		System.out.println("Tipo setor anterior.:" + remessa.getSetorGovAnterior());
		System.out.println("Tipo setor atual....:" + remessa.getTipoSetor());
		System.out.println("Ano anterior........:" + remessa.getAnoAnterior());
		System.out.println("Ano atual...........:" + _tela.getAnoExercicio());
		System.out.println("Periodo anterior....:" + remessa.getPeriodoAnterior());
		System.out.println("Periodo atual.......:" + _tela.getPeriodoExercicio());

		
		try {
			// A previous entity of 0 or 1 is the placeholder set by UC003, so no change prompt is
			// shown. Any exception in this block is printed and treated as a first update, and
			// validation then continues.
			if (remessa.getCdEntidadeAnterior().intValue() == 0
			 || remessa.getCdEntidadeAnterior().intValue() == 1) {
				System.out.println("Primeira Atualização [1]");
			} else
			if (remessa.getCdEntidadeAnterior().intValue() != _tela
					.getCdEntidadeAtual().intValue()
					|| remessa.getAnoAnterior() != _tela.getAnoExercicio()
					|| remessa.getPeriodoAnterior() != _tela
							.getPeriodoExercicio()) {
				System.out.println("alteração de variáveis:: " + remessa.getCdEntidadeAnterior().intValue() + "; " + _tela.getCdEntidadeAtual().intValue() + ";; " + remessa.getAnoAnterior() + "; " + _tela.getAnoExercicio() + ";; " + remessa.getPeriodoAnterior() + "; " + _tela.getPeriodoExercicio());
				if (exibeMensagemSimNao(UC004_10, (Component) tela)) {
					// The tables are cleared using the current entity code. Barcode clearing is
					// deferred through altCodBarras until the data has been saved.
					ser.limpaTabelas(_tela.getCdEntidadeAtual());
					ser.getTransaction().commit();
					altCodBarras = true;
				} else {
					return false;
				}				
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Primeira Atualização [2]");
		}
		
		// Codes 0 and 1 are the placeholders that UC003 writes, so the user has not chosen an
		// entity yet.
		if (((Integer) (remessaRow.getAttribute("CdEntidade"))).intValue() == 0
		 || ((Integer) (remessaRow.getAttribute("CdEntidade"))).intValue() == 1) 
		{
			_tela.exibeMensagemWarning(UC004_01);
			avancar = false;
			return avancar;
		}
		else 
		{
			// When the row's entity differs from the Remessa's, the row is overwritten with the
			// Remessa value.
			if (! remessa.getCdEntidade().equals(remessaRow.getAttribute("CdEntidade")))
				remessaRow.setAttribute("CdEntidade", remessa.getCdEntidade());
		}	

		if ( ((Integer) (remessaRow.getAttribute("AnoExercicio"))) == null
		 || ((Integer) (remessaRow.getAttribute("AnoExercicio"))).intValue() == 0) 
		{
			_tela.exibeMensagemWarning(UC004_02);
			avancar = false;
			return avancar;
		}
		else
		{
			// The row's year is only checked to be non-null and non-zero; the value actually
			// stored comes from the screen.
			Integer ano = _tela.getAnoExercicio();
			remessaRow.setAttribute("AnoExercicio", ano);
			remessa.setAnoExercicio(ano);
		}

		if ( ((Integer) (remessaRow.getAttribute("CdPeriodo"))) == null
		 || ((Integer) (remessaRow.getAttribute("CdPeriodo"))).intValue() == 0) 
		{
			_tela.exibeMensagemWarning(UC004_03);
			avancar = false;
			return avancar;
		}
		else
		{
			Integer periodo = (Integer) remessaRow.getAttribute("CdPeriodo");
			remessa.setPeriodoInformacoes(periodo);
		}	

		String nomeRep = (String) remessaRow.getAttribute("NomeRepresentante");
		// The warning names the mayor when the Poder is "P", and the chamber president otherwise.
		if (nomeRep == null || nomeRep.trim().length() == 0) 
		{
			if (remessa.getTipoSetor().equalsIgnoreCase("P"))
				_tela.exibeMensagemWarning(UC004_04);
			else
				_tela.exibeMensagemWarning(UC004_05);
			avancar = false;
			return avancar;
		}
		else 
		
		{
			remessa.setNomeRepresentante(nomeRep);
			// The name needs at least six characters after trimming and a space. For example, "Ana
			// Li" passes, while "Joaquim" fails because it has no space.
			if (nomeRep.trim().length() >= 6 && nomeRep.indexOf(" ") != -1) {
				
				Integer per = (Integer) remessaRow.getAttribute("CdPeriodo");
				
				// Only periods 3 and 5 require an answer about the end of the mandate; other
				// periods store X.
				if(per != 3 && per != 5){
					remessaRow.setAttribute("Ehencmandato", "X");
				}
				else {
					if (!_tela.isEncMandatoSim() && !_tela.isEncMandatoNao()){
						_tela.exibeMensagemWarning(UC004_07);
						return false;			
					} else {
						// If both flags were true, the later N assignment would be the one kept.
						if (_tela.isEncMandatoSim()){
							remessaRow.setAttribute("Ehencmandato", "S");
						}
						if (_tela.isEncMandatoNao()){
							remessaRow.setAttribute("Ehencmandato", "N");
						}
					}
				}
											
					// The RPPS question is required only for Poder "P"; others store X.
					if(!"P".equals(remessa.getTipoSetor())){
						remessaRow.setAttribute("Possuirpps", "X");
					} else {
						if (!_tela.isRPPSSim() && !_tela.isRPPSNao()){
							_tela.exibeMensagemWarning(UC004_08);
							return false;			
						} else {
							if (_tela.isRPPSSim()){
								remessaRow.setAttribute("Possuirpps", "S");
							}
							if (_tela.isRPPSNao()){
								remessaRow.setAttribute("Possuirpps", "N");
								
							}
						}
					}					
						// The organization form depends on the screen's RPPS flags, not on the
						// Possuirpps value written just above.
						if (_tela.isRPPSNao() || _tela.isRPPSNone()){
							remessaRow.setAttribute("Formaorg", "X");
						} else {
							if (!_tela.isOrganizacaoFundo() && !_tela.isOrganizacaoAutFund()){
								_tela.exibeMensagemWarning(UC004_09);
								return false;			
							} else {
								if (_tela.isOrganizacaoFundo()){
									remessaRow.setAttribute("Formaorg", "F");
								}
								if (_tela.isOrganizacaoAutFund()){
									remessaRow.setAttribute("Formaorg", "A");
								}
							}
						}
						
						// Responsible-person data is checked only for the Fundo form. The name
						// follows the same six-character-and-space rule, the phone must be
						// non-blank, and the email must contain "@".
						if(_tela.isOrganizacaoFundo()){
									
							String nomeResp = (String) remessaRow.getAttribute("NomeResponsavel");
							if (nomeResp == null || nomeResp.trim().length() == 0 || nomeResp.trim().length() < 6 || nomeResp.indexOf(" ") == -1) 
							{
									_tela.exibeMensagemWarning(UC004_11);
									avancar = false;
									return avancar;
							}
							String telResp = (String) remessaRow.getAttribute("TelefoneResponsavel");
							if (telResp == null || telResp.trim().length() == 0) 
							{
									_tela.exibeMensagemWarning(UC004_12);
									avancar = false;
									return avancar;
							}
							String emailResp = (String) remessaRow.getAttribute("EmailResponsavel");
							if (emailResp == null || emailResp.trim().length() == 0) 
							{
									_tela.exibeMensagemWarning(UC004_13);
									avancar = false;
									return avancar;
							} 
							if (emailResp.indexOf("@") == -1){
								_tela.exibeMensagemWarning(UC004_14);
								avancar = false;
								return avancar;
							}
							
							remessaRow.setAttribute("NomeResponsavel", nomeResp);
							remessaRow.setAttribute("TelefoneResponsavel", telResp);
							remessaRow.setAttribute("EmailResponsavel", emailResp);
							
						} else {
							// For any other organization form, the responsible-person fields are
							// stored as empty strings.
							remessaRow.setAttribute("NomeResponsavel", "");
							remessaRow.setAttribute("TelefoneResponsavel", "");
							remessaRow.setAttribute("EmailResponsavel", "");
						}
						
						System.out.println("NomeResponsavel.....:" + remessaRow.getAttribute("NomeResponsavel"));
						System.out.println("TelefoneResponsavel.:" + remessaRow.getAttribute("TelefoneResponsavel"));
						System.out.println("EmailResponsavel....:" + remessaRow.getAttribute("EmailResponsavel"));
								
						// se a entidade mudou, limpa as tabelas do controle interno
						if ( (ser.buscaNomeEntidade() != null )
							&&   ( ! ser.buscaNomeEntidade().substring(6).equalsIgnoreCase(
										_tela.getNomeEntidade().substring(6)) ) )
						{
							ser.limpaTabelasContInterno();
							ser.getTransaction().commit();
						}

						remessaRow.setAttribute("NomeEntidade", _tela.getNomeEntidade());
						
						//coloca no dataControl
						if(_tela.isEncMandatoSim()){
							remessa.setEhEncMandato("S");
						} else if (_tela.isEncMandatoNao()){
							remessa.setEhEncMandato("N");
						} else {
							remessa.setEhEncMandato("X");
						}
						
						//atualiza o CNPJ
						TelaUC004.atualizaCNPJ(_tela.getCnpjEntidade(),ser,remessa);					
							
						// The previous values are updated only after every check passes and the
						// data is saved, so a rejected advance keeps the old baseline for the next
						// comparison.
						salvaDadosRemessa(binding);
							
						//guarda os valores atuais como anteriores
						updateRemessa(remessa, remessaRow);
						
						//limpa a tabela de código de barras por causa da alteração de entidade[s]
						if (altCodBarras) {
							// Barcodes are cleared only after the user confirmed a change to the
							// entity, year or period.
							ser.limpaCodBarras();
						}
						
						return true;
						
					}
					
				else
			{
							
				// Reached when the representative name is shorter than six characters or has no
				// space.
				_tela.exibeMensagemWarning(UC004_06);
				avancar = false;
				return avancar;
			}
		}		
	}

   /**
    * Copies the row's entity, Poder, year and period into the Remessa's previous fields. The next
    * change check in executaAction compares against these.
    */
   void updateRemessa(Remessa remessa, Row remessaRow)
   {
      remessa.setCdEntidadeAnterior((Integer)remessaRow.getAttribute("CdEntidade"));
      remessa.setSetorGovAnterior((String)remessaRow.getAttribute("Poder"));
      remessa.setAnoAnterior((Integer)remessaRow.getAttribute("AnoExercicio"));
	  remessa.setPeriodoAnterior((Integer) remessaRow.getAttribute("CdPeriodo"));
   }
}
