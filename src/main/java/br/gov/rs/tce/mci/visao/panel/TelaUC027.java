/*
 * Builds the signing step of the submission wizard. The page shows a read-only status log that
 * callers fill through setStatus and addStatus. It also builds certificate inputs that jbInit
 * creates and then hides: a default-certificate checkbox, a PFX/P12 path field with a file
 * chooser, and a password field. setBindingContext binds the panel to the ADF context once, and
 * only then runs jbInit, so the components are laid out only after that call. preparaTela clears
 * the log and relabels the shared wizard's advance button, and finalizaTela restores that label.
 * The chosen certificate file is kept in _pfxFile, which both the chooser and a focus-lost handler
 * on the path field write.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.MciWizardMensagem;
import br.gov.rs.tce.mci.visao.panel.action.ActionAvancarUC027;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 * JUPanel lets the ADF test frame and binding setup drive this panel. MciModelo supplies the page
 * hooks preparaTela, finalizaTela and validaTela.
 */
public class TelaUC027 extends JPanel implements JUPanel, MciModelo {

	public static final boolean INFORMA_CERTIFICADO = true;

	/**
	 * Replaced by the result of setup in setBindingContext. Until then getPanel() is null, and
	 * that null is the guard that keeps setup to a single run.
	 */
	private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC027UIModel");
	private BorderLayout borderLayout1 = new BorderLayout();
	private JPanel PnlNort = new JPanel();
	private XYLayout xYLayout1 = new XYLayout();
	/**
	 * Uses XYLayout, so every child is placed by the absolute x, y, width and height in its
	 * XYConstraints.
	 */
	private JPanel PnlCenter = new JPanel();
	private JLabel labelInfo1 = new JLabel();
	private JLabel labelInfo2 = new JLabel();
	private JLabel labelInfo3 = new JLabel();
	private JLabel labelInfo4 = new JLabel();
	private JLabel labelInfo5 = new JLabel();
	
	/**
	 * Selected means the installed default certificate is used, so isCertificadoProprio returns
	 * false while it is checked.
	 */
	private JCheckBox certificadoDefault = new JCheckBox("Utilizar Certificado Padrão fornecido na Instalação do MCI");

	private JPasswordField inputPassword = new JPasswordField();
	private JButton buttonFind = new JButton();
	private JTextField textFieldPath = new JTextField();
	/**
	 * Stays null until the user approves a file in the chooser or the path field loses focus.
	 */
	private File _pfxFile;
	private JPanel jPanel1 = new JPanel();
	private JScrollPane jScrollPane1 = new JScrollPane();
	private BorderLayout borderLayout2 = new BorderLayout();
	private JTextArea taStatus = new JTextArea();

	/**
	 * Called from setBindingContext right after binding setup. A second call would register each
	 * listener again.
	 */
	public void jbInit() throws Exception {
		setLayout(borderLayout1);
		setSize(new Dimension(620, 320));
		PnlCenter.setBorder(BorderFactory.createEtchedBorder(1));
		PnlCenter.setLayout(xYLayout1);
		PnlCenter.setSize(new Dimension(620, 270));
		PnlCenter.setMaximumSize(new Dimension(800, 600));
		labelInfo1.setText("Para assinar sua remessa são necessárias as seguintes informações:");
		labelInfo1.setFont(new Font("Tahoma", 1, 11));
		labelInfo2.setText("- Certificado digital da entidade no formato PKCS nº12 (.PFX, .P12).");
		labelInfo3.setText("- Se você não possui este certificado clique no botão \"Ajuda\" para obter informações.");
		labelInfo4.setText("- Arquivo contendo o certificado:");
		// The checkbox starts checked, so the path, password and browse controls start disabled,
		// matching the checked branch of certificadoDefault_actionPerformed.
		certificadoDefault.setSelected(true);
		textFieldPath.setEnabled(false);
		inputPassword.setEnabled(false);
		buttonFind.setEnabled(false);
		inputPassword.setEditable(false);
		buttonFind.setText("Procurar");
		buttonFind.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnProcurar_actionPerformed(e);
			}
		});
		labelInfo5.setText("- Senha de acesso ao certificado digital:");
		certificadoDefault.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				certificadoDefault_actionPerformed(e);
			}
		});
		// Copies a typed path into _pfxFile, so getPFXPath reflects manual edits even when the
		// chooser was never used.
		textFieldPath.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(FocusEvent e) {
				textFieldPath_focusLost(e);
			}
		});
		jPanel1.setLayout(borderLayout2);
		jPanel1.setBorder(BorderFactory.createTitledBorder("Situação da geração da remessa"));
		// The bar is always shown, so the log area keeps the same width as lines are added.
		jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		taStatus.setBorder(BorderFactory.createEtchedBorder(1));
		taStatus.setEditable(false);
		jScrollPane1.getViewport().add(taStatus, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		// The status panel covers the area where the certificate controls are placed, which works
		// only because those controls are hidden below.
		PnlCenter.add(jPanel1, new XYConstraints(15, 15, 590, 295));
		PnlCenter.add(textFieldPath, new XYConstraints(235, 40, 275, 20));
		PnlCenter.add(labelInfo5, new XYConstraints(35, 65, 205, 20));
		PnlCenter.add(buttonFind, new XYConstraints(520, 40, 85, 25));
		PnlCenter.add(inputPassword, new XYConstraints(235, 65, 275, 20));
		PnlCenter.add(labelInfo4, new XYConstraints(70, 40, 165, 20));
		PnlCenter.add(labelInfo2, new XYConstraints(35, 20, 350, 20));
		PnlCenter.add(labelInfo1, new XYConstraints(30, 0, 405, 20));
		PnlCenter.add(certificadoDefault, new XYConstraints(30, 95, 405, 20));
		// Hidden controls keep their state, so the getters still answer: isCertificadoProprio is
		// false and getPFXPath is null until something sets it.
		labelInfo1.setVisible(false);
		labelInfo2.setVisible(false);
		labelInfo3.setVisible(false);
		labelInfo4.setVisible(false);
		certificadoDefault.setVisible(false);
		textFieldPath.setVisible(false);
		inputPassword.setVisible(false);
		buttonFind.setVisible(false);
		labelInfo5.setVisible(false);		
		add(PnlCenter, BorderLayout.CENTER);
	}
	
	private void constroiTelaProvisoria() {
		setLayout(borderLayout1);
		setSize(new Dimension(620, 320));
		PnlCenter.setBorder(BorderFactory.createEtchedBorder(1));
		PnlCenter.setLayout(xYLayout1);
		PnlCenter.setSize(new Dimension(620, 270));
		PnlCenter.setMaximumSize(new Dimension(800, 600));
		labelInfo1.setText("Agora será necessário efetuar a Assinatura Digital das Informações:");
		jPanel1.setLayout(borderLayout2);
		jPanel1.setBorder(BorderFactory.createTitledBorder("Situação da geração da remessa"));
		jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		taStatus.setBorder(BorderFactory.createEtchedBorder(1));
		taStatus.setEditable(false);
		jScrollPane1.getViewport().add(taStatus, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		PnlCenter.add(jPanel1, new XYConstraints(5, 70, 605, 225));
		PnlCenter.add(labelInfo1, new XYConstraints(15, 20, 405, 20));
		add(PnlCenter, BorderLayout.CENTER);
	}

	/**
	 * Test harness: it tries the system look and feel (a failure is only printed), opens a
	 * JUTestFrame on DataBindings.cpx, and passes the returned context to setBindingContext, which
	 * builds the UI.
	 */
	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exemp) {
			exemp.printStackTrace();
		}
		TelaUC027 panel = new TelaUC027();
		panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel, panel.getPanelBinding(), new Dimension(400, 300)));
		panel.revalidate();
	}

	public JUPanelBinding getPanelBinding() {
		return this.panelBinding;
	}

	private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
		JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
	}

	private void registerProjectGlobalVariables(BindingContext bindCtx) {
		JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
	}

	/**
	 * Runs its body once. setup attaches the binding to this panel, so a later call finds
	 * getPanel() non-null and does nothing. Controls are refreshed before and after jbInit, and a
	 * jbInit exception is reported through the binding instead of propagating.
	 */
	public void setBindingContext(BindingContext bindCtx) {
		if (panelBinding.getPanel() == null) {
			panelBinding = panelBinding.setup(bindCtx, this);
			registerProjectGlobalVariables(bindCtx);
			//Refresh controls
			panelBinding.refreshControl(); //Refreshes all input controls according to the current iterator's status.
			try {
				//Put the initialization code for this panel inside jbInit()
				jbInit();
				panelBinding.refreshControl(); //Refreshes all input controls according to the current iterator's status.
			} catch (Exception ex) {
				panelBinding.reportException(ex);
			}
		}
	}

	/**
	 * Opens a modal chooser limited to files. It writes both _pfxFile and the path field only when
	 * the user approves.
	 */
	private void selecionaArquivo() {
		final JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		FileFilter ff = new javax.swing.filechooser.FileFilter() {

			@Override
			public boolean accept(File file) {
				boolean ok = false;
				if (file != null) {
					// The suffix test is case-sensitive: "cert.p12" passes, while "CERT.PFX" is
					// rejected unless it is a directory.
					ok = file.getName().endsWith(".pfx") || file.getName().endsWith(".p12");
				}
				// Directories are accepted so the user can navigate into folders in the chooser.
				if (!ok) {
					ok = file.isDirectory();
				}
				return ok;
			}

			@Override
			public String getDescription() {
				return "Troca de informações (*.pfx, *.p12)";
			}
		};
		fc.setFileFilter(ff);
		int returnVal = fc.showOpenDialog(this);
		// On cancel or error, the previous _pfxFile and path text are kept.
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			_pfxFile = fc.getSelectedFile();
			textFieldPath.setText(_pfxFile.getAbsolutePath());
		}

	}

	private void btnProcurar_actionPerformed(ActionEvent e) {
		selecionaArquivo();
	}

	public File getPFXPath() {
		return _pfxFile;
	}

	/**
	 * Reads the password field, which the user can edit only while the default-certificate box is
	 * unchecked.
	 */
	public char[] getSenhaAcessoCertificado() {
		return inputPassword.getPassword();
	}

	/**
	 * Clears the log, sets the advance button to "Gerar", hides the observations button and
	 * disables the certificate inputs, whatever the checkbox state.
	 */
	@Override
	public void preparaTela() {
		taStatus.setText("");
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		control.setaNomeAvancar("Gerar");
		control.exibeBotaoObservacoes(false);
		ActionAvancarUC027 avanca = new ActionAvancarUC027();
		avanca.setFlagAssinatura(1);
		setMensagem("Para efetuar a assinatura digital clique no botão &quot;Assinar&quot;");
		textFieldPath.setEditable(false);
		inputPassword.setEnabled(false);
		buttonFind.setEnabled(false);
	}

	/**
	 * Undoes the label change from preparaTela, setting it back to "Avançar >". Being final,
	 * subclasses cannot alter this exit step.
	 */
	public final void finalizaTela() {
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		control.setaNomeAvancar("Avançar >");
		control.exibeBotaoObservacoes(false);

	}

	@Override
	public boolean validaTela() {
		return true;
	}

	/**
	 * Replaces the whole log, while addStatus appends to it.
	 */
	public void setStatus(String status) {
		taStatus.setText(status);
	}

	/**
	 * Appends one line and moves the caret to the end so the scroll pane follows the newest line.
	 * For example, addStatus("a") then addStatus("b") gives "a\nb\n".
	 */
	public void addStatus(String status) {
		taStatus.append(status + "\n");
		taStatus.setCaretPosition(taStatus.getDocument().getLength());
	}

	/**
	 * Lets code running during generation relabel the wizard's advance button.
	 */
	public void setBotao(String txt) {
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		control.setaNomeAvancar(txt);
	}

	public void setMensagem(String msg) {
		MciWizardMensagem mensagem = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardMensagem();
		mensagem.setLabelMensagem(msg);
	}

	/**
	 * Builds a File from whatever text is present, without checking that it exists or matches the
	 * .pfx/.p12 filter.
	 */
	private void textFieldPath_focusLost(FocusEvent e) {
		_pfxFile = new File(textFieldPath.getText());
	}

	/**
	 * Switches all three certificate inputs together: checked disables them, unchecked enables
	 * them and makes the password editable.
	 */
	private void certificadoDefault_actionPerformed(ActionEvent e) {
		if (certificadoDefault.isSelected()) {
			textFieldPath.setEnabled(false);
			inputPassword.setEnabled(false);
			inputPassword.setEditable(false);
			buttonFind.setEnabled(false);
		} else {
			textFieldPath.setEnabled(true);
			inputPassword.setEnabled(true);
			inputPassword.setEditable(true);
			buttonFind.setEnabled(true);
		}
	}
	
	/**
	 * True only when the user cleared the box to supply their own certificate.
	 */
	public boolean isCertificadoProprio() {
		return !certificadoDefault.isSelected();
	}
}
