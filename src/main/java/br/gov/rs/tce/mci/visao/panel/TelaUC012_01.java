/*
 * Shows a wizard page with two questions about fiscal targets, restores their stored answers and
 * exposes the current choices through is* getters. Question 1 uses six independent radio buttons:
 * five per-bimester "yes" options that can be combined, plus a "Não". Item listeners keep "Não"
 * exclusive with the bimester options. Question 2 is a Sim/Não pair grouped with a hidden third
 * button that stands for "unanswered"; choosing "Não" on question 1 disables question 2 and clears
 * it, and choosing any bimester enables it again. setBindingContext must run first: it sets up the
 * ADF panel binding and then calls jbInit to build the components. preparaTela later uses that
 * binding context to load the answers from the ServicoMCI data provider and the period from the
 * Remessa.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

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

public class TelaUC012_01 extends javax.swing.JPanel implements JUPanel, MciModelo {

    public void jbInit() throws Exception {
        // Absolute positioning: every component gets explicit bounds below, and the panel size is
        // pinned to 620x320 in all four size properties so a parent layout cannot stretch or
        // shrink it.
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));

        // The <html> prefix makes the JLabel wrap the long question text inside its 580-pixel
        // width.
        jlPergunta1.setText("<html>O Poder Executivo Municipal constatou que a realização da receita poderá não comportar "
                + "o cumprimento das metas de resultado primário ou nominal, estabelecidas no Anexo de Metas Fiscais?");
        jlPergunta1.setBounds(new Rectangle(20, 25, 580, 45));
        jlPergunta2.setText("<html>O Poder Executivo Municipal promoveu a limitação de empenho e movimentação financeira?");
        jlPergunta2.setBounds(new Rectangle(20, 190, 450, 70));
        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(495, 190, 34, 14));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(560, 190, 34, 14));
        jrbPergunta2Sim.setBounds(new Rectangle(495, 215, 40, 25));
        jrbPergunta2Nao.setBounds(new Rectangle(565, 215, 40, 25));
        jrbPergunta1_2bim.setBounds(new Rectangle(90, 135, 100, 25));
        jrbPergunta1_2bim.setText("Sim, no 2º bim.");
        // Question 1 buttons are not put in a ButtonGroup, so several bimesters can be selected
        // together; each listener forwards to a handler that keeps them exclusive with "Não".
        jrbPergunta1_2bim.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta1_2bim_itemStateChanged(e);
            }
        });
        jrbPergunta1_1bim.setBounds(new Rectangle(90, 90, 135, 25));
        jrbPergunta1_1bim.setText("Sim, no 1º bim.");
        jrbPergunta1_1bim.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta1_1bim_itemStateChanged(e);
            }
        });
        jrbPergunta1_4bim.setBounds(new Rectangle(280, 135, 110, 25));
        jrbPergunta1_4bim.setText("Sim, no 4º bim.");
        jrbPergunta1_4bim.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta1_4bim_itemStateChanged(e);
            }
        });
        jrbPergunta1_3bim.setBounds(new Rectangle(280, 90, 105, 25));
        jrbPergunta1_3bim.setText("Sim, no 3º bim.");
        jrbPergunta1_3bim.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta1_3bim_itemStateChanged(e);
            }
        });
        jrbPergunta1_Nao.setBounds(new Rectangle(440, 135, 95, 25));
        jrbPergunta1_Nao.setText("Não");
        jrbPergunta1_Nao.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta1_Nao_itemStateChanged(e);
            }
        });
        jrbPergunta1_5bim.setBounds(new Rectangle(440, 90, 105, 25));
        jrbPergunta1_5bim.setText("Sim, no 5º bim.");
        jrbPergunta1_5bim.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta1_5bim_itemStateChanged(e);
            }
        });
        jlPergunta3.setText("<html>(Se a resposta for 'sim', poderá ser marcada mais de uma opção)");
        jlPergunta3.setBounds(new Rectangle(20, 60, 580, 20));
        jlPergunta3.setToolTipText(null);
        // Hidden member of the question 2 group: a grouped button cannot be deselected by
        // setSelected(false), so selecting this invisible button is how the page shows question 2
        // as unanswered.
        jrbPergunta2None.setBounds(new Rectangle(470, 215, 20, 25));
        jrbPergunta2None.setVisible(false);
        rgPergunta2.add(jrbPergunta2Sim);
        rgPergunta2.add(jrbPergunta2Nao);
        rgPergunta2.add(jrbPergunta2None);
        this.add(jrbPergunta2None, null);
        this.add(jlPergunta3, null);
        this.add(jrbPergunta1_5bim, null);
        this.add(jrbPergunta1_Nao, null);
        this.add(jrbPergunta1_3bim, null);
        this.add(jrbPergunta1_4bim, null);
        this.add(jrbPergunta1_1bim, null);
        this.add(jrbPergunta1_2bim, null);
        this.add(jlPergunta2, null);
        this.add(jrbPergunta2Nao, null);
        this.add(jrbPergunta2Sim, null);
        this.add(jlNao, null);
        this.add(jlSim, null);
        this.add(jlPergunta1, null);
    }

    public static void main(String[] args) {
        try {
            // Standalone test harness: a look-and-feel failure is only printed, and the panel
            // still opens with the default look.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        final TelaUC012_01 panel = new TelaUC012_01();

        // startTestFrame builds the binding context from DataBindings.cpx and shows the panel in a
        // 400x300 frame; passing its result to setBindingContext is what triggers jbInit.
        panel.setBindingContext(JUTestFrame.startTestFrame ("DataBindings.cpx", "null", panel,panel.getPanelBinding(), new Dimension(400,300)));

        panel.revalidate();
    }


    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }


    /**
     * Reverses registerProjectGlobalVariables by unregistering the panel binding's navigation bar
     * interface from the given context.
     */
    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        /* Panel related UnRegister Variables */
        JUUtil.unRegisterNavigationBarInterface(panelBinding,bindCtx);
    }

    /**
     * Registers the panel binding as the navigation bar interface in the context;
     * setBindingContext calls this right after setup.
     */
    private void registerProjectGlobalVariables(BindingContext bindCtx) {

        JUUtil.registerNavigationBarInterface(panelBinding,bindCtx);
    }

    /**
     * Skips all work when the binding already has a panel, so a repeated call does not set up the
     * binding or add the components a second time.
     */
    public void setBindingContext(BindingContext bindCtx) {
        if (panelBinding.getPanel() == null) {

            // setup returns the binding to use from now on, so the field is replaced with its
            // result before anything else reads it.
            panelBinding = (JUPanelBinding)panelBinding.setup (bindCtx,this);

            registerProjectGlobalVariables(bindCtx);

            panelBinding.refreshControl ();

            //create UI Components
            try {
                // Components are built only after the binding is set up, and the binding is
                // refreshed a second time once they exist; a failure in jbInit goes to
                // reportException instead of propagating.
                this.jbInit();
                panelBinding.refreshControl ();
            } catch (Exception ex) {
                panelBinding.reportException(ex);
            }
        }
    }

    /**
     * Created with the UI model name; setBindingContext swaps it for the instance returned by
     * setup.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC012_01UIModel");
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    private JRadioButton jrbPergunta1_2bim = new JRadioButton();
    private JRadioButton jrbPergunta1_1bim = new JRadioButton();
    private JRadioButton jrbPergunta1_4bim = new JRadioButton();
    private JRadioButton jrbPergunta1_3bim = new JRadioButton();
    private JRadioButton jrbPergunta1_Nao = new JRadioButton();
    private JRadioButton jrbPergunta1_5bim = new JRadioButton();
    private JLabel jlPergunta3 = new JLabel();
    private JRadioButton jrbPergunta2None = new JRadioButton();

    public void preparaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
        // Both the Remessa and the ServicoMCI data provider are looked up through the binding
        // context, so this method needs setBindingContext to have run.
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        BindingContext binding = this.panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();

        // The question 1 answer is a flag string with one character per bimester, in order; a "1"
        // at index i selects bimester i+1. It must be empty or hold at least five characters,
        // since substring(4, 5) throws on anything shorter. Example: "10100" selects the 1st and
        // 3rd bimesters and leaves "Não" off.
        String resposta = ser.getRespPergunta("UC012_t1p01", false, true);

        if (resposta.length() > 0) {
            String opcao = resposta.substring(0, 1);
            // setSelected(true) fires the item listener, so each bimester found also clears "Não"
            // and enables question 2.
            if (opcao.equalsIgnoreCase("1")) {
                jrbPergunta1_1bim.setSelected(true);
            } else {
                jrbPergunta1_1bim.setSelected(false);
            }
            opcao = resposta.substring(1, 2);
            if (opcao.equalsIgnoreCase("1")) {
                jrbPergunta1_2bim.setSelected(true);
            } else {
                jrbPergunta1_2bim.setSelected(false);
            }
            opcao = resposta.substring(2, 3);
            if (opcao.equalsIgnoreCase("1")) {
                jrbPergunta1_3bim.setSelected(true);
            } else {
                jrbPergunta1_3bim.setSelected(false);
            }
            opcao = resposta.substring(3, 4);
            if (opcao.equalsIgnoreCase("1")) {
                jrbPergunta1_4bim.setSelected(true);
            } else {
                jrbPergunta1_4bim.setSelected(false);
            }
            opcao = resposta.substring(4, 5);
            if (opcao.equalsIgnoreCase("1")) {
                jrbPergunta1_5bim.setSelected(true);
            } else {
                jrbPergunta1_5bim.setSelected(false);
            }
            // "Não" is set only for exactly "00000"; selecting it fires its handler, which
            // deselects every bimester, disables question 2 and moves its group to the hidden
            // button.
            opcao = resposta;
            if (opcao.equalsIgnoreCase("00000")) {
                jrbPergunta1_Nao.setSelected(true);
            } else {
                jrbPergunta1_Nao.setSelected(false);
            }
        } else {
            // With no stored answer every question 1 option is cleared; the handlers ignore
            // deselection events, so question 2 keeps whatever enabled state it had.
            jrbPergunta1_1bim.setSelected(false);
            jrbPergunta1_2bim.setSelected(false);
            jrbPergunta1_3bim.setSelected(false);
            jrbPergunta1_4bim.setSelected(false);
            jrbPergunta1_5bim.setSelected(false);
            jrbPergunta1_Nao.setSelected(false);
        }
        // Question 2 is restored after question 1, so a stored S or N overrides the hidden-button
        // selection that the "Não" handler may have made. Any other value, including empty, shows
        // it as unanswered. The service is queried again for the "N" test.
        if (ser.getRespPergunta("UC012_t1p02", true, false).equalsIgnoreCase("S")) {
            jrbPergunta2Sim.setSelected(true);
        } else if (ser.getRespPergunta("UC012_t1p02", true, false).equalsIgnoreCase("N")) {
            jrbPergunta2Nao.setSelected(true);
        } else {
            jrbPergunta2None.setSelected(true);
        }

        // The remessa period decides which bimester options stay editable, and options that get
        // disabled are deselected first, so none is left selected while disabled. Example: period
        // 2 keeps bimesters 1 to 4 enabled and clears and disables the 5th. Periods 3 and 5 enable
        // all five, and a value outside 1 to 5 matches no case and changes nothing.
        switch(remessa.getPeriodoInformacoes()) {
            // Period 1: only bimesters 1 and 2 can be chosen.
            case 1:
                jrbPergunta1_1bim.setEnabled(true);
                jrbPergunta1_2bim.setEnabled(true);
                jrbPergunta1_3bim.setSelected(false);
                jrbPergunta1_4bim.setSelected(false);
                jrbPergunta1_5bim.setSelected(false);
                jrbPergunta1_3bim.setEnabled(false);
                jrbPergunta1_4bim.setEnabled(false);
                jrbPergunta1_5bim.setEnabled(false);

                break;
            case 2:
                jrbPergunta1_1bim.setEnabled(true);
                jrbPergunta1_2bim.setEnabled(true);
                jrbPergunta1_3bim.setEnabled(true);
                jrbPergunta1_4bim.setEnabled(true);

                jrbPergunta1_5bim.setSelected(false);
                jrbPergunta1_5bim.setEnabled(false);
                break;
            case 3:
                jrbPergunta1_1bim.setEnabled(true);
                jrbPergunta1_2bim.setEnabled(true);
                jrbPergunta1_3bim.setEnabled(true);
                jrbPergunta1_4bim.setEnabled(true);
                jrbPergunta1_5bim.setEnabled(true);
                break;
            // Period 4 allows bimesters 1 to 3 only.
            case 4:
                jrbPergunta1_1bim.setEnabled(true);
                jrbPergunta1_2bim.setEnabled(true);
                jrbPergunta1_3bim.setEnabled(true);

                jrbPergunta1_4bim.setSelected(false);
                jrbPergunta1_5bim.setSelected(false);
                jrbPergunta1_4bim.setEnabled(false);
                jrbPergunta1_5bim.setEnabled(false);
                break;
            case 5:
                jrbPergunta1_1bim.setEnabled(true);
                jrbPergunta1_2bim.setEnabled(true);
                jrbPergunta1_3bim.setEnabled(true);
                jrbPergunta1_4bim.setEnabled(true);
                jrbPergunta1_5bim.setEnabled(true);
                break;
        }
    }

    /**
     * Shows a modal warning dialog titled "Atenção" over the wizard form, which is cast to
     * MciWizardForm for use as the parent.
     */
    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = (MciWizardForm) MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Final, so subclasses keep this exit step: leaving the page calls
     * exibeBotaoObservacoes(false) on the wizard control, as preparaTela does on entry.
     */
    public final void finalizaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }

    /**
     * Always accepts the page, so either question may be left unanswered.
     */
    public boolean validaTela() {
        return true;
    }


    /**
     * Each is* getter reports the selection of one button. Several bimester getters can be true at
     * once. isPergunta2Sim and isPergunta2Nao are both false while the hidden button holds the
     * group's selection.
     */
    public boolean isSim1Bim() {

        if (jrbPergunta1_1bim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSim2Bim() {

        if (jrbPergunta1_2bim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSim3Bim() {

        if (jrbPergunta1_3bim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSim4Bim() {

        if (jrbPergunta1_4bim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSim5Bim() {

        if (jrbPergunta1_5bim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isNao() {

        if (jrbPergunta1_Nao.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPergunta2Sim() {

        if (jrbPergunta2Sim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPergunta2Nao() {

        if (jrbPergunta2Nao.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The handlers act only on selection, so the deselections they make by code do not undo the
     * button just chosen.
     */
    private void jrbPergunta1_Nao_itemStateChanged(ItemEvent e) {
        if (e.getStateChange() != ItemEvent.SELECTED) return;
        // Clears all five bimesters; their DESELECTED events return early, so no handler
        // re-enables question 2 before it is disabled on the next line.
        jrbPergunta1_1bim.setSelected(false);
        jrbPergunta1_2bim.setSelected(false);
        jrbPergunta1_3bim.setSelected(false);
        jrbPergunta1_4bim.setSelected(false);
        jrbPergunta1_5bim.setSelected(false);
        this.desabilitaPergunta2();
    }

    private void jrbPergunta1_1bim_itemStateChanged(ItemEvent e) {
        if (e.getStateChange() != ItemEvent.SELECTED) return;
        // Any bimester selection turns "Não" off and makes question 2 answerable again; the four
        // handlers below repeat the same steps for their bimester.
        jrbPergunta1_Nao.setSelected(false);
        this.habilitaPergunta2();
    }

    private void jrbPergunta1_2bim_itemStateChanged(ItemEvent e) {
        if (e.getStateChange() != ItemEvent.SELECTED) return;
        jrbPergunta1_Nao.setSelected(false);
        this.habilitaPergunta2();
    }

    private void jrbPergunta1_3bim_itemStateChanged(ItemEvent e) {
        if (e.getStateChange() != ItemEvent.SELECTED) return;
        jrbPergunta1_Nao.setSelected(false);
        this.habilitaPergunta2();
    }

    private void jrbPergunta1_4bim_itemStateChanged(ItemEvent e) {
        if (e.getStateChange() != ItemEvent.SELECTED) return;
        jrbPergunta1_Nao.setSelected(false);
        this.habilitaPergunta2();
    }

    private void jrbPergunta1_5bim_itemStateChanged(ItemEvent e) {
        if (e.getStateChange() != ItemEvent.SELECTED) return;
        jrbPergunta1_Nao.setSelected(false);
        this.habilitaPergunta2();
    }

    /**
     * Greys out question 2 and moves the group's selection to the hidden button, discarding any
     * Sim or Não answer.
     */
    private void desabilitaPergunta2() {
        jlPergunta2.setEnabled(false);
        jrbPergunta2Sim.setEnabled(false);
        jrbPergunta2Nao.setEnabled(false);
        jrbPergunta2None.setSelected(true);
    }

    /**
     * Re-enables question 2 but leaves the group's selection unchanged, so it stays unanswered
     * until the user picks Sim or Não if the hidden button was selected.
     */
    private void habilitaPergunta2() {
        jlPergunta2.setEnabled(true);
        jrbPergunta2Sim.setEnabled(true);
        jrbPergunta2Nao.setEnabled(true);
    }

}
