/*
 * Builds a fixed-size Swing wizard page for use case UC045. The page asks a single yes/no question
 * about whether the public administration keeps a cost system that allows tracking of budget,
 * financial and asset management. setBindingContext must run first: it sets up the ADF panel
 * binding once and then lays out the controls in jbInit. preparaTela shows the wizard's
 * observations button, preselects the answer stored under COD_P1 and loads this page's
 * observations. validaTela requires Sim or Não before the wizard moves on, and finalizaTela hides
 * the observations button again.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC045 extends JPanel implements JUPanel, MciModelo {
    public static final String THIS_UC = "UC045";
    /**
     * Question code passed to ServicoMCI.getRespPergunta to read the stored answer for this page.
     */
    public static String COD_P1 = "UC045_t1p01";

    private JUPanelBinding panelBinding =
        new JUPanelBinding("TelaUC045UIModel");
    private ButtonGroup bgPergunta1 = new ButtonGroup();
    private JLabel jLabel1 = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    /**
     * Hidden third button in the same group: it is never added to the panel, so selecting it
     * clears both visible choices.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();


    public TelaUC045() {
        super();
    }

    public void jbInit() throws Exception {
        // Null layout: every control is placed by the absolute Rectangle given to setBounds below.
        setLayout(null);
        setBounds(new Rectangle(10, 10, 620, 320));
        setMaximumSize(new Dimension(620, 320));
        setMinimumSize(new Dimension(620, 320));
        setPreferredSize(new Dimension(620, 320));
        jLabel1.setText("<html>A administração pública mantém sistema de custos que permite a avaliação e o acompanhamento da gestão orçamentária, financeira e patrimonial conforme previsto no art. 50, § 3º da LRF?</html>");
        jLabel1.setBounds(new Rectangle(25, 25, 545, 40));
        jrbPergunta1Sim.setText("Sim");
        jrbPergunta1Sim.setBounds(new Rectangle(185, 95, 60, 20));
        jrbPergunta1Nao.setText("Não");
        jrbPergunta1Nao.setBounds(new Rectangle(330, 95, 60, 20));
        this.add(jrbPergunta1Nao, null);
        this.add(jrbPergunta1Sim, null);
        this.add(jLabel1, null);
        bgPergunta1.add(jrbPergunta1Sim);
        bgPergunta1.add(jrbPergunta1Nao);
        bgPergunta1.add(jrbPergunta1None);
    }

    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }

    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * The null-panel check makes setup, registration and jbInit run only for the first binding
     * context; later calls do nothing. Exceptions from jbInit go to the panel binding rather than
     * the caller.
     */
    public void setBindingContext(BindingContext bindCtx) {
        if (panelBinding.getPanel() == null) {
            panelBinding = panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);
            panelBinding.refreshControl();
            try {
                jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                panelBinding.reportException(ex);
            }
        }
    }


    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção",
                                      JOptionPane.WARNING_MESSAGE);
    }

    public void preparaTela() {
        System.out.println("UC045: Entrou preparaTela");
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);


        // The Remessa and the ServicoMCI data provider both come from the binding context set up
        // in setBindingContext, so this must not run before it.
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();

        // Selecting the hidden button first resets the page. A stored "s"/"S" then selects Sim and
        // "n"/"N" selects Não; any other value leaves neither visible button selected.
        jrbPergunta1None.setSelected(true);
        if (ser.getRespPergunta(COD_P1, true, false).equalsIgnoreCase("S"))
            jrbPergunta1Sim.setSelected(true);
        else if (ser.getRespPergunta(COD_P1, true, false).equalsIgnoreCase("N"))
            jrbPergunta1Nao.setSelected(true);

        // Loads the observations recorded for this remessa under the UC045 code.
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa,THIS_UC);
    }


    /**
     * Undoes the exibeBotaoObservacoes(true) from preparaTela when the page is left.
     */
    public void finalizaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }

    public boolean validaTela() {
        // The hidden "none" selection counts as unanswered, so a page with no stored answer fails
        // until the user picks one.
        if ((!jrbPergunta1Sim.isSelected() && !jrbPergunta1Nao.isSelected())) {
            exibeMensagemWarning("Pergunta deve ser respondida");
            return false;
        }
        return true;
    }
    
    public boolean isPergunta1Sim() {
        if (jrbPergunta1Sim.isSelected()) {
            return true;
        }
        return false;
    }
    
    public boolean isPergunta1Nao() {
        if (jrbPergunta1Nao.isSelected()) {
            return true;
        }
        return false;
    }

}
