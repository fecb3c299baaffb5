/*
 * A Swing wizard page, bound through an ADF JUPanelBinding, that asks two yes/no questions, loads
 * their stored answers from the ServicoMCI data provider and makes the first question depend on
 * the second. setBindingContext has to run first: it sets up the binding and builds the layout
 * through jbInit. preparaTela then fills in the question text using the remittance period and
 * year, selects the saved answers and turns on the observations button, which finalizaTela turns
 * off again. Each question's group has a hidden third button; selecting it clears the visible
 * Sim/Não choice.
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

public class TelaUC014 extends JPanel implements JUPanel, MciModelo {
    /**
     * Created with only a name here; setBindingContext replaces it with the instance returned by
     * setup, so anything that uses the binding must run after that call.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC014UIModel");
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    /**
     * Never shown; preparaTela and the question 2 listeners select it to leave question 1 without
     * a visible answer.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();    
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();    
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta2 = new ButtonGroup();

    /**
     * Uses absolute positioning (null layout) at a fixed 620x320 size, so every control needs
     * explicit bounds. It is called from setBindingContext, and only the first time that method
     * runs.
     */
    public void jbInit() throws Exception {
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(495, 30, 34, 14));
        jlNao.setText("N\u00e3o");
        jlNao.setBounds(new Rectangle(565, 30, 34, 14));
        // Question 1's row sits lower than question 2's (y 125 against 70), so question 2 is shown
        // above it on screen.
        jrbPergunta1Sim.setBounds(new Rectangle(495, 125, 40, 25));
        jrbPergunta1Nao.setBounds(new Rectangle(565, 125, 30, 25));
        jrbPergunta1None.setBounds(new Rectangle(475, 75, 20, 25));
        jrbPergunta1None.setVisible(false);
        jrbPergunta2None.setVisible(false);
        jrbPergunta2Nao.setBounds(new Rectangle(565, 70, 30, 25));
        // Only question 2's buttons get listeners, because question 2's answer decides whether
        // question 1 can be edited.
        jrbPergunta2Nao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta2Nao_itemStateChanged(e);
            }
        });
        jrbPergunta2Sim.setBounds(new Rectangle(495, 70, 40, 25));
        jrbPergunta2Sim.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta2Sim_itemStateChanged(e);
            }
        });
        jlPergunta2.setBounds(new Rectangle(20, 60, 450, 40));
        jlPergunta2.setText("<html>Foram identificados valores registrados no grupo de contas que comp\u00f5e a D\u00edvida Consolidada ou Fundada?");
        jlPergunta1.setBounds(new Rectangle(20, 115, 450, 40));
        rgPergunta1.add(jrbPergunta1Sim);
        rgPergunta1.add(jrbPergunta1Nao);   
        rgPergunta1.add(jrbPergunta1None);
        rgPergunta2.add(jrbPergunta2Sim);
        rgPergunta2.add(jrbPergunta2Nao);
        rgPergunta2.add(jrbPergunta2None);
        this.add(jlPergunta2, null);
        this.add(jrbPergunta2Sim, null);
        this.add(jrbPergunta2Nao, null);
        this.add(jrbPergunta2None, null);
        this.add(jrbPergunta1None, null);        
        this.add(jrbPergunta1Nao, null);
        this.add(jrbPergunta1Sim, null);        
        this.add(jlNao, null);
        this.add(jlSim, null);
        this.add(jlPergunta1, null);
    }

    /**
     * Standalone launcher that opens the panel in a JUTestFrame and passes the returned binding
     * context to setBindingContext, which builds the controls.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC014 panel = new TelaUC014();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel, panel.getPanelBinding(),
                                                           new java.awt.Dimension(400, 300)));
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
     * Does the work only while the binding has no panel, so a second call changes nothing. The
     * control is refreshed both before and after jbInit, and a failure in jbInit is passed to
     * reportException instead of being thrown to the caller.
     */
    public void setBindingContext(BindingContext bindCtx) {
        if (this.panelBinding.getPanel() == null) {
            this.panelBinding = this.panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);
            this.panelBinding.refreshControl();
            try {
                jbInit();
                this.panelBinding.refreshControl();
            } catch (Exception ex) {
                this.panelBinding.reportException(ex);
            }
        }
    }
    
 
    @Override
    public void preparaTela() {
        // Enables the observations button for this page; finalizaTela disables it when the page is
        // left.
        MciWizardControle control = (MciWizardControle) MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        BindingContext binding = panelBinding.getBindingContext();
        // Looks up the data control by name and casts its provider to ServicoMCI, which reads the
        // stored answers below.
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
        // Text is built when the page is shown, not in jbInit, because it depends on the
        // remittance. For example, period 2 gives "no 2º Quadrimestre de" followed by the
        // remittance year.
        jlPergunta1.setText("<html>A D\u00edvida Consolidada L\u00edquida foi apurada no "+retPeriodo()+" de "+
                retAno()+" de acordo com o estabelecido na resolu\u00e7\u00e3o do Senado Federal n\u00ba 40/2001, inciso II do art. 3\u00ba e nas Resolu\u00e7\u00f5es e Instru\u00e7\u00f5es Normativas do TCE-RS?");
        
        // Answers compare case-insensitively with "S" and "N"; any other value selects the hidden
        // button, so the question shows no answer.
        if (ser.getRespPergunta("UC014_t1p01", true, false).equalsIgnoreCase("S")) {
            jrbPergunta1Sim.setSelected(true);
        }else if(ser.getRespPergunta("UC014_t1p01", true, false).equalsIgnoreCase("N")) {
            jrbPergunta1Nao.setSelected(true);
        }else{
            jrbPergunta1None.setSelected(true);
        }
                
        if (ser.getRespPergunta("UC014_t1p02", true, false).equalsIgnoreCase("S")) {
            jrbPergunta2Sim.setSelected(true);
        }else if(ser.getRespPergunta("UC014_t1p02", true, false).equalsIgnoreCase("N")) {
            jrbPergunta2Nao.setSelected(true);
        }else{
            jrbPergunta2None.setSelected(true);
        }
        
        // Sets the dependency directly from the loaded answer, so a saved Não on question 2
        // disables question 1 and clears its answer even if a saved answer for question 1 existed.
        if (jrbPergunta2Nao.isSelected()){
            jlPergunta1.setEnabled(false); 
            jrbPergunta1Sim.setEnabled(false);
            jrbPergunta1Nao.setEnabled(false);   
            jrbPergunta1None.setSelected(true);
        }else{
            jlPergunta1.setEnabled(true); 
            jrbPergunta1Sim.setEnabled(true);
            jrbPergunta1Nao.setEnabled(true);   
        }
        
        // Loads the observations recorded for this page's key together with the current
        // remittance.
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser,remessa,"UC014");
    }

    /**
     * Shows a modal warning owned by the wizard form; the title "Atenção" is fixed.
     */
    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = (MciWizardForm) MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
    }
    
    @Override
    public final void finalizaTela() {
        MciWizardControle control = (MciWizardControle) MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }

    @Override
    public boolean validaTela() {

        return true;
    }
    
    /**
     * True only while the visible Sim button is selected; the hidden button counts as unanswered,
     * so a false result here does not mean Não.
     */
    public boolean isPergunta1Sim(){
        if (this.jrbPergunta1Sim.isSelected()){
            return true;
        }
        return false;
    } 
    
    public boolean isPergunta1Nao(){
        if (this.jrbPergunta1Nao.isSelected()){
            return true;
        }
        return false;
    } 
    
    public boolean isPergunta2Sim(){
        if (this.jrbPergunta2Sim.isSelected()){
            return true;
        }
        return false;
    } 
        
    
    public boolean isPergunta2Nao(){
        if (this.jrbPergunta2Nao.isSelected()){
            return true;
        }
        return false;
    } 
    
    /**
     * Maps the remittance period code to its label: 1 to 3 are quadrimesters, 4 and 5 are
     * semesters. Any other code gives an empty string, which leaves a gap in question 1's
     * sentence.
     */
    public String retPeriodo(){
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        if (remessa.getPeriodoInformacoes() == 1){
            return "1\u00ba Quadrimestre";
        }else if (remessa.getPeriodoInformacoes() == 2){
            return "2\u00ba Quadrimestre";
        }else if (remessa.getPeriodoInformacoes() == 3){
            return "3\u00ba Quadrimestre";
        }else if (remessa.getPeriodoInformacoes() == 4){
            return "1\u00ba Semestre";
        }else if (remessa.getPeriodoInformacoes() == 5){
            return "2\u00ba Semestre";
        }else {
            return "";
        }
    }
    
    /**
     * Reads the exercise year from the same remittance data control and returns it as a decimal
     * string.
     */
    public String retAno(){
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        return Integer.toString(remessa.getAnoExercicio());
    }

    /**
     * Runs on any change of state of the Não button, because the event's state is not checked. It
     * disables question 1 and resets it to the hidden button.
     */
    private void jrbPergunta2Nao_itemStateChanged(ItemEvent e) {
        jlPergunta1.setEnabled(false);
        jrbPergunta1Sim.setEnabled(false);
        jrbPergunta1Nao.setEnabled(false);   
        jrbPergunta1None.setSelected(true);
    }         

    /**
     * Runs on any change of state of the Sim button and makes question 1 editable again. It leaves
     * question 1's current selection as it is.
     */
    private void jrbPergunta2Sim_itemStateChanged(ItemEvent e) {
        jlPergunta1.setEnabled(true); 
        jrbPergunta1Sim.setEnabled(true);
        jrbPergunta1Nao.setEnabled(true);
    }    
}
