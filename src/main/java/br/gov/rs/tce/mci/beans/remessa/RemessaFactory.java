package br.gov.rs.tce.mci.beans.remessa;

import java.util.Map;

import oracle.adf.model.BindingContext;
import oracle.adf.model.DataControl;
import oracle.adf.model.generic.DataControlFactoryImpl;
import oracle.jbo.JboException;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

/**
 * ADF factory that builds a separate RemessaDataControlControle for each session.
 */
public class RemessaFactory extends DataControlFactoryImpl {
    

    public DataControl createSession(BindingContext ctx, String sName,
                                     Map appParams, Map parameters) {
        // Create the application in memory
        RemessaDataControlControle app = null;
     
        try {
                  
            //Inicializando o app
            app = new RemessaDataControlControle();
            
            //Adicionando o meta data do controller criado no ClientFactory
            //A factory e criada por sessao
            JUMetaObjectManager.getJUMom().addApplication(app);
            // The name and binding context must be set before inicializaControle, which reads the
            // context.
            app.setName(sName);
            app.setBindingContext(ctx);
            app.inicializaControle();         
         
            return app;
        } catch (Exception e) {
             // Any failure, including ConfiguracaoException, reaches the ADF caller wrapped in a
             // JboException.
             throw new JboException(e);
        }
    }    
}
