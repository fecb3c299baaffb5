/*
 * Leaves the model untouched on both hooks: preparaModelo and limpaModelo override
 * MciAbstractModeloAction with empty bodies, ignoring the Tela and BindingContext passed in.
 */
package br.gov.rs.tce.mci.modelo.action;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.excecao.MCIActionException;

import oracle.adf.model.BindingContext;

public class ActionModeloDefault extends MciAbstractModeloAction{
    
    @Override
    public void preparaModelo(Tela proxTela, BindingContext ctx) throws MCIActionException {
        
    }
    
    @Override
    public void limpaModelo(Tela proxTela, BindingContext ctx) throws MCIActionException {
    
    }
}
