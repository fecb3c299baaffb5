/*
 * Builds one step of a Swing wizard: a fixed-size form of three yes/no questions about RREO wall
 * posting, each answered separately for six bimester columns through a grid of checkboxes.
 * setBindingContext wires the panel to its data binding and then calls jbInit to place every
 * component with absolute coordinates. Each time the wizard shows the page, preparaTela reads the
 * saved answers from the ServicoMCI data control, ticks the boxes, sets a population-dependent
 * notice and enables only the columns allowed by the remessa period. The isPergunta getters expose
 * the final checkbox states, and finalizaTela and validaTela handle leaving the page.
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

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * Wizard page that fills its checkboxes from stored answer strings and limits them by the remessa
 * period; the MciModelo methods preparaTela, finalizaTela and validaTela are how the wizard drives
 * it.
 */
public class TelaUC020_01 extends JPanel implements JUPanel, MciModelo {
    
    /**
     * Starts as an unbound binding that only names its UI model; setBindingContext replaces it
     * with the object returned by setup, and every later lookup goes through that replacement.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC020_01UIModel");
    private JLabel jlTitulo3 = new JLabel();
    private JLabel jlTitulo31 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JLabel jlPergunta4 = new JLabel();
    private JLabel jlPergunta5 = new JLabel();
    /**
     * The checkbox grid is named by row and column: PerguntaN is the question row (3, 4 or 5) and
     * bimM is the column (1 to 6), giving eighteen boxes in all.
     */
    private JToggleButton jrbPergunta3bim1 = new JCheckBox();
    private JToggleButton jrbPergunta3bim2 = new JCheckBox();
    private JToggleButton jrbPergunta3bim3 = new JCheckBox();
    private JToggleButton jrbPergunta3bim4 = new JCheckBox();
    private JToggleButton jrbPergunta3bim5 = new JCheckBox();
    private JToggleButton jrbPergunta3bim6 = new JCheckBox();
    private JToggleButton jrbPergunta4bim6 = new JCheckBox();
    private JToggleButton jrbPergunta4bim5 = new JCheckBox();
    private JToggleButton jrbPergunta4bim4 = new JCheckBox();
    private JToggleButton jrbPergunta4bim3 = new JCheckBox();
    private JToggleButton jrbPergunta4bim2 = new JCheckBox();
    private JToggleButton jrbPergunta4bim1 = new JCheckBox();
    private JToggleButton jrbPergunta5bim6 = new JCheckBox();
    private JToggleButton jrbPergunta5bim5 = new JCheckBox();
    private JToggleButton jrbPergunta5bim4 = new JCheckBox();
    private JToggleButton jrbPergunta5bim3 = new JCheckBox();
    private JToggleButton jrbPergunta5bim2 = new JCheckBox();
    private JToggleButton jrbPergunta5bim1 = new JCheckBox();
    private JLabel jl1bim = new JLabel();
    private JLabel jl2bim = new JLabel();
    private JLabel jl3bim = new JLabel();
    private JLabel jl4bim = new JLabel();
    private JLabel jl5bim = new JLabel();
    private JLabel jl6bim = new JLabel();
    /**
     * Notice shown between the title and the grid; its text is set only in preparaTela, depending
     * on the municipality's population.
     */
    private JLabel jlTitulo4 = new JLabel();

    /**
     * Builds no components, because layout waits for a binding context; jbInit is called from
     * setBindingContext.
     */
    public TelaUC020_01() {
    }

    /**
     * Lays out the page with a null layout manager, so each component is visible only at the
     * bounds given here. Setting the size, preferred, maximum and minimum sizes all to 620x320
     * stops the wizard's container from stretching or shrinking the page and moving the fixed
     * coordinates out of place.
     */
    public void jbInit() throws Exception {
        //Configura tamanho da tela
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        //Fim configura tamanho da tela
        jlTitulo3.setText("<html>Assinale os períodos nos quais as publicações e divulgações bimestrais dos Relatórios Resumidos da Execução Orçamentária – RREO foram efetuadas conforme estabelecido nas Resoluções e Instruções Normativas do TCE-RS, bem como os bimestres onde o prazo fixado no art. 52 da LRF e os modelos da STN foram observados:");
        // The "<html>" prefix on label texts makes JLabel wrap long text inside the given width
        // instead of cutting it off on a single line.
        jlTitulo3.setBounds(new Rectangle(20, 15, 585, 55));
        jlTitulo31.setText("<html>Quanto a fixação em mural:");
        jlTitulo31.setBounds(new Rectangle(20, 125, 170, 30));
        jlPergunta3.setText("<html> - O RREO foi fixado em mural?");
        jlPergunta3.setBounds(new Rectangle(40, 155, 265, 30));
        jlPergunta4.setText("<html> - Foi observado o prazo?");
        jlPergunta4.setBounds(new Rectangle(40, 180, 265, 30));
        jlPergunta5.setText("<html> - Foram observados os modelos da STN?");
        jlPergunta5.setBounds(new Rectangle(40, 205, 265, 30));
        // Each question row sits 25 pixels below the previous one (y 155, 180, 205), and the
        // column x positions 370, 405, 445, 480, 515 and 550 line up the boxes under the bimester
        // header labels placed further down.
        jrbPergunta3bim1.setBounds(new Rectangle(370, 155, 25, 25));
        jrbPergunta3bim2.setBounds(new Rectangle(405, 155, 25, 25));
        jrbPergunta3bim3.setBounds(new Rectangle(445, 155, 25, 25));
        jrbPergunta3bim4.setBounds(new Rectangle(480, 155, 25, 25));
        jrbPergunta3bim5.setBounds(new Rectangle(515, 155, 25, 25));
        jrbPergunta3bim6.setBounds(new Rectangle(550, 155, 25, 25));
        jrbPergunta4bim6.setBounds(new Rectangle(550, 180, 25, 25));
        jrbPergunta4bim5.setBounds(new Rectangle(515, 180, 25, 25));
        jrbPergunta4bim4.setBounds(new Rectangle(480, 180, 25, 25));
        jrbPergunta4bim3.setBounds(new Rectangle(445, 180, 25, 25));
        jrbPergunta4bim2.setBounds(new Rectangle(405, 180, 25, 25));
        jrbPergunta4bim1.setBounds(new Rectangle(370, 180, 25, 25));
        jrbPergunta5bim6.setBounds(new Rectangle(550, 205, 25, 25));
        jrbPergunta5bim5.setBounds(new Rectangle(515, 205, 25, 25));
        jrbPergunta5bim4.setBounds(new Rectangle(480, 205, 25, 25));
        jrbPergunta5bim3.setBounds(new Rectangle(445, 205, 25, 25));
        jrbPergunta5bim2.setBounds(new Rectangle(405, 205, 25, 25));
        jrbPergunta5bim1.setBounds(new Rectangle(370, 205, 25, 25));
        // Header labels step 35 pixels from x 370 to 545, one per bimester column, at the same
        // height as the "fixação em mural" subtitle.
        jl1bim.setText("<html>1º Bim");
        jl1bim.setBounds(new Rectangle(370, 125, 35, 30));
        jl2bim.setText("<html>2º Bim");
        jl2bim.setBounds(new Rectangle(405, 125, 35, 30));
        jl3bim.setText("<html>3º Bim");
        jl3bim.setBounds(new Rectangle(440, 125, 35, 30));
        jl4bim.setText("<html>4º Bim");
        jl4bim.setBounds(new Rectangle(475, 125, 35, 30));
        jl5bim.setText("<html>5º Bim");
        jl5bim.setBounds(new Rectangle(510, 125, 35, 30));
        jl6bim.setText("<html>6º Bim");
        jl6bim.setBounds(new Rectangle(545, 125, 35, 30));
        // Gets bounds only; its text stays empty until preparaTela decides whether the population
        // notice applies.
        jlTitulo4.setBounds(new Rectangle(20, 80, 585, 30));
        // With absolute bounds, the order of add calls sets the z-order, which only matters where
        // bounds overlap, such as the question labels, whose 30-pixel heights overlap by 5 pixels.
        this.add(jlTitulo4, null);
        this.add(jl6bim, null);
        this.add(jl5bim, null);
        this.add(jl4bim, null);
        this.add(jl3bim, null);
        this.add(jl2bim, null);
        this.add(jl1bim, null);
        this.add(jrbPergunta5bim1, null);
        this.add(jrbPergunta5bim2, null);
        this.add(jrbPergunta5bim3, null);
        this.add(jrbPergunta5bim4, null);
        this.add(jrbPergunta5bim5, null);
        this.add(jrbPergunta5bim6, null);
        this.add(jrbPergunta4bim1, null);
        this.add(jrbPergunta4bim2, null);
        this.add(jrbPergunta4bim3, null);
        this.add(jrbPergunta4bim4, null);
        this.add(jrbPergunta4bim5, null);
        this.add(jrbPergunta4bim6, null);
        this.add(jrbPergunta3bim6, null);
        this.add(jrbPergunta3bim5, null);
        this.add(jrbPergunta3bim4, null);
        this.add(jrbPergunta3bim3, null);
        this.add(jrbPergunta3bim2, null);
        this.add(jrbPergunta3bim1, null);
        this.add(jlPergunta5, null);
        this.add(jlPergunta4, null);
        this.add(jlPergunta3, null);
        this.add(jlTitulo31, null);
        this.add(jlTitulo3, null);
    }

    /**
     * Standalone harness for viewing the page outside the wizard: it tries the system look and
     * feel and, if that fails, prints the error and keeps the default.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC020_01 panel = new TelaUC020_01();
        // startTestFrame returns the binding context, and passing it to setBindingContext is what
        // triggers setup and jbInit, so the test frame shows the laid-out panel.
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel, panel.getPanelBinding(), new Dimension(400, 300)));
        panel.revalidate();
    } 

    @Override
    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    } 

    /**
     * Reverses the navigation bar registration made by registerProjectGlobalVariables for the same
     * binding.
     */
    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    } 

    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    } 

    @Override
    public void setBindingContext(BindingContext bindCtx) {
        // Setup, registration and layout run only while the binding has no panel attached, which
        // keeps jbInit from placing the components a second time when the context is set again.
        if (panelBinding.getPanel() == null) {
            // setup returns the binding to use from now on, so the field has to be reassigned
            // before the registration and refresh calls that follow.
            this.panelBinding = panelBinding.setup(bindCtx, this);
            this.registerProjectGlobalVariables(bindCtx);
            // The control is refreshed once before and once after jbInit. An exception from jbInit
            // is passed to the binding's reportException instead of being thrown, so the panel can
            // be left partly laid out.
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
    public void preparaTela () {
        // Hides the wizard's observations button when the page is entered; finalizaTela hides it
        // again on the way out.
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
        // Verifica quadrimestres da remessa
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        // ser supplies both the population figure tested next and the stored answers. The
        // threshold is strict: 49,999 inhabitants shows the notice with the power named by
        // poderEscolhido, while exactly 50,000 clears the label to an empty string.
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
        // Se tem menos de 50 mil habitantes, alterar o label do título 4
        if (ser.getNroHabitantes() < 50000)
            jlTitulo4.setText("<html>Considerando que o município possui menos de 50.000 habitantes, o " + this.poderEscolhido() + " poderá optar pela publicação do RREO no jornal ou pela afixação no Mural, sendo obrigatória a disponibilização via Internet.");
        else
            jlTitulo4.setText("");

        // Each stored answer is a positional string in which character i (from 0) is bimester i+1,
        // and "1" means checked while any other character means unchecked. For example, "101000"
        // checks bimesters 1 and 3 only. An empty answer leaves the boxes as they already were,
        // and a non-empty answer must have at least six characters for substring(5, 6) to succeed.
        String resposta = ser.getRespPergunta("UC020_t1p03", false, true);
        if (resposta.length() > 0) {
            String opcao = resposta.substring(0, 1);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta3bim1.setSelected(true);
            else
                jrbPergunta3bim1.setSelected(false);
            opcao = resposta.substring(1, 2);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta3bim2.setSelected(true);
            else
                jrbPergunta3bim2.setSelected(false);
            opcao = resposta.substring(2, 3);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta3bim3.setSelected(true);
            else
                jrbPergunta3bim3.setSelected(false);
            opcao = resposta.substring(3, 4);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta3bim4.setSelected(true);
            else
                jrbPergunta3bim4.setSelected(false);
            opcao = resposta.substring(4, 5);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta3bim5.setSelected(true);
            else
                jrbPergunta3bim5.setSelected(false);
            opcao = resposta.substring(5, 6);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta3bim6.setSelected(true);
            else
                jrbPergunta3bim6.setSelected(false);
        }

        // Same positional decoding for question 4: characters 0 to 5 map to jrbPergunta4bim1 to
        // bim6, and "1" checks a box.
        resposta = ser.getRespPergunta("UC020_t1p04", false, true);
        if (resposta.length() > 0) {
            String opcao = resposta.substring(0, 1);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta4bim1.setSelected(true);
            else
                jrbPergunta4bim1.setSelected(false);
            opcao = resposta.substring(1, 2);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta4bim2.setSelected(true);
            else
                jrbPergunta4bim2.setSelected(false);
            opcao = resposta.substring(2, 3);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta4bim3.setSelected(true);
            else
                jrbPergunta4bim3.setSelected(false);
            opcao = resposta.substring(3, 4);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta4bim4.setSelected(true);
            else
                jrbPergunta4bim4.setSelected(false);
            opcao = resposta.substring(4, 5);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta4bim5.setSelected(true);
            else
                jrbPergunta4bim5.setSelected(false);
            opcao = resposta.substring(5, 6);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta4bim6.setSelected(true);
            else
                jrbPergunta4bim6.setSelected(false);
        }

        // Same positional decoding for question 5, with the same six-character requirement when
        // the answer is not empty.
        resposta = ser.getRespPergunta("UC020_t1p05", false, true);
        if (resposta.length() > 0) {
            String opcao = resposta.substring(0, 1);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta5bim1.setSelected(true);
            else
                jrbPergunta5bim1.setSelected(false);
            opcao = resposta.substring(1, 2);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta5bim2.setSelected(true);
            else
                jrbPergunta5bim2.setSelected(false);
            opcao = resposta.substring(2, 3);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta5bim3.setSelected(true);
            else
                jrbPergunta5bim3.setSelected(false);
            opcao = resposta.substring(3, 4);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta5bim4.setSelected(true);
            else
                jrbPergunta5bim4.setSelected(false);
            opcao = resposta.substring(4, 5);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta5bim5.setSelected(true);
            else
                jrbPergunta5bim5.setSelected(false);
            opcao = resposta.substring(5, 6);
            if (opcao.equalsIgnoreCase("1"))
                jrbPergunta5bim6.setSelected(true);
            else
                jrbPergunta5bim6.setSelected(false);
        }

        // Runs after the answers are loaded because the disabling methods also uncheck boxes,
        // overriding stored answers for unavailable bimesters. For example, period 1 with the
        // stored answer "111111" leaves only bimesters 1 and 2 checked. Codes 3 and 5 enable
        // everything without changing selections. Any other code leaves the enabled state from the
        // previous call untouched.
        switch (remessa.getPeriodoInformacoes()) {
        case 1:
            desabilita23Quad();
            break;
        case 2:
            this.desabilita3Quad();
            break;
        case 3:
            habilitaTodosBimestres();
            break;
        case 4:
            desabilita2Sem();
            break;
        case 5:
            habilitaTodosBimestres();
            break;
        default:
            break;
        }

    }

    //Quando for exibir mensagem referente à esta tela, exibe Warning
    public void exibeMensagemWarning(String mensagem) {
        // Shows a modal warning titled "Atenção" centred on the wizard form, blocking until the
        // user dismisses it.
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }

    //Sempre que irá sair da tela realiza isto
    @Override
    public final void finalizaTela() {
        // Declared final, so subclasses cannot skip hiding the observations button when the wizard
        // leaves this page.
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }

    @Override
    public boolean validaTela() {
        // Accepts the page unconditionally, so any combination of checkboxes, including none, lets
        // the wizard move on.
        return true;
    }

    /**
     * Each getter reports the live checkbox state. Boxes in bimesters disabled by the period logic
     * were also unchecked there, so they read false.
     */
    public boolean isPergunta3bim1() {
        if (jrbPergunta3bim1.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta3bim2() {
        if (jrbPergunta3bim2.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta3bim3() {
        if (jrbPergunta3bim3.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta3bim4() {
        if (jrbPergunta3bim4.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta3bim5() {
        if (jrbPergunta3bim5.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta3bim6() {
        if (jrbPergunta3bim6.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta4bim1() {
        if (jrbPergunta4bim1.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta4bim2() {
        if (jrbPergunta4bim2.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta4bim3() {
        if (jrbPergunta4bim3.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta4bim4() {
        if (jrbPergunta4bim4.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta4bim5() {
        if (jrbPergunta4bim5.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta4bim6() {
        if (jrbPergunta4bim6.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta5bim1() {
        if (jrbPergunta5bim1.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta5bim2() {
        if (jrbPergunta5bim2.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta5bim3() {
        if (jrbPergunta5bim3.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta5bim4() {
        if (jrbPergunta5bim4.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta5bim5() {
        if (jrbPergunta5bim5.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta5bim6() {
        if (jrbPergunta5bim6.isSelected())
            return true;
        else
            return false;
    }

    /**
     * Enables all eighteen boxes but keeps their selection as loaded from the stored answers, so
     * nothing is cleared for periods 3 and 5.
     */
    private void habilitaTodosBimestres() {
        jrbPergunta3bim1.setEnabled(true);
        jrbPergunta3bim2.setEnabled(true);
        jrbPergunta3bim3.setEnabled(true);
        jrbPergunta3bim4.setEnabled(true);
        jrbPergunta3bim5.setEnabled(true);
        jrbPergunta3bim6.setEnabled(true);

        jrbPergunta4bim1.setEnabled(true);
        jrbPergunta4bim2.setEnabled(true);
        jrbPergunta4bim3.setEnabled(true);
        jrbPergunta4bim4.setEnabled(true);
        jrbPergunta4bim5.setEnabled(true);
        jrbPergunta4bim6.setEnabled(true);

        jrbPergunta5bim1.setEnabled(true);
        jrbPergunta5bim2.setEnabled(true);
        jrbPergunta5bim3.setEnabled(true);
        jrbPergunta5bim4.setEnabled(true);
        jrbPergunta5bim5.setEnabled(true);
        jrbPergunta5bim6.setEnabled(true);
    }

    /**
     * Used for period 4: columns 1 to 3 stay editable, and columns 4 to 6 are disabled and
     * unchecked in every question row.
     */
    private void desabilita2Sem() {
        jrbPergunta3bim1.setEnabled(true);
        jrbPergunta3bim2.setEnabled(true);
        jrbPergunta3bim3.setEnabled(true);
        jrbPergunta3bim4.setEnabled(false);
        jrbPergunta3bim4.setSelected(false);
        jrbPergunta3bim5.setEnabled(false);
        jrbPergunta3bim5.setSelected(false);
        jrbPergunta3bim6.setEnabled(false);
        jrbPergunta3bim6.setSelected(false);

        jrbPergunta4bim1.setEnabled(true);
        jrbPergunta4bim2.setEnabled(true);
        jrbPergunta4bim3.setEnabled(true);
        jrbPergunta4bim4.setEnabled(false);
        jrbPergunta4bim4.setSelected(false);
        jrbPergunta4bim5.setEnabled(false);
        jrbPergunta4bim5.setSelected(false);
        jrbPergunta4bim6.setEnabled(false);
        jrbPergunta4bim6.setSelected(false);

        jrbPergunta5bim1.setEnabled(true);
        jrbPergunta5bim2.setEnabled(true);
        jrbPergunta5bim3.setEnabled(true);
        jrbPergunta5bim4.setEnabled(false);
        jrbPergunta5bim4.setSelected(false);
        jrbPergunta5bim5.setEnabled(false);
        jrbPergunta5bim5.setSelected(false);
        jrbPergunta5bim6.setEnabled(false);
        jrbPergunta5bim6.setSelected(false);
    }

    /**
     * Used for period 1: only columns 1 and 2 stay editable, and columns 3 to 6 are disabled and
     * unchecked in all three rows.
     */
    private void desabilita23Quad() {
        jrbPergunta3bim1.setEnabled(true);
        jrbPergunta3bim2.setEnabled(true);
        jrbPergunta3bim3.setEnabled(false);
        jrbPergunta3bim3.setSelected(false);
        jrbPergunta3bim4.setEnabled(false);
        jrbPergunta3bim4.setSelected(false);
        jrbPergunta3bim5.setEnabled(false);
        jrbPergunta3bim5.setSelected(false);
        jrbPergunta3bim6.setEnabled(false);
        jrbPergunta3bim6.setSelected(false);

        jrbPergunta4bim1.setEnabled(true);
        jrbPergunta4bim2.setEnabled(true);
        jrbPergunta4bim3.setEnabled(false);
        jrbPergunta4bim3.setSelected(false);
        jrbPergunta4bim4.setEnabled(false);
        jrbPergunta4bim4.setSelected(false);
        jrbPergunta4bim5.setEnabled(false);
        jrbPergunta4bim5.setSelected(false);
        jrbPergunta4bim6.setEnabled(false);
        jrbPergunta4bim6.setSelected(false);

        jrbPergunta5bim1.setEnabled(true);
        jrbPergunta5bim2.setEnabled(true);
        jrbPergunta5bim3.setEnabled(false);
        jrbPergunta5bim3.setSelected(false);
        jrbPergunta5bim4.setEnabled(false);
        jrbPergunta5bim4.setSelected(false);
        jrbPergunta5bim5.setEnabled(false);
        jrbPergunta5bim5.setSelected(false);
        jrbPergunta5bim6.setEnabled(false);
        jrbPergunta5bim6.setSelected(false);
    }

    /**
     * Used for period 2: columns 1 to 4 stay editable, and columns 5 and 6 are disabled and
     * unchecked in all three rows.
     */
    private void desabilita3Quad() {
        jrbPergunta3bim1.setEnabled(true);
        jrbPergunta3bim2.setEnabled(true);
        jrbPergunta3bim3.setEnabled(true);
        jrbPergunta3bim4.setEnabled(true);
        jrbPergunta3bim5.setEnabled(false);
        jrbPergunta3bim5.setSelected(false);
        jrbPergunta3bim6.setEnabled(false);
        jrbPergunta3bim6.setSelected(false);

        jrbPergunta4bim1.setEnabled(true);
        jrbPergunta4bim2.setEnabled(true);
        jrbPergunta4bim3.setEnabled(true);
        jrbPergunta4bim4.setEnabled(true);
        jrbPergunta4bim5.setEnabled(false);
        jrbPergunta4bim5.setSelected(false);
        jrbPergunta4bim6.setEnabled(false);
        jrbPergunta4bim6.setSelected(false);

        jrbPergunta5bim1.setEnabled(true);
        jrbPergunta5bim2.setEnabled(true);
        jrbPergunta5bim3.setEnabled(true);
        jrbPergunta5bim4.setEnabled(true);
        jrbPergunta5bim5.setEnabled(false);
        jrbPergunta5bim5.setSelected(false);
        jrbPergunta5bim6.setEnabled(false);
        jrbPergunta5bim6.setSelected(false);
    }
    
    /**
     * Chooses the wording for the population notice from the remessa's sector type. "P" in either
     * case gives "Poder Executivo", and any other value gives "Poder Legislativo".
     */
    private String poderEscolhido () {
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        if (remessa.getTipoSetor().equalsIgnoreCase("P"))
            return "Poder Executivo";
        else
            return "Poder Legislativo";
    }
}
