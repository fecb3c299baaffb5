/*
 * Shows four yes/no questions about municipal revenue on a wizard page and restores their saved
 * answers. setBindingContext must run first: it sets up the ADF panel binding once, registers the
 * navigation bar interface and calls jbInit. jbInit lays out the components and builds one button
 * group per question, each with a hidden third option. preparaTela shows the wizard's observations
 * button, reads the four stored answers from the ServicoMCI data control and selects the matching
 * button in each group; finalizaTela hides that button. The isPerguntaNSim and isPerguntaNNao
 * methods expose each choice.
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

public class TelaUC023 extends JPanel implements JUPanel, MciModelo {
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC023UIModel");
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    /**
     * One group per question, so answering one question never changes another; jbInit fills each
     * group with Sim, Não and a hidden button.
     */
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    private ButtonGroup rgPergunta3 = new ButtonGroup();
    private ButtonGroup rgPergunta4 = new ButtonGroup();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JLabel jlPergunta2 = new JLabel();
    private JRadioButton jrbPergunta3Nao = new JRadioButton();
    private JRadioButton jrbPergunta3Sim = new JRadioButton();
    private JLabel jlPergunta3 = new JLabel();
    private JRadioButton jrbPergunta4Nao = new JRadioButton();
    private JRadioButton jrbPergunta4Sim = new JRadioButton();
    private JLabel jlPergunta4 = new JLabel();
    /**
     * These hidden buttons are selected when a question has no stored answer, which leaves both
     * visible buttons of that row unselected and both of its getters false.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private JRadioButton jrbPergunta3None = new JRadioButton();
    private JRadioButton jrbPergunta4None = new JRadioButton();

    /**
     * Construct this panel, this is necessary so the form can be used in the JUTestFrame.main() to
     * launch it.
     */
    public TelaUC023() {
    }

    /**
     * Do the hand-coded layout setup.
     * 
     * @throws Exception
     */
    public void jbInit() throws Exception {
        // With a null layout all setBounds values are absolute pixels, and the fixed 620x320 size
        // keeps the wizard from resizing this layout.
        setLayout(null);
        setSize(new Dimension(620, 320));
        setPreferredSize(new Dimension(620, 320));
        setMaximumSize(new Dimension(620, 320));
        setMinimumSize(new Dimension(620, 320));

        // The Sim and Não labels are column headers at x 495 and 565, and every radio row below
        // reuses those x values without text of its own.
        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(495, 30, 34, 14));

        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 30, 34, 14));

        // Button rows sit at y 80, 140, 195 and 250, a few pixels below their question labels at
        // 75, 135, 185 and 245, so each pair lines up beside its text.
        jrbPergunta1Sim.setBounds(new Rectangle(495, 80, 40, 25));

        jrbPergunta1Nao.setBounds(new Rectangle(565, 80, 30, 25));

        jrbPergunta2Nao.setBounds(new Rectangle(565, 140, 30, 25));

        jrbPergunta2Sim.setBounds(new Rectangle(495, 140, 40, 25));

        // The <html> prefix makes the label wrap within its 450-pixel width, while the 40-pixel
        // height limits how many wrapped lines show.
        jlPergunta1.setText("<html>Houve a instituição, previsão e efetiva arrecadação de todos os tributos de competência constitucional do Município?");
        jlPergunta1.setBounds(new Rectangle(20, 75, 450, 40));

        jlPergunta2.setText("<html>As previsões de receita observaram as normas técnicas legais?");
        jlPergunta2.setBounds(new Rectangle(20, 135, 450, 40));

        jrbPergunta3Nao.setBounds(new Rectangle(565, 195, 30, 25));

        jrbPergunta3Sim.setBounds(new Rectangle(495, 195, 40, 25));

        jlPergunta3.setText("<html>As previsões de receita consideraram os efeitos das alterações na legislação, " +
                            "da variação do índice de preços, de crescimento econômico ou de qualquer outro fator relevante?");
        jlPergunta3.setBounds(new Rectangle(20, 185, 450, 40));

        jrbPergunta4Nao.setBounds(new Rectangle(565, 250, 30, 25));

        jrbPergunta4Sim.setBounds(new Rectangle(495, 250, 40, 25));

        // The joined text has two spaces before "de", which HTML rendering collapses into one.
        jlPergunta4.setText("<html>As previsões de receita foram acompanhadas " +
                            " de demonstrativo de sua evolução nos últimos três anos, da projeção para os dois seguintes àquele que se referirem, " +
                            "e da metodologia de cálculo e premissas utilizadas?");
        jlPergunta4.setBounds(new Rectangle(20, 245, 450, 40));

        // hidden options used to clear the selection of each group
        jrbPergunta1None.setBounds(new Rectangle(470, 80, 20, 25));

        jrbPergunta2None.setBounds(new Rectangle(475, 140, 20, 25));

        jrbPergunta3None.setBounds(new Rectangle(475, 195, 20, 25));

        jrbPergunta4None.setBounds(new Rectangle(475, 250, 20, 25));

        // Because these buttons are hidden, their differing x positions (470 for the first, 475
        // for the rest) have no visible effect.
        jrbPergunta1None.setVisible(false);

        jrbPergunta2None.setVisible(false);

        jrbPergunta3None.setVisible(false);

        jrbPergunta4None.setVisible(false);

        // Each question's group holds its two visible buttons and its hidden one, and preparaTela
        // relies on the hidden member to clear a row by selecting it.
        rgPergunta1.add(jrbPergunta1Sim);
        rgPergunta1.add(jrbPergunta1Nao);
        rgPergunta1.add(jrbPergunta1None);

        rgPergunta2.add(jrbPergunta2Sim);
        rgPergunta2.add(jrbPergunta2Nao);
        rgPergunta2.add(jrbPergunta2None);

        rgPergunta3.add(jrbPergunta3Sim);
        rgPergunta3.add(jrbPergunta3Nao);
        rgPergunta3.add(jrbPergunta3None);

        rgPergunta4.add(jrbPergunta4Sim);
        rgPergunta4.add(jrbPergunta4Nao);
        rgPergunta4.add(jrbPergunta4None);
        // In a null layout, add order only sets stacking order; none of these bounds overlap, so
        // the order has no visible effect.
        this.add(jrbPergunta4None, null);
        this.add(jrbPergunta3None, null);
        this.add(jrbPergunta2None, null);
        this.add(jrbPergunta1None, null);
        this.add(jlPergunta4, null);
        this.add(jrbPergunta4Sim, null);
        this.add(jrbPergunta4Nao, null);
        this.add(jlPergunta3, null);
        this.add(jrbPergunta3Sim, null);
        this.add(jrbPergunta3Nao, null);
        this.add(jlPergunta2, null);
        this.add(jrbPergunta2Sim, null);
        this.add(jrbPergunta2Nao, null);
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
            // If the system look and feel cannot be set, the error is only printed and the default
            // look and feel stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        // startTestFrame loads DataBindings.cpx and returns the context handed to
        // setBindingContext, so the test frame runs the same setup and layout path as the wizard.
        JUPanel panel = new TelaUC023();
        ((TelaUC023) panel).setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx",
                                                                         "null", panel,
                                                                         panel.getPanelBinding(),
                                                                         new Dimension(400, 300)));
        ((TelaUC023) panel).revalidate();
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
        // Setup runs only once; later calls are ignored, which stops jbInit from adding the
        // components and group members a second time.
        if (panelBinding.getPanel() == null) { // not already set up
            panelBinding = (JUPanelBinding) panelBinding.setup(bindCtx, this);

            registerProjectGlobalVariables(bindCtx);
            panelBinding.refreshControl();
            try {
                jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                // An exception from jbInit skips the second refresh and is reported through the
                // binding rather than reaching the caller.
                panelBinding.reportException(ex);
            }
        }
    }

    /**
     * Called when the wizard shows this page; the groups built in jbInit must already exist, or
     * selecting the hidden buttons would not clear the visible ones.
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
        // Keys UC023_t1p01 to UC023_t1p04 are read the same way below. A stored "S" or "s" selects
        // Sim, "N" or "n" selects Não, and any other value selects the hidden button. The service
        // is queried again whenever the first comparison fails.
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();


        // for field 1

        if (ser.getRespPergunta("UC023_t1p01", true, false).equalsIgnoreCase("S")) {
            this.jrbPergunta1Sim.setSelected(true);
        } else if (ser.getRespPergunta("UC023_t1p01", true, false).equalsIgnoreCase("N")) {
            this.jrbPergunta1Nao.setSelected(true);
        } else {
            this.jrbPergunta1None.setSelected(true);
        }

        // for field 2

        if (ser.getRespPergunta("UC023_t1p02", true, false).equalsIgnoreCase("S")) {
            this.jrbPergunta2Sim.setSelected(true);
        } else if (ser.getRespPergunta("UC023_t1p02", true, false).equalsIgnoreCase("N")) {
            this.jrbPergunta2Nao.setSelected(true);
        } else {
            this.jrbPergunta2None.setSelected(true);
        }

        // for field 3

        if (ser.getRespPergunta("UC023_t1p03", true, false).equalsIgnoreCase("S")) {
            this.jrbPergunta3Sim.setSelected(true);
        } else if (ser.getRespPergunta("UC023_t1p03", true, false).equalsIgnoreCase("N")) {
            this.jrbPergunta3Nao.setSelected(true);
        } else {
            this.jrbPergunta3None.setSelected(true);
        }

        // for field 4

        if (ser.getRespPergunta("UC023_t1p04", true, false).equalsIgnoreCase("S")) {
            this.jrbPergunta4Sim.setSelected(true);
        } else if (ser.getRespPergunta("UC023_t1p04", true, false).equalsIgnoreCase("N")) {
            this.jrbPergunta4Nao.setSelected(true);
        } else {
            this.jrbPergunta4None.setSelected(true);
        }

        // Observations for use case UC023 are fetched after the answers are shown, using the same
        // service and remessa.
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC023");
    }

    /**
     * Shows the message in a modal warning dialog titled Atenção over the wizard form.
     */
    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Undoes the preparaTela step that showed the observations button, and final keeps subclasses
     * from overriding it.
     */
    public final void finalizaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }

    /**
     * No check is made: the page passes with any or all questions unanswered.
     */
    public boolean validaTela() {
        return true;
    }

    /**
     * True only while question 1's Sim button is selected; false for Não and for the hidden
     * unanswered state.
     */
    public boolean isPergunta1Sim() {
        if (this.jrbPergunta1Sim.isSelected())
            return true;
        else
            return false;
    }

    /**
     * True only while question 1's Não is selected; if this and isPergunta1Sim are both false, no
     * answer is chosen.
     */
    public boolean isPergunta1Nao() {
        if (this.jrbPergunta1Nao.isSelected())
            return true;
        else
            return false;
    }

    /**
     * For question 2, true only when Sim is chosen; if both question 2 getters are false, the row
     * is unanswered.
     */
    public boolean isPergunta2Sim() {
        if (this.jrbPergunta2Sim.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta2Nao() {
        if (this.jrbPergunta2Nao.isSelected())
            return true;
        else
            return false;
    }

    /**
     * For question 3, true only when Sim is chosen; if both question 3 getters are false, the row
     * is unanswered.
     */
    public boolean isPergunta3Sim() {
        if (this.jrbPergunta3Sim.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta3Nao() {
        if (this.jrbPergunta3Nao.isSelected())
            return true;
        else
            return false;
    }

    /**
     * For question 4, true only when Sim is chosen; if both question 4 getters are false, the row
     * is unanswered.
     */
    public boolean isPergunta4Sim() {
        if (this.jrbPergunta4Sim.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta4Nao() {
        if (this.jrbPergunta4Nao.isSelected())
            return true;
        else
            return false;
    }
}
