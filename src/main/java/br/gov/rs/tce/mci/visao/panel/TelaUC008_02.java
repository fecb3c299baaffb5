/*
 * Shows a wizard page with three yes/no questions about a fiscal targets annex, built as a Swing
 * panel tied to an ADF panel binding. setBindingContext must run first: it sets up the binding
 * once, then jbInit lays out labels and radio buttons. preparaTela then reads the binding context
 * to fill two question texts with the exercise year from the Remessa data control and to preselect
 * each radio group from the answer that ServicoMCI returns. The isPergunta accessors report the
 * current selections, and finalizaTela hides the observations button when leaving.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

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

public class TelaUC008_02 extends JPanel implements JUPanel, MciModelo  {
    /**
     * Created here with the model name only; setBindingContext replaces it with the result of
     * setup, and its getPanel() being null marks the panel as not yet set up.
     */
    private JUPanelBinding panelBinding  =
        new JUPanelBinding("TelaUC008_02UIModel");
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlTitulo1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JRadioButton jrbPergunta3Sim = new JRadioButton();
    private JRadioButton jrbPergunta3Nao = new JRadioButton();

  private ButtonGroup rgPergunta1 = new ButtonGroup();
  private ButtonGroup rgPergunta2 = new ButtonGroup();
  private ButtonGroup rgPergunta3 = new ButtonGroup();
    /**
     * Hidden third member of each group. Swing's ButtonGroup will not let setSelected(false) leave
     * a group empty, so selecting this invisible button is how preparaTela shows a question with
     * no visible answer.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private JRadioButton jrbPergunta3None = new JRadioButton();

  public void jbInit() throws Exception {
        // Absolute positioning: every component gets explicit bounds, and size, preferred, minimum
        // and maximum are all pinned to 620x320 so those coordinates always fit.
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        jlSim.setText("Sim");
        // Column layout: "Sim" buttons sit at x=495 and "Não" buttons at x=565 under these
        // headers. The hidden "None" buttons are placed at x=475.
        jlSim.setBounds(new Rectangle(495, 25, 34, 14));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 25, 34, 14));
        jrbPergunta1Sim.setBounds(new Rectangle(495, 70, 40, 25));
        jrbPergunta1Nao.setBounds(new Rectangle(565, 70, 30, 25));
        jrbPergunta2Nao.setBounds(new Rectangle(565, 175, 30, 25));
        jrbPergunta2Sim.setBounds(new Rectangle(495, 175, 40, 25));
        // Questions 1 and 3 start empty because their text embeds the exercise year, which
        // preparaTela fills in. The "<html>" prefix makes each JLabel wrap inside its 450-pixel
        // width.
        jlPergunta1.setText("");
        jlPergunta1.setBounds(new Rectangle(20, 55, 450, 40));

        jlTitulo1.setText("<html>Verificou-se, ainda, que o anexo de Metas Fiscais:");
        jlTitulo1.setBounds(new Rectangle(20, 110, 450, 40));
          jrbPergunta3Nao.setBounds(new Rectangle(565, 230, 30, 25));
        jrbPergunta1None.setBounds(new Rectangle(475, 70, 20, 25));
        jrbPergunta2None.setBounds(new Rectangle(475, 175, 20, 25));
        jrbPergunta3None.setBounds(new Rectangle(475, 230, 20, 25));
        jrbPergunta1None.setVisible(false);
        jrbPergunta2None.setVisible(false);
        jrbPergunta3None.setVisible(false);
        jrbPergunta3Sim.setBounds(new Rectangle(495, 230, 40, 25));
        jlPergunta2.setText("<html>Contemplou a avaliação e cumprimento das metas relativas ao ano anterior?");
        jlPergunta2.setBounds(new Rectangle(20, 165, 450, 40));
        jlPergunta3.setText("");
        jlPergunta3.setBounds(new Rectangle(20, 215, 450, 40));

        
        // Each group holds Sim, Não and the hidden None button, so at most one of the three is
        // selected per question.
        rgPergunta1.add(jrbPergunta1Sim);
        rgPergunta1.add(jrbPergunta1Nao);
        rgPergunta1.add(jrbPergunta1None);
        
        rgPergunta2.add(jrbPergunta2Sim);
        rgPergunta2.add(jrbPergunta2Nao);
        rgPergunta2.add(jrbPergunta2None);
        
        rgPergunta3.add(jrbPergunta3Sim);
        rgPergunta3.add(jrbPergunta3Nao);
        rgPergunta3.add(jrbPergunta3None);
        
        this.add(jrbPergunta3None, null);
        this.add(jrbPergunta2None, null);
        this.add(jrbPergunta1None, null);
        this.add(jlPergunta3, null);
        this.add(jlPergunta2, null);
        this.add(jrbPergunta3Sim, null);
        this.add(jrbPergunta3Nao, null);
        this.add(jlTitulo1, null);
        this.add(jrbPergunta2Sim, null);
        this.add(jrbPergunta2Nao, null);
        this.add(jrbPergunta1Nao, null);
        this.add(jrbPergunta1Sim, null);
        this.add(jlNao, null);
        this.add(jlSim, null);
      this.add(jlPergunta1, null);
    }
  
  /**
   * Stand-alone test harness. If setting the look and feel fails, the stack trace is printed and
   * the default look is used.
   */
  public static void main(String[] args) {

    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch(Exception exemp) {
      exemp.printStackTrace();
    }
    TelaUC008_02 panel = new TelaUC008_02();
    // startTestFrame returns the BindingContext. Passing it to setBindingContext triggers binding
    // setup and jbInit, so the components exist before revalidate.
    panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel,
                                                       panel.
                                                       getPanelBinding(), new
                                   Dimension(400, 300)));
    panel.revalidate();
  } 

  public JUPanelBinding getPanelBinding() {
     return panelBinding;
  }

  /*
   * Unregister methods that should be hooked up to lifecycle events of the
   * enclosing container. For example, when unloading this panel, unregister
   * the binding container for navigation bar support.
   */
  private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
         JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
  }

  /*
   * Register methods that should be hooked up as to lifecycle events of the
   * enclosing container. For example, if you need to refresh a DC iterator
   * binding right after coming to this panel in a ADFc application,
   * you can do so from here.
   */
  private void registerProjectGlobalVariables(BindingContext bindCtx) {
         JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
  }

  public void setBindingContext(BindingContext bindCtx) {
      // Only the first call does any work. Later calls are ignored, which keeps jbInit from adding
      // the components a second time.
      if (panelBinding.getPanel() == null) {
          panelBinding = panelBinding.setup(bindCtx, this);
          registerProjectGlobalVariables(bindCtx);
          panelBinding.refreshControl();

          // jbInit runs after setup and is followed by a second refreshControl so the binding sees
          // the newly added components. A failure is reported through the binding instead of being
          // thrown to the caller.
          try {
              jbInit();
              panelBinding.refreshControl();
          } catch (Exception ex) {
              panelBinding.reportException(ex);
          }
      }
  }

    public void preparaTela() {
        // Entering this page hides the observations button. finalizaTela does the same on leaving,
        // so the button stays hidden on both transitions.
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
        
        DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());        
        BindingContext binding = this.panelBinding.getBindingContext();
        // Looks up the data control by name and casts its data provider to ServicoMCI. Stored
        // answers are read through that object.
        DCDataControl dc = (DCDataControl)binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
        
        jlPergunta1.setText("<html>No anexo de metas fiscais constaram as metas anuais, em valores correntes e constantes, relativas a receitas, despesas, resultado nominal e primário e montante da dívida pública, para o exercício de "+retAno()+" e para os dois seguintes?");
        jlPergunta3.setText("<html>Contém o demonstrativo das metas anuais para o exercício de "+retAno()+" devidamente instruído com memória e metodologia de cálculo que justifiquem os resultados pretendidos?");
        
        // The stored code for key UC008_t2p01 is compared ignoring case: "S" or "s" selects Sim,
        // "N" or "n" selects Não, and any other value, such as an empty string, selects the hidden
        // None button. The same pattern repeats for keys t2p02 and t2p03.
        if(ser.getRespPergunta("UC008_t2p01",true,false).equalsIgnoreCase("S")){
            jrbPergunta1Sim.setSelected(true);  
        }else if(ser.getRespPergunta("UC008_t2p01",true,false).equalsIgnoreCase("N")){
            jrbPergunta1Nao.setSelected(true);
        }else{
            jrbPergunta1None.setSelected(true);
        }
        
        if(ser.getRespPergunta("UC008_t2p02",true,false).equalsIgnoreCase("S")){
            jrbPergunta2Sim.setSelected(true);  
        }else if(ser.getRespPergunta("UC008_t2p02",true,false).equalsIgnoreCase("N")){
            jrbPergunta2Nao.setSelected(true);
        }else{
            jrbPergunta2None.setSelected(true);
        }
        
        if(ser.getRespPergunta("UC008_t2p03",true,false).equalsIgnoreCase("S")){
            jrbPergunta3Sim.setSelected(true);  
        }else if(ser.getRespPergunta("UC008_t2p03",true,false).equalsIgnoreCase("N")){
            jrbPergunta3Nao.setSelected(true);
        }else{
            jrbPergunta3None.setSelected(true);
        }
              
        }
        
    /**
     * Shows a modal warning titled "Atenção", centred on the wizard form that MciWizardHelper
     * returns.
     */
    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }
    
    public final void finalizaTela() {
          MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
          control.exibeBotaoObservacoes(false);        
      }

    @Override
    public boolean validaTela() {
        return true;
    }
    
    /**
     * When the hidden None button is selected, both isPergunta1Sim and isPergunta1Nao return
     * false, which lets a caller tell an unanswered question from a "Não". The same holds for
     * questions 2 and 3.
     */
    public boolean isPergunta1Sim(){
        if(jrbPergunta1Sim.isSelected()){
            return true;
        }
        return false;
    }

    public boolean isPergunta1Nao(){
        if(jrbPergunta1Nao.isSelected()){
            return true;
        }
        return false;
    }

    public boolean isPergunta2Sim(){
        if(jrbPergunta2Sim.isSelected()){
            return true;
        }
        return false;
    }

    public boolean isPergunta2Nao(){
        if(jrbPergunta2Nao.isSelected()){
            return true;
        }
        return false;
    }
    
    public boolean isPergunta3Sim(){
        if(jrbPergunta3Sim.isSelected()){
            return true;
        }
        return false;
    }

    public boolean isPergunta3Nao(){
        if(jrbPergunta3Nao.isSelected()){
            return true;
        }
        return false;
    }
        
    /**
     * Reads the exercise year from the Remessa data control and turns it into text with no
     * formatting; for example, 2010 becomes "2010" in the texts of questions 1 and 3. It needs a
     * binding context, so it only works after setBindingContext.
     */
    public String retAno(){
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        return Integer.toString(remessa.getAnoExercicio());
    }    
}
