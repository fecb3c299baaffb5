/*
 * Test helper that swaps the working directory's conf/mci.properties for given content and
 * restores it afterwards. It also finds a free local port and publishes the responsaveis service
 * with its URL written into that file. grava must come before restaura, and only one saved copy is
 * kept.
 */
package br.gov.rs.tce.ws;

import br.gov.rs.tce.ws.responsaveis.webservice.impl.ResponsaveisWebServiceImpl;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.xml.ws.Endpoint;

/** Troca conf/mci.properties do diretorio de trabalho durante um teste e o restaura depois. */
public class ConfMciTeste {
    private static final Path CONF = Paths.get("conf/mci.properties");
    /**
     * Bytes of the file before the last grava, or null when it did not exist, in which case
     * restaura deletes the file.
     */
    private static byte[] original;

    public static void grava(String conteudo) throws IOException {
        original = Files.exists(CONF) ? Files.readAllBytes(CONF) : null;
        Files.createDirectories(CONF.getParent());
        Files.write(CONF, conteudo.getBytes(StandardCharsets.ISO_8859_1));
    }

    public static void restaura() throws IOException {
        if (original != null) {
            Files.write(CONF, original);
        } else {
            Files.deleteIfExists(CONF);
        }
    }

    public static int portaLivre() throws IOException {
        // Port 0 lets the system pick a free port; the socket closes on return, so the port is
        // free but not held.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Publica o stand-in de responsaveis com estas linhas de dados e aponta conf/mci.properties para ele. */
    public static Endpoint publicaResponsaveis(File dados, String linhas) throws IOException {
        Files.write(dados.toPath(), linhas.getBytes(StandardCharsets.UTF_8));
        int porta = portaLivre();
        Endpoint endpoint = ResponsaveisWebServiceImpl.publica(porta, dados);
        grava("wsresponsaveis.url=http://127.0.0.1:" + porta + "/wsresponsaveis\n");
        return endpoint;
    }
}
