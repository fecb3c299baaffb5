/*
 * A Swing wizard page that asks four yes/no questions and loads their stored answers through an
 * ADF binding. setBindingContext must run first: it sets up the panel binding once and then builds
 * the fixed layout in jbInit. preparaTela depends on that binding context. It reads each stored
 * answer from the ServicoMCI data provider and selects Sim, Nao or a hidden third button, disables
 * question 1 when buscaRPPS reports "N", and loads observations. finalizaTela hides the
 * observations button again, and the isPerguntaN accessors report the current selection.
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

public class TelaUC008_04 extends JPanel implements JUPanel, MciModelo {

    //<editor-fold defaultstate="collapsed" desc="Componentes visuais">
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC008_04UIModel");
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    /**
     * Each group holds the Sim, Nao and hidden None buttons of one question, so at most one of the
     * three is selected at a time.
     */
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    private ButtonGroup rgPergunta3 = new ButtonGroup();
    private ButtonGroup rgPergunta4 = new ButtonGroup();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JLabel jlPergunta2 = new JLabel();
    private JRadioButton jrbPergunta3Nao = new JRadioButton();
    private JRadioButton jrbPergunta3Sim = new JRadioButton();
    private JLabel jlPergunta3 = new JLabel();
    private JRadioButton jrbPergunta4Nao = new JRadioButton();
    private JRadioButton jrbPergunta4Sim = new JRadioButton();
    private JLabel jlPergunta4 = new JLabel();
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private JRadioButton jrbPergunta3None = new JRadioButton();

    private JRadioButton jrbPergunta4None = new JRadioButton();
    //</editor-fold>

    public void jbInit() throws Exception {
        // With a null layout every component is positioned only by its setBounds call, and all
        // four size properties are pinned to 620x320 so the absolute coordinates below stay valid.
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        jlSim.setText("Sim");
        // The Sim column sits at x 495 and the Nao column at x 565; the radio buttons of each row
        // reuse these x values so they line up under these headers.
        jlSim.setBounds(new Rectangle(495, 30, 34, 14));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 30, 34, 14));
        // Rows are placed by y: question 1 at 70–80, 2 at 125–140, 3 at 185–195, 4 at 245–250,
        // with labels 450 wide so the HTML text wraps before the Sim column.
        jrbPergunta1Sim.setBounds(new Rectangle(495, 80, 40, 25));
        jrbPergunta1Nao.setBounds(new Rectangle(565, 80, 30, 25));
        jrbPergunta2Nao.setBounds(new Rectangle(565, 140, 30, 25));
        jrbPergunta2Sim.setBounds(new Rectangle(495, 140, 40, 25));
        jlPergunta1.setText("<html>Possui a avaliação da situação financeira e atuarial do Regime Próprio de Previdência Social dos Servidores - RPPS?");
        jlPergunta1.setBounds(new Rectangle(20, 70, 450, 40));
        jlPergunta2.setText("<html>Possui a avaliação da situação financeira e atuarial dos demais fundos públicos e programas estatais de natureza atuarial?");
        jlPergunta2.setBounds(new Rectangle(20, 125, 450, 40));
        jrbPergunta3Nao.setBounds(new Rectangle(565, 195, 30, 25));
        jrbPergunta3Sim.setBounds(new Rectangle(495, 195, 40, 25));
        jlPergunta3.setText("<html>Contém o demonstrativo da estimativa e compensação da renúncia de receita?");
        jlPergunta3.setBounds(new Rectangle(20, 185, 450, 40));
        jrbPergunta4Nao.setBounds(new Rectangle(565, 250, 30, 25));
        jrbPergunta4Sim.setBounds(new Rectangle(495, 250, 40, 25));
        jlPergunta4.setText("<html>Contém o demonstrativo da margem de expansão das despesas obrigatórias de caráter continuado?");
        jlPergunta4.setBounds(new Rectangle(20, 245, 450, 40));
        // The None buttons go at x 475, just left of the Sim column, but are never shown.
        jrbPergunta1None.setBounds(new Rectangle(475, 80, 20, 25));
        jrbPergunta2None.setBounds(new Rectangle(475, 140, 20, 25));
        jrbPergunta3None.setBounds(new Rectangle(475, 195, 20, 25));

        jrbPergunta4None.setBounds(new Rectangle(475, 250, 20, 25));


        // Hidden buttons: selecting them leaves the question unanswered
        jrbPergunta1None.setVisible(false);
        jrbPergunta2None.setVisible(false);
        jrbPergunta3None.setVisible(false);
        jrbPergunta4None.setVisible(false);

        // Adding the None button to the group lets preparaTela show "no answer" by selecting it,
        // which deselects both Sim and Nao.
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

        // The null constraint is the form used with a null layout; placement still comes only from
        // setBounds.
        this.add(jrbPergunta4None, null);
        this.add(jrbPergunta3None, null);
        this.add(jrbPergunta2None, null);
        this.add(jrbPergunta1None, null);
        this.add(jlPergunta4, null);
        this.add(jrbPergunta4Sim, null);
        this.add(jrbPergunta4Nao, null);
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
     * Standalone launcher: a look-and-feel failure is only printed, then the test frame loads
     * DataBindings.cpx and returns the binding context that setBindingContext needs to build the
     * panel.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }

        TelaUC008_04 panel = new TelaUC008_04();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel,
                                                           panel.getPanelBinding(), new Dimension(400, 300)));
        panel.revalidate();
    }


    @Override
    public JUPanelBinding getPanelBinding() {
        return this.panelBinding;
    }

    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Registers this panel binding as the navigation bar interface within the given binding
     * context.
     */
    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    @Override
    public void setBindingContext(BindingContext bindCtx) {
        // Setup runs only on the first call; later calls, even with a different context, change
        // nothing.
        if (panelBinding.getPanel() == null) {
            panelBinding = (JUPanelBinding)panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);
            // refreshControl runs once before and once after jbInit so the controls that jbInit
            // places are also refreshed; an exception from jbInit is reported through the binding
            // rather than thrown, leaving the panel partly built.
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

        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        // Shows the observations button while this page is active; finalizaTela hides it.
        control.exibeBotaoObservacoes(true);

        final String telaUC = "UC008";

        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());

        BindingContext binding = panelBinding.getBindingContext();
        // The data control is looked up by name and used without a null check, so it must be
        // registered as "ServicoMCIDataControl" in the binding context.
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");

        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();

        // The key becomes "UC008_t4p01". The stored value is compared case-insensitively: "s" or
        // "S" selects Sim, "n" or "N" selects Nao, and any other value, such as an empty string,
        // selects the hidden None. getRespPergunta must not return null here.
        if (ser.getRespPergunta(telaUC + "_t4p01", true, false).equalsIgnoreCase("S")) {
            jrbPergunta1Sim.setSelected(true);
        } else if (ser.getRespPergunta(telaUC + "_t4p01", true, false).equalsIgnoreCase("N")) {
            jrbPergunta1Nao.setSelected(true);
        } else {
            jrbPergunta1None.setSelected(true);
        }

        // Same mapping for key "UC008_t4p02".
        if (ser.getRespPergunta(telaUC + "_t4p02", true, false).equalsIgnoreCase("S")) {

            jrbPergunta2Sim.setSelected(true);
        } else if (ser.getRespPergunta(telaUC + "_t4p02", true, false).equalsIgnoreCase("N")) {
            jrbPergunta2Nao.setSelected(true);
        } else {
            jrbPergunta2None.setSelected(true);
        }

        // Same mapping for key "UC008_t4p03".
        if (ser.getRespPergunta(telaUC + "_t4p03", true, false).equalsIgnoreCase("S")) {

            jrbPergunta3Sim.setSelected(true);
        } else if (ser.getRespPergunta(telaUC + "_t4p03", true, false).equalsIgnoreCase("N")) {
            jrbPergunta3Nao.setSelected(true);
        } else {
            jrbPergunta3None.setSelected(true);
        }

        // Same mapping for key "UC008_t4p04".
        if (ser.getRespPergunta(telaUC + "_t4p04", true, false).equalsIgnoreCase("S")) {

            jrbPergunta4Sim.setSelected(true);

        } else if (ser.getRespPergunta(telaUC + "_t4p04", true, false).equalsIgnoreCase("N")) {
            jrbPergunta4Nao.setSelected(true);
        } else {
            jrbPergunta4None.setSelected(true);
        }

        // Without an RPPS, question 1 cannot be answered
        if (ser.buscaRPPS().equalsIgnoreCase("N")) {
            jlPergunta1.setEnabled(false);
            // This overrides whatever answer was loaded above, so both isPergunta1Sim and
            // isPergunta1Nao then return false.
            jrbPergunta1None.setSelected(true);
            jrbPergunta1Sim.setEnabled(false);
            jrbPergunta1Nao.setEnabled(false);

        } else {
            // The controls are re-enabled because an earlier preparaTela call may have disabled
            // them; the stored answer selected above stays as it is.
            jlPergunta1.setEnabled(true);
            jrbPergunta1Sim.setEnabled(true);
            jrbPergunta1Nao.setEnabled(true);

        }
        
         // Observations are fetched for screen "UC008" using the data provider and the current
         // remessa.
         Observacoes obs = new Observacoes();           
         obs.buscaObservacoes(ser,remessa,"UC008");
        


    }

    /**
     * Shows a modal warning owned by the wizard form, titled "Atenção", and blocks until the user
     * closes it.
     */
    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }

    @Override
    public final void finalizaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);

        
    }


    @Override
    public boolean validaTela() {
        return true;
    }


    /**
     * Each accessor returns whether one visible button is selected; when both the Sim and the Nao
     * of a question return false, that question is unanswered or, for question 1, disabled.
     */
    public boolean isPergunta1Sim() {
        if (jrbPergunta1Sim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPergunta1Nao() {
        if (jrbPergunta1Nao.isSelected()) {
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

    public boolean isPergunta3Sim() {
        if (jrbPergunta3Sim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPergunta3Nao() {
        if (jrbPergunta3Nao.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPergunta4Sim() {
        if (jrbPergunta4Sim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPergunta4Nao() {
        if (jrbPergunta4Nao.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

}
