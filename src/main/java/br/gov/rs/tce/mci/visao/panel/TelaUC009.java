/*
 * Shows a fixed-size Swing wizard page with three yes/no questions. Each question is a ButtonGroup
 * of a Sim button, a Não button and an invisible third button that stands for no answer.
 * setBindingContext binds the panel to its ADF model once and only then builds the widgets through
 * jbInit, so it must run before preparaTela. preparaTela selects each question's button from the
 * answer stored in the ServicoMCI data provider. The item listeners then lock the dependent
 * questions: a Não on question 1 locks questions 2 and 3, and a Não on question 2 locks question
 * 3. The wizard reads the choices back through the isPergunta methods, and finalizaTela hides the
 * observations button that preparaTela showed.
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

public class TelaUC009 extends JPanel implements JUPanel, MciModelo {
    /**
     * setBindingContext replaces this with the instance returned by setup, and a null getPanel()
     * on it is how that method tells the panel has not been bound yet.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC009UIModel");
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JLabel jlTitulo = new JLabel();
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JRadioButton jrbPergunta3Nao = new JRadioButton();
    private JRadioButton jrbPergunta3Sim = new JRadioButton();
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    private ButtonGroup rgPergunta3 = new ButtonGroup();
    /**
     * Hidden buttons, one per group, that hold the unanswered state: a grouped button cannot be
     * cleared with setSelected(false), so selecting one of these is what deselects the visible Sim
     * and Não of its question.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private JRadioButton jrbPergunta3None = new JRadioButton();
    
    public TelaUC009() {
    }

    public void jbInit() throws Exception {
        // Absolute positioning: every component below gets explicit bounds, and the panel is
        // pinned to 620x320 as its size, preferred, maximum and minimum.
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
        // Only the question 1 and question 2 buttons get listeners; the question 3 answer changes
        // nothing else on the page.
        jrbPergunta1Sim.addItemListener(new java.awt.event.ItemListener() {
                                            public void itemStateChanged(ItemEvent e) {
                                                jrbPergunta1Sim_itemStateChanged(e);
                                            }
                                        });
        jrbPergunta1Nao.setBounds(new Rectangle(565, 80, 30, 25));
        jrbPergunta1Nao.addItemListener(new java.awt.event.ItemListener() {
                                            public void itemStateChanged(ItemEvent e) {
                                                jrbPergunta1Nao_itemStateChanged(e);
                                            }
                                        });
        jrbPergunta2Nao.setBounds(new Rectangle(565, 165, 30, 25));
        jrbPergunta2Nao.addItemListener(new java.awt.event.ItemListener() {
                                            public void itemStateChanged(ItemEvent e) {
                                                jrbPergunta2Nao_itemStateChanged(e);
                                            }
                                        });
        jrbPergunta2Sim.setBounds(new Rectangle(495, 165, 40, 25));
        jrbPergunta2Sim.addItemListener(new java.awt.event.ItemListener() {
                                            public void itemStateChanged(ItemEvent e) {
                                                jrbPergunta2Sim_itemStateChanged(e);
                                            }
                                        });
        jlPergunta1.setText("<html>A LDO contém o Anexo de Riscos Fiscais?");
        jlPergunta1.setBounds(new Rectangle(20, 70, 450, 40));
        jlPergunta2.setText("<html>Foram avaliados os passivos contingentes e outros riscos capazes de afetar as contas públicas?");
        jlPergunta2.setBounds(new Rectangle(20, 160, 450, 40));
        jrbPergunta3Nao.setBounds(new Rectangle(565, 220, 30, 25));
        jrbPergunta3Sim.setBounds(new Rectangle(495, 220, 40, 25));
        jrbPergunta1None.setBounds(new Rectangle(470, 80, 25, 25));
        jrbPergunta2None.setBounds(new Rectangle(470, 165, 25, 25));
        jrbPergunta3None.setBounds(new Rectangle(470, 220, 25, 25));
        // The None buttons are positioned but never shown; they are only ever selected to reset a
        // group.
        jrbPergunta1None.setVisible(false);
        jrbPergunta2None.setVisible(false);
        jrbPergunta3None.setVisible(false);
        jlPergunta3.setText("<html>Foram informadas as providências a serem tomadas, caso os riscos se concretizem?");
        jlPergunta3.setBounds(new Rectangle(20, 210, 450, 40));
        // Heading placed at y 115, between question 1 at y 70 and question 2 at y 160, so it sits
        // over the two questions that question 1 controls.
        jlTitulo.setText("<html>No Anexo de Riscos Fiscais:");
        jlTitulo.setBounds(new Rectangle(20, 115, 450, 40));
        // Adding the hidden None button to each group lets one setSelected(true) on it clear
        // whichever visible answer was chosen.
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
     * Launcher that applies the system look and feel and opens a JUTestFrame on DataBindings.cpx.
     * The returned binding context goes to setBindingContext, which is what builds the widgets.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }

        TelaUC009 panel = new TelaUC009();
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

    /**
     * The getPanel() null check limits this to the first call; later calls leave the panel
     * untouched. refreshControl runs before jbInit and again after it, once the widgets exist. Any
     * exception from jbInit goes to reportException instead of propagating to the caller.
     */
    public void setBindingContext(BindingContext bindCtx) {
        if (panelBinding.getPanel() == null) {
            panelBinding = (JUPanelBinding) panelBinding.setup(bindCtx, this);

            //register the global variables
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
     * Selecting a button here fires its item listeners, so the question 1 and 2 handlers run
     * during loading. The questions must load in order 1, 2, 3. The question 2 handlers reset
     * question 3 to None, and loading question 3 last keeps its stored answer. Example: stored S,
     * S, N leaves question 3 on Não.
     */
    public void preparaTela(){
        MciWizardControle control = ((MciWizardHelper)MciWizardHelper.getInstance()).getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext()); 
        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
        
        // The comparison ignores case: s selects Sim, n selects Não, and any other value selects
        // the hidden None, leaving the question unanswered. The service is asked a second time
        // when the first value is not S.
        if((ser.getRespPergunta("UC009_t1p01",true,false)).equalsIgnoreCase("S")){
            jrbPergunta1Sim.setSelected(true);
        }else{
            if((ser.getRespPergunta("UC009_t1p01",true,false)).equalsIgnoreCase("N")){
                jrbPergunta1Nao.setSelected(true);
            }else{
                jrbPergunta1None.setSelected(true);
            }
        }        
        
        if((ser.getRespPergunta("UC009_t1p02",true,false)).equalsIgnoreCase("S")){
            jrbPergunta2Sim.setSelected(true);
        }else{
            if((ser.getRespPergunta("UC009_t1p02",true,false)).equalsIgnoreCase("N")){
                jrbPergunta2Nao.setSelected(true);
            }else{
                jrbPergunta2None.setSelected(true);
            }
        } 
        
        if((ser.getRespPergunta("UC009_t1p03",true,false)).equalsIgnoreCase("S")){
            jrbPergunta3Sim.setSelected(true);
        }else{
            if((ser.getRespPergunta("UC009_t1p03",true,false)).equalsIgnoreCase("N")){
                jrbPergunta3Nao.setSelected(true);
            }else{
                jrbPergunta3None.setSelected(true);
            }
        } 
        // Passes the service, the remessa taken from the binding context and this screen's code
        // UC009 to Observacoes.
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC009");       
    }
    
    /**
     * Modal warning titled Atenção, parented on the wizard form held by the MciWizardHelper
     * instance.
     */
    public void exibeMensagemWarning(String mensagem){
        MciWizardForm form = ((MciWizardHelper)MciWizardHelper.getInstance()).getForm();
        JOptionPane.showMessageDialog(form,mensagem,"Atenção",JOptionPane.WARNING_MESSAGE);
    }
    
    /**
     * Reverses the first step of preparaTela by hiding the observations button again.
     */
    public final void finalizaTela(){
        MciWizardControle control = ((MciWizardHelper)MciWizardHelper.getInstance()).getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);    
    }
    
    /**
     * Returns true for every combination, unanswered and locked questions included.
     */
    public boolean validaTela(){
        return true;
    }
    
    /**
     * Each getter reports only its own button. While a question's hidden None is selected, both
     * its Sim and its Não getter return false; that is how an unanswered or locked question reads.
     */
    public boolean isPergunta1Sim(){       
        if(jrbPergunta1Sim.isSelected()) return true;
        else return false;
    }
    
    public boolean isPergunta1Nao(){       
        if(jrbPergunta1Nao.isSelected()) return true;
        else return false;
    }
    
    public boolean isPergunta2Sim(){
        if(jrbPergunta2Sim.isSelected()) return true;
        else return false;
    }
    
    public boolean isPergunta2Nao(){       
        if(jrbPergunta2Nao.isSelected()) return true;
        else return false;
    }
    
    public boolean isPergunta3Sim(){  
        if(jrbPergunta3Sim.isSelected()) return true;
        else return false;
    }
    
    public boolean isPergunta3Nao(){       
        if(jrbPergunta3Nao.isSelected()) return true;
        else return false;
    }

    /**
     * Called on both selection and deselection of Não, hence the isSelected check. A Não on
     * question 1 greys out questions 2 and 3 and resets both to None, so no earlier answer to them
     * remains for the isPergunta getters to report.
     */
    private void jrbPergunta1Nao_itemStateChanged(ItemEvent e) {
        if (jrbPergunta1Nao.isSelected()){  
            jlPergunta2.setEnabled(false);
            jrbPergunta2Sim.setEnabled(false);
            jrbPergunta2Nao.setEnabled(false);
            jrbPergunta2None.setSelected(true);
            jlPergunta3.setEnabled(false);
            jrbPergunta3Sim.setEnabled(false);
            jrbPergunta3Nao.setEnabled(false);    
            jrbPergunta3None.setSelected(true);
        }
    }

    /**
     * Re-enables questions 2 and 3 without touching their selection, so after a Não they stay on
     * None until answered again.
     */
    private void jrbPergunta1Sim_itemStateChanged(ItemEvent e) {
        if (jrbPergunta1Sim.isSelected()){
            jlPergunta2.setEnabled(true);
            jrbPergunta2Sim.setEnabled(true);
            jrbPergunta2Nao.setEnabled(true);
            jlPergunta3.setEnabled(true);
            jrbPergunta3Sim.setEnabled(true);
            jrbPergunta3Nao.setEnabled(true);
        }
    }  

    /**
     * Sim on question 2 unlocks question 3 and clears it to None; during preparaTela the question
     * 3 load that follows puts the stored answer back.
     */
    private void jrbPergunta2Sim_itemStateChanged(ItemEvent e) {
        if (jrbPergunta2Sim.isSelected()){  
            jlPergunta3.setEnabled(true);
            jrbPergunta3Sim.setEnabled(true);
            jrbPergunta3Nao.setEnabled(true);  
            jrbPergunta3None.setSelected(true);
        }
    }

    /**
     * Não on question 2 locks question 3 and clears it to None; these two handlers touch only
     * question 3, never question 1.
     */
    private void jrbPergunta2Nao_itemStateChanged(ItemEvent e) {
        if (jrbPergunta2Nao.isSelected()){  
            jlPergunta3.setEnabled(false);
            jrbPergunta3Sim.setEnabled(false);
            jrbPergunta3Nao.setEnabled(false);  
            jrbPergunta3None.setSelected(true);
        }    
    }
}
