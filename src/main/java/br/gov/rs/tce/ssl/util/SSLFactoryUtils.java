package br.gov.rs.tce.ssl.util;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/** Configuracao SSL das conexoes HTTPS dos web services. */
public class SSLFactoryUtils {

    /** Configura as conexoes HTTPS com a validacao padrao de certificados e de nome de servidor. */
    public static void initSSLSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, null, null);
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
    }
}
