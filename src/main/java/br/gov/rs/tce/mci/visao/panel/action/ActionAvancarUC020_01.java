/*
 * Validates and stores the "fixed on a notice board" answers of questions 3, 4 and 5 from the
 * first UC020 panel, where each question has one checkbox per bimester (six in all). executaAction
 * first checks that no bimester has question 4 or 5 ticked while question 3 is not. If that check
 * fails, it shows a warning and returns false before writing anything. Otherwise it packs each
 * question's six checkboxes into a six-character "0"/"1" string, passes the three strings to
 * insereResposta with a fixed answer of "X", and then calls salvaDadosRemessa.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC020_01;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC020_01 extends MciAbstractAction {

    private static final String UC020_01 = "É preciso selecionar uma opção";
    private static final String UC020_02 = "Quanto à fixação em mural, se em um mesmo bimestre for assinalada uma das perguntas: \n" +
            "\"Foi observado o prazo?\" e/ou\n" +
            "\"Foram observados os modelos da STN?\"\n" +
            "a pergunta \"o RREO foi fixado em mural?\"\n" +
            "também deve ser assinalada.\n\n" +
            "É preciso resolver essa inconsistência antes de avançar...";

    /**
     * Returns false only from the validation branch. In that case none of the three answers has
     * been sent to insereResposta. Returns true after all three inserts and the save have run.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC020 executada...");

        // The caller must pass a TelaUC020_01, otherwise this cast throws ClassCastException. The
        // same object is also cast to Component when a warning is shown.
        TelaUC020_01 t = (TelaUC020_01) tela;
        Remessa remessa = this.getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);

        // Caso existam inconsistências...
        if ( (!t.isPergunta3bim1() && (t.isPergunta4bim1() || t.isPergunta5bim1()))
                || (!t.isPergunta3bim2() && (t.isPergunta4bim2() || t.isPergunta5bim2()))
                || (!t.isPergunta3bim3() && (t.isPergunta4bim3() || t.isPergunta5bim3()))
                || (!t.isPergunta3bim4() && (t.isPergunta4bim4() || t.isPergunta5bim4()))
                || (!t.isPergunta3bim5() && (t.isPergunta4bim5() || t.isPergunta5bim5()))
                || (!t.isPergunta3bim6() && (t.isPergunta4bim6() || t.isPergunta5bim6())) ) {

            // The same UC020_02 message covers all six bimesters, so it does not say which
            // bimester broke the rule.
            exibeMensagemAviso(UC020_02, (Component) tela);
            return false;
        }


        /***** PERGUNTA 3 DA TELA UC020 *****/
        String perg3 = "";
        // Character n of the string (counting from 1) is bimester n, and "1" means ticked. For
        // example, ticking bimesters 1 and 4 gives "100100". The string is always six characters
        // long because every bimester appends exactly one digit.
        if (t.isPergunta3bim1()) {
            perg3 += "1";
        } else {
            perg3 += "0";
        }
        if (t.isPergunta3bim2()) {
            perg3 += "1";
        } else {
            perg3 += "0";
        }
        if (t.isPergunta3bim3()) {
            perg3 += "1";
        } else {
            perg3 += "0";
        }
        if (t.isPergunta3bim4()) {
            perg3 += "1";
        } else {
            perg3 += "0";
        }
        if (t.isPergunta3bim5()) {
            perg3 += "1";
        } else {
            perg3 += "0";
        }
        if (t.isPergunta3bim6()) {
            perg3 += "1";
        } else {
            perg3 += "0";
        }
        //executa o insert
        ser.insereResposta(remessa, "UC020_t1p03", perg3, "X");

        /***** PERGUNTA 4 DA TELA UC020 *****/
        String perg4 = "";
        // Built the same way as perg3. Validation has already ensured that any "1" here has a
        // matching "1" at the same position in perg3.
        if (t.isPergunta4bim1()) {
            perg4 += "1";
        } else {
            perg4 += "0";
        }
        if (t.isPergunta4bim2()) {
            perg4 += "1";
        } else {
            perg4 += "0";
        }
        if (t.isPergunta4bim3()) {
            perg4 += "1";
        } else {
            perg4 += "0";
        }
        if (t.isPergunta4bim4()) {
            perg4 += "1";
        } else {
            perg4 += "0";
        }
        if (t.isPergunta4bim5()) {
            perg4 += "1";
        } else {
            perg4 += "0";
        }
        if (t.isPergunta4bim6()) {
            perg4 += "1";
        } else {
            perg4 += "0";
        }
        //executa o insert
        ser.insereResposta(remessa, "UC020_t1p04", perg4, "X");

        /***** PERGUNTA 5 DA TELA UC020 *****/
        String perg5 = "";
        // Follows the same rule as perg4: a "1" in any position implies a "1" at that position in
        // perg3.
        if (t.isPergunta5bim1()) {
            perg5 += "1";
        } else {
            perg5 += "0";
        }
        if (t.isPergunta5bim2()) {
            perg5 += "1";
        } else {
            perg5 += "0";
        }
        if (t.isPergunta5bim3()) {
            perg5 += "1";
        } else {
            perg5 += "0";
        }
        if (t.isPergunta5bim4()) {
            perg5 += "1";
        } else {
            perg5 += "0";
        }
        if (t.isPergunta5bim5()) {
            perg5 += "1";
        } else {
            perg5 += "0";
        }
        if (t.isPergunta5bim6()) {
            perg5 += "1";
        } else {
            perg5 += "0";
        }
        //executa o insert
        ser.insereResposta(remessa, "UC020_t1p05", perg5, "X");


        // Reached only when validation passed and none of the three insereResposta calls threw.
        salvaDadosRemessa(binding);

        return true;

    }
}
