/*
 * Contract for classes that return the next screen code from the current code and bindings.
 */
package br.gov.rs.tce.mci.modelo.decisao;

import br.gov.rs.tce.mci.excecao.DecisaoTelaException;

import oracle.adf.model.BindingContext;

public interface DecisaoProximaTela {

  public String escolheProximaTela(String codigoTelaAtual, BindingContext binding) throws DecisaoTelaException;
  
}
