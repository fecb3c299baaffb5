/*
 * Advance action that does no checks and saves nothing; it prints a trace line and always returns
 * true, so the wizard always moves on.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC028 extends MciAbstractAction {
    public boolean executaAction(final MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC028 executada...");
        return true;
    }
}
