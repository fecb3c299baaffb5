package br.gov.rs.tce.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Properties;

/**
 * Configuracao de proxy HTTP lida de um arquivo de propriedades (proxy.servidor, proxy.porta,
 * proxy.usuario, proxy.senha), a mesma que EnviaArquivosHttp le para o envio HTTP.
 */
public class ProxyBean {

    private static final String[] PROPRIEDADES = { "proxySet", "http.proxyHost", "http.proxyPort",
        "https.proxyHost", "https.proxyPort" };

    private final String arquivo;
    private String servidor = "", porta = "", usuario = "", senha = "";

    public ProxyBean(String arquivo) {
        this.arquivo = arquivo;
    }

    /**
     * Le o arquivo e aplica o proxy a toda a JVM (propriedades de sistema e Authenticator). Sem o
     * arquivo nada muda; com proxy.servidor vazio o proxy e desligado.
     */
    public void carregaDadosAutenticacao() {
        File file = new File(arquivo);
        if (!file.exists()) {
            return;
        }
        Properties props = new Properties();
        try {
            InputStream is = new FileInputStream(file);
            try {
                props.load(is);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        servidor = props.getProperty("proxy.servidor", "").trim();
        porta = props.getProperty("proxy.porta", "").trim();
        usuario = props.getProperty("proxy.usuario", "");
        senha = props.getProperty("proxy.senha", "");
        if (servidor.length() == 0) {
            for (String p : PROPRIEDADES) {
                System.clearProperty(p);
            }
            Authenticator.setDefault(null);
            return;
        }
        System.setProperty("proxySet", "true");
        System.setProperty("http.proxyHost", servidor);
        System.setProperty("https.proxyHost", servidor);
        if (porta.length() > 0) {
            System.setProperty("http.proxyPort", porta);
            System.setProperty("https.proxyPort", porta);
        }
        final PasswordAuthentication auth = new PasswordAuthentication(usuario, senha.toCharArray());
        Authenticator.setDefault(usuario.length() == 0 ? null : new Authenticator() {
            protected PasswordAuthentication getPasswordAuthentication() {
                // so ao proxy, nunca a um servidor que peca autenticacao
                return getRequestorType() == RequestorType.PROXY ? auth : null;
            }
        });
    }

    /** Grava os dados no arquivo e os aplica. */
    public void gravaDadosAutenticacao(String servidor, String porta, String usuario, String senha)
        throws IOException {
        Properties props = new Properties();
        props.setProperty("proxy.servidor", servidor);
        props.setProperty("proxy.porta", porta);
        props.setProperty("proxy.usuario", usuario);
        props.setProperty("proxy.senha", senha);
        File file = new File(arquivo);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream os = new FileOutputStream(file);
        try {
            props.store(os, "Configuracoes de proxy");
        } finally {
            os.close();
        }
        carregaDadosAutenticacao();
    }

    /** Mostra o proxy em uso. */
    public static void debug() {
        for (String p : PROPRIEDADES) {
            System.out.println(p + ": " + System.getProperty(p));
        }
    }

    public String getServidor() {
        return servidor;
    }

    public String getPorta() {
        return porta;
    }

    public String getUsuario() {
        return usuario;
    }

    public String getSenha() {
        return senha;
    }
}
