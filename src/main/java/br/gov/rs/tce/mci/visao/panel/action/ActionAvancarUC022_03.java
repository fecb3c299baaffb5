package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC022_03;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * <p>
 * A classe <b>ActionAvancarUC022_03</b> é responsável por validar e gravar as
 * respostas fornecidas na tela UC022_03.
 * </p>
 */
public class ActionAvancarUC022_03 extends MciAbstractAction {
	
	//atributos utilizados para exibir as mensagens de erro
	private static final String UC022_01 = "É preciso selecionar uma opção";

	public ActionAvancarUC022_03() {
		super();
	}

	/**
	 * All five questions must have "Sim" or "Não" before anything is written. A single missing
	 * answer shows the same warning without saying which one.
	 */
	@Override
	public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
		
		System.out.println("Action Avançar da TelaUC022_03 executada...");
		TelaUC022_03 t = (TelaUC022_03)tela;
		
		//recuperando dados da Model
		Remessa remessa = getRemessaDataControl(binding);
		ServicoMCI ser = getServicoMCIAppModule(binding);
		
		//1. Se <UC022_03_PERGUNTA_01> for branco ou “nulo”, exibir “É preciso selecionar uma opção”.
		//2. Se <UC022_03_PERGUNTA_02> for branco ou “nulo”, exibir “É preciso selecionar uma opção”.
		//3. Se <UC022_03_PERGUNTA_03> for branco ou “nulo”, exibir “É preciso selecionar uma opção”.
		//4. Se <UC022_03_PERGUNTA_04> for branco ou “nulo”, exibir “É preciso selecionar uma opção”.
		//5. Se <UC022_03_PERGUNTA_05> for branco ou “nulo”, exibir “É preciso selecionar uma opção”.
		if ((!t.isPergunta1Sim() && !t.isPergunta1Nao()) ||
			(!t.isPergunta2Sim() && !t.isPergunta2Nao()) ||
			(!t.isPergunta3Sim() && !t.isPergunta3Nao()) ||
			(!t.isPergunta4Sim() && !t.isPergunta4Nao()) ||
			(!t.isPergunta5Sim() && !t.isPergunta5Nao())) {
			// Returning here leaves all five keys unwritten, even those already answered.
			exibeMensagemAviso(UC022_01, (Component)tela);
			return false;
		}
		
		//gravação das respostas fornecidas
		if (t.isPergunta1Sim())
			ser.insereResposta(remessa, "UC022_t3p01", "", "S");
		else if (t.isPergunta1Nao())
			ser.insereResposta(remessa, "UC022_t3p01", "", "N");
		else
			ser.insereResposta(remessa, "UC022_t3p01", "", "X");
		
		// Each question is stored under its own key UC022_t3p01..t3p05 with "S" or "N".
		if (t.isPergunta2Sim())
			ser.insereResposta(remessa, "UC022_t3p02", "", "S");
		else if (t.isPergunta2Nao())
			ser.insereResposta(remessa, "UC022_t3p02", "", "N");
		else
			ser.insereResposta(remessa, "UC022_t3p02", "", "X");
		
		if (t.isPergunta3Sim())
			ser.insereResposta(remessa, "UC022_t3p03", "", "S");
		else if (t.isPergunta3Nao())
			ser.insereResposta(remessa, "UC022_t3p03", "", "N");
		else
			ser.insereResposta(remessa, "UC022_t3p03", "", "X");
		
		if (t.isPergunta4Sim())
			ser.insereResposta(remessa, "UC022_t3p04", "", "S");
		else if (t.isPergunta4Nao())
			ser.insereResposta(remessa, "UC022_t3p04", "", "N");
		else
			ser.insereResposta(remessa, "UC022_t3p04", "", "X");
		
		if (t.isPergunta5Sim())
			ser.insereResposta(remessa, "UC022_t3p05", "", "S");
		else if (t.isPergunta5Nao())
			ser.insereResposta(remessa, "UC022_t3p05", "", "N");
		else
			ser.insereResposta(remessa, "UC022_t3p05", "", "X");
		
		// Observations are stored under the shared "UC022" key, and salvaDadosRemessa runs last so
		// it saves after all inserts.
		Observacoes obs = new Observacoes();
		obs.insereObservacoes(ser, remessa, "UC022");
		salvaDadosRemessa(binding);
		
		return true;
	}
}
