/*
 * A Swing wizard page asks two yes/no questions about revenue re-estimation and keeps its controls
 * in sync with an ADF panel binding. setBindingContext sets the binding up once and then builds
 * the fixed layout through jbInit. preparaTela loads the stored answers from the ServicoMCI data
 * provider into the radio buttons and shows the wizard's observations button; finalizaTela hides
 * that button again. While the first question is answered "Não", the second question is disabled
 * and its answer is cleared, both on load and through a listener on that button.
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

public class TelaUC033 extends JPanel implements JUPanel, MciModelo{
    /**
     * Replaced by the object returned from setup in setBindingContext, whose panel being non-null
     * marks the page as already initialized.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC033UIModel");
    private JLabel jlPergunta1       = new JLabel();
    private JLabel jlPergunta2       = new JLabel();
    private JLabel jlSim             = new JLabel();
    private JLabel jlNao             = new JLabel();
    private JRadioButton jrbPergunta1Sim   = new JRadioButton();
    private JRadioButton jrbPergunta1Nao   = new JRadioButton();
    private JRadioButton jrbPergunta2Sim    = new JRadioButton();
    private JRadioButton jrbPergunta2Nao    = new JRadioButton();
    private ButtonGroup rgPergunta1    = new ButtonGroup();
    private ButtonGroup rgPergunta2    = new ButtonGroup();
    /**
     * Each group holds a third, invisible button. Selecting it deselects the visible Sim/Não pair,
     * so it stands for "no answer" and is how the code clears a question.
     */
    private JRadioButton jrbPergunta1None    = new JRadioButton();
    private JRadioButton jrbPergunta2None    = new JRadioButton();

    public void jbInit() throws Exception {
        // The only listener is on the first question's "Não" button. It fires both when that
        // button is selected and when it is deselected, so moving to "Sim" also re-enables
        // question two.
        jrbPergunta1Nao.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
            jrbPergunta1Nao_itemStateChanged(e);
          }
        });
        // With a null layout every component is placed by its absolute bounds. All four size
        // properties are pinned to 620x320 so no container can resize the page.
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        jlPergunta1.setText("<html>Houve reestimativa de receita por parte do Poder Legislativo?");
        jlPergunta1.setBounds(new Rectangle(20, 65, 450, 45));
        jlPergunta2.setText("<html>A reestimativa de receita foi realizada com base em comprovado erro de omissão de ordem técnica ou legal?");
        jlPergunta2.setBounds(new Rectangle(20, 130, 415, 55));
        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(495, 35, 34, 14));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 35, 34, 14));
        jrbPergunta1Sim.setBounds(new Rectangle(495, 75, 40, 25));
        jrbPergunta1Nao.setBounds(new Rectangle(565, 75, 30, 25));
        jrbPergunta2Sim.setBounds(new Rectangle(495, 145, 40, 25));
        jrbPergunta2Nao.setBounds(new Rectangle(565, 145, 40, 25));
        // The hidden buttons sit just left of the "Sim" column in the same rows as their
        // questions, and are never shown.
        jrbPergunta1None.setBounds(new Rectangle(475, 75, 20, 25));
        jrbPergunta2None.setBounds(new Rectangle(475, 145, 20, 25));
        jrbPergunta1None.setVisible(false);
        jrbPergunta2None.setVisible(false);
        rgPergunta1.add(jrbPergunta1Sim);
        rgPergunta1.add(jrbPergunta1Nao);
        rgPergunta1.add(jrbPergunta1None);
        rgPergunta2.add(jrbPergunta2Sim);
        rgPergunta2.add(jrbPergunta2Nao);
        rgPergunta2.add(jrbPergunta2None);
        this.add(jrbPergunta2None, null);
        this.add(jrbPergunta1None, null);
        this.add(jrbPergunta2Nao, null);
        this.add(jrbPergunta2Sim, null);
        this.add(jrbPergunta1Nao, null);
        this.add(jrbPergunta1Sim, null);
        this.add(jlNao, null);
        this.add(jlSim, null);
        this.add(jlPergunta2, null);
        this.add(jlPergunta1, null);
    }

    /**
     * Standalone harness that opens the page in a test frame using DataBindings.cpx. A
     * look-and-feel failure is only printed, and the default look is kept.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC033 panel;
        panel = new TelaUC033();
        // startTestFrame returns the BindingContext, which setBindingContext then uses to build
        // the controls.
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
        // Only the first call does any work, because setup attaches this panel to the binding.
        // Exceptions from jbInit are passed to the binding's reportException rather than
        // propagated.
        if (panelBinding.getPanel() == null) {
            panelBinding = panelBinding.setup(bindCtx, (JUPanel)this);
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
    
    @Override
    public void preparaTela() {
       // The observations button is shown while this page is active, and finalizaTela hides it
       // again.
       MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
       control.exibeBotaoObservacoes(true);
        
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        BindingContext binding = this.panelBinding.getBindingContext();
        // The service is the data provider behind the "ServicoMCIDataControl" control, and it is
        // cast directly to ServicoMCI.
        DCDataControl dc  = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
        

        // A stored "S" or "N", compared ignoring case, selects Sim or Não. Any other value selects
        // the hidden button, so the question appears unanswered.
        if (ser.getRespPergunta("UC033_t1p01", true, false).equalsIgnoreCase("S"))
          jrbPergunta1Sim.setSelected(true);
        else if (ser.getRespPergunta("UC033_t1p01", true, false).equalsIgnoreCase("N"))
           jrbPergunta1Nao.setSelected(true);
        else
           jrbPergunta1None.setSelected(true);   
           
        if (ser.getRespPergunta("UC033_t1p02", true, false).equalsIgnoreCase("S"))
          jrbPergunta2Sim.setSelected(true);
        else if (ser.getRespPergunta("UC033_t1p02", true, false).equalsIgnoreCase("N"))
           jrbPergunta2Nao.setSelected(true);
        else 
           jrbPergunta2None.setSelected(true);  
        
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC033");
       
        // This repeats the listener's logic because setSelected fires no item event when the "Não"
        // state does not change. For example, with "N" stored for question one and "S" for
        // question two, question two is first set to Sim, then cleared and disabled here.
        if (jrbPergunta1Nao.isSelected()){
          jlPergunta2.setEnabled(false);
          jrbPergunta2Sim.setEnabled(false);
          jrbPergunta2Nao.setEnabled(false);
          jrbPergunta2None.setSelected(true);
        }else{
          jlPergunta2.setEnabled(true);
          jrbPergunta2Sim.setEnabled(true);
          jrbPergunta2Nao.setEnabled(true);
        }
    }
    
    /**
     * Shows a modal warning dialog titled "Atenção", parented to the wizard form.
     */
    public void exibeMensagemWarning(String mensagem){
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form,
        mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }
    
    @Override
       public final void finalizaTela() {
           MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
           control.exibeBotaoObservacoes(false);
       }

    @Override
    public boolean validaTela() {
        return true;
    }
    /**
     * These four queries read the current selection. When a group's hidden button is selected,
     * both its Sim and Não queries return false.
     */
    public boolean isPergunta1Sim(){
      
      if (jrbPergunta1Sim.isSelected())
        return true;
      else
        return false;
        
    }
    public boolean isPergunta1Nao(){
      
      if (jrbPergunta1Nao.isSelected())
        return true;
      else
        return false;
        
    }

    public boolean isPergunta2Sim(){
      
      if (jrbPergunta2Sim.isSelected())
        return true;
      else
        return false;
        
    }
    
    public boolean isPergunta2Nao(){
       
       if (jrbPergunta2Nao.isSelected())
         return true;
       else
         return false;
         
     }
    /**
     * Disabling question two also selects its hidden button, which discards any answer already
     * given. Re-enabling it does not restore that answer, so the user must choose again.
     */
    private void jrbPergunta1Nao_itemStateChanged(ItemEvent e) {
      if (isPergunta1Nao()){
        jlPergunta2.setEnabled(false);
        jrbPergunta2Sim.setEnabled(false);
        jrbPergunta2Nao.setEnabled(false);
        jrbPergunta2None.setSelected(true);
      }else{
        jlPergunta2.setEnabled(true);
        jrbPergunta2Sim.setEnabled(true);
        jrbPergunta2Nao.setEnabled(true);
      }
    }
}
