/*
 * Handles the advance step of screen TelaUC014. Question 2 is required, and question 1 is required
 * only when question 2 is Sim. Observations must not be blank when question 2 is Sim and question
 * 1 is Nao. It stores observations under "UC014" before checking, then writes both answers as S, N
 * or X and saves the remessa.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC014;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC014 extends MciAbstractAction {
    
    private final static String UC014_01 =  "É preciso selecionar uma opção";
    private final static String UC014_02 =  "Devido à resposta assinalada na tela, é obrigatório o preenchimento do campo 'observações',\n detalhando o item cuja resposta tenha sido 'não'";

    public boolean executaAction(MciModelo tela, BindingContext ctx) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC014 executada...");
        
        TelaUC014 t = (TelaUC014)tela;
        
        Remessa remessa = getRemessaDataControl(ctx);
        ServicoMCI ser = getServicoMCIAppModule(ctx);
        
        // cont reaches 1 only for question 2 Sim with question 1 Nao, and that single case makes
        // observations mandatory.
        int cont = 0;
        
        // Observations are written before the checks, so they are stored even when validation
        // fails. obs also supplies the text tested below.
        Observacoes obs = new Observacoes();
        obs.insereObservacoes(ser, remessa, "UC014");
        
        if ((!t.isPergunta2Sim() && !t.isPergunta2Nao())) {
            exibeMensagemAviso(UC014_01, (Component)tela);
            return false;
        }
        // Question 1 is a follow-up that must be answered only when question 2 is Sim.
        if ((t.isPergunta2Sim() && (!t.isPergunta1Sim() && !t.isPergunta1Nao()))) {
            exibeMensagemAviso(UC014_01, (Component)tela);
            return false;
        }
        if (t.isPergunta2Sim() && t.isPergunta1Nao()) cont++;
        
        if (cont == 1) {
            if (obs.getObservacoes().trim().length() == 0) {
                exibeMensagemAviso(UC014_02, (Component)tela);
                return false;
            }
        }
        
        // Question 1 is stored as ticked regardless of question 2, so question 2 Nao with question
        // 1 Sim saves S for question 1 and N for question 2.
        if (t.isPergunta1Sim()) ser.insereResposta(remessa, "UC014_t1p01", "", "S");
        else if (t.isPergunta1Nao()) ser.insereResposta(remessa, "UC014_t1p01", "", "N");
        else ser.insereResposta(remessa, "UC014_t1p01", "", "X");
        
        if (t.isPergunta2Sim()) ser.insereResposta(remessa, "UC014_t1p02", "", "S");
        else if (t.isPergunta2Nao()) ser.insereResposta(remessa, "UC014_t1p02", "", "N");
        else ser.insereResposta(remessa, "UC014_t1p02", "", "X");
        
        salvaDadosRemessa(ctx);
        return true;
        
    }
}
