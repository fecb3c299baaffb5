/*
 * Wraps one shared reception-service proxy behind static methods. initalize must run first. It
 * sets up the SSL socket factory, loads proxy credentials, reads the service URL from a properties
 * file, builds the port, and points its endpoint and timeouts at that URL. The two send methods
 * then forward a file, its description string and its size to the port. If they are called before
 * initalize has set the field, recepcaoWS is null and they throw a NullPointerException.
 */
package br.gov.rs.tce.ws.recepcao.client;

import br.gov.rs.tce.pcdi.ws.soap.webservice.RecepcaoWS;
import br.gov.rs.tce.pcdi.ws.soap.webservice.Response;
import br.gov.rs.tce.pcdi.ws.soap.webservice.impl.Recepcao;
import br.gov.rs.tce.ssl.util.SSLFactoryUtils;
import br.gov.rs.tce.util.ProxyBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;

public class RecepcaoWSClient {

    /**
     * Shared by every caller and replaced on each successful call to initalize; it is assigned
     * only when the configured URL parses.
     */
    private static RecepcaoWS recepcaoWS;
    private final static String ARQUIVO_PROPERTIES = "conf/mci.properties";
    private final static String ARQUIVO_PROXY_PROPERTIES = "remessa/proxy.properties";

    public static void initalize() throws WebServiceException {

        try {

            // SSL setup errors are printed and not rethrown, so initialization goes on regardless.
            try {
                //SSL
                SSLFactoryUtils.initSSLSocketFactory();
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            }
            
            // Carrega proxy do arquivo de propriedades, caso possua
            ProxyBean proxyBean = new ProxyBean(ARQUIVO_PROXY_PROPERTIES);
            proxyBean.carregaDadosAutenticacao();

            // Debug do Proxy
            ProxyBean.debug();
            
            
            System.out.println("PAD-Modelo URL: " + carregaConfigUrl());

            // The configured URL also serves as the WSDL location, so it must return the WSDL. A
            // null URL from carregaConfigUrl makes new URL throw MalformedURLException, which the
            // outer catch prints, leaving recepcaoWS unchanged.
            recepcaoWS = new Recepcao(new URL(carregaConfigUrl())).getRecepcaoWSImplPort();

            Map<String, Object> req_ctx = ((BindingProvider) recepcaoWS).getRequestContext();

            // Sends requests to the configured URL instead of the address written in the WSDL.
            req_ctx.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, carregaConfigUrl());

            //Timeout de Conexao               
            req_ctx.put("com.sun.xml.ws.connect.timeout", 1000000);
            //Timeout de Requisicao
            req_ctx.put("com.sun.xml.ws.request.timeout", 5000000);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Obtem URL do arquivo de configuracao do MCI
     * @return String
     */
    private static String carregaConfigUrl() {

        // Reopens and reads the file on every call, and initalize calls it three times. It returns
        // null when the relative path, resolved against the working directory, cannot be opened or
        // read (the exception is printed), or when the wsrecepcao.url key is absent.
        String url = null;

        try {

            File file = new File(ARQUIVO_PROPERTIES);
            InputStream is = new FileInputStream(file);
            Properties props = new Properties();
            props.load(is);
            url = props.getProperty("wsrecepcao.url");
            is.close();
            props.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;

    }

    public static Response receberComplementar(DataHandler arquivo, String remessaInfo, Long tamanhoArquivo) throws Exception {
        return recepcaoWS.receberComplementar(arquivo, remessaInfo, tamanhoArquivo);
    }

    public static Response receberNormal(DataHandler arquivo, String remessaInfo, Long tamanhoArquivo) throws Exception {
        return recepcaoWS.receberNormal(arquivo, remessaInfo, tamanhoArquivo);
    }

}
