/*
 * Checks the UC017 answers when the user advances, requires an observation when certain answers
 * are Não, then writes one row per question and saves the remessa. Observations are inserted
 * first. ser.buscaRPPS() then sets a flag that decides whether questions 2 and 3 are required and
 * stored. Questions 1, 4 and 5 are always required. If any required question is blank, the method
 * warns and returns false before anything is written.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC017;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action responsável por tratar
                evento de clique no botão "Avançar" da página UC017.
 */
 
public class ActionAvancarUC017 extends MciAbstractAction {

    /**
     * Shown when a required question has no answer.
     */
    private static final String UC017_01 = "É preciso selecionar uma opção";

    /**
     * Singular warning, used when exactly one counted answer is Não.
     */
    private static final String UC017_02_1 =
        "Devido à resposta assinalada na tela, é obrigatório o preenchimento do campo 'observações',\n detalhando o item cuja resposta tenha sido 'não'";

    /**
     * Plural warning, used when two or more counted answers are Não.
     */
    private static final String UC017_02_2 =
        "Devido às respostas assinaladas na tela, é obrigatório o preenchimento do campo 'observações',\n detalhando os itens cuja resposta tenha sido 'não'";

    /**
     * Returns false after one warning, or true after writing all five rows and saving.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        
        System.out.println("Action Avançar da TelaUC017 executada...");

        TelaUC017 t = (TelaUC017)tela;
        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);

        // Number of Não answers among questions 1, 5, 3 and 4.
        int cont = 0;
        
        Observacoes obs = new Observacoes();
        // obs is read again below to test whether an observation was typed.
        obs.insereObservacoes(ser, remessa, "UC017");

        boolean respRPPS = false;

        // The match ignores case, so "s" also sets the flag. Any other value leaves it false, and
        // then questions 2 and 3 are neither required nor stored.
        if (ser.buscaRPPS().equalsIgnoreCase("S"))
            respRPPS = true;
        else
            respRPPS = false;

        /*
         * Validações referentes à checkbox's da tela. Caso o usuário não tenha respondido
         * corretamente, a action exibe uma mensagem de advertência e não permite que as respostas
         * sejam salvas no banco.
         */
        if ((t.isPergunta1Sim() == false && t.isPergunta1Nao() == false)
            || (t.isPergunta5Sim() == false && t.isPergunta5Nao() == false)
            || (t.isPergunta2Sim() == false && t.isPergunta2Nao() == false && respRPPS == true)
            || (t.isPergunta3Sim() == false && t.isPergunta3Nao() == false && respRPPS == true)
            || (t.isPergunta4Sim() == false && t.isPergunta4Nao() == false)) {
            // Reached when question 1, 5 or 4 is unanswered, or when question 2 or 3 is unanswered
            // while the RPPS flag is set.
            exibeMensagemAviso(UC017_01, (Component) tela);
            return false;
        }
        
        // Question 2 is not counted. Question 3 is counted by its Não answer alone, without the
        // RPPS flag.
        if (t.isPergunta1Nao())
            cont++;
        if (t.isPergunta5Nao())
            cont++;
        if (t.isPergunta3Nao())
            cont++;
        if (t.isPergunta4Nao())
            cont++;
        
        // For example, Não on questions 1 and 4 gives cont 2 and the plural warning, while a
        // single Não gives the singular one. Either way, whitespace-only text counts as empty.
        if (cont == 1) {
            if (obs.getObservacoes().trim().length() == 0) {
                exibeMensagemAviso(UC017_02_1, (Component) tela);
                return false;
            }
        }
        else if (cont > 1) {
                if (obs.getObservacoes().trim().length() == 0) {
                    exibeMensagemAviso(UC017_02_2, (Component) tela);
                    return false;
                }
        }

        /*
         * Aqui estão todas as inserções na tabela de detalhe. É feito o controle para inserir de
         * acordo com o marcado pelo usuário, ou seja, no caso dos radio buttons, é inserido um dos
         * valores das opções, e no caso dos campos de texto, é inserida a resposta digitada.
         */
        
        if (t.isPergunta1Sim() == true)
            ser.insereResposta(remessa, "UC017_t1p01", "", "S");
        else if (t.isPergunta1Nao() == true)
            ser.insereResposta(remessa, "UC017_t1p01", "", "N");
        else
            ser.insereResposta(remessa, "UC017_t1p01", "", "X");
        
        // Question 5 is written right after question 1, matching the order of the checks above.
        if (t.isPergunta5Sim() == true)
            ser.insereResposta(remessa, "UC017_t1p05", "", "S");
        else if (t.isPergunta5Nao() == true)
            ser.insereResposta(remessa, "UC017_t1p05", "", "N");
        else
            ser.insereResposta(remessa, "UC017_t1p05", "", "X");
            
        // Without the RPPS flag, even an answered question 2 is stored as "X".
        if (t.isPergunta2Sim() == true && respRPPS == true)
            ser.insereResposta(remessa, "UC017_t1p02", "", "S");
        else if (t.isPergunta2Nao() == true && respRPPS == true)
            ser.insereResposta(remessa, "UC017_t1p02", "", "N");
        else
            ser.insereResposta(remessa, "UC017_t1p02", "", "X");

        // Same rule as question 2: "X" unless the RPPS flag is set and an answer exists.
        if (t.isPergunta3Sim() == true && respRPPS == true)
            ser.insereResposta(remessa, "UC017_t1p03", "", "S");
        else if (t.isPergunta3Nao() == true && respRPPS == true)
            ser.insereResposta(remessa, "UC017_t1p03", "", "N");
        else
            ser.insereResposta(remessa, "UC017_t1p03", "", "X");

        if (t.isPergunta4Sim() == true)
            ser.insereResposta(remessa, "UC017_t1p04", "", "S");
        else if (t.isPergunta4Nao() == true)
            ser.insereResposta(remessa, "UC017_t1p04", "", "N");
        else
            ser.insereResposta(remessa, "UC017_t1p04", "", "X");           

        // The save runs only after all five answer rows are inserted.
        salvaDadosRemessa(binding);

        return true;
    }

}
