/*
 * Stores the yes/no answer of TelaUC045 under TelaUC045.COD_P1 as S or N, then saves the remessa
 * with salvaDadosRemessa. Observations for UC045 are inserted first, so they are stored even when
 * the question is unanswered and the method warns and returns false.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC045;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC045 extends MciAbstractAction {

	public ActionAvancarUC045() {
		super();
	}

	public boolean executaAction(MciModelo tela, BindingContext binding)
			throws MCIActionException {

		TelaUC045 t = (TelaUC045) tela;
		Remessa remessa = getRemessaDataControl(binding);
		ServicoMCI ser = getServicoMCIAppModule(binding);
		
		Observacoes obs = new Observacoes();
        obs.insereObservacoes(ser,remessa,"UC045");

		if (t.isPergunta1Sim())
			ser.insereResposta(remessa, TelaUC045.COD_P1, "", "S");
		else {
			if (t.isPergunta1Nao())
				ser.insereResposta(remessa, TelaUC045.COD_P1, "", "N");
			else{
				exibeMensagemAviso("Pergunta deve ser respondida", (Component) tela);
				return false;
				
			}
		}

		salvaDadosRemessa(binding);
		return true;

	}
}
