package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC022_02;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * <p>
 * A classe <b>ActionAvancarUC022_02</b> é responsável por validar e gravar as
 * respostas fornecidas na tela UC022_02.
 * </p>
 */
public class ActionAvancarUC022_02 extends MciAbstractAction {

	//atributos utilizados para exibir as mensagens de erro
	private static final String UC022_01 = "É preciso selecionar uma opção";
	
	public ActionAvancarUC022_02() {
		super();
	}

	/**
	 * Returns false with a warning, writing nothing, unless question 1 has "Sim" or "Não".
	 * Otherwise it stores UC022_t2p01 as "S" or "N", then the observations, and saves.
	 */
	@Override
	public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {

		System.out.println("Action Avançar da TelaUC022_02 executada...");
		TelaUC022_02 t = (TelaUC022_02)tela;
		
		//recuperando dados da Model
		Remessa remessa = getRemessaDataControl(binding);
		ServicoMCI ser = getServicoMCIAppModule(binding);
		
		//1. Se <UC022_02_PERGUNTA_01> for branco ou “nulo”, exibir “É preciso selecionar uma opção”.
		if (!t.isPergunta1Sim() && !t.isPergunta1Nao()) {
			exibeMensagemAviso(UC022_01, (Component)tela);
			return false;
		}
		
		//gravação das respostas fornecidas
		if (t.isPergunta1Sim())
			ser.insereResposta(remessa, "UC022_t2p01", "", "S");
		else if (t.isPergunta1Nao())
			ser.insereResposta(remessa, "UC022_t2p01", "", "N");
		else
			ser.insereResposta(remessa, "UC022_t2p01", "", "X");
		
		// Observations use the same "UC022" key as the other screens of this case.
		Observacoes obs = new Observacoes();
		obs.insereObservacoes(ser, remessa, "UC022");
		salvaDadosRemessa(binding);
		
		return true;
	}
}
