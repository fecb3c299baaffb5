/*
 * Validates a screen whose first yes/no answer decides whether four follow-up answers matter. On
 * 'no', it requires a choice for the fourth and fifth questions, a non-negative amount, and a
 * percentage from 0 to 100. It also requires observations when the fifth answer is 'no'. It then
 * writes all five answers through the service, blanking the follow-ups when the first answer is
 * 'yes', and saves the remessa.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC025;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC025 extends MciAbstractAction {

	private final static String UC025_01 = "É preciso informar um percentual de Insuficiência Financeira";
	private final static String UC025_02 = "É preciso selecionar uma opção";
	private final static String UC025_03 = "É preciso informar um valor";
	private final static String UC025_04 = "É preciso que o campo percentual seja um número entre 0 e 100";
	private final static String UC025_05 = "É preciso preencher as observações";

	public boolean executaAction(final MciModelo tela, BindingContext binding)
			throws MCIActionException {
		System.out.println("Action Avançar da TelaUC025 executada...");
		TelaUC025 t = (TelaUC025) tela;
		Remessa remessa = getRemessaDataControl(binding);
		ServicoMCI ser = getServicoMCIAppModule(binding);
		String aux = "";
		// Because && binds tighter than ||, this reads as: the first question is unanswered, or it
		// is answered 'no' and none of the three fourth-question options is chosen.
		if (!(t.isPergunta1Sim() || t.isPergunta1Nao())
				|| t.isPergunta1Nao()
				&& !(t.isPergunta4Superior() || t.isPergunta4Inferior() || t
						.isPergunta4Nao())) {
			this.exibeMensagemAviso(UC025_02, (Component) tela);
			return false;
		}

		if (t.isPergunta1Nao()) {
			try {
				// The amount goes through the screen's tiraVirgulas, and any commas left are
				// turned into dots before parsing. A parse failure and a negative value both show
				// the same 'inform a value' warning.
				aux = t.getPergunta2();
				aux = t.tiraVirgulas(aux);
				aux = aux.replace(',', '.');
				if (Float.parseFloat(aux) < 0) {
					this.exibeMensagemAviso(UC025_03, (Component) tela);
					return false;
				}
			} catch (Exception e) {
				this.exibeMensagemAviso(UC025_03, (Component) tela);
				return false;
			}
		}

		if (t.isPergunta1Nao()) {
			try {
				// The percentage only has its commas turned into dots. So '12,5' parses as 12.5
				// and passes, and '150' gets the range warning. Text that cannot be parsed, such
				// as an empty field, falls into the catch and gets the 'inform a percentage'
				// warning.
				aux = t.getPergunta3();
				aux = aux.replace(',', '.');
				if (Float.parseFloat(aux) < 0
						|| Float.parseFloat(aux) > 100)
				{
					this.exibeMensagemAviso(UC025_04, (Component) tela);
					return false;
				}
			} catch (Exception e) {
				this.exibeMensagemAviso(UC025_01, (Component) tela);
				return false;
			}
		}

		Observacoes obs = new Observacoes();
		// This is called only after the numeric checks, so a step rejected by them never reaches
		// it.
		obs.insereObservacoes(ser, remessa, "UC025");

		if (t.isPergunta1Nao()) {
			if (!(t.isPergunta5Sim() || t.isPergunta5Nao() || t
					.isPergunta5NaoHa())) {
				this.exibeMensagemAviso(UC025_02, (Component) tela);
				return false;
			}
			String observacoes = obs.getObservacoes();
			// Observations need at least three characters after trimming, and only when the fifth
			// answer is 'no'.
			if (t.isPergunta5Nao() && observacoes.trim().length() < 3) {
				this.exibeMensagemAviso(UC025_05, (Component) tela);
				return false;
			}
		}

		if (t.isPergunta1Sim())
			ser.insereResposta(remessa, "UC025_t1p01", "", "S");
		else if (t.isPergunta1Nao())
			ser.insereResposta(remessa, "UC025_t1p01", "", "N");
		else
			ser.insereResposta(remessa, "UC025_t1p01", "", "X");
		// The amount and percentage are stored as the typed text with commas turned into dots,
		// always with code X. With a 'yes' first answer they are stored empty, and the fourth and
		// fifth answers fall to X.
		if (t.isPergunta1Nao())
			ser.insereResposta(remessa, "UC025_t1p02", t.getPergunta2()
					.replace(',', '.'), "X");
		else
			ser.insereResposta(remessa, "UC025_t1p02", "", "X");

		if (t.isPergunta1Nao())
			ser.insereResposta(remessa, "UC025_t1p03",
					t.getPergunta3().replace(',', '.'), "X");
		else
			ser.insereResposta(remessa, "UC025_t1p03", "", "X");
		if (t.isPergunta1Nao() && t.isPergunta4Superior())
			ser.insereResposta(remessa, "UC025_t1p04", "", "S");
		else if (t.isPergunta1Nao() && t.isPergunta4Inferior())
			ser.insereResposta(remessa, "UC025_t1p04", "", "I");
		else if (t.isPergunta1Nao() && t.isPergunta4Nao()) {
			ser.insereResposta(remessa, "UC025_t1p04", "", "N");
		} else
			ser.insereResposta(remessa, "UC025_t1p04", "", "X");
		if (t.isPergunta1Nao() && t.isPergunta5Sim())
			ser.insereResposta(remessa, "UC025_t1p05", "", "S");
		else if (t.isPergunta1Nao() && t.isPergunta5Nao())
			ser.insereResposta(remessa, "UC025_t1p05", "", "N");
		else if (t.isPergunta1Nao() && t.isPergunta5NaoHa())
			ser.insereResposta(remessa, "UC025_t1p05", "", "H");
		else
			ser.insereResposta(remessa, "UC025_t1p05", "", "X");

		salvaDadosRemessa(binding);
		return true;
	}
}
