/*
 * Handles the advance step of screen TelaUC010. It checks that the yes/no questions are answered,
 * then writes one S, N or X code per question into the remessa through ServicoMCI.insereResposta.
 * It then stores the screen's observations under "UC010" and calls salvaDadosRemessa. When
 * validation fails, the warning path returns false before any insert, so nothing is written.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC010;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC010 extends MciAbstractAction {
    
    private final static String UC010_01 =  "É preciso selecionar uma opção";

    public boolean executaAction(MciModelo tela, BindingContext ctx) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC010 executada...");
        
        TelaUC010 t = (TelaUC010)tela;
        
        Remessa remessa = getRemessaDataControl(ctx);
        ServicoMCI ser = getServicoMCIAppModule(ctx);
        
        // Question 1 must be Sim or Nao, and question 2 needs an answer only when question 1 is
        // Sim. Answering Nao to question 1 lets question 2 stay blank.
        if ( (!t.isPergunta1Sim() && !t.isPergunta1Nao()) || 
             (t.isPergunta1Sim() && (!t.isPergunta2Sim() && !t.isPergunta2Nao())) ) {
                exibeMensagemAviso(UC010_01, (Component)tela);
                return false;
            }
        
        if (t.isPergunta1Sim()) ser.insereResposta(remessa, "UC010_t1p01", "", "S");
        else if (t.isPergunta1Nao()) ser.insereResposta(remessa, "UC010_t1p01", "", "N");
        else ser.insereResposta(remessa, "UC010_t1p01", "", "X");
        
        // Question 2 keeps its own answer only under a Sim on question 1. With question 1 Nao, it
        // is saved as X even if one of its boxes is ticked.
        if (t.isPergunta1Sim() && t.isPergunta2Sim()) ser.insereResposta(remessa, "UC010_t1p02", "", "S");
        else if (t.isPergunta1Sim() && t.isPergunta2Nao())ser.insereResposta(remessa, "UC010_t1p02", "", "N");
        else ser.insereResposta(remessa, "UC010_t1p02", "", "X");
        
        Observacoes obs = new Observacoes();
        obs.insereObservacoes(ser, remessa, "UC010");
        
        salvaDadosRemessa(ctx);
        return true;
        
    }
}
