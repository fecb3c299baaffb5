/*
 * Builds the JAX-WS Service for the reception web service. A static block fixes a default WSDL
 * location, and the constructors pass a WSDL URL and a service QName to the Service superclass.
 * The getters then return a proxy for the single declared port. Callers such as RecepcaoWSClient
 * pass their own WSDL URL and then ask for the port, so the default location is used only by the
 * constructors that take no URL.
 */
package br.gov.rs.tce.pcdi.ws.soap.webservice.impl;

import br.gov.rs.tce.pcdi.ws.soap.webservice.RecepcaoWS;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "recepcao", 
                  wsdlLocation = "file:/builds/sicex/adf/mci/MCI-WsRecepcaoClient/src/main/resources/wsrecepcao.wsdl",
                  targetNamespace = "http://impl.webservice.soap.ws.pcdi.tce.rs.gov.br/") 
public class Recepcao extends Service {

    public final static URL WSDL_LOCATION;

    /**
     * Service looks this name up in the WSDL when an instance is created, so it must equal the
     * service name and namespace declared there.
     */
    public final static QName SERVICE = new QName("http://impl.webservice.soap.ws.pcdi.tce.rs.gov.br/", "recepcao");
    public final static QName RecepcaoWSImplPort = new QName("http://impl.webservice.soap.ws.pcdi.tce.rs.gov.br/", "RecepcaoWSImplPort");
    static {
        URL url = null;
        try {
            url = new URL("file:/builds/sicex/adf/mci/MCI-WsRecepcaoClient/src/main/resources/wsrecepcao.wsdl");
        } catch (MalformedURLException e) {
            // A parse failure is only logged at INFO, so class loading goes on and WSDL_LOCATION
            // is left null, which the no-URL constructors then hand to Service.
            Logger.getLogger(Recepcao.class.getName()).log(Level.INFO, 
                "Can not initialize the default wsdl from {0}", "file:/builds/sicex/adf/mci/MCI-WsRecepcaoClient/src/main/resources/wsrecepcao.wsdl");
        }       
        
        
        WSDL_LOCATION = url;
    }

    public Recepcao(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Lets a caller override both the WSDL and the service QName, for a WSDL whose service is
     * named differently.
     */
    public Recepcao(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public Recepcao() {
        super(WSDL_LOCATION, SERVICE);
    }

    public Recepcao(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public Recepcao(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public Recepcao(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }
    

    /**
     * 
     * @return
     *     returns RecepcaoWS
     */
    @WebEndpoint(name = "RecepcaoWSImplPort")
    public RecepcaoWS getRecepcaoWSImplPort() {
        // The returned proxy implements RecepcaoWS and also BindingProvider, which is what lets
        // callers cast it to reach its request context.
        return super.getPort(RecepcaoWSImplPort, RecepcaoWS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns RecepcaoWS
     */
    @WebEndpoint(name = "RecepcaoWSImplPort")
    public RecepcaoWS getRecepcaoWSImplPort(WebServiceFeature... features) {
        return super.getPort(RecepcaoWSImplPort, RecepcaoWS.class, features);
    }

}
