/*
 * Builds a wizard page that asks whether to send the submission now. Two radio buttons share one
 * ButtonGroup: "Sim" maps to jrbInternet and "Não" maps to jrbCD. Clicking either text label
 * selects its radio, so the user can click the words as well as the buttons. Callers read the
 * answer through isInternet and isCD, and both are false until the user picks one, because nothing
 * is preselected. setBindingContext binds once and then builds the layout, and preparaTela
 * restores the "Avançar >" label and hides the observations button.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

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

public class TelaUC029 extends JPanel implements JUPanel, MciModelo {

	private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC029UIModel");
	private JLabel jlPergunta2 = new JLabel();
	private JLabel jlPergunta3 = new JLabel();
	private JLabel lblForma = new JLabel();
	private JRadioButton jrbCD = new JRadioButton();
	private JRadioButton jrbInternet = new JRadioButton();
	/**
	 * Keeps the two choices exclusive, so at most one of isCD and isInternet returns true.
	 */
	private ButtonGroup rgPergunta1 = new ButtonGroup();
	

	public TelaUC029() {
	}

	/**
	 * Uses a null layout with absolute bounds. Each label sits at the same height as its radio:
	 * "Sim" at y 70–115 beside jrbInternet at y 80, and "Não" at y 125–180 beside jrbCD at y 140.
	 */
	public void jbInit() throws Exception {
		jlPergunta3.addMouseListener(new MouseAdapter(){
			
			// Clicking the "Sim" text selects jrbInternet.
			public void mouseClicked(MouseEvent e) {
					jlPergunta3_mouseClicked(e);
			}
			
		});
		setLayout(null);
		setSize(new Dimension(620, 320));
		setPreferredSize(new Dimension(620, 320));
		setMaximumSize(new Dimension(620, 320));
		setMinimumSize(new Dimension(620, 320));
		lblForma.setText("Deseja enviar a remessa agora?");
		lblForma.setBounds(new Rectangle(50, 40, 230, 15));
		jlPergunta2.setText("Não");
		jlPergunta2.setBounds(new Rectangle(100, 125, 415, 55));
		jlPergunta2.addMouseListener(new MouseAdapter() {

			// Clicking the "Não" text selects jrbCD.
			public void mouseClicked(MouseEvent e) {
				jlPergunta2_mouseClicked(e);
			}
			
		}

		);
		jlPergunta3.setText("Sim");
		jlPergunta3.setBounds(new Rectangle(100, 70, 430, 45));
		jrbCD.setBounds(new Rectangle(70, 140, 20, 25));
		jrbInternet.setBounds(new Rectangle(70, 80, 20, 25));
		rgPergunta1.add(jrbCD);
		rgPergunta1.add(jrbInternet);
		add(jrbInternet, null);
		add(jrbCD, null);
		add(lblForma, null);
		add(jlPergunta3, null);
		add(jlPergunta2, null);
	}

	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exemp) {
			exemp.printStackTrace();
		}
		TelaUC029 panel = new TelaUC029();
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
	 * Runs setup, registration and jbInit once, guarded by getPanel() being null. A jbInit
	 * exception is reported through the binding instead of thrown.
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
	 * Resets the advance label, which other pages change, for example to "Gerar" in TelaUC027, so
	 * this page always offers "Avançar >".
	 */
	public void preparaTela() {
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		control.exibeBotaoObservacoes(false);
		control.setaNomeAvancar("Avançar >");
		DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
		BindingContext binding = this.panelBinding.getBindingContext(); 
		DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
		ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
	}

	/**
	 * Shows a modal warning owned by the wizard form, blocking the wizard until it is dismissed.
	 */
	public void exibeMensagemWarning(String mensagem) {
		MciWizardForm form = MciWizardHelper.getInstance().getForm();
		JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
	}

	public final void finalizaTela() {
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		control.exibeBotaoObservacoes(false);
	}

	/**
	 * Always accepts, even when neither option is chosen, so callers must handle both isCD and
	 * isInternet being false.
	 */
	@Override
	public boolean validaTela() {
		return true;
	}
	
	/**
	 * True only after the user picked "Não", by its radio or its label.
	 */
	public boolean isCD() {
		if (jrbCD.isSelected()) {
			return true;
		}
		return false;
	}
	
	/**
	 * True only after the user picked "Sim", by its radio or its label.
	 */
	public boolean isInternet() {
		if (jrbInternet.isSelected()) {
			return true;
		}
		return false;
	}

	/**
	 * Selecting a button in the group deselects the other, so a click on "Não" turns isInternet
	 * false.
	 */
	private void jlPergunta2_mouseClicked(MouseEvent e) {
			jrbCD.setSelected(true);
	}

	private void jlPergunta3_mouseClicked(MouseEvent e) {
			jrbInternet.setSelected(true);
	}
}
