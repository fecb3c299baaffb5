/*
 * Swing wizard page where the user picks an entity (órgão), the exercise year and the period,
 * answers the mandate, RPPS and organization questions and fills in a contact, with most fields
 * bound through an ADF JUPanelBinding. setBindingContext must run first: it sets up the binding
 * and then calls jbInit, which lays out the controls, binds them and wires the listeners.
 * preparaTela then loads earlier values from the ServicoMCI data control and the current
 * RemessasMCIView row into the spinner, the radio groups and the visibility of dependent
 * questions. Choosing a different entity, or pressing the refresh button, queries the responsaveis
 * web service. The result writes the responsible's name into the bound row and, later on the event
 * thread, a zero-padded CNPJ into the field, the service and the Remessa. The static flags
 * consultaEntidadesAtivada and reconsultarResponsaveis are shared by every instance of the class.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.decisao.ConstantesTelas;
import br.gov.rs.tce.mci.modelo.servico.acessodados.RemessasMCIViewRowImpl;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciErrorDialog;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.swing.MciFoneField;
import br.gov.rs.tce.mci.visao.swing.MciTextFieldBinding;
import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;
import br.gov.rs.tce.siapc.exception.ResponsaveisFault;
import br.gov.rs.tce.siapc.exception.ResponsavelNaoEncontradoFault;
import br.gov.rs.tce.ws.responsaveis.client.ResponsaveisWSClient;

import https.wsresponsaveis_tce_rs_gov.EntidadeWSPojo;
import https.wsresponsaveis_tce_rs_gov.ResponsavelAtualWSPojo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.NoRouteToHostException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JULabel;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements JUPanel so the ADF runtime can hand it a binding context through setBindingContext,
 * and MciModelo, whose methods appear further down.
 */
public class TelaUC004 extends JPanel implements JUPanel, MciModelo {

	private static final long serialVersionUID = 1L;

	private static Log log = LogFactory.getLog(TelaUC004.class);

	/**
	 * Named UI model for this panel; setBindingContext replaces it with the result of setup, and a
	 * null getPanel() on it is how the first call is recognised.
	 */
	private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC004UIModel");

	/**
	 * Passed as the second constructor argument of the phone field; how that field uses it lives
	 * inside MciFoneField.
	 */
	private static final String UC004_12 = "É preciso preencher o telefone do responsável";

	private final BorderLayout borderLayout1 = new BorderLayout();

	private final JPanel jpFundo = new JPanel();
	private final BorderLayout borderLayout2 = new BorderLayout();

	private final JPanel jpCabecalho = new JPanel();
	private final XYLayout xYLayout1 = new XYLayout();

	private final JPanel jpMeio = new JPanel();

	private final JULabel lblOrgao = new JULabel();
	private final JULabel lblCNPJ = new JULabel();

	private final JLabel jlAno = new JLabel();
	private final JLabel jlPeriodo = new JLabel();

	private final JLabel jlRepresentante = new JLabel();

	private final JPanel jpPerguntas = new JPanel();

	private final GridBagLayout gridBagLayout2 = new GridBagLayout();

	private final JLabel jlEncerramento = new JLabel();
	private final JLabel jlRPPS = new JLabel();
	private final JLabel jlOrganizacao = new JLabel();

	private final JRadioButton jrbRPPSSim = new JRadioButton();
	private final JRadioButton jrbRPPSNao = new JRadioButton();

	/**
	 * Each question group owns a third button that is never shown; selecting it deselects the
	 * visible choices, which is how the code records "no answer" and how the isXxxNone getters
	 * report it.
	 */
	private final JRadioButton jrbRPPSNone = new JRadioButton();
	private final JRadioButton jrbOrganizacaoFundo = new JRadioButton();
	private final JRadioButton jrbOrganizacaoAutFund = new JRadioButton();
	private final JRadioButton jrbOrganizacaoNone = new JRadioButton();
	private final JRadioButton jrbEncerramentoSim = new JRadioButton();
	private final JRadioButton jrbEncerramentoNao = new JRadioButton();
	private final JRadioButton jrbEncerramentoNone = new JRadioButton();

	private final ButtonGroup bgEncerramento = new ButtonGroup();
	private final ButtonGroup bgRPPS = new ButtonGroup();
	private final ButtonGroup bgOrganizacao = new ButtonGroup();

	private final JTextField jtfCNPJ = new JTextField();

	private final JTextField jtfRepresentante = new JTextField();

	private final JComboBox jcbPeriodo = new JComboBox();
	private final JComboBox jcbEntidades = new JComboBox();

	/**
	 * Set to true only after jbInit has finished without an exception; until then
	 * validaCNPJEntidade skips its check of the combo selection.
	 */
	public boolean bindingConcluido = false;

	/**
	 * Entity code that a new combo selection is compared against; the item listener reloads it
	 * from the bound row's CdEntidade (0 when that is null) just before comparing, so a query runs
	 * only when the chosen code differs from the row's.
	 */
	private Integer cbLastCod;

	/**
	 * Set by preparaTela, first from the service and then from the Remessa when one exists;
	 * cdEntidadeAtual is set from the first RemessasMCIView row in validaEntidadeRemessa.
	 */
	public Integer cdEntidadeAnterior = new Integer(0);
	public Integer cdEntidadeAtual = new Integer(0);

	private final JSpinner jsAno = new JSpinner();

	/**
	 * CNPJ from the last lookup in validaEntidadeRemessa, or empty when no entity matched; the
	 * combo's focus-lost handler copies it back into the CNPJ field.
	 */
	public String cnpjEncontrado = "";

	/**
	 * Year and period read in preparaTela, kept so other code can read them through the getters.
	 */
	private int anoAnterior = 0;
	private int periodoAnterior = 0;
	private String nomeEntidade = "";

	private final JLabel jlNomeResponsavel = new JLabel();
	private final JLabel jlTelefoneResponsavel = new JLabel();
	private final JLabel jlEmailResponsavel = new JLabel();
	private final JTextField jtfNomeResponsavel = new JTextField();
	private final MciFoneField jtfTelefoneResponsavel = new MciFoneField(
			"(**)#######*", UC004_12);
	private final JTextField jtfEmailResponsavel = new JTextField();

	private final JButton btnConsultar = new JButton();

	/**
	 * Current row of the binding behind jtfNomeResponsavel; consultaWebService writes CdEntidade
	 * and EscolhidoPre into it, so both callers run limparCampos first, which refreshes this
	 * reference.
	 */
	private RemessasMCIViewRowImpl viewRowImplEntidade;

	/**
	 * Static, so shared by all instances; it stays false until the entity combo first gains focus,
	 * so selection events fired before the user has ever focused the combo never reach the web
	 * service.
	 */
	private static Boolean consultaEntidadesAtivada = false;

	public static final String MSG_ERRO_CONEXAO = "Não foi possível estabelecer conexão com o TCE. Favor verifique sua conexão com a internet ou entre em contato com o TCE.";

	public static final String NOME_REPRESENTANTE = "NomeRepresentante";

	private final XYLayout xYLayout2 = new XYLayout();

	/**
	 * Set to true before every web service query started from this panel; within this class it is
	 * only written, and other code reads it through the static getter.
	 */
	public static Boolean reconsultarResponsaveis = false;

	/**
	 * Static accessors for the shared flag.
	 */
	public static void setReconsultarResponsaveis(
			Boolean reconsultarResponsaveis) {
		TelaUC004.reconsultarResponsaveis = reconsultarResponsaveis;
	}

	public static Boolean getReconsultarResponsaveis() {
		return reconsultarResponsaveis;
	}

	/**
	 * Builds the whole screen and binds the controls; it is called from setBindingContext after
	 * setup, so each bindUIControl call below runs against the set-up binding.
	 */
	public void jbInit() throws Exception {

		setLayout(borderLayout1);

		// All four sizes are set to the same 620x320 so that layout managers neither stretch nor
		// shrink the panel.
		setSize(new Dimension(620, 320));
		setPreferredSize(new Dimension(620, 320));
		setMaximumSize(new Dimension(620, 320));
		setMinimumSize(new Dimension(620, 320));
		// parte superior
		jpFundo.setLayout(borderLayout2);
		// XYLayout places children at absolute positions given as XYConstraints(x, y, width,
		// height); a width or height of -1 leaves that dimension to the component's preferred
		// size.
		jpCabecalho.setLayout(xYLayout1);
		jpCabecalho.setPreferredSize(new Dimension(254, 80));
		jpCabecalho.setBorder(BorderFactory.createEtchedBorder(1));
		// parte central
		jpMeio.setBorder(BorderFactory.createEtchedBorder(1));
		jpMeio.setLayout(xYLayout2);

		lblOrgao.setText("Órgão:");
		lblCNPJ.setText("CNPJ:");
		jlAno.setText("Ano do Exercício:");
		jlAno.setHorizontalAlignment(SwingConstants.CENTER);
		jlAno.setHorizontalTextPosition(SwingConstants.CENTER);
		jlPeriodo.setText("Período das Informações:");
		jlPeriodo.setHorizontalAlignment(SwingConstants.CENTER);
		jlPeriodo.setHorizontalTextPosition(SwingConstants.CENTER);
		jlRepresentante.setText("Responsável:");
		jlRepresentante.setHorizontalAlignment(SwingConstants.CENTER);
		jlRepresentante.setHorizontalTextPosition(SwingConstants.CENTER);
		jlRepresentante.setToolTipText("Nome do Representante");

		// parte inferior
		jpPerguntas.setLayout(gridBagLayout2);
		jpPerguntas.setBorder(BorderFactory.createEtchedBorder(1));
		jlEncerramento
				.setText("O período acima refere-se a encerramento de mandato?");
		jlRPPS.setText("Possui RPPS?");
		jlOrganizacao.setText("Forma de Organização?");

		jrbRPPSSim.setText("Sim");
		jrbRPPSNao.setText("Não");
		jrbOrganizacaoFundo.setText("Fundo");
		jrbOrganizacaoAutFund.setText("Autarquia/Fundação");
		jrbEncerramentoSim.setText("Sim");
		jrbEncerramentoNao.setText("Não");

		// JRadioButton:None, utilizados para facilitar a resposta que virá do
		// banco (NOT NULL)
		jrbEncerramentoNone.setVisible(false);
		jrbOrganizacaoNone.setVisible(false);
		jrbRPPSNone.setVisible(false);

		jpCabecalho.add(jcbEntidades, new XYConstraints(70, 15, 515, 20));
		jpCabecalho.add(jtfCNPJ, new XYConstraints(70, 45, 225, 20));
		jpCabecalho.add(lblCNPJ, new XYConstraints(30, 45, -1, -1));
		jpCabecalho.add(lblOrgao, new XYConstraints(25, 15, -1, -1));
		jpCabecalho.add(btnConsultar, new XYConstraints(310, 45, 120, 20));

		jpFundo.add(jpCabecalho, BorderLayout.NORTH);
		jpFundo.add(jpMeio, BorderLayout.CENTER);

		jpMeio.add(jlAno, new XYConstraints(130, 10, 120, 20));
		jpMeio.add(jlPeriodo, new XYConstraints(85, 45, 160, 15));
		jpMeio.add(jlRepresentante, new XYConstraints(110, 73, 180, 15));
		jpMeio.add(jtfRepresentante, new XYConstraints(240, 70, 320, 20));
		jpMeio.add(jcbPeriodo, new XYConstraints(240, 40, 220, 20));
		jpMeio.add(jsAno, new XYConstraints(240, 10, 70, 20));

		// GridBagConstraints arguments are gridx, gridy, gridwidth, gridheight, weightx, weighty,
		// anchor, fill, insets, ipadx, ipady; question labels span columns 0 and 1, first answers
		// sit in column 2 and second answers in column 3 with an 87-pixel left inset.
		jpPerguntas.add(
				jlEncerramento,
				new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(6, 0, 6, 66), 8, 1));
		jpPerguntas.add(
				jlRPPS,
				new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(6, 0, 6, 30), 0, 0));
		jpPerguntas.add(
				jlOrganizacao,
				new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(6, 0, 6, 15), 0, 0));

		jpPerguntas
				.add(jrbRPPSSim, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jpPerguntas
				.add(jrbRPPSNao, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(0, 87, 0, 0), 0, 0));

		jpPerguntas.add(jrbOrganizacaoFundo, new GridBagConstraints(2, 2, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jpPerguntas.add(jrbOrganizacaoAutFund, new GridBagConstraints(3, 2, 1,
				1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 87, 0, 1), 0, 0));

		jpPerguntas.add(jrbEncerramentoSim, new GridBagConstraints(2, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jpPerguntas.add(jrbEncerramentoNao, new GridBagConstraints(3, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 87, 0, 0), 0, 0));

		// ---- INICIO TELEFONE E EMAIL----//
		jpPerguntas.add(
				jlNomeResponsavel,
				new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(6, 0, 6, 0), 0, 0));
		jpPerguntas.add(
				jlTelefoneResponsavel,
				new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(6, 0, 6, 30), 0, 0));
		jpPerguntas.add(jlEmailResponsavel, new GridBagConstraints(2, 4, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jpPerguntas.add(jtfNomeResponsavel, new GridBagConstraints(1, 3, 3, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 15, 0, 25), 0, 0));
		jpPerguntas
				.add(jtfTelefoneResponsavel, new GridBagConstraints(1, 4, 1, 1,
						0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(0, 15, 0, 3),
						0, 0));
		jpPerguntas.add(jtfEmailResponsavel, new GridBagConstraints(3, 4, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 15, 0, 25), 0, 0));
		// ---- FIM TELEFONE E EMAIL----//
		// adicionando RadioButtons aos seus respectivos ButtonGroups
		bgEncerramento.add(jrbEncerramentoSim);
		bgEncerramento.add(jrbEncerramentoNao);
		bgEncerramento.add(jrbEncerramentoNone);

		bgRPPS.add(jrbRPPSSim);
		bgRPPS.add(jrbRPPSNao);
		bgRPPS.add(jrbRPPSNone);

		bgOrganizacao.add(jrbOrganizacaoFundo);
		bgOrganizacao.add(jrbOrganizacaoAutFund);
		bgOrganizacao.add(jrbOrganizacaoNone);

		jpFundo.add(jpPerguntas, BorderLayout.SOUTH);
		add(jpFundo, BorderLayout.CENTER);

		// Runs validaCNPJEntidade whenever the drop-down list closes, after a choice or a cancel
		// alike.
		jcbEntidades.addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
				validaCNPJEntidade(e);
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});

		jcbEntidades.setEditable(false);
		jsAno.setOpaque(false);
		jsAno.setBackground(Color.white);

		// Spinner range is 2000 to ANO_MAXIMO_REMESSA in steps of 1, starting at
		// ANO_PADRAO_REMESSA; the model is installed on the spinner further down.
		SpinnerNumberModel spinnerNumber = new SpinnerNumberModel(
				ConstantesTelas.ANO_PADRAO_REMESSA, 2000,
				ConstantesTelas.ANO_MAXIMO_REMESSA, 1);

		jrbOrganizacaoFundo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jrbOrganizacaoFundo_itemStateChanged(e);
			}
		});
		jtfEmailResponsavel.setPreferredSize(new Dimension(130, 19));
		jtfTelefoneResponsavel.setPreferredSize(new Dimension(130, 19));
		jlEmailResponsavel.setText("e-mail:");
		jlTelefoneResponsavel.setText("Telefone:");
		jlNomeResponsavel.setText("Nome do Responsável:");
		jlAno.setToolTipText("Ano do Exercício");
		btnConsultar.setText("Atualizar Dados");

		jcbEntidades.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				jcbEntidades_focusLost(e);
			}
		});

		jrbRPPSSim.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jrbRPPSSim_itemStateChanged(e);
			}
		});
		jcbPeriodo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jcbPeriodo_itemStateChanged(e);
			}
		});

		jsAno.setModel(spinnerNumber);
		// The "#" pattern shows the year without a grouping separator, e.g. 2015 instead of 2,015;
		// the text field is made read-only, so only the arrows change the value.
		jsAno.setEditor(new JSpinner.NumberEditor(jsAno, "#"));
		((JSpinner.DefaultEditor) jsAno.getEditor()).getTextField().setEditable(
				false);
		((JSpinner.DefaultEditor) jsAno.getEditor()).getTextField()
				.setBackground(Color.white);
		jcbPeriodo.setEditable(false);

		jtfCNPJ.setEditable(false);
		// The combo model and text documents come from the binding, so later setText calls on
		// these fields and selection changes go through the bound attributes TipoSetorGov, Cnpj,
		// DsPeriodo and NomeRepresentante.
		jcbEntidades.setModel((ComboBoxModel) panelBinding.bindUIControl(
				"TipoSetorGov", jcbEntidades));
		jtfCNPJ.setDocument((Document) panelBinding.bindUIControl("Cnpj",
				jtfCNPJ));
		jtfRepresentante.setEditable(false);

		jcbPeriodo.setModel((ComboBoxModel) panelBinding.bindUIControl(
				"DsPeriodo", jcbPeriodo));
		jtfRepresentante.setDocument((Document) panelBinding.bindUIControl(
				NOME_REPRESENTANTE, jtfRepresentante));

		// Must come after jtfRepresentante received its bound document above, because the size
		// filter is installed on the current document and setDocument would replace it.
		preparaTamanhoCampos();
		jtfNomeResponsavel.setDocument((Document) panelBinding.bindUIControl(
				"NomeResponsavel", jtfNomeResponsavel));
		jtfEmailResponsavel
				.setDocument((Document) panelBinding.bindUIControl(
						"EmailResponsavel", jtfEmailResponsavel));
		// The phone field is bound through MciTextFieldBinding to the TelefoneResponsavel
		// attribute of RemessasMCIViewIterator in the Cadcontinterno data control, rather than
		// through bindUIControl.
		jtfTelefoneResponsavel
				.setDocument(MciTextFieldBinding.createAttributeBinding(
						panelBinding, jtfTelefoneResponsavel, "Cadcontinterno",
						null, "RemessasMCIViewIterator",
						"TelefoneResponsavel"));
		// Shows the wait cursor, clears the name, flags the reconsultation and queries for the
		// selected entity; the finally block restores the normal cursor even when the query
		// throws.
		btnConsultar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MciWizardForm form = MciWizardHelper.getInstance().getForm();
				try {
					form.defineCursor(Cursor.WAIT_CURSOR);
					limparCampos();
					reconsultarResponsaveis = true;
					// The item listener keeps this button disabled unless the selected item is a
					// ViewRowImpl, so the cast holds whenever the button can be pressed.
					consultaWebService((ViewRowImpl) jcbEntidades
							.getSelectedItem());
				} catch (Exception e1) {
					e1.printStackTrace();
				} finally {
					form.defineCursor(Cursor.DEFAULT_CURSOR);
				}

			}

		});

		jcbEntidades.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// The button is enabled only for a row whose attribute 0 is not 1; for example, a
				// row with code 1 or the "Selecione um orgão" string disables it.
				if (jcbEntidades.getSelectedItem() instanceof ViewRowImpl
						&& ((Integer) ((ViewRowImpl) jcbEntidades
								.getSelectedItem()).getAttribute(0)).intValue() != 1) {
					btnConsultar.setEnabled(true);
				} else {
					btnConsultar.setEnabled(false);
				}

				// A change of selection fires a DESELECTED event and then a SELECTED event; only
				// the SELECTED one, with the button enabled, goes on to the query.
				if (btnConsultar.isEnabled()
						&& e.getStateChange() == ItemEvent.SELECTED
						&& jcbEntidades.getSelectedItem() != null) {
					Integer cdEntidade = (Integer) ((ViewRowImpl) jcbEntidades
							.getSelectedItem()).getAttribute(0);

					// Takes the bound row's CdEntidade as the baseline for the comparison below; a
					// null code counts as 0.
					viewRowImplEntidade = ((RemessasMCIViewRowImpl) panelBinding
							.getControlBinding(jtfNomeResponsavel)
							.getCurrentRow());
					if (viewRowImplEntidade != null) {

						if (viewRowImplEntidade.getCdEntidade() == null) {
							cbLastCod = 0;
						} else {
							cbLastCod = viewRowImplEntidade.getCdEntidade()
									.intValue();
						}

					}

					// Queries only after the combo has had focus and only for a different code;
					// for example, if the row holds 57, choosing 57 again does nothing, while
					// choosing 80 clears the name and queries entity 80.
					if (consultaEntidadesAtivada) {

						if (!cdEntidade.equals(cbLastCod)) {
							cbLastCod = cdEntidade;
							limparCampos();// limpa os campos caso o usuário
											// selecione outra entidade

							reconsultarResponsaveis = true;
							consultaWebService((ViewRowImpl) jcbEntidades
									.getSelectedItem());

						}

					}
				}
			}
		});
		jcbEntidades.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				consultaEntidadesAtivada = true;
			}
		});
	}

	/**
	 * Calls the responsaveis web service for one entity and fills the form from the answer.
	 * ResponsaveisFault and SOAPFaultException show their message and clear the name. Network
	 * errors show MSG_ERRO_CONEXAO and leave the fields as they are. Any other Exception opens the
	 * error dialog, and an Error is printed and rethrown.
	 */
	private void consultaWebService(final ViewRowImpl selectedItem) {
		try {

			ResponsaveisWSClient.initalize();
			Integer cdEntidade = (Integer) selectedItem.getAttribute(0);
			// Codes of 1 or less are only logged; for example, code 1 leads to the warning below
			// and no call.
			if (cdEntidade.intValue() > 1) {
				log.info("-------------------> CONSULTOU!");
				final EntidadeWSPojo entidade = ResponsaveisWSClient
						.buscarDadosEntidade(cdEntidade.longValue());
				ResponsavelAtualWSPojo responsavelAtual = entidade
						.getResponsavel();

				// A missing responsible is raised as a fault here, so it goes through the catch
				// blocks below instead of failing on the calls to responsavelAtual.
				if (responsavelAtual == null) {
					throw new ResponsavelNaoEncontradoFault();
				}

				log.info("info: " + responsavelAtual.getCpf() + " / "
						+ responsavelAtual.getNome() + " / "
						+ responsavelAtual.getCargo() + " [cdEntidade="
						+ cdEntidade + "]");

				// Entity code and EscolhidoPre go into the bound row before the name is filled in.
				viewRowImplEntidade.setCdEntidade(cdEntidade);
				viewRowImplEntidade.setEscolhidoPre(entidade.getEscolhidoPre());

				// Writes the NomeRepresentante attribute of the row bound to jtfNomeResponsavel
				// and refreshes that control; a null name is stored as a single space.
				preencheCampo(jtfNomeResponsavel, "NomeRepresentante",
						responsavelAtual.getNome());

				// Deferred to the event dispatch thread, so it runs after the current handler
				// returns; exceptions thrown inside it don't reach the catch blocks of this
				// method.
				SwingUtilities.invokeLater(new Runnable() {

					public void run() {
						// %014d left-pads the numeric CGC with zeros to 14 digits, e.g. 12345
						// becomes "00000000012345".
						String cnpj = String.format("%014d", entidade.getCgc());
						jtfCNPJ.setText(cnpj);
						jtfCNPJ.repaint();

						Remessa remessa = DatacontrolHelper
								.getRemessaDataControl(panelBinding
										.getBindingContext());
						ServicoMCI servico = DatacontrolHelper
								.getServicoMCIAppModule(panelBinding
										.getBindingContext());

						// Stores the CNPJ through the service for the Remessa's entity code and on
						// the Remessa itself.
						atualizaCNPJ(cnpj, servico, remessa);

						log.info("-- atualizou cnpj: " + entidade.getCgc());
					}

				});

			} else {
				log.warn("cdEntidade [" + cdEntidade + "] < 1");
			}

		} catch (ResponsaveisFault e) {
			e.printStackTrace();
			exibeMensagemWarning(e.getMessage());
			limparCampos();

		} catch (SOAPFaultException e) {
			e.printStackTrace();
			exibeMensagemWarning(e.getMessage());
			limparCampos();
		} catch (NoRouteToHostException e) {
			e.printStackTrace();
			exibeMensagemWarning(MSG_ERRO_CONEXAO);

		} catch (WebServiceException e) {
			e.printStackTrace();
			exibeMensagemWarning(MSG_ERRO_CONEXAO);

		} catch (Exception e) {
			e.printStackTrace();
			exibeMensagemErro(e);
		} catch (Error e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Sets the attribute on the current row of the field's binding and refreshes the control so
	 * the new value shows; null content is stored as " " rather than null.
	 */
	private void preencheCampo(JTextField field, String key, String content) {
		if (content != null) {
			panelBinding.getControlBinding(field).getCurrentRow()
					.setAttribute(key, content);
			panelBinding.getControlBinding(field).refreshControl();
		} else {
			panelBinding.getControlBinding(field).getCurrentRow()
					.setAttribute(key, " ");
			panelBinding.getControlBinding(field).refreshControl();
		}
	}

	/**
	 * Re-reads viewRowImplEntidade from the binding, which consultaWebService later relies on,
	 * then blanks NomeRepresentante and refreshes the name control.
	 */
	private void limparCampos() {
		viewRowImplEntidade = ((RemessasMCIViewRowImpl) panelBinding
				.getControlBinding(jtfNomeResponsavel).getCurrentRow());

		viewRowImplEntidade.setNomeRepresentante("");
		panelBinding.getControlBinding(jtfNomeResponsavel).refreshControl();

	}

	/** Static launcher to test GUI */
	public static void main(String s[]) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exemp) {
			exemp.printStackTrace();
		}
		TelaUC004 pnlE = new TelaUC004();
		// Opens a test frame with DataBindings.cpx; setBindingContext then sets up the binding and
		// builds the screen.
		BindingContext myBindingContext = JUTestFrame.startTestFrame(
				"DataBindings.cpx", "null", pnlE, pnlE.getPanelBinding(),
				new Dimension(400, 300));
		pnlE.setBindingContext(myBindingContext);
		pnlE.revalidate();
	}

	// to implement JUPanel

	/**
	 * Getter for property panelBinding.
	 * 
	 * @return Value of property panelBinding.
	 */
	public JUPanelBinding getPanelBinding() {
		return panelBinding;
	}

	/**
	 * Unregisters the panel binding as Navigation Bar interface.
	 * 
	 * @param bindCtx
	 *            - Value of property bindingContext.
	 */
	private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
		JUUtil.unRegisterNavigationBarInterface(this.panelBinding, bindCtx);
	}

	/**
	 * Registers the panel binding as Navigation Bar interface.
	 * 
	 * @param bindCtx
	 *            - Value of property bindingContext.
	 */
	private void registerProjectGlobalVariables(BindingContext bindCtx) {
		JUUtil.registerNavigationBarInterface(this.panelBinding, bindCtx);
	}

	/**
	 * Setter for property bindingContext. Sets up the panel binding and
	 * builds the screen on the first call.
	 * 
	 * @param bindCtx
	 *            - Value of property bindingContext.
	 */
	public void setBindingContext(BindingContext bindCtx) {
		// Only the first call does any work; later calls with another context are ignored. If
		// jbInit throws, the binding reports the exception and bindingConcluido stays false.
		if (panelBinding.getPanel() == null) {
			this.panelBinding = this.panelBinding.setup(bindCtx, this);
			registerProjectGlobalVariables(bindCtx);
			this.panelBinding.refreshControl();
			try {
				jbInit();
				panelBinding.refreshControl();
				bindingConcluido = true;
			} catch (Exception ex) {
				panelBinding.reportException(ex);
			}
		}
	}

	private void preparaTamanhoCampos() {
		// Limits the representative field to 70 characters through a filter on its bound document.
		final int MAX_CHARACTERS_REPRESENTANTE = 70;

		((AbstractDocument) jtfRepresentante.getDocument())
				.setDocumentFilter(new DocumentSizeFilter(
						MAX_CHARACTERS_REPRESENTANTE));
	}

	/**
	 * Returns "P" when the Remessa's tipo setor equals "P" exactly, "C" for any other setor and ""
	 * without a Remessa; the comparison is case-sensitive, so "p" yields "C".
	 */
	public String identificaPoder() {
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding
				.getBindingContext());
		if (remessa != null) {
			String setor = remessa.getTipoSetor();
			if (setor.equals("P")) {
				return "P";
			} else {
				return "C";
			}
		}
		return "";
	}

	/**
	 * Hides the observations button, loads year, period and entity code from the service, then
	 * overrides them from the Remessa and the current RemessasMCIView row and sets the visibility
	 * of dependent questions.
	 */
	public void preparaTela() {

		MciWizardControle control = MciWizardHelper.getInstance().getForm()
				.getPagina().getMciWizardControle();
		control.exibeBotaoObservacoes(false);

		BindingContext binding = panelBinding.getBindingContext();
		DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
		ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
		setAnoAnterior(ser.buscaAnoExercicio());
		setPeriodoAnterior(ser.buscaPeriodo());
		setCdEntidadeAnterior(ser.buscaCdEntidade());

		Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding
				.getBindingContext());

		if (remessa != null) {
			setCdEntidadeAnterior(remessa.getCdEntidade());

			// Pegando a linha na View de Remessa
			ViewObject vo = ser.findViewObject("RemessasMCIView");
			// Without a current row, the year, the three answers and the period are left as they
			// are, but the setor-dependent visibility below still applies.
			Row r = vo.getCurrentRow();
			if (r != null) {
				Integer value = (Integer) r.getAttribute("AnoExercicio");
				log.info("getAnoLabel: " + value + "; currvalue: "
						+ jsAno.getModel().getValue());
				if (value != null) {
					jsAno.getModel().setValue(value);
					setAnoAnterior(value);
				}
			// alterando os campos de acordo com o banco
			String valor = (String) r.getAttribute("Ehencmandato");
			if (valor != null) {
				if (valor.equalsIgnoreCase("S")) {
					jrbEncerramentoSim.setSelected(true);
				} else if (valor.equalsIgnoreCase("N")) {
					jrbEncerramentoNao.setSelected(true);
				} else {
					jrbEncerramentoNone.setSelected(true);
				}
			} else {
				jrbEncerramentoNone.setSelected(true);
			}

			valor = (String) r.getAttribute("Possuirpps");
			if (valor != null) {
				if (valor.equalsIgnoreCase("S")) {
					jrbRPPSSim.setSelected(true);
				} else if (valor.equalsIgnoreCase("N")) {
					jrbRPPSNao.setSelected(true);
				} else {
					jrbRPPSNone.setSelected(true);
				}
			} else {
				jrbRPPSNone.setSelected(true);
			}

			valor = (String) r.getAttribute("Formaorg");
			if (valor != null) {
				if (valor.equalsIgnoreCase("F")) {
					jrbOrganizacaoFundo.setSelected(true);
				} else if (valor.equalsIgnoreCase("A")) {
					jrbOrganizacaoAutFund.setSelected(true);
				} else {
					jrbOrganizacaoNone.setSelected(true);
				}
			} else {
				jrbOrganizacaoNone.setSelected(true);
			}

			Integer per = (Integer) r.getAttribute("CdPeriodo");
			setPeriodoAnterior(per);

			// The mandate question is shown only for period codes 3 and 5; for any other code its
			// answer is forced to None before it is hidden.
			if (per.intValue() == 3 || per.intValue() == 5) {
				jrbEncerramentoSim.setVisible(true);
				jrbEncerramentoNao.setVisible(true);
				jlEncerramento.setVisible(true);
			} else {
				jrbEncerramentoNone.setSelected(true);
				jrbEncerramentoSim.setVisible(false);
				jrbEncerramentoNao.setVisible(false);
				jlEncerramento.setVisible(false);
			}
			}

			// The RPPS question is shown only when tipo setor is "P", ignoring case; otherwise its
			// answer is forced to None.
			if (remessa.getTipoSetor().equalsIgnoreCase("P")) {
				jrbRPPSSim.setVisible(true);
				jrbRPPSNao.setVisible(true);
				jlRPPS.setVisible(true);
			} else {
				jrbRPPSNone.setSelected(true);
				jrbRPPSSim.setVisible(false);
				jrbRPPSNao.setVisible(false);
				jlRPPS.setVisible(false);
			}

			// Order matters: for a setor other than "P", RPPS was just forced to None, so this
			// check fails, and organization is set to None and hidden.
			if (jrbRPPSSim.isSelected()
					&& remessa.getTipoSetor().equalsIgnoreCase("P")) {
				jrbRPPSSubFieldsSetVisible(true);
			} else {
				jrbOrganizacaoNone.setSelected(true);
				jrbRPPSSubFieldsSetVisible(false);
			}
			
			// Contact fields follow the Fundo answer; when the step above selected None, Fundo is
			// deselected and they are hidden.
			if (jrbOrganizacaoFundo.isSelected() ) {
				jrbOrganizacaoFundoSubFieldsSetVisible(true);
			} else {
				jrbOrganizacaoFundoSubFieldsSetVisible(false);
			}
			
			// seleciona os valores no combo de entidades
			ViewObject voEntidades = ser.findViewObject("EntidadesView");
			// Restricts EntidadesView to the Remessa's tipo setor through the single bind
			// parameter at index 0.
			voEntidades.setWhereClause("Entidades.TIPO_SETOR_GOV = ?");
			voEntidades.setWhereClauseParam(0, remessa.getTipoSetor());
			voEntidades.executeQuery();
			if (remessa.getCdEntidade() != null) {
				validaEntidadeRemessa(ser, remessa);
			}
			// The string entry isn't a ViewRowImpl, so selecting it disables the refresh button
			// through the item listener.
			jcbEntidades.addItem("Selecione um orgão");
		}
		// Runs whether or not a Remessa was found.
		jcbPeriodo.setEnabled(true);
	}

	/**
	 * Called when the entity list closes: once binding is complete, an empty selection resets the
	 * combo to index 0, with any exception only logged. The CNPJ lookup then always runs, and the
	 * returned true is not used by the listener.
	 */
	private boolean validaCNPJEntidade(PopupMenuEvent e) {
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding
				.getBindingContext());

		BindingContext binding = panelBinding.getBindingContext();
		DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
		ServicoMCI ser = (ServicoMCI) dc.getDataProvider();

		if (bindingConcluido) {
			try {

				ViewRowImpl viewRowImplEntidade = (ViewRowImpl) jcbEntidades
						.getSelectedItem();
				if (viewRowImplEntidade == null) {
					jcbEntidades.setSelectedIndex(0);
				}
			} catch (Exception exp) {
				log.warn("Erro na validação: " + exp);
			}

		}
		validaEntidadeRemessa(ser, remessa);
		return true;
	}

	/**
	 * Looks up the CNPJ and name for the entity of the first RemessasMCIView row, not for the
	 * combo selection; with no rows, nothing changes.
	 */
	private void validaEntidadeRemessa(ServicoMCI ser, Remessa remessa) {
		ViewObject voRemessa = ser.findViewObject("RemessasMCIView");
		ViewObject voCNPJ = ser.findViewObject("EntidadesConsultaCNPJ");

		Row entidadeCNPJ;
		Row remessaRow = voRemessa.first();
		if (remessaRow != null) {
			remessa.setCdEntidade((Integer) remessaRow.getAttribute("CdEntidade"));
			setCdEntidadeAtual((Integer) remessaRow.getAttribute("CdEntidade"));
			// EntidadesConsultaCNPJ takes two positional parameters, the entity code first and the
			// tipo setor second.
			voCNPJ.setWhereClauseParam(0, remessa.getCdEntidade());
			voCNPJ.setWhereClauseParam(1, remessa.getTipoSetor());

			voCNPJ.executeQuery();

			entidadeCNPJ = voCNPJ.first();
			if (entidadeCNPJ != null) {
				cnpjEncontrado = (String) entidadeCNPJ.getAttribute("Cnpj");
				setNomeEntidade((String) entidadeCNPJ.getAttribute("Nome"));
				jtfCNPJ.setText(cnpjEncontrado);
				jtfCNPJ.repaint();
			} else {
				cnpjEncontrado = "";// limpamos a variavel
				jtfCNPJ.setText(cnpjEncontrado);
				jtfCNPJ.repaint();
			}
			entidadeCNPJ = null;
			remessaRow = null;
			voRemessa = null;
			voCNPJ = null;

		}
	}

	/**
	 * Spinner value unboxed to int; the model only holds whole years within the range set in
	 * jbInit.
	 */
	public int getAnoExercicio() {
		return (Integer) jsAno.getValue();
	}

	/**
	 * Modal warning dialog centred on the wizard form, titled "Atenção".
	 */
	public void exibeMensagemWarning(String mensagem) {
		MciWizardForm form = MciWizardHelper.getInstance().getForm();
		JOptionPane.showMessageDialog(form, mensagem, "Atenção",
				JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Hands the exception and the panel binding to the project's error dialog.
	 */
	private void exibeMensagemErro(Exception e) {
		MciWizardForm form = MciWizardHelper.getInstance().getForm();
		MciErrorDialog errorDialog = new MciErrorDialog(form);
		errorDialog.reportException(panelBinding, e);
	}

	/**
	 * Returns whatever the CNPJ field shows last, whether it came from the web service, from
	 * validaEntidadeRemessa or from the focus-lost handler.
	 */
	public String getCnpjEntidade() {
		return jtfCNPJ.getText();
	}

	public final void finalizaTela() {

	}

	/**
	 * Always reports the screen as valid.
	 */
	public boolean validaTela() {

		return true;

	}

	public boolean isEncMandatoSim() {
		return jrbEncerramentoSim.isSelected();
	}

	public boolean isEncMandatoNao() {
		return jrbEncerramentoNao.isSelected();
	}

	public boolean isEncMandatoNone() {
		return jrbEncerramentoNone.isSelected();
	}

	public boolean isRPPSSim() {
		return jrbRPPSSim.isSelected();
	}

	public boolean isRPPSNao() {
		return jrbRPPSNao.isSelected();
	}

	public boolean isRPPSNone() {
		return jrbRPPSNone.isSelected();
	}

	public boolean isOrganizacaoFundo() {
		return jrbOrganizacaoFundo.isSelected();
	}

	public boolean isOrganizacaoAutFund() {
		return jrbOrganizacaoAutFund.isSelected();
	}

	public boolean isOrganizacaoNone() {
		return jrbOrganizacaoNone.isSelected();
	}

	/**
	 * Uses the combo index with the same values 3 and 5 as the CdPeriodo check in preparaTela;
	 * unlike there, hiding the question here keeps the earlier answer instead of selecting None.
	 */
	private void jcbPeriodo_itemStateChanged(ItemEvent e) {
		if (jcbPeriodo.getSelectedIndex() == 3
				|| jcbPeriodo.getSelectedIndex() == 5) {
			jrbEncerramentoSim.setVisible(true);
			jrbEncerramentoNao.setVisible(true);
			jlEncerramento.setVisible(true);
		} else {
			jrbEncerramentoSim.setVisible(false);
			jrbEncerramentoNao.setVisible(false);
			jlEncerramento.setVisible(false);
		}
	}

	/**
	 * Shows or hides the organization question together with its label.
	 */
	private void jrbRPPSSubFieldsSetVisible(final boolean v) {
		jrbOrganizacaoFundo.setVisible(v);
		jrbOrganizacaoAutFund.setVisible(v);
		jlOrganizacao.setVisible(v);
	}
	
	/**
	 * Shows or hides the responsible's name, phone and e-mail with their labels.
	 */
	private void jrbOrganizacaoFundoSubFieldsSetVisible(final boolean v) {
		jlNomeResponsavel.setVisible(v);
		jtfNomeResponsavel.setVisible(v);
		jlTelefoneResponsavel.setVisible(v);
		jtfTelefoneResponsavel.setVisible(v);
		jlEmailResponsavel.setVisible(v);
		jtfEmailResponsavel.setVisible(v);
	}

	/**
	 * Selecting None in the organization group when RPPS is deselected also deselects Fundo, whose
	 * listener then hides the contact fields.
	 */
	private void jrbRPPSSim_itemStateChanged(ItemEvent e) {
		if (jrbRPPSSim.isSelected()) {
			jrbRPPSSubFieldsSetVisible(true);

		} else {
			jrbOrganizacaoNone.setSelected(true);
			jrbRPPSSubFieldsSetVisible(false);
		}
	}

	private void jrbOrganizacaoFundo_itemStateChanged(ItemEvent e) {
		if (jrbOrganizacaoFundo.isSelected()) {
			jrbOrganizacaoFundoSubFieldsSetVisible(true);

		} else {
			jrbOrganizacaoFundoSubFieldsSetVisible(false);
		}
	}

	public Integer getCdEntidadeAnterior() {
		return cdEntidadeAnterior;
	}

	public void setCdEntidadeAnterior(Integer cdEntidadeAnterior) {
		this.cdEntidadeAnterior = cdEntidadeAnterior;
	}

	public Integer getCdEntidadeAtual() {
		return cdEntidadeAtual;
	}

	public void setCdEntidadeAtual(Integer cdEntidadeAtual) {
		this.cdEntidadeAtual = cdEntidadeAtual;
	}

	/**
	 * Overwrites the CNPJ field with the value validaEntidadeRemessa found last, or empty when
	 * none was found.
	 */
	private void jcbEntidades_focusLost(FocusEvent e) {
		jtfCNPJ.setText(cnpjEncontrado);
		jtfCNPJ.repaint();
	}

	public int getAnoAnterior() {
		return anoAnterior;
	}

	public void setAnoAnterior(int anoAnterior) {
		this.anoAnterior = anoAnterior;
	}

	public int getPeriodoAnterior() {
		return periodoAnterior;
	}

	public void setPeriodoAnterior(int periodoAnterior) {
		this.periodoAnterior = periodoAnterior;
	}

	public String getRepresentante() {
		return jtfRepresentante.getText();
	}

	/**
	 * Returns the combo index rather than a period code; -1 when nothing is selected.
	 */
	public int getPeriodoExercicio() {
		return jcbPeriodo.getSelectedIndex();
	}

	public String getNomeEntidade() {
		return nomeEntidade;
	}

	public void setNomeEntidade(String nomeEnt) {
		this.nomeEntidade = nomeEnt;
	}

	/**
	 * Static accessors for the shared focus flag, so other code can switch entity queries on or
	 * off.
	 */
	public static Boolean getConsultaEntidadesAtivada() {
		return consultaEntidadesAtivada;
	}

	public static void setConsultaEntidadesAtivada(
			Boolean consultaEntidadesAtivada) {
		TelaUC004.consultaEntidadesAtivada = consultaEntidadesAtivada;
	}

	/**
	 * Pads the CNPJ, saves it through the service under the Remessa's entity code and stores it on
	 * the Remessa; being static, it relies only on its arguments.
	 */
	public static void atualizaCNPJ(String cnpj, ServicoMCI servico,
			Remessa remessa) {

		// Left-pads with zeros to 14 characters, e.g. "123" becomes "00000000000123"; strings of
		// 14 or more characters are left unchanged.
		while (cnpj.length() < 14)
			cnpj = "0" + cnpj;

		log.info("atualizaCNPJ:: cd_entidade: " + remessa.getCdEntidade()
				+ " ; cnpj: " + cnpj);
		servico.atualizaCNPJEntidade(String.valueOf(remessa.getCdEntidade()),
				cnpj);

		remessa.setCnpjEntidade(cnpj);
	}
}
