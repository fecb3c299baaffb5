/*
 * Swing wizard page with five yes/no questions on personnel-spending actions, under a title that
 * names the period and the branch of the current remessa. setBindingContext binds the panel once
 * and then builds the fixed layout in jbInit. preparaTela needs that binding to reach the Remessa
 * and the ServicoMCI provider. It sets the observations button, fills the title and restores each
 * question's Sim/Não choice from answers UC022_t3p01 to UC022_t3p05. The isPergunta getters report
 * those choices, and finalizaTela hides the observations button.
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
import java.awt.Font;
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

public class TelaUC022_03 extends JPanel implements JUPanel, MciModelo {
	/**
	 * Starts unbound. setBindingContext replaces it with the binding returned by setup, and a null
	 * getPanel() marks the panel as not yet bound.
	 */
	private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC022_03UIModel");
	private JLabel jlPergunta1 = new JLabel();
	private JLabel jlSim = new JLabel();
	private JLabel jlNao = new JLabel();
	private JRadioButton jrbPergunta1Sim = new JRadioButton();
	private JRadioButton jrbPergunta1Nao = new JRadioButton();
	private JRadioButton jrbPergunta2Nao = new JRadioButton();
	private JRadioButton jrbPergunta2Sim = new JRadioButton();
	private JRadioButton jrbPergunta3Nao = new JRadioButton();
	private JRadioButton jrbPergunta3Sim = new JRadioButton();
	private JRadioButton jrbPergunta4Nao = new JRadioButton();
	private JRadioButton jrbPergunta4Sim = new JRadioButton();
	private JRadioButton jrbPergunta5Nao = new JRadioButton();
	private JRadioButton jrbPergunta5Sim = new JRadioButton();
	private ButtonGroup rgPergunta1 = new ButtonGroup();
	private ButtonGroup rgPergunta2 = new ButtonGroup();
	private ButtonGroup rgPergunta3 = new ButtonGroup();
	private ButtonGroup rgPergunta4 = new ButtonGroup();
	private ButtonGroup rgPergunta5 = new ButtonGroup();
	private JLabel jlPergunta2 = new JLabel();
	private JLabel jlPergunta3 = new JLabel();
	private JLabel jlPergunta4 = new JLabel();
	private JLabel jlPergunta5 = new JLabel();
	private JLabel jlTitulo = new JLabel();
	/**
	 * One hidden button per question, each the third member of its group. Selecting it is how an
	 * answer other than S or N leaves that question's Sim and Não both clear.
	 */
	private JRadioButton jrbPergunta1None = new JRadioButton();
	private JRadioButton jrbPergunta2None = new JRadioButton();
	private JRadioButton jrbPergunta3None = new JRadioButton();
	private JRadioButton jrbPergunta4None = new JRadioButton();
	private JRadioButton jrbPergunta5None = new JRadioButton();

	/**
	 * Null layout at a fixed 620x320, so every bounds value is in panel pixels. Button rows sit at
	 * y 80, 125, 170, 215 and 255, with labels 5 px higher. Rows are 45 apart except the last
	 * step, which is 40. The Sim and Não columns are x 495 and 565, matching their headers.
	 */
	public void jbInit() throws Exception {
		this.setLayout(null);
		this.setSize(new Dimension(620, 320));
		this.setPreferredSize(new Dimension(620, 320));
		this.setMaximumSize(new Dimension(620, 320));
		this.setMinimumSize(new Dimension(620, 320));
		jlSim.setText("Sim");
		jlSim.setBounds(new Rectangle(495, 55, 34, 14));
		jlNao.setText("Não");
		jlNao.setBounds(new Rectangle(565, 55, 34, 14));
		// Left empty here, because preparaTela fills it once the remessa can be read.
		jlTitulo.setText("");
		jlTitulo.setBounds(new Rectangle(20, 20, 450, 40));
		jlTitulo.setFont(new Font("Tahoma", Font.BOLD, 11));
		// The hidden buttons sit at x=480, just left of the Sim column.
		jrbPergunta1None.setBounds(new Rectangle(480, 80, 20, 25));
		jrbPergunta2None.setBounds(new Rectangle(480, 125, 20, 25));
		jrbPergunta3None.setBounds(new Rectangle(480, 170, 20, 25));
		jrbPergunta4None.setBounds(new Rectangle(480, 215, 20, 25));
		jrbPergunta5None.setBounds(new Rectangle(480, 255, 20, 25));
		jrbPergunta1None.setVisible(false);
		jrbPergunta2None.setVisible(false);
		jrbPergunta3None.setVisible(false);
		jrbPergunta4None.setVisible(false);
		jrbPergunta5None.setVisible(false);
		jlPergunta1.setText("<html>Concedeu vantagem, aumento, reajuste ou adequação de remuneração a qualquer título, não decorrente de sentença judicial ou de determinação legal ou contratual, e da revisão prevista no inciso X do art. 37 da constituição?");
		jlPergunta1.setBounds(new Rectangle(20, 75, 450, 40));
		jlPergunta2.setText("<html>Criou cargo, emprego ou função?");
		jlPergunta2.setBounds(new Rectangle(20, 120, 450, 40));
		jlPergunta3.setText("<html>Alterou a estrutura de carreira, implicando aumento de despesa?");
		jlPergunta3.setBounds(new Rectangle(20, 165, 450, 40));
		jlPergunta4.setText("<html>Deu provimento a cargo público, admitiu ou contratou pessoal a qualquer título, não relacionada com reposição decorrente de aposentadoria ou falecimento de servidores das áreas de educação, saúde e segurança?");
		jlPergunta4.setBounds(new Rectangle(20, 210, 450, 40));
		jlPergunta5.setText("<html>Contratou hora extra, salvo no caso do disposto no inciso II do § 6º do art. 57 da Constituição e as situações previstas na lei de diretrizes orçamentárias?");
		jlPergunta5.setBounds(new Rectangle(20, 250, 450, 40));
		jrbPergunta1Sim.setBounds(new Rectangle(495, 80, 40, 25));
		jrbPergunta1Nao.setBounds(new Rectangle(565, 80, 30, 25));
		jrbPergunta2Nao.setBounds(new Rectangle(565, 125, 30, 25));
		jrbPergunta2Sim.setBounds(new Rectangle(495, 125, 40, 25));
		jrbPergunta3Nao.setBounds(new Rectangle(565, 170, 30, 25));
		jrbPergunta3Sim.setBounds(new Rectangle(495, 170, 40, 25));
		jrbPergunta4Nao.setBounds(new Rectangle(565, 215, 30, 25));
		jrbPergunta4Sim.setBounds(new Rectangle(495, 215, 40, 25));
		jrbPergunta5Nao.setBounds(new Rectangle(565, 255, 30, 25));
		jrbPergunta5Sim.setBounds(new Rectangle(495, 255, 40, 25));
		// Each group holds Sim, Não and the hidden button, so at most one of the three is selected
		// and choosing one clears the others.
		rgPergunta1.add(jrbPergunta1Sim); 
		rgPergunta1.add(jrbPergunta1Nao);
		rgPergunta1.add(jrbPergunta1None);
		rgPergunta2.add(jrbPergunta2Sim); 
		rgPergunta2.add(jrbPergunta2Nao);
		rgPergunta2.add(jrbPergunta2None);
		rgPergunta3.add(jrbPergunta3Sim); 
		rgPergunta3.add(jrbPergunta3Nao);
		rgPergunta3.add(jrbPergunta3None);
		rgPergunta4.add(jrbPergunta4Sim); 
		rgPergunta4.add(jrbPergunta4Nao);
		rgPergunta4.add(jrbPergunta4None);
		rgPergunta5.add(jrbPergunta5Sim); 
		rgPergunta5.add(jrbPergunta5Nao);
		rgPergunta5.add(jrbPergunta5None);
		// With a null layout the add order does not move anything; positions come only from the
		// bounds set above.
		this.add(jrbPergunta5None, null);
		this.add(jrbPergunta4None, null);
		this.add(jrbPergunta3None, null);
		this.add(jrbPergunta2None, null);
		this.add(jrbPergunta1None, null);
		this.add(jlTitulo, null);
		this.add(jlPergunta5, null);
		this.add(jrbPergunta5Sim, null);
		this.add(jrbPergunta5Nao, null);
		this.add(jlPergunta4, null);
		this.add(jrbPergunta4Sim, null);
		this.add(jrbPergunta4Nao, null);
		this.add(jlPergunta3, null);
		this.add(jrbPergunta3Sim, null);
		this.add(jrbPergunta3Nao, null);
		this.add(jlPergunta2, null);
		this.add(jrbPergunta2Sim, null);
		this.add(jrbPergunta2Nao, null);
		this.add(jrbPergunta1Nao, null);
		this.add(jrbPergunta1Sim, null);
		this.add(jlNao, null);
		this.add(jlSim, null);
		this.add(jlPergunta1, null);
	}
	
	public TelaUC022_03() {
	}

	/**
	 * Opens the panel alone in a JUTestFrame and binds it to the returned context. A failure to
	 * set the look and feel is only printed.
	 */
	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exemp) {
			exemp.printStackTrace();
		}

		TelaUC022_03 panel = new TelaUC022_03();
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

	/**
	 * Registers the panel binding as the navigation-bar interface in the given context.
	 */
	private void registerProjectGlobalVariables(BindingContext bindCtx) {
		JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
	}

	/**
	 * Guarded by getPanel() == null, so only the first call does work. The order is setup,
	 * registration, refresh, then jbInit and a second refresh. An exception from jbInit goes to
	 * reportException and is not rethrown.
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
	
	/**
	 * Reads the Remessa and the ServicoMCI provider through the panel binding, so it must run
	 * after setBindingContext. No try block wraps this method, so a null mandate flag or a null
	 * stored answer raises a NullPointerException to the caller.
	 */
	public void preparaTela() {
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
		BindingContext binding = panelBinding.getBindingContext();
		DCDataControl dc =  (DCDataControl)binding.findDataControl("ServicoMCIDataControl");
		ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
		
		// Period 3 or 5 together with mandate flag S, compared without case, hides the
		// observations button. Every other combination shows it and loads the UC022 observations,
		// with no threshold test.
		if( (remessa.getPeriodoInformacoes() == 3 || remessa.getPeriodoInformacoes() == 5) && (remessa.getEhEncMandato().equalsIgnoreCase("S")) ){
			control.exibeBotaoObservacoes(false);		
		}else{
			control.exibeBotaoObservacoes(true);		
			Observacoes obs = new Observacoes();
			obs.buscaObservacoes(ser, remessa,"UC022");
		}
			
		// Built from retPeriodo and retPoder. For period 2 and sector P it reads "... no período
		// 2º Quadrimestre, e o Poder Executivo, ...". An unknown period leaves a blank gap, and
		// the html prefix lets the label wrap.
		jlTitulo.setText("<html>A Despesa com Pessoal excedeu 95% (noventa e cinto por cento) do limite no período "+retPeriodo()+", e o "+retPoder()+", no período imediatamente seguinte.");
		
		// Each question maps S to Sim and N to Não, ignoring case, and anything else to its hidden
		// button. Each answer is fetched a second time for the N test.
		if(ser.getRespPergunta("UC022_t3p01", true, false).equalsIgnoreCase("S"))
			jrbPergunta1Sim.setSelected(true);
		else if(ser.getRespPergunta("UC022_t3p01", true, false).equalsIgnoreCase("N"))
			jrbPergunta1Nao.setSelected(true);
		else
			jrbPergunta1None.setSelected(true);
		
		if(ser.getRespPergunta("UC022_t3p02", true, false).equalsIgnoreCase("S"))
			jrbPergunta2Sim.setSelected(true);
		else if(ser.getRespPergunta("UC022_t3p02", true, false).equalsIgnoreCase("N"))
			jrbPergunta2Nao.setSelected(true);
		else
			jrbPergunta2None.setSelected(true);
		
		if(ser.getRespPergunta("UC022_t3p03", true, false).equalsIgnoreCase("S"))
			jrbPergunta3Sim.setSelected(true);
		else if(ser.getRespPergunta("UC022_t3p03", true, false).equalsIgnoreCase("N"))
			jrbPergunta3Nao.setSelected(true);
		else
			jrbPergunta3None.setSelected(true);
		
		if(ser.getRespPergunta("UC022_t3p04", true, false).equalsIgnoreCase("S"))
			jrbPergunta4Sim.setSelected(true);
		else if(ser.getRespPergunta("UC022_t3p04", true, false).equalsIgnoreCase("N"))
			jrbPergunta4Nao.setSelected(true);
		else
			jrbPergunta4None.setSelected(true);
		
		// Last of five identical blocks. Adding a question means adding its key, three buttons, a
		// group, a label, bounds and a block like this one.
		if(ser.getRespPergunta("UC022_t3p05", true, false).equalsIgnoreCase("S"))
			jrbPergunta5Sim.setSelected(true);
		else if(ser.getRespPergunta("UC022_t3p05", true, false).equalsIgnoreCase("N"))
			jrbPergunta5Nao.setSelected(true);
		else
			jrbPergunta5None.setSelected(true);
	}
	
	/**
	 * Shows a modal warning dialog over the wizard form, titled Atenção.
	 */
	public void exibeMensagemWarning(String mensagem) {
		MciWizardForm form = MciWizardHelper.getInstance().getForm();
		JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * Hides the observations button whatever preparaTela chose.
	 */
	@Override
	public final void finalizaTela() {
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		control.exibeBotaoObservacoes(false);		
	}
	
	/**
	 * No check is made, so every combination of answers is accepted, including unanswered
	 * questions.
	 */
	public boolean validaTela() {

		return true;
	}

	/**
	 * Retorna se o primeiro radioButton está selecionado para a pergunta 1
	 * @return true se o primeiro radioButton está selecionado 
	 */
	public boolean isPergunta1Sim() {
		// A question answered neither way makes both this and isPergunta1Nao return false, because
		// the hidden button holds the selection.
		if (jrbPergunta1Sim.isSelected())
			return true;
		else
			return false;
	}

	/**
	 * Retorna se o segundo radioButton está selecionado para a pergunta 1
	 * @return true se o segundo radioButton está selecionado 
	 */
	public boolean isPergunta1Nao() {
		if (jrbPergunta1Nao.isSelected())
			return true;
		else
			return false;
	}
	
	/**
	 * Retorna se o primeiro radioButton está selecionado para a pergunta 2
	 * @return true se o primeiro radioButton está selecionado 
	 */
	public boolean isPergunta2Sim() {
		if (jrbPergunta2Sim.isSelected())
			return true;
		else
			return false;
	}

	/**
	 * Retorna se o segundo radioButton está selecionado para a pergunta 2
	 * @return true se o segundo radioButton está selecionado 
	 */
	public boolean isPergunta2Nao() {
		if (jrbPergunta2Nao.isSelected())
			return true;
		else
			return false;
	}
	
	/**
	 * Retorna se o primeiro radioButton está selecionado para a pergunta 3
	 * @return true se o primeiro radioButton está selecionado 
	 */
	public boolean isPergunta3Sim() {
		if (jrbPergunta3Sim.isSelected())
			return true;
		else
			return false;
	}

	/**
	 * Retorna se o segundo radioButton está selecionado para a pergunta 3
	 * @return true se o segundo radioButton está selecionado 
	 */
	public boolean isPergunta3Nao() {
		if (jrbPergunta3Nao.isSelected())
			return true;
		else
			return false;
	}
	
	/**
	 * Retorna se o primeiro radioButton está selecionado para a pergunta 4
	 * @return true se o primeiro radioButton está selecionado 
	 */
	public boolean isPergunta4Sim() {
		if (jrbPergunta4Sim.isSelected())
			return true;
		else
			return false;
	}

	/**
	 * Retorna se o segundo radioButton está selecionado para a pergunta 4
	 * @return true se o segundo radioButton está selecionado 
	 */
	public boolean isPergunta4Nao() {
		if (jrbPergunta4Nao.isSelected())
			return true;
		else
			return false;
	}
	
	/**
	 * Retorna se o primeiro radioButton está selecionado para a pergunta 5
	 * @return true se o primeiro radioButton está selecionado 
	 */
	public boolean isPergunta5Sim() {
		if (jrbPergunta5Sim.isSelected())
			return true;
		else
			return false;
	}

	/**
	 * Retorna se o segundo radioButton está selecionado para a pergunta 5
	 * @return true se o segundo radioButton está selecionado 
	 */
	public boolean isPergunta5Nao() {
		if (jrbPergunta5Nao.isSelected())
			return true;
		else
			return false;
	}	
	
	/**
	 * Maps periods 1 to 3 to quadrimestres and 4 to 5 to semestres; for example, 4 gives "1º
	 * Semestre". Any other value gives an empty string.
	 */
	public String retPeriodo(){
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
		
		if(remessa.getPeriodoInformacoes() == 1){
			return "1º Quadrimestre";
		}else if(remessa.getPeriodoInformacoes() == 2){
			return "2º Quadrimestre";
		}else if(remessa.getPeriodoInformacoes() == 3){
			return "3º Quadrimestre";
		}else if(remessa.getPeriodoInformacoes() == 4){
			return "1º Semestre";
		}else if(remessa.getPeriodoInformacoes() == 5){
			return "2º Semestre";
		}else return "";
	}
	
	/**
	 * Only sector P, in any case, gives Poder Executivo. Every other value gives Poder
	 * Legislativo.
	 */
	public String retPoder() {
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
		
		if(remessa.getTipoSetor().equalsIgnoreCase("P"))
			return "Poder Executivo";
		else
			return "Poder Legislativo";
	}		
}
