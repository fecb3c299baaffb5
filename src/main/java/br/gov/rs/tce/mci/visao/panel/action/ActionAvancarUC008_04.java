/*
 * Validates the four questions on the UC008_04 screen, stores them as responses t4p01 to t4p04 on
 * the remittance, records observations under "UC008" and saves. Questions 2 to 4 are always
 * required; question 1 is required only when ServicoMCI.buscaRPPS returns S, compared ignoring
 * case. A blank question 1 that passes the check is written as X.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC008_04;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action para avançar da tela UC008_04.
 */
public class ActionAvancarUC008_04 extends MciAbstractAction {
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
        System.out.println("Action Avançar da TelaUC008_04 executada...");
        TelaUC008_04 t = (TelaUC008_04)tela;
        Remessa remessa = this.getRemessaDataControl(binding);
        ServicoMCI ser = this.getServicoMCIAppModule(binding);

        // A pergunta 1 só é obrigatória quando buscaRPPS retorna "S"
        if (!t.isPergunta1Sim() && !t.isPergunta1Nao() && ser.buscaRPPS().equalsIgnoreCase("S") ||
            (!t.isPergunta2Sim() && !t.isPergunta2Nao()) ||
            (!t.isPergunta3Sim() && !t.isPergunta3Nao()) ||
            (!t.isPergunta4Sim() && !t.isPergunta4Nao())) {
            // Because && binds tighter than ||, the first clause is the whole "question 1 blank
            // and buscaRPPS is S" test, and buscaRPPS is called only when question 1 is blank.
            // Example: buscaRPPS returns "N", question 1 is blank and questions 2 to 4 are
            // answered, so no warning is shown.
            exibeMensagemAviso(UC008_01, (Component)tela);
            return false;
        }

        // Insere as respostas
        if (t.isPergunta1Sim())
            ser.insereResposta(remessa, "UC008_t4p01", "", "S");
        else {
            // X is written only for a blank question 1 that the RPPS check allowed.
            if (t.isPergunta1Nao())
                ser.insereResposta(remessa, "UC008_t4p01", "", "N");
            else
                ser.insereResposta(remessa, "UC008_t4p01", "", "X");
        }

        // Questions 2 to 4 follow the same pattern under t4p02 to t4p04.
        if (t.isPergunta2Sim())
            ser.insereResposta(remessa, "UC008_t4p02", "", "S");
        else {
            if (t.isPergunta2Nao())
                ser.insereResposta(remessa, "UC008_t4p02", "", "N");
            else
                ser.insereResposta(remessa, "UC008_t4p02", "", "X");
        }

        if (t.isPergunta3Sim())
            ser.insereResposta(remessa, "UC008_t4p03", "", "S");
        else {
            if (t.isPergunta3Nao())
                ser.insereResposta(remessa, "UC008_t4p03", "", "N");
            else
                ser.insereResposta(remessa, "UC008_t4p03", "", "X");
        }

        if (t.isPergunta4Sim())
            ser.insereResposta(remessa, "UC008_t4p04", "", "S");
        else {
            if (t.isPergunta4Nao())
                ser.insereResposta(remessa, "UC008_t4p04", "", "N");
            else
                ser.insereResposta(remessa, "UC008_t4p04", "", "X");
        }

        // Insere observações
        Observacoes obs = new Observacoes();
        // Uses the same observations key as ActionAvancarUC008_01, recorded after the four
        // answers.
        obs.insereObservacoes(ser, remessa, "UC008");

        // Saves only after the answers and observations are recorded.
        salvaDadosRemessa(binding);
        return true;
    }
}
