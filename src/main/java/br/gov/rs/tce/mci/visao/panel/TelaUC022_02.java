/*
 * Swing wizard page with one yes/no question about personnel spending, its Sim/Não state loaded
 * from a stored answer. setBindingContext binds the panel once and only then builds the layout in
 * jbInit. preparaTela needs that binding, because it reads the Remessa and the ServicoMCI provider
 * through it. preparaTela also decides whether the wizard shows its observations button, and
 * finalizaTela switches that button back on.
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

public class TelaUC022_02 extends JPanel implements JUPanel, MciModelo {
	/**
	 * Starts unbound. setBindingContext replaces it with the binding returned by setup, and a null
	 * getPanel() is what marks the panel as not yet bound.
	 */
	private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC022_02UIModel");
	private JLabel jlSim = new JLabel();
	private JLabel jlNao = new JLabel();
	private JLabel jlPergunta1 = new JLabel();
	private JRadioButton jrbPergunta1Sim = new JRadioButton();
	private JRadioButton jrbPergunta1Nao = new JRadioButton();
	private ButtonGroup rgPergunta1 = new ButtonGroup();
	/**
	 * Never shown. It is the third member of rgPergunta1, and selecting it is how a stored answer
	 * other than S or N leaves both visible buttons clear.
	 */
	private JRadioButton jrbPergunta1None = new JRadioButton();

	/**
	 * Null layout with a fixed 620x320 size, so every bounds value below is in panel pixels. The
	 * Sim and Não headers sit at the same x as their buttons, 495 and 565.
	 */
	public void jbInit() throws Exception {
		this.setLayout(null);
		this.setSize(new Dimension(620, 320));
		this.setPreferredSize(new Dimension(620, 320));
		this.setMaximumSize(new Dimension(620, 320));
		this.setMinimumSize(new Dimension(620, 320));
		jlSim.setText("Sim");
		jlSim.setBounds(new Rectangle(495, 30, 34, 14));
		jlNao.setText("Não");
		jlNao.setBounds(new Rectangle(565, 30, 34, 14));
		jrbPergunta1Sim.setBounds(new Rectangle(495, 75, 40, 25));
		jrbPergunta1Nao.setBounds(new Rectangle(565, 75, 30, 25));
		jrbPergunta1None.setBounds(new Rectangle(480, 75, 20, 25));
                jrbPergunta1None.setVisible(false);
		jlPergunta1.setText("");
		jlPergunta1.setBounds(new Rectangle(20, 65, 450, 40));
		rgPergunta1.add(jrbPergunta1Sim);
		rgPergunta1.add(jrbPergunta1Nao);
                rgPergunta1.add(jrbPergunta1None);
                this.add(jrbPergunta1None, null);
		this.add(jrbPergunta1Nao, null);
		this.add(jrbPergunta1Sim, null);
		this.add(jlNao, null);
		this.add(jlSim, null);
		this.add(jlPergunta1, null);
	}

	public TelaUC022_02() {
	}

	/**
	 * Opens the panel alone in a JUTestFrame. A failure to set the look and feel is only printed,
	 * and the frame still opens.
	 */
	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exemp) {
			exemp.printStackTrace();
		}

		TelaUC022_02 panel = new TelaUC022_02();
		panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel,
		                                                   panel.getPanelBinding(), new Dimension(400, 300)));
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
	 * Does work only on the first call. jbInit runs after setup, registration and one refresh, and
	 * is followed by a second refresh. An exception from jbInit is passed to reportException
	 * rather than thrown.
	 */
	public void setBindingContext(BindingContext bindCtx) {
		if (panelBinding.getPanel() == null) {
			panelBinding = (JUPanelBinding)panelBinding.setup(bindCtx, this);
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
	
	public void preparaTela() {
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
		BindingContext binding = panelBinding.getBindingContext();
		DCDataControl dc =  (DCDataControl)binding.findDataControl("ServicoMCIDataControl");
		ServicoMCI ser = (ServicoMCI)dc.getDataProvider();

		try{
			// Period 3 or 5 together with mandate flag S, compared without case, hides the button
			// and skips the threshold test.
			if( (remessa.getPeriodoInformacoes() == 3 || remessa.getPeriodoInformacoes() == 5) && (remessa.getEhEncMandato().equalsIgnoreCase("S")) ){
			control.exibeBotaoObservacoes(false);
			}else{
				// UC022_t1p01 is parsed as a float and compared with a limit that depends on the
				// sector. Example: "40" with sector P gives 40 <= 51.3, so the button shows and
				// the UC022 observations load. "10" with sector C gives 10 > 5.6, so the button
				// hides. Any other sector always hides it.
				if( (Float.parseFloat(ser.getRespPergunta("UC022_t1p01", false, true)) <= 51.3 && remessa.getTipoSetor().equalsIgnoreCase("P") ) ||
						(Float.parseFloat(ser.getRespPergunta("UC022_t1p01", false, true)) <= 5.6 && remessa.getTipoSetor().equalsIgnoreCase("C") )  ){
						control.exibeBotaoObservacoes(true);
						Observacoes obs = new Observacoes();
						obs.buscaObservacoes(ser, remessa,"UC022");
				}else{
					control.exibeBotaoObservacoes(false);
				}
			}


		}catch(Exception e){
			// Any exception in the try lands here, for instance parseFloat on a null or
			// non-numeric answer, or a null mandate flag or sector. It shows the button and loads
			// observations, the same as a value within the limit.
			control.exibeBotaoObservacoes(true);
			Observacoes obs = new Observacoes();
				obs.buscaObservacoes(ser, remessa,"UC022");
		}

		// The html prefix makes the JLabel wrap the question inside its 450x40 bounds.
		jlPergunta1.setText("<html>A Despesa com Pessoal do "+poderEscolhido()+" foi apurada conforme estabelecido nas Resoluções e Instruções Normativas do TCE-RS?");

			// Compared without case. Anything but S or N selects the hidden button, and the answer
			// is fetched a second time for the N test.
			if(ser.getRespPergunta("UC022_t2p01", true, false).equalsIgnoreCase("S"))
				jrbPergunta1Sim.setSelected(true);
			else if(ser.getRespPergunta("UC022_t2p01", true, false).equalsIgnoreCase("N"))
				jrbPergunta1Nao.setSelected(true);
			else
				jrbPergunta1None.setSelected(true);
	}
	
	public void exibeMensagemWarning(String mensagem) {
		MciWizardForm form = MciWizardHelper.getInstance().getForm();
		JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * Shows the observations button whatever preparaTela decided.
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
	 * Retorna se o primeiro radioButton está selecionado
	 * @return true se o primeiro radioButton está selecionado 
	 */
	public boolean isPergunta1Sim() {
		if (jrbPergunta1Sim.isSelected())
			return true;
		else
			return false;
	}

	/**
	 * Retorna se o segundo radioButton está selecionado
	 * @return true se o segundo radioButton está selecionado 
	 */
	public boolean isPergunta1Nao() {
		if (jrbPergunta1Nao.isSelected())
			return true;
		else
			return false;
	}
	
	/**
	 * Only sector P, in any case, gives Poder Executivo. C and every other value give Poder
	 * Legislativo.
	 */
	public String poderEscolhido() {
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
		
		if(remessa.getTipoSetor().equalsIgnoreCase("P"))
			return "Poder Executivo";
		else
			return "Poder Legislativo";
	}		
}
