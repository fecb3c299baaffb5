/*
 * Shows three yes/no questions about beneficiaries of court-ordered payments as a fixed-size Swing
 * panel bound through an ADF panel binding. setBindingContext must run first: it sets up the
 * binding once and then builds the components and item listeners in jbInit. preparaTela then reads
 * each stored answer from the ServicoMCI data provider, selects Sim, Não or a hidden None button,
 * loads the observations and decides which questions are enabled. A Não on question 1 disables and
 * clears questions 2 and 3, and a Não on question 2 does the same to question 3, both when loading
 * and when the user clicks. The isPergunta methods give the current selections to callers.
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

public class TelaUC018 extends JPanel implements JUPanel , MciModelo {
    /**
     * Replaced by the result of setup in setBindingContext; preparaTela and poderEscolhido read
     * the binding context from it, so they need setBindingContext to have run first.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC018UIModel");
    private ButtonGroup bgPergunta1 = new ButtonGroup();
    private ButtonGroup bgPergunta2 = new ButtonGroup();
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private JRadioButton jrbPergunta3Sim = new JRadioButton();
    private JRadioButton jrbPergunta3Nao = new JRadioButton();
    /**
     * Each group holds one question's Sim, Não and hidden None button, so selecting None leaves
     * both visible choices unmarked; this is how an unanswered or disabled question is
     * represented.
     */
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    private ButtonGroup rgPergunta3 = new ButtonGroup();
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private JRadioButton jrbPergunta3None = new JRadioButton();

    public TelaUC018() {
    }

    /**
     * Places every component with absolute bounds inside a fixed 620x320 panel: Sim buttons at
     * x=495 under the Sim label, Não at x=565, and the hidden None buttons at x=475. Question 1's
     * label starts empty because preparaTela fills it using the remessa's sector. Only the
     * question 1 and question 2 buttons get item listeners; question 3's buttons change nothing
     * else.
     */
    public void jbInit() throws Exception {
        
        // With a null layout the setBounds rectangles below are the final positions; a layout
        // manager would ignore them.
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        
        jlPergunta1.setText("");
        jlPergunta1.setBounds(new Rectangle(20, 65, 430, 45));
        jlPergunta2.setText("<html>A contabilidade identifica os beneficiários de pagamentos de sentenças judiciais?");
        jlPergunta2.setBounds(new Rectangle(20, 130, 415, 55));
        jlPergunta3.setText("<html>É possibilitada a observância de ordem cronológica determinada no art. 100 da Constituição?");
        jlPergunta3.setBounds(new Rectangle(20, 205, 450, 45));
        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(495, 35, 34, 14));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 35, 34, 14));
        jrbPergunta1Sim.setBounds(new Rectangle(495, 75, 40, 25));
        jrbPergunta1Sim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbPergunta1Sim_itemStateChanged(e);
                }
            });
        jrbPergunta1Nao.setBounds(new Rectangle(565, 75, 30, 25));
        jrbPergunta1Nao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbPergunta1Nao_itemStateChanged(e);
                }
            });
        jrbPergunta2Sim.setBounds(new Rectangle(495, 145, 40, 25));
        jrbPergunta2Sim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbPergunta2Sim_itemStateChanged(e);
                }
            });
        jrbPergunta2Nao.setBounds(new Rectangle(565, 145, 40, 25));
        jrbPergunta2Nao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbPergunta2Nao_itemStateChanged(e);
                }
            });
        jrbPergunta3Sim.setBounds(new Rectangle(495, 215, 40, 25));
        jrbPergunta3Nao.setBounds(new Rectangle(565, 215, 40, 25));
        jrbPergunta1None.setBounds(new Rectangle(475, 75, 20, 25));
        jrbPergunta2None.setBounds(new Rectangle(475, 145, 20, 25));
        jrbPergunta3None.setBounds(new Rectangle(475, 215, 20, 25));
        // Botões invisíveis usados para deixar a pergunta sem resposta marcada
        jrbPergunta1None.setVisible(false);
        jrbPergunta2None.setVisible(false);
        jrbPergunta3None.setVisible(false);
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
     * Test harness: opens a frame over DataBindings.cpx and hands its binding context to
     * setBindingContext, which builds the panel; preparaTela is not called, so no answers are
     * loaded.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC018 panel = new TelaUC018();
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
     * The body runs only while the binding has no panel, so a later context does not rebuild the
     * components or register the navigation bar again. The binding is set up and refreshed before
     * jbInit and refreshed again after it; an exception from jbInit is passed to the binding's
     * reportException instead of reaching the caller.
     */
    public void setBindingContext(BindingContext bindCtx) {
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
     * Called when the page is shown. Each stored answer is compared case-insensitively: "S"
     * selects Sim, "N" selects Não and any other text selects the hidden None button.
     */
    public void preparaTela() {
        MciWizardControle control; 
        control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);

        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());

        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();        

        jlPergunta1.setText("<html>Existem beneficiários de pagamento de sentenças judiciais no" + poderEscolhido() + "?");
        
        // Selecting a button here fires the item listeners wired in jbInit, and deselecting the
        // previous button fires that button's handler too, so the enabled state left by this block
        // depends on which events fired.
        if(ser.getRespPergunta("UC018_t1p01", true,false).equalsIgnoreCase("S"))
        {
            jrbPergunta1Sim.setSelected(true);
        }
        else  if(ser.getRespPergunta("UC018_t1p01", true,false).equalsIgnoreCase("N"))
            jrbPergunta1Nao.setSelected(true);
        else
            jrbPergunta1None.setSelected(true);
            
        if(ser.getRespPergunta("UC018_t1p02", true,false).equalsIgnoreCase("S"))
        {
            jrbPergunta2Sim.setSelected(true);
        }
        else if(ser.getRespPergunta("UC018_t1p02", true,false).equalsIgnoreCase("N"))
            jrbPergunta2Nao.setSelected(true);
        else
            jrbPergunta2None.setSelected(true);
            
        if(ser.getRespPergunta("UC018_t1p03", true,false).equalsIgnoreCase("S"))
        {
            jrbPergunta3Sim.setSelected(true);
        }
        else if(ser.getRespPergunta("UC018_t1p03", true,false).equalsIgnoreCase("N"))
            jrbPergunta3Nao.setSelected(true);
        else
            jrbPergunta3None.setSelected(true);
            
        Observacoes obs = new Observacoes(); 
        obs.buscaObservacoes(ser,remessa,"UC018");                            

        // Recomputes the enabled state from the final selections, so the result no longer depends
        // on the handlers fired while loading. Question 1 is checked first: a Não forces questions
        // 2 and 3 to None, so neither branch of the question 2 check applies and question 3 stays
        // disabled.
        if(jrbPergunta1Nao.isSelected())
        {
            jlPergunta2.setEnabled(false);
            jrbPergunta2Sim.setEnabled(false);
            jrbPergunta2Nao.setEnabled(false);
            jlPergunta3.setEnabled(false);
            jrbPergunta3Sim.setEnabled(false);
            jrbPergunta3Nao.setEnabled(false);
            jrbPergunta2None.setSelected(true);
            jrbPergunta3None.setSelected(true);
        }
        else
        {
            jlPergunta2.setEnabled(true);
            jrbPergunta2Sim.setEnabled(true);
            jrbPergunta2Nao.setEnabled(true);
            jlPergunta3.setEnabled(true);
            jrbPergunta3Sim.setEnabled(true);
            jrbPergunta3Nao.setEnabled(true);
        }
            
        // With question 2 at None and question 1 not Não, neither branch runs and question 3 keeps
        // the enabled state set above. For example, stored answers "S", "", "" select Sim, None,
        // None and leave questions 2 and 3 enabled and unanswered.
        if(jrbPergunta2Nao.isSelected())
        {
            jlPergunta3.setEnabled(false);
            jrbPergunta3None.setSelected(true);
            jrbPergunta3Sim.setEnabled(false);
            jrbPergunta3Nao.setEnabled(false);
        }
        else if(jrbPergunta2Sim.isSelected())
        {
            jlPergunta3.setEnabled(true);
            jrbPergunta3Sim.setEnabled(true);
            jrbPergunta3Nao.setEnabled(true);
        }
    
    }

    /**
     * The dialog is modal and is placed relative to the wizard form fetched from the helper.
     */
    public void exibeMensagemWarning(String mensagem) {
        // Exibe uma mensagem de aviso.
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem , "Atenção", JOptionPane.WARNING_MESSAGE);
    }
    
    /**
     * Hides the observations button that preparaTela showed; being final, subclasses cannot change
     * this.
     */
    @Override
    public final void finalizaTela() {
        MciWizardControle control; 
        control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }

    public boolean validaTela() {
        boolean retorno = true;
        
        return      retorno;
    }

    /**
     * All six is-methods read the buttons directly; when a question is at None, both its Sim and
     * Não methods return false, so callers can tell an unanswered question from a Não.
     */
    public boolean isPergunta1Sim() {
        if(jrbPergunta1Sim.isSelected())
            return true;
        return false;
    }
    
    public boolean isPergunta1Nao() {
        if(jrbPergunta1Nao.isSelected())
            return true;
        return false;
    }

    public boolean isPergunta2Sim() {
        if(jrbPergunta2Sim.isSelected())
            return true;
        return false;
    }
    
    public boolean isPergunta2Nao() {
        if(jrbPergunta2Nao.isSelected())
            return true;
        return false;
    }

    public boolean isPergunta3Sim() {
        if(jrbPergunta3Sim.isSelected())
            return true;
        return false;
    }
    
    public boolean isPergunta3Nao() {
        if(jrbPergunta3Nao.isSelected())
            return true;
        return false;
    }

    /**
     * Every item handler but question 2's Sim ignores the event's state change, so it also runs
     * when its button is deselected. ButtonGroup deselects the old button before selecting the new
     * one, so the newly selected button's handler runs last and its rules win. Moving from Não to
     * Sim therefore first clears questions 2 and 3, then re-enables them.
     */
    private void jrbPergunta1Nao_itemStateChanged(ItemEvent e) {
        jlPergunta2.setEnabled(false);
        jrbPergunta2Sim.setEnabled(false);
        jrbPergunta2Nao.setEnabled(false);
        // Selecting None drops any answer the user gave to the disabled questions, so afterwards
        // the Sim and Não methods of questions 2 and 3 all return false.
        jrbPergunta2None.setSelected(true);
        jlPergunta3.setEnabled(false);
        jrbPergunta3Sim.setEnabled(false);
        jrbPergunta3Nao.setEnabled(false);
        jrbPergunta3None.setSelected(true);
    }

    /**
     * Same rule one level down: any state change on question 2's Não disables question 3 and
     * resets it to None. Moving question 2 from Não to Sim runs this first, and then the Sim
     * handler enables question 3 again.
     */
    private void jrbPergunta2Nao_itemStateChanged(ItemEvent e) {
        jlPergunta3.setEnabled(false);
        jrbPergunta3Sim.setEnabled(false);
        jrbPergunta3Nao.setEnabled(false);
        jrbPergunta3None.setSelected(true);
    }

    /**
     * Picks the word for question 1 from the remessa's sector type: "P" in any case gives "
     * Executivo", any other value gives " Legislativo". The leading space separates it from "no"
     * in the label, giving for example "...no Executivo?".
     */
    private String poderEscolhido () { 
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());

        if(remessa.getTipoSetor().equalsIgnoreCase("P"))
            return " Executivo";
        else 
            return" Legislativo";
        
    }

    private void jrbPergunta2Sim_itemStateChanged(ItemEvent e) {
        // Only selecting Sim enables question 3; clearing question 2 must leave it disabled.
        if (e.getStateChange() != ItemEvent.SELECTED) {
            return;
        }
        jlPergunta3.setEnabled(true);
        jrbPergunta3Sim.setEnabled(true);
        jrbPergunta3Nao.setEnabled(true);
    }

    /**
     * It only enables questions 2 and 3 and leaves their None selection in place, so after a move
     * from Não to Sim they stay unanswered until the user picks.
     */
    private void jrbPergunta1Sim_itemStateChanged(ItemEvent e) {
        jlPergunta2.setEnabled(true);
        jrbPergunta2Sim.setEnabled(true);
        jrbPergunta2Nao.setEnabled(true);
        jlPergunta3.setEnabled(true);
        jrbPergunta3Sim.setEnabled(true);
        jrbPergunta3Nao.setEnabled(true);
    }
}
