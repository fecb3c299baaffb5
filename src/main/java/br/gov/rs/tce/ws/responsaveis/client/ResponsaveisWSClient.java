/*
 * Holds one shared proxy for the ResponsaveisWebService port and exposes its four queries as
 * static methods. initalize sets up the SSL socket factory and reads the service URL from
 * conf/mci.properties under the key wsresponsaveis.url. It then builds the port and fixes its
 * endpoint address and timeouts. Each query method forwards its arguments unchanged. Calling a
 * query before initalize has assigned responsaveisWS throws a NullPointerException.
 */
package br.gov.rs.tce.ws.responsaveis.client;

import br.gov.rs.tce.ssl.util.SSLFactoryUtils;
import br.gov.rs.tce.ws.responsaveis.webservice.impl.Wsresponsaveis;

import https.wsresponsaveis_tce_rs_gov.EntidadeWSPojo;
import https.wsresponsaveis_tce_rs_gov.ResponsaveisWSPojo;
import https.wsresponsaveis_tce_rs_gov_br.ResponsaveisWebService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Properties;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;

public class ResponsaveisWSClient {

    private static ResponsaveisWebService responsaveisWS;
    private final static String ARQUIVO_PROPERTIES = "conf/mci.properties";

    public static void initalize() throws WebServiceException {

        try {

            // SSL
            try {
                // Failures here are only printed, so the port is still built afterwards.
                SSLFactoryUtils.initSSLSocketFactory();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            
            System.out.println("MCI-Modelo URL: " + carregaConfigUrl());

            // Wsresponsaveis loads the WSDL from the configured URL, so that URL must serve it. If
            // the property is missing, new URL(null) throws MalformedURLException, which is caught
            // below, and responsaveisWS keeps its earlier value.
            responsaveisWS = new Wsresponsaveis(new URL(carregaConfigUrl())).getResponsaveisWebServiceImplPort();

            Map<String, Object> req_ctx = ((BindingProvider) responsaveisWS).getRequestContext();

            // Overrides the address from the WSDL so that calls reach the configured URL.
            req_ctx.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, carregaConfigUrl());

            // Timeout de Conexao
            req_ctx.put("com.sun.xml.ws.connect.timeout", 1000);
            // Timeout de Requisicao
            req_ctx.put("com.sun.xml.ws.request.timeout", 5000);
            
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }

    public static EntidadeWSPojo buscarDadosEntidade(Long codigoOrgao) throws Exception {
        return responsaveisWS.buscarDadosEntidade(codigoOrgao);
    }

    /**
     * periodoInicio and periodoFim are passed through as plain strings; nothing here checks their
     * format.
     */
    public static ResponsaveisWSPojo buscarResponsaveis(Long codigoOrgao, String periodoInicio, String periodoFim) throws Exception {
        return responsaveisWS.buscarResponsaveis(codigoOrgao, periodoInicio, periodoFim);
    }

    public static ResponsaveisWSPojo buscarResponsaveisCI(Long codigoOrgao, String periodoInicio, String periodoFim) throws Exception {
        return responsaveisWS.buscarResponsaveisCI(codigoOrgao, periodoInicio, periodoFim);
    }

    public static ResponsaveisWSPojo buscarResponsaveisComplementares(Long codigoOrgao, String periodoInicio, String periodoFim) throws Exception {
        return responsaveisWS.buscarResponsaveisComplementares(codigoOrgao, periodoInicio, periodoFim);
    }

    /**
     * Obtem URL do arquivo de configuracao do MCI
     * 
     * @return String
     */
    private static String carregaConfigUrl() {

        // Returns null when conf/mci.properties cannot be opened or read, with the error printed,
        // or when it has no wsresponsaveis.url entry. The relative path depends on the process
        // working directory.
        String url = null;

        try {

            File file = new File(ARQUIVO_PROPERTIES);
            InputStream is = new FileInputStream(file);
            Properties props = new Properties();
            props.load(is);
            url = props.getProperty("wsresponsaveis.url");
            is.close();
            props.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;

    }

}
