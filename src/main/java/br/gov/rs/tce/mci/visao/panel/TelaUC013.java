/*
 * Shows one wizard page of six yes/no questions on how public debt was recorded and how
 * revenue-anticipation credit (ARO) was handled, and reads the stored answers into radio buttons.
 * setBindingContext must run first: on its first call it sets up the panel binding and builds the
 * components through jbInit. preparaTela then writes the period and year into the title, selects
 * one button per question from the answers returned by ServicoMCI.getRespPergunta, and loads
 * observations. finalizaTela undoes the observations button, and the isPergunta getters let
 * callers read the current choices. Item listeners on question 4 enable or disable questions 5 and
 * 6 as the user answers.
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
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * Acts as a JUPanel tied to the ADF binding model "TelaUC013UIModel" and as an MciModelo page,
 * which supplies the preparaTela, validaTela and finalizaTela calls the wizard uses.
 */
public class TelaUC013 extends JPanel implements JUPanel, MciModelo {
	  /**
	   * setBindingContext swaps this for the object returned by setup, and a null getPanel() is
	   * how it tells that setup has not yet run.
	   */
	  private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC013UIModel");
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JLabel jlTitulo = new JLabel();
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JLabel jlPergunta4 = new JLabel();
    private JLabel jlPergunta5 = new JLabel();
    private JLabel jlPergunta6 = new JLabel();
    /**
     * Questions 1 to 3 each get a third visible choice, "Não Houve" (the NHouve buttons), while
     * questions 4 to 6 only offer Sim and Não.
     */
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private JRadioButton jrbPergunta1NHouve = new JRadioButton();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JRadioButton jrbPergunta2NHouve = new JRadioButton();
    private JRadioButton jrbPergunta3Nao = new JRadioButton();
    private JRadioButton jrbPergunta3Sim = new JRadioButton();
    private JRadioButton jrbPergunta3NHouve = new JRadioButton();
    private JRadioButton jrbPergunta4Nao = new JRadioButton();
    private JRadioButton jrbPergunta4Sim = new JRadioButton();
    private JRadioButton jrbPergunta5Nao = new JRadioButton();
    private JRadioButton jrbPergunta5Sim = new JRadioButton();
    private JRadioButton jrbPergunta6Nao = new JRadioButton();
    private JRadioButton jrbPergunta6Sim = new JRadioButton();
    /**
     * Each group allows one selected button per question, and its hidden None member lets code
     * move the selection off the visible buttons.
     */
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    private ButtonGroup rgPergunta3 = new ButtonGroup();
    private ButtonGroup rgPergunta4 = new ButtonGroup();
    private ButtonGroup rgPergunta5 = new ButtonGroup();
    private ButtonGroup rgPergunta6 = new ButtonGroup();
    /**
     * preparaTela selects these when a stored answer matches no visible choice, and the question 4
     * Não handler selects them for questions 5 and 6.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private JRadioButton jrbPergunta3None = new JRadioButton();
    private JRadioButton jrbPergunta4None = new JRadioButton();
    private JRadioButton jrbPergunta5None = new JRadioButton();
    private JRadioButton jrbPergunta6None = new JRadioButton();
    /**
     * Despite its name, this label shows the "Não Houve" column header above the NHouve buttons at
     * x=510.
     */
    private JLabel jlSim1 = new JLabel();

    /**
     * Builds no components, so a panel never handed a binding context stays empty; jbInit runs
     * only from setBindingContext.
     */
    public TelaUC013() {
    }

    /**
     * Uses absolute positioning on a fixed 620x320 panel. Columns sit at x=475 (hidden None), 510
     * (Não Houve), 545 (Sim) and 580 (Não), and answer rows run from y=95 to y=250, so moving a
     * question means moving its label and all its buttons together.
     */
    public void jbInit() throws Exception {
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        jlSim.setText("Sim");
        jlSim.setBounds(new Rectangle(545, 30, 34, 14));
        jlNao.setText("Não");
        jlNao.setBounds(new Rectangle(580, 30, 34, 14));
        jrbPergunta1Sim.setBounds(new Rectangle(545, 95, 40, 25));
        jrbPergunta1Nao.setBounds(new Rectangle(580, 95, 30, 25));
        jrbPergunta4Nao.setBounds(new Rectangle(580, 190, 30, 25));
        // Only question 4 has listeners, because its answer decides whether questions 5 and 6
        // apply.
        jrbPergunta4Nao.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
            jrbPergunta4Nao_itemStateChanged(e);
          }
        });
        jrbPergunta4Sim.setBounds(new Rectangle(545, 190, 40, 25));
        jrbPergunta4Sim.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
            jrbPergunta4Sim_itemStateChanged(e);
          }
        });
        jlTitulo.setBounds(new Rectangle(20, 50, 450, 50));
        jlPergunta1.setText("<html>as operações de crédito?");
        jlPergunta1.setBounds(new Rectangle(40, 90, 450, 40));
        jlPergunta2.setText("<html>as inscrições em Restos a Pagar?");
        jlPergunta2.setBounds(new Rectangle(40, 120, 450, 40));
        jlPergunta3.setText("<html>as demais formas de financiamento ou assunção de compromissos junto a terceiros?");
        jlPergunta3.setBounds(new Rectangle(40, 150, 450, 40));
        jlPergunta4.setText("<html>Houve realização de operações de crédito por antecipação de receita (ARO) no exercício?");
        jlPergunta4.setBounds(new Rectangle(20, 180, 450, 40));
        jlPergunta5.setText("<html>A ARO foi realizada somente a partir do décimo dia do início do exercício?");
        jlPergunta5.setBounds(new Rectangle(20, 210, 450, 40));
        jlPergunta6.setText("<html>A ARO foi liquidada, com juros e outros encargos incidentes, até o dia dez de dezembro do exercício?");
        jlPergunta6.setBounds(new Rectangle(20, 240, 450, 40));
        jrbPergunta5Nao.setBounds(new Rectangle(580, 220, 30, 25));
        jrbPergunta5Sim.setBounds(new Rectangle(545, 220, 40, 25));
        jrbPergunta2Nao.setBounds(new Rectangle(580, 125, 30, 25));
        jrbPergunta2Sim.setBounds(new Rectangle(545, 125, 40, 25));
        jrbPergunta3Nao.setBounds(new Rectangle(580, 160, 30, 25));
        jrbPergunta3Sim.setBounds(new Rectangle(545, 160, 40, 25));
        jrbPergunta6Nao.setBounds(new Rectangle(580, 250, 30, 25));
        jrbPergunta6Sim.setBounds(new Rectangle(545, 250, 40, 25));
        jrbPergunta1None.setBounds(new Rectangle(475, 95, 20, 25));
        jrbPergunta2None.setBounds(new Rectangle(475, 125, 20, 25));
        jrbPergunta3None.setBounds(new Rectangle(475, 160, 20, 25));
        jrbPergunta4None.setBounds(new Rectangle(475, 190, 20, 25));
        jrbPergunta5None.setBounds(new Rectangle(475, 220, 20, 25));
        jrbPergunta6None.setBounds(new Rectangle(475, 250, 20, 25));
        // hidden buttons that represent "no answer" in each group
        jrbPergunta1None.setVisible(false);
        jrbPergunta2None.setVisible(false);
        jrbPergunta3None.setVisible(false);
        jrbPergunta4None.setVisible(false);
        jrbPergunta5None.setVisible(false);
        jrbPergunta6None.setVisible(false);
        jrbPergunta3NHouve.setBounds(new Rectangle(510, 160, 40, 25));
        jrbPergunta2NHouve.setBounds(new Rectangle(510, 125, 40, 25));
        jrbPergunta1NHouve.setBounds(new Rectangle(510, 95, 40, 25));
        jlSim1.setText("<html>Não Houve");
        jlSim1.setBounds(new Rectangle(505, 20, 40, 35));
        jlSim1.setHorizontalAlignment(SwingConstants.CENTER);
        jlSim1.setHorizontalTextPosition(SwingConstants.CENTER);
        // A button must be in its question's group, or selecting it will not deselect the others
        // and preparaTela's None fallback will not clear the row.
        rgPergunta1.add(jrbPergunta1Sim);
        rgPergunta1.add(jrbPergunta1Nao);
        rgPergunta1.add(jrbPergunta1None);
        rgPergunta1.add(jrbPergunta1NHouve);
        rgPergunta2.add(jrbPergunta2Sim);
        rgPergunta2.add(jrbPergunta2Nao);
        rgPergunta2.add(jrbPergunta2None);
        rgPergunta2.add(jrbPergunta2NHouve);
        rgPergunta3.add(jrbPergunta3Sim);
        rgPergunta3.add(jrbPergunta3Nao);
        rgPergunta3.add(jrbPergunta3None);
        rgPergunta3.add(jrbPergunta3NHouve);
        rgPergunta4.add(jrbPergunta4Sim);
        rgPergunta4.add(jrbPergunta4Nao);
        rgPergunta4.add(jrbPergunta4None);
        rgPergunta5.add(jrbPergunta5Sim);
        rgPergunta5.add(jrbPergunta5Nao);
        rgPergunta5.add(jrbPergunta5None);
        rgPergunta6.add(jrbPergunta6Sim);
        rgPergunta6.add(jrbPergunta6Nao);
        rgPergunta6.add(jrbPergunta6None);
        this.add(jlSim1, null);
        this.add(jrbPergunta1NHouve, null);
        this.add(jrbPergunta2NHouve, null);
        this.add(jrbPergunta3NHouve, null);
        this.add(jrbPergunta6None, null);
        this.add(jrbPergunta5None, null);
        this.add(jrbPergunta4None, null);
        this.add(jrbPergunta3None, null);
        this.add(jrbPergunta2None, null);
        this.add(jrbPergunta1None, null);
        this.add(jlPergunta6, null);
        this.add(jrbPergunta6Sim, null);
        this.add(jrbPergunta6Nao, null);
        this.add(jlPergunta3, null);
        this.add(jrbPergunta3Sim, null);
        this.add(jrbPergunta3Nao, null);
        this.add(jlPergunta2, null);
        this.add(jrbPergunta2Sim, null);
        this.add(jrbPergunta2Nao, null);
        this.add(jlTitulo, null);
        this.add(jlPergunta5, null);
        this.add(jrbPergunta5Sim, null);
        this.add(jrbPergunta5Nao, null);
        this.add(jlPergunta4, null);
        this.add(jrbPergunta4Sim, null);
        this.add(jrbPergunta4Nao, null);
        this.add(jrbPergunta1Nao, null);
        this.add(jrbPergunta1Sim, null);
        this.add(jlNao, null);
        this.add(jlSim, null);
        this.add(jlPergunta1, null);
    }

    /**
     * Standalone launcher: it sets the system look and feel, falling back to the default on
     * failure, and opens an ADF test frame from "DataBindings.cpx".
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC013 panel = new TelaUC013();
        // The context returned by the test frame goes to setBindingContext, which is what builds
        // the components. Without this call the frame shows an empty panel.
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

    /**
     * Registers this panel binding as the navigation bar interface in the given binding context.
     */
    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Acts only on the first call, and later calls are ignored. The control is refreshed once
     * before and once after jbInit, and any exception from jbInit is passed to the binding's
     * reportException instead of being thrown to the caller.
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
     * Order: show the observations button, find the Remessa and the ServicoMCI data provider, set
     * the title, load the six answers, then load observations. It relies on setBindingContext
     * having run, since it reads the binding context from panelBinding.
     */
    public void preparaTela() {
      
      MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
      control.exibeBotaoObservacoes(true);
      
      Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
      BindingContext binding = panelBinding.getBindingContext();
      // The data control is found by this exact name, and its provider is cast to ServicoMCI.
      DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
      ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
        
      

        // The period text comes from retPeriodo and the year from retAno; for example, period code
        // 4 puts "1º Semestre de" followed by the exercise year into the sentence.
        jlTitulo.setText("<html>Podemos afirmar que os itens abaixo foram escriturados de modo a evidenciar o montante e a variação da dívida pública no " + retPeriodo() + " de " + retAno() + ", detalhando ao menos, a natureza e o tipo do credor:");
      
          // Each else-if branch calls getRespPergunta again, so one question can cost up to three
          // service calls. The matching ignores case, so "s" or "S" both select Sim.
          if(ser.getRespPergunta("UC013_t1p01",true,false).equalsIgnoreCase("S")){
            this.jrbPergunta1Sim.setSelected(true); 
          }
          else if(ser.getRespPergunta("UC013_t1p01",true,false).equalsIgnoreCase("N")){
            this.jrbPergunta1Nao.setSelected(true);
          }
          else if(ser.getRespPergunta("UC013_t1p01",true,false).equalsIgnoreCase("H")){
            this.jrbPergunta1NHouve.setSelected(true);
          }
          else{
              this.jrbPergunta1None.setSelected(true);  
          }
      
          if(ser.getRespPergunta("UC013_t1p02",true,false).equalsIgnoreCase("S")){
            this.jrbPergunta2Sim.setSelected(true);  
          }
          else if(ser.getRespPergunta("UC013_t1p02",true,false).equalsIgnoreCase("N")){
            this.jrbPergunta2Nao.setSelected(true);
          }
          else if(ser.getRespPergunta("UC013_t1p02",true,false).equalsIgnoreCase("H")){
            this.jrbPergunta2NHouve.setSelected(true);
          }
          else{
              this.jrbPergunta2None.setSelected(true);   
          }
      
            if(ser.getRespPergunta("UC013_t1p03",true,false).equalsIgnoreCase("S")){
              this.jrbPergunta3Sim.setSelected(true);  
            }
            else if(ser.getRespPergunta("UC013_t1p03",true,false).equalsIgnoreCase("N")){
              this.jrbPergunta3Nao.setSelected(true);
            }
            else if(ser.getRespPergunta("UC013_t1p03",true,false).equalsIgnoreCase("H")){
              this.jrbPergunta3NHouve.setSelected(true);
            }
            else{
                this.jrbPergunta3None.setSelected(true);  
            }
      
      
        // Questions 4 to 6 have no "H" branch, so an "H" answer here falls through to None.
        // Selecting question 4's Sim or Não fires its item listener here, before questions 5 and 6
        // are loaded below.
        if(ser.getRespPergunta("UC013_t1p04",true,false).equalsIgnoreCase("S")){
          this.jrbPergunta4Sim.setSelected(true);  
        }
        else if(ser.getRespPergunta("UC013_t1p04",true,false).equalsIgnoreCase("N")){
          this.jrbPergunta4Nao.setSelected(true);  
        }
        else{
            this.jrbPergunta4None.setSelected(true); 
        }
      
      if(ser.getRespPergunta("UC013_t1p05",true,false).equalsIgnoreCase("S")){
        this.jrbPergunta5Sim.setSelected(true);  
      }
      else if(ser.getRespPergunta("UC013_t1p05",true,false).equalsIgnoreCase("N")){
        this.jrbPergunta5Nao.setSelected(true);
      }
      else{
          this.jrbPergunta5None.setSelected(true); 
      }
      
        if(ser.getRespPergunta("UC013_t1p06",true,false).equalsIgnoreCase("S")){
          this.jrbPergunta6Sim.setSelected(true);  
        }
        else if(ser.getRespPergunta("UC013_t1p06",true,false).equalsIgnoreCase("N")){
          this.jrbPergunta6Nao.setSelected(true);
        }
        else{
            this.jrbPergunta6None.setSelected(true); 
        }

          
        
        // Observations are loaded last, for page key "UC013", using the same service and remessa
        // found above.
        Observacoes obs = new Observacoes();
        
        obs.buscaObservacoes(ser,remessa,"UC013");
    
    }
    
    /**
     * Shows a modal warning, titled "Atenção", over the wizard form.
     */
    public void exibeMensagemWarning(String mensagem) {  
      MciWizardForm form = MciWizardHelper.getInstance().getForm();
      JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);  
    }   
    
    /**
     * Reverses the observations-button step of preparaTela when the wizard leaves this page. Being
     * final, subclasses cannot change it.
     */
    public final void finalizaTela() {
    
      MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
      control.exibeBotaoObservacoes(false);
        
    }

    /**
     * Always returns true, so the wizard can move on whether or not any question has been
     * answered.
     */
    public boolean validaTela() {
        

        return true;
    }
    
    /**
     * Each getter reports only its own button. A question left on None returns false from both its
     * Sim and Não getters, which is how a caller tells an unanswered question.
     */
    public boolean isPergunta1Sim(){
      if(this.jrbPergunta1Sim.isSelected()){
      return true;}else{
      return false;  
      }
    }

    public boolean isPergunta1Nao(){
      if(this.jrbPergunta1Nao.isSelected()){
      return true;}else{
      return false;  
      }
    }
    
    public boolean isPergunta1NHouve(){
      if(this.jrbPergunta1NHouve.isSelected()){
      return true;}else{
      return false;  
      }
    }
    
    public boolean isPergunta2Sim(){
      if(this.jrbPergunta2Sim.isSelected()){
      return true;}else{
      return false;  
      }
    }
    
    public boolean isPergunta2Nao(){
      if(this.jrbPergunta2Nao.isSelected()){
      return true;}else{
      return false;  
      }
    }
    
    public boolean isPergunta2NHouve(){
      if(this.jrbPergunta2NHouve.isSelected()){
      return true;}else{
      return false;  
      }
    }
    
    public boolean isPergunta3Sim(){
      if(this.jrbPergunta3Sim.isSelected()){
      return true;}else{
      return false;  
      }
    }
    
    public boolean isPergunta3Nao(){
      if(this.jrbPergunta3Nao.isSelected()){
      return true;}else{
      return false;  
      }
    }
    
    public boolean isPergunta3NHouve(){
      if(this.jrbPergunta3NHouve.isSelected()){
      return true;}else{
      return false;  
      }
    }
    
    public boolean isPergunta4Sim(){
      if(this.jrbPergunta4Sim.isSelected()){
      return true;}else{
      return false;  
      }
    }
    
    public boolean isPergunta4Nao(){
      if(this.jrbPergunta4Nao.isSelected()){
      return true;}else{
      return false;  
      }
    }
    
    public boolean isPergunta5Sim(){
      if(this.jrbPergunta5Sim.isSelected()){
      return true;}else{
      return false;  
      }
    }
    
    public boolean isPergunta5Nao(){
      if(this.jrbPergunta5Nao.isSelected()){
      return true;}else{
      return false;  
      }
    }
    
    public boolean isPergunta6Sim(){
      if(this.jrbPergunta6Sim.isSelected()){
      return true;}else{
      return false;  
      }
    }
    
    public boolean isPergunta6Nao(){
      if(this.jrbPergunta6Nao.isSelected()){
      return true;}else{
      return false;  
      }
    }
    /**
     * itemStateChanged fires on both selection and deselection, so the check keeps this to the
     * moment Não becomes selected. It greys out questions 5 and 6 and moves their groups to the
     * hidden None button, which clears any earlier answers. The hidden None buttons are not
     * disabled, so setSelected still works on them.
     */
    private void jrbPergunta4Nao_itemStateChanged(ItemEvent e) {
      if(this.jrbPergunta4Nao.isSelected()){
          this.jlPergunta5.setEnabled(false);
          this.jrbPergunta5Sim.setEnabled(false);
          this.jrbPergunta5Nao.setEnabled(false);
          this.jrbPergunta5None.setSelected(true);
          this.jlPergunta6.setEnabled(false);
          this.jrbPergunta6Sim.setEnabled(false);
          this.jrbPergunta6Nao.setEnabled(false);
          this.jrbPergunta6None.setSelected(true);
      }  
    }

    /**
     * Re-enables questions 5 and 6 but does not bring back answers cleared by the Não handler, so
     * they stay on None until the user picks again. Leaving question 4 only through its None
     * button changes nothing here.
     */
    private void jrbPergunta4Sim_itemStateChanged(ItemEvent e) {
      if(this.jrbPergunta4Sim.isSelected()){
          this.jlPergunta5.setEnabled(true);
          this.jrbPergunta5Sim.setEnabled(true);
          this.jrbPergunta5Nao.setEnabled(true);
          this.jlPergunta6.setEnabled(true);
          this.jrbPergunta6Sim.setEnabled(true);
          this.jrbPergunta6Nao.setEnabled(true);
      }   
    }

/**
 * Maps the remessa's periodoInformacoes code to a label: 1 to 3 give quadrimestres and 4 to 5 give
 * semestres. Any other code returns an empty string, which leaves a gap in the title sentence. The
 * remessa is fetched again from the binding context on every call.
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
        
  }else{
    
      return "";
  }

}

/**
 * Gives the exercise year as plain decimal digits, read from a freshly fetched remessa.
 */
public String retAno(){

  Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());

  return Integer.toString(remessa.getAnoExercicio());
                          
}

}
