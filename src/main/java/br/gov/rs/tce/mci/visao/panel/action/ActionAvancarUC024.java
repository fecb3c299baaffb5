/*
 * Validates and stores a two-question screen where the second question depends on the first. The
 * second answer is required only when the first is 'yes'. When the second is 'no', the
 * observations must have at least three non-blank characters. Answers go to the service with codes
 * S, N, H or X, and then the remessa is saved.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC024;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC024 extends MciAbstractAction {
    private final static String UC024_01 = "É preciso selecionar uma opção";
    private final static String UC024_02 = "É preciso selecionar uma opção para a segunda pergunta";
    private final static String UC024_03 = "É preciso preencher as observações";
    
    public boolean executaAction(final MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC024 executada...");
        TelaUC024 t = (TelaUC024)tela;
        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);
        Observacoes obs = new Observacoes();
        // This runs before any check, so it happens even when the step is rejected; getObservacoes
        // below reads its result.
        obs.insereObservacoes(ser,remessa,"UC024");
        if (!(t.isPergunta1Sim() || t.isPergunta1Nao())) {
            this.exibeMensagemAviso(UC024_01, (Component)tela);
            return false;
        }
     
        // When the first answer is 'no', the second question is not checked, so any combination of
        // its flags passes.
        if (t.isPergunta1Sim()&&!(t.isPergunta2Sim() || t.isPergunta2Nao() || t.isPergunta2NaoTinhaRestos())) {
            this.exibeMensagemAviso(UC024_02, (Component)tela);
            return false;
        }

        //verifica se preencheu as observacoes (caso a segunda pergunta tenha resposta 'nao')
        if (t.isPergunta1Sim()&&t.isPergunta2Nao()){
            String observacoes = obs.getObservacoes();
            System.out.println("UC024: obs: "+observacoes);
            // The trimmed text must have at least three characters, so 'ok' is rejected while
            // 'abc' passes.
            if (observacoes.trim().length() < 3){
                this.exibeMensagemAviso(UC024_03, (Component)tela);
                return false;
            }
        }

        if (t.isPergunta1Sim())
            ser.insereResposta(remessa,"UC024_t1p01","","S");
        else
         if (t.isPergunta1Nao()) {
            ser.insereResposta(remessa,"UC024_t1p01","","N");
        }
         else
            ser.insereResposta(remessa,"UC024_t1p01","","X");
        // The second answer is stored even when the first is 'no'; if none of its three flags is
        // set, it is saved as X.
        if (t.isPergunta2Sim())
            ser.insereResposta(remessa,"UC024_t1p02","","S");
        else
         if (t.isPergunta2Nao()) {
            ser.insereResposta(remessa,"UC024_t1p02","","N");
        }
        else
         if (t.isPergunta2NaoTinhaRestos()) {
             ser.insereResposta(remessa,"UC024_t1p02","","H");
         }
         else
            ser.insereResposta(remessa,"UC024_t1p02","","X");
        
        salvaDadosRemessa(binding);
        return true;
    }
}
