/*
 * Overrides both MciAbstractModeloAction hooks with empty bodies; preparing or clearing the model
 * here has no effect on any state.
 */
package br.gov.rs.tce.mci.modelo.action;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.excecao.MCIActionException;

import oracle.adf.model.BindingContext;

public class ActionModeloUC012_01 extends MciAbstractModeloAction{

  @Override
  public void preparaModelo(Tela proxTela, BindingContext ctx) throws MCIActionException {
  }
  
  @Override
  public void limpaModelo(Tela proxTela, BindingContext ctx) throws MCIActionException {
  
  }
}
