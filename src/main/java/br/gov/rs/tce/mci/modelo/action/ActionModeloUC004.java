/*
 * Limits EntidadesView to the sector of the remessa when preparing and removes that limit when
 * clearing. preparaModelo reads the sector type from getRemessa(ctx), binds it as the single
 * where-clause parameter, runs the query and moves to the first row; limpaModelo clears both
 * clause and parameters and requeries.
 */
package br.gov.rs.tce.mci.modelo.action;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.ViewObject;

public class ActionModeloUC004 extends MciAbstractModeloAction{
    
    @Override
    public void preparaModelo(Tela proxTela, BindingContext ctx) throws MCIActionException {
        DCDataControl lDCDataControl = ctx.findDataControl("ServicoMCIDataControl");
        ServicoMCI lServico = (ServicoMCI) lDCDataControl.getDataProvider();
        
        
        String lTipoSetor = getRemessa(ctx).getTipoSetor();
        
        // Filtra as entidades pelo setor da remessa ou pelas comuns a todos os setores
        ViewObject vo = lServico.findViewObject("EntidadesView");
        // Rows whose TIPO_SETOR_GOV is '-1' match any sector bound to the placeholder, which is
        // index 0 on the next line.
        vo.setWhereClause("TIPO_SETOR_GOV = ? OR TIPO_SETOR_GOV = '-1'");
        vo.setWhereClauseParam(0, lTipoSetor);
        vo.executeQuery();

        vo.first();

        getRemessa(ctx);
    }
    
    @Override
    public void limpaModelo(Tela proxTela, BindingContext ctx) throws MCIActionException {
        
        DCDataControl lDCDataControl = ctx.findDataControl("ServicoMCIDataControl");
        ServicoMCI lServico = (ServicoMCI) lDCDataControl.getDataProvider();
        
        
        getRemessa(ctx).getTipoSetor();
        
        ViewObject vo = lServico.findViewObject("EntidadesView");
        // Clause and parameters are both cleared, undoing the two settings made in preparaModelo
        // before the requery.
        vo.setWhereClause(null);
        vo.setWhereClauseParams(null);
        
        vo.executeQuery();
    }
}
