/*
 * A Swing wizard page asks four Sim/Não questions and, when the first is answered Sim, a date,
 * with the answers read through an ADF binding context. setBindingContext sets up the panel
 * binding once and then runs jbInit, which lays out the components and wires the listeners.
 * preparaTela loads the stored answers from ServicoMCI into the radio buttons and date field, then
 * applies the rules between questions: Não on question 1 disables and clears questions 2 to 4,
 * question 4 is enabled only while question 3 is Sim, and the date shows only for question 1 Sim.
 * The item and action listeners apply the same rules as the user clicks. Callers read the answers
 * through the isPerguntaN accessors and getData.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.swing.MciDateField;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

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

public class TelaUC016 extends JPanel implements JUPanel,MciModelo {
    
    /**
     * Starts unbound. setBindingContext replaces it with the result of setup, and getPanel()
     * returning null is the check that setup has not yet run.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC016UIModel");
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JLabel jlPergunta4 = new JLabel();
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private JRadioButton jrbPergunta3Sim = new JRadioButton();
    private JRadioButton jrbPergunta3Nao = new JRadioButton();
    private JRadioButton jrbPergunta4Nao = new JRadioButton();
    private JRadioButton jrbPergunta4Sim = new JRadioButton();
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    private ButtonGroup rgPergunta3 = new ButtonGroup();
    private ButtonGroup rgPergunta4 = new ButtonGroup();
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private JRadioButton jrbPergunta3None = new JRadioButton();
    private JRadioButton jrbPergunta4None = new JRadioButton();
    /**
     * The date field for question 1. validaPreenchimentoDatas treats null, empty or the
     * placeholder text __/__/____ as unfilled, and preparaTela and the question 1 action listeners
     * hide or show the field and its label together.
     */
    private MciDateField jtfData = new MciDateField("dd/MM/yyyy", "Campo Data deve estar preenchido adequadamente.");
    private JLabel jlData = new JLabel();

    /**
     * Builds no components; they exist only after setBindingContext calls jbInit, so a panel that
     * never gets a binding context stays empty.
     */
    public TelaUC016() {
    }

    /**
     * Called once from setBindingContext. It registers item listeners on question 1 Não and
     * question 3 Sim and Não, and action listeners on question 1 Sim and Não; the other buttons
     * change no other state.
     */
    public void jbInit() throws Exception {
        jrbPergunta3Sim.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta3Sim_itemStateChanged(e);
            }
        });
    
        // With a null layout every component must get explicit bounds, and the four matching size
        // hints pin the panel at 620x320 whatever its container does.
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        jlPergunta1.setText("<html>O Poder Executivo encaminhou suas contas ao Poder Executivo da União?");
        jlPergunta1.setBounds(new Rectangle(20, 65, 430, 45));
        jlPergunta2.setText("<html>O envio ocorreu dentro do prazo fixado no inciso I do §1º do art. 51 da LRF?");
        jlPergunta2.setBounds(new Rectangle(20, 115, 415, 55));
        jlPergunta3.setText("<html>Enviou cópia ao Poder Executivo Estadual?");
        jlPergunta3.setBounds(new Rectangle(20, 175, 450, 45));
        jlPergunta4.setText("<html>O envio ao Poder Executivo Estadual ocorreu dentro do prazo fixado no inciso I do §1º do art. 51 da LRF?");
        jlPergunta4.setBounds(new Rectangle(20, 225, 450, 45));
        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(475, 35, 34, 14));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 35, 34, 14));
        jrbPergunta1Sim.setBounds(new Rectangle(475, 75, 40, 25));
        jrbPergunta1Sim.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jrbPergunta1Sim_actionPerformed(e);
            }
        });
        jrbPergunta1Nao.setBounds(new Rectangle(565, 75, 30, 25));
        jrbPergunta1Nao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jrbPergunta1Nao_actionPerformed(e);
            }
        });
        jrbPergunta1Nao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta1Nao_itemStateChanged(e);
            }
        });
        jrbPergunta2Sim.setBounds(new Rectangle(475, 130, 40, 25));
        jrbPergunta2Nao.setBounds(new Rectangle(565, 130, 40, 25));
        jrbPergunta3Sim.setBounds(new Rectangle(475, 185, 40, 25));
        jrbPergunta3Nao.setBounds(new Rectangle(565, 185, 40, 25));
        jrbPergunta3Nao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta3Nao_itemStateChanged(e);
            }
        });
        jrbPergunta4Nao.setBounds(new Rectangle(565, 235, 40, 25));
        jrbPergunta4Sim.setBounds(new Rectangle(475, 235, 40, 25));
        jrbPergunta1None.setBounds(new Rectangle(470, 75, 25, 25));
        jrbPergunta2None.setBounds(new Rectangle(470, 145, 25, 25));
        jrbPergunta3None.setBounds(new Rectangle(470, 215, 25, 25));
        // hidden buttons used to leave a question with no visible answer selected
        jrbPergunta1None.setVisible(false);
        jrbPergunta2None.setVisible(false);
        jrbPergunta3None.setVisible(false);
        jrbPergunta4None.setVisible(false);
        
        jtfData.setBounds(new Rectangle(505, 100, 90, 20));
        jlData.setText("Em:");
        jlData.setBounds(new Rectangle(475, 105, 25, 15));
        
        
        // Each group holds Sim, Não and an invisible third button; since a group keeps one button
        // selected, selecting the hidden one is how the code shows a question with neither visible
        // answer chosen.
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
        
        
        // jrbPergunta4None is not added to the panel, but it is still in rgPergunta4, so selecting
        // it still clears question 4's visible pair.
        this.add(jtfData, null);
        this.add(jlData, null);
        this.add(jrbPergunta4Sim, null);
        this.add(jrbPergunta4Nao, null);
        this.add(jlPergunta4, null);
        this.add(jrbPergunta3None, null);
        this.add(jrbPergunta2None, null);
        this.add(jrbPergunta1None, null);
        this.add(jrbPergunta3Nao, null);
        this.add(jrbPergunta3Sim, null);
        this.add(jrbPergunta2Nao, null);
        this.add(jrbPergunta2Sim, null);
        this.add(jrbPergunta1Nao, null);
        this.add(jrbPergunta1Sim, null);
        this.add(jlNao, null);
        this.add(jlSim, null);
        this.add(jlPergunta3, null);
        this.add(jlPergunta2, null);
        this.add(jlPergunta1, null);
        
    }


    /**
     * Stand-alone harness: a look-and-feel failure is only printed, and the context returned by
     * JUTestFrame is passed to setBindingContext, which builds the UI.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }

        TelaUC016 panel = new TelaUC016();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel, panel.getPanelBinding(), new Dimension(400, 300)));
        panel.revalidate();


    }

    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }

    /**
     * Counterpart of registerProjectGlobalVariables, removing the navigation bar registration from
     * the given context.
     */
    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }


    /**
     * Runs its body only while the binding has no panel, so repeated calls do nothing.
     * refreshControl runs before and after jbInit so the newly created controls are refreshed too.
     * An exception from jbInit is reported through the binding and not rethrown, which can leave
     * the panel partly built.
     */
    public void setBindingContext(BindingContext bindCtx) {
        if (panelBinding.getPanel() == null) {
            panelBinding = panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);
            panelBinding.refreshControl();
            try {
                this.jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                panelBinding.reportException(ex);
            }

        }
    }
    
    
    /**
     * Answers must be selected before the dependency blocks below run, because those blocks decide
     * enabling from the current selections.
     */
    public  void preparaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        
        BindingContext binding = panelBinding.getBindingContext();
        // The answers come from the data provider of the data control named ServicoMCIDataControl.
        // Keys UC016_t1p01 to p04 are read with flags true,false and the date key p05 with
        // false,true.
        DCDataControl dc = (DCDataControl)binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
            
        // Compared case-insensitively with S and N; any other text, empty included, selects the
        // hidden button. The answer is fetched a second time for the N test.
        if (ser.getRespPergunta("UC016_t1p01", true,false).equalsIgnoreCase("S")) {
            jrbPergunta1Sim.setSelected(true);
        } else if (ser.getRespPergunta("UC016_t1p01", true,false).equalsIgnoreCase("N")) {
            jrbPergunta1Nao.setSelected(true);
        } else {
            jrbPergunta1None.setSelected(true);
        }
        
        if (ser.getRespPergunta("UC016_t1p02", true,false).equalsIgnoreCase("S")) {
            jrbPergunta2Sim.setSelected(true);
        } else if (ser.getRespPergunta("UC016_t1p02", true,false).equalsIgnoreCase("N")) {
            jrbPergunta2Nao.setSelected(true);
        } else {
            jrbPergunta2None.setSelected(true);
        }
        
        if (ser.getRespPergunta("UC016_t1p03", true,false).equalsIgnoreCase("S")) {
            jrbPergunta3Sim.setSelected(true);
        } else if (ser.getRespPergunta("UC016_t1p03", true,false).equalsIgnoreCase("N")) {
            jrbPergunta3Nao.setSelected(true);
        } else {
            jrbPergunta3None.setSelected(true);
        }
        
        if (ser.getRespPergunta("UC016_t1p04", true,false).equalsIgnoreCase("S")) {
            jrbPergunta4Sim.setSelected(true);
        } else if (ser.getRespPergunta("UC016_t1p04", true,false).equalsIgnoreCase("N")) {
            jrbPergunta4Nao.setSelected(true);
        } else {
            jrbPergunta4None.setSelected(true);
        }
        
        // The stored date is loaded even when question 1 is not Sim; the field is only hidden
        // below, so its text stays there.
        jtfData.setText(ser.getRespPergunta("UC016_t1p05", false,true));
        
        // Loads observations for this remessa under the code UC016; the Observacoes object is not
        // kept after this call.
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC016");
        
        // A Não on question 1 overrides any loaded answers for questions 2 to 4 by selecting their
        // hidden buttons. Otherwise all three are enabled here, and the next block narrows
        // question 4.
        if (this.jrbPergunta1Nao.isSelected()) {
            this.jlPergunta2.setEnabled(false);
            this.jrbPergunta2Sim.setEnabled(false);
            this.jrbPergunta2Nao.setEnabled(false);
            
            this.jlPergunta3.setEnabled(false);
            this.jrbPergunta3Sim.setEnabled(false);
            this.jrbPergunta3Nao.setEnabled(false);
            
            this.jlPergunta4.setEnabled(false);
            this.jrbPergunta4Sim.setEnabled(false);
            this.jrbPergunta4Nao.setEnabled(false);
            
            this.jrbPergunta2None.setSelected(true);
            this.jrbPergunta3None.setSelected(true);
            this.jrbPergunta4None.setSelected(true);
        } else {
            this.jlPergunta2.setEnabled(true);
            this.jrbPergunta2Sim.setEnabled(true);
            this.jrbPergunta2Nao.setEnabled(true);
            
            this.jlPergunta3.setEnabled(true);
            this.jrbPergunta3Sim.setEnabled(true);
            this.jrbPergunta3Nao.setEnabled(true);
            
            this.jlPergunta4.setEnabled(true);
            this.jrbPergunta4Sim.setEnabled(true);
            this.jrbPergunta4Nao.setEnabled(true);
        }
        
        
        // Runs after the block above, so question 4 ends enabled only when question 3 is Sim. For
        // example, question 1 Sim and question 3 Não leave question 4 disabled and cleared;
        // question 1 Não has already cleared question 3, so this branch also clears question 4.
        if (this.jrbPergunta3Sim.isSelected()) {
            this.jlPergunta4.setEnabled(true);
            this.jrbPergunta4Sim.setEnabled(true);
            this.jrbPergunta4Nao.setEnabled(true);
        } else {
            this.jlPergunta4.setEnabled(false);
            this.jrbPergunta4Sim.setEnabled(false);
            this.jrbPergunta4Nao.setEnabled(false);
            this.jrbPergunta4None.setSelected(true);
        }
        
        // Não and an unanswered question 1 both hide the date and its label.
        if (this.jrbPergunta1Sim.isSelected()) {
            this.jlData.setVisible(true);
            this.jtfData.setVisible(true);
        } else {
            this.jlData.setVisible(false);
            this.jtfData.setVisible(false);
        }

        
    }
    
    /**
     * Modal warning parented on the wizard form so it centres over it, titled Atenção.
     */
    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }
    
    /**
     * Counterpart of preparaTela: hides the observations button that preparaTela showed.
     */
    public final void finalizaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }
 
    /**
     * Performs no check and always allows the page to proceed; date checks live in the separate
     * public methods isDate and validaPreenchimentoDatas.
     */
    public boolean validaTela() {
        return true;
    }
    
    /**
     * Non-lenient parsing makes out-of-range values fail instead of rolling over, so 31/02/2020
     * returns false rather than becoming a date in March. Any ParseException gives false.
     */
    public boolean isDate(String value) {
        Date date = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            dateFormat.setLenient(false);
            date = new Date(((java.util.Date)dateFormat.parseObject(value)).getTime());
            return true;
        }
        catch (ParseException e) {
        }
        return false;
    }

    /**
     * Checks only that the date is present, not that it parses. On a missing date the warning
     * dialog is shown before false is returned.
     */
    public boolean validaPreenchimentoDatas() {
        String data = jtfData.getText();
        
        if (data == null || data.equals("") || data.equals("__/__/____")) {
            exibeMensagemWarning("É obrigatório o preenchimento da Data");
            return false;
        } 
        return true;               
    }

    /**
     * Each isPerguntaN accessor reports only its visible button; Sim and Não both false means the
     * hidden button is selected, that is, unanswered or cleared by the dependency rules.
     */
    public boolean isPergunta1Sim() {
        if (this.jrbPergunta1Sim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }
    
    public boolean isPergunta1Nao() {
        if (this.jrbPergunta1Nao.isSelected()) {
            return true;
        } else {
            return false;
        }
    }
    
    public boolean isPergunta2Sim() {
        if (this.jrbPergunta2Sim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }
    
    public boolean isPergunta2Nao() {
        if (this.jrbPergunta2Nao.isSelected()) {
            return true;
        } else {
            return false;
        }
    }
    
    public boolean isPergunta3Sim() {
        if (this.jrbPergunta3Sim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }
    
    public boolean isPergunta3Nao() {
        if (this.jrbPergunta3Nao.isSelected()) {
            return true;
        } else {
            return false;
        }
    }
    
    public boolean isPergunta4Sim() {
        if (this.jrbPergunta4Sim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }
    
    
    public boolean isPergunta4Nao() {
        if (this.jrbPergunta4Nao.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the raw field text, which may be the mask placeholder or an unparsable date.
     */
    public String getData() {
        return jtfData.getText();
    }
    
    public void setData(String data) {
        this.jtfData.setText(data);
    }


    /**
     * Fires both when Não is selected and when it is deselected. On deselection, questions 2 and 3
     * are re-enabled, and question 4 only when question 3 is Sim.
     */
    private void jrbPergunta1Nao_itemStateChanged(ItemEvent e) {
        if (this.isPergunta1Nao()) {
            this.jlPergunta2.setEnabled(false);
            this.jrbPergunta2Sim.setEnabled(false);
            this.jrbPergunta2Nao.setEnabled(false);
            
            this.jlPergunta3.setEnabled(false);
            this.jrbPergunta3Sim.setEnabled(false);
            this.jrbPergunta3Nao.setEnabled(false);
            
            this.jlPergunta4.setEnabled(false);
            this.jrbPergunta4Sim.setEnabled(false);
            this.jrbPergunta4Nao.setEnabled(false);
            
            // Selecting the hidden buttons deselects question 3's Sim or Não and fires their item
            // listeners, but both act only on selection, so they change nothing here.
            this.jrbPergunta2None.setSelected(true);
            this.jrbPergunta3None.setSelected(true);
            this.jrbPergunta4None.setSelected(true);
            
        } else {
            this.jlPergunta2.setEnabled(true);
            this.jrbPergunta2Sim.setEnabled(true);
            this.jrbPergunta2Nao.setEnabled(true);
            
            this.jlPergunta3.setEnabled(true);
            this.jrbPergunta3Sim.setEnabled(true);
            this.jrbPergunta3Nao.setEnabled(true);
            
            // Question 3 was cleared when question 1 became Não, so after switching back question
            // 4 stays disabled until question 3 is set to Sim again.
            this.jlPergunta4.setEnabled(this.isPergunta3Sim());
            this.jrbPergunta4Sim.setEnabled(this.isPergunta3Sim());
            this.jrbPergunta4Nao.setEnabled(this.isPergunta3Sim());
            
        }
    }

    /**
     * Acts only when Não becomes selected. Deselection, for example choosing Sim, is handled by
     * the question 3 Sim listener. Question 4's answer is cleared, not just disabled.
     */
    private void jrbPergunta3Nao_itemStateChanged(ItemEvent e) {
        if (this.isPergunta3Nao()) {
            this.jlPergunta4.setEnabled(false);
            this.jrbPergunta4Sim.setEnabled(false);
            this.jrbPergunta4Nao.setEnabled(false);
            this.jrbPergunta4None.setSelected(true);
            
        }
    }

    /**
     * Re-enables question 4 without restoring an answer; any earlier answer was already replaced
     * by the hidden button when Não was chosen.
     */
    private void jrbPergunta3Sim_itemStateChanged(ItemEvent e) {
        if (this.isPergunta3Sim()) {
            this.jlPergunta4.setEnabled(true);
            this.jrbPergunta4Sim.setEnabled(true);
            this.jrbPergunta4Nao.setEnabled(true);

        }
    }

    /**
     * Action events come from user clicks, not from setSelected, so loading answers in preparaTela
     * does not trigger this; preparaTela therefore sets the date visibility itself.
     */
    private void jrbPergunta1Sim_actionPerformed(ActionEvent e) {
        if (this.isPergunta1Sim()) {
            this.jlData.setVisible(true);
            this.jtfData.setVisible(true);
        } 
    }

    /**
     * Hides the date and its label but leaves the text in the field, so getData still returns
     * whatever was typed or loaded.
     */
    private void jrbPergunta1Nao_actionPerformed(ActionEvent e) {
        if (this.isPergunta1Nao()) {
            this.jlData.setVisible(false);
            this.jtfData.setVisible(false);
        } 
    }
}
