/*
 * Handles the advance step of screen TelaUC011, which has one lead question and four follow-ups.
 * It validates the selections, then writes one S, N or X code per question under keys UC011_t1p01
 * to UC011_t1p05. It then stores the screen's observations under "UC011" and calls
 * salvaDadosRemessa. The warning path returns false before anything is inserted or saved.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC011;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC011 extends MciAbstractAction {
        
    private final static String UC011_01 =  "É preciso selecionar uma opção";

    public boolean executaAction(MciModelo tela, BindingContext ctx) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC011 executada...");
        
        TelaUC011 t = (TelaUC011)tela;
        
        Remessa remessa = getRemessaDataControl(ctx);
        ServicoMCI ser = getServicoMCIAppModule(ctx);
        
        // Question 1 always needs Sim or Nao. Questions 2 to 5 need an answer only when question 1
        // is Sim, so a Nao on question 1 lets all four stay blank. Any single missing answer shows
        // the same warning.
        if ( (!t.isPergunta1Sim() && !t.isPergunta1Nao()) || 
             (t.isPergunta1Sim() && (!t.isPergunta2Sim() && !t.isPergunta2Nao())) ||
             (t.isPergunta1Sim() && (!t.isPergunta3Sim() && !t.isPergunta3Nao())) ||
             (t.isPergunta1Sim() && (!t.isPergunta4Sim() && !t.isPergunta4Nao())) ||
             (t.isPergunta1Sim() && (!t.isPergunta5Sim() && !t.isPergunta5Nao())) ) {
                exibeMensagemAviso(UC011_01, (Component)tela);
                return false;
            }
        
        if (t.isPergunta1Sim()) ser.insereResposta(remessa, "UC011_t1p01", "", "S");
        else if (t.isPergunta1Nao()) ser.insereResposta(remessa, "UC011_t1p01", "", "N");
        else ser.insereResposta(remessa, "UC011_t1p01", "", "X");
        
        // Each follow-up is gated on question 1 being Sim. With question 1 Nao, questions 2 to 5
        // are all saved as X, whatever their boxes show.
        if (t.isPergunta1Sim() && t.isPergunta2Sim()) ser.insereResposta(remessa, "UC011_t1p02", "", "S");
        else if (t.isPergunta1Sim() && t.isPergunta2Nao()) ser.insereResposta(remessa, "UC011_t1p02", "", "N");
        else ser.insereResposta(remessa, "UC011_t1p02", "", "X");
        
        if (t.isPergunta1Sim() && t.isPergunta3Sim()) ser.insereResposta(remessa, "UC011_t1p03", "", "S");
        else if (t.isPergunta1Sim() && t.isPergunta3Nao()) ser.insereResposta(remessa, "UC011_t1p03", "", "N");
        else ser.insereResposta(remessa, "UC011_t1p03", "", "X");
        
        if (t.isPergunta1Sim() && t.isPergunta4Sim()) ser.insereResposta(remessa, "UC011_t1p04", "", "S");
        else  if (t.isPergunta1Sim() && t.isPergunta4Nao()) ser.insereResposta(remessa, "UC011_t1p04", "", "N");
        else ser.insereResposta(remessa, "UC011_t1p04", "", "X");
        
        if (t.isPergunta1Sim() && t.isPergunta5Sim()) ser.insereResposta(remessa, "UC011_t1p05", "", "S");
        else if (t.isPergunta1Sim() && t.isPergunta5Nao()) ser.insereResposta(remessa, "UC011_t1p05", "", "N");
        else ser.insereResposta(remessa, "UC011_t1p05", "", "X");
        
        // Observations are stored only after validation passes and all five answers are written,
        // and the remessa is saved last.
        Observacoes obs = new Observacoes();
        obs.insereObservacoes(ser, remessa, "UC011");
        
        salvaDadosRemessa(ctx);
        return true;
        
    }
}
