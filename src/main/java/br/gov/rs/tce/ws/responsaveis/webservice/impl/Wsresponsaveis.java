/*
 * Service class for the ResponsaveisWebService endpoint. It resolves a default WSDL URL once at
 * class load, and its constructors hand a WSDL URL and a service QName to javax.xml.ws.Service. It
 * then hands out proxies for the one declared port. ResponsaveisWSClient uses the URL-taking
 * constructor with its configured address and then asks for the port, so the default location is
 * used only by the no-URL constructors.
 */
package br.gov.rs.tce.ws.responsaveis.webservice.impl;

import https.wsresponsaveis_tce_rs_gov_br.ResponsaveisWebService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "wsresponsaveis", 
                  wsdlLocation = "file:/builds/sicex/adf/mci/MCI-WsResponsaveisClient/src/main/resources/wsresponsaveis.wsdl",
                  targetNamespace = "http://impl.webservice.responsaveis.ws.tce.rs.gov.br/") 
public class Wsresponsaveis extends Service {

    /**
     * Written once in the static block. It is null if the default string cannot be parsed, in
     * which case the no-URL constructors pass null to Service.
     */
    public final static URL WSDL_LOCATION;

    /**
     * Service checks this name against the WSDL on construction, so it has to match the WSDL's
     * service name and target namespace.
     */
    public final static QName SERVICE = new QName("http://impl.webservice.responsaveis.ws.tce.rs.gov.br/", "wsresponsaveis");
    /**
     * Port QName used by both getters; it must name a port of that service in the WSDL.
     */
    public final static QName ResponsaveisWebServiceImplPort = new QName("http://impl.webservice.responsaveis.ws.tce.rs.gov.br/", "ResponsaveisWebServiceImplPort");

    static {
        URL url = null;
        try {
            url = new URL("file:/builds/sicex/adf/mci/MCI-WsResponsaveisClient/src/main/resources/wsresponsaveis.wsdl");
        } catch (MalformedURLException e) {
            // Logged at INFO and swallowed, so class initialization does not fail here.
            Logger.getLogger(Wsresponsaveis.class.getName())
                    .log(Level.INFO,
                         "Can not initialize the default wsdl from {0}", "file:/builds/sicex/adf/mci/MCI-WsResponsaveisClient/src/main/resources/wsresponsaveis.wsdl");
        }
        WSDL_LOCATION = url;
    }
    
    public Wsresponsaveis(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public Wsresponsaveis(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Reads the WSDL from WSDL_LOCATION when the instance is constructed.
     */
    public Wsresponsaveis() {
        super(WSDL_LOCATION, SERVICE);
    }

    public Wsresponsaveis(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public Wsresponsaveis(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public Wsresponsaveis(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }
    

    /**
     * 
     * @return
     *     returns ResponsaveisWebService
     */
    @WebEndpoint(name = "ResponsaveisWebServiceImplPort")
    public ResponsaveisWebService getResponsaveisWebServiceImplPort() {
        // The returned proxy also implements BindingProvider, which the client relies on when it
        // casts it to set the endpoint and timeouts.
        return super.getPort(ResponsaveisWebServiceImplPort, ResponsaveisWebService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ResponsaveisWebService
     */
    @WebEndpoint(name = "ResponsaveisWebServiceImplPort")
    public ResponsaveisWebService getResponsaveisWebServiceImplPort(WebServiceFeature... features) {
        return super.getPort(ResponsaveisWebServiceImplPort, ResponsaveisWebService.class, features);
    }

}
