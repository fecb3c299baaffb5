/*
 * Checks the UC007 screen's LDO number, publication date and four yes/no questions, then writes
 * them as responses on the remittance, records observations under "UC007" and saves. The checks
 * run in screen order and stop at the first failure, which shows its warning and returns false
 * with nothing written. The two text fields are stored as values with code "X", each question is
 * stored as S or N under its own code, and true is returned only after the save.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC007;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;
import java.text.SimpleDateFormat;

import oracle.adf.model.BindingContext;

/**
 * Action para avançar da tela UC007.
 */
public class ActionAvancarUC007 extends MciAbstractAction {
    /**
     * Warning texts, one per check; UC007_04 covers all four questions.
     */
    private static final String UC007_01 = "É preciso informar o nº da LDO";
    private static final String UC007_02 = "É preciso informar a data de publicação da LDO";
    private static final String UC007_03 = "É preciso que a data de publicação da LDO seja válida";
    private static final String UC007_04 = "É preciso selecionar uma opção";
	private SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Método para executar a action.
     *
     * @param tela    {@link MciModelo}
     * @param binding {@link BindingContext}
     * @return 'true' se a action foi executada com sucesso, 'false' caso contrário
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC007 executada...");
        TelaUC007 t = (TelaUC007) tela;
        Remessa remessa = this.getRemessaDataControl(binding);
        ServicoMCI ser = this.getServicoMCIAppModule(binding);

        // The LDO number must contain something other than whitespace.
        if (t.getLDO().trim().length() == 0) {
            exibeMensagemAviso(UC007_01, (Component) tela);
            return false;
        }

        // A blank date, or one failing validaPreenchimentoDatas, is reported as missing
        // (UC007_02), while a filled date that isDate rejects is reported as invalid (UC007_03).
        if ((t.getData().trim().length() == 0) || (!t.validaPreenchimentoDatas())) {
            exibeMensagemAviso(UC007_02, (Component) tela);
            return false;
        }
        else {
            if (!t.isDate(t.getData())) {
                exibeMensagemAviso(UC007_03, (Component) tela);
                return false;
            }
        }

        // Every question needs one of its options; a single unanswered question is enough to
        // reject, with the same message whichever question it is.
        if ((!t.isPergunta1Sim() && !t.isPergunta1Nao()) ||
            (!t.isPergunta2Sim() && !t.isPergunta2Nao()) ||
            (!t.isPergunta3Sim() && !t.isPergunta3Nao()) ||
            (!t.isPergunta4Sim() && !t.isPergunta4Nao())) {
            exibeMensagemAviso(UC007_04, (Component) tela);
            return false;
        }

        // Insere respostas
        ser.insereResposta(remessa, "UC007_t1p01", t.getLDO(), "X");
        // The LDO number and the date are stored as returned by the screen; the trim above is used
        // only for the checks.
        ser.insereResposta(remessa, "UC007_t1p02", t.getData(), "X");

        // Question n is stored under code t1p0(n+2): for example, question 3 answered Nao becomes
        // "UC007_t1p05" with "N".
        if (t.isPergunta1Sim())
            ser.insereResposta(remessa, "UC007_t1p03", "", "S");
        else if (t.isPergunta1Nao())
            ser.insereResposta(remessa, "UC007_t1p03", "", "N");
        else
            ser.insereResposta(remessa, "UC007_t1p03", "", "X");

        if (t.isPergunta2Sim())
            ser.insereResposta(remessa, "UC007_t1p04", "", "S");
        else if (t.isPergunta2Nao())
            ser.insereResposta(remessa, "UC007_t1p04", "", "N");
        else
            ser.insereResposta(remessa, "UC007_t1p04", "", "X");

        if (t.isPergunta3Sim())
            ser.insereResposta(remessa, "UC007_t1p05", "", "S");
        else if (t.isPergunta3Nao())
            ser.insereResposta(remessa, "UC007_t1p05", "", "N");
        else
            ser.insereResposta(remessa, "UC007_t1p05", "", "X");

        if (t.isPergunta4Sim())
            ser.insereResposta(remessa, "UC007_t1p06", "", "S");
        else if (t.isPergunta4Nao())
            ser.insereResposta(remessa, "UC007_t1p06", "", "N");
        else
            ser.insereResposta(remessa, "UC007_t1p06", "", "X");
        // Fim Insere respostas

        // Chamada método para inserir observações
        Observacoes obs = new Observacoes();
        // Observations go in after the answers and before the save.
        obs.insereObservacoes(ser, remessa, "UC007");

        // Saves the remittance only once every check has passed.
        salvaDadosRemessa(binding);
        return true;
    }
}
