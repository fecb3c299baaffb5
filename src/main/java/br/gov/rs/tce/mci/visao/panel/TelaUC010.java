/*
 * Shows a fixed-size Swing wizard page with two yes/no questions. Each question is a ButtonGroup
 * of Sim, Não and an invisible button that stands for no answer. setBindingContext binds the panel
 * to its ADF model once and builds the widgets through jbInit, so it must run before preparaTela.
 * preparaTela selects the buttons from the answers stored in the ServicoMCI data provider, then
 * sets whether question 2 is enabled from the question 1 answer. The question 1 listeners keep
 * that rule while the user edits: a Não on question 1 locks question 2 and clears it to None. The
 * isPergunta methods give the wizard the current choices, and finalizaTela hides the observations
 * button again.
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

public class TelaUC010 extends JPanel implements JUPanel, MciModelo {
    /**
     * setBindingContext swaps this for the instance that setup returns; until then getPanel() on
     * it is null.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC010UIModel");
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    /**
     * Hidden no-answer buttons; selecting one clears the visible Sim and Não of its group, which
     * setSelected(false) on a grouped button cannot do.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    
    public TelaUC010() {
    }

    public void jbInit() throws Exception {
        // Null layout: each widget gets explicit bounds, and the panel is pinned to 620x320.
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        // Labels are 450 wide and 65 tall so the long HTML texts wrap onto several lines.
        jlPergunta1.setText("<html>O Poder Executivo estabeleceu a programação financeira e o cronograma de execução mensal de desembolso?");
        jlPergunta1.setBounds(new Rectangle(20, 40, 450, 65));
        jlPergunta2.setText("<html>A programação financeira e o cronograma de execução mensal de desembolso foram estabelecidos pelo Poder Executivo em até trinta dias após a publicação dos orçamentos?");
        jlPergunta2.setBounds(new Rectangle(20, 115, 450, 65));
        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(495, 15, 34, 14));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 15, 34, 14));
        jrbPergunta1Sim.setBounds(new Rectangle(495, 65, 40, 25));
        // Only question 1 has listeners; the question 2 answer affects nothing else on this page.
        jrbPergunta1Sim.addItemListener(new java.awt.event.ItemListener() {
                                            public void itemStateChanged(ItemEvent e) {
                                                jrbPergunta1Sim_itemStateChanged(e);
                                            }
                                        });
        jrbPergunta1Nao.setBounds(new Rectangle(565, 65, 30, 25));
        jrbPergunta1Nao.addItemListener(new java.awt.event.ItemListener() {
                                            public void itemStateChanged(ItemEvent e) {
                                                jrbPergunta1Nao_itemStateChanged(e);
                                            }
                                        });
        jrbPergunta1None.setBounds(new Rectangle(475, 45, 25, 25));
        // The None buttons are never shown, only selected to reset a group.
        jrbPergunta1None.setVisible(false);
        jrbPergunta2Nao.setBounds(new Rectangle(565, 135, 30, 25));
        jrbPergunta2Sim.setBounds(new Rectangle(495, 135, 40, 25));
        jrbPergunta2None.setVisible(false);
        rgPergunta1.add(jrbPergunta1Sim);
        rgPergunta1.add(jrbPergunta1Nao);
        rgPergunta1.add(jrbPergunta1None);         
        rgPergunta2.add(jrbPergunta2Sim);
        rgPergunta2.add(jrbPergunta2Nao);
        rgPergunta2.add(jrbPergunta2None);  
        this.add(jrbPergunta2Sim, null);
        this.add(jrbPergunta2Nao, null);
        this.add(jrbPergunta2None, null);
        this.add(jlPergunta2, null);
        this.add(jrbPergunta1None, null);
        this.add(jrbPergunta1Nao, null);
        this.add(jrbPergunta1Sim, null);
        this.add(jlNao, null);
        this.add(jlSim, null);
        this.add(jlPergunta1, null);
    }

    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }

        TelaUC010 panel = new TelaUC010();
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
     * Runs its body only while getPanel() is null, so repeated calls do nothing. jbInit builds the
     * widgets between two refreshControl calls, and a failure in it is handed to reportException.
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
     * Shows the observations button, loads both answers, then sets question 2's state from
     * question 1 directly. The question 1 listeners fire while loading, but question 2 is loaded
     * after them, so only the final step can guarantee the lock.
     */
    public void preparaTela(){
        MciWizardControle control = ((MciWizardHelper)MciWizardHelper.getInstance()).getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext()); 
        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
         
        // Case is ignored: s selects Sim, n selects Não, and any other value selects the hidden
        // None. The service is asked again when the first value is not S.
        if((ser.getRespPergunta("UC010_t1p01",true,false)).equalsIgnoreCase("S")){
            jrbPergunta1Sim.setSelected(true);
        }else{
            if((ser.getRespPergunta("UC010_t1p01",true,false)).equalsIgnoreCase("N")){
                jrbPergunta1Nao.setSelected(true);
            }else{
                jrbPergunta1None.setSelected(true);
            }
        }        
        
        if((ser.getRespPergunta("UC010_t1p02",true,false)).equalsIgnoreCase("S")){
            jrbPergunta2Sim.setSelected(true);
        }else{
            if((ser.getRespPergunta("UC010_t1p02",true,false)).equalsIgnoreCase("N")){
                jrbPergunta2Nao.setSelected(true);
            }else{
                jrbPergunta2None.setSelected(true);
            }
        }
        
        // Passes the service, the remessa and this screen's code UC010 to Observacoes.
        Observacoes obs = new Observacoes();          
        obs.buscaObservacoes(ser, remessa, "UC010");
        
        // Example: stored N for question 1 and S for question 2. Loading question 2 re-selects Sim
        // after the Não listener had cleared it, and this branch resets question 2 to None and
        // disables it.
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
     * Modal warning titled Atenção, parented on the wizard form from MciWizardHelper.
     */
    public void exibeMensagemWarning(String mensagem){
        MciWizardForm form = ((MciWizardHelper)MciWizardHelper.getInstance()).getForm();
        JOptionPane.showMessageDialog(form,mensagem,"Atenção",JOptionPane.WARNING_MESSAGE);
    }
    
    /**
     * Hides the observations button that preparaTela showed.
     */
    public final void finalizaTela(){
        MciWizardControle control = ((MciWizardHelper)MciWizardHelper.getInstance()).getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);    
    }
    
    /**
     * Returns true whatever is selected, unanswered questions included.
     */
    public boolean validaTela(){
        return true;
    }
    
    /**
     * A question's Sim and Não getters are both false while its hidden None is selected, as after
     * a Não on question 1.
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
    
    /**
     * Runs on every item event of the Não button, selection or deselection. The group deselects
     * the old button before selecting the new one, so a switch from Não to Sim ends with the Sim
     * handler's enabling.
     */
    private void jrbPergunta1Nao_itemStateChanged(ItemEvent e) {
        jlPergunta2.setEnabled(false);
        jrbPergunta2Sim.setEnabled(false);
        jrbPergunta2Nao.setEnabled(false);
        jrbPergunta2None.setSelected(true); 
    }

    /**
     * Re-enables question 2 without changing its selection, so after a Não it stays on None until
     * answered again.
     */
    private void jrbPergunta1Sim_itemStateChanged(ItemEvent e) {
        jlPergunta2.setEnabled(true);
        jrbPergunta2Sim.setEnabled(true);
        jrbPergunta2Nao.setEnabled(true);
    }
}
