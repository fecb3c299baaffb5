/*
 * Swing wizard page asking whether the municipality publishes its fiscal information online in
 * real time, with a start date when it does. preparaTela decides from population, exercise year
 * and reporting period whether the municipality is still within its legal deadline. It stores that
 * result in bPossuiPrazo, relabels the Não option to match, and then restores the stored answer
 * and date. Listeners on the three option buttons show the date field only while Sim is selected,
 * and consisteComponentesTela clears the date otherwise. setBindingContext must run first, because
 * it builds the layout through jbInit and provides the binding context that preparaTela reads.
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
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC042 extends JPanel implements JUPanel, MciModelo {
    /**
     * Label for Não when the deadline has already passed; the next constant is the label used
     * while the municipality is still within it.
     */
    public static final String TEXTO_SITUACAO_A_DEVERIAM_ESTAR_CUMPRINDO = "Informações não disponibilizadas";
    public static final String TEXTO_SITUACAO_B_POSSUEM_PRAZO =
            "<html>Informações não disponibilizadas, pois o município enquadra-se nos prazos previstos no art. 73-B da LC 101/2000</html>";
    public static final String THIS_UC = "UC042";
    
    /**
     * Keys for getRespPergunta: the yes/no answer, and on the next line the availability date.
     */
    public static String COD_P1 = "UC042_t1p01";
    public static String COD_P2_data = "UC042_t1p02";
    public static String COD_P3 = "UC042_t1p03";

    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC042UIModel");
    private ButtonGroup bgPergunta1 = new ButtonGroup();
    private JLabel jLabel1 = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JLabel jLabel2 = new JLabel();
    /**
     * Date field parsed as dd/MM/yyyy; the second argument is the text about an invalid start
     * date.
     */
    public final MciDateField jtfDataDisponibilizacao = new MciDateField("dd/MM/yyyy", "É preciso que a data de início da disponibilização seja válida");
    /**
     * True while the municipality is still within its deadline. It is set only by preparaTela and
     * exposed through isPossuiPrazo.
     */
    private boolean bPossuiPrazo = false;

    public TelaUC042() {
  }

  public void jbInit() throws Exception {
    // Absolute layout in a fixed 620x320 area; the date label and field sit between the two
    // visible options, under Sim.
    this.setLayout(null);
    this.setBounds(new Rectangle(10, 10, 620, 320));
    this.setMaximumSize(new Dimension(620, 320));
    this.setMinimumSize(new Dimension(620, 320));
    this.setPreferredSize(new Dimension(620, 320));
      jLabel1.setText("<html>Quanto à disponibilização das informações na Internet, em tempo real, em atendimento ao Art. 48, Parágrafo único, Inciso II e Art. 48-A, ambos da LC nº 101/2000, com as alterações introduzidas pela LC nº 131/2009:</html>");
      jLabel1.setBounds(new Rectangle(25, 25, 545, 40));
      jLabel1.setToolTipText(null);
      jrbPergunta1Sim.setText("Informações disponibilizadas");
      jrbPergunta1Sim.setBounds(new Rectangle(50, 95, 195, 20));
      jrbPergunta1Nao.setText("Informações não disponibilizadas...");
      jrbPergunta1Nao.setBounds(new Rectangle(50, 185, 505, 30));
      jLabel2.setText("a partir do dia:");
      jLabel2.setBounds(new Rectangle(170, 140, 80, 15));
      jtfDataDisponibilizacao.setBounds(new Rectangle(245, 135, 85, 20));
      this.add(jtfDataDisponibilizacao, null);
      this.add(jLabel2, null);
      this.add(jrbPergunta1Nao, null);
      this.add(jrbPergunta1Sim, null);
      this.add(jLabel1, null);
      bgPergunta1.add(jrbPergunta1Sim);
      bgPergunta1.add(jrbPergunta1Nao);
      // The None option is grouped but never added to the panel, so selecting it leaves both
      // visible options unselected.
      bgPergunta1.add(jrbPergunta1None);
      // All three buttons share one handler, since selecting any of them changes whether Sim is
      // selected and therefore whether the date field shows.
      jrbPergunta1Sim.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta1_itemStateChanged(e);
            }
        });
      jrbPergunta1Nao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta1_itemStateChanged(e);
            }
        });
      jrbPergunta1None.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
              jrbPergunta1_itemStateChanged(e);
          }
      });

      
      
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

  public void setBindingContext(BindingContext bindCtx) {
    // Runs once, while the binding has no panel. jbInit comes after setup and registration, and
    // its exceptions are reported through the binding.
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

    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm f = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(f, mensagem, "Atenção",JOptionPane.WARNING_MESSAGE );

    }


    //    **** Metodos que preparam os componentes da tela ******

    public void preparaTela() {
        System.out.println("UC042: Entrou preparaTela");
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        // ======== Recupera o service interface ============
        BindingContext binding = this.panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
        // ==============================================
        jrbPergunta1None.setSelected(true);
        jtfDataDisponibilizacao.setText("");
        
        int anoExercicio = remessa.getAnoExercicio();
        int periodo = remessa.getPeriodoInformacoes();
        int numHabitantes = ser.getNroHabitantes();
        System.out.println("habitantes = " + numHabitantes + "; ano = " + anoExercicio + "; peridodo: " + periodo);
        
        // && binds tighter than ||, so each line pairs a population band with its start point,
        // compared through the period's closing month. Over 100000 inhabitants starts at 2010
        // period 2, over 50000 up to 100000 at 2011 period 4, and up to 50000 at 2013 period 4.
        // Example: 60000 inhabitants, 2011, period 1 gives month 4 against 6, so the municipality
        // is still within its deadline; period 2 gives 8 against 6, so it is not.
        if ( (numHabitantes > 100000) && ((anoExercicio > 2010) || (anoExercicio == 2010 && periodoEhMaiorOuIgualQue(periodo, 2))) //2o quadrimestre
          || (numHabitantes > 50000 && numHabitantes <= 100000) && ((anoExercicio > 2011) || (anoExercicio == 2011 && periodoEhMaiorOuIgualQue(periodo, 4)))
          || (numHabitantes <= 50000) && ((anoExercicio > 2013) || (anoExercicio == 2013 && periodoEhMaiorOuIgualQue(periodo, 4)))
            ){
            bPossuiPrazo = false;
            jrbPergunta1Nao.setText(TEXTO_SITUACAO_A_DEVERIAM_ESTAR_CUMPRINDO);
        }
        else{
            bPossuiPrazo = true;
            jrbPergunta1Nao.setText(TEXTO_SITUACAO_B_POSSUEM_PRAZO);
        }
       
         // S or N, in any case, selects Sim or Não; any other stored value leaves the hidden
         // option selected.
         if (ser.getRespPergunta(COD_P1, true , false).equalsIgnoreCase("S"))
             jrbPergunta1Sim.setSelected(true);
         else if (ser.getRespPergunta(COD_P1, true , false).equalsIgnoreCase("N"))
                     jrbPergunta1Nao.setSelected(true);
         // The date is restored only when it parses strictly as dd/MM/yyyy.
         // consisteComponentesTela below then erases it again unless Sim is selected.
         String data = ser.getRespPergunta(COD_P2_data, false, true);
         if(isDate(data))
            jtfDataDisponibilizacao.setText(data);
          Observacoes obs = new Observacoes();
          obs.buscaObservacoes(ser, remessa, "UC042");
         consisteComponentesTela();
 }
      
      //Verifica se uma string representa uma data em dd/MM/yyyy.
      public boolean isDate(String value){
          // Non-lenient parsing rejects impossible dates such as 31/02/2012, which a lenient
          // format would roll into March; a ParseException means the value is not a date.
          try{
              SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
              dateFormat.setLenient(false);
              dateFormat.parseObject(value);
              return true;
          } catch (ParseException e) {
              return false;
          }
      }
      
      /**
       * Compares two periods by the month each one ends in, not by period number, so period 4
       * (month 6) ranks below period 2 (month 8).
       */
      boolean periodoEhMaiorOuIgualQue(int p1, int p2){
       return getMesDoPeriodo(p1) >= getMesDoPeriodo(p2);
      }
      int getMesDoPeriodo(int periodo){
          // Periods 1 to 3 end in months 4, 8 and 12, period 4 in month 6 and period 5 in month
          // 12. Any other value throws IllegalArgumentException, which propagates out of
          // preparaTela.
          switch(periodo){
                  case 1: return 4;
                  case 2: return 8; //2o quadrimestre
                  case 3: return 12;
              case 4 /*1o semestre*/: return 6;
                  case 5: return 12;
          default:
              throw new IllegalArgumentException("Período deve estar entre 1 e 5: p=" + periodo);
          }
      }

    /**
     * Counterpart of preparaTela: hides the observations button that it showed.
     */
    public void finalizaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }
    /**
     * Only requires that Sim or Não be chosen; the date field is not checked here.
     */
    public boolean validaTela() {
        if (! jrbPergunta1Sim.isSelected() && ! jrbPergunta1Nao.isSelected()  ) {
            exibeMensagemWarning("Pergunta deve ser respondida");
            return false;
            }
         return true;
    }

    /**
     * Runs on both selection and deselection events of the three options; the date label and field
     * are visible exactly while Sim is selected.
     */
    private void jrbPergunta1_itemStateChanged(ItemEvent e) {
        if (jrbPergunta1Sim.isSelected()) {
            jLabel2.setVisible(true);
            jtfDataDisponibilizacao.setVisible(true);

        } else {
            jLabel2.setVisible(false);
            jtfDataDisponibilizacao.setVisible(false);
        }

    }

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

    private void jrbPergunta1Sim_itemStateChanged(ItemEvent e) {
        System.out.println("Entrou jrbPergunta1Sim_itemStateChanged: " + e);
        consisteComponentesTela();
    }

    /**
     * Holds the result of the last preparaTela run, and false before the first one.
     */
    public boolean isPossuiPrazo() {
        return bPossuiPrazo;
    }
    
    /**
     * Erases the date whenever Sim is not selected, so a date loaded from storage survives only
     * together with a Sim answer. preparaTela calls this at its end, and it does not change
     * visibility.
     */
    public void consisteComponentesTela() {
        if(!jrbPergunta1Sim.isSelected())
            jtfDataDisponibilizacao.setText("");
    }

}
