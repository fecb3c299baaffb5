/*
 * Builds a wizard page that offers a report for viewing. jbInit places a fixed 620x320 panel by
 * absolute bounds. Its label names the report, adding the branch of government taken from the
 * current Remessa, and its MCI button opens a PDF from the desktop output folder through
 * RelatorioControle. setBindingContext binds once and only then calls jbInit, and retPoder reads
 * the binding context, so the label can be built only after setup. The page hooks keep the
 * observations button hidden, and validaTela always accepts.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.ConstantesArquivos;
import br.gov.rs.tce.mci.modelo.relatorio.RelatorioControle;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC028 extends JPanel implements JUPanel, MciModelo {

	private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC028UIModel");
	private JLabel jlPergunta1 = new JLabel();
	private JLabel jlPergunta2 = new JLabel();
	private JButton jbMCI = new JButton();

	public TelaUC028() {
	}

	/**
	 * Uses a null layout, so each setBounds rectangle is an absolute position. All four size
	 * settings pin the panel at 620x320.
	 */
	public void jbInit() throws Exception {
		setLayout(null);
		setSize(new Dimension(620, 320));
		setPreferredSize(new Dimension(620, 320));
		setMaximumSize(new Dimension(620, 320));
		setMinimumSize(new Dimension(620, 320));
		// The "<html>" prefix makes JLabel render HTML, so long text wraps inside the label's
		// bounds instead of being cut off.
		jlPergunta1.setText("<html>É possível visualizar o seguinte relatório:");
		jlPergunta1.setBounds(new Rectangle(30, 60, 430, 45));
		jlPergunta1.setFont(new Font("Tahoma", 1, 11));
		// retPoder runs here, so the remessa data control must be reachable from the binding
		// context when jbInit runs. The text is fixed from then on.
		jlPergunta2.setText("<html>Manifestação Conclusiva do Sistema de Controle Interno - " + retPoder());
		jlPergunta2.setBounds(new Rectangle(120, 110, 415, 55));
		jbMCI.setText("MCI");
		jbMCI.setBounds(new Rectangle(30, 120, 75, 35));
		jbMCI.setBorder(BorderFactory.createEtchedBorder(1));
		jbMCI.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jbMCI_actionPerformed(e);
			}
		});
		add(jbMCI, null);
		add(jlPergunta2, null);
		add(jlPergunta1, null);
	}

	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exemp) {
			exemp.printStackTrace();
		}
		TelaUC028 panel = new TelaUC028();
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
	 * Runs setup, registration and jbInit once, guarded by getPanel() being null. An exception
	 * from jbInit, including one from retPoder, is reported through the binding.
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

	public void preparaTela() {
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		control.exibeBotaoObservacoes(false);
		DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
		BindingContext binding = this.panelBinding.getBindingContext(); 
		DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
		ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
	}

	/**
	 * The dialog is modal and owned by the wizard form, so it appears over the wizard and blocks
	 * it until dismissed.
	 */
	public void exibeMensagemWarning(String mensagem) {
		MciWizardForm form = MciWizardHelper.getInstance().getForm();
		JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Being final, subclasses cannot change this exit step.
	 */
	public final void finalizaTela() {
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		control.exibeBotaoObservacoes(false);
	}

	@Override
	public boolean validaTela() {
		return true;
	}
	
	/**
	 * The test ignores case: "P" or "p" gives "Poder Executivo", and any other value, such as "L",
	 * gives "Poder Legislativo".
	 */
	public String retPoder(){
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
		return remessa.getTipoSetor().equalsIgnoreCase("P") ? "Poder Executivo" : "Poder Legislativo";
	}

	/**
	 * Plain string concatenation adds no separator, so PATH_GRAVACAO_DESKTOP must already end with
	 * one for the path to land inside that folder.
	 */
	private void jbMCI_actionPerformed(ActionEvent e) {
		RelatorioControle.visualiza(new File(ConstantesArquivos.PATH_GRAVACAO_DESKTOP + "relmci.pdf"));
	}
}
