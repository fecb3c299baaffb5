/*
 * Advance action for UC046 that accepts the step unconditionally: executaAction returns true
 * without reading the screen, checking anything or saving the remessa.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC046 extends MciAbstractAction {

    public ActionAvancarUC046() {
        super();
    }


    public boolean executaAction(MciModelo tela,
                                 BindingContext binding) throws MCIActionException {
        return true;
    }
}
