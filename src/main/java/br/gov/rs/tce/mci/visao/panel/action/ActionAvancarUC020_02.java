/*
 * Validates and stores the second UC020 panel, which has two groups of per-bimester checkboxes. In
 * the first group, questions 7 and 8 depend on question 6. In the second group, questions 10 and
 * 11 depend on question 9. executaAction checks the first group, then the second, and stops at the
 * first failure with that group's warning and a false result, writing nothing. When both groups
 * pass, it stores questions 6 to 11 as six-character "0"/"1" strings with answer "X". It then
 * inserts the screen's observations under "UC020" and calls salvaDadosRemessa.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC020_02;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC020_02 extends MciAbstractAction {

    /**
     * This is the warning for the first group (questions 6, 7 and 8), shown when a bimester has 7
     * or 8 ticked without 6.
     */
    private static final String UC020_03 = "Quanto à divulgação, em jornal ou Diário Oficial do Município, se em um mesmo bimestre for assinalada uma das perguntas: \n" +
            "\"Foi observado o prazo?\" e/ou\n" +
            "\"Foram observados os modelos da STN?\"\n" +
            "a pergunta \"o RREO foi divulgado em jornal ou Diário Oficial do Município?\"\n" +
            "também deve ser assinalada.\n\n" +
            "É preciso resolver essa inconsistência antes de avançar...";


    /**
     * This is the warning for the second group (questions 9, 10 and 11), shown when a bimester has
     * 10 or 11 ticked without 9.
     */
    private static final String UC020_04 = "Quanto à disponibilização na internet, se em um mesmo bimestre for assinalada uma das perguntas: \n" +
            "\"Foi observado o prazo?\" e/ou\n" +
            "\"Foram observados os modelos da STN?\"\n" +
            "a pergunta \"o RREO foi disponibilizado na internet?\"\n" +
            "também deve ser assinalada.\n\n" +
            "É preciso resolver essa inconsistência antes de avançar...";

    /**
     * Returns false from either validation branch before any insert, observation or save. Returns
     * true only after all six answers, the observations and the save have run.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC020 executada...");

        // The caller must pass a TelaUC020_02, which is also cast to Component to show the
        // warnings.
        TelaUC020_02 t = (TelaUC020_02) tela;
        Remessa remessa = this.getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);

        // Caso existam inconsistências...
        if ( (!t.isPergunta6bim1() && (t.isPergunta7bim1() || t.isPergunta8bim1()))
                || (!t.isPergunta6bim2() && (t.isPergunta7bim2() || t.isPergunta8bim2()))
                || (!t.isPergunta6bim3() && (t.isPergunta7bim3() || t.isPergunta8bim3()))
                || (!t.isPergunta6bim4() && (t.isPergunta7bim4() || t.isPergunta8bim4()))
                || (!t.isPergunta6bim5() && (t.isPergunta7bim5() || t.isPergunta8bim5()))
                || (!t.isPergunta6bim6() && (t.isPergunta7bim6() || t.isPergunta8bim6()))) {

            // Because this branch returns here, the second group is not checked. A user who breaks
            // both groups sees UC020_04 only after fixing this group and pressing advance again.
            exibeMensagemAviso(UC020_03, (Component) tela);
            return false;

        } else if ( (!t.isPergunta9bim1() && (t.isPergunta10bim1() || t.isPergunta11bim1()))
                || (!t.isPergunta9bim2() && (t.isPergunta10bim2() || t.isPergunta11bim2()))
                || (!t.isPergunta9bim3() && (t.isPergunta10bim3() || t.isPergunta11bim3()))
                || (!t.isPergunta9bim4() && (t.isPergunta10bim4() || t.isPergunta11bim4()))
                || (!t.isPergunta9bim5() && (t.isPergunta10bim5() || t.isPergunta11bim5()))
                || (!t.isPergunta9bim6() && (t.isPergunta10bim6() || t.isPergunta11bim6())) ) {

            exibeMensagemAviso(UC020_04, (Component) tela);
            return false;
        }


        /***** PERGUNTA 6 DA TELA UC020 - O RREO FOI DIVULGADO EM JORNAL OU *****/
        /***** DIÁRIO OFICIAL DO MUNICÍPIO? *****/
        String perg6 = "";
        // Each position holds one bimester in order, with "1" for ticked. For example, bimesters
        // 2, 3 and 6 ticked give "011001". Every key in this panel uses the "t2" prefix, unlike
        // the "t1" keys of the first UC020 panel.
        if (t.isPergunta6bim1()) {
            perg6 += "1";
        } else {
            perg6 += "0";
        }
        if (t.isPergunta6bim2()) {
            perg6 += "1";
        } else {
            perg6 += "0";
        }
        if (t.isPergunta6bim3()) {
            perg6 += "1";
        } else {
            perg6 += "0";
        }
        if (t.isPergunta6bim4()) {
            perg6 += "1";
        } else {
            perg6 += "0";
        }
        if (t.isPergunta6bim5()) {
            perg6 += "1";
        } else {
            perg6 += "0";
        }
        if (t.isPergunta6bim6()) {
            perg6 += "1";
        } else {
            perg6 += "0";
        }
        //executa o insert
        ser.insereResposta(remessa, "UC020_t2p06", perg6, "X");

        /***** PERGUNTA 7 DA TELA UC020 *****/
        String perg7 = "";
        // After validation, a "1" here at position n implies a "1" at position n in perg6.
        if (t.isPergunta7bim1()) {
            perg7 += "1";
        } else {
            perg7 += "0";
        }
        if (t.isPergunta7bim2()) {
            perg7 += "1";
        } else {
            perg7 += "0";
        }
        if (t.isPergunta7bim3()) {
            perg7 += "1";
        } else {
            perg7 += "0";
        }
        if (t.isPergunta7bim4()) {
            perg7 += "1";
        } else {
            perg7 += "0";
        }
        if (t.isPergunta7bim5()) {
            perg7 += "1";
        } else {
            perg7 += "0";
        }
        if (t.isPergunta7bim6()) {
            perg7 += "1";
        } else {
            perg7 += "0";
        }
        //executa o insert
        ser.insereResposta(remessa, "UC020_t2p07", perg7, "X");

        /***** PERGUNTA 8 DA TELA UC020 *****/
        String perg8 = "";
        // Same bitstring layout. Any "1" here is backed by a "1" at the same position in perg6.
        if (t.isPergunta8bim1()) {
            perg8 += "1";
        } else {
            perg8 += "0";
        }
        if (t.isPergunta8bim2()) {
            perg8 += "1";
        } else {
            perg8 += "0";
        }
        if (t.isPergunta8bim3()) {
            perg8 += "1";
        } else {
            perg8 += "0";
        }
        if (t.isPergunta8bim4()) {
            perg8 += "1";
        } else {
            perg8 += "0";
        }
        if (t.isPergunta8bim5()) {
            perg8 += "1";
        } else {
            perg8 += "0";
        }
        if (t.isPergunta8bim6()) {
            perg8 += "1";
        } else {
            perg8 += "0";
        }
        //executa o insert
        ser.insereResposta(remessa, "UC020_t2p08", perg8, "X");

        /***** PERGUNTA 9 DA TELA UC020 - O RREO FOI DISPONIBILIZADO NA INTERNET? *****/
        String perg9 = "";
        // This question heads the second group. Its bits are not constrained by questions 6 to 8.
        if (t.isPergunta9bim1()) {
            perg9 += "1";
        } else {
            perg9 += "0";
        }
        if (t.isPergunta9bim2()) {
            perg9 += "1";
        } else {
            perg9 += "0";
        }
        if (t.isPergunta9bim3()) {
            perg9 += "1";
        } else {
            perg9 += "0";
        }
        if (t.isPergunta9bim4()) {
            perg9 += "1";
        } else {
            perg9 += "0";
        }
        if (t.isPergunta9bim5()) {
            perg9 += "1";
        } else {
            perg9 += "0";
        }
        if (t.isPergunta9bim6()) {
            perg9 += "1";
        } else {
            perg9 += "0";
        }
        //executa o insert
        ser.insereResposta(remessa, "UC020_t2p09", perg9, "X");


        /***** PERGUNTA 10 DA TELA UC020 *****/
        String perg10 = "";
        // After validation, a "1" here at position n implies a "1" at position n in perg9.
        if (t.isPergunta10bim1()) {
            perg10 += "1";
        } else {
            perg10 += "0";
        }
        if (t.isPergunta10bim2()) {
            perg10 += "1";
        } else {
            perg10 += "0";
        }
        if (t.isPergunta10bim3()) {
            perg10 += "1";
        } else {
            perg10 += "0";
        }
        if (t.isPergunta10bim4()) {
            perg10 += "1";
        } else {
            perg10 += "0";
        }
        if (t.isPergunta10bim5()) {
            perg10 += "1";
        } else {
            perg10 += "0";
        }
        if (t.isPergunta10bim6()) {
            perg10 += "1";
        } else {
            perg10 += "0";
        }
        //executa o insert
        ser.insereResposta(remessa, "UC020_t2p10", perg10, "X");


        /***** PERGUNTA 11 DA TELA UC020 *****/
        String perg11 = "";
        // Same bitstring layout. Any "1" here is backed by a "1" at the same position in perg9.
        if (t.isPergunta11bim1()) {
            perg11 += "1";
        } else {
            perg11 += "0";
        }
        if (t.isPergunta11bim2()) {
            perg11 += "1";
        } else {
            perg11 += "0";
        }
        if (t.isPergunta11bim3()) {
            perg11 += "1";
        } else {
            perg11 += "0";
        }
        if (t.isPergunta11bim4()) {
            perg11 += "1";
        } else {
            perg11 += "0";
        }
        if (t.isPergunta11bim5()) {
            perg11 += "1";
        } else {
            perg11 += "0";
        }
        if (t.isPergunta11bim6()) {
            perg11 += "1";
        } else {
            perg11 += "0";
        }
        //executa o insert
        ser.insereResposta(remessa, "UC020_t2p11", perg11, "X");

        // OBSERVAÇÕES...
        Observacoes obs = new Observacoes();
        // Observations are inserted under the "UC020" code after all six answers and before
        // salvaDadosRemessa.
        obs.insereObservacoes(ser,remessa,"UC020");


        // Runs last, so it follows the answer and observation inserts of this call.
        salvaDadosRemessa(binding);

        return true;

    }
}
