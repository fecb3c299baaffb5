/*
 * Validates the four questions on the UC008_03 screen, then stores them as responses t3p01 to
 * t3p04 on the remittance and saves. It first reads the stored answer to UC008_02 question 3
 * (t2p03) through getRespPergunta; an N there, in either case, lets questions 1 and 2 stay blank.
 * Question 4 is required only when question 3 is Sim. Blank questions that pass the checks are
 * written as X, and no observations are recorded.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC008_03;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action para avançar a tela UC008_03.
 */
public class ActionAvancarUC008_03 extends MciAbstractAction {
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
        System.out.println("Action Avançar da TelaUC008_03 executada...");
        TelaUC008_03 t = (TelaUC008_03) tela;
        Remessa remessa = this.getRemessaDataControl(binding);
        ServicoMCI ser = this.getServicoMCIAppModule(binding);
        // Set to true when the stored t2p03 answer equals N, ignoring case; it only relaxes the
        // checks and does not change what is stored.
        boolean respPerg3Tela2 = false;

        // Perguntas 1 e 2 dispensadas quando a pergunta 3 da tela 2 foi respondida com "N"
        if (ser.getRespPergunta("UC008_t2p03", true, false).equalsIgnoreCase("N"))
            respPerg3Tela2 = true;
        else
            respPerg3Tela2 = false;

        // Alguma resposta não foi preenchida
        if ((!t.isPergunta1Sim() && !t.isPergunta1Nao() && !respPerg3Tela2) ||
            (!t.isPergunta2Sim() && !t.isPergunta2Nao() && !respPerg3Tela2) ||
            (!t.isPergunta3Sim() && !t.isPergunta3Nao()) ||
            (t.isPergunta3Sim() && !t.isPergunta4Sim() && !t.isPergunta4Nao())) {
            // Example: t2p03 stored as "n", questions 1 and 2 blank, question 3 Nao and question 4
            // blank passes, and stores X, X, N, X.
            exibeMensagemAviso(UC008_01, (Component) tela);
            return false;
        }

        // Insere respostas
        if (t.isPergunta1Sim())
            ser.insereResposta(remessa, "UC008_t3p01", "", "S");
        else {
            // A blank question 1 reaches this X only when the earlier answer waived it; an answer
            // given anyway is still stored.
            if (t.isPergunta1Nao())
                ser.insereResposta(remessa, "UC008_t3p01", "", "N");
            else
                ser.insereResposta(remessa, "UC008_t3p01", "", "X");
        }
        if (t.isPergunta2Sim())
            ser.insereResposta(remessa, "UC008_t3p02", "", "S");
        else {
            if (t.isPergunta2Nao())
                ser.insereResposta(remessa, "UC008_t3p02", "", "N");
            else
                ser.insereResposta(remessa, "UC008_t3p02", "", "X");
        }
        if (t.isPergunta3Sim())
            ser.insereResposta(remessa, "UC008_t3p03", "", "S");
        else {
            if (t.isPergunta3Nao())
                ser.insereResposta(remessa, "UC008_t3p03", "", "N");
            else
                ser.insereResposta(remessa, "UC008_t3p03", "", "X");
        }
        // Question 4 left blank after question 3 Nao is written as X.
        if (t.isPergunta4Sim())
            ser.insereResposta(remessa, "UC008_t3p04", "", "S");
        else {
            if (t.isPergunta4Nao())
                ser.insereResposta(remessa, "UC008_t3p04", "", "N");
            else
                ser.insereResposta(remessa, "UC008_t3p04", "", "X");
        }

        // Saves right after the four responses.
        salvaDadosRemessa(binding);
        return true;
    }
}
