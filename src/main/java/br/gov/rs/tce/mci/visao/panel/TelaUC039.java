/*
 * Provides a wizard panel where the user types free-text observations, bound through an ADF panel
 * binding. setBindingContext runs once. It sets up the binding, registers the navigation bar,
 * builds the components with jbInit and then refreshes the binding again. jbInit fixes the panel
 * at 620x320, wraps a text pane in a scroll pane under a titled border, and installs a
 * 4000-character DocumentSizeFilter on it. preparaTela hides the wizard's observations button and
 * fills the text pane with the stored "UC039" observations fetched through the ServicoMCI data
 * provider. getObsEntidade and setObsEntidade read and replace that text.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC039 extends JPanel implements JUPanel, MciModelo {
    /**
     * This initial binding only names the UI model; setBindingContext replaces it with the object
     * returned by setup.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC039UIModel");
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel pnlCentro = new JPanel();
    private BorderLayout borderLayout2 = new BorderLayout();
    private JScrollPane jScrollPane1 = new JScrollPane();
    private JLabel lblObs = new JLabel();
    private JTextPane txtObsEntidade = new JTextPane();

    /**
     * Called from setBindingContext after the binding has been set up, not from a constructor.
     */
    public void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        // Size, preferred, minimum and maximum are all set to the same value, so layout managers
        // keep the panel at 620x320.
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        pnlCentro.setLayout(borderLayout2);
        pnlCentro.setBorder(BorderFactory.createTitledBorder("Espaço reservado para observações que o Controle " +
                                                             "Interno julgue relevante ao CFE"));
        lblObs.setText("* Este campo está limitado a 4.000 caracteres. Não exceda esse Limite");
        lblObs.setFont(new java.awt.Font("Tahoma", 1, 11));
        // Adding the text pane to the viewport makes long observations scroll instead of growing
        // the panel.
        jScrollPane1.getViewport().add(txtObsEntidade, null);
        pnlCentro.add(jScrollPane1, BorderLayout.CENTER);
        pnlCentro.add(lblObs, BorderLayout.NORTH);
        this.add(pnlCentro, BorderLayout.CENTER);
        preparaTamanhoCampos();
    }

    /**
     * Standalone test: a look-and-feel failure is printed and ignored, and the test frame loads
     * DataBindings.cpx to supply the binding context.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC039 panel = new TelaUC039();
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

    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * The null check lets setup run only while no panel is attached, so later calls with another
     * context do nothing.
     */
    public void setBindingContext(BindingContext bindCtx) {
        if (this.panelBinding.getPanel() == null) {
            panelBinding = panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);
            panelBinding.refreshControl(); //always refresh control after calling setup
            try {
                jbInit();
                panelBinding.refreshControl(); //ensure control refresh is processed after form components initialized
            } catch (Exception ex) {
                // Exceptions from jbInit are handed to the binding's reporting rather than thrown
                // to the caller.
                panelBinding.reportException(ex);
            }
        }
    }    
    
    /**
     * Requires setBindingContext to have run first, since the remessa and the data control both
     * come from the panel binding's context; any previous text in the pane is overwritten.
     */
    public void preparaTela() {
            MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
            control.exibeBotaoObservacoes(false);
            Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());                
            BindingContext binding = panelBinding.getBindingContext();
            DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
            // The cast succeeds only if ServicoMCIDataControl's provider is a ServicoMCI; the data
            // control must also be registered under that name, or dc is null.
            ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
            Observacoes obs = new Observacoes();
            obs.buscaObservacoes(ser,remessa,"UC039");
            txtObsEntidade.setText(obs.getObservacoes());
    }
        
    /**
     * The warning dialog is parented to the wizard form, so it is positioned over the wizard.
     */
    public void exibeMensagemWarning(String mensagem){
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);        
    }

    /**
     * Leaving the screen hides the observations button again, the same call preparaTela makes on
     * entry.
     */
    public final void finalizaTela(){
            MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
            control.exibeBotaoObservacoes(false);        
    }    
    
    private void preparaTamanhoCampos(){
        // The 4000 limit matches the figure shown to the user in lblObs.
        final int MAX_CHARACTERS_JUSTIFICATIVA = 4000;        
        ((AbstractDocument)txtObsEntidade.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_JUSTIFICATIVA));
    }    
    
    /**
     * Performs no check and always accepts the screen.
     */
    public boolean validaTela(){
        return true;
    }
    
    public String getObsEntidade(){
        return txtObsEntidade.getText();
    }
    
    public void setObsEntidade(String obs){
        txtObsEntidade.setText(obs);
    }
}
