/*
 * A Swing wizard page that asks four yes/no questions, fills their radio buttons from answers
 * stored in the ServicoMCI data provider, and exposes the current choices through boolean getters.
 * setBindingContext sets up the ADF panel binding and builds the widgets once, and preparaTela
 * then reads that binding's context, so the context must be set first. Each question's button
 * group also holds a hidden button that stands for "no answer". Questions 1 and 2 are disabled
 * when the earlier answer UC008_t2p03 is "N", and the buttons of question 3 enable or disable
 * question 4 through item listeners.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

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

/**
 * Acts both as an ADF panel (binding and context) and as a wizard page (preparaTela, finalizaTela,
 * validaTela) for the wizard controller.
 */
public class TelaUC008_03 extends JPanel implements JUPanel, MciModelo {
    /**
     * Built with only the UI model name here and replaced by the object that setup returns in
     * setBindingContext.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC008_03UIModel");
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private ButtonGroup rgPergunta1= new ButtonGroup();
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
     * The four None buttons are never shown. Selecting one deselects the visible Sim and Nao
     * buttons of the same group, which is how a question is shown as unanswered.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private JRadioButton jrbPergunta3None = new JRadioButton();
    private JRadioButton jrbPergunta4None = new JRadioButton();

      /**
       * The layout is null, so every widget is placed only by its setBounds rectangle inside a
       * fixed 620x320 area. The Sim column is at x=495 and the Não column at x=565, matching the
       * header labels.
       */
      public void jbInit() throws Exception {
          this.setLayout(null);
          this.setSize(new Dimension(620, 320));
          this.setPreferredSize(new Dimension(620, 320));
          this.setMaximumSize(new Dimension(620, 320));
          this.setMinimumSize(new Dimension(620, 320));
          jlSim.setText("Sim");
          jlSim.setBounds(new Rectangle(495, 30, 34, 14));
          jlNao.setText("Não");
          jlNao.setBounds(new Rectangle(565, 30, 34, 14));
          jrbPergunta1Sim.setBounds(new Rectangle(495, 80, 40, 25));
          jrbPergunta1Nao.setBounds(new Rectangle(565, 80, 30, 25));
          jrbPergunta2Nao.setBounds(new Rectangle(565, 140, 30, 25));
          jrbPergunta2Sim.setBounds(new Rectangle(495, 140, 40, 25));
          jlPergunta1.setText("<html>As metas anuais foram comparadas com as fixadas nos três exercícios anteriores?");
          jlPergunta1.setBounds(new Rectangle(20, 70, 450, 40));
          jlPergunta2.setText("<html>Foi evidenciada a consistência das metas anuais com as premissas e os objetivos da política econômica nacional?");
          jlPergunta2.setBounds(new Rectangle(20, 125, 450, 40));
          jrbPergunta3Nao.setBounds(new Rectangle(565, 195, 30, 25));
          // Registered only on question 3, because only that answer changes whether question 4 can
          // be answered.
          jrbPergunta3Nao.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta3Nao_itemStateChanged(e);
            }
        });
          jrbPergunta3Sim.setBounds(new Rectangle(495, 195, 40, 25));
          jrbPergunta3Sim.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta3Sim_itemStateChanged(e);
            }
        });
          jlPergunta3.setText("<html>Trata da evolução do patrimônio líquido para os três últimos exercícios?");
          jlPergunta3.setBounds(new Rectangle(20, 185, 450, 40));
          jrbPergunta4Nao.setBounds(new Rectangle(565, 250, 30, 25));
          jrbPergunta4Sim.setBounds(new Rectangle(495, 250, 40, 25));
          jlPergunta4.setText("<html>Na evolução do patrimônio líquido estão sendo destacadas a origem e a aplicação dos recursos obtidos com a alienação de ativos?");
          jlPergunta4.setBounds(new Rectangle(20, 245, 450, 40));
          // The hidden buttons sit at x=475, left of the Sim column, so they do not overlap the
          // visible buttons.
          jrbPergunta1None.setBounds(new Rectangle(475, 80, 20, 25));
          jrbPergunta2None.setBounds(new Rectangle(475, 140, 20, 25));
          jrbPergunta3None.setBounds(new Rectangle(475, 195, 20, 25));
          jrbPergunta4None.setBounds(new Rectangle(475, 250, 20, 25));
          // botões invisíveis que representam a ausência de resposta
          jrbPergunta1None.setVisible(false);
          jrbPergunta2None.setVisible(false);
          jrbPergunta3None.setVisible(false);
          jrbPergunta4None.setVisible(false);
        // Each group holds Sim, Nao and None, so exactly one of the three is selected once any of
        // them has been selected.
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
     * Stand-alone test launcher: if the system look and feel fails to load, the error is printed
     * and the panel still opens in a JUTestFrame bound through DataBindings.cpx.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }

        TelaUC008_03 panel = new TelaUC008_03();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel,
                            panel.getPanelBinding(),
                            new Dimension(400, 300)));
        panel.revalidate();
    }
    @Override
    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }
    /**
     * Reverses registerProjectGlobalVariables for the same binding context.
     */
    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }
    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    @Override
    public void setBindingContext(BindingContext bindCtx) {
        // The panel is null only before the first setup, so later calls with another context do
        // nothing. refreshControl runs both before and after jbInit so the binding also sees the
        // widgets jbInit adds.
        if (panelBinding.getPanel() == null) {
            panelBinding =
                    (JUPanelBinding)panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);
            panelBinding.refreshControl();
            try {
                jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                // A failure in jbInit is passed to the binding's exception reporting instead of
                // being thrown to the caller.
                panelBinding.reportException(ex);
            }
        }
    }
        
    @Override
    public void preparaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
        // The returned data control is not used here.
        DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        
        BindingContext binding = panelBinding.getBindingContext() ;
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
        
        // The stored answer is compared without regard to case: "S" or "s" selects Sim, "N" or "n"
        // selects Nao, and any other value selects the hidden None button. Selecting question 3's
        // Sim or Nao here fires its listener when the selection changes. For example, a stored "N"
        // for UC008_t3p03 disables question 4 and sets it to None, and the next block then shows
        // question 4's stored answer on the disabled buttons.
        if(ser.getRespPergunta("UC008_t3p01", true, false).equalsIgnoreCase("S")){
            jrbPergunta1Sim.setSelected(true);
        }else if(ser.getRespPergunta("UC008_t3p01", true, false).equalsIgnoreCase("N")){
            jrbPergunta1Nao.setSelected(true);
        }else{
            jrbPergunta1None.setSelected(true);
        }
        if(ser.getRespPergunta("UC008_t3p02", true, false).equalsIgnoreCase("S")){
            jrbPergunta2Sim.setSelected(true);
        }else if(ser.getRespPergunta("UC008_t3p02", true, false).equalsIgnoreCase("N")){
            jrbPergunta2Nao.setSelected(true);
        }else{
            jrbPergunta2None.setSelected(true);
        }
        if(ser.getRespPergunta("UC008_t3p03", true, false).equalsIgnoreCase("S")){
            jrbPergunta3Sim.setSelected(true);
        }else if(ser.getRespPergunta("UC008_t3p03", true, false).equalsIgnoreCase("N")){
            jrbPergunta3Nao.setSelected(true);
        }else{            
            jrbPergunta3None.setSelected(true);
        }
        if(ser.getRespPergunta("UC008_t3p04", true, false).equalsIgnoreCase("S")){
            jrbPergunta4Sim.setSelected(true);
        }else if(ser.getRespPergunta("UC008_t3p04", true, false).equalsIgnoreCase("N")){
            jrbPergunta4Nao.setSelected(true);
        }else{
            jrbPergunta4None.setSelected(true);
        }
        
        //desabilita e desmarca as perguntas 1 e 2 quando a pergunta UC008_t2p03 foi respondida Não
        
        if(ser.getRespPergunta("UC008_t2p03", true, false).equalsIgnoreCase("N")){
            jlPergunta1.setEnabled(false);
            jrbPergunta1None.setSelected(true);
            jrbPergunta1Sim.setEnabled(false);
            jrbPergunta1Nao.setEnabled(false);
            jlPergunta2.setEnabled(false);
            jrbPergunta2None.setSelected(true);
            jrbPergunta2Sim.setEnabled(false);
            jrbPergunta2Nao.setEnabled(false);
        }else{
            jlPergunta1.setEnabled(true);
            jrbPergunta1Sim.setEnabled(true);
            jrbPergunta1Nao.setEnabled(true);
            jlPergunta2.setEnabled(true);
            jrbPergunta2Sim.setEnabled(true);
            jrbPergunta2Nao.setEnabled(true);
        }
        
    }
    
    /**
     * The dialog is modal and centered on the wizard form, with a warning icon and the title
     * "Atenção".
     */
    public void exibeMensagemWarning(String mensagem){
        MciWizardForm form= MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);  
    }

    /**
     * Declared final, so subclasses cannot change what happens when the page is left. It only
     * hides the observations button again.
     */
    @Override
    public final void finalizaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }

    /**
     * No check is made, so this page never blocks the wizard.
     */
    @Override
    public boolean validaTela() {
        return true;
    }

    /**
     * When the hidden None button is selected, both getters of a question return false, which lets
     * a caller tell "unanswered" apart from Sim or Não.
     */
    public boolean isPergunta1Sim() {
        if(jrbPergunta1Sim.isSelected()) return true;
        return false;           
    }

    public boolean isPergunta1Nao() {
        if(jrbPergunta1Nao.isSelected()) return true;
        return false; 
    }

    public boolean isPergunta2Sim() {
        if(jrbPergunta2Sim.isSelected()) return true;
        return false; 
    }

    public boolean isPergunta2Nao() {
        if(jrbPergunta2Nao.isSelected()) return true;
        return false; 
    }

    public boolean isPergunta3Sim() {
        if(jrbPergunta3Sim.isSelected()) return true;
        return false;
    }

    public boolean isPergunta3Nao() {
        if(jrbPergunta3Nao.isSelected()) return true;
        return false;
    }

    public boolean isPergunta4Sim() {
        if(jrbPergunta4Sim.isSelected()) return true;
        return false;
    }

    public boolean isPergunta4Nao() {
        if(jrbPergunta4Nao.isSelected()) return true;
        return false;
    }

    /**
     * Runs on both selection and deselection, but acts only when Nao becomes selected. It then
     * clears question 4 by selecting None and locks its buttons.
     */
    private void jrbPergunta3Nao_itemStateChanged(ItemEvent e) {
        if(jrbPergunta3Nao.isSelected()){
            jlPergunta4.setEnabled(false);
            jrbPergunta4None.setSelected(true);
            jrbPergunta4Sim.setEnabled(false);
            jrbPergunta4Nao.setEnabled(false);
        }
    }

    /**
     * Re-enables question 4 without changing its selection. If question 3 moves to None, neither
     * listener acts, and question 4 keeps whatever enabled state it had.
     */
    private void jrbPergunta3Sim_itemStateChanged(ItemEvent e) {
        if(jrbPergunta3Sim.isSelected()){
            jlPergunta4.setEnabled(true);
            jrbPergunta4Sim.setEnabled(true);
            jrbPergunta4Nao.setEnabled(true);
        }
    }
}
