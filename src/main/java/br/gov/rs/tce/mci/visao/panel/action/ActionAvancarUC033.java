/*
 * Validates the two UC033 questions and stores their answers on the current remessa. Question 1
 * must be answered, and question 2 is required only when question 1 is yes. Answers are saved as
 * "S", "N" or "X" under UC033_t1p01 and UC033_t1p02, and then the observations are inserted and
 * the remessa is saved.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC033;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action associada à TelaUC033.
 *
 */
public class ActionAvancarUC033 extends MciAbstractAction {

   //Mensagens para a view
   private static final String UC033_01 = "É preciso selecionar uma opção";

   //Execução da action da TelaUC033
   @Override
   public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
      System.out.println("Action Avançar da TelaUC033 executada...");
      //Atribuindo tela específica
      TelaUC033 t = (TelaUC033) tela;
      Remessa remessa = getRemessaDataControl(binding);
      //Obtendo a aplicação
      ServicoMCI ser = getServicoMCIAppModule(binding);
      //Verifica seleção dos campos
      if ((!t.isPergunta1Sim() && !t.isPergunta1Nao())
         || (t.isPergunta1Sim() && (!t.isPergunta2Sim() && !t.isPergunta2Nao()))) {
         // For example, question 1 yes with question 2 blank is refused here, while question 1 no
         // with question 2 blank passes.
         exibeMensagemAviso(UC033_01, (Component) tela);
         return false;
      }

      if (t.isPergunta1Sim()) {
         ser.insereResposta(remessa, "UC033_t1p01", "", "S");
      } else if (t.isPergunta1Nao()) {
         ser.insereResposta(remessa, "UC033_t1p01", "", "N");
      } else {
         ser.insereResposta(remessa, "UC033_t1p01", "", "X");
      }

      if (t.isPergunta2Sim()) {
         ser.insereResposta(remessa, "UC033_t1p02", "", "S");
      } else if (t.isPergunta2Nao()) {
         ser.insereResposta(remessa, "UC033_t1p02", "", "N");
      } else {
         // Reached only when question 1 is no and question 2 was left blank, which records "X".
         ser.insereResposta(remessa, "UC033_t1p02", "", "X");
      }
      //Instancia a classe Observações
      Observacoes obs = new Observacoes();
      //Chama o metodo de inserir uma observação
      obs.insereObservacoes(ser, remessa, "UC033");
      //Salva a remessa
      salvaDadosRemessa(binding);
      return true;
   }
}
