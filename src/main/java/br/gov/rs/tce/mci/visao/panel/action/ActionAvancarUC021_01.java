/*
 * Validates and stores the yes/no answers of questions 3, 4 and 5 on the first UC021 panel.
 * Question 3 must have Sim or Nao selected. When it is Sim, questions 4 and 5 must each also have
 * one. On failure it shows a single warning and returns false before writing. Otherwise each
 * question is stored with an empty second value and "S", "N" or "X". Observations are then
 * inserted under "UC021" and the data is saved.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC021_01;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC021_01 extends MciAbstractAction {

    private static final String UC021_01 = "É preciso selecionar uma opção";

    /**
     * Returns true only after the three answers, the observations and salvaDadosRemessa have run.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC021 executada...");

        TelaUC021_01 t = (TelaUC021_01) tela;
        Remessa remessa = this.getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);

        // Caso existam inconsistências...
        if ( (!t.isPergunta3Sim() && !t.isPergunta3Nao())
                || (t.isPergunta3Sim() && !t.isPergunta4Sim() && !t.isPergunta4Nao())
                || (t.isPergunta3Sim() && !t.isPergunta5Sim() && !t.isPergunta5Nao())) {

            // The same message is used whichever of the three conditions failed.
            exibeMensagemAviso(UC021_01, (Component) tela);
            return false;
        }


        /***** PERGUNTA 3 DA TELA UC021 *****/
        if (t.isPergunta3Sim()) {
            // If both Sim and Nao report true, Sim wins because it is tested first. Unlike UC020,
            // the second argument is empty because there is no per-bimester data.
            ser.insereResposta(remessa, "UC021_t1p03", "", "S");
        } else if (t.isPergunta3Nao()) {
            ser.insereResposta(remessa, "UC021_t1p03", "", "N");
        } else {
            ser.insereResposta(remessa, "UC021_t1p03", "", "X");
        }

        /***** PERGUNTA 4 DA TELA UC021 *****/
        if (t.isPergunta4Sim()) {
            // When question 3 is Nao, validation lets questions 4 and 5 stay unanswered, and they
            // are stored as "X" in the else branch.
            ser.insereResposta(remessa, "UC021_t1p04", "", "S");
        } else if (t.isPergunta4Nao()) {
            ser.insereResposta(remessa, "UC021_t1p04", "", "N");
        } else {
            ser.insereResposta(remessa, "UC021_t1p04", "", "X");
        }

        /***** PERGUNTA 5 DA TELA UC021 *****/
        if (t.isPergunta5Sim()) {
            ser.insereResposta(remessa, "UC021_t1p05", "", "S");
        } else if (t.isPergunta5Nao()) {
            ser.insereResposta(remessa, "UC021_t1p05", "", "N");
        } else {
            ser.insereResposta(remessa, "UC021_t1p05", "", "X");
        }

        // OBSERVAÇÕES...
        Observacoes obs = new Observacoes();
        // Runs after all three answers and before the save.
        obs.insereObservacoes(ser,remessa,"UC021");


        salvaDadosRemessa(binding);

        return true;

    }
}
