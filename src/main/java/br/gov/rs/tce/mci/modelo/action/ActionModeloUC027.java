/*
 * Implements the abstract model action with empty preparaModelo and limpaModelo, so calling either
 * with the next Tela and binding context changes nothing.
 */
package br.gov.rs.tce.mci.modelo.action;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.excecao.MCIActionException;

import oracle.adf.model.BindingContext;

public class ActionModeloUC027 extends MciAbstractModeloAction{
    public ActionModeloUC027() {
        super();
    }

    public void limpaModelo(Tela proxTela, BindingContext bindingContext) throws MCIActionException {
    }

    public void preparaModelo(Tela proxTela, BindingContext bindingContext) throws MCIActionException {
    }
}
