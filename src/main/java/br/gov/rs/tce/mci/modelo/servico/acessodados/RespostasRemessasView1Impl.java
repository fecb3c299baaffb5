/*
 * View object class with only a no-argument constructor; ViewObjectImpl supplies everything else.
 */
package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

public class RespostasRemessasView1Impl extends ViewObjectImpl {
  public RespostasRemessasView1Impl() {
    super();
  }
}
