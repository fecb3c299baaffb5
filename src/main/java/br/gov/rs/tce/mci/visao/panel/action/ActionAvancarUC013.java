/*
 * Handles the advance step of screen TelaUC013. Three questions allow an extra NHouve choice, and
 * one lead question controls two follow-ups. It validates the selections, then writes codes under
 * UC013_t1p01 to UC013_t1p06: S, N or X, plus H for NHouve. It then stores the observations under
 * "UC013" and calls salvaDadosRemessa. The warning path returns false before any insert.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC013;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC013 extends MciAbstractAction {
    
    private final static String UC013_01 =  "É preciso selecionar uma opção";

    public boolean executaAction(MciModelo tela, BindingContext ctx) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC013 executada...");
        
        TelaUC013 t = (TelaUC013)tela;
        
        Remessa remessa = getRemessaDataControl(ctx);
        ServicoMCI ser = getServicoMCIAppModule(ctx);
        
        // Questions 1 to 3 accept Sim, Nao or NHouve, and question 4 needs Sim or Nao. Questions 5
        // and 6 need an answer only when question 4 is Sim.
        if ( (!t.isPergunta1Sim() && !t.isPergunta1Nao() && !t.isPergunta1NHouve()) || 
             (!t.isPergunta2Sim() && !t.isPergunta2Nao() && !t.isPergunta2NHouve()) || 
             (!t.isPergunta3Sim() && !t.isPergunta3Nao() && !t.isPergunta3NHouve()) || 
             (!t.isPergunta4Sim() && !t.isPergunta4Nao()) || 
             (t.isPergunta4Sim() && (!t.isPergunta5Sim() && !t.isPergunta5Nao())) ||
             (t.isPergunta4Sim() && (!t.isPergunta6Sim() && !t.isPergunta6Nao())) ) {
                exibeMensagemAviso(UC013_01, (Component)tela);
            return false;
        }
        
        // NHouve is stored as the code H, so questions 1 to 3 can hold S, N or H.
        if (t.isPergunta1Sim()) ser.insereResposta(remessa, "UC013_t1p01", "", "S");
        else if (t.isPergunta1Nao()) ser.insereResposta(remessa, "UC013_t1p01", "", "N");
        else if (t.isPergunta1NHouve()) ser.insereResposta(remessa, "UC013_t1p01", "", "H");
        else ser.insereResposta(remessa, "UC013_t1p01", "", "X");
        
        if (t.isPergunta2Sim()) ser.insereResposta(remessa, "UC013_t1p02", "", "S");
        else if (t.isPergunta2Nao()) ser.insereResposta(remessa, "UC013_t1p02", "", "N");
        else if (t.isPergunta2NHouve()) ser.insereResposta(remessa, "UC013_t1p02", "", "H");
        else ser.insereResposta(remessa, "UC013_t1p02", "", "X");
        
        if (t.isPergunta3Sim()) ser.insereResposta(remessa, "UC013_t1p03", "", "S");
        else if (t.isPergunta3Nao()) ser.insereResposta(remessa, "UC013_t1p03", "", "N");
        else if (t.isPergunta3NHouve()) ser.insereResposta(remessa, "UC013_t1p03", "", "H");
        else ser.insereResposta(remessa, "UC013_t1p03", "", "X");
        
        if (t.isPergunta4Sim()) ser.insereResposta(remessa, "UC013_t1p04", "", "S");
        else if (t.isPergunta4Nao()) ser.insereResposta(remessa, "UC013_t1p04", "", "N");
        else ser.insereResposta(remessa, "UC013_t1p04", "", "X");
        
        // Questions 5 and 6 keep their own answers only under a Sim on question 4. With question 4
        // Nao, both are saved as X even if ticked.
        if (t.isPergunta4Sim() && t.isPergunta5Sim()) ser.insereResposta(remessa, "UC013_t1p05", "", "S");
        else if (t.isPergunta4Sim() && t.isPergunta5Nao()) ser.insereResposta(remessa, "UC013_t1p05", "", "N");
        else ser.insereResposta(remessa, "UC013_t1p05", "", "X");
        
        if (t.isPergunta4Sim() && t.isPergunta6Sim()) ser.insereResposta(remessa, "UC013_t1p06", "", "S");
        else if (t.isPergunta4Sim() && t.isPergunta6Nao()) ser.insereResposta(remessa, "UC013_t1p06", "", "N");
        else ser.insereResposta(remessa, "UC013_t1p06", "", "X");
        
        // Observations are stored only after validation passes and all six answers are written.
        Observacoes obs = new Observacoes();
        obs.insereObservacoes(ser, remessa, "UC013");
        
        salvaDadosRemessa(ctx);
        return true;
        
    }
}
