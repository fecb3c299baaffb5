/*
 * Swing wizard page that asks three yes/no questions about posting the RGF on a mural, with the
 * second and third questions open only while the first is answered yes. setBindingContext sets up
 * the ADF panel binding once and builds the fixed layout through jbInit. preparaTela must then run
 * to fill the heading from the remittance (period, year, branch), show the population note and
 * preselect each radio group from answers stored in ServicoMCI. Callers read the current answers
 * through the isPergunta accessors, and validaTela accepts any state.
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

public class TelaUC021_01 extends JPanel implements JUPanel, MciModelo {
    /**
     * Starts unbound; setBindingContext replaces it with the result of setup, and a null
     * getPanel() is how that method tells it has not run yet.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC021_01UIModel");
    private JLabel jlTitulo3 = new JLabel();
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JLabel jlTitulo31 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JLabel jlPergunta4 = new JLabel();
    private JLabel jlPergunta5 = new JLabel();
    private JRadioButton jrbPergunta3Sim = new JRadioButton();
    private JRadioButton jrbPergunta3Nao = new JRadioButton();
    /**
     * The three None buttons are added to their groups but hidden, so selecting one clears both
     * visible choices of that question.
     */
    private JRadioButton jrbPergunta3None = new JRadioButton();
    private JRadioButton jrbPergunta4Sim = new JRadioButton();
    private JRadioButton jrbPergunta4Nao = new JRadioButton();
    private JRadioButton jrbPergunta4None = new JRadioButton();
    private JRadioButton jrbPergunta5Sim = new JRadioButton();
    private JRadioButton jrbPergunta5Nao = new JRadioButton();
    private JRadioButton jrbPergunta5None = new JRadioButton();
    /**
     * A ButtonGroup allows one selected button at a time, which keeps each question's Sim, Não and
     * hidden None choices exclusive.
     */
    private ButtonGroup rgPergunta3 = new ButtonGroup();
    private ButtonGroup rgPergunta4 = new ButtonGroup();
    private ButtonGroup rgPergunta5 = new ButtonGroup();
    private JLabel jlTitulo4 = new JLabel();

    public TelaUC021_01() {
        super();
    }

    @SuppressWarnings("deprecation")
    public void jbInit() throws Exception {
        setLayout(null);
        
        setSize(new Dimension(620, 320));
        setPreferredSize(new Dimension(620, 320));
        setMaximumSize(new Dimension(620, 320));
        setMinimumSize(new Dimension(620, 320));
        
        jlTitulo3.setText("");
        jlTitulo3.setBounds(new Rectangle(15, 10, 570, 60));
        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(495, 120, 34, 14));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 120, 34, 14));
        jrbPergunta3Nao.setBounds(new Rectangle(565, 155, 40, 25));
        // Only question 3 has listeners, because its answer drives whether questions 4 and 5 can
        // be edited.
        jrbPergunta3Nao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta3Nao_itemStateChanged(e);
            }
        });
        jrbPergunta3Sim.setBounds(new Rectangle(495, 155, 40, 25));
        jrbPergunta3Sim.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta3Sim_itemStateChanged(e);
            }
        });
        jrbPergunta3None.setBounds(new Rectangle(440, 200, 40, 25));
        jrbPergunta4Nao.setBounds(new Rectangle(565, 190, 40, 25));
        jrbPergunta4Sim.setBounds(new Rectangle(495, 190, 40, 25));
        jrbPergunta4None.setBounds(new Rectangle(440, 235, 40, 25));
        jrbPergunta5Nao.setBounds(new Rectangle(565, 220, 40, 25));
        jrbPergunta5Sim.setBounds(new Rectangle(495, 220, 40, 25));
        jrbPergunta5None.setBounds(new Rectangle(440, 265, 40, 25));
        // Hidden buttons used to leave a question without an answer
        jrbPergunta3None.setVisible(false);
        jrbPergunta4None.setVisible(false);
        jrbPergunta5None.setVisible(false);
        jlTitulo4.setText("<html>Considerando que o município possui menos de 50.000 habitantes, o Poder Executivo poderá optar pela publicidade do RGF no jornal ou pela afixação no Mural, sendo obrigatória a disponibilização vai Internet.");
        jlTitulo4.setBounds(new Rectangle(15, 75, 570, 30));
        jlTitulo31.setText("<html>Quanto à fixação em mural:");
        jlTitulo31.setBounds(new Rectangle(20, 130, 160, 30));
        jlPergunta3.setText("<html> - O RGF foi fixado em mural?");
        jlPergunta3.setBounds(new Rectangle(40, 160, 250, 30));
        jlPergunta4.setText("<html> - Foi observado o prazo?");
        jlPergunta4.setBounds(new Rectangle(40, 190, 250, 30));
        jlPergunta5.setText("<html> - Foram observados os modelos da STN?");
        jlPergunta5.setBounds(new Rectangle(40, 220, 250, 30));
        
        rgPergunta3.add(jrbPergunta3Sim);
        rgPergunta3.add(jrbPergunta3Nao);
        rgPergunta3.add(jrbPergunta3None);
        
        rgPergunta4.add(jrbPergunta4Sim);        
        rgPergunta4.add(jrbPergunta4Nao);
        rgPergunta4.add(jrbPergunta4None);
        
        rgPergunta5.add(jrbPergunta5Sim);        
        rgPergunta5.add(jrbPergunta5Nao);
        rgPergunta5.add(jrbPergunta5None);
        
        add(jlTitulo4, null);
        add(jrbPergunta3None, null);
        add(jrbPergunta4None, null);
        add(jrbPergunta5None, null);
        add(jrbPergunta5Sim, null);
        add(jrbPergunta5Nao, null);
        add(jrbPergunta4Sim, null);
        add(jrbPergunta4Nao, null);
        add(jrbPergunta3Sim, null);
        add(jrbPergunta3Nao, null);
        add(jlPergunta5, null);
        add(jlPergunta4, null);
        add(jlPergunta3, null);
        add(jlTitulo31, null);
        add(jlNao, null);
        add(jlSim, null);
        add(jlTitulo3, null);
    }

    /**
     * Standalone harness: JUTestFrame loads DataBindings.cpx and returns the binding context, and
     * setBindingContext then builds the layout. preparaTela is not called here, so the heading
     * stays blank and no stored answers are loaded.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC021_01 panel = new TelaUC021_01();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel, panel.getPanelBinding(),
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
     * Runs setup, navigation registration and jbInit only on the first call; later calls are
     * ignored. The binding is refreshed both before and after the components are built, and any
     * exception from jbInit goes to reportException instead of reaching the caller.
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

    @Override
    public void preparaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        // The observations button is hidden on entry and again in finalizaTela.
        control.exibeBotaoObservacoes(false);

        // The remittance is used here only to load observations at the end of this method.
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        
        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        // The data provider behind the named data control is cast to ServicoMCI; it supplies the
        // population count and the stored answers.
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
                       
            // Example: period 2, year 2015 and tipoSetor "P" give a heading about the RGF of the
            // 2º Quadrimestre de 2015 do Poder Executivo.
            jlTitulo3.setText("<html>Em relação às publicações e divulgações dos Relatórios de Gestão Fiscal - RGF do " +
                          retPeriodo() + " de " + retAno() +
                          " do " + poderEscolhido() +
                          ", responda se foram efetuadas conforme estabelecido nas Resoluções e Instruções Normativas do "+
                          "TCE-RS, bem como se o prazo fixado no § 2º do art. 55 da LRF e os modelos da STN foram observados:");


            // The comparison is strict, so a population of exactly 50000 does not show the
            // message.
            if (ser.getNroHabitantes() < 50000) {
              jlTitulo4.setText("<html>Considerando que o município possui menos de 50.000 habitantes, o Poder Executivo poderá optar pela publicação do RGF no jornal ou pela afixação no Mural, sendo obrigatória a disponibilização via Internet.");
            } else {
              jlTitulo4.setText("");
            }

            // Stored answers are matched case-insensitively against "S" and "N"; any other value
            // selects the hidden None button, leaving the question visibly unanswered. Each of
            // these selections fires the question 3 listeners.
            if (ser.getRespPergunta("UC021_t1p03", true, false).equalsIgnoreCase("S")) {
              jrbPergunta3Sim.setSelected(true);
            } else if (ser.getRespPergunta("UC021_t1p03", true, false).equalsIgnoreCase("N")) {
              jrbPergunta3Nao.setSelected(true);
            } else {
              jrbPergunta3None.setSelected(true);
            }

            if (ser.getRespPergunta("UC021_t1p04", true, false).equalsIgnoreCase("S")) {
              jrbPergunta4Sim.setSelected(true);
            } else if (ser.getRespPergunta("UC021_t1p04", true, false).equalsIgnoreCase("N")) {
              jrbPergunta4Nao.setSelected(true);
            } else {
              jrbPergunta4None.setSelected(true);
            }

            if (ser.getRespPergunta("UC021_t1p05", true, false).equalsIgnoreCase("S")) {
              jrbPergunta5Sim.setSelected(true);
            } else if (ser.getRespPergunta("UC021_t1p05", true, false).equalsIgnoreCase("N")) {
              jrbPergunta5Nao.setSelected(true);
            } else {
              jrbPergunta5None.setSelected(true);
            }




            // Loads the observations recorded for the "UC021" key, using the service and the
            // current remittance.
            Observacoes obs = new Observacoes();
            obs.buscaObservacoes(ser, remessa, "UC021");
            // The listeners on question 3 also fire on deselection, so after the selections above
            // the enabled state of questions 4 and 5 may not match the final answer; this call
            // sets it from jrbPergunta3Sim alone.
            if (jrbPergunta3Sim.isSelected()) {
                habilitaPergunta3();
            } else {
                desabilitaPergunta3();            
        }
    }

    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        // Parented to the wizard form so the dialog is placed over it; the title and the warning
        // icon are fixed.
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
     * True only for the visible Sim button; when this and isPergunta3Nao are both false, the
     * hidden None button holds the group or nothing is selected.
     */
    public boolean isPergunta3Sim() {
        if (jrbPergunta3Sim.isSelected()){
            return true;
        }
        return false;
    }

    public boolean isPergunta3Nao() {
        if (jrbPergunta3Nao.isSelected()) {
            return true;
        }
        return false;
    }


    /**
     * Reads false while question 4 is disabled, because desabilitaPergunta3 moves its selection to
     * the hidden button.
     */
    public boolean isPergunta4Sim() {
        if (jrbPergunta4Sim.isSelected()){
            return true;
        }
        return false;
    }

    public boolean isPergunta4Nao() {
        if (jrbPergunta4Nao.isSelected()) {
            return true;
        }
        return false;
    }


    /**
     * Same rule as question 4: false after desabilitaPergunta3, since that method selects the
     * hidden button.
     */
    public boolean isPergunta5Sim() {
        if (jrbPergunta5Sim.isSelected()){
            return true;
        }
        return false;
    }

    public boolean isPergunta5Nao() {
        if (jrbPergunta5Nao.isSelected()) {
            return true;
        }
        return false;
    }

    /**
     * Only tipoSetor "P", in any letter case, maps to Poder Executivo; every other value, such as
     * "L" or an unexpected code, yields Poder Legislativo.
     */
    private String poderEscolhido() {
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        if (remessa.getTipoSetor().equalsIgnoreCase("P")) {
            return "Poder Executivo";
        }
        return "Poder Legislativo";
    }

    /**
     * Codes 1 to 3 are quadrimesters and 4 to 5 semesters, so 4 gives "1º Semestre". Any other
     * code returns an empty string, which leaves a blank before "de" in the heading.
     */
    public String retPeriodo() {
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        if (remessa.getPeriodoInformacoes() == 1) {
            return "1º Quadrimestre";
        } else if (remessa.getPeriodoInformacoes() == 2) {
            return "2º Quadrimestre";
        } else if (remessa.getPeriodoInformacoes() == 3) {
            return "3º Quadrimestre";
        } else if (remessa.getPeriodoInformacoes() == 4) {
            return "1º Semestre";
        } else if (remessa.getPeriodoInformacoes() == 5) {
            return "2º Semestre";
        }
        return "";
    } 


    /**
     * Converts the integer fiscal year to text for the heading; no formatting is applied.
     */
    public String retAno() {
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        return Integer.toString(remessa.getAnoExercicio());
    } 

    
    /**
     * Clears questions 4 and 5 by selecting their hidden buttons before disabling the visible
     * ones, so a previous Sim or Não is discarded. habilitaPergunta3 does not restore it, and the
     * user must answer again.
     */
    public void desabilitaPergunta3() {
        jrbPergunta4None.setSelected(true);
        jrbPergunta4Nao.setEnabled(false);
        jrbPergunta4Sim.setEnabled(false);
        jrbPergunta5None.setSelected(true);
        jrbPergunta5Sim.setEnabled(false);
        jrbPergunta5Nao.setEnabled(false);
    }    

    /**
     * Only re-enables the visible buttons; the current selection, possibly the hidden None, is
     * left as it is.
     */
    public void habilitaPergunta3() {
        jrbPergunta4Sim.setEnabled(true);
        jrbPergunta4Nao.setEnabled(true);
        jrbPergunta5Sim.setEnabled(true);
        jrbPergunta5Nao.setEnabled(true);
    }     

    /**
     * Ignores the event's state, so this runs when Sim is deselected as well as when it is
     * selected.
     */
    private void jrbPergunta3Sim_itemStateChanged(ItemEvent e) {
        habilitaPergunta3();
    }

    /**
     * Like the Sim handler, this runs on both selection and deselection of Não.
     */
    private void jrbPergunta3Nao_itemStateChanged(ItemEvent e) {
        desabilitaPergunta3();
    }
}
