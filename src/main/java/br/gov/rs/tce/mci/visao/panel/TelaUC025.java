/*
 * Builds and drives one wizard screen of five linked questions about financial shortfall against
 * outstanding payables, bound to an ADF panel binding. setBindingContext sets up the binding once
 * and then runs jbInit, which lays out every control at fixed coordinates and wires the listeners.
 * preparaTela reads the stored answers from the ServicoMCI data provider by question code into the
 * radio groups and text fields. Getters then expose the current choices, with decimal commas
 * turned back into periods. Choosing "Sim" on question 1 clears and disables questions 2 to 5, and
 * choosing "Não" enables them again.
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

public class TelaUC025 extends JPanel implements JUPanel,MciModelo
{
    /**
     * Replaced by the result of setup in setBindingContext, so other methods must read this field
     * and not keep an earlier reference.
     */
    private   JUPanelBinding panelBinding = new JUPanelBinding("TelaUC025UIModel");

    
    /**
     * Question code passed to getRespPergunta in preparaTela to load the stored answer for
     * question 5.
     */
    public static final String P5_CODIGO = "UC025_t1p05";
    
    /**
     * Stored answer codes for question 5; preparaTela compares them ignoring case, and any other
     * value leaves the question with no visible choice.
     */
    public static final String P5_SIM = "S";
    public static final String P5_NAO = "N";
    public static final String P5_NAOHA = "H";
    public static final String P5_INVALIDA ="X";
    
    private JLabel jlSim       = new JLabel();
    private JLabel jlNao       = new JLabel();

    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JLabel jlPergunta4 = new JLabel();
    private JLabel jlPergunta5 = new JLabel();

    private JRadioButton jrbPergunta1Sim       = new JRadioButton();
    private JRadioButton jrbPergunta1Nao       = new JRadioButton();

    /**
     * The three choices of question 4 share rgPergunta4, so at most one of them is selected at a
     * time.
     */
    private JRadioButton jrbPergunta4Inferior  = new JRadioButton();
    private JRadioButton jrbPergunta4Superior  = new JRadioButton();
    private JRadioButton jrbPergunta4Nao       = new JRadioButton();

    /**
     * Unlike the other buttons, these carry their captions from construction, and jbInit only
     * positions them.
     */
    private JRadioButton jrbPergunta5Sim       = new JRadioButton("Sim");
    private JRadioButton jrbPergunta5Nao       = new JRadioButton("Não");
    private JRadioButton jrbPergunta5NaoHa     = new JRadioButton("Não há empenho não liquidado sem suficiência financeira");

    
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta4 = new ButtonGroup();
    private ButtonGroup rgPergunta5 = new ButtonGroup();


    private JLabel jlSinal = new JLabel();
    
    /**
     * The "###.00" pattern displays a value with two fraction digits, for example 12.5 as 12.50,
     * using the default locale's decimal separator.
     */
    public NumberFormat decimalFormat1=new DecimalFormat("###.00");

    public NumberFormatter numero1=new NumberFormatter(decimalFormat1);

    public JFormattedTextField jtfPergunta3=new JFormattedTextField(numero1);
    
    /**
     * Separate format and formatter instances from those of jtfPergunta3, so each field has its
     * own formatter object.
     */
    public NumberFormat decimalFormat=new DecimalFormat("###.00");

    public NumberFormatter numero=new NumberFormatter(decimalFormat);

    public JFormattedTextField jtfPergunta2=new JFormattedTextField(numero);
 
    /**
     * Extra members of each button group, never shown to the user; selecting one deselects every
     * visible option, which is how an unanswered question is displayed.
     */
    private JRadioButton jrbPergunta1None  = new JRadioButton();
    private JRadioButton jrbPergunta4None  = new JRadioButton();
    private JRadioButton jrbPergunta5None  = new JRadioButton();



    /**
     * Must run after the binding is set up, because setBindingContext calls it only after setup;
     * it ends by installing the length filters on both text fields.
     */
    public void jbInit() throws Exception
    {
        
        // Absolute pixel positions used with the null layout; changing a Y value moves that
        // question's row without moving the others.
        final int X_OPCOES_SIM =  495;
        final int X_OPCOES_NAO =  565;
        final int Y_OPCOES     =  15;
        
        final int Y_PERG1      =  45;
        final int Y_PERG2      =  100;
        final int Y_PERG3      =  140;
        final int Y_PERG4      =  180;
        final int Y_PERG4_RESP =  210;
        final int Y_PERG5      =  245;
        final int Y_PERG5_RESP =  275;
              
        jtfPergunta2.setHorizontalAlignment(SwingConstants.RIGHT);
        jtfPergunta2.setHorizontalAlignment(SwingConstants.RIGHT);
       
        // Routed to the question 1 "Sim" handler, which acts only while "Sim" is selected, so
        // selecting this hidden button changes nothing on screen.
        jrbPergunta1None.setBounds(new Rectangle(465, Y_PERG1+ 30, 25, 25));
        jrbPergunta1None.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                jrbPergunta1Sim_itemStateChanged(e);
            }
        });

        // Also routed to the "Sim" handler: when that handler selects this button, the handler
        // runs again, but the repeated setSelected on an already selected button fires no further
        // event, so the recursion stops after one level.
        jrbPergunta4None.setBounds(new Rectangle(65, 210, 25, 25));
        jrbPergunta4None.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                jrbPergunta1Sim_itemStateChanged(e);
            }
        });
        // If the text cannot be parsed when focus leaves, it reverts to the last valid value
        // instead of keeping invalid input.
        jtfPergunta3.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
        
        // With no layout manager, each control appears only where its setBounds places it, and the
        // panel is fixed at 620 by 320.
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(X_OPCOES_SIM,Y_OPCOES, 34, 14));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(X_OPCOES_NAO,Y_OPCOES, 34, 14));
        // Left blank here because its text depends on the sector of the current remittance, which
        // preparaTela fills through retPoder.
        jlPergunta1.setText("");
        jlPergunta1.setBounds(new Rectangle(20, Y_PERG1, 450, 40));
        jlPergunta2.setText("<html>Informe o valor da insuficiência Financeira:");
        jlPergunta2.setBounds(new Rectangle(20, Y_PERG2, 215, 30));
        jlPergunta3.setText("<html>Percentual da Insuficiência Financeira em relação aos Restos a " +
                                        "Pagar:");
        jlPergunta3.setBounds(new Rectangle(20, Y_PERG3, 345, 25));
        jlPergunta4.setText("<html>Situação da Insuficiência Financeira em relação ao exercício anterior:");
        jlPergunta4.setBounds(new Rectangle(20, Y_PERG4, 470, 30));
        jlPergunta5.setText("<html>Os empenhos não liquidados que não possuem suficiência financeira foram cancelados?</html>");
        jlPergunta5.setBounds(new Rectangle(20, 245, 570, 30));

        jrbPergunta1Sim.setBounds(new Rectangle(X_OPCOES_SIM,Y_OPCOES +40, 40, 25));
        // Selecting "Sim" disables and clears questions 2 to 5.
        jrbPergunta1Sim.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                jrbPergunta1Sim_itemStateChanged(e);
            }
        });
        jrbPergunta1Nao.setBounds(new Rectangle(X_OPCOES_NAO, Y_OPCOES +40, 30, 25));
        // Selecting "Não" re-enables questions 2 to 5 without restoring any values that "Sim"
        // cleared.
        jrbPergunta1Nao.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                jrbPergunta1Nao_itemStateChanged(e);
            }
        });
        jlSinal.setText("%");
        jlSinal.setBounds(new Rectangle(430, Y_PERG3 + 5, 34, 14));
        jtfPergunta3.setBounds(new Rectangle(370, Y_PERG3, 50, 20));
        jtfPergunta3.setHorizontalAlignment(SwingConstants.RIGHT);
        jrbPergunta4Inferior.setBounds(new Rectangle(200, Y_PERG4_RESP, 105, 25));
        jrbPergunta4Superior.setBounds(new Rectangle(95,  Y_PERG4_RESP, 110, 25));
        // Hidden but still added to the panel; jrbPergunta5None is never added at all, and
        // grouping alone is enough for its selection to clear the visible options.
        jrbPergunta4None.setVisible(false);
        jrbPergunta1None.setVisible(false);
        jrbPergunta5Sim.setBounds(new Rectangle(50,Y_PERG5_RESP,  70, 25));
        jrbPergunta5Nao.setBounds(new Rectangle(120,Y_PERG5_RESP, 70, 25));
        jrbPergunta5NaoHa.setBounds(new Rectangle(190,Y_PERG5_RESP, 370, 25));

        // Each hidden "None" button joins its question's group, so selecting it deselects that
        // question's visible answers.
        rgPergunta1.add(jrbPergunta1Sim);
        rgPergunta1.add(jrbPergunta1Nao);
        rgPergunta1.add(jrbPergunta1None);
  
        rgPergunta4.add(jrbPergunta4Superior);
        rgPergunta4.add(jrbPergunta4Inferior);
        rgPergunta4.add(jrbPergunta4Nao);
        rgPergunta4.add(jrbPergunta4None);
        
        rgPergunta5.add(jrbPergunta5Sim);
        rgPergunta5.add(jrbPergunta5Nao);
        rgPergunta5.add(jrbPergunta5NaoHa);
        rgPergunta5.add(jrbPergunta5None);
  
        this.add(jrbPergunta4None, null);
        this.add(jrbPergunta1None, null);
        this.add(jtfPergunta2, null);
        this.add(jrbPergunta4Nao, null);
        this.add(jrbPergunta4Superior, null);
        this.add(jrbPergunta4Inferior, null);
        this.add(jlPergunta4, null);
        this.add(jlPergunta2, null);
        this.add(jtfPergunta3, null);
        this.add(jlSinal, null);
        this.add(jlPergunta3, null);
        this.add(jrbPergunta1Nao, null);
        this.add(jrbPergunta1Sim, null);
        this.add(jlNao, null);
        this.add(jlSim, null);
        this.add(jlPergunta1, null);
        this.add(jlPergunta5, null);
        this.add(jrbPergunta5Sim, null);
        this.add(jrbPergunta5Nao, null);
        this.add(jrbPergunta5NaoHa, null);
        jtfPergunta2.setBounds(new Rectangle(245, Y_PERG2 + 5, 125, 20));
        jtfPergunta2.setText("");
        jrbPergunta4Nao.setText("No exercício anterior não houve insuficiência");
        jrbPergunta4Inferior.setText("Inferior");
        jrbPergunta4Superior.setText("Superior");
        jrbPergunta4Nao.setBounds(new Rectangle(310, Y_PERG4_RESP, 300, 25));
                       
        // Runs after the fields are created and placed, so each filter attaches to the final
        // document of its field.
        preparaTamanhoCampos();
    }

    /**
     * Stand-alone launcher that opens the panel in a JUTestFrame using the "DataBindings.cpx"
     * bindings; a failure to set the system look and feel is only printed, and startup continues.
     */
    public static void main(String[] args)
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception exemp)
        {
            exemp.printStackTrace();
        }
        TelaUC025 panel = new TelaUC025();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel,
                                                           panel.getPanelBinding(),
                                                           new Dimension(400, 300)));
        panel.revalidate();
    }
    public JUPanelBinding getPanelBinding()
    {
        return panelBinding;
    }

    /**
     * Call this before unregistering your panel to unregister navigation interfaces.
     * @param bindCtx binding context for your panel
     */
    private void unRegisterProjectGlobalVariables(BindingContext bindCtx)
    {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Call this before registering your panel to enable global navigation.
     * @param bindCtx binding context for your panel
     */
    private void registerProjectGlobalVariables(BindingContext bindCtx)
    {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Sets the panel up only on the first call; later calls with another context are ignored
     * because the binding already holds a panel.
     */
    public void setBindingContext(BindingContext bindCtx) 
    {
        if (panelBinding.getPanel() == null)
        {
                panelBinding = panelBinding.setup(bindCtx, this);
                registerProjectGlobalVariables(bindCtx);
                panelBinding.refreshControl();
                try
                {
                    // Controls are built after the first refreshControl, so the second refresh is
                    // needed to push bound values into the new controls; any exception from jbInit
                    // goes to the binding's error reporting instead of propagating.
                    jbInit();
                    panelBinding.refreshControl();
                }
                catch (Exception ex)
                {
                    // Panel isn't fully initialized so report a raised exception.
                    panelBinding.reportException(ex);
                }
        }
   }
   /**
    * Caps field input: the value field of question 2 gets a DocumentSizeFilter built with 15 and
    * the percentage field of question 3 one built with 6.
    */
   private void preparaTamanhoCampos() 
   {
     int MAX_CHARACTERS_VALOR = 15;
     int MAX_CHARACTERS_PERCENTUAL = 6;
     
     
     ((AbstractDocument)jtfPergunta2.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_VALOR));
     ((AbstractDocument)jtfPergunta3.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_PERCENTUAL));
   }

    /**
     * Order matters: question 1 is restored first, so its change handler runs before the stored
     * answers for questions 2 to 5 are written into their fields and groups.
     */
    public void preparaTela()
    {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        
        BindingContext binding=panelBinding.getBindingContext();
        // The service comes from the data provider of the data control named
        // "ServicoMCIDataControl"; the cast assumes that provider is a ServicoMCI.
        DCDataControl dc=binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser=(ServicoMCI)dc.getDataProvider();
        
        String aux ="";
        //Preenchimento da pergunta 1
        jlPergunta1.setText("<html>Na análise do saldo de Restos a Pagar por fontes de recurso do "+retPoder()+" constatou-se a existência de recursos financeiros para a cobertura dos mesmos?");
        // "S" selects "Sim", "N" selects "Não", and any other stored value selects the hidden
        // button, leaving question 1 unanswered on screen.
        if (ser.getRespPergunta("UC025_t1p01", true, false).equalsIgnoreCase("S"))
            jrbPergunta1Sim.setSelected(true);
        else if (ser.getRespPergunta("UC025_t1p01", true, false).equalsIgnoreCase("N"))
            jrbPergunta1Nao.setSelected(true);
        else
            jrbPergunta1None.setSelected(true);

        //Preenchimento da pergunta 2
        aux=ser.getRespPergunta("UC025_t1p02",false,true);
        
        // A stored "X" or an empty string shows an empty field; any other value is shown with its
        // periods turned into commas by setPergunta2.
        if (aux.equalsIgnoreCase("X") || aux.length()== 0)
            this.setPergunta2("");
        else
            this.setPergunta2(aux);
            
        //Preenchimento da pergunta 3
        aux=ser.getRespPergunta("UC025_t1p03",false,true);
        
        if (aux.equalsIgnoreCase("X") || aux.length()== 0)
            this.setPergunta3("");
        else
            this.setPergunta3(aux);
            
        
        //Preenchimento da pergunta 4
        aux=ser.getRespPergunta("UC025_t1p04",true,false);
        // Codes are "S" for superior, "I" for inferior and "N" for no shortfall last year;
        // anything else shows no choice.
        if (aux.equalsIgnoreCase("S"))
            jrbPergunta4Superior.setSelected(true);
        else if (aux.equalsIgnoreCase("I"))
            jrbPergunta4Inferior.setSelected(true);
        else if (aux.equalsIgnoreCase("N"))
            jrbPergunta4Nao.setSelected(true);
        else
            jrbPergunta4None.setSelected(true);
        
            //Preenchimento da pergunta 5
        aux=ser.getRespPergunta(this.P5_CODIGO, true,false);
        // P5_INVALIDA is not among the compared codes, so an "X" answer falls through to the
        // hidden button like any other unknown code.
        if (aux.equalsIgnoreCase(P5_SIM))    
           jrbPergunta5Sim.setSelected(true);
        else if (aux.equalsIgnoreCase(P5_NAO))
            jrbPergunta5Nao.setSelected(true);
        else if (aux.equalsIgnoreCase(P5_NAOHA))
            jrbPergunta5NaoHa.setSelected(true);
        else
            jrbPergunta5None.setSelected(true);
        
        // Loads the screen's observations for the current remittance under the screen code
        // "UC025".
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC025");


    }
       
    /**
     * Shows a modal warning titled "Atenção" centred on the wizard form; the call blocks until the
     * user closes it.
     */
    public void exibeMensagemWarning(String mensagem){
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(
                                        form,
                                        mensagem,
                                        "Atenção",
                                        JOptionPane.WARNING_MESSAGE
                                    );
    
    }

    /**
     * Leaves the observations button shown when the wizard moves off this screen.
     */
    public final void finalizaTela()
    {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
    }

    /**
     * Accepts the screen with no checks, so an unanswered question does not stop the wizard.
     */
    public boolean validaTela()
    {
        return true;
    }
    
    /**
     * Both question 1 getters return false when the hidden button is selected, which is how an
     * unanswered question 1 reads.
     */
    public boolean isPergunta1Sim(){
        if (jrbPergunta1Sim.isSelected()==true){
            return true;
        } else {
            return false;
        }
    }

    public boolean isPergunta1Nao(){
        if (jrbPergunta1Nao.isSelected()==true){
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Returns the field text with commas replaced by periods, for example "1234,56" becomes
     * "1234.56"; an empty field gives an empty string.
     */
    public String getPergunta2(){
        return jtfPergunta2.getText().replace(',', '.');
    }

    /**
     * Inverse of getPergunta2: "1234.56" is shown as "1234,56"; a null value would throw on
     * replace.
     */
    public void setPergunta2(String valor){
        this.jtfPergunta2.setText(valor.replace('.', ','));
    }    

    /**
     * Same comma-to-period conversion as getPergunta2, applied to the percentage field of question
     * 3.
     */
    public String getPergunta3(){
        return jtfPergunta3.getText().replace(',', '.');

    }

    public void setPergunta3(String valor){
        this.jtfPergunta3.setText(valor.replace('.', ','));

    }    
    
    /**
     * At most one of the three question 4 getters returns true; all return false while the hidden
     * button is selected.
     */
    public boolean isPergunta4Superior(){
        if (jrbPergunta4Superior.isSelected()==true){
            return true;
        } else {
            return false;
        }
    }
    
    public boolean isPergunta4Inferior(){
        if (jrbPergunta4Inferior.isSelected()==true){
            return true;
        } else {
            return false;
        }
    }

    public boolean isPergunta4Nao(){
        if (jrbPergunta4Nao.isSelected()==true){
            return true;
        } else {
            return false;
        }
    }
    
     /**
      * Reads question 5 directly from the buttons; all three getters return false when no visible
      * choice is selected.
      */
     public boolean isPergunta5Sim(){
         return jrbPergunta5Sim.isSelected();
     }
        
     public boolean isPergunta5Nao(){
         return jrbPergunta5Nao.isSelected();
     }
     

     public boolean isPergunta5NaoHa(){
         return jrbPergunta5NaoHa.isSelected();
     }
     
    /**
     * Only sector code "P", ignoring case, gives "Poder Executivo"; every other code, including an
     * empty one, gives "Poder Legislativo". A null sector code would throw.
     */
    public String retPoder(){
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        if (remessa.getTipoSetor().equalsIgnoreCase("P")){
            return "Poder Executivo";
        } else {
            return "Poder Legislativo";
        }
    }

    /**
     * Shared by three listeners, so it checks the "Sim" button itself instead of trusting the
     * event source.
     */
    private void jrbPergunta1Sim_itemStateChanged(ItemEvent e)
    {
        if (jrbPergunta1Sim.isSelected()==true)
        {
            // Selecting the hidden question 4 button here triggers its listener, which re-enters
            // this method once before continuing.
            jrbPergunta4None.setSelected(true);
            jtfPergunta2.setText("");
            jtfPergunta3.setText("");
            jlPergunta2.setEnabled(false);
            jtfPergunta2.setEnabled(false);
            jlPergunta3.setEnabled(false);
            jtfPergunta3.setEnabled(false);
            jlSinal.setEnabled(false);
            jlPergunta4.setEnabled(false);
            jrbPergunta4Superior.setEnabled(false);
            jrbPergunta4Inferior.setEnabled(false);
            jrbPergunta4Nao.setEnabled(false);
            jrbPergunta4None.setSelected(true);
            jlPergunta5.setEnabled(false);
            jrbPergunta5Sim.setEnabled(false);
            jrbPergunta5Nao.setEnabled(false);
            jrbPergunta5NaoHa.setEnabled(false);
            // After this, the question 5 getters all return false, just as for an unanswered
            // question.
            jrbPergunta5None.setSelected(true);
        }
    }

    /**
     * Unlike the "Sim" path, nothing is cleared or selected here, so questions 4 and 5 stay
     * unanswered until the user picks again.
     */
    private void jrbPergunta1Nao_itemStateChanged(ItemEvent e)
    {
        if (jrbPergunta1Nao.isSelected()==true)
        {
            jlPergunta2.setEnabled(true);
            jtfPergunta2.setEnabled(true);
            jlPergunta3.setEnabled(true);
            jtfPergunta3.setEnabled(true);
            jlSinal.setEnabled(true);
            jlPergunta4.setEnabled(true);
            jrbPergunta4Superior.setEnabled(true);
            jrbPergunta4Inferior.setEnabled(true);
            jrbPergunta4Nao.setEnabled(true);
           
            jlPergunta5.setEnabled(true);
            jrbPergunta5Sim.setEnabled(true);
            jrbPergunta5Nao.setEnabled(true);
            jrbPergunta5NaoHa.setEnabled(true);
        } 
    }

    /**
     * Removes every period and keeps all other characters, commas included, for example "1.234,56"
     * becomes "1234,56"; an empty string returns an empty string, and a null value throws.
     */
    public String tiraVirgulas(String valor){
      String retorno="";
      // Builds the result by string concatenation, one character at a time, in the original order.
      for (int i=0; i<= valor.length()-1; i++){
        if (valor.charAt(i) != '.')
            retorno = retorno+valor.charAt(i);
      }
    
      return retorno;
    }
}
