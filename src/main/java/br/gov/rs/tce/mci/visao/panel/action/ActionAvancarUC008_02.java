/*
 * Requires an answer to each of the three questions on the UC008_02 screen, stores them as
 * responses t2p01 to t2p03 on the remittance and saves it. Unlike the first UC008 screen, no
 * observations are recorded here. The answer to question 3 (t2p03) is read back by
 * ActionAvancarUC008_03, where an N waives that screen's first two questions.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC008_02;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action para avançar da tela UC008_02.
 */
public class ActionAvancarUC008_02 extends MciAbstractAction {
    /**
     * A single warning text shared by all three questions.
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
        System.out.println("Action Avançar da TelaUC008_02 executada...");
        TelaUC008_02 t = (TelaUC008_02) tela;
        Remessa remessa = this.getRemessaDataControl(binding);
        ServicoMCI ser = this.getServicoMCIAppModule(binding);

        // Alguma resposta não foi preenchida
        if (((!t.isPergunta1Sim() && !t.isPergunta1Nao()) || (!t.isPergunta2Sim() && !t.isPergunta2Nao()) || (!t.isPergunta3Sim() && !t.isPergunta3Nao()))) {
            // Reached when any one question has neither option selected; nothing is written.
            exibeMensagemAviso(UC008_01, (Component) tela);
            return false;
        }

        // Insere respostas
        if (t.isPergunta1Sim())
            ser.insereResposta(remessa, "UC008_t2p01", "", "S");
        else {
            // Question n maps to code t2p0n, with S when its Sim option is set and N when its Nao
            // option is set.
            if (t.isPergunta1Nao())
                ser.insereResposta(remessa, "UC008_t2p01", "", "N");
            else
                ser.insereResposta(remessa, "UC008_t2p01", "", "X");
        }
        if (t.isPergunta2Sim())
            ser.insereResposta(remessa, "UC008_t2p02", "", "S");
        else {
            if (t.isPergunta2Nao())
                ser.insereResposta(remessa, "UC008_t2p02", "", "N");
            else
                ser.insereResposta(remessa, "UC008_t2p02", "", "X");
        }
        // This stored answer decides which questions the next screen requires.
        if (t.isPergunta3Sim())
            ser.insereResposta(remessa, "UC008_t2p03", "", "S");
        else {
            if (t.isPergunta3Nao())
                ser.insereResposta(remessa, "UC008_t2p03", "", "N");
            else
                ser.insereResposta(remessa, "UC008_t2p03", "", "X");
        }

        // Saves right after the three responses, with no observations step.
        salvaDadosRemessa(binding);
        return true;
    }

}
