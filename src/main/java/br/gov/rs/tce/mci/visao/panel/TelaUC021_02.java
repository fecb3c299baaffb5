/*
 * Shows one wizard page with six yes/no questions about how a fiscal report was published, in two
 * blocks: questions 6 to 8 on publication in a newspaper or the municipal official gazette, and 9
 * to 11 on availability on the internet. setBindingContext must run first, because it sets up the
 * ADF panel binding and builds the components in jbInit. preparaTela then restores saved answers
 * from the ServicoMCI data provider and shows the wizard's observations button, and finalizaTela
 * hides it again. Questions 7 and 8 can only be answered when 6 is "Sim", and 10 and 11 only when
 * 9 is "Sim". Callers read the answers through the isPerguntaNSim and isPerguntaNNao methods.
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

public class TelaUC021_02 extends JPanel implements JUPanel, MciModelo {
    /**
     * Replaced by the object that setup returns on the first setBindingContext call; its
     * getPanel() being null is what marks the panel as not yet set up.
     */
    private JUPanelBinding panelBinding =
        new JUPanelBinding("TelaUC021_02UIModel");
    
    private JLabel jlNao = new JLabel();
    private JLabel jlSim = new JLabel();
    private JLabel jlTitulo4 = new JLabel();
    private JLabel jlTitulo5 = new JLabel();
    private JLabel jlPergunta6 = new JLabel();
    private JLabel jlPergunta7 = new JLabel();
    private JLabel jlPergunta8 = new JLabel();
    private JLabel jlPergunta9 = new JLabel();
    private JLabel jlPergunta10 = new JLabel();
    private JLabel jlPergunta11 = new JLabel();
    /**
     * Each question N has a Sim, a Nao and a hidden None button in group rgPerguntaN. Selecting
     * None gives the group a state where neither visible answer is chosen.
     */
    private JRadioButton jrbPergunta6Sim = new JRadioButton();
    private JRadioButton jrbPergunta6Nao = new JRadioButton();
    private JRadioButton jrbPergunta6None = new JRadioButton();
    private JRadioButton jrbPergunta7Sim = new JRadioButton();
    private JRadioButton jrbPergunta7Nao = new JRadioButton();
    private JRadioButton jrbPergunta7None = new JRadioButton();
    private JRadioButton jrbPergunta8Sim = new JRadioButton();
    private JRadioButton jrbPergunta8Nao = new JRadioButton();
    private JRadioButton jrbPergunta8None = new JRadioButton();
    private JRadioButton jrbPergunta9Sim = new JRadioButton();
    private JRadioButton jrbPergunta9Nao = new JRadioButton();
    private JRadioButton jrbPergunta9None = new JRadioButton();
    private JRadioButton jrbPergunta10Sim = new JRadioButton();
    private JRadioButton jrbPergunta10Nao = new JRadioButton();
    private JRadioButton jrbPergunta10None = new JRadioButton();
    private JRadioButton jrbPergunta11Sim = new JRadioButton();
    private JRadioButton jrbPergunta11Nao = new JRadioButton();
    private JRadioButton jrbPergunta11None = new JRadioButton();
    private ButtonGroup rgPergunta6 = new ButtonGroup();
    private ButtonGroup rgPergunta7 = new ButtonGroup();
    private ButtonGroup rgPergunta8 = new ButtonGroup();
    private ButtonGroup rgPergunta9 = new ButtonGroup();
    private ButtonGroup rgPergunta10 = new ButtonGroup();
    private ButtonGroup rgPergunta11 = new ButtonGroup();
    
    
    public TelaUC021_02() {}
    
    /**
     * Uses absolute positioning. Every Sim button is at x=500 and every Nao button at x=570, under
     * the "Sim" and "Não" header labels. Rows are 30 px apart within a block (y=55, 85, 115 and
     * y=190, 220, 250).
     */
    public void jbInit() throws Exception {
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        jrbPergunta6Sim.setBounds(new Rectangle(500, 55, 40, 25));
        // Only questions 6 and 9 get listeners, because they control the questions that depend on
        // them. The handlers ignore the event's state, so they run on deselection as well as
        // selection.
        jrbPergunta6Sim.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta6Sim_itemStateChanged(e);
            }
        });
        jrbPergunta6Nao.setBounds(new Rectangle(570, 55, 40, 25));
        jrbPergunta6Nao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta6Nao_itemStateChanged(e);
            }
        });
        jrbPergunta6None.setBounds(new Rectangle(445, 55, 40, 25));
        jrbPergunta7Sim.setBounds(new Rectangle(500, 85, 40, 25));
        jrbPergunta7Nao.setBounds(new Rectangle(570, 85, 40, 25));
        jrbPergunta7None.setBounds(new Rectangle(445, 85, 40, 25));
        jrbPergunta8Sim.setBounds(new Rectangle(500, 115, 40, 25));
        jrbPergunta8Nao.setBounds(new Rectangle(570, 115, 40, 25));
        jrbPergunta8None.setBounds(new Rectangle(445, 115, 40, 25));
        jrbPergunta9Sim.setBounds(new Rectangle(500, 190, 40, 25));
        jrbPergunta9Sim.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta9Sim_itemStateChanged(e);
            }
        });
        jrbPergunta9Nao.setBounds(new Rectangle(570, 190, 40, 25));
        jrbPergunta9Nao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta9Nao_itemStateChanged(e);
            }
        });
        jrbPergunta9None.setBounds(new Rectangle(445, 190, 40, 25));
        jrbPergunta10Sim.setBounds(new Rectangle(500, 220, 40, 25));
        jrbPergunta10Nao.setBounds(new Rectangle(570, 220, 40, 25));
        jrbPergunta10None.setBounds(new Rectangle(445, 220, 40, 25));
        jrbPergunta11Sim.setBounds(new Rectangle(500, 250, 40, 25));
        jrbPergunta11Nao.setBounds(new Rectangle(570, 250, 40, 25));
        jrbPergunta11None.setBounds(new Rectangle(445, 250, 40, 25));
        rgPergunta6.add(jrbPergunta6Sim);
        rgPergunta6.add(jrbPergunta6Nao);
        rgPergunta6.add(jrbPergunta6None);
        rgPergunta7.add(jrbPergunta7Sim);
        rgPergunta7.add(jrbPergunta7Nao);
        rgPergunta7.add(jrbPergunta7None);
        rgPergunta8.add(jrbPergunta8Sim);
        rgPergunta8.add(jrbPergunta8Nao);
        rgPergunta8.add(jrbPergunta8None);
        rgPergunta9.add(jrbPergunta9Sim);
        rgPergunta9.add(jrbPergunta9Nao);
        rgPergunta9.add(jrbPergunta9None);
        rgPergunta10.add(jrbPergunta10Sim);
        rgPergunta10.add(jrbPergunta10Nao);
        rgPergunta10.add(jrbPergunta10None);
        rgPergunta11.add(jrbPergunta11Sim);
        rgPergunta11.add(jrbPergunta11Nao);
        rgPergunta11.add(jrbPergunta11None);
        // The None buttons are added to the panel but hidden, so the user can never pick them.
        // Only preparaTela and the desabilita methods select them.
        jrbPergunta6None.setVisible(false);
        jrbPergunta7None.setVisible(false);
        jrbPergunta8None.setVisible(false);
        jrbPergunta9None.setVisible(false);
        jrbPergunta10None.setVisible(false);
        jrbPergunta11None.setVisible(false);
        // The "<html>" prefix makes JLabel render the text as HTML, which lets long questions wrap
        // inside their 30 px high bounds.
        jlPergunta8.setText("<html> - Foram observados os modelos da STN?");
        jlPergunta8.setBounds(new Rectangle(45, 115, 250, 30));
        jlPergunta7.setText("<html> - Foi observado o prazo?");
        jlPergunta7.setBounds(new Rectangle(45, 85, 250, 30));
        jlPergunta6.setText("<html> - O RGF foi divulgado em jornal ou Diário Oficial do Município?");
        jlPergunta6.setBounds(new Rectangle(45, 55, 395, 30));
        jlTitulo4.setText("<html>Quanto à divulgação, em jornal ou Diário Oficial do Município:");
        jlTitulo4.setBounds(new Rectangle(25, 25, 435, 30));
        jlPergunta11.setText("<html> - Foram observados os modelos da STN?");
        jlPergunta11.setBounds(new Rectangle(45, 250, 250, 30));
        jlPergunta10.setText("<html> - Foi observado o prazo?");
        jlPergunta10.setBounds(new Rectangle(45, 220, 250, 30));
        jlPergunta9.setText("<html> - O RGF foi disponibilizado na internet?");
        jlPergunta9.setBounds(new Rectangle(45, 190, 250, 30));
        jlTitulo5.setText("<html>Quanto à disponibilização na internet:");
        jlTitulo5.setBounds(new Rectangle(25, 160, 370, 30));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(570, 20, 35, 15));
        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(500, 20, 35, 15));
        this.add(jrbPergunta6None, null);
        this.add(jrbPergunta7None, null);
        this.add(jrbPergunta8None, null);
        this.add(jrbPergunta9None, null);
        this.add(jrbPergunta10None, null);
        this.add(jrbPergunta11None, null);
        this.add(jlSim, null);
        this.add(jlNao, null);
        this.add(jlTitulo5, null);
        this.add(jlPergunta9, null);
        this.add(jlPergunta10, null);
        this.add(jlPergunta11, null);
        this.add(jrbPergunta9Nao, null);
        this.add(jrbPergunta9Sim, null);
        this.add(jrbPergunta10Nao, null);
        this.add(jrbPergunta10Sim, null);
        this.add(jrbPergunta11Nao, null);
        this.add(jrbPergunta11Sim, null);
        this.add(jlTitulo4, null);
        this.add(jlPergunta6, null);
        this.add(jlPergunta7, null);
        this.add(jlPergunta8, null);
        this.add(jrbPergunta6Nao, null);
        this.add(jrbPergunta6Sim, null);
        this.add(jrbPergunta7Nao, null);
        this.add(jrbPergunta7Sim, null);
        this.add(jrbPergunta8Nao, null);
        this.add(jrbPergunta8Sim, null);
    }

    /**
       * Standalone test application method.
       */
    public static void main(String[] args) {
        // A failure to apply the system look and feel is only printed, and the panel still opens
        // with the default one.
        try {
            //set the look and feel
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        
        
        //create and show this panel in a test frame.
        TelaUC021_02 panel = new TelaUC021_02();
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

    /**
     * Counterpart of registerProjectGlobalVariables. Nothing in this class calls it.
     */
    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        // unregister the navigation bar control
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        //register the navigation bar control
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * The null-panel guard makes every call after the first a no-op, so the components are built
     * and added only once. jbInit runs here rather than in the constructor because it needs the
     * binding set up first. The binding is refreshed again afterwards so it reflects the newly
     * added components. Exceptions from jbInit go to the binding's reportException instead of
     * propagating.
     */
    public void setBindingContext(BindingContext bindCtx) {
        if (panelBinding.getPanel() == null) {
            //init the panel binding object
            panelBinding = panelBinding.setup(bindCtx, this);

            //enable navigation bar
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
     * Needs setBindingContext to have run, because it reads the binding context and the components
     * built in jbInit.
     */
    public void preparaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        Remessa remessa =
                DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        BindingContext binding = this.panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
        // Each stored answer is matched case-insensitively: "S" or "s" selects Sim, "N" or "n"
        // selects Nao, and any other value selects the hidden None. The call is repeated with the
        // same arguments for the "N" test. Keys UC021_t2p06 through UC021_t2p11 correspond to
        // questions 6 through 11.
        if(ser.getRespPergunta("UC021_t2p06", true, false).equalsIgnoreCase("S")){
            jrbPergunta6Sim.setSelected(true);
        } else {
            if(ser.getRespPergunta("UC021_t2p06", true, false).equalsIgnoreCase("N")){
                jrbPergunta6Nao.setSelected(true);
            } else {
                jrbPergunta6None.setSelected(true);
            }
        }
        if(ser.getRespPergunta("UC021_t2p07", true, false).equalsIgnoreCase("S")){
            jrbPergunta7Sim.setSelected(true);
        } else {
            if(ser.getRespPergunta("UC021_t2p07", true, false).equalsIgnoreCase("N")){
                jrbPergunta7Nao.setSelected(true);
            } else {
                jrbPergunta7None.setSelected(true);
            }
        }        
        if(ser.getRespPergunta("UC021_t2p08", true, false).equalsIgnoreCase("S")){
            jrbPergunta8Sim.setSelected(true);
        } else {
            if(ser.getRespPergunta("UC021_t2p08", true, false).equalsIgnoreCase("N")){
                jrbPergunta8Nao.setSelected(true);
            } else {
                jrbPergunta8None.setSelected(true);
            }
        } 
        if(ser.getRespPergunta("UC021_t2p09", true, false).equalsIgnoreCase("S")){
            jrbPergunta9Sim.setSelected(true);
        } else {
            if(ser.getRespPergunta("UC021_t2p09", true, false).equalsIgnoreCase("N")){
                jrbPergunta9Nao.setSelected(true);
            } else {
                jrbPergunta9None.setSelected(true);
            }
        } 
        if(ser.getRespPergunta("UC021_t2p10", true, false).equalsIgnoreCase("S")){
            jrbPergunta10Sim.setSelected(true);
        } else {
            if(ser.getRespPergunta("UC021_t2p10", true, false).equalsIgnoreCase("N")){
                jrbPergunta10Nao.setSelected(true);
            } else {
                jrbPergunta10None.setSelected(true);
            }
        } 
        if(ser.getRespPergunta("UC021_t2p11", true, false).equalsIgnoreCase("S")){
            jrbPergunta11Sim.setSelected(true);
        } else {
            if(ser.getRespPergunta("UC021_t2p11", true, false).equalsIgnoreCase("N")){
                jrbPergunta11Nao.setSelected(true);
            } else {
                jrbPergunta11None.setSelected(true);
            }
        } 
        
        // Passes the service, the remittance and the use-case code "UC021" to Observacoes, which
        // loads the observations for this use case.
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser,remessa,"UC021");
        // These calls run after all six answers are restored, so the dependency rule wins over the
        // stored values. Example: stored answers 6="N" and 7="S". Selecting 6-Nao fires
        // desabilitaPergunta6, then 7 is restored to Sim on a disabled button, and this final
        // desabilitaPergunta6 puts 7 and 8 back to None.
        if(jrbPergunta6Sim.isSelected()){
            habilitaPergunta6();
        } else {
            desabilitaPergunta6();
        }
        if(jrbPergunta9Sim.isSelected()){
            habilitaPergunta9();
        } else {
            desabilitaPergunta9();
        }
    }

    /**
     * Shows a modal warning dialog titled "Atenção" over the wizard form.
     */
    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção",
                                      JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Undoes what preparaTela turns on by hiding the observations button when the page is left. It
     * is final, so subclasses cannot skip this.
     */
    public final void finalizaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }
    /**
     * Accepts the page with any combination of answers.
     */
    public boolean validaTela(){
        return true;
    }

    /**
     * Sim and Nao are tested separately because a third state exists. When the hidden None is
     * selected (no stored answer, or the question disabled by its parent), both isPerguntaNSim and
     * isPerguntaNNao return false.
     */
    public boolean isPergunta6Sim(){
        if(jrbPergunta6Sim.isSelected()){
            return true;
        }        
        return false;
    }

    public boolean isPergunta6Nao(){
        if(jrbPergunta6Nao.isSelected()){
            return true;
        }        
        return false;
    }

    public boolean isPergunta7Sim(){
        if(jrbPergunta7Sim.isSelected()){
            return true;
        }        
        return false;
    }

    public boolean isPergunta7Nao(){
        if(jrbPergunta7Nao.isSelected()){
            return true;
        }        
        return false;
    }

    public boolean isPergunta8Sim(){
        if(jrbPergunta8Sim.isSelected()){
            return true;
        }        
        return false;
    }

    public boolean isPergunta8Nao(){
        if(jrbPergunta8Nao.isSelected()){
            return true;
        }        
        return false;
    }

    public boolean isPergunta9Sim(){
        if(jrbPergunta9Sim.isSelected()){
            return true;
        }        
        return false;
    }

    public boolean isPergunta9Nao(){
        if(jrbPergunta9Nao.isSelected()){
            return true;
        }        
        return false;
    }

    public boolean isPergunta10Sim(){
        if(jrbPergunta10Sim.isSelected()){
            return true;
        }        
        return false;
    }

    public boolean isPergunta10Nao(){
        if(jrbPergunta10Nao.isSelected()){
            return true;
        }        
        return false;
    }

    public boolean isPergunta11Sim(){
        if(jrbPergunta11Sim.isSelected()){
            return true;
        }        
        return false;
    }

    public boolean isPergunta11Nao(){
        if(jrbPergunta11Nao.isSelected()){
            return true;
        }        
        return false;
    }

    /**
     * Maps the remittance's sector type to a label: "P", in any case, gives "Poder Executivo", and
     * every other value gives "Poder Legislativo". It would fail if getTipoSetor returned null.
     */
    private String poderEscolhido() {
        Remessa remessa =
                DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        if (remessa.getTipoSetor().equalsIgnoreCase("P")) {
            return "Poder Executivo";
        }
        return "Poder Legislativo";
    }
    
    /**
     * Selecting the hidden None before disabling clears any earlier answer to 7 and 8, so a
     * disabled question never reports Sim or Nao.
     */
    public void desabilitaPergunta6(){
        jrbPergunta7None.setSelected(true);
        jrbPergunta7Nao.setEnabled(false);
        jrbPergunta7Sim.setEnabled(false);
        jrbPergunta8None.setSelected(true);
        jrbPergunta8Sim.setEnabled(false);
        jrbPergunta8Nao.setEnabled(false);
    }
    
    /**
     * Only re-enables the buttons. Answers cleared by desabilitaPergunta6 are not restored, so 7
     * and 8 stay at None until the user picks again.
     */
    public void habilitaPergunta6(){
        jrbPergunta7Sim.setEnabled(true);
        jrbPergunta7Nao.setEnabled(true);
        jrbPergunta8Sim.setEnabled(true);
        jrbPergunta8Nao.setEnabled(true);
    }
    
    /**
     * Same rule as desabilitaPergunta6, applied to questions 10 and 11 under question 9.
     */
    public void desabilitaPergunta9(){
        jrbPergunta10None.setSelected(true);
        jrbPergunta10Nao.setEnabled(false);
        jrbPergunta10Sim.setEnabled(false);
        jrbPergunta11None.setSelected(true);
        jrbPergunta11Sim.setEnabled(false);
        jrbPergunta11Nao.setEnabled(false);
    }
    
    /**
     * Re-enables 10 and 11 without restoring earlier answers, which stay at None.
     */
    public void habilitaPergunta9(){
        jrbPergunta10Sim.setEnabled(true);
        jrbPergunta10Nao.setEnabled(true);
        jrbPergunta11Sim.setEnabled(true);
        jrbPergunta11Nao.setEnabled(true);
    }

    /**
     * Also runs when Sim is deselected. When the user switches 6 from Sim to Nao, ButtonGroup
     * deselects Sim first, so this call comes before desabilitaPergunta6 from the Nao handler, and
     * the questions end up disabled.
     */
    private void jrbPergunta6Sim_itemStateChanged(ItemEvent e) {
        habilitaPergunta6();
    }

    /**
     * Also runs when Nao is deselected. When None replaces Nao, this call still leaves 7 and 8
     * disabled, which is the right state because 6 is not Sim.
     */
    private void jrbPergunta6Nao_itemStateChanged(ItemEvent e) {
        desabilitaPergunta6();
    }

    /**
     * Works like the question 6 handler: because Sim's deselection is handled first, switching 9
     * to Nao ends with questions 10 and 11 disabled.
     */
    private void jrbPergunta9Sim_itemStateChanged(ItemEvent e) {
        habilitaPergunta9();
    }

    /**
     * Disables 10 and 11 on any change to 9-Nao. A later selection of 9-Sim fires
     * habilitaPergunta9 after this, so the questions end up enabled.
     */
    private void jrbPergunta9Nao_itemStateChanged(ItemEvent e) {
        desabilitaPergunta9();
    }
}
