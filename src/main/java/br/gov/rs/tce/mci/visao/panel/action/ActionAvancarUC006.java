/*
 * Validates the answers on the UC006 screen, writes them as responses on the current remittance
 * through ServicoMCI, records the screen's observations under "UC006" and saves the remittance.
 * Each failed check shows a warning on the screen and returns false before any response is
 * written, so a rejected click writes nothing. On success the order is responses, then
 * observations, then save, and the method returns true.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC006;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action para avançar da tela UC006.
 */
public class ActionAvancarUC006 extends MciAbstractAction {
    /**
     * Warning texts for the checks below; UC006_02 is shown both for a missing date and for an
     * invalid one.
     */
    private static final String UC006_01 = "É preciso selecionar uma opção";
    private static final String UC006_02 = "É preciso inserir uma data válida";
    private static final String UC006_03 = "É preciso responder se o prazo da LRF foi observado";

    /**
     * Método para executar a action.
     *
     * @param tela    {@link MciModelo}
     * @param binding {@link BindingContext}
     * @return 'true' se a action foi executada com sucesso, 'false' caso contrário
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC006 executada...");
        TelaUC006 t = (TelaUC006) tela;
        Remessa remessa = this.getRemessaDataControl(binding);
        ServicoMCI ser = this.getServicoMCIAppModule(binding);

        // Question 1 must have one of its two options selected, and no other check runs until it
        // has.
        if (!t.isPergunta1Sim() && !t.isPergunta1Nao()) {
            exibeMensagemAviso(UC006_01, (Component) tela);
            return false;
        }

        // Question 2 is required only when question 1 is Sim; with question 1 Nao it may stay
        // blank.
        if (t.isPergunta1Sim() && !t.isPergunta2Sim() && !t.isPergunta2Nao()) {
            exibeMensagemAviso(UC006_03, (Component) tela);
            return false;
        }

        if (t.isPergunta1Sim()) {
            // The date is required only when question 1 is Sim: a value that is blank after
            // trimming, or that fails validaPreenchimentoDatas, is rejected.
            if ((t.getData().trim().length() == 0) || (!t.validaPreenchimentoDatas())) {
                exibeMensagemAviso(UC006_02, (Component) tela);
                return false;
            }
            else {
                // A filled date that isDate does not accept gets the same message as a missing
                // one.
                if (!t.isDate(t.getData())) {
                    exibeMensagemAviso(UC006_02, (Component) tela);
                    return false;
                }
            }
        }

        // Insere respostas
        if (t.isPergunta1Sim()) {
            ser.insereResposta(remessa, "UC006_t1p01", "", "S");
            // The date text goes in as the value of t1p02; with question 1 Nao that code is
            // written with an empty value instead.
            ser.insereResposta(remessa, "UC006_t1p02", t.getData(), "X");
        }
        else if (t.isPergunta1Nao()) {
            ser.insereResposta(remessa, "UC006_t1p01", "", "N");
            ser.insereResposta(remessa, "UC006_t1p02", "", "X");
        }
        else {
            ser.insereResposta(remessa, "UC006_t1p01", "", "X");
            ser.insereResposta(remessa, "UC006_t1p02", "", "X");
        }

        // t1p03 gets S or N only when question 1 is Sim; otherwise it is written as X, even if a
        // question-2 option is still selected.
        if (t.isPergunta2Sim() && t.isPergunta1Sim())
            ser.insereResposta(remessa, "UC006_t1p03", "", "S");
        else if (t.isPergunta2Nao() && t.isPergunta1Sim())
            ser.insereResposta(remessa, "UC006_t1p03", "", "N");
        else
            ser.insereResposta(remessa, "UC006_t1p03", "", "X");
        // Fim Insere respostas

        // Chamada método para inserir observações
        Observacoes obs = new Observacoes();
        // Observations are recorded after the answers and before the save.
        obs.insereObservacoes(ser, remessa, "UC006");

        // Reached only after every check has passed.
        salvaDadosRemessa(binding);
        return true;
    }
}
