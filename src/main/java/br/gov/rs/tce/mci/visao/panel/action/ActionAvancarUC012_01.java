/*
 * Handles the advance step of the first UC012 screen. It validates the bimester choices and the
 * second question, then encodes the ticked bimesters as a five-character flag string stored under
 * UC012_t1p01. Finally it stores question 2 as S, N or X and saves the remessa. Unlike the other
 * screens, it stores no observations.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC012_01;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC012_01 extends MciAbstractAction {
    
    private final static String UC012_01 =  "É preciso selecionar uma opção";

    public boolean executaAction(MciModelo tela, BindingContext ctx) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC012_01 executada...");
        
        TelaUC012_01 t = (TelaUC012_01)tela;
        
        Remessa remessa = getRemessaDataControl(ctx);
        ServicoMCI ser = getServicoMCIAppModule(ctx);
        
        // Passing needs at least one bimester box or Nao ticked. Question 2 must also be answered
        // unless Nao is ticked.
        if ( (!t.isSim1Bim() && !t.isSim2Bim() && !t.isSim3Bim() && !t.isSim4Bim() && !t.isSim5Bim() && !t.isNao()) ||
                (!t.isNao() && !t.isPergunta2Sim() && !t.isPergunta2Nao()) ) {
                exibeMensagemAviso(UC012_01, (Component)tela);
            return false;
        }
                
        // One flag per bimester, in order 1 to 5. For example, bimesters 1 and 3 ticked give
        // "10100".
        String perg1 = "";
        if (t.isSim1Bim()) perg1 += "1";
        else perg1 += "0";
        if (t.isSim2Bim()) perg1 += "1";
        else perg1 += "0";
        if (t.isSim3Bim()) perg1 += "1";
        else perg1 += "0";
        if (t.isSim4Bim()) perg1 += "1";
        else perg1 += "0";
        if (t.isSim5Bim()) perg1 += "1";
        else perg1 += "0";
        // Nao overrides any ticked bimesters and forces "00000". ActionAvancarUC012_02 reads this
        // value and skips its checks when it is all zeros.
        if (t.isNao()) perg1 = "00000";
        
        // The flags travel in the third argument with X as the answer code, while the yes/no
        // questions pass an empty third argument.
        ser.insereResposta(remessa, "UC012_t1p01", perg1, "X");
        
        if (t.isPergunta2Sim()) ser.insereResposta(remessa, "UC012_t1p02", "", "S");
        else if (t.isPergunta2Nao()) ser.insereResposta(remessa, "UC012_t1p02", "", "N");
        else ser.insereResposta(remessa, "UC012_t1p02", "", "X");
        
        salvaDadosRemessa(ctx);
        return true;
        
    }
}
