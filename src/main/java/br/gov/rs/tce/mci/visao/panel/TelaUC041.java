/*
 * Swing wizard page with two yes/no questions on a municipality's contribution to other government
 * entities' expenses; the second question appears only when the first is answered yes.
 * setBindingContext binds the panel once and builds the layout in jbInit. preparaTela then loads
 * the stored answers through the ServicoMCI data provider, restores the radio selections and shows
 * the observations button, and finalizaTela hides that button again. A listener on the first yes
 * button calls consisteComponentesTela to keep question 2 visible only while question 1 is yes,
 * and validaTela refuses the page until the required answers exist.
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

public class TelaUC041 extends JPanel implements JUPanel, MciModelo {
  /**
   * setBindingContext replaces this with the result of setup only while getPanel() is null, so the
   * binding is set up once.
   */
  private JUPanelBinding panelBinding =
    new JUPanelBinding("TelaUC041UIModel");
    private JLabel jlPergunta1 = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    /**
     * Hidden third option: it is in bgPergunta1 but never added to the panel, so selecting it
     * clears the visible Sim/Não choice and gives the question an unanswered state.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JLabel jlPergunta2 = new JLabel();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    /**
     * Same hidden unanswered option for question 2.
     */
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private ButtonGroup bgPergunta1 = new ButtonGroup();
    private ButtonGroup bgPergunta2 = new ButtonGroup();

  /**
   * Construction
   */
  public TelaUC041() {
  }

  /**
   * Initializes the screen components.
   */
  public void jbInit() throws Exception {
    // Absolute positioning: each component gets explicit bounds inside the fixed 620x320 area, so
    // moving one means editing its Rectangle.
    this.setLayout(null);
    this.setBounds(new Rectangle(10, 10, 620, 320));
    this.setMaximumSize(new Dimension(620, 320));
    this.setMinimumSize(new Dimension(620, 320));
    this.setPreferredSize(new Dimension(620, 320));
    // preparaTela overwrites this text with a version that names the exercise year.
    jlPergunta1.setText("<html>O município contribuiu para custeio de despesas de competência de outros entes da Federação no exercício em questão?");
    jlPergunta1.setBounds(new Rectangle(25, 20, 535, 40));
    jrbPergunta1Sim.setText("Sim");
    jrbPergunta1Sim.setBounds(new Rectangle(205, 60, 95, 25));
    // Only the yes button listens. An ItemListener fires on deselection as well, so switching to
    // Não or to the hidden option also deselects Sim and re-runs the visibility check.
    jrbPergunta1Sim.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jrbPergunta1Sim_itemStateChanged(e);
      }
    });
    jrbPergunta1Nao.setText("Não");
    jrbPergunta1Nao.setBounds(new Rectangle(330, 60, 95, 25));
    jlPergunta2.setText("<html>O procedimento foi efetuado de acordo com os incisos I e II do art. 62 da LRF?");
    jlPergunta2.setBounds(new Rectangle(25, 120, 565, 40));
    jrbPergunta2Sim.setText("Sim");
    jrbPergunta2Sim.setBounds(new Rectangle(205, 170, 95, 25));
    jrbPergunta2Nao.setText("Não");
    jrbPergunta2Nao.setBounds(new Rectangle(330, 170, 95, 25));
    bgPergunta1.add(jrbPergunta1Sim);
    bgPergunta1.add(jrbPergunta1Nao);
    bgPergunta1.add(jrbPergunta1None);
    bgPergunta2.add(jrbPergunta2Sim);
    bgPergunta2.add(jrbPergunta2Nao);
    bgPergunta2.add(jrbPergunta2None);
    this.add(jrbPergunta2Nao, null);
    this.add(jrbPergunta2Sim, null);
    this.add(jlPergunta2, null);
    this.add(jrbPergunta1Nao, null);
    this.add(jrbPergunta1Sim, null);
    this.add(jlPergunta1, null);
  }

  /**
   * Standalone build main.
   */
  public static void main(String[] args) {
      try {
        // A failure to apply the system look and feel is only printed, and the panel still opens
        // with the default one.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      } catch(Exception exemp) {
        exemp.printStackTrace();
      }
      TelaUC041 panel = new TelaUC041();
      // startTestFrame loads DataBindings.cpx and returns the binding context, which
      // setBindingContext uses to bind the panel and run jbInit.
      panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx",
                                                       "null",
                                                       panel,
                                                       panel.getPanelBinding(),
                                                       new Dimension(400, 300)));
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
    // After setup the binding has a panel, so later calls do nothing. jbInit runs only after the
    // binding and navigation bar registration, and any exception from it is reported through the
    // binding instead of propagating.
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

    /**
     * Shows a modal warning over the wizard form; validaTela uses it to say which question is
     * missing.
     */
    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm f = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(f, mensagem, "Atenção",JOptionPane.WARNING_MESSAGE );

    }

    //    **** Metodos que preparam os componentes da tela ******
    public static String COD_P1 = "UC041_t1p01";
    /**
     * Together with COD_P1 above, these are the keys passed to getRespPergunta to fetch the stored
     * answers.
     */
    public static String COD_P2 = "UC041_t1p02";

    /**
     * Must run after setBindingContext, because it reads the binding context. Both questions are
     * first reset to their hidden options. A stored answer of S or N, in any case, then selects
     * Sim or Não, and any other value leaves the question unanswered. Finally observations for
     * UC041 are loaded and question 2 visibility is recomputed from question 1.
     */
    public void preparaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        // ======== Recupera o service interface ============
        BindingContext binding = this.panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
        // ==============================================
        jrbPergunta1None.setSelected(true);
        jrbPergunta2None.setSelected(true);

        jlPergunta1.setText("<html>O município contribuiu para custeio de despesas de competência de outros entes da Federação no exercício de " + TelaUtil.retAno(panelBinding.getBindingContext()) + "?");

       if (ser.getRespPergunta(COD_P1, true , false).equalsIgnoreCase("S"))
            jrbPergunta1Sim.setSelected(true);
       else if (ser.getRespPergunta(COD_P1, true , false).equalsIgnoreCase("N"))
                   jrbPergunta1Nao.setSelected(true);
       if (ser.getRespPergunta(COD_P2, true , false).equalsIgnoreCase("S"))
            jrbPergunta2Sim.setSelected(true);
       else if (ser.getRespPergunta(COD_P2, true , false).equalsIgnoreCase("N"))
                   jrbPergunta2Nao.setSelected(true);
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC041");
       consisteComponentesTela();
 }

    /**
     * Counterpart of preparaTela: hides the observations button that it showed.
     */
    public void finalizaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }
    /**
     * Question 1 must be Sim or Não. Question 2 is required only when question 1 is Sim, so when
     * question 1 is Não any state of question 2 is accepted. Returns false after the first
     * warning.
     */
    public boolean validaTela() {
        if (! jrbPergunta1Sim.isSelected() && ! jrbPergunta1Nao.isSelected()  ) {
            exibeMensagemWarning("Pergunta 1 deve ser respondida");
            return false;
            }
        if (jrbPergunta1Sim.isSelected() && ! jrbPergunta2Sim.isSelected() && ! jrbPergunta2Nao.isSelected()  ) {
            exibeMensagemWarning("Pergunta 2 deve ser respondida");
            return false;
            }
         return true;
    }


    /**
     * These accessors report the current selection; all of them are false while the hidden options
     * are selected.
     */
    public boolean isPergunta1Sim() {
        if (jrbPergunta1Sim.isSelected())
            return true;
         return false;
   }

    public boolean isPergunta1Nao() {
        if (jrbPergunta1Nao.isSelected())
            return true;
         return false;
   }

    public boolean isPergunta2Sim() {
        if ( jrbPergunta2Sim.isSelected() )
            return true;
         return false;
   }

    public boolean isPergunta2Nao() {
        if (jrbPergunta2Nao.isSelected())
            return true;
         return false;
   }


    private void jrbPergunta1Sim_itemStateChanged(ItemEvent e) {
        consisteComponentesTela();
    }

    /**
     * Hides question 2's label and buttons unless question 1 is Sim. A selection already made in
     * question 2 stays in its group while hidden.
     */
    private void consisteComponentesTela() {
        if (isPergunta1Sim()) {
           this.jlPergunta2.setVisible(true);
           this.jrbPergunta2Sim.setVisible(true);
           this.jrbPergunta2Nao.setVisible(true);
        }
        else {
           this.jlPergunta2.setVisible(false);
           this.jrbPergunta2Sim.setVisible(false);
           this.jrbPergunta2Nao.setVisible(false);
        }

    }

}
