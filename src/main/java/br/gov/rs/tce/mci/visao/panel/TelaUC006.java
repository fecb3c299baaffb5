/*
 * Shows a wizard page with two yes/no questions and a date field, bound to ADF through a
 * JUPanelBinding. The layout is built only after setBindingContext has set up the binding.
 * preparaTela loads stored answers from the ServicoMCI data provider and applies one rule: the
 * date field and question 2 are active only while question 1 is "Sim". Each button group holds a
 * hidden "None" button, and selecting it is how the page shows a question with no answer.
 * preparaTela shows the wizard's observations button, finalizaTela hides it, and
 * validaPreenchimentoDatas checks that the date was filled.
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
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * The panel stays empty until setBindingContext runs, because jbInit is called from there and not
 * from the constructor.
 */
public class TelaUC006 
extends JPanel
   implements JUPanel, MciModelo {
    /**
     * Uses absolute positioning (null layout), so every component needs explicit bounds, and the
     * panel is fixed at 620x320.
     */
    public void jbInit() throws Exception {
        
        setLayout( null);
        setSize( new Dimension( 620, 320 ) );
        setPreferredSize( new Dimension( 620, 320 ) );
        setMaximumSize( new Dimension( 620, 320 ) );
        setMinimumSize( new Dimension( 620, 320 ) );
        jrbPergunta1Sim.setBounds( new Rectangle( 100, 140, 50, 25 ) );
        jrbPergunta1Sim.setText( "Sim" );
        // Only question 1 "Sim" has a listener. Sim, Não and None share one group, so choosing
        // either of the others deselects Sim and fires this listener too.
        jrbPergunta1Sim.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                jrbPergunta1Sim_itemStateChanged( e );
            }
        } );
        jrbPergunta1Nao.setBounds( new Rectangle( 290, 140, 70, 25 ) );
        jrbPergunta1Nao.setText( "Não" );
        jrbPergunta2Nao.setBounds( new Rectangle( 290, 255, 75, 25 ) );
        jrbPergunta2Nao.setText( "Não" );
        jrbPergunta2Sim.setBounds( new Rectangle( 100, 255, 75, 25 ) );
        jrbPergunta2Sim.setText( "Sim" );
        jtfData.setBounds( new Rectangle( 190, 140, 90, 20 ) );
        jlData.setText( "Em:" );
        jlData.setBounds( new Rectangle( 160, 145, 25, 15 ) );
        jrbPergunta1None.setBounds( new Rectangle( 345, 140, 25, 25 ) );
        jrbPergunta2None.setBounds( new Rectangle( 350, 255, 45, 25 ) );
        // The None buttons stay hidden; they are only selected from code to clear a question's
        // answer.
        jrbPergunta1None.setVisible( false );
        jrbPergunta2None.setVisible( false );
        // The "<html>" prefix makes the JLabel wrap the long text inside its 575-pixel-wide
        // bounds.
        jlPergunta1.setText( "<html>O Poder Executivo colocou à disposição do Poder Legislativo Municipal os estudos e as estimativas das receitas para o exercício subseqüente, inclusive da Receita Corrente Líquida, bem como as respectivas memórias de cálculo?" );
        jlPergunta1.setBounds( new Rectangle( 20, 70, 575, 40 ) );
        jlPergunta2.setText( "<html>O prazo da LRF foi observado?" );
        jlPergunta2.setBounds( new Rectangle( 20, 185, 570, 40 ) );
        rgPergunta1.add( jrbPergunta1Sim );
        rgPergunta1.add( jrbPergunta1Nao );
        rgPergunta1.add( jrbPergunta1None );
        rgPergunta2.add( jrbPergunta2Sim );
        rgPergunta2.add( jrbPergunta2Nao );
        rgPergunta2.add( jrbPergunta2None );
        this.add( jrbPergunta2None, null);
        this.add( jrbPergunta1None, null);
        this.add( jlData, null);
        this.add( jtfData, null);
        this.add( jlTitulo, null );
        this.add( jlPergunta2, null );
        this.add( jrbPergunta2Sim, null );
        this.add( jrbPergunta2Nao, null );
        this.add( jrbPergunta1Nao, null );
        this.add( jrbPergunta1Sim, null );
        this.add( jlPergunta1, null );
        
        // Runs after the components are configured, and installs the length filter on the date
        // field's document.
        preparaTamanhoCampos();

    }

    /**
     * Standalone test entry point that loads "DataBindings.cpx" into a JUTestFrame and hands the
     * resulting context to the panel.
     */
    public static void main(String[] args) {
        try {
            // Traz a aparência do windows. Caso queira a aparência java, não colocar a linha abaixo, ou comentá-la
            UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
        }
        catch ( Exception exemp ) {
            // If the system look and feel fails, the error is only printed and the default look
            // and feel is used.
            exemp.printStackTrace();
        }
        TelaUC006 panel = new TelaUC006();
        // Passing the context to setBindingContext is what builds the layout through jbInit.
        panel.setBindingContext( JUTestFrame.startTestFrame( "DataBindings.cpx", "null" , panel,
                                                             panel.getPanelBinding(), new Dimension( 400, 300 ) ) );
        panel.revalidate();
    }

    // Constructor

    public TelaUC006() {

    }

    //Interface Methods

    public JUPanelBinding getPanelBinding() {
        return this.panelBinding;
    }

    //Global Methods

    private void unRegisterProjectGlobalVariables( BindingContext bindCtx ) {
        JUUtil.unRegisterNavigationBarInterface( this.panelBinding, bindCtx );
    }

    private void registerProjectGlobalVariables( BindingContext bindCtx ) {
        JUUtil.registerNavigationBarInterface( this.panelBinding, bindCtx );
    }

    public void setBindingContext( BindingContext bindCtx ) {

        // getPanel() is null until setup has run, so only the first call binds and builds the
        // screen; later calls do nothing.
        if ( this.panelBinding.getPanel() == null ) {
            // setup returns the binding to keep, so the field is replaced with it.
            this.panelBinding = this.panelBinding.setup( bindCtx, this );
            registerProjectGlobalVariables( bindCtx );
            this.panelBinding.refreshControl();
            try {
                // A failure while building the layout goes to the binding's reportException and is
                // not thrown to the caller.
                jbInit();
                this.panelBinding.refreshControl();
            } catch (Exception ex) {
                this.panelBinding.reportException(ex);
            }
        }
    }

    /**
     * The binding is looked up by the name "TelaUC006UIModel", which must match a definition in
     * the binding configuration.
     */
    private JUPanelBinding panelBinding= new JUPanelBinding( "TelaUC006UIModel" );
    private JLabel jlTitulo = new JLabel();
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    /**
     * Date field with the "dd/MM/yyyy" pattern, plus the message it uses for bad input.
     */
    private MciDateField jtfData = new MciDateField("dd/MM/yyyy", "Campo Data deve estar preenchido adequadamente.");
    private JLabel jlData = new JLabel();
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();

    private void preparaTamanhoCampos() {
        // 10 is the length of "dd/MM/yyyy", for example 2 + 1 + 2 + 1 + 4 characters.
        final int MAX_CHARACTERS_DATA = 10;
        
        ((AbstractDocument)jtfData.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_DATA));
    }
    
    public void preparaTela() {
        // Exibe o botão de observações do wizard
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);

        // Carrega o DataControl contendo o serviço que dá acesso às informações de tce
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        BindingContext binding = panelBinding.getBindingContext();
        // The service comes from the data control named "ServicoMCIDataControl", and its provider
        // is cast to ServicoMCI.
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();

        //Carrega a tela com as respostas do banco
        if(ser.getRespPergunta("UC006_t1p01", true, false).equalsIgnoreCase("S"))
            jrbPergunta1Sim.setSelected(true);
        else
            if(ser.getRespPergunta("UC006_t1p01", true, false).equalsIgnoreCase("N"))
                jrbPergunta1Nao.setSelected(true);
            else
                jrbPergunta1None.setSelected(true);
        
        // The date answer is fetched with the opposite flag pair from the yes/no answers.
        jtfData.setText(ser.getRespPergunta("UC006_t1p02", false, true));

        if(ser.getRespPergunta("UC006_t1p03", true, false).equalsIgnoreCase("S"))
            jrbPergunta2Sim.setSelected(true);
        else
            if(ser.getRespPergunta("UC006_t1p03", true, false).equalsIgnoreCase("N"))
                jrbPergunta2Nao.setSelected(true);
            else
                jrbPergunta2None.setSelected(true);
        
        //Carrega as observações da remessa
        Observacoes obs = new Observacoes();
        // Observations are loaded for the "UC006" screen of the current remessa.
        obs.buscaObservacoes(ser, remessa, "UC006");

        // This repeats the listener's logic on purpose. When the stored answer is "N" or blank,
        // Sim was never selected, so no item event fires and the date field would stay visible.
        if(jrbPergunta1Sim.isSelected()){
            jlData.setVisible(true);
            jtfData.setVisible(true);
            jrbPergunta2Sim.setEnabled(true);
            jrbPergunta2Nao.setEnabled(true);
        }else{
            jlData.setVisible(false);
            jtfData.setVisible(false);
            
            // When question 1 is not "Sim", question 2 is cleared by selecting its None button
            // before its buttons are disabled.
            jrbPergunta2None.setSelected(true);
            
            jrbPergunta2Sim.setEnabled(false);
            jrbPergunta2Nao.setEnabled(false);
        }
    }
    
    /**
     * The dialog is parented to the wizard form, so it stays centred over the wizard and blocks it
     * until closed.
     */
    public void exibeMensagemWarning(String mensagem){
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }
    
    public final void finalizaTela() {
        // Oculta o botão de observações do wizard
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }
    
    /**
     * Always returns true; the date check is in validaPreenchimentoDatas.
     */
    public boolean validaTela() {
        return true;
    }
    
    /**
     * Returns false when either Não or the hidden None is selected, so false here does not mean
     * "Não".
     */
    public boolean isPergunta1Sim(){
        if(jrbPergunta1Sim.isSelected())
            return true;
        else
            return false;
    }
    
    /**
     * Together with isPergunta1Sim, returns false for both when the question is unanswered.
     */
    public boolean isPergunta1Nao(){
        if(jrbPergunta1Nao.isSelected())
            return true;
        else
            return false;
    }
    
    /**
     * Returns false while question 2 is disabled, because question 2 is then forced to None.
     */
    public boolean isPergunta2Sim(){
        if(jrbPergunta2Sim.isSelected())
            return true;
        else
            return false;
    }
    
    /**
     * Same rule as isPergunta2Sim for the "Não" answer.
     */
    public boolean isPergunta2Nao(){
        if(jrbPergunta2Nao.isSelected())
            return true;
        else
            return false;
    }

    /**
     * Returns the raw field text, which can be empty or still hold the mask placeholders.
     */
    public String getData() {
        return jtfData.getText();
    }
    
    public void setData(String data) {
        jtfData.setText(data);
    }
    
    /**
     * Runs on both select and deselect, so it handles showing and hiding the date field and the
     * question 2 buttons.
     */
    private void jrbPergunta1Sim_itemStateChanged( ItemEvent e ) {
        if(jrbPergunta1Sim.isSelected()){
            jlData.setVisible(true);
            jtfData.setVisible(true);
            
            jrbPergunta2Sim.setEnabled(true);
            jrbPergunta2Nao.setEnabled(true);
        }else{
            jlData.setVisible(false);
            jtfData.setVisible(false);
            
            jrbPergunta2None.setSelected(true);
            
            jrbPergunta2Sim.setEnabled(false);
            jrbPergunta2Nao.setEnabled(false);
        }
    }
    
    /**
     * Strict parsing: with lenient mode off, a day of 32 or a month of 13 throws ParseException
     * and returns false. parseObject only needs a valid prefix, so text after a valid date is
     * ignored.
     */
    public boolean isDate( String valor ) {

        Date data = null;
        try {
            SimpleDateFormat formatador = new SimpleDateFormat( "dd/MM/yyyy" );
            formatador.setLenient( false );
            data = new Date( ( (java.util.Date) formatador.parseObject( valor ) ).getTime() );
            return true;
        } catch ( ParseException e ) {
            return false;
        }
    }
    
    public boolean validaPreenchimentoDatas(){
        String data = jtfData.getText();
        
        // Treats null, the empty string and the untouched mask "__/__/____" as not filled. It
        // checks only that something was typed, not that the date is valid.
        if (data == null || data.equals("") || data.equals("__/__/____")) {
            exibeMensagemWarning("É obrigatório o preenchimento da Data");
            return false;
        }
        return true;
    }
}
