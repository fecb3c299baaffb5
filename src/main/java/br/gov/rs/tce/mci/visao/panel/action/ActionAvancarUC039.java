package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC039;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action associada à TelaUC039.
 *
 */
public class ActionAvancarUC039 extends MciAbstractAction {

   private static final String UC039_01 =
      "Não é possível deixar esse campo em branco.\n" + "Se não houver observações a serem feitas digite \"Nada a Declarar\"";

   @Override
   public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
      System.out.println("Action Avançar da TelaUC039 executada...");

      //Recebendo a tela especifica a partir dos parâmetros
      TelaUC039 t = (TelaUC039) tela;

      Remessa remessa = getRemessaDataControl(binding);
      ServicoMCI ser = getServicoMCIAppModule(binding);

      //Condicionais que impede de submeter o formulário vazio
      if (t.getObsEntidade().trim().length() < 3) {
         exibeMensagemAviso(UC039_01, (Component) tela);
         return false;
      } else {
         //Declaração do objeto obs com a classe Observacoes
         Observacoes obs = new Observacoes();

         //Define a variavel estática observacoes da classe Observacoes
         Observacoes.observacoes = t.getObsEntidade();

         //Chamada do metodo insereObservacoes do objeto obs
         obs.insereObservacoes(ser, remessa, "UC039");

         //Chamando a o metodo de salvar a remessa
         salvaDadosRemessa(binding);
         return true;
      }

   }
}
