/*
 * A Swing wizard page that asks one yes/no question about pension complements, followed by eight
 * numeric counts about inactive staff and non-compensable pensions. setBindingContext sets up the
 * ADF panel binding once and then builds the fixed layout through jbInit, which also installs
 * length filters on the number fields. preparaTela reads saved answers from the ServicoMCI data
 * provider, selects one of three radio buttons and fills the numeric fields only when the saved
 * answer is yes. The radio listeners show or hide the dependent fields and clear them. The getters
 * and setters swap commas and dots between the text on screen and the text other code receives.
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

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.ButtonGroup;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;
import javax.swing.text.NumberFormatter;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Combines an ADF JUPanel with the wizard's MciModelo page contract. Here that contract means
 * preparaTela on entry, finalizaTela on exit and validaTela.
 */
public class TelaUC040 extends JPanel implements JUPanel, MciModelo {

    /**
     * Starts as an unbound binding named "TelaUC040UIModel". setBindingContext replaces it with
     * the result of setup(). Until then getPanel() returns null, and setBindingContext uses that
     * to know the panel has not been bound yet.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC040UIModel");
    private static Log log = LogFactory.getLog(TelaUC040.class);

    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JLabel jlTitulo1 = new JLabel();
    private JLabel jlTitulo2 = new JLabel();
    private JLabel jlTitulo3 = new JLabel();
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JLabel jlPergunta4 = new JLabel();
    private JLabel jlPergunta5 = new JLabel();
    private JLabel jlPergunta6 = new JLabel();
    private JLabel jlPergunta7 = new JLabel();
    private JLabel jlPergunta8 = new JLabel();
    private JLabel jlPergunta9 = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private JRadioButton jrbPergunta1None = new JRadioButton();
    /**
     * The format groups thousands and shows no fraction digits. The grouping character comes from
     * the default locale, so 1234567 shows as "1.234.567" in a Portuguese locale or "1,234,567" in
     * an English one. Each of the eight fields has its own formatter instance sharing this format.
     */
    public  NumberFormat decimalFormat1 = new DecimalFormat("#,##0"); 
    public  NumberFormatter numero1 = new NumberFormatter(decimalFormat1);
    
    
    public  JFormattedTextField jtfPergunta2 = new JFormattedTextField(numero1);
    public  JFormattedTextField jtfPergunta3 = new JFormattedTextField(new NumberFormatter(decimalFormat1));
    public  JFormattedTextField jtfPergunta4 = new JFormattedTextField(new NumberFormatter(decimalFormat1));
    public  JFormattedTextField jtfPergunta5 = new JFormattedTextField(new NumberFormatter(decimalFormat1));
    public  JFormattedTextField jtfPergunta6 = new JFormattedTextField(new NumberFormatter(decimalFormat1));
    public  JFormattedTextField jtfPergunta7 = new JFormattedTextField(new NumberFormatter(decimalFormat1));
    public  JFormattedTextField jtfPergunta8 = new JFormattedTextField(new NumberFormatter(decimalFormat1));
    public  JFormattedTextField jtfPergunta9 = new JFormattedTextField(new NumberFormatter(decimalFormat1));
    
    

    /**
     * Holds both visible radios and the hidden one, so selecting any one of them deselects the
     * other two.
     */
    private ButtonGroup bgPergunta1 = new ButtonGroup();

    /**
     * Creates no components. The layout appears only when setBindingContext runs jbInit.
     */
    public TelaUC040() {
        super();
    }

    /**
     * Builds a fixed 620x320 panel with absolute positions. The listeners are attached here,
     * before preparaTela selects any button, so programmatic selections also run the show/hide
     * logic. The method ends by limiting field sizes.
     */
    public void jbInit() throws Exception {
        // With a null layout, each setBounds call is the component's final position. Nothing
        // reflows if the panel is resized, so any new component needs its own bounds.
        this.setLayout( null );
        this.setSize( new Dimension(620, 320) );
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize( new Dimension(620, 320) );
        // The "<html>" prefix makes JLabel render HTML. This lets long questions wrap inside the
        // 415 to 430 px width, and the 35 px tall labels fit two lines.
        jlPergunta1.setText( "<html>O município paga complementação de proventos?" );
        jlPergunta1.setBounds( new Rectangle( 25, 20, 430, 25 ) );
        jlPergunta2.setText( "<html>Número total de inativos originários do Poder Executivo que recebem complementação de proventos:" );
        jlPergunta2.setBounds( new Rectangle( 25, 45, 415, 35 ) );
        jlSim.setText( "Sim" );
        jlSim.setBounds( new Rectangle( 495, 5, 34, 14 ) );
        jlNao.setText( "Não" );
        jlNao.setBounds( new Rectangle( 565, 5, 34, 14 ) );
        jrbPergunta1Sim.setBounds( new Rectangle( 490, 20, 40, 25 ) );
        // An ItemListener fires on both selection and deselection, so the handler checks
        // isSelected itself.
        jrbPergunta1Sim.addItemListener(new java.awt.event.ItemListener() {
          public void itemStateChanged(ItemEvent e) {
            jrbPergunta1Sim_itemStateChanged(e);
          }
        });
        jrbPergunta1Nao.setBounds( new Rectangle( 560, 20, 35, 25 ) );
        jrbPergunta1Nao.addItemListener(new java.awt.event.ItemListener() {
          public void itemStateChanged(ItemEvent e) {
            jrbPergunta1Nao_itemStateChanged(e);
          }
        });
        jlTitulo1.setText( "Quanto à complementação de aposentadorias:" );
        jlTitulo1.setBounds( new Rectangle( 20, 5, 460, 15 ) );
        // Style 1 is Font.BOLD. The three section titles use it.
        jlTitulo1.setFont(new Font("Tahoma", 1, 11));
        jtfPergunta2.setBounds( new Rectangle( 495, 50, 80, 20 ) );
        jtfPergunta2.setHorizontalAlignment(SwingConstants.RIGHT);
        // opção invisível usada para deixar a pergunta 1 sem resposta
        jrbPergunta1None.setBounds( new Rectangle( 470, 105, 20, 25 ) );
        jrbPergunta1None.setVisible(false);
        jtfPergunta3.setBounds( new Rectangle( 495, 80, 80, 20 ) );
        jtfPergunta3.setHorizontalAlignment(SwingConstants.RIGHT);
        jlPergunta3.setText( "<html>Número total de inativos originários do Poder Executivo que passaram a receber complementação de proventos no exercício:" );
        jlPergunta3.setBounds( new Rectangle( 25, 75, 415, 35 ) );
        jtfPergunta4.setBounds( new Rectangle( 495, 110, 80, 20 ) );
        jtfPergunta4.setHorizontalAlignment(SwingConstants.RIGHT);
        jtfPergunta5.setBounds( new Rectangle( 495, 140, 80, 20 ) );
        jtfPergunta5.setHorizontalAlignment(SwingConstants.RIGHT);
        jlPergunta5.setText( "<html>Número total de inativos originários do Poder Legislativo que passaram a receber complementação de proventos no exercício:" );
        jlPergunta5.setBounds( new Rectangle( 25, 135, 415, 35 ) );
        jlPergunta4.setText( "<html>Número total de inativos originários do Poder Legislativo que recebem complementação de proventos:" );
        jlPergunta4.setBounds( new Rectangle( 25, 105, 415, 35 ) );
        jlTitulo2.setText( "Quanto aos Inativos:" );
        jlTitulo2.setBounds( new Rectangle( 20, 175, 460, 15 ) );
        jlTitulo2.setFont(new Font("Tahoma", 1, 11));
        jlTitulo3.setText( "Quanto as pensões não-compensáveis:" );
        jlTitulo3.setBounds( new Rectangle( 20, 245, 460, 15 ) );
        jlTitulo3.setFont(new Font("Tahoma", 1, 11));
        jtfPergunta6.setBounds( new Rectangle( 495, 195, 80, 20 ) );
        jtfPergunta6.setHorizontalAlignment(SwingConstants.RIGHT);
        jlPergunta6.setText( "<html>Número total de inativos pagos pelo RPPS/Tesouro Municipal:" );
        jlPergunta6.setBounds( new Rectangle( 25, 195, 415, 20 ) );
        jtfPergunta7.setBounds( new Rectangle( 495, 220, 80, 20 ) );
        jtfPergunta7.setHorizontalAlignment(SwingConstants.RIGHT);
        jlPergunta7.setText( "<html>Número de inativações concedidas no exercício:" );
        jlPergunta7.setBounds( new Rectangle( 25, 220, 415, 20 ) );
        jtfPergunta8.setBounds( new Rectangle( 495, 270, 80, 20 ) );
        jtfPergunta8.setHorizontalAlignment(SwingConstants.RIGHT);
        jtfPergunta9.setBounds( new Rectangle( 495, 295, 80, 20 ) );
        jtfPergunta9.setHorizontalAlignment(SwingConstants.RIGHT);
        jlPergunta8.setText( "<html>Total de pensões não-compensáveis pagas pelo RPPS/Tesouro Municipal:" );
        jlPergunta8.setBounds( new Rectangle( 25, 270, 415, 20 ) );
        jlPergunta9.setText( "<html>Total de pensões não-compensáveis concedidas no exercício:" );
        jlPergunta9.setBounds( new Rectangle( 25, 295, 415, 20 ) );
        bgPergunta1.add(jrbPergunta1Sim);
        bgPergunta1.add(jrbPergunta1Nao);
        // Selecting the invisible third option deselects both Sim and Nao. This is how preparaTela
        // shows the question as unanswered.
        bgPergunta1.add(jrbPergunta1None); 
        // The null constraint is ignored under the null layout. Only the bounds set above decide
        // where each component sits.
        this.add( jlPergunta9, null );
        this.add( jlPergunta8, null );
        this.add( jtfPergunta9, null );
        this.add( jtfPergunta8, null );
        this.add( jlPergunta7, null );
        this.add( jtfPergunta7, null );
        this.add( jlPergunta6, null );
        this.add( jtfPergunta6, null );
        this.add( jlTitulo3, null );
        this.add( jlTitulo2, null );
        this.add( jlPergunta4, null );
        this.add( jlPergunta5, null );
        this.add( jtfPergunta5, null );
        this.add( jtfPergunta4, null );
        this.add( jlPergunta3, null );
        this.add( jtfPergunta3, null );
        this.add( jrbPergunta1None, null );
        this.add( jtfPergunta2, null );
        this.add( jlTitulo1, null );
        this.add( jrbPergunta1Nao, null );
        this.add( jrbPergunta1Sim, null );
        this.add( jlNao, null );
        this.add( jlSim, null );
        this.add( jlPergunta2, null );
        this.add( jlPergunta1, null );
        // Must run after the fields exist. It relies on each field's document being an
        // AbstractDocument, which is true of the default Swing text documents.
        this.preparaTamanhoCampos();
    }

    /**
     * A standalone test harness. If the system look-and-feel fails, only the stack trace is
     * printed and the default look is used. The BindingContext returned by startTestFrame is
     * passed to setBindingContext, which builds the layout.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC040 panel = new TelaUC040();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel, panel.getPanelBinding(), new Dimension(400, 300)));
        panel.revalidate();
    }

    public JUPanelBinding getPanelBinding() {
        return this.panelBinding;
    }

    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(this.panelBinding, bindCtx);
    }

    /**
     * Registers this panel's binding as the navigation-bar interface in the given context.
     */
    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(this.panelBinding, bindCtx);
    }

    /**
     * Does any work only on the first call, while the binding has no panel. The control is
     * refreshed both before and after jbInit. An exception from jbInit goes to reportException
     * instead of propagating, so the panel may be left partly built.
     */
    public void setBindingContext(BindingContext bindCtx) {
        if (this.panelBinding.getPanel() == null) {
            this.panelBinding = this.panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);
            this.panelBinding.refreshControl();
            try {
                jbInit();
                this.panelBinding.refreshControl();
            } catch (Exception ex) {
                this.panelBinding.reportException(ex);
            }
        }
    }

    private void preparaTamanhoCampos(){
        // Every numeric field gets its own DocumentSizeFilter instance, all built with this limit
        // of 10.
        int MAX_CHARACTERS_NRO   = 10;
        ((AbstractDocument)jtfPergunta2.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_NRO));
        ((AbstractDocument)jtfPergunta3.getDocument()).setDocumentFilter( new DocumentSizeFilter(MAX_CHARACTERS_NRO));
        ((AbstractDocument)jtfPergunta4.getDocument()).setDocumentFilter( new DocumentSizeFilter(MAX_CHARACTERS_NRO));
        ((AbstractDocument)jtfPergunta5.getDocument()).setDocumentFilter( new DocumentSizeFilter(MAX_CHARACTERS_NRO));
        ((AbstractDocument)jtfPergunta6.getDocument()).setDocumentFilter( new DocumentSizeFilter(MAX_CHARACTERS_NRO));
        ((AbstractDocument)jtfPergunta7.getDocument()).setDocumentFilter( new DocumentSizeFilter(MAX_CHARACTERS_NRO));
        ((AbstractDocument)jtfPergunta8.getDocument()).setDocumentFilter( new DocumentSizeFilter(MAX_CHARACTERS_NRO));
        ((AbstractDocument)jtfPergunta9.getDocument()).setDocumentFilter( new DocumentSizeFilter(MAX_CHARACTERS_NRO));
    }


  @Override
  public void preparaTela() {
    // The observations button is shown when the page opens; finalizaTela hides it again.
    MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
    control.exibeBotaoObservacoes(true);
    // The remessa is used only for the observations lookup at the end of this method.
    Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
    BindingContext binding = this.panelBinding.getBindingContext();
    // The ServicoMCI service is the provider behind the data control registered as
    // "ServicoMCIDataControl". It supplies both the saved answers and the RPPS flag.
    DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
    ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
    // Replaces the default label text from jbInit with either "RPPS" or "Tesouro Municipal",
    // depending on textoLabelRPPS.
    jlPergunta6.setText("<html>Número total de inativos pagos pelo " + textoLabelRPPS() + ":");
    jlPergunta8.setText("<html>Total de pensões não-compensáveis pagas pelo " + textoLabelRPPS() + ":");

    // The stored answer under "UC040_t1p01" is compared case-insensitively. "s" or "S" selects
    // Sim, "N" selects Nao, and anything else, such as an empty string, selects the hidden option.
    if( ser.getRespPergunta("UC040_t1p01",true,false).equalsIgnoreCase("S" ) ){
      jrbPergunta1Sim.setSelected(true);
    }else if( ser.getRespPergunta("UC040_t1p01",true,false).equalsIgnoreCase( "N" ) ){
      jrbPergunta1Nao.setSelected(true);
    }else{
      // Neither visible listener acts on this case, because each one checks its own isSelected.
      // The dependent fields therefore keep whatever visibility they already had.
      jrbPergunta1None.setSelected(true);
    }

    // The fields must be loaded after the radio button is set. Selecting Sim runs its listener,
    // which clears all eight fields, so loading them earlier would have them wiped.
    if( isPergunta1Sim() ){
      jtfPergunta2.setText(ser.getRespPergunta("UC040_t1p02",false,true));
      jtfPergunta3.setText(ser.getRespPergunta("UC040_t1p03",false,true));
      jtfPergunta4.setText(ser.getRespPergunta("UC040_t1p04",false,true));
      jtfPergunta5.setText(ser.getRespPergunta("UC040_t1p05",false,true));
      jtfPergunta6.setText(ser.getRespPergunta("UC040_t1p06",false,true));
      jtfPergunta7.setText(ser.getRespPergunta("UC040_t1p07",false,true));
      jtfPergunta8.setText(ser.getRespPergunta("UC040_t1p08",false,true));
      jtfPergunta9.setText(ser.getRespPergunta("UC040_t1p09",false,true));
    }
    // Loads the saved observations for this page, keyed by "UC040", the service and the current
    // remessa.
    Observacoes obs = new Observacoes();
    obs.buscaObservacoes(ser,remessa,"UC040");
  }

  /**
   * Shows a modal warning titled "Atenção", owned by the wizard form so that it centres over that
   * window.
   */
  public void exibeMensagemWarning(String mensagem){
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
  }

  /**
   * Declared final, so subclasses cannot skip hiding the observations button on exit.
   */
  public final void finalizaTela() {
    MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
    control.exibeBotaoObservacoes(false);
  }

  public boolean validaTela() {
    return true;
  }

    /**
     * Returns false both for Nao and for the hidden unanswered option. Use isPergunta1Nao to tell
     * those two apart.
     */
    public boolean isPergunta1Sim(){
        if( jrbPergunta1Sim.isSelected() ){
          return true;
        }else{
          return false;
        }
    }

    public boolean isPergunta1Nao(){
        if( jrbPergunta1Nao.isSelected() ){
          return true;
        }else{
          return false;
        }
    }

    /**
     * Turns every comma into a dot and leaves dots unchanged. For example, "12,5" becomes "12.5".
     */
    public String getPergunta2(){
        return jtfPergunta2.getText().replace(',','.');
    }

    /**
     * Does the reverse swap, so "12.5" becomes "12,5". valor must not be null, because replace is
     * called on it.
     */
    public void setPergunta2(String valor){
        this.jtfPergunta2.setText(valor.replace('.',','));
    }

    /**
     * Questions 3 to 9 use the same comma-to-dot getter and dot-to-comma setter as question 2,
     * each bound to its own field.
     */
    public String getPergunta3(){
        return jtfPergunta3.getText().replace(',','.');
    }

    public void setPergunta3(String valor){
        this.jtfPergunta3.setText(valor.replace('.',','));
    }

    public String getPergunta4(){
        return jtfPergunta4.getText().replace(',','.');
    }

    public void setPergunta4(String valor){
        this.jtfPergunta4.setText(valor.replace('.',','));
    }

    public String getPergunta5(){
        return jtfPergunta5.getText().replace(',','.');
    }

    public void setPergunta5(String valor){
        this.jtfPergunta5.setText(valor.replace('.',','));
    }

    public String getPergunta6(){
        return jtfPergunta6.getText().replace(',','.');
    }

    public void setPergunta6(String valor){
        this.jtfPergunta6.setText(valor.replace('.',','));
    }

    public String getPergunta7(){
        return jtfPergunta7.getText().replace(',','.');
    }

    public void setPergunta7(String valor){
        this.jtfPergunta7.setText(valor.replace('.',','));
    }

    public String getPergunta8(){
        return jtfPergunta8.getText().replace(',','.');
    }

    public void setPergunta8(String valor){
        this.jtfPergunta8.setText(valor.replace('.',','));
    }

    public String getPergunta9(){
        return jtfPergunta9.getText().replace(',','.');
    }

    public void setPergunta9(String valor){
        this.jtfPergunta9.setText(valor.replace('.',','));
    }

    /**
     * Builds a copy of valor with every '.' dropped and commas kept. For example, "1.234,5"
     * becomes "1234,5", and an empty string returns an empty string.
     */
    public String tiraVirgulas(String valor){
     String retorno = "";
     for (int i=0; i<=valor.length()-1;i++){
       if (valor.charAt(i)!='.'){
         retorno+=valor.charAt(i);
       }
     }
     return retorno;
    }

    /**
     * Choosing Nao hides and disables all eight fields and their labels, clears their text and
     * hides titles 2 and 3. Any numbers already typed are lost, and question 1 stays visible.
     */
    private void jrbPergunta1Nao_itemStateChanged(ItemEvent e) {
      if (jrbPergunta1Nao.isSelected()){
        jlPergunta2.setVisible(false);
        jlPergunta3.setVisible(false);
        jlPergunta4.setVisible(false);
        jlPergunta5.setVisible(false);
        jlPergunta6.setVisible(false);
        jlPergunta7.setVisible(false);
        jlPergunta8.setVisible(false);
        jlPergunta9.setVisible(false);
        jtfPergunta2.setVisible(false);
        jtfPergunta3.setVisible(false);
        jtfPergunta4.setVisible(false);
        jtfPergunta5.setVisible(false);
        jtfPergunta6.setVisible(false);
        jtfPergunta7.setVisible(false);
        jtfPergunta8.setVisible(false);
        jtfPergunta9.setVisible(false);
        jtfPergunta2.setEnabled(false);
        jtfPergunta3.setEnabled(false);
        jtfPergunta4.setEnabled(false);
        jtfPergunta5.setEnabled(false);
        jtfPergunta6.setEnabled(false);
        jtfPergunta7.setEnabled(false);
        jtfPergunta8.setEnabled(false);
        jtfPergunta9.setEnabled(false);
        jtfPergunta2.setText("");
        jtfPergunta3.setText("");
        jtfPergunta4.setText("");
        jtfPergunta5.setText("");
        jtfPergunta6.setText("");
        jtfPergunta7.setText("");
        jtfPergunta8.setText("");
        jtfPergunta9.setText("");
        jlTitulo2.setVisible(false);
        jlTitulo3.setVisible(false);
      }
    }

    /**
     * Reverses the Nao handler, but also clears all eight fields. Switching back to Sim, or
     * preparaTela selecting it, always starts from empty fields.
     */
    private void jrbPergunta1Sim_itemStateChanged(ItemEvent e) {
      if (jrbPergunta1Sim.isSelected()){
        jlPergunta2.setVisible(true);
        jlPergunta3.setVisible(true);
        jlPergunta4.setVisible(true);
        jlPergunta5.setVisible(true);
        jlPergunta6.setVisible(true);
        jlPergunta7.setVisible(true);
        jlPergunta8.setVisible(true);
        jlPergunta9.setVisible(true);
        jtfPergunta2.setVisible(true);
        jtfPergunta3.setVisible(true);
        jtfPergunta4.setVisible(true);
        jtfPergunta5.setVisible(true);
        jtfPergunta6.setVisible(true);
        jtfPergunta7.setVisible(true);
        jtfPergunta8.setVisible(true);
        jtfPergunta9.setVisible(true);
        jtfPergunta2.setEnabled(true);
        jtfPergunta3.setEnabled(true);
        jtfPergunta4.setEnabled(true);
        jtfPergunta5.setEnabled(true);
        jtfPergunta6.setEnabled(true);
        jtfPergunta7.setEnabled(true);
        jtfPergunta8.setEnabled(true);
        jtfPergunta9.setEnabled(true);
        jtfPergunta2.setText("");
        jtfPergunta3.setText("");
        jtfPergunta4.setText("");
        jtfPergunta5.setText("");
        jtfPergunta6.setText("");
        jtfPergunta7.setText("");
        jtfPergunta8.setText("");
        jtfPergunta9.setText("");
        jlTitulo2.setVisible(true);
        jlTitulo3.setVisible(true);
      }
    }

    /**
     * Strips separators with toInt and then parses the result. For example, "1.234" becomes "1234"
     * and returns true. Zero counts as valid. "-5" returns false, and so do an empty string,
     * non-digits, values above Integer.MAX_VALUE and null, because every exception is caught and
     * turned into false.
     */
    public boolean isInteiroPositivo(String numero){
      String aux = "";
      try {
        aux = toInt(numero);
        if (Integer.parseInt(aux)>=0){
              return true;
            } else
              return false;
      } catch(Exception e) {
          return false;
      }
    }

    /**
     * Returns true when numero is less than or equal to referencia after both are stripped, so
     * equal values pass. For example, "1.000" against "999" compares 1000 <= 999 and returns
     * false. A parse failure is logged as a warning and returns false.
     */
    public boolean isMenor(String numero, String referencia){
      try {
        numero = toInt(numero);
        referencia = toInt(referencia);
          if (Integer.parseInt(numero)<=Integer.parseInt(referencia) ){
              log.debug("eh menor ou igual: " + Integer.parseInt(numero) + " ; " + Integer.parseInt(referencia));
              return true;
            } else {
            log.debug("NAO eh menor ou igual: " + Integer.parseInt(numero) + " ; " + Integer.parseInt(referencia));
            return false;
        }
      } catch(Exception e) {
          log.warn("erro: nao eh numero: " + numero + " ; " + referencia);
          return false;
      }
  }

    /**
     * Returns digits as a String, not an int. replaceAll takes a regex, so the dot must be
     * escaped; unescaped, it would match every character. Both separators are removed, so
     * "1.234,56" becomes "123456".
     */
    static String toInt(String str){
        str = str.replaceAll("\\.","");
        str = str.replaceAll(",","");
        return str;
    }

    /**
     * Asks the service for its RPPS flag on every call. "S", in any case, gives "RPPS" and any
     * other value gives "Tesouro Municipal". preparaTela calls this twice, and each call repeats
     * the data control lookup.
     */
    public String textoLabelRPPS(){
        DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        BindingContext binding = this.panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
        if (ser.buscaRPPS().equalsIgnoreCase("S")){
            return "RPPS";
        } else {
            return "Tesouro Municipal";
        }
    }
}
