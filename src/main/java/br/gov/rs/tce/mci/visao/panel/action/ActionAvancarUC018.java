package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC018;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action responsável por tratar evento de clique no botão "Avançar" da página UC018.
 */

public class ActionAvancarUC018 extends MciAbstractAction {

    private static final String UC018_01 = "É preciso selecionar uma opção";

    /**
     * Validates three nested questions. On failure it shows one warning and returns false before
     * any write; otherwise it stores three keys and the observations, then saves.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        
        System.out.println("Action Avançar da TelaUC018 executada...");
        TelaUC018 t = (TelaUC018)tela;
        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);
        
        /*
         * Validações referentes à checkbox's da tela. Caso o usuário não tenha respondido
         * corretamente, a action exibe uma mensagem de advertência e não permite que qualquer dado
         * seja salvo no banco.
         */
        
        if ((t.isPergunta1Sim() == false && t.isPergunta1Nao() == false)
            || (t.isPergunta1Sim() == true && t.isPergunta2Sim() == false && t.isPergunta2Nao() == false)
            || (t.isPergunta1Sim() == true && t.isPergunta2Sim() == true && t.isPergunta3Sim() == false && t.isPergunta3Nao() == false)) {
            // Question 1 is always required, 2 only when 1 is Sim, and 3 only when 1 and 2 are
            // both Sim.
            exibeMensagemAviso(UC018_01, (Component) tela);
            return false;
        }
        
        /*
         * Aqui estão todas as inserções na tabela de detalhe. É feito o controle para inserir de
         * acordo com o marcado pelo usuário, ou seja, no caso dos radio buttons, é inserido um dos
         * valores das opções, e no caso dos campos de texto, é inserida a resposta digitada.
         */
        
        if (t.isPergunta1Sim() == true)
            ser.insereResposta(remessa, "UC018_t1p01", "", "S");
        else if (t.isPergunta1Nao() == true)
            ser.insereResposta(remessa, "UC018_t1p01", "", "N");
        else
            ser.insereResposta(remessa, "UC018_t1p01", "", "X");
        
        // Unlike the validation, the inserts ignore the parent answers. Each question stores its
        // own "S" or "N", or "X" when neither is marked.
        if (t.isPergunta2Sim() == true)
            ser.insereResposta(remessa, "UC018_t1p02", "", "S");
        else if (t.isPergunta2Nao() == true)
            ser.insereResposta(remessa, "UC018_t1p02", "", "N");
        else
            ser.insereResposta(remessa, "UC018_t1p02", "", "X");
        
        if (t.isPergunta3Sim() == true)
            ser.insereResposta(remessa, "UC018_t1p03", "", "S");
        else if (t.isPergunta3Nao() == true)
            ser.insereResposta(remessa, "UC018_t1p03", "", "N");
        else
            ser.insereResposta(remessa, "UC018_t1p03", "", "X");
            
        // Observations are written after the answers, and only when validation passed.
        Observacoes obs = new Observacoes();
        obs.insereObservacoes(ser, remessa, "UC018");

        salvaDadosRemessa(binding);

        return true;
    }

}
