/*
 * Shows a wizard step in Swing, bound through Oracle ADF, that asks for the barcode of a fiscal
 * management report, splits it into fields, checks each field against the current Remessa and
 * shows the decoded values in labels. setBindingContext sets up the binding and builds the
 * components once. preparaTela then clears the labels and fills in any barcode the service already
 * stored for the sector. The Validar button runs validaCodigoBarras and then validaConteudo; on
 * success the code is stored through ServicoMCI and validacaoOk turns true. finalizaTela shows
 * again the observations button that the other steps hide.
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

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC026 extends JPanel implements JUPanel, MciModelo {
  /**
   * Named after the UI model id; setBindingContext replaces it with the object returned by setup,
   * and the later binding lookups read from that object.
   */
  private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC026UIModel");
  
  /**
   * Texts written into jlMensagem when a part of the barcode fails to parse or does not match the
   * Remessa.
   */
  private static final String UC026_01 = "O tamanho do Código de Barras é inválido!";
  private static final String UC026_02 = "O período das informações é inválido";
  private static final String UC026_03 = "O ano de exercício é inválido";
  private static final String UC026_04 = "O tipo do Relatório é inválido";
  private static final String UC026_05 =
      "O grupo de entrega do relatório é inválido";
  private static final String UC026_06 =
    "O CRC do dígito de controle é inválido";
  private static final String UC026_07 = "O Código de Barras precisa ser um número";
  /**
   * Report type read from the barcode: validaConteudo requires 2 for sector "P" and 3 for sector
   * "C", and setTipoEntrega also labels 1 as RVE.
   */
  static final int RELATORIO_MODELO_9 = 2;
  static final int RELATORIO_MODELO_14 = 3;
  /**
   * Delivery group codes: type 2 accepts 1, 5, 11 and 12, and type 3 accepts 2 and 13; RVE (3) is
   * labelled by setGrupoEntrega but neither of those two types accepts it.
   */
  public static final int RVE_MDL9 = 1;
  public static final int RVE_MDL14 = 2;
  public static final int RVE = 3;
  public static final int RVE_MDL9_CONSOLIDADA = 5;
  public static final int RVE_MDL9_DC = 11;
  public static final int RVE_MDL9_CONSOLIDADA_DC = 12;
  public static final int RVE_MDL14_DC = 13;
  private JLabel jlPergunta2 = new JLabel();
  private JFormattedTextField jtfCodBarras = new JFormattedTextField();
  private JLabel jlPeriodo = new JLabel();
  private JLabel jlAno = new JLabel();
  private JLabel jlTipoRelatorio = new JLabel();
  private JLabel jlGrupoEntrega = new JLabel();
  private JLabel jlDigitos = new JLabel();
  private JLabel jlMensagem = new JLabel();
  private JButton jbValidar = new JButton();
  /**
   * Becomes true only after a Validar click passes every check; preparaTela, a failed validation
   * and an input-method text change set it back to false.
   */
  private boolean validacaoOk = false;
  
  /**
   * Uses a null layout, so every component sits at the absolute bounds given here inside a fixed
   * 620x320 panel; the placeholder label texts are cleared later by ocultaControles.
   */
  public void jbInit() throws Exception {
    this.setLayout(null);
    this.setSize(new Dimension(620, 320));
    this.setPreferredSize(new Dimension(620, 320));
    this.setMaximumSize(new Dimension(620, 320));
    this.setMinimumSize(new Dimension(620, 320));
    jlPergunta2.setBounds(new Rectangle(20, 35, 565, 30));
    jlPergunta2.setFont(new java.awt.Font("Tahoma", 1, 11));
    jtfCodBarras.setText("");
    jtfCodBarras.setBounds(new Rectangle(20, 80, 385, 35));
    jtfCodBarras.setFont(new java.awt.Font("SansSerif", 0, 35));
    jlPeriodo.setText("jLabel1");
    jlPeriodo.setBounds(new Rectangle(30, 162, 280, 14));
    jlAno.setText("jLabel2");
    jlAno.setBounds(new Rectangle(30, 189, 280, 14));
    jlTipoRelatorio.setText("jLabel3");
    jlTipoRelatorio.setBounds(new Rectangle(30, 216, 280, 14));
    jlGrupoEntrega.setText("jLabel4");
    jlGrupoEntrega.setBounds(new Rectangle(30, 243, 280, 14));
    jlDigitos.setText("jLabel5");
    jlDigitos.setBounds(new Rectangle(30, 270, 280, 14));
    jlMensagem.setText("jlMensagem");
    jlMensagem.setBounds(new Rectangle(30, 135, 480, 14));
    jlMensagem.setFont(new java.awt.Font("Tahoma", 1, 11));
    jbValidar.setText("Validar");
    jbValidar.setBounds(new Rectangle(415, 80, 85, 35));
    jbValidar. addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jbValidar_actionPerformed(e);
        }
      });
    this.add(jbValidar, null);
    this.add(jlMensagem, null);
    this.add(jlDigitos, null);
    this.add(jlGrupoEntrega, null);
    this.add(jlTipoRelatorio, null);
    this.add(jlAno, null);
    this.add(jlPeriodo, null);
    this.add(jtfCodBarras, null);
    this.add(jlPergunta2, null);
    preparaTamanhoCampos();
  }
  
  /**
   * Runs the panel alone in a JUTestFrame; a failure to set the system look and feel is printed
   * and the launch goes on.
   */
  public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception exemp) {
      exemp.printStackTrace();
    }
    TelaUC026 panel = new TelaUC026();
    panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx",
                                                       "null", panel,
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
  
  public void setBindingContext(BindingContext bindCtx) {
    // Setup happens only while the binding has no panel yet, so jbInit runs once and the Validar
    // listener is never added twice; an exception from jbInit is reported through the binding
    // instead of being thrown.
    if (panelBinding.getPanel() == null) {
      this.panelBinding = panelBinding.setup(bindCtx, this);
      registerProjectGlobalVariables(bindCtx);
      (panelBinding).refreshControl();
      try {
        jbInit();
        (panelBinding).refreshControl();
      } catch (Exception ex) {
        (panelBinding).reportException(ex);
      }
    }
  }
  
  private void preparaTamanhoCampos(){
    // The limit of 17 matches the longer of the two barcode lengths that validaCodigoBarras
    // accepts.
    int MAX_CHARACTERS_CODBARRAS = 17;
    ((AbstractDocument)jtfCodBarras.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_CODBARRAS));
  }
  
  /**
   * Hides the observations button, writes the prompt with the model number for the sector, clears
   * every label and resets the flag, so a code shown again must be validated again before it
   * counts.
   */
  public void preparaTela() {
    MciWizardControle control =
      MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
    control.exibeBotaoObservacoes(false);
    Remessa remessa =
      DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
    BindingContext binding = panelBinding.getBindingContext();
    DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
    ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
    jlPergunta2.setText("<html>Informe o Código de Barras do Modelo " +
                        retNumModelo() + " - Relatório de Gestão Fiscal:");
    ocultaControles();
    setValidacaoOk(false);
    // The field is overwritten only when the service returns a stored code for the sector;
    // otherwise it keeps whatever text it already had.
    if (ser.buscaCodBarras(remessa.getTipoSetor())!=null){
        jtfCodBarras.setText(ser.buscaCodBarras(remessa.getTipoSetor()));
    }
  }
  
  /**
   * Exibe mensagem de warning.
   * @param mensagem
   */
  public void exibeMensagemWarning(String mensagem) {
    MciWizardForm form = MciWizardHelper.getInstance().getForm();
    JOptionPane.showMessageDialog(form, mensagem,
        "Atenção", JOptionPane.WARNING_MESSAGE);
  }
  
  /**
   * Shows again the observations button that preparaTela and the Validar handler hide.
   */
  public final void finalizaTela() {
    MciWizardControle control =
      MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
    control.exibeBotaoObservacoes(true);
  }
  
  /**
   * Always returns true; the result of the barcode check is kept in validacaoOk instead.
   */
  public boolean validaTela() {
    return true;
  }
  
  public String retNumModelo() {
    Remessa remessa =
      DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
    // Only "P", in any letter case, gives model 9; any other sector, such as "C", gives 14.
    if (remessa.getTipoSetor().equalsIgnoreCase("P"))
      return "9";
    else
      return "14";
  }
  
  public void setPeriodo(String periodo) {
    jlPeriodo.setVisible(true);
    jlPeriodo.setText("Período das Informações: " + periodo + " º bimestre");
  }
  
  public void setAno(int ano) {
    jlAno.setVisible(true);
    // The barcode carries only two year digits, so 2000 is added back here, the same way
    // validaConteudo does when it compares the year.
    jlAno.setText("Ano do Exercício: " + (2000 + ano));
  }
  
  public void setTipoEntrega(int tpRelatorio) {
    jlTipoRelatorio.setVisible(true);
    switch (tpRelatorio) {
    case 1:
      jlTipoRelatorio.setText("Tipo do Relatório: RVE");
      break;
    case RELATORIO_MODELO_9:
      jlTipoRelatorio.setText("Tipo do Relatório: Modelo 9");
      break;
    case RELATORIO_MODELO_14:
      jlTipoRelatorio.setText("Tipo do Relatório: Modelo 14");
      break;
    // Any other value throws; when this runs from validaConteudo, the exception is caught at the
    // end of validaCodigoBarras and its message is shown in jlMensagem.
    default:
      throw new RuntimeException("tipo relatório desconhecido: " +
                                 tpRelatorio);
    }
  }
  
  public void setGrupoEntrega(int grupoEntrega) {
    jlGrupoEntrega.setVisible(true);
    switch (grupoEntrega) {
    case RVE_MDL9:
      jlGrupoEntrega.setText("Grupo de Entrega: RVE + Modelo 9");
      break;
    case RVE_MDL14:
      jlGrupoEntrega.setText("Grupo de Entrega: RVE + Modelo 14");
      break;
    case RVE:
      jlGrupoEntrega.setText("Grupo de Entrega: RVE");
      break;
    case RVE_MDL9_CONSOLIDADA:
      jlGrupoEntrega.setText("Grupo de Entrega: RVE + Modelo 9 - Consolidação");
      break;
    case RVE_MDL9_DC:
      jlGrupoEntrega.setText("Grupo de Entrega: RVE + Modelo 9 + DC");
      break;
    case RVE_MDL9_CONSOLIDADA_DC:
      jlGrupoEntrega.setText("Grupo de Entrega: RVE + Modelo 9 - Consolidação + DC");
      break;
    case RVE_MDL14_DC:
      jlGrupoEntrega.setText("Grupo de Entrega: RVE + Modelo 14 + DC");
      break;
    // Same as in setTipoEntrega: an unknown group ends up as a message through the last catch in
    // validaCodigoBarras.
    default:
      throw new RuntimeException("grupo-entrega desconhecido: " +
                                 grupoEntrega);
    }
  }
  
  public void setDigControles(String digControle) {
    jlDigitos.setVisible(true);
    jlDigitos.setText("Dígitos de Controle: " + digControle);
  }
  
  /**
   * Unlike ocultaControles, this keeps jlMensagem's text, so the error written during validation
   * stays on screen.
   */
  public void ocultaControlesSemMensagem() {
    jlPeriodo.setText("");
    jlAno.setText("");
    jlTipoRelatorio.setText("");
    jlGrupoEntrega.setText("");
    jlDigitos.setText("");
    jlPeriodo.setVisible(false);
    jlAno.setVisible(false);
    jlTipoRelatorio.setVisible(false);
    jlGrupoEntrega.setVisible(false);
    jlDigitos.setVisible(false);
  }
  
  public void ocultaControles() {
    jlPeriodo.setText("");
    jlAno.setText("");
    jlTipoRelatorio.setText("");
    jlGrupoEntrega.setText("");
    jlDigitos.setText("");
    jlMensagem.setText("");
    jlPeriodo.setVisible(false);
    jlAno.setVisible(false);
    jlTipoRelatorio.setVisible(false);
    jlGrupoEntrega.setVisible(false);
    jlDigitos.setVisible(false);
  }
  
  /**
   * validaCodigoBarras has already written the error text on failure, so this handler only sets
   * the colour, the flag and the labels; the code is stored for the sector only on success.
   */
  private void jbValidar_actionPerformed(ActionEvent e) {
    MciWizardControle control =
      MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
    control.exibeBotaoObservacoes(false);
    Remessa remessa =
      DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
    BindingContext binding = panelBinding.getBindingContext();
    DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
    ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
    if (validaCodigoBarras(jtfCodBarras.getText())) {
      jlMensagem.setForeground(Color.BLACK);
      jlMensagem.setText("Confira os dados do RGF antes de avançar:");
      setValidacaoOk(true);
      ser.insereCodBarras(jtfCodBarras.getText(), remessa.getTipoSetor());
    } else {
      setValidacaoOk(false);
      jlMensagem.setForeground(Color.RED);
      ocultaControlesSemMensagem();
    }
  }
  
  public String getCodBarras() {
    return jtfCodBarras.getText();
  }
  
  /**
   * Decompõe e valida o código de barras (15 ou 17 dígitos).
   * @param cdBarras
   * @return
   */
  public boolean validaCodigoBarras(String cdBarras) {
    int periodo;
    int ano;
    int tipo = -1;
    int grupo = -1;
    long digito;
    String strDigito = "0";
    // Length is measured on the trimmed text, while the parsing below uses the text as given, so
    // leading or trailing spaces end in UC026_07.
    int tamanho = cdBarras.trim().length();
    if (tamanho != 15 && tamanho != 17) {
      jlMensagem.setVisible(true);
      jlMensagem.setText(UC026_01);
      return false;
    }
    // 1. Verifica se é um código numérico
    try{
        // A 17-digit number still fits in a long. A leading minus sign also parses here; for
        // example, "-" followed by 14 digits passes this step and then fails the period parse with
        // UC026_02.
        Long.parseLong(cdBarras);
    } catch (Exception ex){
        jlMensagem.setText(UC026_07);
      return false;
    }
    try {
      // Layout for 15 characters: period at 0, year at 1–2, type at 3, group at 4, control digits
      // at 5–14; for 17 characters, type takes 3–4, group 5–6 and digits 7–16. For example, "621"
      // followed by ten digits, with two year digits after the 6, gives period 6, type 2 and group
      // 1.
      periodo = Integer.parseInt(cdBarras.substring(0, 1));
    } catch (Exception ex) {
      jlMensagem.setText(UC026_02);
      return false;
    }
    try {
      ano = Integer.parseInt(cdBarras.substring(1, 3));
    } catch (Exception ex) {
      jlMensagem.setText(UC026_03);
      return false;
    }
    try {
      if (tamanho == 15) {
        tipo = Integer.parseInt(cdBarras.substring(3, 4));
      } else if (tamanho == 17) {
        tipo = Integer.parseInt(cdBarras.substring(3, 5));
      }
    } catch (Exception ex) {
      jlMensagem.setText(UC026_04);
      return false;
    }
    try {
      if (tamanho == 15) {
        grupo = Integer.parseInt(cdBarras.substring(4, 5));
      } else if (tamanho == 17) {
        grupo = Integer.parseInt(cdBarras.substring(5, 7));
      }
    } catch (Exception ex) {
      jlMensagem.setText(UC026_05);
      return false;
    }
    // The control digits always span ten characters; strDigito keeps them as text, leading zeros
    // included, for the label, while digito holds their numeric value.
    try {
      if (tamanho == 15) {
        strDigito = cdBarras.substring(5, 15);
      } else if (tamanho == 17) {
        strDigito = cdBarras.substring(7, 17);
      }
      digito = Long.parseLong(strDigito);
    } catch (Exception ex) {
      jlMensagem.setText(UC026_06);
      return false;
    }
    try {
        // RuntimeExceptions thrown by setTipoEntrega or setGrupoEntrega inside validaConteudo are
        // caught below and turned into a message.
        if (validaConteudo(periodo, ano, tipo, grupo, digito, strDigito))
          return true;
        else
          return false;
    } catch (Exception ex) {
        jlMensagem.setText("Erro ao validar código de barras: " + ex.getMessage());
      return false;
    }
    
  }

  public boolean validaConteudo(int periodo, int ano, int tipo, int grupo,
                                long digito, String strDigito) {
    Remessa remessa =
      DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
    // Maps the Remessa period to the only period digit the barcode may carry: 1→2, 2→4, 3→6, 4→3,
    // 5→6. Any other Remessa period skips this check.
    if ((remessa.getPeriodoInformacoes() == 1 && periodo != 2) ||
        (remessa.getPeriodoInformacoes() == 2 && periodo != 4) ||
        (remessa.getPeriodoInformacoes() == 3 && periodo != 6) ||
        (remessa.getPeriodoInformacoes() == 4 && periodo != 3) ||
        (remessa.getPeriodoInformacoes() == 5 && periodo != 6)) {
      jlMensagem.setText(UC026_02);
      return false;
    }
    if (ano + 2000 != remessa.getAnoExercicio()) {
      jlMensagem.setText(UC026_03);
      return false;
    }
    // Sectors other than "P" and "C" skip this check, so any type digit passes it; a type outside
    // 1–3 then makes setTipoEntrega throw.
    if ((remessa.getTipoSetor().equalsIgnoreCase("P") && tipo != 2) ||
        (remessa.getTipoSetor().equalsIgnoreCase("C") && tipo != 3)) {
      jlMensagem.setText(UC026_04);
      return false;
    }
    // A type of 2 or 3 must come with one of its own groups; for example, type 2 with group 2
    // fails, while type 1 passes this check with any group.
    if (((tipo == RELATORIO_MODELO_9) &&
         (grupo != RVE_MDL9 && grupo != RVE_MDL9_CONSOLIDADA && grupo != RVE_MDL9_DC && grupo != RVE_MDL9_CONSOLIDADA_DC)) ||
        ((tipo == RELATORIO_MODELO_14) &&
         (grupo != RVE_MDL14 && grupo != RVE_MDL14_DC))) {
      System.out.println("erro grupo de entrega: tipo = "+tipo+" ; grupo = "+grupo);
      jlMensagem.setText(UC026_05);
      return false;
    }
    if (digito < 0) {
      jlMensagem.setText(UC026_05);
      return false;
    }
    // The labels are filled only after every check has passed, so a failed code never shows partly
    // decoded data.
    setPeriodo(Integer.toString(periodo));
    setAno(ano);
    setTipoEntrega(tipo);
    setGrupoEntrega(grupo);
    setDigControles(strDigito);
    return true;
  }
  public boolean isValidacaoOk() {
    return validacaoOk;
  }

  public void setValidacaoOk(boolean validacaoOk) {
    this.validacaoOk = validacaoOk;
  }

  /**
   * Sets the flag back to false when the field's input-method text changes, so the changed code
   * has to be validated again.
   */
  private void jtfCodBarras_inputMethodTextChanged(InputMethodEvent e) {
    this.setValidacaoOk(false);
  }
}
