/*
 * Validates the UC002_01 page, which covers the internal control's structure, founding law,
 * amendment law, internal rules and regulating decree. It copies each answer into the first row of
 * FormregulacaoView, creating that row if the view is empty. Checks run in a fixed order, and the
 * first failure shows its warning and returns false. When every check passes, it calls the page's
 * consisteCamposLeiSemAlteracao, saves the remessa data and returns true.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC002_01;
import br.gov.rs.tce.mci.visao.swing.MciDateField;

import java.awt.Component;

import oracle.adf.model.BindingContext;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

public class ActionAvancarUC002_01 extends MciAbstractAction {
    /**
     * Warning texts, one for each validation failure in executaAction.
     */
    private static final String UC002_01_01 =
        "É preciso selecionar a forma de estruturação do Controle Interno";
    private static final String UC002_01_02 =
        "É preciso informar a outra forma de estruturação do Controle Interno";
    private static final String UC002_01_03 =
        "É preciso informar a lei de instituição que regulamenta o Controle Interno";
    private static final String UC002_01_04 =
        "É preciso selecionar se a entidade possui regimento interno";
    private static final String UC002_01_05 =
        "É preciso informar a norma do regimento interno";
    private static final String UC002_01_18 =
        "É preciso informar se o Município realizou concurso";
    private static final String UC002_01_19 =
        "Data da lei deve ser válida";
    private static final String UC002_01_20 =
        "É preciso informar a lei de alteração que regulamenta o Controle Interno";
    private static final String UC002_01_21 =
        "Data da lei de alteração deve ser válida";
    private static final String UC002_01_22 =
        "É preciso selecionar se houve alteração no regimento interno";
    private static final String UC002_01_23 =
        "É preciso selecionar se a entidade possui decreto que regulamenta a Lei de Instituição";
    private static final String UC002_01_24 =
        "É preciso informar o decreto que regulamenta a Lei de Instituição";
    
    public ActionAvancarUC002_01() {}

    public boolean executaAction(MciModelo tela,
                                 BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC002_01 executada...");

        TelaUC002_01 t = (TelaUC002_01) tela;

        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);

        ViewObject remessasView =
            ser.findViewObject("FormregulacaoView");
        // Edits the first existing row in place; when there is none, it creates one seeded with
        // the entity code and empty strings. novaLinha records this so that failure paths discard
        // only a row made here.
        Row remessaRow = remessasView.first();
        boolean novaLinha = remessaRow == null;

        if (remessaRow == null) {
            remessaRow = remessasView.createRow();
            remessaRow.setAttribute("CdEntidade", remessa.getCdEntidade());
            remessaRow.setAttribute("Formreg", "");
            remessaRow.setAttribute("Lei", ""); 
            remessaRow.setAttribute("Possuiri", "");
            remessasView.insertRow(remessaRow);
        }
        
        
        // Every failure path below shows a warning, calls removeCurrentRow on the view only when the
        // row was created here, and returns false, so the wizard stays on this page.
        if (!t.isFormRegSelected() && !t.isFormDedSelected() &&
            !t.isFormOutrosSelected()) {
            exibeMensagemAviso(UC002_01_01, (Component) tela);
            if (novaLinha) remessasView.removeCurrentRow();
            return false;
        } else {
            // These three blocks are separate ifs rather than an else-if chain. The selected form
            // gets "S" and the others get "X", and if more than one were selected, the later
            // block's values would overwrite the earlier ones.
            if (t.isFormRegSelected()) {
                remessaRow.setAttribute("Formreg", "S");
                remessaRow.setAttribute("Formded", "X");
                remessaRow.setAttribute("Formoutros", "X");
                remessaRow.setAttribute("Formoutrosespec", "");
                remessaRow.setAttribute("Formdedconc", "X");
            }
            if (t.isFormDedSelected()) {
                remessaRow.setAttribute("Formreg", "X");
                remessaRow.setAttribute("Formded", "S");
                remessaRow.setAttribute("Formoutros", "X");
                remessaRow.setAttribute("Formoutrosespec", "");
                // Whether a public contest was held is required only for the "ded" form.
                // Formdedconc becomes "S" or "N" here and is "X" in the other two forms.
                if (!t.isFormDedConcSimSelected() &&
                    !t.isFormDedConcNaoSelected()) {
                    exibeMensagemAviso(UC002_01_18, (Component) tela);
                    if (novaLinha) remessasView.removeCurrentRow();
                    return false;
                } else {
                    if (t.isFormDedConcSimSelected())
                        remessaRow.setAttribute("Formdedconc", "S");
                    else
                        remessaRow.setAttribute("Formdedconc", "N");
                }
            }
            if (t.isFormOutrosSelected()) {
                // The "other" form needs a non-empty specification. An empty string fails with
                // UC002_01_02 before any "other" attributes are written.
                if (t.getFormOutrosEspec().length() == 0) {
                    exibeMensagemAviso(UC002_01_02, (Component) tela);
                    if (novaLinha) remessasView.removeCurrentRow();
                    return false;
                } else {
                    remessaRow.setAttribute("Formreg", "X");
                    remessaRow.setAttribute("Formded", "X");
                    remessaRow.setAttribute("Formoutros", "S");
                    remessaRow.setAttribute("Formoutrosespec",
                                            t.getFormOutrosEspec());
                    remessaRow.setAttribute("Formdedconc", "X");
                }
            }
            // The founding law text is always required. Its date is checked next, and if it is
            // null the outer else at the end fails with UC002_01_19.
            if (t.getLei().length() == 0) {
                exibeMensagemAviso(UC002_01_03, (Component) tela);
                if (novaLinha) remessasView.removeCurrentRow();
                return false;
            } else {
                remessaRow.setAttribute("Lei", t.getLei());
                if (t.getDataLei() != null) {
                    // Dates are stored as strings in the format given by
                    // MciDateField.persistDateFormat.
                    remessaRow.setAttribute("DataLei",
                                            MciDateField.persistDateFormat.format(t.getDataLei()));                    
                    // Amendment is a three-way choice. Sim requires both the amendment law text
                    // (UC002_01_20) and its date (UC002_01_21). Não stores "N" and clears the law
                    // and date. Neither choice fails with UC002_01_22.
                    if (t.isHouveAlteracaoSimSelected()) {
                        if (t.getLeiAlteracao().length() == 0) {
                            exibeMensagemAviso(UC002_01_20,
                                               (Component) tela);
                            if (novaLinha) remessasView.removeCurrentRow();
                            return false;
                        } else {
                            if (t.getDataLeiAlteracao() != null) {
                                remessaRow.setAttribute("HouveAlteracaoLei",
                                                        "S");                                
                                remessaRow.setAttribute("LeiAlteracao",
                                                        t.getLeiAlteracao());
                                remessaRow.setAttribute("DataLeiAlteracao",
                                                        MciDateField.persistDateFormat.format(t.getDataLeiAlteracao()));
                            } else {
                                exibeMensagemAviso(UC002_01_21,
                                                   (Component) tela);
                                if (novaLinha) remessasView.removeCurrentRow();
                                return false;
                            }
                        }
                    } else if (t.isHouveAlteracaoNaoSelected()) {
                            remessaRow.setAttribute("HouveAlteracaoLei", "N");
                            remessaRow.setAttribute("LeiAlteracao", "");
                            remessaRow.setAttribute("DataLeiAlteracao", null);
                    } else {
                        exibeMensagemAviso(UC002_01_22, (Component) tela);
                        if (novaLinha) remessasView.removeCurrentRow();
                        return false;
                    }
                    // Having internal rules must be answered. The rule text (Norma) is required
                    // only when the answer is Sim, but it is written in both cases, including as
                    // whatever text the page holds when the answer is Não.
                    if (!t.isPossuiRISimSelected() &&
                        !t.isPossuiRINaoSelected()) {
                        exibeMensagemAviso(UC002_01_04, (Component) tela);
                        if (novaLinha) remessasView.removeCurrentRow();
                        return false;
                    } else {
                        if (t.isPossuiRISimSelected())
                            remessaRow.setAttribute("Possuiri", "S");
                        else
                            remessaRow.setAttribute("Possuiri", "N");
                        if (t.isPossuiRISimSelected() &&
                            t.getNorma().length() == 0) {
                            exibeMensagemAviso(UC002_01_05, (Component) tela);
                            if (novaLinha) remessasView.removeCurrentRow();
                            return false;
                        } else {
                            remessaRow.setAttribute("Norma", t.getNorma());
                            
                            // The regulating decree follows the same pattern as the internal
                            // rules: the answer is required, the decree text is required only for
                            // Sim, and the text is written whenever no failure occurs.
                            if (!t.isPossuiDecretoRegSimSelected() &&
                                !t.isPossuiDecretoRegNaoSelected()) {
                                exibeMensagemAviso(UC002_01_23, (Component) tela);
                                if (novaLinha) remessasView.removeCurrentRow();
                                return false;
                            } else {
                                if (t.isPossuiDecretoRegSimSelected())
                                    remessaRow.setAttribute("PossuiDecretoReg", "S");
                                else
                                    remessaRow.setAttribute("PossuiDecretoReg", "N");
                                if (t.isPossuiDecretoRegSimSelected() && t.getDecretoReg().length() == 0) {
                                    exibeMensagemAviso(UC002_01_24, (Component) tela);
                                    if (novaLinha) remessasView.removeCurrentRow();
                                    return false;
                                } 
                            }
                            remessaRow.setAttribute("DecretoReg", t.getDecretoReg());                            
                        }
                    }
                    // This point is reached only after every check above has passed; only this
                    // path saves the remessa and returns true.
                    t.consisteCamposLeiSemAlteracao();
                    salvaDadosRemessa(binding);
                    return true;
                } else {
                    exibeMensagemAviso(UC002_01_19, (Component) tela);
                    if (novaLinha) remessasView.removeCurrentRow();
                    return false;
                }
            }
        }


    }
}
