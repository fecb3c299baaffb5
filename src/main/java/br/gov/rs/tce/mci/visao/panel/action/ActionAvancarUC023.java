/*
 * Handles the forward step of a four-question yes/no screen. It reads the observations for the
 * screen key and rejects the step if any question is unanswered or if a 'no' answer has no
 * observations. Otherwise it stores each answer through the service and saves the remessa.
 * Returning false keeps the user on the screen after a warning, and true lets the wizard advance.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC023;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC023 extends MciAbstractAction {
    private final static String UC023_01 = "É preciso selecionar uma opção";
    /**
     * These are the singular and plural versions of the same warning; which one is shown depends
     * on how many questions were answered 'no'.
     */
    private final static String UC023_02_1 = "Devido à resposta assinalada na tela, é obrigatório o preenchimento do campo 'observações',\n detalhando o item cuja resposta tenha sido 'não'";
    private final static String UC023_02_2 = "Devido às respostas assinaladas na tela, é obrigatório o preenchimento do campo 'observações',\n detalhando os itens cuja resposta tenha sido 'não'";
    
    public boolean executaAction(final MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC023 executada...");
        TelaUC023 t = (TelaUC023)tela;
        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);
        int cont = 0;
        Observacoes obs = new Observacoes();
        // This call comes before any validation, so it runs even when the step is rejected; the
        // checks below read the text that getObservacoes then returns.
        obs.insereObservacoes(ser,remessa,"UC023");
        
        // Each question needs either its yes flag or its no flag set, and a single empty pair
        // rejects the whole step.
        if (!(t.isPergunta1Sim() || t.isPergunta1Nao())
                || !(t.isPergunta2Sim() || t.isPergunta2Nao())
                || !(t.isPergunta3Sim() || t.isPergunta3Nao())
                || !(t.isPergunta4Sim() || t.isPergunta4Nao())
        ) {
            this.exibeMensagemAviso(UC023_01, (Component)tela);
            return false;
        }
     
        // The count of 'no' answers picks the message. For example, 'no' on questions 2 and 4
        // gives cont 2, so blank observations trigger the plural warning. Observations made only
        // of spaces count as blank because of trim.
        if (t.isPergunta1Nao()) cont++;
        if (t.isPergunta2Nao()) cont++;
        if (t.isPergunta3Nao()) cont++;
        if (t.isPergunta4Nao()) cont++;
        if (cont==1&&obs.getObservacoes().trim().length()==0) {
            exibeMensagemAviso(UC023_02_1, (Component)tela);
            return false;
        }
        if (cont>1&&obs.getObservacoes().trim().length()==0) {
            exibeMensagemAviso(UC023_02_2, (Component)tela);
            return false;
        }
     
     
        // Each answer is saved under its question key with an empty value and code S or N. The
        // remessa is persisted only after all four are written.
        if (t.isPergunta1Sim())
            ser.insereResposta(remessa,"UC023_t1p01","","S");
        else
         if (t.isPergunta1Nao())
            ser.insereResposta(remessa,"UC023_t1p01","","N");
         else
            ser.insereResposta(remessa,"UC023_t1p01","","X");
        if (t.isPergunta2Sim())
            ser.insereResposta(remessa,"UC023_t1p02","","S");
        else
         if (t.isPergunta2Nao())
            ser.insereResposta(remessa,"UC023_t1p02","","N");
         else
            ser.insereResposta(remessa,"UC023_t1p02","","X");
        if (t.isPergunta3Sim())
            ser.insereResposta(remessa,"UC023_t1p03","","S");
        else
         if (t.isPergunta3Nao())
            ser.insereResposta(remessa,"UC023_t1p03","","N");
         else
            ser.insereResposta(remessa,"UC023_t1p03","","X");
        if (t.isPergunta4Sim())
            ser.insereResposta(remessa,"UC023_t1p04","","S");
        else
         if (t.isPergunta4Nao())
            ser.insereResposta(remessa,"UC023_t1p04","","N");
         else
            ser.insereResposta(remessa,"UC023_t1p04","","X");
        
        salvaDadosRemessa(binding);
      
        return true;
    }
}
