/*
 * Shows one yes/no question on a wizard page and restores its saved answer. setBindingContext must
 * run first: it sets up the ADF panel binding once, registers the navigation bar interface and
 * calls jbInit. jbInit places the components and groups the two visible radio buttons with a
 * hidden third one. preparaTela shows the wizard's observations button, reads the stored answer
 * from the ServicoMCI data control and selects the matching button; finalizaTela hides the button
 * again.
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
import javax.swing.UIManager;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC022_04 extends JPanel implements JUPanel, MciModelo {
    /**
     * Starts unset; setBindingContext replaces it with the object returned by setup, and getPanel
     * being null is what marks the panel as not yet set up.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC022_04UIModel");
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    /**
     * Selected when no answer is stored, so isPergunta1Sim and isPergunta1Nao both return false
     * for an unanswered question.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();

    /**
     * Construct this panel, this is necessary so the form can be used in the JUTestFrame.main() to
     * launch it.
     */
    public TelaUC022_04() {
    }

    /**
     * Do the hand-coded layout setup.
     * 
     * @throws Exception
     */
    public void jbInit() throws Exception {
        // With a null layout every setBounds below is an absolute pixel position, and pinning all
        // four sizes to 620x320 keeps the wizard from stretching or shrinking it.
        setLayout(null);
        setSize(new Dimension(620, 320));
        setPreferredSize(new Dimension(620, 320));
        setMaximumSize(new Dimension(620, 320));
        setMinimumSize(new Dimension(620, 320));

        // The <html> prefix makes the label wrap inside its 450-pixel width, and the 65-pixel
        // height leaves room for several wrapped lines.
        jlPergunta1.setText("<html>Houve a realização de ato que resultou aumento da despesa com pessoal expedido nos cento e oitenta dias anteriores ao final do mandato do titular do respectivo Poder ou órgão referido no artigo 20 da Lei de Responsabilidade Fiscal?");
        jlPergunta1.setBounds(new Rectangle(20, 20, 450, 65));

        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(495, 15, 34, 14));

        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 15, 34, 14));

        // The radio buttons carry no text; they sit under the Sim label at x 495 and the Não label
        // at x 565, which act as column headers.
        jrbPergunta1Sim.setBounds(new Rectangle(495, 45, 40, 25));

        jrbPergunta1Nao.setBounds(new Rectangle(565, 45, 30, 25));

        // hidden option used to clear the selection of the group
        jrbPergunta1None.setBounds(new Rectangle(470, 45, 20, 25));
        jrbPergunta1None.setVisible(false);

        // Group membership is what makes selecting one button deselect the others, the hidden one
        // included.
        rgPergunta1.add(jrbPergunta1Sim);
        rgPergunta1.add(jrbPergunta1Nao);
        rgPergunta1.add(jrbPergunta1None);

        this.add(jrbPergunta1None, null);
        this.add(jrbPergunta1Nao, null);
        this.add(jrbPergunta1Sim, null);
        this.add(jlNao, null);
        this.add(jlSim, null);
        this.add(jlPergunta1, null);

    }

    /**
     * This method is used mainly for testing, to run the panel from main() on JDeveloper.
     * 
     * @param args
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        // startTestFrame loads DataBindings.cpx and returns a binding context, which goes straight
        // to setBindingContext so setup and layout run as they do in the wizard.
        JUPanel panel = new TelaUC022_04();
        ((TelaUC022_04) panel).setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx",
                                                                            "null", panel,
                                                                            panel.getPanelBinding(),
                                                                            new Dimension(400,
                                                                                          300)));
        ((TelaUC022_04) panel).revalidate();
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

    public void setBindingContext(BindingContext bindCtx) {
        // This guard makes setup and jbInit run only once; a later call with any context does
        // nothing, so components are never added twice.
        if (panelBinding.getPanel() == null) { // not already set up
            panelBinding = (JUPanelBinding) panelBinding.setup(bindCtx, this);

            registerProjectGlobalVariables(bindCtx);
            panelBinding.refreshControl();
            try {
                jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                // A layout failure is reported through the binding instead of being thrown, so the
                // panel may stay partly built.
                panelBinding.reportException(ex);
            }
        }
    }

    /**
     * Called when the wizard shows this page; jbInit must already have built the group, or
     * selecting the hidden button would not clear the visible ones.
     */
    @Override
    public void preparaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);

        Remessa remessa =
            DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        BindingContext binding = this.panelBinding.getBindingContext();
        DCDataControl dc = (DCDataControl) binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();

        // The stored answer for key UC022_t4p01 is compared case-insensitively: "S" or "s" selects
        // Sim, "N" or "n" selects Não, and any other value selects the hidden option. The service
        // is queried a second time whenever the first test fails.
        if (ser.getRespPergunta("UC022_t4p01", true, false).equalsIgnoreCase("S")) {
            this.jrbPergunta1Sim.setSelected(true);
        } else if (ser.getRespPergunta("UC022_t4p01", true, false).equalsIgnoreCase("N")) {
            this.jrbPergunta1Nao.setSelected(true);
        } else {
            this.jrbPergunta1None.setSelected(true);
        }
        // Observations for use case UC022 are loaded after the answer is shown, using the same
        // service and remessa.
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC022");
    }

    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Counterpart of preparaTela: it hides the observations button that preparaTela turned on, and
     * final keeps subclasses from overriding it.
     */
    public final void finalizaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }

    /**
     * Always passes, so the wizard can move on with the question left unanswered.
     */
    public boolean validaTela() {
        return true;
    }

    /**
     * True only while Sim is selected; false for Não and for the hidden unanswered state.
     */
    public boolean isPergunta1Sim() {
        if (this.jrbPergunta1Sim.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta1Nao() {
        if (this.jrbPergunta1Nao.isSelected())
            return true;
        else
            return false;
    }

}
