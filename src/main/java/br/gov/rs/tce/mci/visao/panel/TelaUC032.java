/*
 * Builds a fixed-size Swing panel with two percentage fields and five yes/no radio questions,
 * bound through an ADF panel binding and hosted by the wizard. setBindingContext must run first:
 * it sets up the binding once and then calls jbInit, which places every component at absolute
 * coordinates. preparaTela then reads the saved answers for keys UC032_t1p01 to UC032_t1p07 from
 * the ServicoMCI data control and loads them into the fields and radio groups. The public getters
 * report the current entries, with dots as decimal separators. Each radio group has a hidden third
 * button, so a question with no saved "S" or "N" shows neither visible choice selected.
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
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.ButtonGroup;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;
import javax.swing.text.NumberFormatter;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC032 extends JPanel implements JUPanel, MciModelo {
   /**
    * Created with the UI model name only. setBindingContext replaces it with the instance returned
    * by setup, and its getPanel() returning null is what marks the panel as not yet initialized.
    */
   private JUPanelBinding panelBinding= new JUPanelBinding("TelaUC032UIModel");
   private JLabel jlSim = new JLabel();
   private JLabel jlNao = new JLabel();
   private JLabel jlSinal = new JLabel();
   private JLabel jlSinal1 = new JLabel();
   private JLabel jlTitulo = new JLabel();
   private JLabel jlTitulo2 = new JLabel();
   private JLabel jlExercicio = new JLabel();
   private JLabel jlExercicio1 = new JLabel();
   private JLabel jlPergunta1 = new JLabel();
   private JLabel jlPergunta2 = new JLabel();
   private JLabel jlPergunta3 = new JLabel();
   private JLabel jlPergunta4 = new JLabel();
   
   private JLabel jlTitulo5 = new JLabel();
   private JLabel jlPergunta5 = new JLabel();
   private JLabel jlPergunta6 = new JLabel();
   private JLabel jlPergunta7 = new JLabel();
   
   private JRadioButton jrbPergunta2Sim = new JRadioButton();
   private JRadioButton jrbPergunta2Nao = new JRadioButton();
   private JRadioButton jrbPergunta4Sim = new JRadioButton();
   private JRadioButton jrbPergunta4Nao = new JRadioButton();
   
     
   private JRadioButton jrbPergunta5Sim = new JRadioButton();
   private JRadioButton jrbPergunta5Nao = new JRadioButton();
   private JRadioButton jrbPergunta6Sim = new JRadioButton();
   private JRadioButton jrbPergunta6Nao = new JRadioButton();
   private JRadioButton jrbPergunta7Sim = new JRadioButton();
   private JRadioButton jrbPergunta7Nao = new JRadioButton();
   
   /**
    * These buttons are never shown. Because each belongs to its question's group, selecting one
    * deselects the visible Sim and Não buttons while the group stays intact.
    */
   private JRadioButton jrbPergunta2None= new JRadioButton();
   private JRadioButton jrbPergunta4None= new JRadioButton();

   private JRadioButton jrbPergunta5None= new JRadioButton();
   private JRadioButton jrbPergunta6None= new JRadioButton();
   private JRadioButton jrbPergunta7None= new JRadioButton();

   /**
    * Each group makes its Sim, Não and hidden button mutually exclusive, so at most one of the
    * three is selected at a time.
    */
   private ButtonGroup rgPergunta2 = new ButtonGroup();
   private ButtonGroup rgPergunta4 = new ButtonGroup();

   private ButtonGroup rgPergunta5 = new ButtonGroup();
   private ButtonGroup rgPergunta6 = new ButtonGroup();
   private ButtonGroup rgPergunta7 = new ButtonGroup();
   
   /**
    * The format is shared by both percentage fields; each field has its own formatter. The pattern
    * always shows two decimals, and the decimal separator follows the default locale.
    */
   public NumberFormat decimalFormat = new DecimalFormat("###.00");
   public NumberFormatter numero = new NumberFormatter(decimalFormat);
   public JFormattedTextField jtfPergunta1 = new JFormattedTextField(numero);
   public JFormattedTextField jtfPergunta3 = new JFormattedTextField(new NumberFormatter(decimalFormat));


   /**
    * Default constructor
    */
   public TelaUC032() {
   }

   /**
    * Component initialization
    */
   public void jbInit() throws Exception  
   {
      // With a null layout, a component appears only where its setBounds places it, so any new
      // component needs explicit bounds. All four size setters use the same 620x320, so a parent
      // layout cannot stretch or shrink the panel.
      setLayout(null);
      this.setSize(new java.awt.Dimension(620, 320));
      this.setPreferredSize(new Dimension(620, 320));
		this.setMaximumSize(new Dimension(620, 320));
      this.setMinimumSize(new Dimension(620, 320));
      // The Sim and Não headers sit over the two radio columns, which start at x 495 and x 560 in
      // every row.
      jlSim.setText("Sim");
      jlSim.setBounds(new Rectangle(495, 20, 34, 14));
      jlNao.setText("N\u00E3o");
      jlNao.setBounds(new Rectangle(565, 20, 34, 14));
      jlTitulo.setText("<html>Informe o percentual dos Gastos Totais do exerc\u00EDcio sobre a Receita Realizada no exerc\u00EDcio anterior atualizada:");
      jlTitulo.setBounds(new Rectangle(20, 15, 450, 40));
      jlExercicio.setText("");
      jlExercicio.setBounds(new Rectangle(70, 55, 100, 20));
      jlExercicio.setFont(new Font("Tahoma", 1, 11));
      jlPergunta1.setText("Percentual: ");
      jlPergunta1.setBounds(new Rectangle(185, 55, 65, 15));
      jlPergunta2.setText("<html>O percentual de Gastos Totais est\u00E1 dentro do limite legal estabelecido no art. 29-A da CF?");
      jlPergunta2.setBounds(new Rectangle(20, 80, 445, 25));
      jlTitulo2.setText("<html>Informe o percentual de Folha de Pagamento sobre o limite legal de Gastos Totais do exerc\u00EDcio:");
      jlTitulo2.setBounds(new Rectangle(20, 110, 460, 25));
      jlTitulo2.setToolTipText(null);
      jlExercicio1.setText("");
      jlExercicio1.setBounds(new Rectangle(70, 145, 100, 15));
      jlExercicio1.setFont(new Font("Tahoma", 1, 11));
      jlPergunta3.setText("Percentual: ");
      jlPergunta3.setBounds(new Rectangle(185, 145, 65, 15));
      jlPergunta4.setText("<html>O percentual de Folha de Pagamento est\u00E1 dentro do limite legal estabelecido no art. 29-A da CF?");
      jlPergunta4.setBounds(new Rectangle(20, 175, 470, 20));
      jrbPergunta2Sim.setBounds(new Rectangle(495, 80, 40, 25));
      jlSinal.setText("%");
      jlSinal.setBounds(new Rectangle(315, 150, 34, 14));
      jlSinal1.setText("%");
      jlSinal1.setBounds(new Rectangle(315, 55, 35, 15));
      jrbPergunta2Nao.setBounds(new Rectangle(560, 80, 40, 25));
      jrbPergunta4Sim.setBounds(new Rectangle(495, 175, 35, 25));
      jrbPergunta4Nao.setBounds(new Rectangle(560, 175, 35, 25));
      jtfPergunta1.setHorizontalAlignment(JFormattedTextField.RIGHT);
      
      jtfPergunta3.setHorizontalAlignment(JFormattedTextField.RIGHT);
      
      
      // The hidden buttons still get bounds, but setVisible(false) keeps them from being painted
      // or clicked.
      jrbPergunta2None.setBounds(new Rectangle(470, 120, 25, 25));
      jrbPergunta4None.setBounds(new Rectangle(470, 250, 25, 25));
      jrbPergunta2None.setVisible(false);
      jrbPergunta4None.setVisible(false);
      
      jrbPergunta5None.setVisible(false);
      jrbPergunta6None.setVisible(false);
      jrbPergunta7None.setVisible(false);
      
     

      
      jlTitulo5.setText("<html>Foram apurados conforme estabelecido nas Resolu\u00E7\u00F5es e Instru\u00E7\u00F5es Normativas do TCE/RS:");
      jlTitulo5.setBounds(new Rectangle(20, 195, 470, 30));

      jlPergunta5.setText("<html> - a Receita Realizada no Exerc\u00EDcio Anterior Atualizada");
      jlPergunta5.setBounds(new Rectangle(30, 225, 470, 30));
      jlPergunta6.setText("<html> - os Gastos Totais");
      jlPergunta6.setBounds(new Rectangle(30, 250, 470, 30));
      jlPergunta7.setText("<html> - o valor da Folha de Pagamento");
      jlPergunta7.setBounds(new Rectangle(30, 275, 470, 30));
      
      jrbPergunta5Sim.setBounds(new Rectangle(495, 225, 35, 25));
      jrbPergunta6Sim.setBounds(new Rectangle(495, 255, 35, 25));
      jrbPergunta7Sim.setBounds(new Rectangle(495, 280, 35, 25));
      
      jrbPergunta7Nao.setBounds(new Rectangle(560, 280, 35, 25));
      jrbPergunta6Nao.setBounds(new Rectangle(560, 255, 35, 25));
      jrbPergunta5Nao.setBounds(new Rectangle(560, 225, 35, 25));
      
      jrbPergunta7None.setBounds(new Rectangle(520, 280, 35, 25));
      jrbPergunta6None.setBounds(new Rectangle(520, 255, 35, 25));
      jrbPergunta5None.setBounds(new Rectangle(520, 225, 35, 25));
     
      
      // Grouping must happen before preparaTela selects anything, since the mutual exclusion that
      // clears the visible buttons comes from the group.
      rgPergunta2.add(jrbPergunta2Sim);
      rgPergunta2.add(jrbPergunta2Nao);
      rgPergunta2.add(jrbPergunta2None);

      rgPergunta4.add(jrbPergunta4Sim);
      rgPergunta4.add(jrbPergunta4Nao);
      rgPergunta4.add(jrbPergunta4None);
      
      rgPergunta5.add(jrbPergunta5Sim);
      rgPergunta5.add(jrbPergunta5Nao);
      rgPergunta5.add(jrbPergunta5None);
      
      rgPergunta6.add(jrbPergunta6Sim);  
      rgPergunta6.add(jrbPergunta6Nao);  
      rgPergunta6.add(jrbPergunta6None);  
      
      rgPergunta7.add(jrbPergunta7Sim); 
      rgPergunta7.add(jrbPergunta7Nao); 
      rgPergunta7.add(jrbPergunta7None); 
      
      
      add(jrbPergunta5None, null);
      add(jrbPergunta6None, null);
      add(jrbPergunta7None, null);
      add(jrbPergunta5Nao, null);
      add(jrbPergunta6Nao, null);
      
      add(jrbPergunta7Nao, null);
      add(jrbPergunta7Sim, null);
      add(jrbPergunta6Sim, null);
      add(jrbPergunta5Sim, null);
      add(jlPergunta7, null);
      add(jlPergunta6, null);
      
      
      add(jlPergunta5, null);
      add(jlTitulo5, null);
      add(jrbPergunta4None, null);
      add(jrbPergunta2None, null);
      add(jrbPergunta2Nao, null);
      add(jlExercicio1, null);
      add(jlPergunta3, null);
      add(jtfPergunta3, null);
      add(jlSinal1, null);
      add(jlPergunta1, null);
      add(jlExercicio, null);
      add(jrbPergunta4Nao, null);
      add(jrbPergunta4Sim, null);
      add(jlPergunta4, null);
      add(jlPergunta2, null);
      add(jtfPergunta1, null);
      add(jlSinal, null);
      add(jlTitulo2, null);
      add(jrbPergunta2Sim, null);
      add(jrbPergunta4Nao, null);
      add(jlNao, null);
      add(jlSim, null);
      add(jlTitulo, null);
      add(jrbPergunta2Nao, null);
      
      // The text fields get their bounds and empty text after being added. The saved values arrive
      // later, through preparaTela.
      jtfPergunta1.setBounds(new Rectangle(255,50,50,20));
      jtfPergunta1.setText("");
      jtfPergunta3.setBounds(new Rectangle(255,140,50,20));
      jtfPergunta3.setText("");
      // Runs last, so the length filters are in place before preparaTela calls setPergunta1 and
      // setPergunta3. Those setters also pass through the filters, because setText edits the
      // document.
      preparaTamanhoCampos();
   }

   /**
    * Standalone harness. It tries the system look-and-feel, prints and ignores any failure, and
    * then opens a test frame on "DataBindings.cpx". Handing the returned context to
    * setBindingContext is what builds the components.
    */
   public static void main(String[] args) 
   {
      try {
          UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      }
      catch(Exception exemp) {
          exemp.printStackTrace();
      }
      TelaUC032 panel= new TelaUC032();
      panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel, panel.getPanelBinding(), new Dimension(400,300)));
      panel.revalidate();
   }

   /**
    * Returns the PanelBinding object associated with this panel
    */
   public JUPanelBinding getPanelBinding() {
      return panelBinding;
   }
   
   /**
    * Removes the navigation-bar registration that registerProjectGlobalVariables adds for this
    * binding in the given context.
    */
   private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
      JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    
   }
   
   private void registerProjectGlobalVariables(BindingContext bindCtx) {
      JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    
   }
   
   public void setBindingContext(BindingContext bindCtx) {
      // The guard makes initialization happen once. A second call with any context does nothing,
      // even if the first jbInit failed.
      if (panelBinding.getPanel() == null) {
         // The setup result replaces the field, so getPanel() is no longer null and later calls
         // skip this block.
         panelBinding= (JUPanelBinding)panelBinding.setup(bindCtx, this);
         registerProjectGlobalVariables(bindCtx);
         // The binding is refreshed once before jbInit builds the components and again afterward,
         // so it also sees the finished controls.
         panelBinding.refreshControl();
         try {
            jbInit();
            panelBinding.refreshControl();
         } catch (Exception ex) {
            // Exceptions from jbInit are reported through the binding rather than thrown to the
            // caller.
            panelBinding.reportException(ex);
         }
      }
   }
   
   /**
    * Installs a DocumentSizeFilter constructed with 6 on each percentage field's document. A value
    * such as "100,00" is exactly six characters.
    */
   private void preparaTamanhoCampos() {      
      final int MAX_CHARACTERS_PERC1 = 6;
      final int MAX_CHARACTERS_PERC2 = 6;
      ((AbstractDocument)jtfPergunta1.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_PERC1));
      ((AbstractDocument)jtfPergunta3.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_PERC2));
   }

   /**
    * Método preparaTela.
    */
   public void preparaTela()
   {
			// The wizard's control is fetched through the helper singleton. The form and page must
			// already exist when this screen is prepared.
			MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
			control.exibeBotaoObservacoes(true);			
      
			// The Remessa is needed only for the observations lookup at the end.
			Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());

			BindingContext binding = panelBinding.getBindingContext();
			// The service is reached by casting the data provider of the data control named
			// "ServicoMCIDataControl". Another provider type there would make the cast fail.
			DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
			ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
      
      String aux = "";
      
				
			
     
      // Both labels show the same year from retExercicio, one next to each percentage field.
      jlExercicio.setText("Exerc\u00EDcio: " + retExercicio());
      jlExercicio1.setText("Exerc\u00EDcio: " + retExercicio());
      
      // A saved value of "X" or an empty string leaves the field as jbInit cleared it. Any other
      // value goes through setPergunta1, so "12.50" is shown as "12,50".
      aux = ser.getRespPergunta("UC032_t1p01", false, true);
      if (!aux.equalsIgnoreCase("X") && aux.length() != 0){
        setPergunta1(aux);}

      // The answer is compared ignoring case. "S" or "s" selects Sim. Otherwise the service is
      // asked again, and "N" selects Não, while anything else selects the hidden button, so
      // neither visible choice is shown.
      if (ser.getRespPergunta("UC032_t1p02", true, false).equalsIgnoreCase("S"))
      {
          jrbPergunta2Sim.setSelected(true);
      }
      else
      {
          if (ser.getRespPergunta("UC032_t1p02", true, false).equalsIgnoreCase("N"))
            jrbPergunta2Nao.setSelected(true);
          else
          jrbPergunta2None.setSelected(true);          
      }

      // Same rule as the first field: "X" and empty are skipped, and other values have their dots
      // turned into commas.
      aux = ser.getRespPergunta("UC032_t1p03", false, true);
      if (!aux.equalsIgnoreCase("X") && aux.length() != 0){
        setPergunta3(aux);}
      
      if (ser.getRespPergunta("UC032_t1p04", true, false).equalsIgnoreCase("S"))
      {
          jrbPergunta4Sim.setSelected(true);
      }
      else
      {
          if (ser.getRespPergunta("UC032_t1p04", true, false).equalsIgnoreCase("N"))
            jrbPergunta4Nao.setSelected(true);
          else
          jrbPergunta4None.setSelected(true);          
      }

      // Questions 5 to 7 repeat the same three-way mapping for their own keys and groups.
      if (ser.getRespPergunta("UC032_t1p05", true, false).equalsIgnoreCase("S"))
      {
          jrbPergunta5Sim.setSelected(true);
      }
      else
      {
          if (ser.getRespPergunta("UC032_t1p05", true, false).equalsIgnoreCase("N"))
            jrbPergunta5Nao.setSelected(true);
          else
          jrbPergunta5None.setSelected(true);          
      }
      
      if (ser.getRespPergunta("UC032_t1p06", true, false).equalsIgnoreCase("S"))
      {
          jrbPergunta6Sim.setSelected(true);
      }
      else
      {
          if (ser.getRespPergunta("UC032_t1p06", true, false).equalsIgnoreCase("N"))
            jrbPergunta6Nao.setSelected(true);
          else
          jrbPergunta6None.setSelected(true);          
      }

      if (ser.getRespPergunta("UC032_t1p07", true, false).equalsIgnoreCase("S"))
      {
          jrbPergunta7Sim.setSelected(true);
      }
      else
      {
          if (ser.getRespPergunta("UC032_t1p07", true, false).equalsIgnoreCase("N"))
            jrbPergunta7Nao.setSelected(true);
          else
          jrbPergunta7None.setSelected(true);          
      }
      
      
      // Loads the observations for this screen by passing the service, the Remessa and the screen
      // code "UC032".
      Observacoes obs = new Observacoes();
      obs.buscaObservacoes(ser, remessa, "UC032");
		}
    
   /**
    * Shows a modal warning dialog, titled "Atenção", centered on the wizard form. The call blocks
    * until the user closes it.
    */
   public void exibeMensagemWarning(String mensagem) {
   
      MciWizardForm form = MciWizardHelper.getInstance().getForm();
      
      JOptionPane.showMessageDialog(form, mensagem, "Aten\u00E7\u00E3o", JOptionPane.WARNING_MESSAGE);
   }

   /**
    * Método finalizaTela.
    */
   public final void finalizaTela() {			
      // Leaving the screen passes true to exibeBotaoObservacoes, as preparaTela does on entry.
      MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
      control.exibeBotaoObservacoes(true);			
		}


   /**
    * No input is checked here, so the wizard can always advance from this screen, even with empty
    * percentages or unanswered questions.
    */
   public boolean validaTela() {
      return true;
   }
   
   /**
    * This getter and the other isPerguntaNSim/isPerguntaNNao getters return true only when the
    * matching visible button is selected. When the hidden button is selected, both return false
    * for that question.
    */
   public boolean isPergunta2Sim(){
      if (jrbPergunta2Sim.isSelected())
         return true;
      return false;
   } 
   
   public boolean isPergunta2Nao(){
      if (jrbPergunta2Nao.isSelected())
         return true;
      return false;
   }   
   
   /**
    * Returns the field text with every comma turned into a dot, so "12,50" becomes "12.50". An
    * empty field gives an empty string.
    */
   public String getPergunta1(){
      return jtfPergunta1.getText().replace(',','.');
   }
   
   /**
    * The reverse of getPergunta1: every dot becomes a comma before the text is set. The text still
    * passes through the field's length filter.
    */
   public void setPergunta1(String valor){
      jtfPergunta1.setText(valor.replace('.',','));
   }
   
   /**
    * The same conversion as getPergunta1, applied to the second percentage field.
    */
   public String getPergunta3(){
      return jtfPergunta3.getText().replace(',','.');
   }
   
   public void setPergunta3(String valor){
      jtfPergunta3.setText(valor.replace('.',','));
   }
   
   public boolean isPergunta4Sim(){
      if (jrbPergunta4Sim.isSelected())
         return true;
      return false;
   } 
   
   public boolean isPergunta4Nao(){
      if (jrbPergunta4Nao.isSelected())
         return true;
      return false;
   }   
 
   public boolean isPergunta5Sim(){
      if (jrbPergunta5Sim.isSelected())
         return true;
      return false;
   } 
      
   public boolean isPergunta5Nao(){
      if (jrbPergunta5Nao.isSelected())
         return true;
      return false;
   } 

 public boolean isPergunta6Sim(){
      if (jrbPergunta6Sim.isSelected())
         return true;
      return false;
   } 
      
   public boolean isPergunta6Nao(){
      if (jrbPergunta6Nao.isSelected())
         return true;
      return false;
   } 

 public boolean isPergunta7Sim(){
      if (jrbPergunta7Sim.isSelected())
         return true;
      return false;
   } 
      
   public boolean isPergunta7Nao(){
      if (jrbPergunta7Nao.isSelected())
         return true;
      return false;
   } 
   
   /**
    * Reads the Remessa from the binding context on each call. Integer.toString adds no grouping
    * separator, so the year is shown as plain digits.
    */
   public String retExercicio() {			
      
      
			Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());

			
      return Integer.toString(remessa.getAnoExercicio());
		}
    
}
