package br.gov.rs.tce.ws;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Troca conf/mci.properties do diretorio de trabalho durante um teste e o restaura depois. */
public class ConfMciTeste {
    private static final Path CONF = Paths.get("conf/mci.properties");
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
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
