/*
 * Builds an ADF binding context for tests. setUp creates a BindingContext holding a
 * JUEnvInfoProvider and has the manager from JUMetaObjectManager.getJUMom() load DataBindings.cpx
 * into it, and tearDown drops it.
 */
package br.gov.rs.tce.mci.modelo.test;

import java.util.HashMap;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.jui.JUEnvInfoProvider;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

public class ADFContextTestFixture {

    JUMetaObjectManager mgr = JUMetaObjectManager.getJUMom();
    BindingContext ctx;
    
    public ADFContextTestFixture(){
        super();
    }
    public void setUp() throws Exception {
      ctx = new BindingContext();
      ctx.put("_envInfo_Provider", new JUEnvInfoProvider());
       
      HashMap params = new HashMap(4);
      params.put("_binding_Context", ctx);
      mgr.loadCpx("DataBindings.cpx", params);
    }
     
    public void tearDown() throws Exception {
      // Only the reference is cleared, so getBindingContext returns null after tearDown and before
      // the next setUp.
      ctx = null;
    }
     
     
    public BindingContext getBindingContext() {
      return ctx;
    }

  
}
