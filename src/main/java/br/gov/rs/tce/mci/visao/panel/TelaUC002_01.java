/*
 * Builds one page of a wizard, a fixed-size Swing form bound through an ADF `JUPanelBinding`,
 * asking how the internal control system is structured and regulated. `setBindingContext` sets up
 * the binding once and then calls `jbInit`, which lays out the widgets at absolute positions and
 * wires item listeners that show or hide the fields that depend on each radio choice.
 * `preparaTela` needs that binding in place: it resets every question to an invisible "None"
 * button and empty text, then, when a `Remessa` exists, refills the form from the current row of
 * `FormregulacaoView`. `finalizaTela` restores the observations button that `preparaTela` hid. The
 * public getters expose the selections and texts read straight from the widgets.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.swing.MciDateField;
import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC002_01 extends JPanel implements JUPanel, MciModelo {

    /**
     * Replaced by the object returned from `setup` in `setBindingContext`; its `getPanel()` being
     * null is what marks the binding as not yet set up.
     */
    private JUPanelBinding panelBinding =
        new JUPanelBinding("TelaUC002_01UIModel");
    private static final String UC003_01 =
        "É preciso selecionar o Poder cujas informações servirão de base para a Manifestação Conclusiva";
    private JLabel jlForma = new JLabel();
    private JRadioButton jrbFormReg = new JRadioButton();
    private JRadioButton jrbFormDed = new JRadioButton();
    private JRadioButton jrbFormOutros = new JRadioButton();
    /**
     * The None buttons of each group (this one and the others named `...None`) are added to their
     * `ButtonGroup` but never to the panel. Selecting one clears the visible Sim/Não or form
     * choices, which a `ButtonGroup` cannot otherwise undo once a button is chosen.
     */
    private JRadioButton jrbFormNone = new JRadioButton();
    private JRadioButton jrbFormDedConcSim = new JRadioButton();
    private JRadioButton jrbFormDedConcNao = new JRadioButton();
    private JRadioButton jrbFormDedConcNone = new JRadioButton();
    private JLabel jlForma1 = new JLabel();
    private JLabel jlLei = new JLabel();
    private JLabel jlRegimento = new JLabel();
    private JLabel jlNorma = new JLabel();
    private JRadioButton jrbPossuiRISim = new JRadioButton();
    private JRadioButton jrbPossuiRINao = new JRadioButton();
    private JRadioButton jrbPossuiRINone = new JRadioButton();
    private JTextField jtfNorma = new JTextField();
    private JTextField jtfFormOutrosEspec = new JTextField();
    private ButtonGroup bgForma = new ButtonGroup();
    private ButtonGroup bgFormDedConc = new ButtonGroup();
    private ButtonGroup bgPossuiRi = new ButtonGroup();
    /**
     * Groups Sim, Não and None for the question of whether the founding law was altered. All three
     * share one item listener, so any change refreshes the alteration fields.
     */
    private ButtonGroup bgHouveAlteracaoLei = new ButtonGroup();
    private JTextField jtfLei = new JTextField();
    /**
     * The date fields use the `dd/MM/yyyy` pattern; `getDataLei` and `getDataLeiAlteracao` cast
     * their `getFieldValue()` result to `Date`.
     */
    private MciDateField jtfDataLei =
        new MciDateField("dd/MM/yyyy", "É preciso que a Data Lei seja válida");
    private JLabel jlDataLei = new JLabel();
    private JLabel jlHouveAlteracao = new JLabel();
    private JRadioButton jrbHouveAltSim = new JRadioButton();
    private JRadioButton jrbHouveAltNao = new JRadioButton();
    private JRadioButton jrbHouveAltNone = new JRadioButton();
    private JLabel jlNumLeiAlt = new JLabel();
    private JTextField jtfNumLeiAlteracao = new JTextField();
    private JLabel jlDataAlteracao = new JLabel();
    private MciDateField jtfDataLeiAlteracao =
        new MciDateField("dd/MM/yyyy",
                         "É preciso que a Data Lei Alteração seja válida");
    private JLabel jlPossuiDecretoReg = new JLabel();
    private ButtonGroup bgPossuiDecretoReg = new ButtonGroup();
    private JRadioButton jrbPossuiDecretoRegSim = new JRadioButton();
    private JRadioButton jrbPossuiDecretoRegNao = new JRadioButton();
    private JRadioButton jrbPossuiDecretoRegNone = new JRadioButton();
    private JLabel jlDecretoReg = new JLabel();
    private JTextField jtfDecretoReg = new JTextField();

    /**
     * Runs from `setBindingContext` after the binding is set up, and any exception it throws is
     * reported through `panelBinding`. The null layout means every component is placed by the
     * `setBounds` rectangles below inside the fixed 620x320 area.
     */
    public void jbInit() throws Exception {
        setLayout(null);
        setSize(new Dimension(620, 320));
        setPreferredSize(new Dimension(620, 320));
        setMaximumSize(new Dimension(620, 320));
        setMinimumSize(new Dimension(620, 320));


        int Y_TITULO_1 = 5;
        int Y_SCI_COMISSAO = 30;
        int Y_SCI_DEDICACAO = 65;
        int Y_DED_CONCURSO = 130;
        int Y_SCI_OUTRA = 130;
        int Y_SCI_OUTRA_FORM = 133;

        jlForma.setText("1) Forma de Estruturação:");
        jlForma.setBounds(new Rectangle(25, 5, 200, 15));
        jlForma.setFont(new Font("Tahoma", 1, 11));
        // The text set here is overwritten near the end of `jbInit` by HTML, so it wraps inside
        // the 560-pixel-wide bounds.
        jrbFormReg.setText("jRadioButton1");
        jrbFormReg.setBounds(new Rectangle(35, 30, 560, 30));
        jrbFormReg.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbFormReg_itemStateChanged(e);
                }
            });
        jrbFormDed.setText("jRadioButton2");
        // Twice as tall as the first option because its HTML text holds a paragraph plus a
        // question after the line break.
        jrbFormDed.setBounds(new Rectangle(35, 65, 560, 65));
        jrbFormDed.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbFormDed_itemStateChanged(e);
                }
            });
        jrbFormOutros.setText("Outra (Especificar):");
        jrbFormOutros.setBounds(new Rectangle(35, 130, 200, 25));
        jrbFormOutros.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbFormOutros_itemStateChanged(e);
                }
            });
        // These Sim/Não buttons occupy the same area as `jtfFormOutrosEspec`, to the right of the
        // "Outra" option. The Ded, Outros and Reg handlers make at most one of the two visible at
        // a time.
        jrbFormDedConcSim.setText("Sim");
        jrbFormDedConcSim.setBounds(new Rectangle(195, 130, 55, 25));
        jrbFormDedConcNao.setText("Não");
        jrbFormDedConcNao.setBounds(new Rectangle(265, 130, 65, 25));
        jtfFormOutrosEspec.setText("");
        jtfFormOutrosEspec.setBounds(new Rectangle(180, 133, 205, 20));

        int Y_TITULO_2 = 160;
        int Y_LEI_INSTITUICAO = 185;
        int Y_HOUVE_ALTERACAO = 210;
        int Y_NRO_LEI = 235;
        int Y_POSSUI_REGIMENTO = 260;
        int Y_POSSUI_DECRETO = 285;

        jlForma1.setText("2) Regulamentação:");
        jlForma1.setBounds(new Rectangle(25, 160, 160, 15));
        jlForma1.setFont(new Font("Tahoma", 1, 11));
        jlLei.setText("Lei de Instituição:");
        jlLei.setBounds(new Rectangle(55, 185, 110, 15));
        jlRegimento.setText("Possui Regimento Interno?");
        jlRegimento.setBounds(new Rectangle(55, 260, 155, 15));
        jlNorma.setText("Norma:");
        jlNorma.setBounds(new Rectangle(340, 260, 45, 15));
        jrbPossuiRISim.setText("Sim");
        jrbPossuiRISim.setBounds(new Rectangle(215, 257, 50, 20));
        jrbPossuiRISim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbPossuiRISim_itemStateChanged(e);
                }
            });
        jrbPossuiRINao.setText("Não");
        jrbPossuiRINao.setBounds(new Rectangle(265, 257, 55, 20));
        jrbPossuiRINao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbPossuiRINao_itemStateChanged(e);
                }
            });
        jtfNorma.setText("");
        jtfNorma.setBounds(new Rectangle(385, 257, 175, 20));
        jtfLei.setText("");
        jtfLei.setBounds(new Rectangle(155, 180, 185, 20));
        jtfDataLei.setBounds(new Rectangle(490, 180, 70, 20));
        jlDataLei.setText("Data da Lei de Instituição:");
        jlDataLei.setBounds(new Rectangle(360, 185, 130, 15));
        jlHouveAlteracao.setText("Houve Alteração na lei de Instituição do Controle Interno?");
        jlHouveAlteracao.setBounds(new Rectangle(55, 210, 330, 15));
        jrbHouveAltSim.setText("Sim");
        jrbHouveAltSim.setBounds(new Rectangle(385, 207, 50, 20));
        jrbHouveAltNao.setText("Não");
        jrbHouveAltNao.setBounds(new Rectangle(435, 207, 55, 20));
        jlNumLeiAlt.setText("Nº da Lei em vigor:");
        jlNumLeiAlt.setBounds(new Rectangle(55, 235, 145, 15));
        jtfNumLeiAlteracao.setBounds(new Rectangle(205, 232, 90, 20));
        jlDataAlteracao.setText("Data da Lei em vigor:");
        jlDataAlteracao.setBounds(new Rectangle(315, 235, 145, 15));
        jtfDataLeiAlteracao.setBounds(new Rectangle(465, 232, 70, 20));

        // Putting the four form options in one group makes them exclusive; selecting a later
        // option fires a deselect event on the earlier one.
        bgForma.add(jrbFormReg);
        bgForma.add(jrbFormDed);
        bgForma.add(jrbFormOutros);
        bgForma.add(jrbFormNone);

        bgFormDedConc.add(jrbFormDedConcSim);
        bgFormDedConc.add(jrbFormDedConcNao);
        bgFormDedConc.add(jrbFormDedConcNone);

        bgPossuiRi.add(jrbPossuiRISim);
        bgPossuiRi.add(jrbPossuiRINao);
        bgPossuiRi.add(jrbPossuiRINone);

        bgHouveAlteracaoLei.add(jrbHouveAltSim);
        bgHouveAlteracaoLei.add(jrbHouveAltNao);
        bgHouveAlteracaoLei.add(jrbHouveAltNone);

        jlPossuiDecretoReg.setText("Possui Decreto que regulamenta a Lei em vigor?");
        jlPossuiDecretoReg.setBounds(new Rectangle(55, 285, 310, 20));
        jrbPossuiDecretoRegSim.setText("Sim");
        jrbPossuiDecretoRegSim.setBounds(new Rectangle(365, 285, 50, 20));
        // Sim and Não share one handler that inspects both buttons, so it does not matter which
        // one raised the event.
        jrbPossuiDecretoRegSim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbPossuiDecretoReg_itemStateChanged(e);
                }
            });
        jrbPossuiDecretoRegNao.setText("Não");
        jrbPossuiDecretoRegNao.setBounds(new Rectangle(415, 285, 50, 20));
        jrbPossuiDecretoRegNao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbPossuiDecretoReg_itemStateChanged(e);
                }
            });
        bgPossuiDecretoReg.add(jrbPossuiDecretoRegSim);
        bgPossuiDecretoReg.add(jrbPossuiDecretoRegNao);
        bgPossuiDecretoReg.add(jrbPossuiDecretoRegNone);
        jlDecretoReg.setText("Decreto:");
        jlDecretoReg.setBounds(new Rectangle(475, 285, 60, 20));
        jtfDecretoReg.setBounds(new Rectangle(525, 285, 80, 20));


        // The listener on the None button matters because `preparaTela` selects None, and that
        // event hides the four alteration components.
        jrbHouveAltSim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbHouveAlt_itemStateChanged(e);
                }
            });
        jrbHouveAltNao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbHouveAlt_itemStateChanged(e);
                }
            });
        jrbHouveAltNone.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jrbHouveAlt_itemStateChanged(e);
                }
            });

        // The None buttons are not among the added components, so they never appear while still
        // holding the group's selection.
        this.add(jtfDataLeiAlteracao, null);
        this.add(jlDataAlteracao, null);
        this.add(jtfNumLeiAlteracao, null);
        this.add(jlNumLeiAlt, null);
        this.add(jrbHouveAltNao, null);
        this.add(jrbHouveAltSim, null);
        this.add(jlHouveAlteracao, null);
        this.add(jlDataLei, null);
        this.add(jtfDataLei, null);
        this.add(jtfLei, null);
        this.add(jtfFormOutrosEspec, null);
        this.add(jtfNorma, null);
        this.add(jrbPossuiRINao, null);
        this.add(jrbPossuiRISim, null);
        this.add(jlNorma, null);
        this.add(jlRegimento, null);
        this.add(jlLei, null);
        this.add(jlForma1, null);
        this.add(jrbFormDedConcNao, null);
        this.add(jrbFormDedConcSim, null);
        this.add(jrbFormOutros, null);
        this.add(jrbFormDed, null);
        this.add(jrbFormReg, null);
        this.add(jlForma, null);
        this.add(jlPossuiDecretoReg, null);
        this.add(jrbPossuiDecretoRegSim, null);
        this.add(jrbPossuiDecretoRegNao, null);
        this.add(jlPossuiDecretoReg, null);
        this.add(jlPossuiDecretoReg, null);
        this.add(jlDecretoReg, null);
        this.add(jtfDecretoReg, null);

        // HTML text lets the radio button label wrap over several lines within its bounds.
        jrbFormReg.setText("<html>O SCI funciona sob a forma de Comissão, composta por servidores das principais áreas do Município, abrangendo o Poder Executivo e o Poder Legislativo");
        jrbFormDed.setText("<html>O SCI é composto por servidores com dedicação exclusiva, com objetivo de executar as atividades de controle municipal, no âmbito do Poder Executivo.<br>Nesse caso, o município realizou concurso para a admissão de servidores para comporem a unidade de controle interno?");

        // Length filters go on only after the fields exist and are placed; they limit typing and
        // pasting from then on.
        preparaTamanhoCampos();
    }


    /**
     * Test entry point: opens the panel in a `JUTestFrame` using `DataBindings.cpx`. Because the
     * frame hands back a binding context, `setBindingContext` builds the widgets.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC002_01 panel = new TelaUC002_01();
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

    /**
     * Registers the panel binding as the navigation bar interface for the given context.
     */
    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Does its work only on the first call, while the binding has no panel, so a second call
     * cannot rebuild the widgets twice. `refreshControl` runs before `jbInit` and again after it,
     * so the controls created by `jbInit` are refreshed too.
     */
    public void setBindingContext(BindingContext bindCtx) {
        if (panelBinding.getPanel() == null) {
            panelBinding = panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);
            this.panelBinding.refreshControl();
            try {
                jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                panelBinding.reportException(ex);
            }
        }
    }

    /**
     * Caps the text fields at 20 characters for the norm, 100 for the "other" form description and
     * 20 for the law, using a `DocumentSizeFilter` on each field's document. The cast holds
     * because a `JTextField` gets a `PlainDocument`, which is an `AbstractDocument`.
     */
    private void preparaTamanhoCampos() {
        final int MAX_CHARACTERS_NORMA = 20;
        final int MAX_CHARACTERS_FORMOUTROSESPEC = 100;
        final int MAX_CHARACTERS_LEI = 20;

        ((AbstractDocument)jtfNorma.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_NORMA));
        ((AbstractDocument)jtfFormOutrosEspec.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_FORMOUTROSESPEC));
        ((AbstractDocument)jtfLei.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_LEI));
    }
    /**
     * Hides the wizard's observations button for this page; `finalizaTela` shows it again. Each
     * question is reset to its hidden None button before loading, so a question with no stored
     * value shows neither Sim nor Não.
     */
    public void preparaTela() {
        MciWizardControle control =
            (MciWizardControle)MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
        jrbFormNone.setSelected(true);
        jrbPossuiRINone.setSelected(true);
        jrbFormDedConcNone.setSelected(true);
        jrbHouveAltNone.setSelected(true);

        jrbPossuiDecretoRegNone.setSelected(true);
        jtfLei.setText("");
        jtfNorma.setText("");
        jtfFormOutrosEspec.setText("");
        jtfDataLei.setText("");
        jtfDecretoReg.setText("");

        // With no `Remessa` the load step is skipped and the form keeps the reset state set above.
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        if (remessa != null) {
            BindingContext binding = panelBinding.getBindingContext();
            DCDataControl dc =
                binding.findDataControl("ServicoMCIDataControl");
            ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
            ViewObject vo = ser.findViewObject("FormregulacaoView");
            // Re-executes the query and takes the current row. When there is none, the dependent
            // fields are hidden and every question stays unanswered.
            vo.executeQuery();
            Row r = vo.getCurrentRow();
            if (r == null) {
                jtfFormOutrosEspec.setVisible(false);
                jlNorma.setVisible(false);
                jtfNorma.setVisible(false);
                jrbFormDedConcSim.setVisible(false);
                jrbFormDedConcNao.setVisible(false);
                jlDecretoReg.setVisible(false);                
                jtfDecretoReg.setVisible(false);
                
            } else {
                // Each flag attribute is a String compared case-insensitively with "S". The three
                // form flags are checked in order, so if `Formreg` and `Formoutros` were both "S",
                // the `Formoutros` block runs last and its button and visibility settings win.
                String valor = (String)r.getAttribute("Formreg");
                if (valor.equalsIgnoreCase("S")) {
                    jrbFormReg.setSelected(true);
                    jtfFormOutrosEspec.setVisible(false);
                    jlNorma.setVisible(false);
                    jtfNorma.setVisible(false);
                    jrbFormDedConcSim.setVisible(false);
                    jrbFormDedConcNao.setVisible(false);
                }

                valor = (String)r.getAttribute("Formded");
                if (valor.equalsIgnoreCase("S")) {
                    jrbFormDed.setSelected(true);
                    jtfFormOutrosEspec.setVisible(false);
                    jlNorma.setVisible(false);
                    jtfNorma.setVisible(false);
                    jrbFormDedConcSim.setVisible(true);
                    jrbFormDedConcNao.setVisible(true);
                    String detalhe =
                        (String)r.getAttribute("Formdedconc");
                    // Written with the constant first, so a null `Formdedconc` selects Não without
                    // failing; any value other than S or s also selects Não.
                    if ("S".equalsIgnoreCase(detalhe))
                        jrbFormDedConcSim.setSelected(true);
                    else
                        jrbFormDedConcNao.setSelected(true);
                }

                valor = (String)r.getAttribute("Formoutros");
                // Besides the button, the stored description text is restored into the visible
                // "other" field.
                if (valor.equalsIgnoreCase("S")) {
                    String detalhe =
                        (String)r.getAttribute("Formoutrosespec");
                    jtfFormOutrosEspec.setText(detalhe);
                    jrbFormOutros.setSelected(true);
                    
                    jtfFormOutrosEspec.setVisible(true);
                    jlNorma.setVisible(false);
                    jtfNorma.setVisible(false);
                    jrbFormDedConcSim.setVisible(false);
                    jrbFormDedConcNao.setVisible(false);                    
                }

                valor = (String)r.getAttribute("Lei");
                jtfLei.setText(valor);

                // Any value other than "S" selects Não and hides the norm field. For example, "N"
                // or "x" both end up as Não.
                valor = (String)r.getAttribute("Possuiri");
                if (valor.equalsIgnoreCase("S")) {
                    String detalhe =
                        (String)r.getAttribute("Norma");

                    jlNorma.setVisible(true);
                    jtfNorma.setVisible(true);
                    jtfNorma.setText(detalhe);
                    jrbPossuiRISim.setSelected(true);
                } else {
                    jlNorma.setVisible(false);
                    jtfNorma.setVisible(false);
                    jrbPossuiRINao.setSelected(true);
                    }

                // The stored date is turned into text by `MciDateField.defaultFormat` before it is
                // placed in the field.
                String sData = MciDateField.defaultFormat((Date)r.getAttribute("DataLei"));
                jtfDataLei.setText(sData);

                // Only on "S" are the altered law's number and date copied. Otherwise Não is
                // selected, and `consisteCamposLeiSemAlteracao` at the end of this method clears
                // those fields.
                String houveAlteracao = (String)r.getAttribute("HouveAlteracaoLei");
                if(houveAlteracao.equalsIgnoreCase("S")){
                    jtfDataLeiAlteracao.setText(MciDateField.defaultFormat((Date)r.getAttribute("DataLeiAlteracao")));
                    jtfNumLeiAlteracao.setText((String)r.getAttribute("LeiAlteracao"));
                    jrbHouveAltSim.setSelected(true);
                }
                else
                    jrbHouveAltNao.setSelected(true);

                String possuiDecreto = (String)r.getAttribute("PossuiDecretoReg");
                if(possuiDecreto.equalsIgnoreCase("S")){
                    String decreto = (String)r.getAttribute("DecretoReg");
                    jtfDecretoReg.setText(decreto);
                    jrbPossuiDecretoRegSim.setSelected(true);
                }else
                     jrbPossuiDecretoRegNao.setSelected(true);
                // Applies the decree field visibility directly from the current selection. The
                // handler never reads its event argument, so passing null is accepted.
                jrbPossuiDecretoReg_itemStateChanged(null);
            }
            r = null;
            vo = null;
        }
        // Runs whether or not data was loaded. After a reset to None, or a loaded Não, it blanks
        // the altered-law number and date.
        consisteCamposLeiSemAlteracao();
    }

    /**
     * Restores the observations button hidden by `preparaTela`. Being final, subclasses cannot
     * change this restore step.
     */
    public final void finalizaTela() {
        MciWizardControle control =
            (MciWizardControle)MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);

    }

    /**
     * Imposes no checks: every combination of answers, including unanswered questions, passes.
     */
    public boolean validaTela() {
    return true;
    }

    /**
     * Acts only when this button is selected; its own deselect event changes nothing, leaving the
     * newly selected option's handler to set visibility. `jrbFormNone` has no listener, so
     * selecting it leaves the last visibility as it was.
     */
    private void jrbFormDed_itemStateChanged(ItemEvent e) {
        if (jrbFormDed.isSelected()) {
            jrbFormDedConcSim.setVisible(true);
            jrbFormDedConcNao.setVisible(true);
            jtfFormOutrosEspec.setVisible(false);
        }
    }

    /**
     * Shared by Sim, Não and None: any state other than Sim selected hides the law number and date
     * labels and fields; text already typed there stays.
     */
    private void jrbHouveAlt_itemStateChanged(ItemEvent e) {
        if (jrbHouveAltSim.isSelected()) {
            jlDataAlteracao.setVisible(true);
            jlNumLeiAlt.setVisible(true);
            jtfNumLeiAlteracao.setVisible(true);
            jtfDataLeiAlteracao.setVisible(true);
        } else {
            jlDataAlteracao.setVisible(false);
            jlNumLeiAlt.setVisible(false);
            jtfNumLeiAlteracao.setVisible(false);
            jtfDataLeiAlteracao.setVisible(false);
        }
    }

    /**
     * Shows the free-text description and hides the concurso buttons that sit in the same area.
     */
    private void jrbFormOutros_itemStateChanged(ItemEvent e) {
        if (jrbFormOutros.isSelected()) {
            jrbFormDedConcSim.setVisible(false);
            jrbFormDedConcNao.setVisible(false);            
            jtfFormOutrosEspec.setVisible(true);
        }
    }

    /**
     * Paired with the Não handler below; selecting the hidden None button triggers neither, so the
     * norm field keeps its last visibility.
     */
    private void jrbPossuiRISim_itemStateChanged(ItemEvent e) {
        if (jrbPossuiRISim.isSelected()) {
            jtfNorma.setVisible(true);
            jlNorma.setVisible(true);
        }
    }

    private void jrbPossuiRINao_itemStateChanged(ItemEvent e) {
        if (jrbPossuiRINao.isSelected()) {
            jtfNorma.setVisible(false);
            jlNorma.setVisible(false);
        }
    }

    /**
     * Hides both kinds of dependent input, since the commission form has no follow-up question.
     */
    private void jrbFormReg_itemStateChanged(ItemEvent e) {
        if (jrbFormReg.isSelected()) {
            jrbFormDedConcSim.setVisible(false);
            jrbFormDedConcNao.setVisible(false);
            jtfFormOutrosEspec.setVisible(false);
        }
    }
    
    /**
     * Checks each button separately. When None is selected both tests fail and the decree field's
     * visibility is left unchanged.
     */
    private void jrbPossuiDecretoReg_itemStateChanged(ItemEvent e) {
        if (jrbPossuiDecretoRegSim.isSelected()) {
            jlDecretoReg.setVisible(true);
            jtfDecretoReg.setVisible(true);
        }
        if (jrbPossuiDecretoRegNao.isSelected()) {
            jlDecretoReg.setVisible(false);
            jtfDecretoReg.setVisible(false);            
        }
    }
    
    /**
     * The `is...Selected` methods read the buttons directly. While a question is on its hidden
     * None button, both its Sim and Não methods return false, so callers can tell an unanswered
     * question from a Não.
     */
    public boolean isFormRegSelected(){
      if( jrbFormReg.isSelected() ) return true;
      else return false;
    }
    
    public boolean isFormDedSelected(){
        if( jrbFormDed.isSelected() ) return true;
        else return false;
    }
    
    public boolean isFormOutrosSelected(){
        if( jrbFormOutros.isSelected() ) return true;
        else return false;
    }
    
    public boolean isFormDedConcSimSelected(){
        if( jrbFormDedConcSim.isSelected() ) return true;
        else return false;
    }
    
    public boolean isFormDedConcNaoSelected(){
        if( jrbFormDedConcNao.isSelected() ) return true;
        else return false;
    }
    
    public boolean isPossuiDecretoRegSimSelected(){
      return jrbPossuiDecretoRegSim.isSelected();
    }
    
    public boolean isPossuiDecretoRegNaoSelected(){
      return jrbPossuiDecretoRegNao.isSelected();  
    }
    
    /**
     * The text getters return the field's current text. After a reset it is an empty string, and
     * hidden fields still return whatever they hold.
     */
    public String getFormOutrosEspec(){
        return jtfFormOutrosEspec.getText();
    }
    
    public String getNorma(){
      return jtfNorma.getText();  
    }
    
    public String getLei(){
      return jtfLei.getText();  
    }
    
    /**
     * Returns the date field's value cast to `Date`, as parsed by `MciDateField`.
     */
    public Date getDataLei(){
      return (Date)jtfDataLei.getFieldValue();  
        }
    
    public boolean isHouveAlteracaoSimSelected(){
        if(jrbHouveAltSim.isSelected()) return true;
        else return false;
    }
    public boolean isHouveAlteracaoNaoSelected(){
        if(jrbHouveAltNao.isSelected()) return true;
        else return false;
    }
        
    /**
     * Returns an empty string whenever `consisteCamposLeiSemAlteracao` has run with Sim not
     * selected.
     */
    public String getLeiAlteracao(){
        return jtfNumLeiAlteracao.getText();
    }
    
    public Date getDataLeiAlteracao(){
      return (Date)jtfDataLeiAlteracao.getFieldValue();
    }
    
    /**
     * Clears both altered-law fields unless Sim is selected, so Não or None leaves them empty.
     * Callers can run it before reading the fields to drop text typed under an earlier Sim.
     */
    public void consisteCamposLeiSemAlteracao(){
        if(!jrbHouveAltSim.isSelected()){
           jtfNumLeiAlteracao.setText("");
            jtfDataLeiAlteracao.setText("");
        }
    }
    
    public boolean isPossuiRISimSelected(){
        if(jrbPossuiRISim.isSelected()) return true;
        else return false;    
    }
    
    public boolean isPossuiRINaoSelected(){
        if(jrbPossuiRINao.isSelected()) return true;
        else return false;    
    }
    
    /**
     * Nothing clears this field when Não is chosen, so it can hold text while
     * `isPossuiDecretoRegNaoSelected` returns true.
     */
    public String getDecretoReg(){
        return jtfDecretoReg.getText();
    }
    
}
