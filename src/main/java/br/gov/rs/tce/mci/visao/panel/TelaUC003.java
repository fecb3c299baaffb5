/*
 * Swing wizard page that asks the user to choose one of two options (Executivo or Legislativo) and
 * reports the choice as a one-letter code. `setBindingContext` sets up the ADF panel binding once
 * and then calls `jbInit`. `jbInit` lays out the buttons and preselects one from the `Remessa`
 * data control's sector type. The wizard then calls `preparaTela`, then `validaTela` to block
 * leaving with no choice, and reads the answer through `getRespostaPergunta`.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC003
    extends JPanel
    implements JUPanel, MciModelo {
  /**
   * Replaced by the result of `setup` in `setBindingContext`, so later code must read this field
   * rather than keep the original instance.
   */
  private JUPanelBinding panelBinding =
    new JUPanelBinding("TelaUC003UIModel");
  public final static String UC003_01 =
      "É preciso selecionar o Poder cujas informações servirão de base para a Manifestação Conclusiva";
  public final static String UC003_02 =
      "Você está saindo desta tela mas alterou o Poder cujas informações servirão de base para a Manifestação Conclusiva.\n"+
      "Esse procedimento irá limpar a tabela de respostas do MCI.\n" +
      "Você deseja continuar?";
  private JRadioButton jrbExecutivo = new JRadioButton();
  private JRadioButton jrbLegislativo = new JRadioButton();
  /**
   * The group keeps at most one button selected, so `getRespostaPergunta` never has to choose
   * between two selections.
   */
  private ButtonGroup bgPoder = new ButtonGroup();

  /**
   * With a null layout the absolute bounds below take effect. This must run after binding setup,
   * because `inicializaRadioGroup` reads the binding context.
   */
  public void jbInit() throws Exception {
    this.setLayout(null);
    this.setSize(new Dimension(620, 320));
    this.setPreferredSize(new Dimension(620,320));
    this.setMaximumSize(new Dimension(620,320));
    this.setMinimumSize(new Dimension(620,320));
    jrbExecutivo.setText("Poder Executivo");
    jrbExecutivo.setBounds(new Rectangle(135, 90, 200, 25));
    jrbLegislativo.setText("Poder Legislativo");
    jrbLegislativo.setBounds(new Rectangle(135, 175, 190, 25));
    bgPoder.add(jrbExecutivo);
    bgPoder.add(jrbLegislativo);
    add(jrbLegislativo, null);
    add(jrbExecutivo, null);
    inicializaRadioGroup();
  }

  // Seleciona o Poder conforme o tipo de setor da remessa: "P" executivo, "C" legislativo
  private void inicializaRadioGroup() {
    BindingContext binding = panelBinding.getBindingContext();
    Remessa r = DatacontrolHelper.getRemessaDataControl(binding);
    String tipo = r.getTipoSetor();
    // A null or unrecognised type leaves both buttons clear, so `validaTela` fails until the user
    // picks one.
    if (tipo != null) {
      if (tipo.equalsIgnoreCase("P")){
       bgPoder.setSelected(jrbExecutivo.getModel(), true);
      }
      else  if(tipo.equalsIgnoreCase("C")){
        bgPoder.setSelected(jrbLegislativo.getModel(), true);
      }
      
    }
  }

  /**
   * Standalone test harness. A look-and-feel failure is only printed and the panel still opens.
   */
  public static void main(String[] args) {
    try {
      javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
    } catch(Exception exemp) {
      exemp.printStackTrace();
    }
    TelaUC003 panel = new TelaUC003();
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

  private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
    JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
  }

  private void registerProjectGlobalVariables(BindingContext bindCtx) {
    JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
  }

  public void setBindingContext(BindingContext bindCtx) {
    // Guards against repeated setup: only the first call, while no panel is bound, initialises.
    // Later calls do nothing.
    if (panelBinding.getPanel() == null ) {
      this.panelBinding = panelBinding.setup(bindCtx, this);
      this.registerProjectGlobalVariables(bindCtx);
      this.panelBinding.refreshControl();
      try {
        jbInit();
        this.panelBinding.refreshControl();
      } catch (Exception ex) {
        // Layout errors are reported through the binding instead of being thrown to the caller.
        this.panelBinding.reportException(ex);
      }
    }
  }

  public boolean isTipoSelecionado(){
   if(!jrbExecutivo.isSelected() && 
    !jrbLegislativo.isSelected()){
      return false;
    }
    return true;
  }

  /**
   * Inverse of `inicializaRadioGroup`. For example, a `Remessa` typed "c" preselects Legislativo,
   * and this then returns upper-case "C". It returns null when nothing is selected.
   */
  public String getRespostaPergunta() {
    if(jrbExecutivo.isSelected()) {
      return "P";
    } if(jrbLegislativo.isSelected()) {
      return "C";
    }
    return null;
  }

  /**
   * Hides the wizard's observations button while this page is shown.
   */
  public void preparaTela() {
    MciWizardForm wizardForm = MciWizardHelper.getInstance().getForm();
    MciWizardControle control = wizardForm.getPagina().getMciWizardControle();
    control.exibeBotaoObservacoes(false);
  }

  public final void finalizaTela() {
    MciWizardForm wizardForm = MciWizardHelper.getInstance().getForm();
    wizardForm.getPagina().getMciWizardControle();
  }

  private void exibeMensagemWarning(String mensagem) {
    MciWizardForm form = MciWizardHelper.getInstance().getForm();
    JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
  }
   /**
    * Returns true silently when a choice exists. Otherwise it shows a modal warning owned by the
    * wizard form and returns false.
    */
   public  boolean validaTela() {
    if (isTipoSelecionado()){
        return true;
      }
    exibeMensagemWarning(UC003_01);
    return false;
}

}
