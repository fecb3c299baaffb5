/*
 * Builds a fixed-size Swing wizard page with six radio-button questions and keeps it in step with
 * answers stored through the ServicoMCI data provider. setBindingContext must run first: it sets
 * up the panel binding once and then lays out the components in jbInit. preparaTela restores the
 * saved answers when the page is shown, then enables or disables the questions according to two
 * answers from an earlier step and to question 5. It finally picks singular or plural wording for
 * questions 1 to 3. The isPergunta getters expose the current selections, and question 5's item
 * listeners keep question 6 in step while the user edits.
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

/**
 * Wizard page panel that is bound through an ADF panel binding and driven by the wizard through
 * preparaTela, finalizaTela and validaTela.
 */
public class TelaUC012_02 extends JPanel implements JUPanel, MciModelo {
    
    /**
     * Singular and plural wordings for questions 1 to 3; setTextoPerguntas picks one pair or the
     * other and prefixes "<html>" so the label can wrap inside its fixed bounds.
     */
    private static final String pergunta1Singular = "A limitação " +
                                                    " de empenho e movimentação financeira foi efetuada no montante" +
                                                    " necessário?"; // NOI18N$
    private static final String pergunta1Plural = "As limitações de empenho e movimentação financeira foram todas" +
                                                    " efetuadas no montante necessário?"; // NOI18N$

    private static final String pergunta2Singular = "Foi efetuada observando o prazo legal?"; // NOI18N$
    private static final String pergunta2Plural = "Foram todas efetuadas observando o prazo legal?"; // NOI18N$

    private static final String pergunta3Singular = "Foi efetuada de acordo com os critérios fixados na LDO?"; // NOI18N$
    private static final String pergunta3Plural = "Foram todas efetuadas de acordo com os critérios fixados na LDO?"; // NOI18N$
    
    /**
     * Replaced by the result of setup in setBindingContext; until then getPanel() returns null,
     * which is how setBindingContext tells that it has not initialised yet.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC012_02UIModel");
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
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    private ButtonGroup rgPergunta3 = new ButtonGroup();
    /**
     * Questions 4 to 6 were declared after the first three, so these fields are not in question
     * order; their positions are set only by the bounds in jbInit.
     */
    private JRadioButton jrbPergunta6Sim = new JRadioButton();
    private JRadioButton jrbPergunta6Nao = new JRadioButton();
    private JRadioButton jrbPergunta5Nao = new JRadioButton();
    private JRadioButton jrbPergunta5Sim = new JRadioButton();
    private JLabel jlNao1 = new JLabel();
    private JLabel jlSim1 = new JLabel();
    private JRadioButton jrbPergunta4Nao = new JRadioButton();
    /**
     * Question 4 has three visible answers instead of two: SimT, SimP and Nao, matched to codes
     * "T", "P" and "N" in preparaTela.
     */
    private JRadioButton jrbPergunta4SimP = new JRadioButton();
    private JRadioButton jrbPergunta4SimT = new JRadioButton();
    private JLabel jlNao2 = new JLabel();
    private JLabel jlSim2 = new JLabel();
    private JLabel jlSim3 = new JLabel();
    private JLabel jlPergunta4 = new JLabel();
    private JLabel jlPergunta5 = new JLabel();
    private JLabel jlPergunta6 = new JLabel();
    private ButtonGroup rgPergunta4 = new ButtonGroup();
    private ButtonGroup rgPergunta5 = new ButtonGroup();
    private ButtonGroup rgPergunta6 = new ButtonGroup();
    /**
     * One extra button per group that never becomes visible; preparaTela selects it to show a
     * question as unanswered.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private JRadioButton jrbPergunta3None = new JRadioButton();
    private JRadioButton jrbPergunta4None = new JRadioButton();
    private JRadioButton jrbPergunta5None = new JRadioButton();
    private JRadioButton jrbPergunta6None = new JRadioButton();

    /**
     * Uses absolute positioning, with setLayout(null) and explicit bounds, inside a panel fixed at
     * 620x320, so any new component needs its own setBounds or it will not be visible. Called from
     * setBindingContext after the binding is set up.
     */
    public void jbInit() throws Exception {
        setLayout(null);
        setSize(new Dimension(620,320));
        setPreferredSize(new Dimension(620,320));
        setMaximumSize(new Dimension(620,320));
        setMinimumSize(new Dimension(620,320));
        jlPergunta1.setText("<html>Texto a ser inserido");
        jlPergunta1.setBounds(new Rectangle(20, 35, 450, 25));
        jlPergunta2.setText("<html>Texto a ser inserido");
        jlPergunta2.setBounds(new Rectangle(20, 65, 415, 30));
        jlPergunta3.setText("<html>Texto a ser inserido");
        jlPergunta3.setBounds(new Rectangle(20, 95, 450, 30));
        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(495, 15, 34, 14));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 15, 34, 14));
        jrbPergunta1Sim.setBounds(new Rectangle(495, 35, 40, 25));
        jrbPergunta1Nao.setBounds(new Rectangle(565, 35, 30, 25));
        jrbPergunta2Sim.setBounds(new Rectangle(495, 65, 40, 25));
        jrbPergunta2Nao.setBounds(new Rectangle(565, 65, 40, 25));
        jrbPergunta3Sim.setBounds(new Rectangle(495, 95, 40, 25));
        jrbPergunta3Nao.setBounds(new Rectangle(565, 95, 40, 25));
        jrbPergunta6Sim.setBounds(new Rectangle(495, 260, 40, 25));
        jrbPergunta6Nao.setBounds(new Rectangle(565, 260, 40, 25));
        jrbPergunta5Nao.setBounds(new Rectangle(565, 230, 40, 25));
        // Only question 5 has listeners, because its answer controls whether question 6 can be
        // answered.
        jrbPergunta5Nao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta5Nao_itemStateChanged(e);
            }
        });
        jrbPergunta5Sim.setBounds(new Rectangle(495, 230, 40, 25));
        jrbPergunta5Sim.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta5Sim_itemStateChanged(e);
            }
        });
        jlNao1.setText("Não");
        jlNao1.setBounds(new Rectangle(565, 205, 35, 15));
        jlSim1.setText("Sim");
        jlSim1.setBounds(new Rectangle(495, 205, 35, 15));
        jrbPergunta4Nao.setBounds(new Rectangle(565, 160, 40, 25));
        jrbPergunta4SimP.setBounds(new Rectangle(495, 160, 40, 25));
        jrbPergunta4SimT.setBounds(new Rectangle(425, 160, 40, 25));
        jlNao2.setText("Não");
        jlNao2.setBounds(new Rectangle(565, 135, 35, 15));
        jlSim2.setText("Sim, Parcial");
        jlSim2.setBounds(new Rectangle(480, 135, 60, 15));
        jlSim3.setText("Sim, Total");
        jlSim3.setBounds(new Rectangle(415, 135, 60, 15));
        jlPergunta4.setText("<html>Houve reestabelecimento da receita prevista?");
        jlPergunta4.setBounds(new Rectangle(20, 155, 375, 30));
        jlPergunta5.setText("<html>Houve recomposição das dotações?");
        jlPergunta5.setBounds(new Rectangle(20, 225, 450, 30));
        jlPergunta6.setText("<html>A recomposição de dotações foi efetuada de forma proporcional às reduções efetivadas?");
        jlPergunta6.setBounds(new Rectangle(20, 255, 450, 30));
        // The hidden buttons get bounds just left of each question's first visible choice, but
        // they never appear, so these positions only keep them out of the visible columns.
        jrbPergunta1None.setBounds(new Rectangle(470, 35, 25, 25));
        jrbPergunta2None.setBounds(new Rectangle(470, 65, 25, 25));
        jrbPergunta3None.setBounds(new Rectangle(470, 95, 25, 25));
        jrbPergunta4None.setBounds(new Rectangle(455, 160, 25, 25));
        jrbPergunta5None.setBounds(new Rectangle(470, 230, 25, 25));
        jrbPergunta6None.setBounds(new Rectangle(470, 260, 25, 25));
        // Hidden buttons used to clear the selection of each group
        jrbPergunta1None.setVisible(false);
        jrbPergunta2None.setVisible(false);
        jrbPergunta3None.setVisible(false);
        jrbPergunta4None.setVisible(false);
        jrbPergunta5None.setVisible(false);
        jrbPergunta6None.setVisible(false);
        // Each hidden None button joins its question's group, so selecting it deselects the
        // visible choices; a ButtonGroup alone offers no way for setSelected to return to an empty
        // state.
        rgPergunta1.add(jrbPergunta1Sim);
        rgPergunta1.add(jrbPergunta1Nao);
        rgPergunta1.add(jrbPergunta1None);
        rgPergunta2.add(jrbPergunta2Sim);
        rgPergunta2.add(jrbPergunta2Nao);
        rgPergunta2.add(jrbPergunta2None);
        rgPergunta3.add(jrbPergunta3Sim);
        rgPergunta3.add(jrbPergunta3Nao);
        rgPergunta3.add(jrbPergunta3None);
        rgPergunta4.add(jrbPergunta4SimT);
        rgPergunta4.add(jrbPergunta4SimP);
        rgPergunta4.add(jrbPergunta4Nao);
        rgPergunta4.add(jrbPergunta4None);
        rgPergunta5.add(jrbPergunta5Sim);
        rgPergunta5.add(jrbPergunta5Nao);
        rgPergunta5.add(jrbPergunta5None);
        rgPergunta6.add(jrbPergunta6Sim);
        rgPergunta6.add(jrbPergunta6Nao);
        rgPergunta6.add(jrbPergunta6None);
        // Components are added in reverse order of creation; with a null layout the order only
        // affects paint order and focus traversal, not position.
        add(jrbPergunta6None, null);
        add(jrbPergunta5None, null);
        add(jrbPergunta4None, null);
        add(jrbPergunta3None, null);
        add(jrbPergunta2None, null);
        add(jrbPergunta1None, null);
        add(jlPergunta6, null);
        add(jlPergunta5, null);
        add(jlPergunta4, null);
        add(jlSim3, null);
        add(jlSim2, null);
        add(jlNao2, null);
        add(jrbPergunta4SimT, null);
        add(jrbPergunta4SimP, null);
        add(jrbPergunta4Nao, null);
        add(jlSim1, null);
        add(jlNao1, null);
        add(jrbPergunta5Sim, null);
        add(jrbPergunta5Nao, null);
        add(jrbPergunta6Nao, null);
        add(jrbPergunta6Sim, null);
        add(jrbPergunta3Nao, null);
        add(jrbPergunta3Sim, null);
        add(jrbPergunta2Nao, null);
        add(jrbPergunta2Sim, null);
        add(jrbPergunta1Nao, null);
        add(jrbPergunta1Sim, null);
        add(jlNao, null);
        add(jlSim, null);
        add(jlPergunta3, null);
        add(jlPergunta2, null);
        add(jlPergunta1, null);
    }

    /**
     * Stand-alone test launcher: sets the system look and feel, where a failure is only printed,
     * then opens the panel in a JUTestFrame loaded from DataBindings.cpx. The resulting binding
     * context goes to setBindingContext, which triggers initialisation.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        // The panel builds no components in its constructor, so it is empty until startTestFrame
        // returns a context and setBindingContext runs jbInit.
        TelaUC012_02 panel = new TelaUC012_02();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel,
            panel.getPanelBinding(), new Dimension(400, 300)));
        panel.revalidate();
    }

    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }

    /**
     * Counterpart to registerProjectGlobalVariables; it removes the navigation bar interface
     * registered for this panel binding.
     */
    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Initialises only once: after setup, getPanel() is no longer null, so later calls with
     * another context do nothing. The control is refreshed before and after jbInit, so the second
     * refresh sees the built components. An exception from jbInit goes to
     * panelBinding.reportException instead of propagating.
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
     * Runs each time the page is shown, in a fixed order: restore the six answers, apply the
     * UC012_t1p01 rule, apply the UC012_t1p02 rule, then the question 5 rule. Each later block can
     * override the enabled state set by an earlier one, so reordering changes which questions stay
     * editable.
     */
    public void preparaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
         
        // The Remessa is fetched only for the observations lookup further down.
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());        
        
        BindingContext binding = panelBinding.getBindingContext();
        // Looks up the data control by name and casts its provider; a control registered under
        // another name or type fails here before any answer is loaded.
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
    
        // Answer codes are compared ignoring case. Any value other than "S" or "N" selects the
        // hidden button, so the question shows as unanswered instead of keeping a selection from a
        // previous visit.
        if (ser.getRespPergunta("UC012_t2p01", true, false).equalsIgnoreCase("S"))
            jrbPergunta1Sim.setSelected(true);
        else if (ser.getRespPergunta("UC012_t2p01", true, false).equalsIgnoreCase("N"))
            jrbPergunta1Nao.setSelected(true);
        else
            jrbPergunta1None.setSelected(true);
        if (ser.getRespPergunta("UC012_t2p02", true, false).equalsIgnoreCase("S"))
            jrbPergunta2Sim.setSelected(true);
        else if (ser.getRespPergunta("UC012_t2p02", true, false).equalsIgnoreCase("N"))
            jrbPergunta2Nao.setSelected(true);
        else
            jrbPergunta2None.setSelected(true);
        if (ser.getRespPergunta("UC012_t2p03", true, false).equalsIgnoreCase("S"))
            jrbPergunta3Sim.setSelected(true);
        else if (ser.getRespPergunta("UC012_t2p03", true, false).equalsIgnoreCase("N"))
            jrbPergunta3Nao.setSelected(true);
        else
            jrbPergunta3None.setSelected(true);
        // Question 4 checks "P", then "T", then "N"; for example "t" selects SimT, and an empty
        // answer selects the hidden button.
        if (ser.getRespPergunta("UC012_t2p04", true, false).equalsIgnoreCase("P"))
            jrbPergunta4SimP.setSelected(true);
        else if (ser.getRespPergunta("UC012_t2p04", true, false).equalsIgnoreCase("T"))
            jrbPergunta4SimT.setSelected(true);
        else if (ser.getRespPergunta("UC012_t2p04", true, false).equalsIgnoreCase("N"))
            jrbPergunta4Nao.setSelected(true);
        else
            jrbPergunta4None.setSelected(true);
        // Selecting question 5's buttons here fires its item listeners. Loading "N" therefore
        // already clears and disables question 6's buttons before the rules below run.
        if (ser.getRespPergunta("UC012_t2p05", true, false).equalsIgnoreCase("S"))
            jrbPergunta5Sim.setSelected(true);
        else if (ser.getRespPergunta("UC012_t2p05", true, false).equalsIgnoreCase("N"))
            jrbPergunta5Nao.setSelected(true);
        else
            jrbPergunta5None.setSelected(true);
        if (ser.getRespPergunta("UC012_t2p06", true, false).equalsIgnoreCase("S"))
            jrbPergunta6Sim.setSelected(true);
        else if (ser.getRespPergunta("UC012_t2p06", true, false).equalsIgnoreCase("N"))
            jrbPergunta6Nao.setSelected(true);
        else
            jrbPergunta6None.setSelected(true);
        // Loads the observations for use case "UC012" using the service and the current Remessa.
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC012");
        // When the earlier answer equals "00000", every question is cleared and disabled, label
        // included, so answers restored above are replaced by the hidden selection.
        if (ser.getRespPergunta("UC012_t1p01", false, true).equalsIgnoreCase("00000")){
            jrbPergunta1None.setSelected(true);
            jlPergunta1.setEnabled(false);
            jrbPergunta1Sim.setEnabled(false);
            jrbPergunta1Nao.setEnabled(false);
            jrbPergunta2None.setSelected(true);
            jlPergunta2.setEnabled(false);
            jrbPergunta2Sim.setEnabled(false);
            jrbPergunta2Nao.setEnabled(false);
            jrbPergunta3None.setSelected(true);
            jlPergunta3.setEnabled(false);
            jrbPergunta3Sim.setEnabled(false);
            jrbPergunta3Nao.setEnabled(false);
            jrbPergunta4None.setSelected(true);
            jlPergunta4.setEnabled(false);
            jrbPergunta4Nao.setEnabled(false);
            jrbPergunta4SimP.setEnabled(false);
            jrbPergunta4SimT.setEnabled(false);
            jrbPergunta5None.setSelected(true);
            jlPergunta5.setEnabled(false);
            jrbPergunta5Nao.setEnabled(false);
            jrbPergunta5Sim.setEnabled(false);
            jrbPergunta6None.setSelected(true);
            jlPergunta6.setEnabled(false);
            jrbPergunta6Nao.setEnabled(false);
            jrbPergunta6Sim.setEnabled(false);

        }
        
        else{
            // Otherwise every question is enabled; selections are left as restored.
            jlPergunta1.setEnabled(true);
            jrbPergunta1Sim.setEnabled(true);
            jrbPergunta1Nao.setEnabled(true);
            jlPergunta2.setEnabled(true);
            jrbPergunta2Sim.setEnabled(true);
            jrbPergunta2Nao.setEnabled(true);
            jlPergunta3.setEnabled(true);
            jrbPergunta3Sim.setEnabled(true);
            jrbPergunta3Nao.setEnabled(true);
            jlPergunta4.setEnabled(true);
            jrbPergunta4Nao.setEnabled(true);
            jrbPergunta4SimP.setEnabled(true);
            jrbPergunta4SimT.setEnabled(true);
            jlPergunta5.setEnabled(true);
            jrbPergunta5Nao.setEnabled(true);
            jrbPergunta5Sim.setEnabled(true);
            jlPergunta6.setEnabled(true);
            jrbPergunta6Nao.setEnabled(true);
            jrbPergunta6Sim.setEnabled(true);
        }
        
        // An "N" answer to UC012_t1p02 clears and disables questions 1, 2, 3, 5 and 6; question 4
        // keeps the state left by the block above.
        if (ser.getRespPergunta("UC012_t1p02", true, false).equalsIgnoreCase("N")){
            jrbPergunta1None.setSelected(true);
            jlPergunta1.setEnabled(false);
            jrbPergunta1Sim.setEnabled(false);
            jrbPergunta1Nao.setEnabled(false);
            jrbPergunta2None.setSelected(true);
            jlPergunta2.setEnabled(false);
            jrbPergunta2Sim.setEnabled(false);
            jrbPergunta2Nao.setEnabled(false);
            jrbPergunta3None.setSelected(true);
            jlPergunta3.setEnabled(false);
            jrbPergunta3Sim.setEnabled(false);
            jrbPergunta3Nao.setEnabled(false);
            jrbPergunta5None.setSelected(true);
            jlPergunta5.setEnabled(false);
            jrbPergunta5Sim.setEnabled(false);
            jrbPergunta5Nao.setEnabled(false);
            jrbPergunta6None.setSelected(true);
            jlPergunta6.setEnabled(false);
            jrbPergunta6Sim.setEnabled(false);
            jrbPergunta6Nao.setEnabled(false);
        }
        else if (ser.getRespPergunta("UC012_t1p02", true, false).equalsIgnoreCase("S")){
            jlPergunta1.setEnabled(true);
            jrbPergunta1Sim.setEnabled(true);
            jrbPergunta1Nao.setEnabled(true);
            jlPergunta2.setEnabled(true);
            jrbPergunta2Sim.setEnabled(true);
            jrbPergunta2Nao.setEnabled(true);
            jlPergunta3.setEnabled(true);
            jrbPergunta3Sim.setEnabled(true);
            jrbPergunta3Nao.setEnabled(true);
            jlPergunta5.setEnabled(true);
            jrbPergunta5Sim.setEnabled(true);
            jrbPergunta5Nao.setEnabled(true);
            jlPergunta6.setEnabled(true);
            jrbPergunta6Sim.setEnabled(true);
            jrbPergunta6Nao.setEnabled(true);
        }
        
        // Run last because the "S" block above can re-enable question 6 after the question 5
        // listener disabled it. This also disables question 6's label, which the listener does not
        // touch.
        if (jrbPergunta5Nao.isSelected()){
            jlPergunta6.setEnabled(false);
            jrbPergunta6None.setSelected(true);
            jrbPergunta6Sim.setEnabled(false);
            jrbPergunta6Nao.setEnabled(false);
        }
        
        // The wording depends only on UC012_t1p01, so it is set after the answers and enabled
        // states are in place.
        setTextoPerguntas();
    }
    
    /**
     * Shows a modal warning dialog titled "Atenção", centred on the wizard form; nothing in this
     * panel calls it.
     */
    public void exibeMensagemWarning(String mensagem){
       MciWizardForm form = MciWizardHelper.getInstance().getForm();
       JOptionPane.showMessageDialog(form,
                                      mensagem,
                                      "Atenção",
                                      JOptionPane.WARNING_MESSAGE);
    }
    

    /**
     * Undoes preparaTela's change by hiding the observations button when the wizard leaves the
     * page.
     */
    public final void finalizaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }
    
    /**
     * Returns true in every state, so the wizard can move on even when groups are still on their
     * hidden unanswered button.
     */
    public boolean validaTela() {
        return true;
    }
    
    /**
     * The Sim and Nao getters are both false when a question's hidden button is selected, which is
     * how a caller sees an unanswered or disabled question.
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
    
    public boolean isPergunta3Sim(){
        if (jrbPergunta3Sim.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta3Nao(){
        if (jrbPergunta3Nao.isSelected())
            return true;
        else
            return false;
    }
    
    /**
     * Question 4 has three getters, one per visible answer; all three are false when it is
     * unanswered.
     */
    public boolean isPergunta4SimT(){
        if (jrbPergunta4SimT.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta4SimP(){
        if (jrbPergunta4SimP.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta4Nao(){
        if (jrbPergunta4Nao.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta5Sim(){
        if (jrbPergunta5Sim.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta5Nao(){
        if (jrbPergunta5Nao.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta6Sim(){
        if (jrbPergunta6Sim.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta6Nao(){
        if (jrbPergunta6Nao.isSelected())
            return true;
        else
            return false;
    }
    
    /**
     * Counts the "1" characters in UC012_t1p01 and uses the plural texts from two upward. For
     * example "00100" counts 1 and gives the singular texts, while "01010" counts 2 and gives the
     * plural ones; "00000" counts 0 and stays singular.
     */
    public void setTextoPerguntas(){
        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
        
        if (contaSim(ser.getRespPergunta("UC012_t1p01", false, true)) < 2){
            jlPergunta1.setText("<html>" + pergunta1Singular);
            jlPergunta2.setText("<html>" + pergunta2Singular);
            jlPergunta3.setText("<html>" + pergunta3Singular);
        }
        else{
            jlPergunta1.setText("<html>" + pergunta1Plural);
            jlPergunta2.setText("<html>" + pergunta2Plural);
            jlPergunta3.setText("<html>" + pergunta3Plural);
        }
    }
    
    /**
     * Walks the string one single-character substring at a time and counts those equal to "1". An
     * empty string returns 0; a null argument throws NullPointerException at value.length().
     */
    public int contaSim(String value){
        int cont = 0;
        
        for (int i = 0; i <= value.length() -1; i++){
            if (value.substring(i,i+1).equalsIgnoreCase("1"))
                cont++;
        }
        return cont;
    }

    /**
     * Runs on both selection and deselection events but acts only when Nao has become selected. It
     * then clears question 6 to its hidden button and disables its buttons, while the label's
     * enabled state is left alone.
     */
    private void jrbPergunta5Nao_itemStateChanged(ItemEvent e) {
       if (jrbPergunta5Nao.isSelected()){
           jrbPergunta6None.setSelected(true);
           jrbPergunta6Nao.setEnabled(false);
           jrbPergunta6Sim.setEnabled(false);
       }        
    }

    /**
     * When Sim becomes selected, question 6's buttons are enabled again but its selection is not
     * restored, so the user must answer it again; the label's enabled state is left alone.
     */
    private void jrbPergunta5Sim_itemStateChanged(ItemEvent e) {
       if (jrbPergunta5Sim.isSelected()){
           jrbPergunta6Nao.setEnabled(true);
           jrbPergunta6Sim.setEnabled(true);
       }        
    }
}
