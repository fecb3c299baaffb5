/*
 * Handles the advance step of the Poder selection screen. It reads the chosen answer and compares
 * it, ignoring case, with the Poder on the first row of RemessasMCIView. If they differ, it asks
 * the user to confirm, clears the MCI answer tables and the internal control tables, commits, and
 * resets the row's entity, period, year and representative. It then stores the answer on the row
 * and in the Remessa data control and saves it. A false result keeps the user on the screen.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.decisao.ConstantesTelas;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC003;

import java.awt.Component;

import oracle.adf.model.BindingContext;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

public class ActionAvancarUC003 extends MciAbstractAction {

	public ActionAvancarUC003() {
		super();
	}

	@Override
	public boolean executaAction(MciModelo tela, BindingContext binding)
			throws MCIActionException {
		System.out.println("Action Avançar da TelaUC003 executada...");

		// The screen passed in must be a TelaUC003, or this cast throws ClassCastException.
		TelaUC003 t = (TelaUC003) tela;
		Remessa remessa = getRemessaDataControl(binding);
		String resposta = t.getRespostaPergunta();
		String respostaAnterior = "";

		//pega o tipo do setor (Poder)
		if (resposta != null) {
			
			ServicoMCI ser = getServicoMCIAppModule(binding);
			ViewObject voRemessa = ser.findViewObject("RemessasMCIView");
			// If the view has no rows, the Poder check and reset are skipped, but the answer is
			// still stored in the data control and saved.
			Row remessaRow = voRemessa.first();

			if (remessaRow != null) {
				// The previous Poder, year, entity and period are copied into the Remessa before
				// any reset, so UC004 can compare against them later.
				respostaAnterior = (String) remessaRow.getAttribute("Poder");
				//coloca o Poder Anterior no "remessa"
				remessa.setSetorGovAnterior(respostaAnterior);
				//coloca o ano anterior no "remessa"
				remessa.setAnoAnterior(ser.buscaAnoExercicio());
				
				//coloca o código da entidade anterior
				remessa.setCdEntidadeAnterior(ser.buscaCdEntidade());
				
				//coloca o período anterior
				remessa.setPeriodoAnterior(ser.buscaPeriodo());
				
				// A null previous Poder never equals the answer, so it always leads to the reset
				// below.
				if (!resposta.equalsIgnoreCase(respostaAnterior)) {
					System.out.println("resposta anterior: " + respostaAnterior);
					// When no Poder was stored before, there is nothing to lose, so the tables are
					// cleared without asking.
					if (respostaAnterior != null) {
						if (!exibeMensagemSimNao("Você está saindo desta tela mas alterou o Poder cujas informações servirão de base para a Manifestação Conclusiva.\n" +
								"Esse procedimento irá limpar a tabela de respostas do MCI.\n" +
								"Você deseja continuar?", (Component) tela))
							return false;
					}
		
					// The tables are cleared and committed before the row's fields are reset
					// below.
					ser.limpaTabelas(0);
					//limpa também as tabelas do controle interno
					ser.limpaTabelasContInterno();
					ser.getTransaction().commit();
		
					// Setting the previous entity to 0 makes UC004 treat its next advance as a
					// first update and skip its own change prompt.
					remessa.setCdEntidadeAnterior(0);
		
					// "P" gets entity code 1 and any other Poder gets 0. UC004 rejects both codes
					// as "no entity selected", so the user must pick a real entity there.
					if (resposta.equalsIgnoreCase("P")) {
						remessaRow.setAttribute("CdEntidade", new Integer(1));
						remessa.setCdEntidade(new Integer(1));
					}	
					else {
						remessaRow.setAttribute("CdEntidade", new Integer(0));
						remessa.setCdEntidade(new Integer(0));
					}

					remessaRow.setAttribute("CdPeriodo", new Integer(0));
					remessa.setPeriodoInformacoes(0);
	
					remessaRow.setAttribute("AnoExercicio", new Integer(ConstantesTelas.ANO_PADRAO_REMESSA));
					remessa.setAnoExercicio(ConstantesTelas.ANO_PADRAO_REMESSA);
						
					remessaRow.setAttribute("NomeRepresentante", "");
					remessa.setNomeRepresentante("");
				}
				// The Poder is written even when it has not changed.
				remessaRow.setAttribute("Poder", resposta);	
			}

			//coloca no dataControl
			getRemessaDataControl(binding).setTipoSetor(resposta);

			salvaDadosRemessa(binding);
			
			return true;
		} else {
			// A null answer means no Poder option was selected.
			exibeMensagemAviso(
					"É preciso selecionar o Poder cujas informações servirão de base para a Manifestação Conclusiva",
					(Component) tela);
			return false;
		}
	}

}
