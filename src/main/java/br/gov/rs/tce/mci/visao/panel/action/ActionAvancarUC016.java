package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC016;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Action responsável por tratar 
                evento de clique no botão "Avançar" da página UC016.
 */

public class ActionAvancarUC016 extends MciAbstractAction {

    private static final String UC016_01 = "É preciso selecionar uma opção";
    private static final String UC016_02 = "É preciso inserir uma data válida";

    /**
     * Checks the answers and the date, showing the first warning and returning false before
     * anything is written. Otherwise it stores five keys and the observations, then saves.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        
        System.out.println("Action Avançar da TelaUC016 executada...");
        TelaUC016 t = (TelaUC016)tela;
        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);
        
        /*
         * Validações referentes à checkbox's da tela. Caso o usuário não tenha respondido
         * corretamente, a action exibe uma mensagem de advertência e não permite que qualquer dado
         * seja salvo no banco.
         */
        if ((t.isPergunta1Sim() == false && t.isPergunta1Nao() == false)
            || (t.isPergunta1Sim() == true && t.isPergunta2Sim() == false && t.isPergunta2Nao() == false)
            || (t.isPergunta1Sim() == true && t.isPergunta3Sim() == false && t.isPergunta3Nao() == false)
            || (t.isPergunta1Sim() == true && t.isPergunta3Sim() == true && t.isPergunta4Sim() == false && t.isPergunta4Nao() == false)
            || (t.isPergunta3Sim() == true && t.isPergunta4Sim() == false && t.isPergunta4Nao() == false)) {
            // Question 1 is always required, 2 and 3 when 1 is Sim, and 4 whenever 3 is Sim.
            exibeMensagemAviso(UC016_01, (Component) tela);
            return false;
            } 
        else if (t.isPergunta1Sim() == true)
                if (t.getData().trim().length() == 0 || t.validaPreenchimentoDatas() == false) {
                    // The date is required only when question 1 is Sim. A blank value or a failed
                    // validaPreenchimentoDatas stops here.
                    exibeMensagemAviso(UC016_02, (Component) tela);
                    return false;
                }
                else if (t.isDate(t.getData()) == false) {
                        // Reached only when the date is non-blank and validaPreenchimentoDatas
                        // passed. A failing isDate gets the same message.
                        exibeMensagemAviso(UC016_02, (Component) tela);
                        return false;
                }

        /*
         * Aqui estão todas as inserções na tabela de detalhe. É feito o controle para inserir de
         * acordo com o marcado pelo usuário, ou seja, no caso dos radio buttons, é inserido um dos
         * valores das opções, e no caso dos campos de texto, é inserida a resposta digitada.
         */
        if (t.isPergunta1Sim() == true)
            ser.insereResposta(remessa, "UC016_t1p01", "", "S");
        else if (t.isPergunta1Nao() == true)
            ser.insereResposta(remessa, "UC016_t1p01", "", "N");
        else
            ser.insereResposta(remessa, "UC016_t1p01", "", "X");
        
        // Questions 2 to 4 store their own selection regardless of question 1: "S", "N", or "X"
        // when neither is marked.
        if (t.isPergunta2Sim() == true)
            ser.insereResposta(remessa, "UC016_t1p02", "", "S");
        else if (t.isPergunta2Nao() == true)
            ser.insereResposta(remessa, "UC016_t1p02", "", "N");
        else
            ser.insereResposta(remessa, "UC016_t1p02", "", "X");
        
        if (t.isPergunta3Sim() == true)
            ser.insereResposta(remessa, "UC016_t1p03", "", "S");
        else if (t.isPergunta3Nao() == true)
            ser.insereResposta(remessa, "UC016_t1p03", "", "N");
        else
            ser.insereResposta(remessa, "UC016_t1p03", "", "X");
        
        if (t.isPergunta4Sim() == true)
            ser.insereResposta(remessa, "UC016_t1p04", "", "S");
        else if (t.isPergunta4Nao() == true)
            ser.insereResposta(remessa, "UC016_t1p04", "", "N");
        else
            ser.insereResposta(remessa, "UC016_t1p04", "", "X");
        
        // The date text is stored only when question 1 is Sim; otherwise an empty string is
        // stored.
        if (t.isPergunta1Sim() == true)
            ser.insereResposta(remessa, "UC016_t1p05", t.getData(), "X");
        else
            ser.insereResposta(remessa, "UC016_t1p05", "", "X");
            
        
        // Observations are written after the answers and only once validation passed. No check in
        // this action reads them.
        Observacoes obs = new Observacoes();
        obs.insereObservacoes(ser, remessa, "UC016");

        salvaDadosRemessa(binding);

        return true;
    }

}
