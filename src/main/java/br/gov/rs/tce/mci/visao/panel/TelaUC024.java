/*
 * Shows a two-question form for one step of a wizard, bound to ADF through a JUPanelBinding.
 * setBindingContext sets up the binding once and then builds the fixed layout with jbInit.
 * preparaTela reads the stored answers from ServicoMCI and selects the matching radio buttons. It
 * then calls consisteComponentes, which shows question 2 only while question 1 is answered "Sim".
 * In each button group a hidden "None" button stands for no stored answer, and finalizaTela hides
 * the observations button that preparaTela showed.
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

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

public class TelaUC024 extends JPanel implements JUPanel, MciModelo {
	
	/**
	 * Replaced by the result of setup in setBindingContext; its getPanel() being null is what
	 * marks the panel as not yet bound.
	 */
	private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC024UIModel");	
	
    private JLabel jlSim = new JLabel(); 
    private JLabel jlNao = new JLabel(); 
    private JLabel jlPergunta1 = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    /**
     * Selecting this button leaves both visible answers unselected, which is how an answer other
     * than "S" or "N" is shown for question 1.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    
    private JLabel jlPergunta2 = new JLabel();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    private JRadioButton jrbPergunta2Sim = new JRadioButton("Sim");
    private JRadioButton jrbPergunta2Nao = new JRadioButton("Não");
    private JRadioButton jrbPergunta2NaoTinhaRestos = new JRadioButton("Não há empenho não liquidado sem suficiência financeira");
    private JRadioButton jrbPergunta2None = new JRadioButton();
    /**
     * Question code passed to getRespPergunta; the answers "S", "N" and "H" map to the three
     * visible buttons of question 2, and any other answer selects jrbPergunta2None.
     */
    public static final String P2_CODIGO = "UC024_t1p02";
    public static final String P2_SIM = "S";
	public static final String P2_NAO = "N";
	public static final String P2_NAOHA = "H";
	public static final String P2_INVALIDA = "X";
    
    
    /**
     * Uses absolute positioning, so every component needs explicit bounds inside the fixed 620x320
     * size; it runs from setBindingContext after the binding is set up.
     */
    public void jbInit() throws Exception {
    	setLayout(null);
        setSize(new Dimension(620, 320));
        setPreferredSize(new Dimension(620, 320));
        setMaximumSize(new Dimension(620, 320));
        setMinimumSize(new Dimension(620, 320));
        
        jlSim.setText("Sim"); 
		jlSim.setBounds(new Rectangle(495, 30, 34, 14)); 
		jlNao.setText("Não"); 
		jlNao.setBounds(new Rectangle(565, 30, 34, 14));
	
	//Pergunta 1 --------------------------------------------------------------------------------------------------------
		jrbPergunta1Sim.setBounds(new Rectangle(495, 75, 40, 25));
	    jrbPergunta1Nao.setBounds(new Rectangle(565, 75, 30, 25));
	    jrbPergunta1None.setBounds(new Rectangle(470, 75, 25, 25)); //campo não visivel, usado para controlar os rg1
	    
	    jlPergunta1.setText("");  //o texto da label sera definido abaixo no metodo preparaTela()
	    jrbPergunta1None.setVisible(false);
	    jlPergunta1.setBounds(new Rectangle(20, 65, 450, 60));
	    
	    rgPergunta1.add(jrbPergunta1Sim);
	    rgPergunta1.add(jrbPergunta1Nao);
	    rgPergunta1.add(jrbPergunta1None);
	    
	    // Selecting one button and deselecting another both fire ItemEvents, so visibility is
	    // recomputed on each change and ends matching the final selection.
	    jrbPergunta1Sim.addItemListener(new
              ItemListener() 
          {
              public void itemStateChanged(ItemEvent e) 
              { 
                  consisteComponentes();
              } 
          });
	    jrbPergunta1Nao.addItemListener(new
              ItemListener() 
          {
              public void itemStateChanged(ItemEvent e) 
              { 
                  consisteComponentes();
              } 
          });
	    
	    
	    
	//Pergunta 2	-----------------------------------------------------------------------------------------------------
		
	    final int Y_PERG_2 = 165;
	    // Answers sit 40 pixels below the question-2 label, which is 30 pixels high.
	    final int Y_RESP_2 = 205;
	    
	    jlPergunta2.setText("Os empenhos não liquidados que não possuem suficiência financeira foram cancelados?"); 
		
		rgPergunta2.add(jrbPergunta2Sim);
		rgPergunta2.add(jrbPergunta2Nao);
		rgPergunta2.add(jrbPergunta2NaoTinhaRestos);
		rgPergunta2.add(jrbPergunta2None);
	    
	    jlPergunta2.setBounds(new Rectangle(20, Y_PERG_2, 550, 30)); 
	    
		jrbPergunta2Sim.setBounds(new Rectangle(50, Y_RESP_2, 50, 25));	
		jrbPergunta2Nao.setBounds(new Rectangle(120, Y_RESP_2, 50, 25));
		jrbPergunta2NaoTinhaRestos.setBounds(new Rectangle(190, Y_RESP_2, 400, 25));
	    
	//-------------------------------------------------------------------------------------------------------------------------
		
		this.add(jrbPergunta1None, null);
		this.add(jrbPergunta1Nao, null);
		this.add(jrbPergunta1Sim, null);
        this.add(jlNao, null);
        this.add(jlSim, null);
		this.add(jlPergunta1, null);
		this.add(jlPergunta2, null);
		this.add(jrbPergunta2Sim, null);
		this.add(jrbPergunta2Nao, null);
		this.add(jrbPergunta2NaoTinhaRestos, null);
	}

	/**
	 * Standalone test entry that opens the panel in a JUTestFrame with the DataBindings.cpx
	 * bindings; a look-and-feel failure is only printed and the frame still opens.
	 */
	public static void main(String[] args) {
        
		try {
        	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
        	exemp.printStackTrace();
        }
		
		TelaUC024 panel = new TelaUC024();
        panel.setBindingContext(JUTestFrame.
        		startTestFrame("DataBindings.cpx", 
        				"null", panel, 
        				panel.getPanelBinding(), 
        				new Dimension(400, 300)));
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
	 * Runs the setup only on the first call, so a second call with another context changes
	 * nothing; jbInit errors go to the binding's reportException instead of being thrown.
	 */
	public void setBindingContext(BindingContext bindCtx) {
     if (panelBinding.getPanel() == null) {
			// bind UI variables
			panelBinding = panelBinding.setup(bindCtx, this);
			//Registra variaveis no contexto de ligação associado a projetos
			registerProjectGlobalVariables(bindCtx);
			panelBinding.refreshControl();
			try {
				jbInit();
				// Refreshed again so the binding sees the components that jbInit just added.
				panelBinding.refreshControl();
			} catch (Exception ex) {
				panelBinding.reportException(ex);
			}
		}
	}

	@Override
	public void preparaTela() {

		// Shows the observations button while this screen is active; finalizaTela turns it off
		// again.
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		control.exibeBotaoObservacoes(true);
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
		BindingContext binding = this.panelBinding.getBindingContext();
		// The ServicoMCI service is taken as the data provider of the "ServicoMCIDataControl" data
		// control.
		DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
		ServicoMCI ser = (ServicoMCI)dc.getDataProvider();		
		
		// P1
		this.jlPergunta1.setText("<html>O " + poderEscolhido() + " no que concerne a Restos a Pagar por fontes de recurso apresentou insuficiência financeira, decorrente "
				+ "de empenhos emitidos no período de 01/05/" + retAno() + " a 31/12/" + retAno() + " (últimos dois quadrimestres de mandato)?");
		
		// The match ignores case; the stored answer is fetched again for the "N" check.
		if (ser.getRespPergunta("UC024_t1p01", true, false).equalsIgnoreCase("S")) {
			this.jrbPergunta1Sim.setSelected(true);
		} else if (ser.getRespPergunta("UC024_t1p01", true, false).equalsIgnoreCase("N")) {
			this.jrbPergunta1Nao.setSelected(true);
		} else {
			this.jrbPergunta1None.setSelected(true);
		}
		
	//P2
		String resp2 = ser.getRespPergunta(P2_CODIGO, true, false);
		
		if (resp2.equalsIgnoreCase(P2_SIM)) {
			jrbPergunta2Sim.setSelected(true);
		}
		else if (resp2.equalsIgnoreCase(P2_NAO)) {
			jrbPergunta2Nao.setSelected(true);
		}
		else if (resp2.equalsIgnoreCase(P2_NAOHA)) {
			jrbPergunta2NaoTinhaRestos.setSelected(true);
		}
		else {
			// Also reached for P2_INVALIDA or any other unexpected code.
			jrbPergunta2None.setSelected(true);
		}

		// Called explicitly because selecting a button that is already selected fires no event,
		// and the hidden buttons have no listener.
		this.consisteComponentes();

		// Loads the observations saved for this use case ("UC024") in the current remessa.
		Observacoes obs = new Observacoes();
		obs.buscaObservacoes(ser, remessa, "UC024");
	}
	
	/**
	 * Exibe mensagem exibida em janela modal
	 * 
	 * @param mensagem
	 */
	public void exibeMensagemWarning(String mensagem) {

		MciWizardForm form = MciWizardHelper.getInstance().getForm();
		JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
	}
	
	@Override
	public final void finalizaTela() {
		MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
		control.exibeBotaoObservacoes(false);
	}

	/**
	 * No answer is required; the screen always passes validation.
	 */
	public boolean validaTela() {
		return true;
	}
	
	public boolean isPergunta1Sim() {
		if (jrbPergunta1Sim.isSelected()) {
			return true;
		}
		return false;
}
	public boolean isPergunta1Nao() {
		if (jrbPergunta1Nao.isSelected()) {
			return true;
		}
		return false;
}
	public boolean isPergunta2Sim() {
		return jrbPergunta2Sim.isSelected();
	}
	
	public boolean isPergunta2Nao() {
		return jrbPergunta2Nao.isSelected();
	}
	
	public boolean isPergunta2NaoTinhaRestos() {
		return jrbPergunta2NaoTinhaRestos.isSelected();
	}
	
	/**
	 * A sector type of "P", in any case, gives the Executivo text; every other value, empty
	 * included, gives Legislativo.
	 */
	public String poderEscolhido() {
		
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
		if(remessa.getTipoSetor().equalsIgnoreCase("P")) {
			return "Poder Executivo";
		}
		else {
			return "Poder Legislativo";	
		}
		
	}
	
	/**
	 * Used twice in the question-1 text, once for the start date and once for the end date.
	 */
	public String retAno() {
		Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
		return Integer.toString(remessa.getAnoExercicio());
	}
	
	/**
	 * Hiding question 2 does not clear its selection, so isPergunta2Sim and the other question-2
	 * checks can still return true while the answers are hidden.
	 */
	void consisteComponentes( )	{
		
		if (isPergunta1Sim()) {
			jlPergunta2.setVisible(true);
			jrbPergunta2Sim.setVisible(true);
			jrbPergunta2Nao.setVisible(true);
			jrbPergunta2NaoTinhaRestos.setVisible(true);
		} else {
			jlPergunta2.setVisible(false);
			jrbPergunta2Sim.setVisible(false);
			jrbPergunta2Nao.setVisible(false);
			jrbPergunta2NaoTinhaRestos.setVisible(false);
		}
	}
}
