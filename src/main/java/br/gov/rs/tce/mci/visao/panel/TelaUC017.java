/*
 * Shows a wizard page of five yes/no questions as a Swing panel bound to an ADF binding context,
 * and reads the answers back. setBindingContext must run first: it sets up the panel binding once
 * and then calls jbInit to build the fixed layout. preparaTela then loads each stored answer from
 * the ServicoMCI data control and marks the matching radio button. It greys out questions 2 and 3
 * when buscaRPPS reports "N". finalizaTela hides the wizard's observations button again, and the
 * isPerguntaN methods expose the current selections to callers.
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

public class TelaUC017 extends JPanel implements JUPanel, MciModelo {
    /**
     * Binding for this panel, created against the "TelaUC017UIModel" UI model; it is replaced by
     * the object setup returns in setBindingContext, and its getPanel value tells whether setup
     * has already run.
     */
    private JUPanelBinding panelBinding =
        new JUPanelBinding("TelaUC017UIModel");
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JLabel jlPergunta4 = new JLabel();
    private JLabel jlPergunta5 = new JLabel();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    /**
     * Each question has a third, hidden button in its group; selecting it leaves both visible Sim
     * and Nao buttons unselected, which is how an unanswered question is shown.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private JRadioButton jrbPergunta3Nao = new JRadioButton();
    private JRadioButton jrbPergunta3Sim = new JRadioButton();
    private JRadioButton jrbPergunta3None = new JRadioButton();
    private JRadioButton jrbPergunta4Nao = new JRadioButton();
    private JRadioButton jrbPergunta4Sim = new JRadioButton();
    private JRadioButton jrbPergunta4None = new JRadioButton();
    private JRadioButton jrbPergunta5Nao = new JRadioButton();
    private JRadioButton jrbPergunta5Sim = new JRadioButton();
    private JRadioButton jrbPergunta5None = new JRadioButton();    
    /**
     * One group per question, so choosing Sim deselects Nao and the hidden None button of the same
     * question only.
     */
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    private ButtonGroup rgPergunta3 = new ButtonGroup();
    private ButtonGroup rgPergunta4 = new ButtonGroup();
    private ButtonGroup rgPergunta5 = new ButtonGroup();
    
    /**
     * The constructor builds nothing; components are laid out only when setBindingContext calls
     * jbInit.
     */
    public TelaUC017() {
        super();

    }

    /**
     * Uses a null layout with absolute bounds, so every component needs explicit bounds and the
     * panel is pinned to 620 by 320 pixels through size, preferred, maximum and minimum.
     */
    public void jbInit() throws Exception {
        setLayout(null);
        setSize(new Dimension(620, 320));
        setPreferredSize(new Dimension(620, 320));
        setMaximumSize(new Dimension(620, 320));
        setMinimumSize(new Dimension(620, 320));

        jlSim.setText("Sim");
        // Sim buttons share x 495 and Nao buttons x 565, matching these two column headers.
        jlSim.setBounds(new Rectangle(495, 30, 34, 14));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 30, 34, 14));
        jrbPergunta1Sim.setBounds(new Rectangle(495, 70, 40, 25));
        jrbPergunta1Nao.setBounds(new Rectangle(565, 70, 30, 25));
        jrbPergunta2Nao.setBounds(new Rectangle(565, 155, 30, 25));
        jrbPergunta2Sim.setBounds(new Rectangle(495, 155, 40, 25));
        // The leading html tag lets the long question text wrap inside its 450-pixel-wide,
        // 40-pixel-high label.
        jlPergunta1.setText("<html>As disponibilidades constam de registro próprio?");
        jlPergunta1.setBounds(new Rectangle(20, 65, 450, 40));
        jlPergunta2.setText("<html>As disponibilidades do RPPS estão depositadas em conta separada das demais disponibilidades de cada entidade?");
        jlPergunta2.setBounds(new Rectangle(20, 150, 450, 40));
        jrbPergunta3Nao.setBounds(new Rectangle(565, 200, 30, 25));
        jrbPergunta3Sim.setBounds(new Rectangle(495, 200, 40, 25));
        jlPergunta3.setText("<html>As disponibilidades de RPPS estão aplicadas nas condições de mercado, com observância dos limites e condições de proteção e prudência financeira?");
        jlPergunta3.setBounds(new Rectangle(20, 195, 450, 40));
        jrbPergunta4Nao.setBounds(new Rectangle(565, 245, 30, 25));
        jrbPergunta4Sim.setBounds(new Rectangle(495, 245, 40, 25));
        jlPergunta4.setText("<html>Os recursos legalmente vinculados à finalidade específica foram utilizados exclusivamente para atender ao objeto de sua vinculação?");
        jlPergunta4.setBounds(new Rectangle(20, 240, 450, 40));
        // The None buttons get bounds near the Sim column, but they are hidden just below, so
        // their position is never seen.
        jrbPergunta1None.setBounds(new Rectangle(475, 80, 25, 25));
        jrbPergunta2None.setBounds(new Rectangle(475, 140, 25, 25));
        jrbPergunta3None.setBounds(new Rectangle(475, 195, 25, 25));
        jrbPergunta4None.setBounds(new Rectangle(475, 250, 25, 25));
        jrbPergunta1None.setVisible(false);
        jrbPergunta2None.setVisible(false);
        jrbPergunta3None.setVisible(false);
        jrbPergunta4None.setVisible(false);
        jrbPergunta5None.setVisible(false);
        // Question 5 sits at y 105 to 110, between question 1 at y 65 to 70 and question 2 at y
        // 150 to 155, so on screen it is the second question.
        jrbPergunta5Nao.setBounds(new Rectangle(565, 110, 30, 25));
        jrbPergunta5Sim.setBounds(new Rectangle(495, 110, 40, 25));
        jlPergunta5.setText("<html>Os recursos vinculados a órgão, fundo ou despesa obrigatória estão identificados e escriturados de forma individualizada?");
        jlPergunta5.setBounds(new Rectangle(20, 105, 450, 40));
        // The hidden None button must join the same group as Sim and Nao, or selecting it would
        // not clear them.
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
        rgPergunta5.add(jrbPergunta5Sim);
        rgPergunta5.add(jrbPergunta5Nao);
        rgPergunta5.add(jrbPergunta5None);
        // Adding with a null constraint suits the null layout; the bounds set above decide
        // placement, not the add order.
        add(jlPergunta5, null);
        add(jrbPergunta5Sim, null);
        add(jrbPergunta5Nao, null);
        add(jrbPergunta5None, null);
        add(jrbPergunta4None, null);
        add(jrbPergunta3None, null);
        add(jrbPergunta2None, null);
        add(jrbPergunta1None, null);
        add(jlPergunta4, null);
        add(jrbPergunta4Sim, null);
        add(jrbPergunta4Nao, null);
        add(jlPergunta3, null);
        add(jrbPergunta3Sim, null);
        add(jrbPergunta3Nao, null);
        add(jlPergunta2, null);
        add(jrbPergunta2Sim, null);
        add(jrbPergunta2Nao, null);
        add(jrbPergunta1Nao, null);
        add(jrbPergunta1Sim, null);
        add(jlNao, null);
        add(jlSim, null);
        add(jlPergunta1, null);
    }

    /**
     * Stand-alone launcher that opens the panel in a JUTestFrame using the "DataBindings.cpx"
     * bindings; a failure to set the system look and feel is printed and the frame opens anyway.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }

        TelaUC017 panel = new TelaUC017();
        // startTestFrame returns the binding context passed to setBindingContext, which in turn
        // builds the components.
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx",
                                                           "null", panel,
                                                           panel.getPanelBinding(),
                                                           new Dimension(400,
                                                                         300)));
        panel.revalidate();
    }

    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }

    /**
     * Undoes registerProjectGlobalVariables by removing the panel binding's navigation bar
     * registration from the given context.
     */
    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Runs setup only while the binding has no panel, so a second call with any context is ignored
     * and jbInit is never run twice.
     */
    public void setBindingContext(BindingContext bindCtx) {
        if (panelBinding.getPanel() == null) {
            // The returned binding replaces the field, and later calls to getPanelBinding and
            // preparaTela use it.
            panelBinding = panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);
            // refreshControl runs once before and once after jbInit, so the new components are
            // refreshed after they exist.
            panelBinding.refreshControl();
            try {
                jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                // An exception from jbInit is handed to the binding's reporter instead of
                // propagating, leaving the panel partly built.
                panelBinding.reportException(ex);
            }
        }

    }
    @Override
    public void preparaTela() {
        /*************** INICIO DA TELA ***************************/
        MciWizardControle control = 
            MciWizardHelper.getInstance()
                            .getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        Remessa remessa = 
            DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        
        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
        // Each answer key is read with the same arguments; a case-insensitive "S" selects Sim and
        // "N" selects Nao. Any other value, for example "" or "X", selects the hidden None button,
        // showing the question unanswered.
        if(ser.getRespPergunta("UC017_t1p01", true, false).equalsIgnoreCase("S")){
            this.jrbPergunta1Sim.setSelected(true);
        } else if(ser.getRespPergunta("UC017_t1p01", true, false).equalsIgnoreCase("N")){
            this.jrbPergunta1Nao.setSelected(true);
        } else {
            this.jrbPergunta1None.setSelected(true);
        }
        // Key UC017_t1p05 feeds question 5, which is placed second on screen.
        if(ser.getRespPergunta("UC017_t1p05", true, false).equalsIgnoreCase("S")){
            this.jrbPergunta5Sim.setSelected(true);
        } else if(ser.getRespPergunta("UC017_t1p05", true, false).equalsIgnoreCase("N")){
            this.jrbPergunta5Nao.setSelected(true);
        } else {
            this.jrbPergunta5None.setSelected(true);
        }        
        if(ser.getRespPergunta("UC017_t1p02", true, false).equalsIgnoreCase("S")){
            this.jrbPergunta2Sim.setSelected(true);
        } else if(ser.getRespPergunta("UC017_t1p02", true, false).equalsIgnoreCase("N")){
            this.jrbPergunta2Nao.setSelected(true);
        } else {
            this.jrbPergunta2None.setSelected(true);
        }        
        if(ser.getRespPergunta("UC017_t1p03", true, false).equalsIgnoreCase("S")){
            this.jrbPergunta3Sim.setSelected(true);
        } else if(ser.getRespPergunta("UC017_t1p03", true, false).equalsIgnoreCase("N")){
            this.jrbPergunta3Nao.setSelected(true);
        } else {
            this.jrbPergunta3None.setSelected(true);
        }
        if(ser.getRespPergunta("UC017_t1p04", true, false).equalsIgnoreCase("S")){
            this.jrbPergunta4Sim.setSelected(true);
        } else if(ser.getRespPergunta("UC017_t1p04", true, false).equalsIgnoreCase("N")){
            this.jrbPergunta4Nao.setSelected(true);
        } else {
            this.jrbPergunta4None.setSelected(true);
        }
        
        //OBSERVACOES
        Observacoes obs = new Observacoes();
        // Loads the stored observations for use case "UC017" from the service and the current
        // remessa.
        obs.buscaObservacoes(ser, remessa, "UC017");
        
        // This check runs after the answers are loaded, so for "N" (or "n") it overrides any
        // stored answer to questions 2 and 3 by selecting their hidden None buttons and disabling
        // their labels and buttons.
        if(ser.buscaRPPS().equalsIgnoreCase("N")){
            this.jlPergunta2.setEnabled(false);
            this.jrbPergunta2Sim.setEnabled(false);
            this.jrbPergunta2Nao.setEnabled(false);
            this.jrbPergunta2None.setSelected(true);
            
            this.jlPergunta3.setEnabled(false);
            this.jrbPergunta3Sim.setEnabled(false);
            this.jrbPergunta3Nao.setEnabled(false);
            this.jrbPergunta3None.setSelected(true);
        }
        else{
            // The buttons keep their state between calls, so they are enabled again here in case
            // an earlier preparaTela disabled them; stored answers loaded above are kept.
            this.jlPergunta2.setEnabled(true);
            this.jrbPergunta2Sim.setEnabled(true);
            this.jrbPergunta2Nao.setEnabled(true);
            
            this.jlPergunta3.setEnabled(true);
            this.jrbPergunta3Sim.setEnabled(true);
            this.jrbPergunta3Nao.setEnabled(true);
        }
    }

    /**
     * Shows a modal warning dialog titled "Atenção" with the wizard form as parent, so it centres
     * on the wizard window.
     */
    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form =
            MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção",
                                      JOptionPane.WARNING_MESSAGE);
    }

    @Override
    public final void finalizaTela() {
        MciWizardControle control = 
            MciWizardHelper.getInstance()
                            .getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }
    
    @Override
    public boolean validaTela() {
        return true;
    }

    /**
     * Returns true only when Sim is selected; when the hidden None button holds the selection,
     * both isPergunta1Sim and isPergunta1Nao return false.
     */
    public boolean isPergunta1Sim() {
        if(this.jrbPergunta1Sim.isSelected()) {
            return true;
        }
        return false;
    }

    public boolean isPergunta1Nao() {
        if(this.jrbPergunta1Nao.isSelected()) {
            return true;
        }
        return false;
    }

    public boolean isPergunta2Sim() {
        if(this.jrbPergunta2Sim.isSelected()) {
            return true;
        }
        return false;
    }

    /**
     * When buscaRPPS is "N", preparaTela selects None for this question, so this returns false
     * just like isPergunta2Sim.
     */
    public boolean isPergunta2Nao() {
        if(this.jrbPergunta2Nao.isSelected()) {
            return true;
        }
        return false;
    }

    public boolean isPergunta3Sim() {
        if(this.jrbPergunta3Sim.isSelected()) {
            return true;
        }
        return false;
    }

    /**
     * Like question 2, this returns false whenever preparaTela has disabled question 3 through the
     * RPPS check.
     */
    public boolean isPergunta3Nao() {
        if(this.jrbPergunta3Nao.isSelected()) {
            return true;
        }
        return false;
    }
    
    public boolean isPergunta4Sim() {
        if(this.jrbPergunta4Sim.isSelected()) {
            return true;
        }
        return false;
    }

    public boolean isPergunta4Nao() {
        if(this.jrbPergunta4Nao.isSelected()) {
            return true;
        }
        return false;
    }
    /**
     * Question 5 reads the button group loaded from key UC017_t1p05, shown second on screen
     * despite its number.
     */
    public boolean isPergunta5Sim() {
        if(this.jrbPergunta5Sim.isSelected()) {
            return true;
        }
        return false;
    }

    public boolean isPergunta5Nao() {
        if(this.jrbPergunta5Nao.isSelected()) {
            return true;
        }
        return false;
    }
}
