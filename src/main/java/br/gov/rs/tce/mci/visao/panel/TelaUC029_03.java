/*
 * Lets the user pick a destination folder in a wizard step, and holds that folder, a media label
 * and a progress banner for the code that writes the files. setBindingContext must run first: it
 * stores the context, sets up the panel binding once, and builds the widgets through jbInit, which
 * leaves the banner hidden. preparaTela then reads the current screen's "ehAcaoDeBackup" parameter
 * from the navigation data control to choose between backup and original mode. The Procurar button
 * opens a directory chooser. Outside callers drive the progress bar through its model, maximum and
 * value setters, and show or hide it with acaoBanner.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.modelo.decisao.NavegacaoTelasControle;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.UIManager;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 * Tela de selecao do diretorio para gravacao da remessa.
 */
public class TelaUC029_03 extends JPanel implements JUPanel, MciModelo {
	/**
	 * Stored by setBindingContext and used by preparaTela to find the navigation data control, so
	 * preparaTela needs setBindingContext to have run first.
	 */
	private BindingContext binding;
	private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC103AUIModel");
	private final BorderLayout borderLayout1 = new BorderLayout();
	private final JPanel PnlCenter = new JPanel();
	private final XYLayout xYLayout1 = new XYLayout();
	private final JPanel PnlNort = new JPanel();
	private final XYLayout xYLayout2 = new XYLayout();
	private final JLabel labelInfo = new JLabel();
	private final JProgressBar progressBarGravar = new JProgressBar();
	private final JLabel labelInfoDisco = new JLabel();
	private final JPanel panelVisible = new JPanel();
	private final XYLayout xYLayout3 = new XYLayout();
	private final JTextField textPath = new JTextField();
	private final JButton buttonProcurar = new JButton();
	private final JLabel label = new JLabel();
	/**
	 * Holds the folder approved in the chooser or passed to setPath, and is returned unchanged by
	 * getPath.
	 */
	private String path = "";
	/**
	 * Set by preparaTela to BACKUP or ORIGINAL, and exposed through getLabelEtiqueta.
	 */
	private String labelEtiqueta = "";
	/** Informa se a acao da etapa e de backup */
	private boolean ehAcaoBackup = false;

	private final boolean flagAvancar = false;

	public String getLabelEtiqueta() {
		return labelEtiqueta;
	}

	/**
	 * Inicializa os componentes da tela.
	 */
	public void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		this.setSize(new Dimension(620, 320));
		this.setPreferredSize(new Dimension(620, 320));
		PnlCenter.setBorder(BorderFactory.createEtchedBorder(1));
		PnlCenter.setLayout(xYLayout1);
		PnlCenter.setSize(new Dimension(620, 270));
		PnlNort.setSize(new Dimension(220, 150));
		PnlNort.setPreferredSize(new Dimension(375, 100));
		PnlNort.setMaximumSize(new Dimension(800, 600));
		PnlNort.setMinimumSize(new Dimension(275, 40));
		PnlNort.setLayout(xYLayout2);
		PnlNort.setBorder(BorderFactory.createEtchedBorder(1));
		labelInfo.setText("Selecione o Diretório para Salvar a Remessa");
		panelVisible.setLayout(xYLayout3);
		// Read-only, so the text only changes when selecionaArquivo accepts a folder.
		textPath.setEditable(false);
		buttonProcurar.setText("Procurar");
		buttonProcurar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnProcurar_actionPerformed(e);
			}
		});
		label.setText("Gerando os Arquivos de Dados...");
		label.setFont(new Font("Tahoma", 1, 12));
		// Each XYConstraints gives x, y, width and height in pixels inside the parent that uses
		// XYLayout.
		PnlCenter.add(labelInfo, new XYConstraints(5, 10, 220, 20));
		panelVisible.add(label, new XYConstraints(180, 30, 210, 20));
		panelVisible.add(progressBarGravar, new XYConstraints(15, 55, 560, 30));
		PnlNort.add(buttonProcurar, new XYConstraints(420, 80, 80, 20));
		PnlNort.add(textPath, new XYConstraints(105, 80, 305, 20));
		// panelVisible groups the status label and the progress bar below the path row, so
		// acaoBanner can hide them while the frame stays in place.
		PnlNort.add(panelVisible, new XYConstraints(5, 145, 585, 100));
		PnlNort.add(labelInfoDisco, new XYConstraints(30, 60, 350, 20));
		PnlCenter.add(PnlNort, new XYConstraints(5, 30, 605, 255));
		// Esconde o componente do modal.
		acaoBanner(false);
		this.add(PnlCenter, BorderLayout.CENTER);
	}

	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exemp) {
			exemp.printStackTrace();
		}

		TelaUC029_03 panel = new TelaUC029_03();
		panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel,
			panel.getPanelBinding(), new Dimension(400, 300)));

		panel.revalidate();
	}

	/**
	 * @see oracle.jbo.uicli.controls.JUPanel#getPanelBinding()
	 */
	public JUPanelBinding getPanelBinding() {
		return panelBinding;
	}

	private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
		JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
	}

	private void registerProjectGlobalVariables(BindingContext bindCtx) {
		JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
	}

	public void setBindingContext(BindingContext bindCtx) {
		this.binding = bindCtx;
		// Setup, registration and widget building happen only on the first call, while
		// panelBinding has no panel yet; later calls only replace the stored context.
		if (panelBinding.getPanel() == null) {
			panelBinding = panelBinding.setup(bindCtx, this);
			registerProjectGlobalVariables(bindCtx);
			panelBinding.refreshControl();
			// An exception while building the widgets goes to reportException instead of reaching
			// the caller.
			try {
				jbInit();
				panelBinding.refreshControl();
			} catch (Exception ex) {
				panelBinding.reportException(ex);
			}
		}
	}

	/**
	 * Called when the wizard reaches this step. Example: the parameter "true" sets ehAcaoBackup,
	 * changes the status text to "Gravando Backup..." and makes labelEtiqueta BACKUP. The flag is
	 * only ever set here and never cleared, so a later call keeps backup mode.
	 */
	public void preparaTela() {
	    // Recupera o controle da pagina
	    MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
	    // Visibilidade do botao Observacoes desabilitado
	    control.exibeBotaoObservacoes(false);
		NavegacaoTelasControle navegacao = (NavegacaoTelasControle) binding.findDataControl("NavegacaoDataControl");
		Tela telaAtual = navegacao.getConfigTelaAtual();
		String ehBackup = telaAtual.getParametroPorNome("ehAcaoDeBackup");
		// Putting the constant first makes a missing (null) parameter count as not backup.
		if ("true".equals(ehBackup)) {
			ehAcaoBackup = true;
			label.setText("Gravando Backup...");
		}
		// A backup step labels its media BACKUP, any other step ORIGINAL.
		labelEtiqueta = ehAcaoBackup ? "BACKUP" : "ORIGINAL";
		// Hides the banner again, so the progress widgets only appear when a caller turns them on.
		acaoBanner(Boolean.FALSE);
	}

	/**
	 * Starts at C:/ and keeps a choice only if it was approved, is non-null and exists. Cancelling
	 * leaves path and the text field as they were.
	 */
	private void selecionaArquivo() {
		String filename = "C:/";
		// Definindo diretorio.
		JFileChooser fc = new JFileChooser(new File(filename));
		// Permitindo apenas a selecao de diretorios
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Abrindo a janela.
		int retorno = fc.showOpenDialog(new JPanel());
		// recuperando o arquivo.
		if (retorno == JFileChooser.APPROVE_OPTION && fc.getSelectedFile() != null && fc.getSelectedFile().exists()) {
			path = fc.getSelectedFile().getAbsolutePath();
			textPath.setText(path);
		}
	}

    private void btnProcurar_actionPerformed(ActionEvent e) {
	selecionaArquivo();
    }

	/**
	 * Seta o caminho do path do diretorio.
	 */
	public void setPath(String path) {
		// Changes only the stored path; textPath keeps its old text.
		this.path = path;
	}

	/**
	 * Recupera caminho do path do diretorio.
	 */
	public String getPath() {
		return path;
	}

    /**
     * Turns the progress bar, the disk info label and the status label on or off together;
     * panelVisible itself stays visible.
     */
    public void acaoBanner(boolean ativa) {
        progressBarGravar.setVisible(ativa);
        labelInfoDisco.setVisible(ativa);
        label.setVisible(ativa);
    }

    private void jComboBox1_actionPerformed(ActionEvent e) {

    }

    /**
     * After the model is replaced, setMaximum and setValue act on the new model, so a worker that
     * updates that model moves the bar.
     */
    public void setProgressoArquivoModel(BoundedRangeModel model) {
        progressBarGravar.setModel(model);
    }

    public void setMaxValueProgressBar(int value) {
        progressBarGravar.setMaximum(value);
    }

    public void setValueProgressBar(int value) {
        progressBarGravar.setValue(value);
    }

    /**
     * Valida campos da tela antes de avancar para proxima etapa.
     * @return boolean
     * @see br.gov.rs.tce.mci.visao.MciModelo#validaTela()
     */
    public boolean validaTela() {
        // Always returns true, so the wizard can advance even when no folder was chosen.
        return true;
    }
    
    /**
     * @see br.gov.rs.tce.mci.visao.MciModelo#finalizaTela()
     */
    public final void finalizaTela() {
        
    }
    
    /**
     * Habilita ou desabilita os botoes Avancar e Voltar.
     * @param valor
     */
    public void setStatusBotoes(boolean valor) {
        // Both buttons get the same state; passing false disables Avancar and Voltar together.
        MciWizardHelper helper = MciWizardHelper.getInstance();
        MciWizardControle controle = helper.getForm().getPagina().getMciWizardControle();
        controle.habilitaBotaoAvancar(valor);
        controle.habilitaBotaoVoltar(valor);
    }
    
    /**
     * @return the ehAcaoBackup
     */
    public boolean ehAcaoBackup() {
    	// True only after preparaTela has seen the "ehAcaoDeBackup" parameter set to "true".
    	return ehAcaoBackup;
    }
}
