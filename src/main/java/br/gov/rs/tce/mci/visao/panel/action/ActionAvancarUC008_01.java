/*
 * Requires an answer to the single question on the UC008_01 screen and stores it as response
 * t1p01. It also copies the same letter onto the remittance with setTelaAtualJust, then records
 * observations under "UC008" and saves. An unanswered question shows a warning and returns false
 * before anything is set.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC008_01;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action para avançar da tela UC008_01.
 */
public class ActionAvancarUC008_01 extends MciAbstractAction {
    /**
     * Warning text for the unanswered question.
     */
    private static final String UC008_01 = "É preciso selecionar uma opção";

    /**
     * Método para executar a action.
     *
     * @param tela    {@link MciModelo}
     * @param binding {@link BindingContext}
     * @return 'true' se a action foi executada com sucesso, 'false' caso contrário
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC008_01 executada...");
        TelaUC008_01 t = (TelaUC008_01) tela;
        Remessa remessa = this.getRemessaDataControl(binding);
        ServicoMCI ser = this.getServicoMCIAppModule(binding);

        // With neither option selected, the advance is blocked.
        if (!t.isPergunta1Sim() && !t.isPergunta1Nao()) {
            exibeMensagemAviso(UC008_01, (Component) tela);
            return false;
        }

        // The answer letter goes both into the response and into the remittance's telaAtualJust,
        // so the two hold the same letter after this action.
        if (t.isPergunta1Sim()) {
            ser.insereResposta(remessa, "UC008_t1p01", "", "S");
            remessa.setTelaAtualJust("S");
        }

        else {
            if (t.isPergunta1Nao()) {
                ser.insereResposta(remessa, "UC008_t1p01", "", "N");
                remessa.setTelaAtualJust("N");
            }

            else {
                ser.insereResposta(remessa, "UC008_t1p01", "", "X");
                remessa.setTelaAtualJust("X");
            }

        }
        // Chamada método para inserir observações
        Observacoes obs = new Observacoes();
        // Observations use the key "UC008", the same key that ActionAvancarUC008_04 uses.
        obs.insereObservacoes(ser, remessa, "UC008");

        // Saves only after the response and the observations are in place.
        salvaDadosRemessa(binding);
        return true;
    }
}
