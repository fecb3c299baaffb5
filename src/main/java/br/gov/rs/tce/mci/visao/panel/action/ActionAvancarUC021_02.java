/*
 * Validates and stores the yes/no answers of questions 6 to 11 on the second UC021 panel. These
 * form two groups: question 6 heads 7 and 8, and question 9 heads 10 and 11. Both head questions
 * must be answered, and a Sim on a head requires answers to its two follow-ups. One warning covers
 * every failure and returns false before any write. On success each question is stored as "S", "N"
 * or "X" with an empty second value. Observations are then inserted under "UC021" and the data is
 * saved.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC021_02;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC021_02 extends MciAbstractAction {

    private static final String UC021_01 = "É preciso selecionar uma opção";

    /**
     * Unlike UC020_02, all six conditions are checked in one expression, so both groups are
     * validated before the single warning is shown.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC021 executada...");

        TelaUC021_02 t = (TelaUC021_02) tela;
        Remessa remessa = this.getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);

        // Caso existam inconsistências...
        if ( (!t.isPergunta6Sim() && !t.isPergunta6Nao())
                || (t.isPergunta6Sim() && !t.isPergunta7Sim() && !t.isPergunta7Nao())
                || (t.isPergunta6Sim() && !t.isPergunta8Sim() && !t.isPergunta8Nao())
                || (!t.isPergunta9Sim() && !t.isPergunta9Nao())
                || (t.isPergunta9Sim() && !t.isPergunta10Sim() && !t.isPergunta10Nao())
                || (t.isPergunta9Sim() && !t.isPergunta11Sim() && !t.isPergunta11Nao())) {

            exibeMensagemAviso(UC021_01, (Component) tela);
            return false;
        }


        /***** PERGUNTA 6 DA TELA UC021 *****/
        if (t.isPergunta6Sim()) {
            // Sim takes priority if both flags are set. "X" is stored only when neither is set.
            ser.insereResposta(remessa, "UC021_t2p06", "", "S");
        } else if (t.isPergunta6Nao()) {
            ser.insereResposta(remessa, "UC021_t2p06", "", "N");
        } else {
            ser.insereResposta(remessa, "UC021_t2p06", "", "X");
        }

        /***** PERGUNTA 7 DA TELA UC021 *****/
        if (t.isPergunta7Sim()) {
            // Question 7 can only reach "X" when question 6 is Nao, because validation rejects a
            // blank 7 under a Sim on 6.
            ser.insereResposta(remessa, "UC021_t2p07", "", "S");
        } else if (t.isPergunta7Nao()) {
            ser.insereResposta(remessa, "UC021_t2p07", "", "N");
        } else {
            ser.insereResposta(remessa, "UC021_t2p07", "", "X");
        }

        /***** PERGUNTA 8 DA TELA UC021 *****/
        if (t.isPergunta8Sim()) {
            ser.insereResposta(remessa, "UC021_t2p08", "", "S");
        } else if (t.isPergunta8Nao()) {
            ser.insereResposta(remessa, "UC021_t2p08", "", "N");
        } else {
            ser.insereResposta(remessa, "UC021_t2p08", "", "X");
        }

        /***** PERGUNTA 9 DA TELA UC021 *****/
        if (t.isPergunta9Sim()) {
            // Question 9 is always Sim or Nao at this point, because validation rejects it when
            // neither is set.
            ser.insereResposta(remessa, "UC021_t2p09", "", "S");
        } else if (t.isPergunta9Nao()) {
            ser.insereResposta(remessa, "UC021_t2p09", "", "N");
        } else {
            ser.insereResposta(remessa, "UC021_t2p09", "", "X");
        }

        /***** PERGUNTA 10 DA TELA UC021 *****/
        if (t.isPergunta10Sim()) {
            // Question 10 can only reach "X" when question 9 is Nao, as with question 7.
            ser.insereResposta(remessa, "UC021_t2p10", "", "S");
        } else if (t.isPergunta10Nao()) {
            ser.insereResposta(remessa, "UC021_t2p10", "", "N");
        } else {
            ser.insereResposta(remessa, "UC021_t2p10", "", "X");
        }

        /***** PERGUNTA 11 DA TELA UC021 *****/
        if (t.isPergunta11Sim()) {
            ser.insereResposta(remessa, "UC021_t2p11", "", "S");
        } else if (t.isPergunta11Nao()) {
            ser.insereResposta(remessa, "UC021_t2p11", "", "N");
        } else {
            ser.insereResposta(remessa, "UC021_t2p11", "", "X");
        }

        // OBSERVAÇÕES...
        Observacoes obs = new Observacoes();
        // Runs after all six answers and before salvaDadosRemessa.
        obs.insereObservacoes(ser,remessa,"UC021");


        salvaDadosRemessa(binding);

        return true;

    }
}
