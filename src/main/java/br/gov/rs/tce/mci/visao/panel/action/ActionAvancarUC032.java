/*
 * Validates the UC032 questionnaire and stores its answers on the current remessa. Questions 2, 4,
 * 5, 6 and 7 must each have yes or no picked. The percentages in questions 1 and 3 must parse as
 * numbers from 0 to 100. Any failed check shows a warning and returns false before anything is
 * written. Each question is then recorded through insereResposta under its code, percentages as
 * typed text with flag "X" and yes/no answers as "S" or "N" with empty text, followed by the
 * observations and a save of the remessa.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC032;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action associada à TelaUC032.
 *
 */
public class ActionAvancarUC032 extends MciAbstractAction {

   //Mensagens para a view
   private static final String UC032_01 = "É preciso informar um percentual válido";
   private static final String UC032_02 = "É preciso selecionar uma opção";
   private static final String UC032_03 = "É preciso que o campo percentual seja um número entre 0 e 100";

//Execução da action da TelaUC032   
   @Override
   public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {

      System.out.println("Action Avançar da TelaUC032 executada...");
      //Atribuindo tela específica
      TelaUC032 t = (TelaUC032) tela;
      Remessa remessa = getRemessaDataControl(binding);
      //Obtendo a aplicação
      ServicoMCI ser = getServicoMCIAppModule(binding);

      String aux = "";
      //Verifica seleção dos campos
      if ((!t.isPergunta2Sim() && !t.isPergunta2Nao()) || (!t.isPergunta4Sim() && !t.isPergunta4Nao())
         || (!t.isPergunta5Sim() && !t.isPergunta5Nao()) || (!t.isPergunta6Sim() && !t.isPergunta6Nao())
         || (!t.isPergunta7Sim() && !t.isPergunta7Nao())) {
         // Shown when any of the five yes/no pairs has neither option selected; the percentages
         // are checked only after this passes.
         exibeMensagemAviso(UC032_02, (Component) tela);
         return false;
      }
      //Verifica se o campo é um numero
      try {
         aux = t.getPergunta1();
         // Float.parseFloat throws for null and for non-numeric text, and both fall to the catch
         // with UC032_01, while a number out of range gives UC032_03. Bounds are inclusive: "100"
         // passes, "100.5" gives UC032_03, and "50,5" with a comma gives UC032_01.
         if (Float.parseFloat(aux) < 0 || Float.parseFloat(aux) > 100) {
            exibeMensagemAviso(UC032_03, (Component) tela);
            return false;
         }
      } catch (Exception e) {
         exibeMensagemAviso(UC032_01, (Component) tela);
         return false;
      }

      try {
         aux = t.getPergunta3();
         // Same rule and messages for question 3.
         if (Float.parseFloat(aux) < 0 || Float.parseFloat(aux) > 100) {
            exibeMensagemAviso(UC032_03, (Component) tela);
            return false;
         }
      } catch (Exception e) {
         exibeMensagemAviso(UC032_01, (Component) tela);
         return false;
      }

      // The text is stored as typed, not as the parsed number, so " 42" passes the check and keeps
      // its leading space.
      ser.insereResposta(remessa, "UC032_t1p01", t.getPergunta1(), "X");
      if (t.isPergunta2Sim()) {
         ser.insereResposta(remessa, "UC032_t1p02", "", "S");
      } else if (t.isPergunta2Nao()) {
         ser.insereResposta(remessa, "UC032_t1p02", "", "N");
      } else {
         ser.insereResposta(remessa, "UC032_t1p02", "", "X");
      }

      ser.insereResposta(remessa, "UC032_t1p03", t.getPergunta3(), "X");

      if (t.isPergunta4Sim()) {
         ser.insereResposta(remessa, "UC032_t1p04", "", "S");
      } else if (t.isPergunta4Nao()) {
         ser.insereResposta(remessa, "UC032_t1p04", "", "N");
      } else {
         ser.insereResposta(remessa, "UC032_t1p04", "", "X");
      }

      if (t.isPergunta5Sim()) {
         ser.insereResposta(remessa, "UC032_t1p05", "", "S");
      } else if (t.isPergunta5Nao()) {
         ser.insereResposta(remessa, "UC032_t1p05", "", "N");
      } else {
         ser.insereResposta(remessa, "UC032_t1p05", "", "X");
      }

      if (t.isPergunta6Sim()) {
         ser.insereResposta(remessa, "UC032_t1p06", "", "S");
      } else if (t.isPergunta6Nao()) {
         ser.insereResposta(remessa, "UC032_t1p06", "", "N");
      } else {
         ser.insereResposta(remessa, "UC032_t1p06", "", "X");
      }

      if (t.isPergunta7Sim()) {
         ser.insereResposta(remessa, "UC032_t1p07", "", "S");
      } else if (t.isPergunta7Nao()) {
         ser.insereResposta(remessa, "UC032_t1p07", "", "N");
      } else {
         ser.insereResposta(remessa, "UC032_t1p07", "", "X");
      }
      //Instancia a classe Observações
      Observacoes obs = new Observacoes();
      //Chama o metodo de inserir uma observação
      obs.insereObservacoes(ser, remessa, "UC032");
      //salva a remessa
      salvaDadosRemessa(binding);
      // Reached only after the answers, the observations and the save have all run without
      // throwing.
      return true;
   }

}
