/*
 * Checks the UC015 answers when the user advances, then writes one answer row per question to the
 * remessa and saves it. The remessa and the ServicoMCI service come from the binding context.
 * Observations are inserted first, and a chain of checks follows; the first failed check shows a
 * warning and returns false. When every check passes, rows UC015_t1p07, p01, p08, p02, p03, p04,
 * p05, p06 and p09 are written in that order and salvaDadosRemessa runs. Question 7 gates the
 * whole page: when it is not Sim, every later question is stored with code "X".
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC015;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action responsável por tratar evento de clique no botão "Avançar" da página UC015.
 */

public class ActionAvancarUC015 extends MciAbstractAction {

    /**
     * UC015_01 is the warning for any required question left unanswered. UC015_03 serves both date
     * checks below, so an empty date and a date that isDate rejects show the same text.
     */
    private static final String UC015_01 = "É preciso selecionar uma opção";
    private static final String UC015_02 = "É preciso inserir o nº da lei";
    private static final String UC015_03 = "É preciso inserir uma data válida";
    private static final String UC015_04 = "É preciso inserir um código de recurso válido";
    private static final String UC015_05 =
        "Devido à resposta assinalada na tela, é obrigatório o preenchimento do campo \"observações\", \n" +
        "detalhando o item cuja resposta tenha sido \"ambas\", separando os valores de receita de \n" +
        "capital que foram aplicados em despesa corrente dos aplicados em despesa de capital, indicando os \n" +
        "códigos de recurso respectivos.";

    /**
     * Returns false after showing one warning at the first failed check, and true only after all
     * rows are written and the remessa is saved.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {

        System.out.println("Action Avançar da TelaUC015 executada...");
        TelaUC015 t = (TelaUC015)tela;
        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);
        // Counter that later decides whether an observation is required.
        int cont = 0;

        Observacoes obs = new Observacoes();
        // The observation is inserted before any check runs, and obs is read again further down
        // when question 2 is "ambas".
        obs.insereObservacoes(ser, remessa, "UC015"); 

        /*
         * Validações referentes à checkbox's da tela. Caso o usuário não tenha respondido
         * corretamente, a action exibe uma mensagem de advertência e não permite que as respostas
         * sejam salvas no banco.
         */
        
        if ((t.isPergunta7Sim() == false && t.isPergunta7Nao() == false) || 
            (t.isPergunta7Sim() == true && t.isPergunta1Sim() == false && t.isPergunta1Nao() == false) ||
            (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta8Sim() == false && t.isPergunta8Nao() == false) ||
            (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta2Corrente() == false && t.isPergunta2Capital() == false && t.isPergunta2Ambas() == false) ||
            (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta3Sim() == false && t.isPergunta3Nao() == false) ||
            (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta3Sim() == true && t.isPergunta4Sim() == false && t.isPergunta4Nao() == false)
            ) {
            // Reached when any one of six cases holds. Question 7 is unanswered. Question 7 is Sim
            // and question 1 is unanswered. Questions 7 and 1 are Sim and question 8, 2 or 3 is
            // unanswered. Or questions 7, 1 and 3 are Sim and question 4 is unanswered. For
            // example, 7 Sim with 1 Não matches none of these and goes on to the other checks.
            exibeMensagemAviso(UC015_01, (Component) tela);
            return false;
        } 
        else if (t.isPergunta7Sim() && t.isPergunta1Sim() && t.isPergunta3Sim() && t.isPergunta4Sim() && t.getLei().trim().length() <= 0) {
                    // The law number is required when questions 7, 1, 3 and 4 are all Sim. A blank or
                    // all-space value fails, since trim leaves length 0.
                    exibeMensagemAviso(UC015_02, (Component) tela);
                    return false;
        }
        else if (t.isPergunta7Sim() && t.isPergunta1Sim() && t.isPergunta3Sim() && t.isPergunta4Sim() && (t.getData().trim().length() == 0 || t.validaPreenchimentoDatas() == false)) {
                    // The date must be non-blank after trim, and the screen's
                    // validaPreenchimentoDatas must also accept it.
                    exibeMensagemAviso(UC015_03, (Component) tela);
                    return false;
        }
            else if (t.isPergunta7Sim() && t.isPergunta1Sim() && t.isPergunta3Sim() && t.isPergunta4Sim() && t.isDate(t.getData()) == false) {
                        // A second date check, run only after the first one passes, in which
                        // isDate must accept the typed text itself.
                        exibeMensagemAviso(UC015_03, (Component) tela);
                        return false;
            }
        else if (t.isPergunta7Sim() && t.isPergunta1Sim() && t.isPergunta8Sim() && t.getRecurso().trim().length() <= 3) {
            // The recurso needs at least four characters after trim, and is checked only when
            // questions 7, 1 and 8 are Sim. "123" or " 12 " is rejected, while "1234" passes.
            exibeMensagemAviso(UC015_04, (Component) tela);
            return false;
            }
        
        if (t.isPergunta7Sim() && t.isPergunta1Sim() && t.isPergunta2Ambas()) {
            // cont becomes 1 only when question 2 is stored as "ambas", and that answer makes a
            // non-empty observation mandatory.
            cont++;
        }
        
        // cont can only be 0 or 1 here, so this block runs only for the "ambas" case.
        if (cont ==1 ) {
            // Whitespace-only observations count as empty because of trim.
            if (obs.getObservacoes().trim().length() == 0) {
                exibeMensagemAviso(UC015_05, (Component) tela);
                return false;
            }
        }
        
        /*
         * Aqui estão todas as inserções na tabela de detalhe. É feito o controle para inserir de
         * acordo com o marcado pelo usuário, ou seja, no caso dos radio buttons, é inserido um dos
         * valores das opções, e no caso dos campos de texto, é inserida a resposta digitada.
         */

        if (t.isPergunta7Sim() == true)
            ser.insereResposta(remessa, "UC015_t1p07", "", "S");
        else
            ser.insereResposta(remessa, "UC015_t1p07", "", "N");
        
        // insereResposta takes the question key, a free-text value and an option code. Radio
        // questions pass empty text with S, N or X, where X marks a question that was not
        // applicable or not answered.
        if (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true)
            ser.insereResposta(remessa, "UC015_t1p01", "", "S");
        else if (t.isPergunta7Sim() == true && t.isPergunta1Nao() == true)
            ser.insereResposta(remessa, "UC015_t1p01", "", "N");
        else
            ser.insereResposta(remessa, "UC015_t1p01", "", "X");
            
        // Question 8 is stored with a real answer only when questions 7 and 1 are both Sim.
        if (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta8Sim() == true)
            ser.insereResposta(remessa, "UC015_t1p08", "", "S");
        else if (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta8Nao() == true)
            ser.insereResposta(remessa, "UC015_t1p08", "", "N");
        else
            ser.insereResposta(remessa, "UC015_t1p08", "", "X");
       
        // Question 2 maps corrente to "C", capital to "K" and ambas to "A". If neither 7 nor 1 is
        // Sim, it falls to "X".
        if (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta2Corrente() == true)
            ser.insereResposta(remessa, "UC015_t1p02", "", "C");
        else if (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta2Capital() == true)
            ser.insereResposta(remessa, "UC015_t1p02", "", "K");
        else if (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta2Ambas() == true)
            ser.insereResposta(remessa, "UC015_t1p02", "", "A");
        else
            ser.insereResposta(remessa, "UC015_t1p02", "", "X");
        
        if (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta3Sim() == true)
            ser.insereResposta(remessa, "UC015_t1p03", "", "S");
        else if (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta3Nao() == true)
            ser.insereResposta(remessa, "UC015_t1p03", "", "N");
        else
            ser.insereResposta(remessa, "UC015_t1p03", "", "X");
        
        // Question 4 applies only when 7, 1 and 3 are all Sim, which is the same condition used to
        // require the law number and date.
        if (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta3Sim() == true && t.isPergunta4Sim() == true)
            ser.insereResposta(remessa, "UC015_t1p04", "", "S");
        else if (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta3Sim() == true && t.isPergunta4Nao() == true)
            ser.insereResposta(remessa, "UC015_t1p04", "", "N");
        else
            ser.insereResposta(remessa, "UC015_t1p04", "", "X");
        
        // Text questions put the typed value in the text argument, with the code fixed at "X". The
        // law is stored untrimmed, and is stored empty when questions 7, 1, 3 and 4 are not all
        // Sim.
        if (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta3Sim() == true && t.isPergunta4Sim() == true)
            ser.insereResposta(remessa, "UC015_t1p05", t.getLei(), "X");
        else
            ser.insereResposta(remessa, "UC015_t1p05", "", "X");
        
        // The date is stored exactly as typed, after the isDate check above has accepted it.
        if (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta3Sim() == true && t.isPergunta4Sim() == true)
            ser.insereResposta(remessa, "UC015_t1p06", t.getData(), "X");
        else
            ser.insereResposta(remessa, "UC015_t1p06", "", "X");
        
        // The recurso code is stored only under the same 7, 1 and 8 Sim condition that enforced
        // its minimum length.
        if (t.isPergunta7Sim() == true && t.isPergunta1Sim() == true && t.isPergunta8Sim() == true)
            ser.insereResposta(remessa, "UC015_t1p09", t.getRecurso(), "X");
        else
            ser.insereResposta(remessa, "UC015_t1p09", "", "X");
        
        // The remessa is saved only after every row is written. Any earlier return false skips all
        // the answer rows and this save.
        salvaDadosRemessa(binding);
        return true;
    }
}
