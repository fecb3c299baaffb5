/*
 * Records which operation the user picked on TelaUC043 by copying t.getValorOperacao() into the
 * remessa's tipoOperacao. With neither Gerar nor Enviar chosen, it warns with UC043_01 and returns
 * false. Nothing is written through ServicoMCI, and salvaDadosRemessa is not called.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC029_04A;
import br.gov.rs.tce.mci.visao.panel.TelaUC043;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC043 extends MciAbstractAction {
    final String UC043_01 = "Voce deve escolher uma opção";
    public ActionAvancarUC043() {
        super();
    }

    public boolean executaAction(MciModelo tela,
                                 BindingContext binding) throws MCIActionException{
        
        TelaUC043 t = (TelaUC043)tela;
        // carregaDadosAutenticacao on the static proxyBean runs before the choice is checked, so
        // it also runs when the method returns false.
        TelaUC029_04A.proxyBean.carregaDadosAutenticacao();
        if (t.isPergunta1Gerar() || t.isPergunta1Enviar()) {
            Remessa remessa = getRemessaDataControl(binding);
            System.out.println("Avancar43: "+remessa.getTipoOperacao());
            remessa.setTipoOperacao(t.getValorOperacao());
            System.out.println("Avancar43: "+remessa.getTipoOperacao());
        }
        else {
            exibeMensagemAviso(UC043_01,(Component)tela);
            return false;
        }
        return true;
    }
}
