/*
 * Shows a fixed-layout wizard page of five yes/no questions and makes the chosen answers available
 * to the wizard. setBindingContext must run first: it sets up the ADF panel binding once and
 * builds the widgets through jbInit. preparaTela then reads the stored answers from the ServicoMCI
 * data control, marks the matching radio buttons and loads the page's observations. It also
 * applies the rule that a No on question 1 disables and clears questions 2 to 5, and the
 * question-1 item listeners keep that rule while the user clicks. The isPergunta methods report
 * each selection, and every question's ButtonGroup has a hidden third button that stands for "no
 * answer".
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

public class TelaUC011 extends JPanel implements JUPanel, MciModelo
{
  /**
   * Starts as an unbound binding for the named UI model; setBindingContext replaces it with the
   * instance returned by setup, so read it only through this field after that call.
   */
  private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC011UIModel");

  private JLabel jlSim = new JLabel();
  private JLabel jlNao = new JLabel();
  private JLabel jlTitulo = new JLabel();
  private JLabel jlPergunta1 = new JLabel();
  private JLabel jlPergunta2 = new JLabel();
  private JLabel jlPergunta3 = new JLabel();
  private JLabel jlPergunta4 = new JLabel();
  private JLabel jlPergunta5 = new JLabel();

  /**
   * Sim buttons sit at x=495 and Não buttons at x=565, under the column headers jlSim and jlNao.
   */
  private JRadioButton jrbPergunta1Sim = new JRadioButton();
  private JRadioButton jrbPergunta1Nao = new JRadioButton();
  private JRadioButton jrbPergunta2Nao = new JRadioButton();
  private JRadioButton jrbPergunta2Sim = new JRadioButton();
  private JRadioButton jrbPergunta3Nao = new JRadioButton();
  private JRadioButton jrbPergunta3Sim = new JRadioButton();
  private JRadioButton jrbPergunta4Nao = new JRadioButton();
  private JRadioButton jrbPergunta4Sim = new JRadioButton();
  private JRadioButton jrbPergunta5Nao = new JRadioButton();
  private JRadioButton jrbPergunta5Sim = new JRadioButton();

  private ButtonGroup rgPergunta1 = new ButtonGroup();
  private ButtonGroup rgPergunta2 = new ButtonGroup();
  private ButtonGroup rgPergunta3 = new ButtonGroup();
  private ButtonGroup rgPergunta4 = new ButtonGroup();
  private ButtonGroup rgPergunta5 = new ButtonGroup();
  /**
   * Hidden members of each question's group: selecting one deselects both Sim and Não, so a
   * question can show as unanswered even after the user has picked an answer.
   */
  private JRadioButton jrbPergunta1None = new JRadioButton();
  private JRadioButton jrbPergunta2None = new JRadioButton();
  private JRadioButton jrbPergunta3None = new JRadioButton();
  private JRadioButton jrbPergunta4None = new JRadioButton();
  private JRadioButton jrbPergunta5None = new JRadioButton();


  /**
   * Builds nothing; widgets are laid out only when jbInit runs from setBindingContext.
   */
  public TelaUC011()
  {
  }

  /**
   * Uses absolute positioning, so every widget needs explicit bounds, and adding a question means
   * choosing free coordinates by hand.
   */
  public void jbInit() throws Exception
  {
    // A null layout manager means setBounds alone decides where each child appears; without bounds
    // a child has zero size and is not seen.
    setLayout(null);
    // Preferred, maximum and minimum are all 620x320, so a parent layout cannot stretch or shrink
    // the page.
    setSize(new Dimension(620, 320));
    setPreferredSize(new Dimension(620, 320));
    setMaximumSize(new Dimension(620, 320));
    setMinimumSize(new Dimension(620, 320));
    jlSim.setText("Sim");
    jlSim.setBounds(new Rectangle(495, 30, 34, 14));
    jlNao.setText("N\u00e3o");
    jlNao.setBounds(new Rectangle(565, 30, 34, 14));
    jrbPergunta1Sim.setBounds(new Rectangle(495, 65, 40, 25));
    // Only question 1 has listeners, because its answer controls whether questions 2 to 5 can be
    // answered.
    jrbPergunta1Sim.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jrbPergunta1Sim_itemStateChanged(e);
      }
    });
    jrbPergunta1Nao.setBounds(new Rectangle(565, 65, 30, 25));
    jrbPergunta1Nao.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jrbPergunta1Nao_itemStateChanged(e);
      }
    });
    jrbPergunta2Nao.setBounds(new Rectangle(565, 175, 30, 25));
    jrbPergunta2Sim.setBounds(new Rectangle(495, 175, 40, 25));
    jlPergunta1.setText("<html>As receitas previstas foram desdobradas pelo Poder Executivo em metas bimestrais de arrecada\u00e7\u00e3o?");
    jlPergunta1.setBounds(new Rectangle(20, 60, 450, 40));
    // Heading for questions 2 to 4; question 5 is placed at y=100, directly under question 1 and
    // above this heading.
    jlTitulo.setText("<html>Foram especificados em separado:");
    jlTitulo.setBounds(new Rectangle(20, 140, 450, 40));
    jlPergunta5.setText("<html>Foi observado o prazo definido no art. 8\u00b0 da LRF (30 dias ap\u00f3s a publica\u00e7\u00e3o dos or\u00e7amentos) para desdobramento das receitas previstas em metas bimestrais de arrecada\u00e7\u00e3o?");
    jlPergunta5.setBounds(new Rectangle(20, 100, 450, 40));
    jlPergunta2.setText("<html>As medidas de combate \u00e0 evas\u00e3o e \u00e0 sonega\u00e7\u00e3o?");
    jlPergunta2.setBounds(new Rectangle(20, 165, 450, 40));
    jlPergunta3.setText("<html>A quantidade e valores de a\u00e7\u00f5es ajuizadas para a cobran\u00e7a da d\u00edvida ativa?");
    jlPergunta3.setBounds(new Rectangle(20, 205, 450, 40));
    jlPergunta4.setText("<html>A evolu\u00e7\u00e3o do montante dos cr\u00e9ditos tribut\u00e1rios pass\u00edveis de cobran\u00e7a administrativa?");
    jlPergunta4.setBounds(new Rectangle(20, 240, 450, 40));
    jrbPergunta3Nao.setBounds(new Rectangle(565, 210, 30, 25));
    jrbPergunta3Sim.setBounds(new Rectangle(495, 210, 40, 25));
    jrbPergunta4Nao.setBounds(new Rectangle(565, 245, 30, 25));
    jrbPergunta4Sim.setBounds(new Rectangle(495, 245, 40, 25));
    // The None buttons get bounds but are hidden below, so their position never shows.
    jrbPergunta1None.setBounds(new Rectangle(480, 80, 20, 25));
    jrbPergunta2None.setBounds(new Rectangle(480, 165, 20, 25));
    jrbPergunta3None.setBounds(new Rectangle(480, 205, 20, 25));
    jrbPergunta4None.setBounds(new Rectangle(480, 245, 20, 25));
    jrbPergunta1None.setVisible(false);
    jrbPergunta2None.setVisible(false);
    jrbPergunta3None.setVisible(false);
    jrbPergunta4None.setVisible(false);
    jrbPergunta5None.setVisible(false);
    jrbPergunta5Nao.setBounds(new Rectangle(565, 100, 30, 25));
    jrbPergunta5Sim.setBounds(new Rectangle(495, 100, 40, 25));
    // Each group holds Sim, Não and None, so exactly one of the three is selected once any is
    // selected.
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
    this.add(jrbPergunta5Sim, null);
    this.add(jrbPergunta5Nao, null);
    this.add(jrbPergunta5None, null);
    this.add(jlPergunta5, null);
    this.add(jrbPergunta4None, null);
    this.add(jrbPergunta3None, null);
    this.add(jrbPergunta2None, null);
    this.add(jrbPergunta1None, null);
    this.add(jlPergunta4, null);
    this.add(jrbPergunta4Sim, null);
    this.add(jrbPergunta4Nao, null);
    this.add(jlTitulo, null);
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
   * main
   */
  public static void main(String[] args)
  {
    try
    {
      // Uses the platform look and feel; if that fails the stack trace is printed and the frame
      // still opens with the default look.
      UIManager.
        setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception exemp)
    {
      exemp.printStackTrace();
    }

    TelaUC011 panel = new TelaUC011();
    // Opens a test frame from the DataBindings.cpx definition and passes the resulting context
    // into setBindingContext, which also builds the widgets.
    panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null",
                                                       panel,
                                                       panel.getPanelBinding(),
                                                       new Dimension(400,
        300)));
    panel.revalidate();
  }

  /**
   * Returns the current binding, which is the set-up instance once setBindingContext has run.
   */
  public JUPanelBinding getPanelBinding()
  {
    return this.panelBinding;
  }

  /**
   * Counterpart of registerProjectGlobalVariables for the same binding and context.
   */
  private void unRegisterProjectGlobalVariables(BindingContext bindCtx)
  {
    JUUtil.unRegisterNavigationBarInterface(this.panelBinding, bindCtx);
  }

  private void registerProjectGlobalVariables(BindingContext bindCtx)
  {
    // Register this panel's binding as the navigation bar interface.
    JUUtil.registerNavigationBarInterface(this.panelBinding, bindCtx);
  }

  /**
   * Called with the context before preparaTela, which reads the context back from panelBinding.
   */
  public void setBindingContext(BindingContext bindCtx)
  {
    // Only initialize if panel not already initialized.
    if (this.panelBinding.getPanel() == null)
    {
      this.panelBinding = this.panelBinding.setup(bindCtx, this);
      registerProjectGlobalVariables(bindCtx);
      // Refreshed once before the widgets exist and again after jbInit, so controls added in
      // jbInit are also refreshed.
      this.panelBinding.refreshControl();
      try
      {
        jbInit();
        this.panelBinding.refreshControl();
      }
      catch (Exception ex)
      {
        // A failure in jbInit goes to the binding's error reporting instead of propagating,
        // leaving the panel partly built.
        this.panelBinding.reportException(ex);
      }
    }
  }

  /**
   * Needs setBindingContext to have run, since both the Remessa and the ServicoMCI data control
   * come from panelBinding's context.
   */
  public void preparaTela()
  {
    MciWizardControle control =
      MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
      
    // Shows the wizard's Observations button while this page is active; finalizaTela sets the same
    // state.
    control.exibeBotaoObservacoes(true);

    Remessa remessa =
      DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());

    BindingContext binding = this.panelBinding.getBindingContext();
    // The data provider is cast directly, so this control must hold a ServicoMCI instance.
    DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
    ServicoMCI ser = (ServicoMCI)dc.getDataProvider();

    // Each question reads its own key, UC011_t1p01 to UC011_t1p05, and the comparison ignores
    // case. A stored "s" selects Sim, "N" selects Não, and any other value, such as "" or "X",
    // selects the hidden None button.
    if (ser.getRespPergunta("UC011_t1p01", true, false).equalsIgnoreCase("S"))
      jrbPergunta1Sim.setSelected(true);
    else if (ser.getRespPergunta("UC011_t1p01", true, false).equalsIgnoreCase("N"))
      jrbPergunta1Nao.setSelected(true);
    else
      jrbPergunta1None.setSelected(true);
      
    if (ser.getRespPergunta("UC011_t1p02", true, false).equalsIgnoreCase("S"))
      jrbPergunta2Sim.setSelected(true);
    else if (ser.getRespPergunta("UC011_t1p02", true, false).equalsIgnoreCase("N"))
      jrbPergunta2Nao.setSelected(true);
    else
      jrbPergunta2None.setSelected(true);
      
    if (ser.getRespPergunta("UC011_t1p03", true, false).equalsIgnoreCase("S"))
      jrbPergunta3Sim.setSelected(true);
    else if (ser.getRespPergunta("UC011_t1p03", true, false).equalsIgnoreCase("N"))
      jrbPergunta3Nao.setSelected(true);
    else
      jrbPergunta3None.setSelected(true);
      
    if (ser.getRespPergunta("UC011_t1p04", true, false).equalsIgnoreCase("S"))
      jrbPergunta4Sim.setSelected(true);
    else if (ser.getRespPergunta("UC011_t1p04", true, false).equalsIgnoreCase("N"))
      jrbPergunta4Nao.setSelected(true);
    else
      jrbPergunta4None.setSelected(true);

    if (ser.getRespPergunta("UC011_t1p05", true, false).equalsIgnoreCase("S"))
      jrbPergunta5Sim.setSelected(true);
    else if (ser.getRespPergunta("UC011_t1p05", true, false).equalsIgnoreCase("N"))
      jrbPergunta5Nao.setSelected(true);
    else
      jrbPergunta5None.setSelected(true);

    // Loads the observations stored for this remessa under the "UC011" code.
    Observacoes obs = new Observacoes();
    obs.buscaObservacoes(ser, remessa, "UC011");
    
    // Runs after all five answers are loaded, so a stored Não on question 1 overrides whatever was
    // stored for questions 2 to 5 in the display.
    if (jrbPergunta1Nao.isSelected())
    {
      jlPergunta2.setEnabled(false);
      jrbPergunta2Sim.setEnabled(false);
      jrbPergunta2Nao.setEnabled(false);
      jlPergunta3.setEnabled(false);
      jrbPergunta3Sim.setEnabled(false);
      jrbPergunta3Nao.setEnabled(false);
      jlPergunta4.setEnabled(false);
      jrbPergunta4Sim.setEnabled(false);
      jrbPergunta4Nao.setEnabled(false);
      jlPergunta5.setEnabled(false);
      jrbPergunta5Sim.setEnabled(false);
      jrbPergunta5Nao.setEnabled(false);
      // Selecting None clears the loaded answers, so isPergunta2Sim through isPergunta5Nao all
      // return false while question 1 is Não.
      jrbPergunta2None.setSelected(true);
      jrbPergunta3None.setSelected(true);
      jrbPergunta4None.setSelected(true);
      jrbPergunta5None.setSelected(true);
    }
    else 
    {
      // Restores the enabled state in case an earlier call or a click on question 1 had disabled
      // these controls; it does not change their selection.
      jlPergunta2.setEnabled(true);
      jrbPergunta2Sim.setEnabled(true);
      jrbPergunta2Nao.setEnabled(true);
      jlPergunta3.setEnabled(true);
      jrbPergunta3Sim.setEnabled(true);
      jrbPergunta3Nao.setEnabled(true);
      jlPergunta4.setEnabled(true);
      jrbPergunta4Sim.setEnabled(true);
      jrbPergunta4Nao.setEnabled(true);
      jlPergunta5.setEnabled(true);
      jrbPergunta5Sim.setEnabled(true);
      jrbPergunta5Nao.setEnabled(true);
    }
  }

  /**
   * The dialog is modal and parented to the wizard form, so it is centred over the wizard and
   * blocks it until dismissed.
   */
  public void exibeMensagemWarning(String mensagem)
  {
    MciWizardForm form = MciWizardHelper.getInstance().getForm();
    JOptionPane.showMessageDialog(form, mensagem, "Aten\u00e7\u00e3o",
                                  JOptionPane.WARNING_MESSAGE);
  }

  /**
   * Leaves the Observations button shown when the wizard leaves this page.
   */
  public final void finalizaTela() 
  {
    MciWizardControle control =
      MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
       
    control.exibeBotaoObservacoes(true);
  }
  
  /**
   * Accepts every combination of answers, including unanswered questions, so the wizard can always
   * move past this page.
   */
  public boolean validaTela() 
  {
    return true;
  }
  
  /**
   * False both when Não is chosen and when the hidden None button is selected, so callers must
   * check isPergunta1Nao to tell those apart.
   */
  public boolean isPergunta1Sim() 
  {
    if (this.jrbPergunta1Sim.isSelected()) 
    {
      return true;
    }
    
    return false;
  }

  public boolean isPergunta1Nao() 
  {
    if (this.jrbPergunta1Nao.isSelected()) 
    {
      return true;
    }
    
    return false;
  }

  /**
   * The same pattern holds for each question 2 to 5: Sim and Não both false means the question is
   * unanswered or was cleared because question 1 is Não.
   */
  public boolean isPergunta2Sim() { 
    if (jrbPergunta2Sim.isSelected()) 
      return true;
    
    return false;
  }

  public boolean isPergunta2Nao() 
  {
    if (jrbPergunta2Nao.isSelected()) 
    {
      return true;
    }
    
    return false;
  }

  public boolean isPergunta3Sim() { 
    if (jrbPergunta3Sim.isSelected()) 
      return true;
    
    return false;
  }

  public boolean isPergunta3Nao() { 
    if (jrbPergunta3Nao.isSelected()) 
      return true;
    
    return false;
  }

  public boolean isPergunta4Sim() { 
    if (jrbPergunta4Sim.isSelected()) 
      return true;
    
    return false;
  }

  public boolean isPergunta4Nao() {
    if (jrbPergunta4Nao.isSelected()) 
      return true;
    
    return false;
  }

  public boolean isPergunta5Sim() { 
    if (jrbPergunta5Sim.isSelected()) 
      return true;
    
    return false;
  }

  public boolean isPergunta5Nao() {
    if (jrbPergunta5Nao.isSelected()) 
      return true;
    
    return false;
  }

  /**
   * Item events arrive both when the Não button becomes selected and when it becomes deselected,
   * and this handler runs on both because it does not check e.getStateChange().
   */
  private void jrbPergunta1Nao_itemStateChanged(ItemEvent e) {
      jlPergunta2.setEnabled(false);
      jrbPergunta2Sim.setEnabled(false);
      jrbPergunta2Nao.setEnabled(false);
      jlPergunta3.setEnabled(false);
      jrbPergunta3Sim.setEnabled(false);
      jrbPergunta3Nao.setEnabled(false);
      jlPergunta4.setEnabled(false);
      jrbPergunta4Sim.setEnabled(false);
      jrbPergunta4Nao.setEnabled(false);
      jlPergunta5.setEnabled(false);
      jrbPergunta5Sim.setEnabled(false);
      jrbPergunta5Nao.setEnabled(false);
      // Clearing questions 2 to 5 here matches what preparaTela does for a stored Não, so the
      // loaded and the clicked paths leave the page in the same state.
      jrbPergunta2None.setSelected(true);
      jrbPergunta3None.setSelected(true);
      jrbPergunta4None.setSelected(true);
      jrbPergunta5None.setSelected(true);
  }

  /**
   * Only re-enables questions 2 to 5; answers cleared by an earlier Não stay on None until the
   * user picks again.
   */
  private void jrbPergunta1Sim_itemStateChanged(ItemEvent e) {
      jlPergunta2.setEnabled(true);
      jrbPergunta2Sim.setEnabled(true);
      jrbPergunta2Nao.setEnabled(true);
      jlPergunta3.setEnabled(true);
      jrbPergunta3Sim.setEnabled(true);
      jrbPergunta3Nao.setEnabled(true);
      jlPergunta4.setEnabled(true);
      jrbPergunta4Sim.setEnabled(true);
      jrbPergunta4Nao.setEnabled(true);
      jlPergunta5.setEnabled(true);
      jrbPergunta5Sim.setEnabled(true);
      jrbPergunta5Nao.setEnabled(true);
  }
}
