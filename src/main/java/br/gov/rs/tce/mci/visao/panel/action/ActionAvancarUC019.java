package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC019;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action responsável por tratar
                evento de clique no botão "Avançar" da página UC019.
 */

public class ActionAvancarUC019 extends MciAbstractAction {

    private static final String UC019_01 = "É preciso selecionar uma opção";

    /**
     * A single-question screen: it requires Sim or Não, stores that answer and the observations,
     * then saves.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        
        System.out.println("Action Avançar da TelaUC019 executada...");

        TelaUC019 t = (TelaUC019)tela;
        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);

        /*
         * Validações referentes à checkbox's da tela. Caso o usuário não tenha respondido
         * corretamente, a action exibe uma mensagem de advertência e não permite que qualquer dado
         * seja salvo no banco.
         */
        
        if ((t.isPergunta1Sim() == false && t.isPergunta1Nao() == false)) {
            // Returning here skips every insert and the save.
            exibeMensagemAviso(UC019_01, (Component) tela);
            return false;
        }

        /*
         * Aqui estão todas as inserções na tabela de detalhe. É feito o controle para inserir de
         * acordo com o marcado pelo usuário, ou seja, no caso dos radio buttons, é inserido um dos
         * valores das opções.
         */
        
        if (t.isPergunta1Sim() == true)
            ser.insereResposta(remessa, "UC019_t1p01", "", "S");
        else if (t.isPergunta1Nao() == true)
            ser.insereResposta(remessa, "UC019_t1p01", "", "N");
        else
            ser.insereResposta(remessa, "UC019_t1p01", "", "X");
            
        // Observations are written only after the answer passed validation, ahead of the save that
        // follows.
        Observacoes obs = new Observacoes();
        obs.insereObservacoes(ser, remessa, "UC019");

        salvaDadosRemessa(binding);

        return true;
    }

}
