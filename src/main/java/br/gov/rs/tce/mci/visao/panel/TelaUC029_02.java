/*
 * A Swing wizard screen for choosing a filesystem root, with a banner, a progress bar and a status
 * label that outside code updates while it writes. The ADF binding context arrives through
 * setBindingContext, which also builds the layout through jbInit the first time it is called.
 * preparaTela depends on that context: it reads the current screen's code and maps it to the
 * ORIGINAL or BACKUP label, which isBackup tests. geraEtiqueta opens a modal dialog holding an
 * editable text pane and a button.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.decisao.NavegacaoTelasControle;
import br.gov.rs.tce.mci.modelo.servico.ServicoMCIImpl;
import br.gov.rs.tce.mci.resource.MciImage;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.UIManager;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

public class TelaUC029_02 extends JPanel implements JUPanel, MciModelo {
    private BindingContext binding;
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC029_02UIModel");
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel PnlCenter = new JPanel();
    private XYLayout xYLayout1 = new XYLayout();
    private JPanel PnlNort = new JPanel();
    private XYLayout xYLayout2 = new XYLayout();
    private JLabel image = new JLabel(MciImage.createImageIcon("imagens/disquete.png"));
    private JLabel labelInfoDisco = new JLabel();
    /**
     * The root list is read once, at construction. Drives that appear later are not offered until
     * a new panel is created.
     */
    private File[] unidades = File.listRoots();
    private JComboBox cbbUnidades = new JComboBox(unidades);
    private BoundedRangeModel _modelProgressArquivo = null;
    /**
     * Empty until preparaTela recognises the screen code; getLabelEtiqueta returns this value
     * unchanged.
     */
    private String labelEtiqueta = "";
    private JList jList1 = new JList();
    private JPanel PnlSul = new JPanel();
    private XYLayout xYLayout3 = new XYLayout();
    private JLabel banner = new JLabel(MciImage.createImageIcon("imagens/aniExport.gif"));
    private JProgressBar progressBarGravar = new JProgressBar();
    private JLabel lblStatusProc = new JLabel();

    public void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        this.setSize(new Dimension(620 , 320));
        this.setPreferredSize(new Dimension(620 , 320));
        PnlCenter.setBorder(BorderFactory.createEtchedBorder(1));
        PnlCenter.setLayout(xYLayout1);
        PnlCenter.setSize(new Dimension(620 , 270));
        PnlCenter.setBackground(Color.lightGray);
        // Revealed only through acaoBanner(true), along with the banner and the progress bar.
        labelInfoDisco.setVisible(false);
        PnlNort.setSize(new Dimension(220 , 150));
        PnlNort.setPreferredSize(new Dimension(375 , 100));
        PnlNort.setMaximumSize(new Dimension(800 , 600));
        PnlNort.setMinimumSize(new Dimension(275 , 40));
        PnlNort.setLayout(xYLayout2);
        PnlNort.setBorder(BorderFactory.createTitledBorder("Selecione a Unidade de Disquete"));
        PnlNort.setToolTipText("");
        cbbUnidades.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox1_actionPerformed(e);
            }
        });
        PnlSul.setLayout(xYLayout3);
        banner.setToolTipText("");
        banner.setVisible(false);
        progressBarGravar.setVisible(true);
        PnlSul.add(banner, new XYConstraints(15 , 15 , 560 , 90));
        PnlSul.add(progressBarGravar, new XYConstraints(15 , 125 , 560 , 30));
        PnlSul.add(lblStatusProc, new XYConstraints(55 , 95 , 120 , 15));
        // A width and height of -1 let XYLayout size the list from its preferred size.
        PnlNort.add(jList1, new XYConstraints(455 , 35 , -1 , -1));
        PnlNort.add(cbbUnidades, new XYConstraints(25 , 15 , 135 , 25));
        PnlNort.add(labelInfoDisco, new XYConstraints(30 , 60 , 350 , 20));
        PnlNort.add(image, new XYConstraints(35 , 30 , 40 , 35));
        // Order matters here: the earlier add gives PnlSul the lower index, so it is painted above
        // PnlNort, whose bounds start at the origin and cover it. Swapping these lines would bury
        // the banner and progress bar.
        PnlCenter.add(PnlSul, new XYConstraints(20 , 105 , 585 , 160));
        PnlCenter.add(PnlNort, new XYConstraints(0 , 0 , 615 , 315));
        this.add(PnlCenter, BorderLayout.CENTER);
    }

    //Main method
    public static void main(String[] args) {
        try {
            // If the system look and feel fails to load, the stack trace is printed and Swing's
            // default look and feel stays in effect.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC029_02 panel = new TelaUC029_02();
        // startTestFrame reads DataBindings.cpx and returns the context whose arrival in
        // setBindingContext builds the panel.
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx" , "" , panel , panel.getPanelBinding() ,
                                                           new Dimension(400 , 300)));
        panel.revalidate();
    }

    //Returns the panel binding
    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }

    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    //Sets the binding context
    public void setBindingContext(BindingContext bindCtx) {
        binding = bindCtx;
        // jbInit runs only while the panel binding has no panel, so a repeated call updates
        // binding but does not duplicate components or combo listeners.
        if (panelBinding.getPanel() == null) {
            panelBinding = panelBinding.setup(bindCtx , this);
            registerProjectGlobalVariables(bindCtx);
            panelBinding.refreshControl();
            // A failing jbInit is reported through the binding and not rethrown, which can leave
            // the layout half built.
            try {
                jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                panelBinding.reportException(ex);
            }
        }
    }
    
    public void exibeBanner(){
        banner.setToolTipText("");
        banner.setVisible(true);
    }

    public void setStatusProcesso(String status){
        lblStatusProc.setText(status);
    }

    /**
     * Each call builds a fresh dialog. Setting it modal before making it visible makes setVisible
     * wait until the dialog is closed, after which dispose releases its resources.
     */
    public void geraEtiqueta(){
        JDialog etiqueta = new JDialog();
        etiqueta.setSize(new Dimension(400, 300));
        etiqueta.getContentPane().setLayout(new BorderLayout());
        etiqueta.setTitle("Etiquetas...");

        JPanel jpLabel = new JPanel();
        // The dialog gets its own panel, so PnlSul stays in PnlCenter with its own layout.
        jpLabel.setLayout(new XYLayout());
        JButton btnImprimir = new JButton();
        btnImprimir.setText("Imprimir");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
            });

        JScrollPane jScrollPane1 = new JScrollPane();
        JTextPane txtPnlJustificativa = new JTextPane();
        jScrollPane1.getViewport().add(txtPnlJustificativa, null);

        jpLabel.add(jScrollPane1, new XYConstraints(10, 10, 375, 225));


        etiqueta.getContentPane().add(jpLabel, java.awt.BorderLayout.CENTER);
        JPanel pnlBotoes = new JPanel();
        pnlBotoes.add(btnImprimir, null);
        etiqueta.getContentPane().add(pnlBotoes, java.awt.BorderLayout.SOUTH);
        etiqueta.setLocationRelativeTo(null);
        etiqueta.setModal(true);
        etiqueta.setVisible(true);
        etiqueta.dispose();
    }

    /**
     * binding must already be set, because both data controls are looked up through it. The
     * wizard's forward button becomes Gravar and the observations button is hidden.
     */
    public void preparaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.setaNomeAvancar("Gravar");
        control.exibeBotaoObservacoes(false);
        NavegacaoTelasControle navegacao =
            (NavegacaoTelasControle)binding.findDataControl("NavegacaoDataControl");
        Tela telaAtual = (Tela)navegacao.getConfigTelaAtual();
        DCDataControl dc = binding.findDataControl("RemessaDataControl");
        Remessa remessaDC = (Remessa)dc.getDataProvider();
        ServicoMCIImpl ser = (ServicoMCIImpl)dc.getApplicationModule();
        
        // For example, code UC029_02 sets BACKUP and UC029_01 sets ORIGINAL; an unmatched code
        // keeps the earlier value, which starts as the empty string.
        if ("UC029_01".equals(telaAtual.getCodigo())) {
            labelEtiqueta = "ORIGINAL";
        } else if ("UC029_02".equals(telaAtual.getCodigo())) {
            labelEtiqueta = "BACKUP";
        }

    }
    
    /**
     * Gives the path text of the chosen root, such as "/" on Unix-like systems; the combo
     * preselects its first root when the array is non-empty.
     */
    public String getUnidade(){
        return cbbUnidades.getSelectedItem().toString();    
    }
    
    /**
     * One flag drives the banner, the progress bar and the disk info label; the status label is
     * not touched.
     */
    public void acaoBanner(boolean ativa){
        banner.setToolTipText("");
        banner.setVisible(ativa);
        progressBarGravar.setVisible(ativa);
        labelInfoDisco.setVisible(ativa);
    }

    private void jComboBox1_actionPerformed(ActionEvent e) {
                       
    }

    /**
     * Later calls to setMaxValueProgressBar and setValueProgressBar write into whatever model is
     * installed here.
     */
    public void setProgressoArquivoModel(BoundedRangeModel model) {
        this.progressBarGravar.setModel(model);
    }

    public void setMaxValueProgressBar(int value) {
        this.progressBarGravar.setMaximum(value);
    }

    /**
     * Under the default model, values are kept within the range, so setValueProgressBar(15) with a
     * maximum of 10 displays 10.
     */
    public void setValueProgressBar(int value) {
        this.progressBarGravar.setValue(value);
    }
    
    public void finalizaTela() {
    
    }

    public boolean validaTela() {
        return true;
    }
    
    public String getLabelEtiqueta(){
        return labelEtiqueta;
    }

    /**
     * Returns true only for the BACKUP label, so it is false before preparaTela runs and for
     * ORIGINAL screens.
     */
    public boolean isBackup(){
        if ("BACKUP".equals(labelEtiqueta)) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Forward and back are switched together, so passing false leaves the user with neither button
     * until true is passed again.
     */
    public void setStatusBotoes(boolean valor){
        MciWizardHelper helper = MciWizardHelper.getInstance();
        MciWizardControle controle = helper.getForm().getPagina().getMciWizardControle();
        controle.habilitaBotaoAvancar(valor);
        controle.habilitaBotaoVoltar(valor);
    }
}
