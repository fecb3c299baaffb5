/*
 * Shows one yes/no question on whether tax revenue was waived through incentives or benefits in
 * the remessa's period and year, as a fixed-size Swing panel bound through an ADF panel binding.
 * setBindingContext sets up the binding once and builds the components in jbInit. preparaTela then
 * builds the question text from retPeriodo and retAno, selects Sim, Não or a hidden None button
 * from the stored answer, and loads the observations. No item listeners are registered;
 * isPergunta1Sim and isPergunta1Nao read the buttons directly.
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

public class TelaUC019 extends JPanel implements JUPanel , MciModelo{
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC019UIModel");
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JLabel jlPergunta1 = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    /**
     * Holds Sim, Não and the hidden None button, so selecting None leaves the question visibly
     * unanswered.
     */
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private JRadioButton jrbPergunta1None = new JRadioButton();

    public TelaUC019() {
    }

    /**
     * Uses a null layout, so the bounds below are final: Sim at x=495, Não at x=565 and the hidden
     * None at x=470. Question 1's label gets no text here; preparaTela sets it once the remessa
     * can be reached through the binding.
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
        jrbPergunta1None.setBounds(new Rectangle(470,75,25,25));
        // Botão invisível usado para deixar a pergunta sem resposta marcada
        jrbPergunta1None.setVisible(false);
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

    /**
     * Test harness that opens a frame over DataBindings.cpx; only setBindingContext runs, so the
     * label stays empty and no answer is selected.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC019 panel = new TelaUC019();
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

    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Acts only while the binding has no panel, so repeated calls do not rebuild the components;
     * an exception from jbInit goes to the binding's reportException instead of the caller.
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
    
    /**
     * Needs setBindingContext to have run, because both data controls are looked up through the
     * panel binding.
     */
    public void preparaTela() {
        MciWizardControle control; 
        control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);

        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());

        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();

        // Example: period 4 and exercise year N give "No 1º Semestre de N houve renúncia..."; a
        // period outside 1 to 5 leaves only a blank between "No" and "de".
        jlPergunta1.setText("<html>No " + retPeriodo() + " de "+retAno()+" houve renúncia de receita decorrente da concessão e/ou ampliação de incentivo ou benefício de natureza tributária?");
        
        // The stored answer is compared case-insensitively: "S" selects Sim, "N" selects Não, and
        // anything else selects the hidden None button.
        if(ser.getRespPergunta("UC019_t1p01", true,false).equalsIgnoreCase("S"))
        {
            jrbPergunta1Sim.setSelected(true);
        }
        else if(ser.getRespPergunta("UC019_t1p01", true,false).equalsIgnoreCase("N"))
            jrbPergunta1Nao.setSelected(true);
        else
            jrbPergunta1None.setSelected(true);
        
        Observacoes obs = new Observacoes(); 
        obs.buscaObservacoes(ser,remessa,"UC019");    
    }

    public void exibeMensagemWarning(String mensagem) {
        // Exibe uma mensagem de aviso.
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem , "Atenção", JOptionPane.WARNING_MESSAGE);
    }
    
    @Override
    public final void finalizaTela() {
        MciWizardControle control; 
        control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
    }

    public boolean validaTela() {
        boolean retorno = true;
        
        return      retorno;
    }

    /**
     * Both is-methods return false when None is selected, which is how an unanswered question is
     * told apart from a Não.
     */
    public boolean isPergunta1Sim() {
        if (jrbPergunta1Sim.isSelected())
            return true;
        return false;
    }
    
    public boolean isPergunta1Nao() {
        if (jrbPergunta1Nao.isSelected())
            return true;
        return false;
    }
    
    /**
     * Maps the remessa's information period code: 1 to 3 are quadrimesters, 4 and 5 are semesters,
     * and any other code gives an empty string. Each branch reads getPeriodoInformacoes again from
     * a freshly fetched remessa.
     */
    public String retPeriodo() {
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        if (remessa.getPeriodoInformacoes()==1)
            return "1º Quadrimestre";
        else
            if (remessa.getPeriodoInformacoes()==2)
                return "2º Quadrimestre";
            else
                if (remessa.getPeriodoInformacoes()==3)
                    return "3º Quadrimestre";
                else 
                    if (remessa.getPeriodoInformacoes()==4)
                        return "1º Semestre";
                    else
                        if (remessa.getPeriodoInformacoes()==5) 
                            return "2º Semestre";
        return "";
    }
    
    /**
     * Formats the exercise year as plain decimal digits with no grouping, for use in the question
     * text.
     */
    public String retAno() {
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        return Integer.toString(remessa.getAnoExercicio());
    }
}
