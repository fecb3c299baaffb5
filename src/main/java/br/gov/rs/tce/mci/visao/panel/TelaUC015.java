/*
 * Builds and runs a Swing wizard page of questions about capital revenue from the sale of public
 * assets, with follow-up fields for a municipal law number, its date and resource codes. The
 * component tree is not built in the constructor: it is built once, when setBindingContext first
 * receives an ADF binding context and calls jbInit. preparaTela then reads the stored answers from
 * the ServicoMCI data provider, selects the matching radio buttons, and applies the same
 * enable/disable cascade that the item listeners apply when the user clicks. Each question's
 * ButtonGroup holds a hidden None button that stands for "no answer", so disabling a question also
 * clears it. Callers read the results through the isPergunta and get accessors.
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
import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * Tela principal do UC015
 */
public class TelaUC015 extends JPanel implements JUPanel,MciModelo {
    /**
     * setBindingContext replaces this with the object that setup returns. A null getPanel() is
     * what marks the panel as not yet initialized.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC015UIModel");
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JLabel jlPergunta4 = new JLabel();
    private JLabel jlPergunta7 = new JLabel();
    private JLabel jlPergunta8 = new JLabel();
    /**
     * The Sim/Nao buttons have no text of their own. Labels placed above each column (Sim at
     * x=495, Não at x=565) act as their headers.
     */
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    /**
     * Each None button is hidden in jbInit but belongs to its question's group. Selecting it
     * clears the visible choice, and preparaTela and the desabilita methods use it to show an
     * unanswered question.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2Capital = new JRadioButton();
    private JRadioButton jrbPergunta2Corrente = new JRadioButton();
    private JRadioButton jrbPergunta2Ambas = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private JRadioButton jrbPergunta3Nao = new JRadioButton();
    private JRadioButton jrbPergunta3Sim = new JRadioButton();
    private JRadioButton jrbPergunta3None = new JRadioButton();
    private JRadioButton jrbPergunta4Nao = new JRadioButton();
    private JRadioButton jrbPergunta4Sim = new JRadioButton();
    private JRadioButton jrbPergunta4None = new JRadioButton();
    private JRadioButton jrbPergunta7Nao = new JRadioButton();
    private JRadioButton jrbPergunta7Sim = new JRadioButton();
    private JRadioButton jrbPergunta7None = new JRadioButton();
    private JRadioButton jrbPergunta8Nao = new JRadioButton();
    private JRadioButton jrbPergunta8Sim = new JRadioButton();
    private JRadioButton jrbPergunta8None = new JRadioButton();
    /**
     * There is one group per question, which keeps its answers mutually exclusive. Answers 5, 6
     * and 9 are free text held in jtfLei, jtfData and jtfRecurso.
     */
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    private ButtonGroup rgPergunta3 = new ButtonGroup();
    private ButtonGroup rgPergunta4 = new ButtonGroup();
    private ButtonGroup rgPergunta7 = new ButtonGroup();
    private ButtonGroup rgPergunta8 = new ButtonGroup();
    /**
     * Despite its name, this label shows "Capital" as the column header over jrbPergunta2Capital.
     */
    private JLabel jlNao1 = new JLabel();
    private JLabel jlCorrente = new JLabel();
    private JLabel jlNao2 = new JLabel();
    private JLabel jlSim2 = new JLabel();
    private JLabel jlLei = new JLabel();
    private JTextField jtfLei = new JTextField();
    private JLabel jlData = new JLabel();
    /**
     * preparaTamanhoCampos limits this field to 10 characters, which is exactly the length of
     * dd/MM/yyyy.
     */
    private MciDateField jtfData = new MciDateField("dd/MM/yyyy", "Campo Data deve estar preenchido adequadamente.");
    private JTextField jtfRecurso = new JTextField();
    private JLabel jlAmbas3 = new JLabel();
    
    /**
     * Creates no child components; a panel that never gets a binding context stays empty.
     */
    public TelaUC015() {
        super();
    }
    
    public void jbInit() throws Exception {
        // With a null layout, every component is placed by the absolute bounds below. The panel is
        // pinned to 620x320 through all four size hints.
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(495, 15, 34, 14));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 15, 34, 14));
        jrbPergunta1Sim.setBounds(new Rectangle(495, 70, 40, 25));
        // The listeners never inspect the event's state change. Each handler therefore runs both
        // when its button is selected and when it is deselected, including when selecting a hidden
        // None button deselects it.
        jrbPergunta1Sim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC015.this.jrbPergunta1Sim_itemStateChanged(e);
                }
            });
        jrbPergunta1Nao.setBounds(new Rectangle(565, 70, 30, 25));
        jrbPergunta1Nao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC015.this.jrbPergunta1Nao_itemStateChanged(e);
                }
            });
        jrbPergunta4Nao.setBounds(new Rectangle(565, 265, 30, 25));
        jrbPergunta4Nao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC015.this.jrbPergunta4Nao_itemStateChanged(e);
                }
            });
        jrbPergunta4Sim.setBounds(new Rectangle(495, 265, 40, 25));
        jrbPergunta4Sim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC015.this.jrbPergunta4Sim_itemStateChanged(e);
                }
            });
        jlNao1.setText("Capital");
        jlNao1.setBounds(new Rectangle(490, 165, 45, 15));
        jlCorrente.setText("Corrente");
        jlCorrente.setBounds(new Rectangle(420, 165, 55, 15));
        jlNao2.setText("Não");
        jlNao2.setBounds(new Rectangle(565, 205, 35, 15));
        jlSim2.setText("Sim");
        jlSim2.setBounds(new Rectangle(495, 205, 35, 15));
        jlLei.setText("Lei Municipal nº:");
        jlLei.setBounds(new Rectangle(20, 295, 85, 15));        
        jtfLei.setBounds(new Rectangle(110, 290, 130, 20));
        jlData.setText("de");
        jlData.setBounds(new Rectangle(270, 295, 25, 15));
        jtfData.setBounds(new Rectangle(305, 290, 121, 22));
        // Question 8's buttons carry their own text and share one row with jtfRecurso, unlike the
        // bare Sim/Não columns of the other questions.
        jrbPergunta8Nao.setBounds(new Rectangle(305, 140, 280, 25));
        jrbPergunta8Nao.setText("Não, foi registrada na fonte de recurso livre");
        jrbPergunta8Nao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC015.this.jrbPergunta8Nao_itemStateChanged(e);
                }
            });
        jrbPergunta8Sim.setBounds(new Rectangle(40, 140, 90, 25));
        jrbPergunta8Sim.setText("Sim, códigos:");
        jrbPergunta8Sim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC015.this.jrbPergunta8Sim_itemStateChanged(e);
                }
            });
        jlPergunta8.setBounds(new Rectangle(20, 100, 575, 30));
        jlPergunta8.setText("<html>A receita de capital foi vinculada a algum código de fonte de recurso específico?");
        jtfRecurso.setBounds(new Rectangle(135, 140, 150, 20));
        jlAmbas3.setText("Ambas");
        jlAmbas3.setBounds(new Rectangle(560, 165, 45, 15));
        // None of question 2's buttons has an item listener, so its answer is recorded but never
        // enables or disables other questions.
        jrbPergunta2Ambas.setBounds(new Rectangle(565, 180, 30, 25));
        jrbPergunta7Nao.setBounds(new Rectangle(565, 35, 30, 25));
        jrbPergunta7Nao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC015.this.jrbPergunta7Nao_itemStateChanged(e);
                }
            });
        jrbPergunta7Sim.setBounds(new Rectangle(495, 35, 40, 25));
        jrbPergunta7Sim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC015.this.jrbPergunta7Sim_itemStateChanged(e);
                }
            });
        // Question 7 sits at the top of the page and gates every other question. Its text, like
        // that of questions 1 and 3, is set in preparaTela because it embeds the period and year.
        jlPergunta7.setBounds(new Rectangle(20, 30, 475, 40));
        jrbPergunta1None.setBounds(new Rectangle(470, 70, 20, 25));
        jrbPergunta2None.setBounds(new Rectangle(470, 165, 20, 25));
        jrbPergunta3None.setBounds(new Rectangle(470, 220, 20, 25));
        jrbPergunta4None.setBounds(new Rectangle(470, 255, 20, 25));
        jlPergunta1.setBounds(new Rectangle(20, 65, 470, 40));
        jlPergunta2.setText("<html>A receita de capital foi aplicada em despesa...");
        jlPergunta2.setBounds(new Rectangle(20, 175, 385, 40));
        jlPergunta3.setBounds(new Rectangle(20, 220, 470, 40));
        jlPergunta4.setText("<html>A aplicação citada no item anterior foi autorizada por lei municipal?");
        jlPergunta4.setBounds(new Rectangle(20, 255, 450, 40));
        jrbPergunta2Capital.setBounds(new Rectangle(495, 180, 30, 25));
        jrbPergunta2Corrente.setBounds(new Rectangle(430, 180, 40, 25));
        jrbPergunta3Nao.setBounds(new Rectangle(565, 230, 30, 25));
        jrbPergunta3Nao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC015.this.jrbPergunta3Nao_itemStateChanged(e);
                }
            });
        jrbPergunta3Sim.setBounds(new Rectangle(495, 230, 40, 25));
        jrbPergunta3Sim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC015.this.jrbPergunta3Sim_itemStateChanged(e);
                }
            });
        // The None buttons stay invisible but still take part in their groups' selection.
        jrbPergunta8None.setVisible(false);
        jrbPergunta7None.setVisible(false);        
        jrbPergunta4None.setVisible(false);
        jrbPergunta3None.setVisible(false);
        jrbPergunta2None.setVisible(false);
        jrbPergunta1None.setVisible(false);
        rgPergunta1.add(jrbPergunta1Sim);
        rgPergunta1.add(jrbPergunta1Nao);
        rgPergunta1.add(jrbPergunta1None);
        rgPergunta2.add(jrbPergunta2Corrente);
        rgPergunta2.add(jrbPergunta2Capital);
        rgPergunta2.add(jrbPergunta2Ambas);
        rgPergunta2.add(jrbPergunta2None);
        rgPergunta3.add(jrbPergunta3Sim);
        rgPergunta3.add(jrbPergunta3Nao);
        rgPergunta3.add(jrbPergunta3None);
        rgPergunta4.add(jrbPergunta4Sim);
        rgPergunta4.add(jrbPergunta4Nao);
        rgPergunta4.add(jrbPergunta4None);
        rgPergunta7.add(jrbPergunta7Sim);
        rgPergunta7.add(jrbPergunta7Nao);
        rgPergunta7.add(jrbPergunta7None);
        rgPergunta8.add(jrbPergunta8Sim);
        rgPergunta8.add(jrbPergunta8Nao);
        rgPergunta8.add(jrbPergunta8None);
        // The None buttons are added along with the rest but remain hidden because of the
        // setVisible calls above.
        this.add(jrbPergunta2Ambas, null);
        this.add(jlAmbas3, null);
        this.add(jtfRecurso, null);
        this.add(jlPergunta8, null);
        this.add(jrbPergunta8Sim, null);
        this.add(jrbPergunta8Nao, null);
        this.add(jrbPergunta8None, null);
        this.add(jlPergunta1, null);
        this.add(jrbPergunta1Nao, null);
        this.add(jrbPergunta1Sim, null);
        this.add(jrbPergunta1None, null);
        this.add(jlPergunta2, null);
        this.add(jrbPergunta2Corrente, null);
        this.add(jrbPergunta2Capital, null);
        this.add(jrbPergunta2None, null);
        this.add(jlPergunta3, null);
        this.add(jrbPergunta3Sim, null);
        this.add(jrbPergunta3Nao, null);
        this.add(jrbPergunta3None, null);
        this.add(jlPergunta4, null);
        this.add(jrbPergunta4Sim, null);
        this.add(jrbPergunta4Nao, null);
        this.add(jrbPergunta4None, null);
        this.add(jlPergunta7, null);
        this.add(jrbPergunta7Sim, null);
        this.add(jrbPergunta7Nao, null);
        this.add(jrbPergunta7None, null);
        this.add(jtfData, null);
        this.add(jlData, null);
        this.add(jtfLei, null);
        this.add(jlLei, null);     
        this.add(jlSim2, null);
        this.add(jlNao2, null);
        this.add(jlCorrente, null);
        this.add(jlNao1, null);
        this.add(jlNao, null);
        this.add(jlSim, null);
        // Runs after every field exists, so each size filter is attached to the document that
        // field holds at this point.
        preparaTamanhoCampos();
    }

    /**
     * Stand-alone harness that opens the panel in an ADF test frame using the bindings from
     * DataBindings.cpx.
     */
    public static void main(String[] args) {
        try {
            // A look-and-feel failure is only printed; the frame still opens with the default look
            // and feel.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception exemp) {
            exemp.printStackTrace();
        }
        // Testa a página
        TelaUC015 panel = new TelaUC015();
        // The context returned by startTestFrame goes through setBindingContext, which is what
        // triggers jbInit.
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel, panel.getPanelBinding(),
                                                           new Dimension(400, 300)));
        //Atualização da árvore dos bindings
        panel.revalidate();
    }

    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }
    
    /**
     * Counterpart to registerProjectGlobalVariables; it takes the same binding and context.
     */
    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(this.panelBinding, bindCtx);
    }
    
    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(this.panelBinding, bindCtx);
    }

    /**
     * Attaches the panel to the ADF binding context and builds the screen on the first call only.
     */
    public void setBindingContext(BindingContext bindCtx) {        
        // This guard makes initialization one-shot: once setup has attached this panel, later
        // calls are ignored whatever context they pass.
        if (panelBinding.getPanel() == null) {
            this.panelBinding = (JUPanelBinding)panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);            
            // The binding is refreshed both before and after jbInit, so the controls created by
            // jbInit are picked up as well.
            panelBinding.refreshControl();
            try {
                jbInit();
                panelBinding.refreshControl();                
            } catch (Exception ex) {
                // A failure inside jbInit is reported through the binding instead of being thrown,
                // which can leave the screen partly built.
                panelBinding.reportException(ex);
            }            
        }
    }

    
    /**
     * Caps the number of characters each text field accepts: 15 for the law number, 10 for the
     * date and 40 for the resource codes.
     */
    private void preparaTamanhoCampos() {
        final int MAX_CHARACTERS_LEI = 15;
        final int MAX_CHARACTERS_DATA = 10;
        final int MAX_CHARACTERS_RECURSO = 40;

        ((AbstractDocument)jtfLei.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_LEI));
        ((AbstractDocument)jtfData.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_DATA));
        ((AbstractDocument)jtfRecurso.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_RECURSO));
    }

    /**
     * Loads the stored answers into the controls and applies the dependency cascade. It needs
     * setBindingContext to have run, because it reads the binding context and the controls built
     * by jbInit.
     */
    public void preparaTela() {
        // Shows the wizard's observations button for this page; finalizaTela does the same.
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);

        Remessa remessa =
            (Remessa) DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        BindingContext binding = panelBinding.getBindingContext();
        // The service is looked up by data control name, and its data provider is cast to
        // ServicoMCI. Every stored answer below comes from it.
        DCDataControl dc =
            (DCDataControl) binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();

        this.revalidate();
        this.repaint();

        // For example, period code 2 produces "No 2º Quadrimestre de " followed by the exercise
        // year. The <html> prefix lets the JLabel wrap the long text inside its bounds.
        this.jlPergunta7.setText("<html>No " + retPeriodo() + " de " + retAno() +
                                 " houve registro de receita de capital derivada da alienação de bens e direitos que integram o patrimônio público?");
        this.jlPergunta1.setText("<html>O Poder Executivo aplicou no " + retPeriodo() + " de " + retAno() +
                                 " receita de capital derivada da alienação de bens e direitos que integram o patrimônio público para o financiamento de despesa?");
        this.jlPergunta3.setText("<html>O Poder Executivo aplicou no " + retPeriodo() + " de " + retAno() +
                                 " receita de capital derivada da alienação de bens e direitos que integram o patrimonio público em pagamento aos regimes de previdência social, geral e próprio dos servidores públicos?");
        //Ido do service para o bean
        if (ser.getRespPergunta("UC015_t1p07", true, false).equalsIgnoreCase("S"))
            this.jrbPergunta7Sim.setSelected(true);
        else if (ser.getRespPergunta("UC015_t1p07", true, false).equalsIgnoreCase("N"))
            this.jrbPergunta7Nao.setSelected(true);
        else this.jrbPergunta7None.setSelected(true);
        // Each stored answer maps S to Sim and N to Nao, ignoring case, and anything else to None.
        // Once jbInit has registered the listeners, these selections fire them, so the cascade
        // runs while loading as well as in the explicit checks below.
        if (ser.getRespPergunta("UC015_t1p01", true, false).equalsIgnoreCase("S"))
            this.jrbPergunta1Sim.setSelected(true);
        else if (ser.getRespPergunta("UC015_t1p01", true, false).equalsIgnoreCase("N"))
            this.jrbPergunta1Nao.setSelected(true);
        else this.jrbPergunta1None.setSelected(true);
        if (ser.getRespPergunta("UC015_t1p08", true, false).equalsIgnoreCase("S"))
            this.jrbPergunta8Sim.setSelected(true);
        else if (ser.getRespPergunta("UC015_t1p08", true, false).equalsIgnoreCase("N"))
            this.jrbPergunta8Nao.setSelected(true);
        else this.jrbPergunta8None.setSelected(true);
        // This field is written again at the end, because habilitaPergunta8Recurso below clears
        // it.
        jtfRecurso.setText(ser.getRespPergunta("UC015_t1p09",false,true));
        // Question 2 uses C for Corrente, K for Capital and A for Ambas; any other value leaves it
        // on None.
        if (ser.getRespPergunta("UC015_t1p02", true, false).equalsIgnoreCase("C"))
            this.jrbPergunta2Corrente.setSelected(true);
        else if (ser.getRespPergunta("UC015_t1p02", true, false).equalsIgnoreCase("K"))
            this.jrbPergunta2Capital.setSelected(true);
        else if (ser.getRespPergunta("UC015_t1p02", true, false).equalsIgnoreCase("A"))
                this.jrbPergunta2Ambas.setSelected(true);
        else this.jrbPergunta2None.setSelected(true);
        if (ser.getRespPergunta("UC015_t1p03", true, false).equalsIgnoreCase("S"))
            this.jrbPergunta3Sim.setSelected(true);
        else if (ser.getRespPergunta("UC015_t1p03", true, false).equalsIgnoreCase("N"))
            this.jrbPergunta3Nao.setSelected(true);
        else this.jrbPergunta3None.setSelected(true);
        if (ser.getRespPergunta("UC015_t1p04", true, false).equalsIgnoreCase("S"))
            this.jrbPergunta4Sim.setSelected(true);
        else if (ser.getRespPergunta("UC015_t1p04", true, false).equalsIgnoreCase("N"))
            this.jrbPergunta4Nao.setSelected(true);
        else this.jrbPergunta4None.setSelected(true);
        //Busca Observação
        Observacoes obs = new Observacoes();
        // Fetches the observations of use case UC015 for this remessa through the same service.
        obs.buscaObservacoes(ser, remessa, "UC015");
                
        //Desabilita perguntas de acordo com as respostas anteriores = Não
        if(jrbPergunta7Nao.isSelected()) {
            // The checks run in dependency order: 7, then 1, 8, 3 and 4. A disabled question is
            // reset to None, so later checks on it match neither branch. For example, stored
            // answers 7=N and 1=S leave question 1 on None, and nothing below re-enables it.
            desabilitaPergunta1();
            desabilitaPergunta2();
            desabilitaPergunta3();
            desabilitaPergunta4();
            desabilitaPergunta4Lei();
            desabilitaPergunta4Data();
            desabilitaPergunta8();
            desabilitaPergunta8Recurso();
        }
        else if(jrbPergunta7Sim.isSelected()) {
            // Enabling keeps the current selections; only the desabilita methods reset a question
            // to None.
            habilitaPergunta1();
            habilitaPergunta2();
            habilitaPergunta3();
            habilitaPergunta4();
            habilitaPergunta8();
        }
        if(jrbPergunta1Nao.isSelected()) {
            desabilitaPergunta2();
            desabilitaPergunta3();
            desabilitaPergunta4();
            desabilitaPergunta4Lei();
            desabilitaPergunta4Data();
            desabilitaPergunta8();
            desabilitaPergunta8Recurso();
        }
        else if(jrbPergunta1Sim.isSelected()) {
            habilitaPergunta2();
            habilitaPergunta3();
            habilitaPergunta4();
            habilitaPergunta8();
        }
        // Question 8's answer only controls whether the resource-code field is shown.
        if(jrbPergunta8Nao.isSelected())
            desabilitaPergunta8Recurso();
        else if(jrbPergunta8Sim.isSelected())
            habilitaPergunta8Recurso();
        // habilitaPergunta4 alone does not show jtfLei and jtfData; those appear only when
        // question 4 is answered Sim.
        if(jrbPergunta3Nao.isSelected()) {
            desabilitaPergunta4();
            desabilitaPergunta4Lei();
            desabilitaPergunta4Data();
        }
        else if(jrbPergunta3Sim.isSelected())
            habilitaPergunta4();
        if(jrbPergunta4Nao.isSelected()) {
            desabilitaPergunta4Lei();
            desabilitaPergunta4Data();
        }
        else if(jrbPergunta4Sim.isSelected()) {
            habilitaPergunta4Lei();
            habilitaPergunta4Data();
        }
        // These fields are loaded last because habilitaPergunta4Lei, habilitaPergunta4Data and
        // habilitaPergunta8Recurso above clear them. The stored text is written even when a field
        // is hidden.
        jtfLei.setText(ser.getRespPergunta("UC015_t1p05",false,true));
        jtfData.setText(ser.getRespPergunta("UC015_t1p06",false,true));
        jtfRecurso.setText(ser.getRespPergunta("UC015_t1p09",false,true));
    }

    /**
     * The modal warning dialog is parented to the wizard form, so it centers on the form.
     */
    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção",
                                      JOptionPane.WARNING_MESSAGE);
    }


    /**
     * Runs when the page is left; it keeps the observations button visible.
     */
    public final void finalizaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);

    }

    /**
     * Always accepts the page.
     */
    public boolean validaTela() {
        return true;
    }
    
    // Métodos GET/SET
    
    public boolean isPergunta1Sim() {
        // Both Sim and Nao return false while a question is disabled, because its hidden None
        // button then holds the selection. The same applies to every isPergunta method below.
        if( jrbPergunta1Sim.isSelected() )
            return true;
            return false;
    }
    public boolean isPergunta1Nao() {
        if( jrbPergunta1Nao.isSelected() )
            return true;
        return false;
    }
    public boolean isPergunta2Corrente() {
        if( jrbPergunta2Corrente.isSelected() )
            return true;            
        return false;
    }
    public boolean isPergunta2Capital() {
        if( jrbPergunta2Capital.isSelected() )
            return true;            
        return false;
    }
    public boolean isPergunta2Ambas() {
        if( jrbPergunta2Ambas.isSelected() )
            return true;            
        return false;
    }
    public boolean isPergunta3Sim() {
        if( jrbPergunta3Sim.isSelected() )
            return true;            
        return false;
    }
    public boolean isPergunta3Nao() {
        if( jrbPergunta3Nao.isSelected() )
            return true;            
        return false;
    }
    public boolean isPergunta4Sim() {
        if( jrbPergunta4Sim.isSelected() )
            return true;            
        return false;
    }
    public boolean isPergunta4Nao() {
        if( jrbPergunta4Nao.isSelected() )
            return true;            
        return false;
    }
    public boolean isPergunta7Sim() {
        if( jrbPergunta7Sim.isSelected() )
            return true;            
        return false;
    }
    public boolean isPergunta7Nao() {
        if( jrbPergunta7Nao.isSelected() )
            return true;            
        return false;
    }
    public boolean isPergunta8Sim() {
        if( jrbPergunta8Sim.isSelected() )
            return true;            
        return false;
    }
    public boolean isPergunta8Nao() {
        if( jrbPergunta8Nao.isSelected() )
            return true;            
        return false;
    }
    public String getLei() {
        return jtfLei.getText();
    }
    public void setLei(String lei) {
        jtfLei.setText(lei);
    }
    public String getData() {
        return jtfData.getText();
    }
    public void setData(String data) {
        jtfData.setText(data);
    }
    public String getRecurso() {
        return jtfRecurso.getText();
    }
    public void setRecurso(String rec) {
        jtfRecurso.setText(rec);
    }
    /**
     * Returns true if the text parses as dd/MM/yyyy.
     */
    public boolean isDate(String value) {
        java.sql.Date date = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Non-lenient parsing rejects out-of-range parts such as day 32 or month 13 instead of
            // rolling them into the next month or year.
            dateFormat.setLenient(false);
            date = new java.sql.Date(((java.util.Date)dateFormat.parseObject(value)).getTime());
            return true;
        } catch (ParseException e) {
                    return false;
                }
    }
    /**
     * Returns false and shows a warning when the date field is blank.
     */
    public boolean validaPreenchimentoDatas() {
        String data = jtfData.getText();
        // A field holding only the "__/__/____" pattern counts as empty. The content itself is not
        // parsed here; isDate does that.
        if (data != null && !(data.equals("")) && !(data.equals("__/__/____"))) {
            return true;
        } else {
            exibeMensagemWarning("É obrigatório o preenchimento da Data");
            return false;
        }
    }
    /**
     * Period codes 1 to 3 map to quadrimesters and 4 to 5 map to semesters; for example, code 4
     * gives "1º Semestre".
     */
    public String retPeriodo(){
        Remessa remessa =
            (Remessa) DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
            if(remessa.getPeriodoInformacoes()==1)
                return "1º Quadrimestre";
            else if(remessa.getPeriodoInformacoes()==2)
                    return "2º Quadrimestre";
                else if(remessa.getPeriodoInformacoes()==3)
                        return "3º Quadrimestre";
                    else if(remessa.getPeriodoInformacoes()==4)
                            return "1º Semestre";
                        else if(remessa.getPeriodoInformacoes()==5)
                                return "2º Semestre";
        // Any other code yields an empty string, so the question texts read "No  de " followed by
        // the year.
        return "";
    }
    /**
     * Reads the exercise year from the same remessa data control that retPeriodo uses.
     */
    public String retAno(){
        Remessa remessa =
            (Remessa) DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        return Integer.toString(remessa.getAnoExercicio());
    }
    
    /**
     * Selecting None deselects the previous answer, and that fires the deselected button's
     * handler. For example, clearing a Sim here runs jrbPergunta1Sim_itemStateChanged, which
     * re-enables questions 2, 3, 4 and 8.
     */
    public void desabilitaPergunta1(){
        jlPergunta1.setEnabled(false);
        jrbPergunta1Sim.setEnabled(false);
        jrbPergunta1Nao.setEnabled(false);
        jrbPergunta1None.setSelected(true);
    }
    public void desabilitaPergunta2(){
        jlPergunta2.setEnabled(false);
        jrbPergunta2Corrente.setEnabled(false);
        jrbPergunta2Capital.setEnabled(false);
        jrbPergunta2Ambas.setEnabled(false);
        jrbPergunta2None.setSelected(true);
    }
    public void desabilitaPergunta3(){
        jlPergunta3.setEnabled(false);
        jrbPergunta3Sim.setEnabled(false);
        jrbPergunta3Nao.setEnabled(false);
        jrbPergunta3None.setSelected(true);
    }
    public void desabilitaPergunta4(){
        jlPergunta4.setEnabled(false);
        jrbPergunta4Sim.setEnabled(false);
        jrbPergunta4Nao.setEnabled(false);
        jrbPergunta4None.setSelected(true);
    }
    /**
     * The law and date fields are hidden rather than disabled, and their text is cleared.
     */
    public void desabilitaPergunta4Lei(){
        jlLei.setVisible(false);
        jtfLei.setVisible(false);
        jtfLei.setText("");
    }
    public void desabilitaPergunta4Data(){
        jlData.setVisible(false);
        jtfData.setVisible(false);
        jtfData.setText("");
    }
    public void desabilitaPergunta7(){
        jlPergunta7.setEnabled(false);
        jrbPergunta7Sim.setEnabled(false);
        jrbPergunta7Nao.setEnabled(false);
        jrbPergunta7None.setSelected(true);
    }
    public void desabilitaPergunta8(){
        jlPergunta8.setEnabled(false);
        jrbPergunta8Sim.setEnabled(false);
        jrbPergunta8Nao.setEnabled(false);
        jrbPergunta8None.setSelected(true);
    }
    /**
     * Only the text field is hidden; the question 8 buttons stay as they are.
     */
    public void desabilitaPergunta8Recurso(){        
        jtfRecurso.setVisible(false);
        jtfRecurso.setText("");
    }
    /**
     * Re-enables the controls without touching the selection, so a question cleared earlier comes
     * back with no answer.
     */
    public void habilitaPergunta1(){
        jlPergunta1.setEnabled(true);
        jrbPergunta1Sim.setEnabled(true);
        jrbPergunta1Nao.setEnabled(true);
    }
    public void habilitaPergunta2(){
        jlPergunta2.setEnabled(true);
        jrbPergunta2Corrente.setEnabled(true);
        jrbPergunta2Capital.setEnabled(true);
        jrbPergunta2Ambas.setEnabled(true);
    }
    public void habilitaPergunta3(){
        jlPergunta3.setEnabled(true);
        jrbPergunta3Sim.setEnabled(true);
        jrbPergunta3Nao.setEnabled(true);
    }
    public void habilitaPergunta4(){
        jlPergunta4.setEnabled(true);
        jrbPergunta4Sim.setEnabled(true);
        jrbPergunta4Nao.setEnabled(true);
    }
    /**
     * Showing the field also empties it. This is why preparaTela writes the stored text only after
     * the cascade.
     */
    public void habilitaPergunta4Lei(){
        jlLei.setVisible(true);
        jtfLei.setVisible(true);
        jtfLei.setText("");
    }
    public void habilitaPergunta4Data(){
        jlData.setVisible(true);
        jtfData.setVisible(true);
        jtfData.setText("");
    }
    public void habilitaPergunta7(){
        jlPergunta7.setEnabled(true);
        jrbPergunta7Sim.setEnabled(true);
        jrbPergunta7Nao.setEnabled(true);
    }
    public void habilitaPergunta8(){
        jlPergunta8.setEnabled(true);
        jrbPergunta8Sim.setEnabled(true);
        jrbPergunta8Nao.setEnabled(true);
    }
    public void habilitaPergunta8Recurso(){        
        jtfRecurso.setVisible(true);
        jtfRecurso.setText("");
    }

    /**
     * Question 1 is disabled first. Clearing a Sim on it can run question 1's Sim handler, which
     * re-enables 2, 3, 4 and 8, and the calls after it disable them again. The same holds for 3
     * before 4 and for 4 and 8 before their fields.
     */
    private void jrbPergunta7Nao_itemStateChanged(ItemEvent e) {
        desabilitaPergunta1();
        desabilitaPergunta2();
        desabilitaPergunta3();
        desabilitaPergunta4();
        desabilitaPergunta4Lei();
        desabilitaPergunta4Data();
        desabilitaPergunta8();
        desabilitaPergunta8Recurso();
    }

    /**
     * Re-enables questions 1, 2, 3, 4 and 8, but not the law, date and resource fields. Those
     * questions were reset to None, so the fields appear only after questions 4 or 8 are answered
     * Sim again.
     */
    private void jrbPergunta7Sim_itemStateChanged(ItemEvent e) {
        habilitaPergunta1();
        habilitaPergunta2();
        habilitaPergunta3();
        habilitaPergunta4();
        habilitaPergunta8();
    }

    /**
     * Same cascade as question 7's Nao, except that question 1 itself stays enabled so the answer
     * can be changed.
     */
    private void jrbPergunta1Nao_itemStateChanged(ItemEvent e) {
        desabilitaPergunta2();
        desabilitaPergunta3();
        desabilitaPergunta4();
        desabilitaPergunta4Lei();
        desabilitaPergunta4Data();
        desabilitaPergunta8();
        desabilitaPergunta8Recurso();
    }

    /**
     * Like question 7's Sim, this leaves the dependent text fields hidden until questions 4 or 8
     * are answered Sim.
     */
    private void jrbPergunta1Sim_itemStateChanged(ItemEvent e) {
        habilitaPergunta2();
        habilitaPergunta3();
        habilitaPergunta4();
        habilitaPergunta8();
    }

    /**
     * Hiding the field also empties it.
     */
    private void jrbPergunta8Nao_itemStateChanged(ItemEvent e) {
        desabilitaPergunta8Recurso();
    }

    /**
     * Each time Sim is selected the field reappears empty.
     */
    private void jrbPergunta8Sim_itemStateChanged(ItemEvent e) {
        habilitaPergunta8Recurso();
    }

    /**
     * Question 4 is cleared first. If it held Sim, its handler shows the law and date fields, and
     * the two calls after it hide them again.
     */
    private void jrbPergunta3Nao_itemStateChanged(ItemEvent e) {
        desabilitaPergunta4();
        desabilitaPergunta4Lei();
        desabilitaPergunta4Data();
    }

    /**
     * Question 4 becomes answerable, but the law and date fields stay hidden until it is answered
     * Sim.
     */
    private void jrbPergunta3Sim_itemStateChanged(ItemEvent e) {
        habilitaPergunta4();
    }

    /**
     * Hides and empties both the law and the date fields.
     */
    private void jrbPergunta4Nao_itemStateChanged(ItemEvent e) {
        desabilitaPergunta4Lei();
        desabilitaPergunta4Data();
    }

    /**
     * Shows both fields, emptied, for a new law number and date.
     */
    private void jrbPergunta4Sim_itemStateChanged(ItemEvent e) {
        habilitaPergunta4Lei();
        habilitaPergunta4Data();
    }
}
