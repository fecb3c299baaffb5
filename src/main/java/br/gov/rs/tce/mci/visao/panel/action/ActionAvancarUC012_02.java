/*
 * Validates and stores the second UC012 screen using answers already saved by
 * ActionAvancarUC012_01, read back through getRespPergunta: the bimester flags under UC012_t1p01
 * and the answer under UC012_t1p02. Observations for UC012 are stored first and then read back for
 * a rule: they are required when several bimesters are flagged and some answer is negative or
 * partial. On success it writes six answer codes, with P and T available for question 4, and saves
 * the remessa.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC012_02;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC012_02 extends MciAbstractAction {
    
    private final static String UC012_02 =  "É preciso selecionar uma opção";
    
    /**
     * Shown when more than one bimester is flagged, some answer is Nao or partial, and the
     * observations are blank.
     */
    private final static String UC012_03 =  "Devido à(s) resposta(s) assinalada(s) na tela, é obrigatório o preenchimento do campo \"observações\", informando\nse a situação descrita na(s) questão(ões) cuja resposta tenha sido \"Não\" e/ou \"sim, Parcial\", ocorreu em todos os\nbimestres assinalados na primeira pergunta desse item. Caso negativo, informar a situação por bimestre.";

    public boolean executaAction(MciModelo tela, BindingContext ctx) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC012_02 executada...");
        
        TelaUC012_02 t = (TelaUC012_02)tela;
        
        Remessa remessa = getRemessaDataControl(ctx);
        ServicoMCI ser = getServicoMCIAppModule(ctx);
        
        // True when the stored answer for UC012_t1p02 is N. It lets questions 1, 2, 3 and 5 stay
        // blank, and on its own makes observations mandatory when more than one bimester is
        // flagged.
        boolean respPerg1Tela1 = false;
        if (ser.getRespPergunta("UC012_t1p02", true, false).equalsIgnoreCase("N")) {
            respPerg1Tela1 = true;
        }
        
        String resposta = ser.getRespPergunta("UC012_t1p01", false, true);
        
        // Observations are written before any check, so they are stored even when this method then
        // returns false. obs also holds the text that the later rule reads.
        Observacoes obs = new Observacoes();
        obs.insereObservacoes(ser, remessa, "UC012");
        
        // With "00000", meaning Nao on the previous screen, every check is skipped and any
        // unanswered question is saved as X.
        if (!resposta.equalsIgnoreCase("00000")) {
            // Question 4 is always required, and question 6 only when question 5 is Sim.
            if ((!t.isPergunta1Sim() && !t.isPergunta1Nao() && !respPerg1Tela1) || 
                (!t.isPergunta2Sim() && !t.isPergunta2Nao() && !respPerg1Tela1) || 
                (!t.isPergunta3Sim() && !t.isPergunta3Nao() && !respPerg1Tela1) || 
                (!t.isPergunta4SimP() && !t.isPergunta4SimT() && !t.isPergunta4Nao()) ||
                (!t.isPergunta5Sim() && !t.isPergunta5Nao() && !respPerg1Tela1) || 
                (t.isPergunta5Sim() && (!t.isPergunta6Sim() && !t.isPergunta6Nao())) ) {
                    exibeMensagemAviso(UC012_02, (Component)tela);
                    return false;
                }
            // For example, flags "11000" count 2, so a Nao on question 3 with blank observations
            // blocks the step. With "10000" the count is 1 and no observations are demanded.
            if (contaRespostas(resposta) > 1) {
                if (respPerg1Tela1 || t.isPergunta1Nao() || t.isPergunta2Nao() || 
                    t.isPergunta3Nao() || t.isPergunta5Nao() || t.isPergunta6Nao() ||
                    t.isPergunta4SimP() || t.isPergunta4Nao()) {
                    if (obs.getObservacoes().trim().length() == 0) {
                        exibeMensagemAviso(UC012_03, (Component)tela);
                        return false;
                    }
                }
            }
        }
                
        if (t.isPergunta1Sim()) ser.insereResposta(remessa, "UC012_t2p01", "", "S");
        else if (t.isPergunta1Nao()) ser.insereResposta(remessa, "UC012_t2p01", "", "N");
        else ser.insereResposta(remessa, "UC012_t2p01", "", "X");
        
        if (t.isPergunta2Sim())ser.insereResposta(remessa, "UC012_t2p02", "", "S");
        else if (t.isPergunta2Nao()) ser.insereResposta(remessa, "UC012_t2p02", "", "N");
        else ser.insereResposta(remessa, "UC012_t2p02", "", "X");
        
        if (t.isPergunta3Sim()) ser.insereResposta(remessa, "UC012_t2p03", "", "S");
        else if (t.isPergunta3Nao()) ser.insereResposta(remessa, "UC012_t2p03", "", "N");
        else ser.insereResposta(remessa, "UC012_t2p03", "", "X");
        
        if (t.isPergunta4SimP()) ser.insereResposta(remessa, "UC012_t2p04", "", "P");
        else if (t.isPergunta4SimT())ser.insereResposta(remessa, "UC012_t2p04", "", "T");
        else if (t.isPergunta4Nao()) ser.insereResposta(remessa, "UC012_t2p04", "", "N");
        else ser.insereResposta(remessa, "UC012_t2p04", "", "X");
        
        if (t.isPergunta5Sim())ser.insereResposta(remessa, "UC012_t2p05", "", "S");
        else if (t.isPergunta5Nao()) ser.insereResposta(remessa, "UC012_t2p05", "", "N");
        else ser.insereResposta(remessa, "UC012_t2p05", "", "X");
        
        if (t.isPergunta6Sim())ser.insereResposta(remessa, "UC012_t2p06", "", "S");
        else if (t.isPergunta6Nao()) ser.insereResposta(remessa, "UC012_t2p06", "", "N");
        else ser.insereResposta(remessa, "UC012_t2p06", "", "X");
        
        salvaDadosRemessa(ctx);
        return true;
        
    }
    
    /**
     * Counts the '1' characters of the flag string. An empty string gives 0, and a null argument
     * throws when its length is read.
     */
    public int contaRespostas(String resp) {
        int cont = 0;
        for (int i=0; i<=resp.length()-1; i++) {
            if (resp.charAt(i) == '1') cont++;
        }
        return cont;
    }
}
