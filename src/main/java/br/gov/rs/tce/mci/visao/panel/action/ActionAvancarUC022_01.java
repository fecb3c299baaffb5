package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC022_01;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * <p>
 * A classe <b>ActionAvancarUC022_01</b> é responsável por validar e gravar as
 * respostas fornecidas na tela UC022_01.
 * </p>
 */
public class ActionAvancarUC022_01 extends MciAbstractAction {
	
	//atributos utilizados para exibir as mensagens de erro
	private static final String UC022_01 = "É preciso informar o período das informações";
	private static final String UC022_02 = "É preciso informar o ano de exercício";
	private static final String UC022_03 = "É preciso informar o percentual de Despesa com Pessoal válido";
	private static final String UC022_04 = "É preciso selecionar uma opção";
	private static final String UC022_05 = "O período em que ocorreu excesso é superior ou igual ao do exercício";
	private static final String UC022_06 = "O primeiro período seguinte é inferior ou igual ao período em que ocorreu o excesso";
	private static final String UC022_07 = "O segundo período seguinte é inferior ou igual ao primeiro período seguinte";
	private static final String UC022_08  = "A regularização do excesso ocorreu em período anterior ao que é objeto dessa Manifestação.\nNesse caso, deve-se responder \"não\" na pergunta\n\"Houve excesso no período anterior?\"";
	private static final String UC022_09 = "Se houve redução total do excesso, informar corretamente o percentual da Despesa com Pessoal";
	private static final String UC022_10 = "Se não houve redução total do excesso, informar corretamente o percentual de Despesa com Pessoal";
	private static final String UC022_11 = "É preciso que o campo percentual seja um número entre 0 e 100";
	//UC-022_12: 12.	Se <UC022_05_RET_MCI> for igual a “0”, exibir “O primeiro período seguinte é superior ao período cadastrado no MCI”.
	private static final String UC022_12 = "O primeiro período seguinte é superior ao período cadastrado no MCI";
	//UC-022_13: 13.	Se <UC022_07_RET_MCI> for igual a “0”, exibir “O segundo período seguinte é superior ao período cadastrado no MCI”.
	private static final String UC022_13 = "O segundo período seguinte é superior ao período cadastrado no MCI";

	//códigos de retorno de retAvaliacaoPeriodos
	private static final int SUPERIOR = 0;
	/**
	 * retAvaliacaoPeriodos returns one of these codes. The checks below compare against the
	 * literal values 0, 1 and 2 rather than these names, so changing a value here does not change
	 * those checks.
	 */
	private static final int IGUAL = 1;
	private static final int INFERIOR = 2;
	private static final int ERRO = 3;
	
	public ActionAvancarUC022_01() {
		super();
	}

	/**
	 * Returns false after showing one warning, before any answer is written; returns true only
	 * after every answer, the observations and the remessa data have been saved. Checks run in
	 * order and stop at the first failure.
	 */
	@Override
	public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
		
		System.out.println("Action Avançar da TelaUC022_01 executada...");
		TelaUC022_01 t = (TelaUC022_01)tela;
		
		//recuperando dados da Model
		Remessa remessa = getRemessaDataControl(binding);
		ServicoMCI ser = getServicoMCIAppModule(binding);
		
		//1. Se <UC022_01_PERGUNTA_01> for branco ou “nulo”, exibir “É preciso informar o período das informações”.
		//já capturado por questão da combo
		
		//2. Se <UC022_01_PERGUNTA_02> for branco ou “nulo”, exibir “É preciso informar o ano de exercício”.
		//já capturado por questão da combo
		
		int ret = 0;
		// percentual keeps this 0 only until the parse below, and steps 11 and 12 read the parsed
		// value. The preliminary call that follows parses question 6 whatever question 2 says. A
		// non-numeric year there throws NumberFormatException before any message is shown.
		float percentual = 0;
		
		//avaliação prévia do primeiro período seguinte; o resultado não é utilizado
		t.retAvaliacaoPeriodos(remessa.getPeriodoInformacoes(), remessa.getAnoExercicio(), 
			t.getPergunta5(), Integer.parseInt(t.getPergunta6()));
		
		//3. Se <UC022_01_PERCENTUAL> for branco ou “nulo”, exibir “É preciso informar o percentual de Despesa com Pessoal válido”.
		try {
			// The text must use a dot as the decimal separator. For example, "54.5" parses to
			// 54.5, while "54,5" throws and shows UC022_03.
			percentual = Float.valueOf(t.getPercentual()).floatValue();
			//4. Se <UC022_01_PERCENTUAL> for maior que 100 ou menor que 0, exibir “É preciso que o campo percentual seja um número entre 0 e 100”.
			if (percentual < 0 || percentual > 100) {
				// Both bounds are inclusive, so 0 and 100 are accepted.
				exibeMensagemAviso(UC022_11, (Component)tela);
				return false;
			}
		} catch (Exception e) {
			//não tem como o campo ser nulo, se ocorrer certamente é por um texto aleatorio digitado pelo usuário
			exibeMensagemAviso(UC022_03, (Component)tela);
			// This catches a null text as well as a malformed number, and both show the same
			// message.
			return false;
		}
		
		//5. Se <UC022_01_PERGUNTA_02> for branco ou “nulo”, exibir “É preciso selecionar uma opção”.
		//6. Se <UC022_01_PERGUNTA_02> = true E <UC022_01_PERGUNTA_07> ou <UC022_01_PERGUNTA_08> for branco ou “nulo”, exibir “É preciso selecionar uma opção”.
		//7. Se <UC022_01_PERGUNTA_02> = true, a pergunta 5 estiver habilitada E <UC022_01_PERGUNTA_11> for branco ou “nulo”, exibir “É preciso selecionar uma opção”.
		if ((!t.isPergunta2Sim() && !t.isPergunta2Nao()) ||
			(t.isPergunta2Sim() && (!t.isPergunta7Sim() && !t.isPergunta7Nao())) ||
			(t.isPergunta2Sim() && (!t.isPergunta8Sim() && !t.isPergunta8Nao())) || 
			(t.isPergunta2Sim() && t.habPerg5 && (!t.isPergunta11Sim() && !t.isPergunta11Nao()))) {
			// Questions 7 and 8 are required only when question 2 is "Sim". Question 11 is
			// required only when question 5 is also enabled (habPerg5).
			exibeMensagemAviso(UC022_04, (Component)tela);
			return false;
		}
		
		//8. Se <UC022_01_PERGUNTA_03> informado for menor do que  <UC022_01_PERGUNTA_01>, exibir “O período em que ocorreu excesso é superior ou igual ao do exercício”.
		if (t.isPergunta2Sim()) {
			// Compares the remessa period with the excess period (questions 3/4).
			ret = t.retAvaliacaoPeriodos(remessa.getPeriodoInformacoes(), remessa.getAnoExercicio(), 
				t.getPergunta3(), Integer.parseInt(t.getPergunta4()));
			// Only result 2 passes. Results 0, 1 and 3 all block with UC022_05.
			if (ret != 2) {
				exibeMensagemAviso(UC022_05, (Component)tela);
				return false;
			}
		}
		
		//9. Se <UC022_01_PERGUNTA_05> informado for menor ou igual do que <UC022_01_PERGUNTA_03>, exibir “O primeiro período seguinte é inferior ou igual ao período
        //em que ocorreu o excesso”.
		if (t.isPergunta2Sim()) {
			// Compares the excess period (3/4) with the first following period (5/6).
			ret = t.retAvaliacaoPeriodos(t.getPergunta3(), Integer.parseInt(t.getPergunta4()), 
				t.getPergunta5(), Integer.parseInt(t.getPergunta6()));
			// Only result 0 passes, so an equal period (1) or an error (3) blocks.
			if (ret != 0) {
				exibeMensagemAviso(UC022_06, (Component)tela);
				return false;
			}
		}
			
		//UC-022_12: 12.	Se <UC022_05_RET_MCI> for igual a “0”, exibir “O primeiro período seguinte é superior ao período cadastrado no MCI”.
		if (t.isPergunta2Sim()) {
			ret = t.retAvaliacaoPeriodos(remessa.getPeriodoInformacoes(), remessa.getAnoExercicio(), 
				t.getPergunta5(), Integer.parseInt(t.getPergunta6()));
			
			// Only 0 blocks here. Results 1, 2 and 3 continue, and steps 11 to 13 then act on 1
			// and 2.
			if (ret == 0) {
				//pergunta 5 obrigatoria
				exibeMensagemAviso(UC022_12, (Component)tela);
				return false;
			}
		}
		
		//10.	Se <UC022_01_PERGUNTA_09> informado for menor ou igual do que <UC022_01_PERGUNTA_05>, exibir “O segundo período seguinte é inferior ou igual ao primeiro
		//período seguinte”.
		if (t.isPergunta2Sim() && t.habPerg5) {
			// Runs only when question 5 is enabled, because questions 9/10 are otherwise unused.
			ret = t.retAvaliacaoPeriodos(t.getPergunta5(), Integer.parseInt(t.getPergunta6()), 
				t.getPergunta9(), Integer.parseInt(t.getPergunta10()));
			// Same rule as step 9: only 0 passes.
			if (ret != 0) {
				exibeMensagemAviso(UC022_07, (Component)tela);
				return false;
			}
		}
		
		//UC-022_13: 13.	Se <UC022_07_RET_MCI> for igual a “0”, exibir “O segundo período seguinte é superior ao período cadastrado no MCI”.
		if (t.isPergunta2Sim() && t.habPerg5) {
			ret = t.retAvaliacaoPeriodos(remessa.getPeriodoInformacoes(), remessa.getAnoExercicio(), 
				t.getPergunta9(), Integer.parseInt(t.getPergunta10()));
			// Only 0 blocks, as in UC-022_12.
			if (ret == 0) {
				exibeMensagemAviso(UC022_13, (Component)tela);
				return false;
			}
		}
		
		//11.	Se <UC022_01_PERGUNTA_08> = false E <UC022_05_RET_MCI> for igual a “1” E <UC022_01_PERCENTUAL> for menor que 54,00 se tipo Poder/MP ou menor que
        //6,00 se Tipo Consórcio, exibir “Se não houve redução total do excesso, informar corretamente o percentual de Despesa com Pessoal”.
        //11.1.	OU: 
        //Se <UC022_01_PERGUNTA_11> = false E <UC022_07_RET_MCI> for igual a “1” E <UC022_11_PERCENTUAL> for menor que 54,00 se tipo Poder/MP ou menor que
        //6,00 se Tipo Consórcio, exibir “Se não houve redução total do excesso, informar corretamente o percentual de Despesa com Pessoal”.	
		if (((t.isPergunta8Nao() && t.retAvaliacaoPeriodos(remessa.getPeriodoInformacoes(), remessa.getAnoExercicio(), 
			t.getPergunta5(), Integer.parseInt(t.getPergunta6())) == 1) ||
				(t.isPergunta11Nao() && t.retAvaliacaoPeriodos(remessa.getPeriodoInformacoes(), remessa.getAnoExercicio(), 
						t.getPergunta9(), Integer.parseInt(t.getPergunta10())) == 1)) &&
			((remessa.getTipoSetor().equalsIgnoreCase("P") && percentual < 54) ||
			(remessa.getTipoSetor().equalsIgnoreCase("C") && percentual < 6))) {
			// Limits are 54 for tipo "P" and 6 for tipo "C". Any other tipo never triggers this
			// step. For example, "P" with 53.9 blocks, and 54.0 passes.
			exibeMensagemAviso(UC022_10, (Component)tela);
			return false;
		}
		
		//12.	Se <UC022_01_PERGUNTA_08> = true E <UC022_05_RET_MCI> for igual a “1” E <UC022_01_PERCENTUAL> for maior que 54,00 se tipo poder ou MI ou maior que
        //6,00 se Tipo Consórcio, exibir “Se houve redução total do excesso, informar corretamente o percentual da Despesa com Pessoal”.
        //12.1.	OU: 
        //Se <UC022_01_PERGUNTA_11> = true E <UC022_07_RET_MCI> for igual a “1” E <UC022_11_PERCENTUAL> for maior que 54,00 se tipo poder ou MI ou maior
        //que 6,00 se Tipo Consórcio, exibir “Se houve redução total do excesso, informar corretamente o percentual da Despesa com Pessoal”.
		if (((t.isPergunta8Sim() && t.retAvaliacaoPeriodos(remessa.getPeriodoInformacoes(), remessa.getAnoExercicio(), 
			t.getPergunta5(), Integer.parseInt(t.getPergunta6())) == 1) ||
				(t.isPergunta11Sim() && t.retAvaliacaoPeriodos(remessa.getPeriodoInformacoes(), remessa.getAnoExercicio(), 
						t.getPergunta9(), Integer.parseInt(t.getPergunta10())) == 1)) &&
			((remessa.getTipoSetor().equalsIgnoreCase("P") && percentual > 54) ||
			(remessa.getTipoSetor().equalsIgnoreCase("C") && percentual > 6))) {
			// This is the mirror of step 11 with strict ">". A percentual of exactly 54 ("P") or 6
			// ("C") triggers neither step. For example, "P" with 54.01 blocks.
			exibeMensagemAviso(UC022_09, (Component)tela);
			return false;
		}
		
		//13. Se <UC022_01_PERGUNTA_02> = true E <UC022_01_PERGUNTA_08> = true E <UC022_05_RET_MCI> for igual a “2”, exibir “A regularização do excesso ocorreu em período anterior
        //ao que é objeto dessa Manifestação. Nesse caso, deve-se responder “não” na pergunta “Houve excesso no período anterior?”.
		if (t.isPergunta2Sim() && t.isPergunta8Sim() && 
			(t.retAvaliacaoPeriodos(remessa.getPeriodoInformacoes(), remessa.getAnoExercicio(), t.getPergunta5(), Integer.parseInt(t.getPergunta6()))) == 2) {
			// Result 2 for the first following period, together with "Sim" on question 8, shows
			// UC022_08.
			exibeMensagemAviso(UC022_08, (Component)tela);
			return false;
		}
		
		//14.	Se <UC022_01_PERGUNTA_02> = true E <UC022_01_PERGUNTA_08> = false E <UC022_11_PERGUNTA_11> = true E <UC022_07_RET_MCI> for igual a “2”, exibir “A
		//regularização do excesso ocorreu em período anterior ao que é objeto dessa Manifestação. Nesse caso, deve-se responder “não” na pergunta “Houve excesso no período anterior?”.
		if (t.isPergunta2Sim() && t.isPergunta8Nao() && t.isPergunta11Sim() && 
			(t.retAvaliacaoPeriodos(remessa.getPeriodoInformacoes(), remessa.getAnoExercicio(), t.getPergunta9(), Integer.parseInt(t.getPergunta10()))) == 2) {
			// This is the same rule for the second following period. It applies only when question
			// 8 is "Não" and question 11 is "Sim".
			exibeMensagemAviso(UC022_08, (Component)tela);
			return false;
		}
		
		//gravação das respostas fornecidas
		ser.insereResposta(remessa, "UC022_t1p01", t.getPercentual(), "X");
		
		// Every key UC022_t1p01..t1p11 gets exactly one call. Non-applicable answers are sent as
		// an empty value with code "X". Choices use "S"/"N", and the percentual is stored as the
		// typed text, not the parsed float.
		if (t.isPergunta2Sim())
			ser.insereResposta(remessa, "UC022_t1p02", "", "S");
		else if (t.isPergunta2Nao())
			ser.insereResposta(remessa, "UC022_t1p02", "", "N");
		else
			ser.insereResposta(remessa, "UC022_t1p02", "", "X");
		
		// Questions 3 to 6 are stored only when question 2 is "Sim", otherwise they are sent
		// empty.
		if (t.isPergunta2Sim())
			ser.insereResposta(remessa, "UC022_t1p03", Integer.toString(t.getPergunta3()), "X");
		else
			ser.insereResposta(remessa, "UC022_t1p03", "", "X");
		
		if (t.isPergunta2Sim())
			ser.insereResposta(remessa, "UC022_t1p04", t.getPergunta4().toString(), "X");
		else
			ser.insereResposta(remessa, "UC022_t1p04", "", "X");
		
		if (t.isPergunta2Sim())
			ser.insereResposta(remessa, "UC022_t1p05", Integer.toString(t.getPergunta5()), "X");
		else
			ser.insereResposta(remessa, "UC022_t1p05", "", "X");
		
		if (t.isPergunta2Sim())
			ser.insereResposta(remessa, "UC022_t1p06", t.getPergunta6().toString(), "X");
		else
			ser.insereResposta(remessa, "UC022_t1p06", "", "X");
		
		if (t.isPergunta2Sim() && t.isPergunta7Sim())
			ser.insereResposta(remessa, "UC022_t1p07", "", "S");
		else if (t.isPergunta2Sim() && t.isPergunta7Nao())
			ser.insereResposta(remessa, "UC022_t1p07", "", "N");
		else
			ser.insereResposta(remessa, "UC022_t1p07", "", "X");
		
		if (t.isPergunta2Sim() && t.isPergunta8Sim())
			ser.insereResposta(remessa, "UC022_t1p08", "", "S");
		else if (t.isPergunta2Sim() && t.isPergunta8Nao())
			ser.insereResposta(remessa, "UC022_t1p08", "", "N");
		else
			ser.insereResposta(remessa, "UC022_t1p08", "", "X");
		
		// Questions 9 to 11 additionally require habPerg5, matching the validation above.
		if (t.isPergunta2Sim() && t.habPerg5)
			ser.insereResposta(remessa, "UC022_t1p09", Integer.toString(t.getPergunta9()), "X");
		else
			ser.insereResposta(remessa, "UC022_t1p09", "", "X");
		
		if (t.isPergunta2Sim() && t.habPerg5)
			ser.insereResposta(remessa, "UC022_t1p10", t.getPergunta10().toString(), "X");
		else
			ser.insereResposta(remessa, "UC022_t1p10", "", "X");
		
		if (t.isPergunta2Sim() && t.habPerg5 && t.isPergunta11Sim())
			ser.insereResposta(remessa, "UC022_t1p11", "", "S");
		else if (t.isPergunta2Sim() && t.habPerg5 && t.isPergunta11Nao())
			ser.insereResposta(remessa, "UC022_t1p11", "", "N");
		else
			ser.insereResposta(remessa, "UC022_t1p11", "", "X");
		
		// Observations are written under the shared key "UC022" after the answers and before the
		// remessa data is saved.
		Observacoes obs = new Observacoes();
		obs.insereObservacoes(ser, remessa, "UC022");
		salvaDadosRemessa(binding);
		
		return true;
	}
}
