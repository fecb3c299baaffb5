/*
 * View object class whose only member is a constructor delegating to ViewObjectImpl.
 */
package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

public class RespostasRemessasImpl extends ViewObjectImpl {
  public RespostasRemessasImpl() {
    super();
  }
}
