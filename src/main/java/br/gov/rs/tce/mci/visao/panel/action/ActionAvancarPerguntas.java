/*
 * Handles the "next" step of a question page. It first stores the page's observations, then
 * validates the page. When the remessa has an entity code, it writes one answer record for each
 * question code found in either of the page's answer maps. It returns whether validation passed,
 * so the wizard only advances on true.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaPerguntas;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.adf.model.BindingContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;


public class ActionAvancarPerguntas extends MciAbstractAction {
    private static Log log =
        LogFactory.getLog(ActionAvancarPerguntas.class);
    
    
    
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        TelaPerguntas t = (TelaPerguntas) tela;
        ServicoMCI ser = getServicoMCIAppModule(binding);
        Remessa remessa =  getRemessaDataControl(binding);
        Observacoes obs = new Observacoes();
        // Observations are inserted before validation, so they are stored even when the page then
        // fails validaTela.
        obs.insereObservacoes(ser,remessa, t.getConfigTela().getCodigo());
        if (tela.validaTela()) {
            // With no entity code, nothing is written but the method still returns true because
            // validation passed.
            if (remessa.getCdEntidade() != null) {
                Map<String, String> resp = t.getRespostasPerguntas();
                Map<String, String> respExt = t.getRespostasExtPerguntas();
                // Uses the union of both maps' keys, so a question that has only an extended
                // answer, or only a main answer, still gets a record.
                Set<String> keys = new HashSet<String>();
                keys.addAll(resp.keySet());
                keys.addAll(respExt.keySet());
                for (String key : keys) {
                    String re = resp.get(key);
                    String reExt = respExt.get(key);
                    // A missing or empty main answer is stored as "X". For example, a key present
                    // only in respExt with "texto" results in insereResposta(remessa, key,
                    // "texto", "X").
                    if (re == null || re.equals(""))
                        re = "X";
                    log.info("adicionando resposta: " + key + " :: " +
                             "re=" + re + " ; reExt=" + reExt +
                             (reExt == null ? " [null]" : ""));
                    ser.insereResposta(remessa, key, reExt, re);
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
