/*
 * Finds the ServicoMCI service behind the ServicoMCIDataControl binding and reruns the
 * CadcontinternoView query each time preparaModelo is called, while limpaModelo does nothing.
 */
package br.gov.rs.tce.mci.modelo.action;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.ViewObject;

public class ActionModeloUC002_02 extends MciAbstractModeloAction{


    @Override
    public void preparaModelo(Tela proxTela, BindingContext ctx) throws MCIActionException {
        DCDataControl lDCDataControl = ctx.findDataControl("ServicoMCIDataControl");
        ServicoMCI lServico = (ServicoMCI) lDCDataControl.getDataProvider();
        
        
        getRemessa(ctx).getTipoSetor();

        ViewObject vo = lServico.findViewObject("CadcontinternoView");
        // No where clause or parameter is set here, so the query runs with whatever the view
        // object already holds.
        vo.executeQuery();
    }
    
    @Override
    public void limpaModelo(Tela proxTela, BindingContext ctx) throws MCIActionException {
    
    }
}
