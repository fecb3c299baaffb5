/*
 * Creates a fresh NavegacaoTelasControle for each session request, registers it with the
 * JUMetaObjectManager, names it and binds it to the context. Any failure is rethrown as
 * JboException.
 */
package br.gov.rs.tce.mci.modelo.decisao;

import java.util.Map;

import oracle.adf.model.BindingContext;
import oracle.adf.model.DataControl;
import oracle.adf.model.generic.DataControlFactoryImpl;
import oracle.jbo.JboException;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

public class NavegacaoTelasControleFactory   extends DataControlFactoryImpl  {

  public DataControl createSession(BindingContext ctx, String sName, Map appParams, Map parameters) {
    NavegacaoTelasControle app = null;
    
    try {
      app = new NavegacaoTelasControle();
      JUMetaObjectManager.getJUMom().addApplication(app);
      app.setName(sName);
      app.setBindingContext(ctx);
      return app;
    
    } catch (Exception e) {
      throw new JboException(e);
    }
  }
    
}
