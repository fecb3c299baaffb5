/*
 * Handles advancing from screen TelaUC041. It first stores the screen's observations, then checks
 * the two yes/no questions and writes their answers under TelaUC041.COD_P1 and COD_P2. A Sim on
 * question 1 requires non-blank observations and an answer to question 2; a Não writes N for
 * question 1 and X for question 2. Any failed check shows a warning and returns false without
 * calling salvaDadosRemessa.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC041;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC041 extends MciAbstractAction {
    // Mensagens de erro
    private static final String UC041_01 = "É obrigatório o preenchimento do campo ‘Observações’, onde devem ser detalhadas as respostas da tela, informando quais\n    as contribuições efetuadas, especificando a quais entidades se destinaram, o instrumento autorizador e o valor envolvido";

    public ActionAvancarUC041() {
        super();
    }

    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC041 executada...");
        TelaUC041 t = (TelaUC041)tela;
        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);
        
        // Observations are inserted before any check, so they are stored even when the method then
        // returns false. The same obs object is then read to test whether its text is blank.
        Observacoes obs = new Observacoes();
        obs.insereObservacoes(ser,remessa,"UC041");
        System.out.println("UC041.obs: "+obs.getObservacoes());

        if (t.isPergunta1Sim()) {
            // Empty text or text made only of spaces blocks here.
            if (obs.getObservacoes().trim().length() == 0) {
                exibeMensagemAviso(UC041_01,(Component)tela);
                return false;
            } else {
                // Question 2 is written before question 1, so when question 2 is unanswered
                // neither answer is inserted on this path.
                if (t.isPergunta2Sim())
                    ser.insereResposta(remessa, TelaUC041.COD_P2, "", "S");
                else if (t.isPergunta2Nao())
                    ser.insereResposta(remessa, TelaUC041.COD_P2, "", "N");
                else {
                    exibeMensagemAviso("---1---",(Component)tela);
                    return false;
                }
                
                ser.insereResposta(remessa, TelaUC041.COD_P1, "", "S");
            }
        }
        else
            if (t.isPergunta1Nao()) {
                ser.insereResposta(remessa, TelaUC041.COD_P1, "", "N");
                ser.insereResposta(remessa, TelaUC041.COD_P2, "", "X");
            }
            else {
                exibeMensagemAviso("---2---",(Component)tela);
                return false;
            }
    
        salvaDadosRemessa(binding);
        return true;
    }
}
