/*
 * Builds and runs a fixed 620x320 Swing page about the budget guidelines law (LDO): a law number
 * field, a publication date field and four questions, each answered with Sim or Nao. The controls
 * are not created in the constructor. They are created when setBindingContext first binds the
 * panel through ADF, which calls jbInit, and jbInit then calls preparaTamanhoCampos. preparaTela
 * reads stored answers from the ServicoMCI data provider into the fields and radio groups and
 * turns the observations button on. finalizaTela turns that button off again. The public accessors
 * expose the current text and selections, and validaPreenchimentoDatas and isDate are separate
 * date checks.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.swing.MciDateField;
import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * JUPanel lets the ADF binding framework attach a JUPanelBinding to this panel, and MciModelo is
 * the interface behind preparaTela, finalizaTela and validaTela below.
 */
public class TelaUC007 extends JPanel implements JUPanel, MciModelo{
    /**
     * Starts unbound, so getPanel() returns null. setBindingContext replaces it with the object
     * returned from setup, and that is what stops its setup from running twice.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC007UIModel");
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JLabel jlPergunta4 = new JLabel();
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private JRadioButton jrbPergunta3Sim = new JRadioButton();
    private JRadioButton jrbPergunta3Nao = new JRadioButton();
    private JRadioButton jrbPergunta4Sim = new JRadioButton();
    private JRadioButton jrbPergunta4Nao = new JRadioButton();
    /**
     * Each question gets its own group holding its Sim, Nao and hidden None buttons, so at most
     * one of the three is selected at a time.
     */
    private ButtonGroup bgPergunta1 = new ButtonGroup();
    private ButtonGroup bgPergunta2 = new ButtonGroup();
    private ButtonGroup bgPergunta3 = new ButtonGroup();
    private ButtonGroup bgPergunta4 = new ButtonGroup();
    private JLabel jlTitulo = new JLabel();
    private JLabel jlLDO = new JLabel();
    private JLabel jlData = new JLabel();
    private JLabel jlTitulo1 = new JLabel();
    private JTextField jtfLDO = new JTextField();
    /**
     * Gets the same dd/MM/yyyy pattern that isDate parses, plus the message text for an invalid
     * publication date.
     */
    private MciDateField jtfData = new MciDateField("dd/MM/yyyy","É preciso que a data de publicação da LDO seja válida");
    /**
     * Selecting one of these invisible buttons clears Sim and Nao in its group. A user cannot
     * deselect a grouped radio button by clicking it, so this is how preparaTela shows a question
     * with no answer.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private JRadioButton jrbPergunta3None = new JRadioButton();
    private JRadioButton jrbPergunta4None = new JRadioButton();

    public TelaUC007() {
        super();
    }
    
    /**
     * Places every control with absolute bounds on a null layout, so moving one means editing its
     * Rectangle here. Size, preferred, maximum and minimum are all set to 620x320. The question
     * texts start with <html> so Swing renders them as HTML and wraps them inside their label
     * bounds.
     */
    public void jbInit() throws Exception {
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        jlPergunta1.setText("<html>Contém matéria acerca do equilíbrio entre receitas e despesas?");
        jlPergunta1.setBounds(new Rectangle(25, 105, 430, 45));

        jlPergunta2.setText("<html>Fixou critérios e forma de limitação de empenhos?");
        jlPergunta2.setBounds(new Rectangle(25, 140, 415, 55));

        jlPergunta3.setText("<html>Estabeleceu normas relativas ao controle de custos e à avaliação dos resultados dos programas financiados com recursos do orçamento?");
        jlPergunta3.setBounds(new Rectangle(25, 185, 460, 45));

        jlPergunta4.setText("<html>Definiu demais condições e exigencias para transferências de recursos a entidades públicas e privadas?");
         jlPergunta4.setBounds(new Rectangle(25, 230, 440, 45));

        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(495, 90, 34, 14));

        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(565, 90, 34, 14));

        // Each answer column lines up under its heading: Sim at x=495 and Nao at x=565.
        jrbPergunta1Sim.setBounds(new Rectangle(495, 115, 40, 25));

        jrbPergunta1Nao.setBounds(new Rectangle(565, 115, 35, 25));

        jrbPergunta2Sim.setBounds(new Rectangle(495, 155, 40, 25));

        jrbPergunta2Nao.setBounds(new Rectangle(565, 155, 40, 25));

        jrbPergunta3Sim.setBounds(new Rectangle(495, 190, 40, 25));

        jrbPergunta3Nao.setBounds(new Rectangle(565, 190, 40, 25));
        
        jrbPergunta4Nao.setBounds(new Rectangle(565, 230, 40, 25));

        jrbPergunta4Sim.setBounds(new Rectangle(495, 230, 40, 25));
        
        jlTitulo.setText("Informe o nº da Lei de Diretrizes Orçamentárias e sua data de publicação:");
        jlTitulo.setBounds(new Rectangle(20, 15, 460, 15));
        
        jlTitulo.setFont(new Font("Tahoma", 1, 11));
        
        jlLDO.setText("LDO nº:");
        jlLDO.setBounds(new Rectangle(25, 45, 60, 20));
        
        jlData.setText("publicada em:");
        jlData.setBounds(new Rectangle(275, 45, 90, 20));
        
        jlTitulo1.setText("Em relação a LDO, podemos afirmar:");
        jlTitulo1.setBounds(new Rectangle(20, 80, 325, 20));

        jlTitulo1.setFont(new Font("Tahoma", 1, 11));
        
        jtfLDO.setBounds(new Rectangle(85, 45, 160, 20));
        
        jtfData.setBounds(new Rectangle(360, 45, 121, 22));
        
        jrbPergunta1None.setBounds(new Rectangle(470, 115, 20, 25));
        
        jrbPergunta2None.setBounds(new Rectangle(470, 155, 20, 25));
        
        jrbPergunta3None.setBounds(new Rectangle(470, 190, 20, 25));
        
        jrbPergunta4None.setBounds(new Rectangle(470, 230, 20, 25));
        
        // hidden options, selected when a question has no answer yet
        jrbPergunta1None.setVisible(false);
        jrbPergunta2None.setVisible(false);
        jrbPergunta3None.setVisible(false);
        jrbPergunta4None.setVisible(false);

        bgPergunta1.add(jrbPergunta1Sim);
        bgPergunta1.add(jrbPergunta1Nao);
        bgPergunta1.add(jrbPergunta1None);

        bgPergunta2.add(jrbPergunta2Sim);
        bgPergunta2.add(jrbPergunta2Nao);
        bgPergunta2.add(jrbPergunta2None);
        
        bgPergunta3.add(jrbPergunta3Sim);
        bgPergunta3.add(jrbPergunta3Nao);
        bgPergunta3.add(jrbPergunta3None);

        bgPergunta4.add(jrbPergunta4Sim);
        bgPergunta4.add(jrbPergunta4Nao);
        bgPergunta4.add(jrbPergunta4None);
        
        this.add(jrbPergunta4None, null);
        this.add(jrbPergunta3None, null);
        this.add(jrbPergunta2None, null);
        this.add(jrbPergunta1None, null);
        this.add(jtfData, null);
        this.add(jlPergunta4, null);
        this.add(jrbPergunta4Sim, null);
        this.add(jrbPergunta4Nao, null);
        this.add(jtfLDO, null);
        this.add(jlTitulo1, null);
        this.add(jlData, null);
        this.add(jlLDO, null);
        this.add(jlTitulo, null);
        this.add(jrbPergunta1Nao, null);
        this.add(jrbPergunta1Sim, null);
        this.add(jrbPergunta2Nao, null);
        this.add(jrbPergunta2Sim, null);
        this.add(jrbPergunta3Nao, null);
        this.add(jrbPergunta3Sim, null);
        this.add(jlNao, null);
        this.add(jlSim, null);
        this.add(jlPergunta3, null);
        this.add(jlPergunta2, null);
        this.add(jlPergunta1, null);
        preparaTamanhoCampos();
    }

    /**
     * Standalone harness. It sets the system look and feel, printing and ignoring any failure,
     * then opens a JUTestFrame over DataBindings.cpx. Passing the frame's binding context to
     * setBindingContext is what builds the controls.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC007 panel = new TelaUC007();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel,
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
     * Does work only on the first call, while the binding has no panel; later calls do nothing.
     * The order is: setup attaches this panel and returns the live binding, the navigation bar
     * interface is registered, and jbInit builds the controls before refreshControl runs again. An
     * exception from jbInit goes to reportException instead of propagating, which can leave the
     * panel partly built.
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
     * Attaches a DocumentSizeFilter to each field's document, built with 30 for the LDO number and
     * 10 for the date. Ten is the length of a complete dd/MM/yyyy value. The casts require both
     * documents to be AbstractDocument instances.
     */
    private void preparaTamanhoCampos(){
        
        final int  MAX_CHARACTERS_NROLDO = 30;
        final int  MAX_CHARACTERS_DATALDO = 10;
        
        ((AbstractDocument) jtfLDO.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_NROLDO));
        ((AbstractDocument) jtfData.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_DATALDO));
        
    }
    
    /**
     * Shows the observations button, then takes the ServicoMCI provider from the
     * ServicoMCIDataControl data control. The text fields get answers UC007_t1p01 and UC007_t1p02,
     * and the four radio groups get UC007_t1p03 to UC007_t1p06. Matching ignores case, so "s"
     * selects Sim, "N" selects Nao, and any other value, including an empty one, selects the
     * hidden None. Last, it loads the observations for the remessa under code UC007.
     */
    public void preparaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
        
        jtfLDO.setText(ser.getRespPergunta("UC007_t1p01", false, true));
        jtfData.setText(ser.getRespPergunta("UC007_t1p02", false, true));
        
         // When the answer is not S, getRespPergunta is called a second time with the same
         // arguments for the Nao test.
         if (ser.getRespPergunta("UC007_t1p03", true, false).equalsIgnoreCase("S")){
            jrbPergunta1Sim.setSelected(true);
        }else if (ser.getRespPergunta("UC007_t1p03", true, false).equalsIgnoreCase("N")){
            jrbPergunta1Nao.setSelected(true);
        }else{
            jrbPergunta1None.setSelected(true);
        }
        
        if (ser.getRespPergunta("UC007_t1p04", true, false).equalsIgnoreCase("S")){
            jrbPergunta2Sim.setSelected(true);
        }else if (ser.getRespPergunta("UC007_t1p04", true, false).equalsIgnoreCase("N")){
            jrbPergunta2Nao.setSelected(true);
        }else{
            jrbPergunta2None.setSelected(true);
        }
        
        if (ser.getRespPergunta("UC007_t1p05", true, false).equalsIgnoreCase("S")){
            jrbPergunta3Sim.setSelected(true);
        }else if (ser.getRespPergunta("UC007_t1p05", true, false).equalsIgnoreCase("N")){
            jrbPergunta3Nao.setSelected(true);
        }else{
            jrbPergunta3None.setSelected(true);
        }

        if (ser.getRespPergunta("UC007_t1p06", true, false).equalsIgnoreCase("S")){
            jrbPergunta4Sim.setSelected(true);
        }else if (ser.getRespPergunta("UC007_t1p06", true, false).equalsIgnoreCase("N")){
            jrbPergunta4Nao.setSelected(true);
        }else{
            jrbPergunta4None.setSelected(true);
        }
        
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC007");
            
    }

    /**
     * Shows a modal warning dialog titled Atenção, owned by the wizard form.
     */
    public void exibeMensagemWarning(String mensagem){
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção",JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Hides the observations button that preparaTela turned on. The method is final, so subclasses
     * cannot skip this step.
     */
    public final void finalizaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }
    
    /**
     * Accepts the page without checking anything. This method does not call the date presence
     * check in validaPreenchimentoDatas.
     */
    public boolean validaTela() {
        return true;
    }
    
    /**
     * Each isPergunta method reports only its own button. If both Sim and Nao are false for a
     * question, that question has no answer.
     */
    public boolean isPergunta1Sim(){
        if (jrbPergunta1Sim.isSelected()){
            return true;
        }else{
            return false;
        }
    }

    public boolean isPergunta1Nao(){
        if (jrbPergunta1Nao.isSelected()){
            return true;
        }else{
            return false;
        }
    }

    public boolean isPergunta2Sim(){
        if (jrbPergunta2Sim.isSelected()){
            return true;
        }else{
            return false;
        }
    }

    public boolean isPergunta2Nao(){
        if (jrbPergunta2Nao.isSelected()){
            return true;
        }else{
            return false;
        }
    }
    public boolean isPergunta3Sim(){
        if (jrbPergunta3Sim.isSelected()){
            return true;
        }else{
            return false;
        }
    }

    public boolean isPergunta3Nao(){
        if (jrbPergunta3Nao.isSelected()){
            return true;
        }else{
            return false;
        }
    }
    
    public boolean isPergunta4Sim(){
        if (jrbPergunta4Sim.isSelected()){
            return true;
        }else{
            return false;
        }
    }

    public boolean isPergunta4Nao(){
        if (jrbPergunta4Nao.isSelected()){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Returns the field text as typed, without trimming or validation.
     */
    public String getLDO(){
        return jtfLDO.getText();
    }
    
    public String getData(){
        return jtfData.getText();
    }
    
    /**
     * Strict dd/MM/yyyy check. Because setLenient(false) is set, a value such as day 31 with month
     * 02 makes parsing throw, and the method returns false instead of rolling the date into the
     * next month. Only whether parsing succeeds matters.
     */
    public boolean isDate(String value) { 
        java.sql.Date date = null;
        try { 
              SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy"); 
              dateFormat.setLenient(false); 
              date = new java.sql.Date(((java.util.Date) dateFormat.parseObject(value)).getTime());
              return true; 
        } catch(ParseException e) { 
              return false;
        }
        
        
    }
    
    /**
     * Checks only that something was typed. A null value, an empty value or the unfilled
     * __/__/____ shows the warning and returns false. A partly typed value such as 12/__/____
     * passes, because the format check is isDate.
     */
    public boolean validaPreenchimentoDatas() {
    String dataLDO = jtfData.getText();
    
    
  if ((dataLDO == null || dataLDO.equals("") || dataLDO.equals("__/__/____"))){
      System.out.println("TelaUC007: data invalida? " +dataLDO.trim());
      exibeMensagemWarning("É obrigatório o preenchimento da Data da LDO.");
      return false;
  }else return true;

    }
  
}
