/*
 * Validates three chained questions on the UC009 screen, stores them as responses t1p01 to t1p03
 * on the remittance, records observations under "UC009" and saves. Question 2 applies only after
 * Sim on question 1, and question 3 only after Sim on both 1 and 2. A question that does not apply
 * is not required, and X is stored in place of any option it has. Any failed check shows a warning
 * and returns false before anything is written.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC009;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action para avançar da tela UC009.
 */
public class ActionAvancarUC009 extends MciAbstractAction {
    /**
     * A single warning text shared by the three checks.
     */
    private static final String UC009_01 = "É preciso selecionar uma opção";

    /**
     * Método para executar a action.
     *
     * @param tela    {@link MciModelo}
     * @param binding {@link BindingContext}
     * @return 'true' se a action foi executada com sucesso, 'false' caso contrário
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC009 executada...");
        TelaUC009 t = (TelaUC009) tela;
        Remessa remessa = this.getRemessaDataControl(binding);
        ServicoMCI ser = this.getServicoMCIAppModule(binding);

        // Pergunta 2 depende de "Sim" na 1; pergunta 3 depende de "Sim" na 1 e na 2
        if ((!t.isPergunta1Sim() && !t.isPergunta1Nao()) ||
            (t.isPergunta1Sim() && (!t.isPergunta2Sim() && !t.isPergunta2Nao())) ||
            (t.isPergunta1Sim() && t.isPergunta2Sim() && (!t.isPergunta3Sim() && !t.isPergunta3Nao()))) {
            // Example: question 1 Sim, question 2 Nao and question 3 blank passes, since question
            // 3 is required only when question 2 is Sim.
            exibeMensagemAviso(UC009_01, (Component) tela);
            return false;
        }

        // Insere respostas
        if (t.isPergunta1Sim())
            ser.insereResposta(remessa, "UC009_t1p01", "", "S");
        else {
            if (t.isPergunta1Nao())
                ser.insereResposta(remessa, "UC009_t1p01", "", "N");
            else
                ser.insereResposta(remessa, "UC009_t1p01", "", "X");
        }

        // t1p02 is S or N only when question 1 is Sim; any selection on question 2 after Nao on
        // question 1 is replaced by X.
        if (t.isPergunta1Sim() && t.isPergunta2Sim())
            ser.insereResposta(remessa, "UC009_t1p02", "", "S");
        else {
            if (t.isPergunta1Sim() && t.isPergunta2Nao())
                ser.insereResposta(remessa, "UC009_t1p02", "", "N");
            else
                ser.insereResposta(remessa, "UC009_t1p02", "", "X");
        }

        // With the example above, this writes X for t1p03, because question 2 Nao makes question 3
        // not apply.
        if (t.isPergunta1Sim() && t.isPergunta2Sim() && t.isPergunta3Sim())
            ser.insereResposta(remessa, "UC009_t1p03", "", "S");
        else {
            if (t.isPergunta1Sim() && t.isPergunta2Sim() && t.isPergunta3Nao())
                ser.insereResposta(remessa, "UC009_t1p03", "", "N");
            else
                ser.insereResposta(remessa, "UC009_t1p03", "", "X");
        }

        // Chamada método para inserir observações
        Observacoes obs = new Observacoes();
        // Observations are recorded after the three answers and before the save.
        obs.insereObservacoes(ser, remessa, "UC009");

        // Reached only after every check has passed.
        salvaDadosRemessa(binding);
        return true;
    }
}
