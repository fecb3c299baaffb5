/*
 * Builds and runs one fixed-size wizard screen that collects a percentage and answers about when
 * an excess occurred and whether it was reduced, using a formatted text field, four yes/no radio
 * groups, three period combo boxes and three year spinners. setBindingContext binds the panel
 * first and then calls jbInit, which lays out the widgets, reads the remessa year for the spinners
 * and wires the listeners, so the binding must exist before any layout work. preparaTela then
 * pulls saved answers from ServicoMCI by question key, selects the matching widgets and applies
 * the enable rules. After that, changes to question 2 drive DesHabControlesPerg2, and changes to
 * combo 5, spinner 6 or question 8 drive desabilitaHabilitaPergunta5; together they enable,
 * disable and reset the dependent controls, and the hidden None buttons are how a radio group is
 * cleared.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.decisao.ConstantesTelas;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.NumberFormatter;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * Screen used by the MCI wizard through the MciModelo callbacks preparaTela, finalizaTela and
 * validaTela, and bound to a data model through JUPanel.
 */
public class TelaUC022_01 extends JPanel implements JUPanel, MciModelo {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts unbound; setBindingContext replaces it with the result of setup, and its getPanel()
	 * being null is what marks the panel as not yet initialised.
	 */
	private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC022_01UIModel");
	/**
	 * These four codes have the same values as the literals that retAvaliacaoPeriodos returns.
	 */
	private static final int SUPERIOR = 0;
	private static final int IGUAL = 1;
	private static final int INFERIOR = 2;
	private static final int ERRO = 3;
	/**
	 * Set by desabilitaHabilitaPergunta5: true when the controls for questions 9 to 11 were left
	 * enabled, false when they were disabled and cleared.
	 */
	public boolean habPerg5 = false;

	private JLabel jlSim = new JLabel();
	private JLabel jlNao = new JLabel();
	private JLabel jlPergunta1 = new JLabel();
	private JRadioButton jrbPergunta2Sim = new JRadioButton();
	private JRadioButton jrbPergunta2Nao = new JRadioButton();
	private ButtonGroup rgPergunta2 = new ButtonGroup();
	private ButtonGroup rgPergunta7 = new ButtonGroup();
	private ButtonGroup rgPergunta8 = new ButtonGroup();
	private ButtonGroup rgPergunta11 = new ButtonGroup();
	private JLabel jlTitulo1 = new JLabel();
	private JLabel jlPeriodo = new JLabel();
	private JLabel jlExercicio = new JLabel();
	private JLabel jlPercentual = new JLabel();
	private JLabel jlSinal = new JLabel();
	private JLabel jlTitulo2 = new JLabel();
	private JLabel jlPergunta3 = new JLabel();
	private JLabel jlPergunta5 = new JLabel();
	private JLabel jlPergunta4 = new JLabel();
	private JLabel jlPergunta6 = new JLabel();
	private JSpinner jsPergunta4 = new JSpinner();
	private JSpinner jsPergunta6 = new JSpinner();
	private JRadioButton jrbPergunta7Nao = new JRadioButton();
	private JRadioButton jrbPergunta7Sim = new JRadioButton();
	private JLabel jlPergunta7 = new JLabel();
	private JRadioButton jrbPergunta8Nao = new JRadioButton();
	private JRadioButton jrbPergunta8Sim = new JRadioButton();
	private JLabel jlPergunta8 = new JLabel();
	private JSpinner jsPergunta10 = new JSpinner();
	private JLabel jlPergunta10 = new JLabel();
	private JLabel jlPergunta9 = new JLabel();
	private JRadioButton jrbPergunta11Nao = new JRadioButton();
	private JRadioButton jrbPergunta11Sim = new JRadioButton();
	private JLabel jlPergunta11 = new JLabel();
	private ComboBoxModel comboBoxModel1 = new DefaultComboBoxModel();
	private ComboBoxModel comboBoxModel2 = new DefaultComboBoxModel();
	private JComboBox jcbPergunta3 = new JComboBox();
	private JComboBox jcbPergunta5 = new JComboBox();
	private JComboBox jcbPergunta9 = new JComboBox();
	// Hidden buttons used to clear the selection of each radio group
	private JRadioButton jrbPergunta2None = new JRadioButton();
	private JRadioButton jrbPergunta7None = new JRadioButton();
	private JRadioButton jrbPergunta8None = new JRadioButton();
	private JRadioButton jrbPergunta11None = new JRadioButton();
	/**
	 * The pattern gives two decimal places; the text shown uses a comma, and getPercentual turns
	 * it back into a dot before the value leaves the panel.
	 */
	public NumberFormat decimalFormat = new DecimalFormat("###.00");
	public NumberFormatter numero = new NumberFormatter(decimalFormat);
	public JFormattedTextField jtfPercentual = new JFormattedTextField(numero);

	public void jbInit() throws Exception {

		// A null layout means every widget is placed by the absolute bounds set below, inside a
		// panel fixed at 620 by 320 pixels.
		setLayout(null);
		setSize(new Dimension(620, 320));
		setPreferredSize(new Dimension(620, 320));
		setMaximumSize(new Dimension(620, 320));
		setMinimumSize(new Dimension(620, 320));
		jlSim.setText("Sim");
		jlSim.setBounds(new Rectangle(495, 60, 34, 14));
		jlNao.setText("Não");
		jlNao.setBounds(new Rectangle(565, 60, 34, 14));
		jrbPergunta2Sim.setBounds(new Rectangle(495, 75, 40, 25));
		jrbPergunta2Nao.setBounds(new Rectangle(565, 75, 30, 25));
		jlTitulo1.setText("Informe o percentual de Despesa com Pessoal do período atual:");
		jlTitulo1.setBounds(new Rectangle(20, 10, 375, 20));
		jlPeriodo.setText("");
		jlPeriodo.setBounds(new Rectangle(35, 40, 160, 15));
		jlExercicio.setText("");
		jlExercicio.setBounds(new Rectangle(200, 40, 110, 15));
		jlPercentual.setText("Percentual:");
		jlPercentual.setBounds(new Rectangle(310, 40, 70, 15));
		jlSinal.setText("%");
		jlSinal.setBounds(new Rectangle(435, 41, 34, 14));
		jtfPercentual.setBounds(new Rectangle(375, 35, 50, 20));
		jlTitulo2.setText("Informe desde quando há excesso");
		jlTitulo2.setBounds(new Rectangle(20, 100, 215, 15));
		jlPergunta3.setText("Período em que ocorreu o excesso:");
		jlPergunta3.setBounds(new Rectangle(20, 130, 175, 15));
		jlPergunta5.setText("Primeiro período seguinte:");
		jlPergunta5.setBounds(new Rectangle(20, 155, 180, 15));
		jlPergunta4.setText("Exercício:");
		jlPergunta4.setBounds(new Rectangle(345, 130, 60, 15));
		jlPergunta6.setText("Exercício:");
		jlPergunta6.setBounds(new Rectangle(345, 155, 60, 15));
		jsPergunta4.setBounds(new Rectangle(405, 125, 70, 20));
		jsPergunta6.setBounds(new Rectangle(405, 150, 70, 20));
		jrbPergunta7Nao.setBounds(new Rectangle(565, 180, 30, 25));
		jrbPergunta7Sim.setBounds(new Rectangle(495, 180, 40, 25));
		jlPergunta7.setText("Houve redução de 1/3 do excesso?");
		jlPergunta7.setBounds(new Rectangle(45, 180, 450, 30));
		jrbPergunta8Nao.setBounds(new Rectangle(565, 210, 30, 25));
		jrbPergunta8Sim.setBounds(new Rectangle(495, 210, 40, 25));
		jlPergunta8.setText("Houve redução total do excesso?");
		jlPergunta8.setBounds(new Rectangle(45, 210, 450, 30));
		jsPergunta10.setBounds(new Rectangle(405, 240, 70, 20));
		jlPergunta10.setText("Exercício:");
		jlPergunta10.setBounds(new Rectangle(345, 245, 60, 15));
		jlPergunta9.setText("Segundo período seguinte:");
		jlPergunta9.setBounds(new Rectangle(20, 245, 180, 15));
		jrbPergunta11Nao.setBounds(new Rectangle(565, 270, 30, 25));
		jrbPergunta11Sim.setBounds(new Rectangle(495, 270, 40, 25));
		jlPergunta11.setText("Houve redução total do excesso?");
		jlPergunta11.setBounds(new Rectangle(45, 270, 450, 30));
		jlPergunta1.setText("<html>Houve excesso no período anterior?");
		jlPergunta1.setBounds(new Rectangle(20, 65, 450, 30));
		// Only one button per group can be selected, so adding the hidden None button as a third
		// member is what lets preparaTela and the reset code clear a group.
		rgPergunta2.add(jrbPergunta2Sim);
		rgPergunta2.add(jrbPergunta2Nao);
		rgPergunta2.add(jrbPergunta2None);
		rgPergunta7.add(jrbPergunta7Sim);
		rgPergunta7.add(jrbPergunta7Nao);
		rgPergunta7.add(jrbPergunta7None);
		rgPergunta8.add(jrbPergunta8Sim);
		rgPergunta8.add(jrbPergunta8Nao);
		rgPergunta8.add(jrbPergunta8None);
		rgPergunta11.add(jrbPergunta11Sim);
		rgPergunta11.add(jrbPergunta11Nao);
		rgPergunta11.add(jrbPergunta11None);

		add(jrbPergunta11None, null);
		add(jrbPergunta8None, null);
		add(jrbPergunta7None, null);
		add(jrbPergunta2None, null);
		add(jcbPergunta9, null);
		add(jcbPergunta5, null);
		add(jcbPergunta3, null);
		add(jlPergunta11, null);
		add(jrbPergunta11Sim, null);
		add(jrbPergunta11Nao, null);
		add(jlPergunta9, null);
		add(jlPergunta10, null);
		add(jsPergunta10, null);
		add(jlPergunta8, null);
		add(jrbPergunta8Sim, null);
		add(jrbPergunta8Nao, null);
		add(jlPergunta7, null);
		add(jrbPergunta7Sim, null);
		add(jrbPergunta7Nao, null);
		add(jsPergunta6, null);
		add(jsPergunta4, null);
		add(jlPergunta6, null);
		add(jlPergunta4, null);
		add(jlPergunta5, null);
		add(jlPergunta3, null);
		add(jlTitulo2, null);
		add(jtfPercentual, null);
		add(jlSinal, null);
		add(jlPercentual, null);
		add(jlExercicio, null);
		add(jlPeriodo, null);
		add(jlTitulo1, null);
		add(jrbPergunta2Nao, null);
		add(jrbPergunta2Sim, null);
		add(jlNao, null);
		add(jlSim, null);
		add(jlPergunta1, null);

		// Index 0 is a placeholder, and indices 1 to 5 follow the same period codes that
		// retPeriodo maps, so a selected index can be compared directly with
		// remessa.getPeriodoInformacoes(); for example, index 4 is 1º Semestre, code 4.
		jcbPergunta3.removeAllItems();
		jcbPergunta3.addItem("Selecione o Periodo");
		jcbPergunta3.addItem("1º Quadrimestre");
		jcbPergunta3.addItem("2º Quadrimestre");
		jcbPergunta3.addItem("3º Quadrimestre");
		jcbPergunta3.addItem("1º Semestre");
		jcbPergunta3.addItem("2º Semestre");
		jcbPergunta5.removeAllItems();
		jcbPergunta5.addItem("Selecione o Periodo");
		jcbPergunta5.addItem("1º Quadrimestre");
		jcbPergunta5.addItem("2º Quadrimestre");
		jcbPergunta5.addItem("3º Quadrimestre");
		jcbPergunta5.addItem("1º Semestre");
		jcbPergunta5.addItem("2º Semestre");
		jcbPergunta9.removeAllItems();
		jcbPergunta9.addItem("Selecione o Periodo");
		jcbPergunta9.addItem("1º Quadrimestre");
		jcbPergunta9.addItem("2º Quadrimestre");
		jcbPergunta9.addItem("3º Quadrimestre");
		jcbPergunta9.addItem("1º Semestre");
		jcbPergunta9.addItem("2º Semestre");
		jsPergunta4.setOpaque(false);
		jsPergunta6.setOpaque(false);
		jsPergunta10.setOpaque(false);
		jsPergunta4.setBackground(Color.white);
		jsPergunta6.setBackground(Color.white);
		jsPergunta10.setBackground(Color.white);
		// Reads the year from the Remessa in the binding context, which is why jbInit can only run
		// after setBindingContext has set up panelBinding.
		int anoRemessa = retAnoInt();
		// Each spinner starts at the remessa year and steps by one between 2000 and
		// ConstantesTelas.ANO_MAXIMO_REMESSA; SpinnerNumberModel throws IllegalArgumentException
		// if the year lies outside that range, and setBindingContext reports that exception
		// through the binding.
		SpinnerNumberModel spinnerNumber1 = new SpinnerNumberModel(anoRemessa, 2000, ConstantesTelas.ANO_MAXIMO_REMESSA, 1);
		SpinnerNumberModel spinnerNumber2 = new SpinnerNumberModel(anoRemessa, 2000, ConstantesTelas.ANO_MAXIMO_REMESSA, 1);
		SpinnerNumberModel spinnerNumber3 = new SpinnerNumberModel(anoRemessa, 2000, ConstantesTelas.ANO_MAXIMO_REMESSA, 1);
		// The listener is attached only after the combo was filled, so the addItem calls above do
		// not run desabilitaHabilitaPergunta5.
		jcbPergunta5.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jcbPergunta5_itemStateChanged(e);
			}
		});
		// Item events arrive on deselection as well, so moving question 8 from Sim to Não or None
		// also reapplies the rule for questions 9 to 11.
		jrbPergunta8Sim.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jrbPergunta8Sim_itemStateChanged(e);
			}
		});
		jrbPergunta11None.setBounds(new Rectangle(475, 270, 20, 25));
		jrbPergunta8None.setBounds(new Rectangle(475, 210, 20, 25));
		jrbPergunta7None.setBounds(new Rectangle(475, 180, 20, 25));
		jrbPergunta2None.setBounds(new Rectangle(475, 75, 20, 25));
		jrbPergunta11None.setVisible(false);
		jrbPergunta8None.setVisible(false);
		jrbPergunta7None.setVisible(false);
		jrbPergunta2None.setVisible(false);
		jtfPercentual.setHorizontalAlignment(SwingConstants.RIGHT);
		jsPergunta6.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				jsPergunta6_stateChanged(e);
			}
		});
		// Whichever of Sim or Não changes state runs its handler, and each handler passes a fixed
		// flag whatever the event is, so preparaTela sets the enabled state explicitly after
		// loading the answers.
		jrbPergunta2Sim.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jrbPergunta2Sim_itemStateChanged(e);
			}
		});
		jrbPergunta2Nao.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jrbPergunta2Nao_itemStateChanged(e);
			}
		});
		jlPeriodo.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
		jlExercicio.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
		jcbPergunta9.setBounds(new Rectangle(215, 240, 115, 20));
		jcbPergunta5.setBounds(new Rectangle(215, 150, 115, 20));
		jcbPergunta3.setBounds(new Rectangle(215, 125, 115, 20));
		jsPergunta4.setModel(spinnerNumber1);
		jsPergunta6.setModel(spinnerNumber2);
		jsPergunta10.setModel(spinnerNumber3);
		// The "#" pattern shows a year with no grouping separator; making the text field read-only
		// below means only the arrows change the value, which keeps it inside the model range.
		jsPergunta4.setEditor(new JSpinner.NumberEditor(jsPergunta4, "#"));
		jsPergunta6.setEditor(new JSpinner.NumberEditor(jsPergunta6, "#"));
		jsPergunta10.setEditor(new JSpinner.NumberEditor(jsPergunta10, "#"));
		((JSpinner.DefaultEditor) jsPergunta4.getEditor()).getTextField().setEditable(false);
		((JSpinner.DefaultEditor) jsPergunta4.getEditor()).getTextField().setBackground(Color.white);
		((JSpinner.DefaultEditor) jsPergunta6.getEditor()).getTextField().setEditable(false);
		((JSpinner.DefaultEditor) jsPergunta6.getEditor()).getTextField().setBackground(Color.white);
		((JSpinner.DefaultEditor) jsPergunta10.getEditor()).getTextField().setEditable(false);
		((JSpinner.DefaultEditor) jsPergunta10.getEditor()).getTextField().setBackground(Color.white);
		// Must run after jtfPercentual is on the panel, because it installs the length filter on
		// that field's document.
		preparaTamanhoCampos();
	}

	/**
	 * Test harness that opens the panel in a JUTestFrame with DataBindings.cpx; a failure to set
	 * the system look and feel is printed and the frame still opens.
	 */
	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

		} catch (Exception exemp) {
			exemp.printStackTrace();
		}
		TelaUC022_01 panel = new TelaUC022_01();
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

	/**
	 * Registers this panel's binding as the navigation bar interface in the given context; the
	 * unregister method above undoes this.
	 */
	private void registerProjectGlobalVariables(BindingContext bindCtx) {
		JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
	}

	/**
	 * Only the first call has any effect. It runs setup, registration, a refresh, jbInit and a
	 * second refresh in that order, and any exception from jbInit goes to
	 * panelBinding.reportException instead of reaching the caller.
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

	private void preparaTamanhoCampos() {
		// Six characters hold a value such as "100,00", a comma-separated number with two
		// decimals.
		final int MAX_CHARACTERS_PERCENTUAL = 6;
		((AbstractDocument) jtfPercentual.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_PERCENTUAL));
	}

	/**
	 * Loads saved answers into the widgets and then applies the enable rules. Yes/no answers equal
	 * to "S" or "N", in any letter case, select Sim or Não, and anything else selects the hidden
	 * None button. Combo and spinner answers are skipped when they are "X" or empty, so those
	 * widgets keep their defaults; a stored "2" selects 2º Quadrimestre.
	 */
	public void preparaTela() {
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		control.exibeBotaoObservacoes(true);
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());

		BindingContext binding = this.panelBinding.getBindingContext();
		DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
		ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
		String aux = "";
		jlPeriodo.setText("Período: " + retPeriodo());
		jlExercicio.setText("Exercício: " + retAno());
		// The stored value has a dot, and setPercentual shows it with a comma.
		this.setPercentual(ser.getRespPergunta("UC022_t1p01", false, true));

		if (ser.getRespPergunta("UC022_t1p02", true, false).equalsIgnoreCase("S"))
			jrbPergunta2Sim.setSelected(true);
		else {
			if (ser.getRespPergunta("UC022_t1p02", true, false).equalsIgnoreCase("N"))
				jrbPergunta2Nao.setSelected(true);
			else
				jrbPergunta2None.setSelected(true);
		}

		aux = ser.getRespPergunta("UC022_t1p03", false, true);
		if (!aux.equalsIgnoreCase("X") && aux.length() != 0)
			this.setPergunta3(Integer.parseInt(aux));

		aux = ser.getRespPergunta("UC022_t1p04", false, true);
		if (!aux.equalsIgnoreCase("X") && aux.length() != 0)
			this.setPergunta4(aux);

		aux = ser.getRespPergunta("UC022_t1p05", false, true);
		if (!aux.equalsIgnoreCase("X") && aux.length() != 0)
			this.setPergunta5(Integer.parseInt(aux));

		aux = ser.getRespPergunta("UC022_t1p06", false, true);
		if (!aux.equalsIgnoreCase("X") && aux.length() != 0)
			this.setPergunta6(aux);

		if (ser.getRespPergunta("UC022_t1p07", true, false).equalsIgnoreCase("S"))
			jrbPergunta7Sim.setSelected(true);
		else {
			if (ser.getRespPergunta("UC022_t1p07", true, false).equalsIgnoreCase("N"))
				jrbPergunta7Nao.setSelected(true);
			else
				jrbPergunta7None.setSelected(true);
		}
		if (ser.getRespPergunta("UC022_t1p08", true, false).equalsIgnoreCase("S"))
			jrbPergunta8Sim.setSelected(true);
		else {
			if (ser.getRespPergunta("UC022_t1p08", true, false).equalsIgnoreCase("N"))
				jrbPergunta8Nao.setSelected(true);
			else
				jrbPergunta8None.setSelected(true);
		}
		// Question 9 is loaded after questions 5, 6 and 8 because setting those fires
		// desabilitaHabilitaPergunta5, which can reset combo 9 to its placeholder and would
		// overwrite a value loaded earlier.
		aux = ser.getRespPergunta("UC022_t1p09", false, true);
		if (!aux.equalsIgnoreCase("X") && aux.length() != 0)
			this.setPergunta9(Integer.parseInt(aux));
		aux = ser.getRespPergunta("UC022_t1p10", false, true);
		if (!aux.equalsIgnoreCase("X") && aux.length() != 0)
			this.setPergunta10(aux);
		if (ser.getRespPergunta("UC022_t1p11", true, false).equalsIgnoreCase("S"))
			jrbPergunta11Sim.setSelected(true);
		else {
			if (ser.getRespPergunta("UC022_t1p11", true, false).equalsIgnoreCase("N"))
				jrbPergunta11Nao.setSelected(true);
			else
				jrbPergunta11None.setSelected(true);
		}
		// Set explicitly because selecting a None button never runs a handler, and the Sim handler
		// passes true even when it is deselecting.
		if (jrbPergunta2Sim.isSelected())
			this.DesHabControlesPerg2(true);
		else
			this.DesHabControlesPerg2(false);

		// Repeats the rule of desabilitaHabilitaPergunta5, but the enabling branch does not reset
		// combo 9 or change habPerg5, so the question 9 answer loaded above survives.
		if (isPergunta2Sim()) {
			if ((remessa.getPeriodoInformacoes() == this.getPergunta5() && remessa.getAnoExercicio() == Integer
					.parseInt(getPergunta6())) || isPergunta8Sim()) {
				jlPergunta9.setEnabled(false);
				jcbPergunta9.setSelectedIndex(0);
				jcbPergunta9.setEnabled(false);
				jlPergunta10.setEnabled(false);
				jsPergunta10.setEnabled(false);
				jlPergunta11.setEnabled(false);
				jrbPergunta11Sim.setEnabled(false);
				jrbPergunta11Nao.setEnabled(false);
				jrbPergunta11None.setSelected(true);
			} else {
				jlPergunta9.setEnabled(true);
				jcbPergunta9.setEnabled(true);
				jlPergunta10.setEnabled(true);
				jsPergunta10.setEnabled(true);
				jlPergunta11.setEnabled(true);
				jrbPergunta11Sim.setEnabled(true);
				jrbPergunta11Nao.setEnabled(true);
			}
		}

		// Loads the observations for this screen's "UC022" key, for the same service and remessa
		// used by the answers above.
		Observacoes obs = new Observacoes();
		obs.buscaObservacoes(ser, remessa, "UC022");

	}

	/**
	 * The dialog is parented on the wizard form, so it is centred on it and blocks it until
	 * closed.
	 */
	public void exibeMensagemWarning(String mensagem) {
		MciWizardForm form = MciWizardHelper.getInstance().getForm();
		JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Declared final so that no subclass can override it; it shows the observations button again
	 * when the wizard leaves this screen.
	 */
	@Override
	public final void finalizaTela() {
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		control.exibeBotaoObservacoes(true);
	}

	public boolean validaTela() {

		return true;
	}

	/**
	 * These checks return true only for the button named; an unanswered group, with its None
	 * button selected, gives false for both Sim and Não.
	 */
	public boolean isPergunta2Sim() {
		if (jrbPergunta2Sim.isSelected())
			return true;
		else
			return false;
	}

	public boolean isPergunta2Nao() {
		if (jrbPergunta2Nao.isSelected())
			return true;
		else
			return false;
	}

	public boolean isPergunta7Sim() {
		if (jrbPergunta7Sim.isSelected())
			return true;
		else
			return false;
	}

	public boolean isPergunta7Nao() {
		if (jrbPergunta7Nao.isSelected())
			return true;
		else
			return false;
	}

	public boolean isPergunta8Sim() {
		if (jrbPergunta8Sim.isSelected())
			return true;
		else
			return false;
	}

	public boolean isPergunta8Nao() {
		if (jrbPergunta8Nao.isSelected())
			return true;
		else
			return false;
	}

	public boolean isPergunta11Sim() {
		if (jrbPergunta11Sim.isSelected())
			return true;
		else
			return false;
	}

	public boolean isPergunta11Nao() {
		if (jrbPergunta11Nao.isSelected())
			return true;
		else
			return false;
	}

	/**
	 * Turns the remessa's period code into the same label the combo boxes show: codes 1 to 3 are
	 * quadrimesters, 4 and 5 are semesters, and any other code gives an empty string.
	 */
	public String retPeriodo() {
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
		if (remessa.getPeriodoInformacoes() == 1)
			return "1º Quadrimestre";
		else if (remessa.getPeriodoInformacoes() == 2)
			return "2º Quadrimestre";
		else if (remessa.getPeriodoInformacoes() == 3)
			return "3º Quadrimestre";
		else if (remessa.getPeriodoInformacoes() == 4)
			return "1º Semestre";
		else if (remessa.getPeriodoInformacoes() == 5)
			return "2º Semestre";
		else
			return "";
	}

	/**
	 * Reads the Remessa from the binding context on every call rather than caching it.
	 */
	public String retAno() {
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
		return Integer.toString(remessa.getAnoExercicio());
	}

	public int retAnoInt() {
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
		return remessa.getAnoExercicio();
	}

	/**
	 * Turns the comma shown to the user into a dot; for example, "12,50" becomes "12.50".
	 */
	public String getPercentual() {
		return this.jtfPercentual.getText().replace(',', '.');
	}

	public void setPercentual(String perc) {
		this.jtfPercentual.setText(perc.replace('.', ','));
	}

	public String getPergunta4() {
		return this.jsPergunta4.getValue().toString();
	}

	/**
	 * new Integer throws NumberFormatException for text that is not a number, which is why
	 * preparaTela filters out "X" and empty answers before calling these setters.
	 */
	public void setPergunta4(String ano) {
		this.jsPergunta4.setValue(new Integer(ano));
	}

	public String getPergunta6() {
		return this.jsPergunta6.getValue().toString();
	}

	public void setPergunta6(String ano) {
		this.jsPergunta6.setValue(new Integer(ano));
	}

	public String getPergunta10() {
		return this.jsPergunta10.getValue().toString();
	}

	public void setPergunta10(String ano) {
		this.jsPergunta10.setValue(new Integer(ano));
	}

	/**
	 * JComboBox accepts indices from -1 to the item count minus one and throws
	 * IllegalArgumentException outside that range, so a stored value must lie between 0 and 5.
	 */
	public void setPergunta3(int idx) {
		this.jcbPergunta3.setSelectedIndex(idx);
	}

	public int getPergunta3() {
		return this.jcbPergunta3.getSelectedIndex();
	}

	public void setPergunta5(int idx) {
		this.jcbPergunta5.setSelectedIndex(idx);
	}

	public int getPergunta5() {
		return this.jcbPergunta5.getSelectedIndex();
	}

	public void setPergunta9(int idx) {
		this.jcbPergunta9.setSelectedIndex(idx);
	}

	public int getPergunta9() {
		return this.jcbPergunta9.getSelectedIndex();
	}

	private void jrbPergunta2Nao_itemStateChanged(ItemEvent e) {
		this.DesHabControlesPerg2(false);
	}

	private void jrbPergunta2Sim_itemStateChanged(ItemEvent e) {
		this.DesHabControlesPerg2(true);
	}

	/**
	 * With true, it enables every control for questions 3 to 11 and leaves their values alone,
	 * including questions 9 to 11, whatever desabilitaHabilitaPergunta5 last decided. With false,
	 * it disables them all, resets combos 3 and 5 to the placeholder and selects None in groups 7,
	 * 8 and 11, while the spinners and combo 9 keep their values.
	 */
	public void DesHabControlesPerg2(boolean perg2) {
		if (perg2) {
			jlTitulo2.setEnabled(true);
			jlPergunta3.setEnabled(true);
			jcbPergunta3.setEnabled(true);
			jlPergunta4.setEnabled(true);
			jsPergunta4.setEnabled(true);
			jlPergunta5.setEnabled(true);
			jcbPergunta5.setEnabled(true);
			jlPergunta6.setEnabled(true);
			jsPergunta6.setEnabled(true);
			jlPergunta7.setEnabled(true);
			jrbPergunta7Sim.setEnabled(true);
			jrbPergunta7Nao.setEnabled(true);
			jlPergunta8.setEnabled(true);
			jrbPergunta8Sim.setEnabled(true);
			jrbPergunta8Nao.setEnabled(true);
			jlPergunta9.setEnabled(true);
			jcbPergunta9.setEnabled(true);
			jlPergunta10.setEnabled(true);
			jsPergunta10.setEnabled(true);
			jlPergunta11.setEnabled(true);
			jrbPergunta11Sim.setEnabled(true);
			jrbPergunta11Nao.setEnabled(true);
		} else {
			jlTitulo2.setEnabled(false);
			jlPergunta3.setEnabled(false);
			jcbPergunta3.setSelectedIndex(0);
			jcbPergunta3.setEnabled(false);
			jlPergunta4.setEnabled(false);
			jsPergunta4.setEnabled(false);
			jlPergunta5.setEnabled(false);
			// A change in combo 5 fires desabilitaHabilitaPergunta5, which may re-enable questions
			// 9 to 11; the later lines of this branch disable them again, so the branch still ends
			// with them disabled.
			jcbPergunta5.setSelectedIndex(0);
			jcbPergunta5.setEnabled(false);
			jlPergunta6.setEnabled(false);
			jsPergunta6.setEnabled(false);
			jlPergunta7.setEnabled(false);
			jrbPergunta7Sim.setEnabled(false);
			jrbPergunta7Nao.setEnabled(false);
			jrbPergunta7None.setSelected(true);
			jlPergunta8.setEnabled(false);
			jrbPergunta8Sim.setEnabled(false);
			jrbPergunta8Nao.setEnabled(false);
			jrbPergunta8None.setSelected(true);
			jlPergunta9.setEnabled(false);
			jcbPergunta9.setEnabled(false);
			jlPergunta10.setEnabled(false);
			jsPergunta10.setEnabled(false);
			jlPergunta11.setEnabled(false);
			jrbPergunta11Sim.setEnabled(false);
			jrbPergunta11Nao.setEnabled(false);
			jrbPergunta11None.setSelected(true);
		}
	}

	// Compares the final period with the initial one:
	// 0 = later (SUPERIOR), 1 = same (IGUAL), 2 = earlier (INFERIOR), 3 = error (ERRO)
	public int retAvaliacaoPeriodos(int perInicial, int anoInicial, int perFinal, int anoFinal) {
		try {
			// Years are compared before periods, and identical inputs return 1 at once. Within one
			// year, a final period of 1 always counts as earlier; periods 3 and 5 count as the
			// same point; otherwise the positions from ordenaPeriodos decide. For example, initial
			// 4 and final 2 give positions 2 and 3, so the result is 0 (later); initial 2 and
			// final 4 give 2 (earlier).
			if (anoInicial == anoFinal && perInicial == perFinal)
				return 1;

			if (anoFinal > anoInicial)
				return 0;

			if (anoFinal < anoInicial)
				return 2;

			if (perFinal == 1)
				return 2;

			if (perFinal == perInicial || (perFinal == 3 && perInicial == 5) || (perFinal == 5 && perInicial == 3))
				return 1;

			if (ordenaPeriodos(perFinal) > ordenaPeriodos(perInicial))
				return 0;
			else {
				if (ordenaPeriodos(perFinal) != ordenaPeriodos(perInicial))
					return 2;
				else
					return 1;
			}
		} catch (Exception e) {
			System.out.println(e.getStackTrace());
			return 3;
		}
	}

	// Maps quadrimester/semester codes to their chronological order within the year
	public int ordenaPeriodos(int periodo) {
		// Orders the codes within a year: 1 is first, 4 second, 2 third, and 3 and 5 share the
		// fourth place. Any other code gives 0, which places it before every known period.
		switch (periodo) {
		case 1:
			return 1;
		case 2:
			return 3;
		case 3:
			return 4;
		case 4:
			return 2;
		case 5:
			return 4;
		default:
			return 0;
		}
	}

	/**
	 * Disables and clears questions 9 to 11 when combo 5 and spinner 6 point at the remessa's own
	 * period and year, or when question 8 is answered Sim. For example, with remessa period 2,
	 * combo 5 at index 2 and the spinner on the remessa year, the controls are disabled. In the
	 * other case they are enabled, and combo 9 still goes back to its placeholder, so every change
	 * to 5, 6 or 8 clears question 9.
	 */
	public void desabilitaHabilitaPergunta5() {
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
		// getPergunta6 returns the spinner's Integer as text, so parseInt always gets digits here.
		if ((remessa.getPeriodoInformacoes() == this.getPergunta5() && remessa.getAnoExercicio() == Integer
				.parseInt(getPergunta6())) || isPergunta8Sim()) {
			jlPergunta9.setEnabled(false);
			jcbPergunta9.setSelectedIndex(0);
			jcbPergunta9.setEnabled(false);
			jlPergunta10.setEnabled(false);
			jsPergunta10.setEnabled(false);
			jlPergunta11.setEnabled(false);
			jrbPergunta11Sim.setEnabled(false);
			jrbPergunta11Nao.setEnabled(false);
			jrbPergunta11None.setSelected(true);
			habPerg5 = false;
		} else {
			jlPergunta9.setEnabled(true);
			jcbPergunta9.setSelectedIndex(0);
			jcbPergunta9.setEnabled(true);
			jlPergunta10.setEnabled(true);
			jsPergunta10.setEnabled(true);
			jlPergunta11.setEnabled(true);
			jrbPergunta11Sim.setEnabled(true);
			jrbPergunta11Nao.setEnabled(true);
			habPerg5 = true;
		}
	}

	/**
	 * A change event arrives on each arrow step, so every change of year reapplies the rule and
	 * resets question 9.
	 */
	private void jsPergunta6_stateChanged(ChangeEvent e) {
		desabilitaHabilitaPergunta5();
	}

	private void jrbPergunta8Sim_itemStateChanged(ItemEvent e) {
		desabilitaHabilitaPergunta5();
	}

	/**
	 * Item events arrive for the deselected item and for the newly selected one, so one change of
	 * choice runs the rule twice; the second run, for the new selection, sets the final state.
	 */
	private void jcbPergunta5_itemStateChanged(ItemEvent e) {
		desabilitaHabilitaPergunta5();
	}
}
