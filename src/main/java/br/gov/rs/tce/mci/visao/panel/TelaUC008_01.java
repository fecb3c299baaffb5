/*
 * Builds and runs a fixed 620x320 page with one question: whether the fiscal targets annex was
 * part of the LDO bill. It follows the same life cycle as TelaUC007. setBindingContext binds the
 * panel once and calls jbInit to place the controls. preparaTela turns the observations button on
 * and selects the stored answer, and finalizaTela turns the button off. isPergunta1Sim and
 * isPergunta1Nao expose the selection.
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

public class TelaUC008_01 extends JPanel implements JUPanel, MciModelo{
    /**
     * Stays unbound, so getPanel() returns null, until setBindingContext replaces it with the
     * object returned from setup. That is what limits setup to one run.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC008_01UIModel");
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    /**
     * Holds Sim, Nao and the hidden None button, so selecting None clears both visible answers.
     */
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private JRadioButton jrbPergunta1None = new JRadioButton();

    public TelaUC008_01() {
        super();
    }
    
    /**
     * Uses a null layout with absolute bounds, so any layout change means editing these
     * Rectangles. The <html> prefix lets the question wrap inside its label.
     */
    public void jbInit() throws Exception {
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        jlPergunta1.setText("<html>O anexo de metas fiscais integrou o projeto da LDO?");
        jlPergunta1.setBounds(new Rectangle(20, 35, 450, 25));

        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(495, 15, 34, 14));

        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 15, 34, 14));

        jrbPergunta1Sim.setBounds(new Rectangle(495, 35, 40, 25));

        jrbPergunta1Nao.setBounds(new Rectangle(565, 35, 30, 25));

        jrbPergunta1None.setBounds(new Rectangle(470, 35, 20, 25));

        // hidden option, selected when the question has no answer yet
        jrbPergunta1None.setVisible(false);

        rgPergunta1.add(jrbPergunta1Sim);
        rgPergunta1.add(jrbPergunta1Nao);
        rgPergunta1.add(jrbPergunta1None);
        
        this.add(jrbPergunta1None, null);
        this.add(jrbPergunta1Nao, null);
        this.add(jrbPergunta1Sim, null);
        this.add(jlNao, null);
        this.add(jlSim, null);
        this.add(jlPergunta1, null);
    }

    
    /**
     * Standalone harness over DataBindings.cpx. A look and feel failure is printed and ignored,
     * and setBindingContext then builds the controls.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC008_01 panel = new TelaUC008_01();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel,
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
    
    /**
     * Runs only while the binding has no panel. The steps are setup, navigation bar registration,
     * refresh, jbInit, then a second refresh. An exception from jbInit goes to reportException.
     */
    public void setBindingContext(BindingContext bindCtx) {
        if (panelBinding.getPanel() == null) {
            panelBinding = (JUPanelBinding)panelBinding.setup(bindCtx, this);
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
     * Gets the ServicoMCI provider from ServicoMCIDataControl and matches the UC008_t1p01 answer
     * ignoring case. S selects Sim, N selects Nao, and anything else selects the hidden None. It
     * then loads the remessa's observations under code UC008.
     */
    public void preparaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
        
        if (ser.getRespPergunta("UC008_t1p01", true, false).equalsIgnoreCase("S")){
            jrbPergunta1Sim.setSelected(true);
        }else if (ser.getRespPergunta("UC008_t1p01", true, false).equalsIgnoreCase("N")){
            jrbPergunta1Nao.setSelected(true);
        }else{
            jrbPergunta1None.setSelected(true);
        }
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC008");
        
    }

    /**
     * Shows a modal warning titled Atenção over the wizard form.
     */
    public void exibeMensagemWarning(String mensagem){
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção",JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Turns off the observations button that preparaTela turned on.
     */
    public final void finalizaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }
    
    /**
     * Accepts the page without checking that the question was answered.
     */
    public boolean validaTela() {
        return true;
    }
    
    /**
     * Both methods return false when the hidden None is selected, which means the question has no
     * answer.
     */
    public boolean isPergunta1Sim(){
        if (jrbPergunta1Sim.isSelected()){
            return true;
        }else{
            return false;
        }
    }

    public boolean isPergunta1Nao(){
        if (jrbPergunta1Nao.isSelected()){
            return true;
        }else{
            return false;
        }
    }
}
