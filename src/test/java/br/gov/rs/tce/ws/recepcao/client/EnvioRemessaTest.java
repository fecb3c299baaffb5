/*
 * Sends a 5000-byte file through EnviaArquivosHttp's multipart upload and through
 * RecepcaoWSClient's web service. Both go to receivers started in the same JVM on free ports, and
 * the test compares the bytes saved in a temporary folder with the original. It also checks that a
 * wrong application code and a declared size that differs from the file raise
 * TransferenciaException. Other tests check how the multipart body ends when written to a stream
 * and that proxy credentials are withheld from a server challenge.
 */
package br.gov.rs.tce.ws.recepcao.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.rs.tce.mci.excecao.TransferenciaException;
import br.gov.rs.tce.mci.util.EnviaArquivosHttp;
import br.gov.rs.tce.pcdi.http.RecepcaoHttp;
import br.gov.rs.tce.pcdi.ws.soap.webservice.Response;
import br.gov.rs.tce.pcdi.ws.soap.webservice.impl.RecepcaoWSImpl;
import br.gov.rs.tce.ws.ConfMciTeste;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.Authenticator;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.xml.ws.Endpoint;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Envio da remessa pelas duas rotas de ActionAvancarUC029_04: HTTP multipart e web service. */
public class EnvioRemessaTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    /**
     * Seed 7 gives the same random bytes on every run, and binary content exposes any text
     * conversion that would alter the upload.
     */
    private File remessa() throws Exception {
        byte[] dados = new byte[5000];
        new Random(7).nextBytes(dados);
        File f = pasta.newFile("remessa.dat");
        Files.write(f.toPath(), dados);
        return f;
    }

    /**
     * Builds an uploader with the application code and the action fields; the tests use TESTE for
     * the probe and ENVIO for the real upload.
     */
    private EnviaArquivosHttp envio(URL url, String aplicacao, String acao) throws Exception {
        EnviaArquivosHttp envia = new EnviaArquivosHttp(url);
        envia.adicionaCampoComValor("cdAplicacao", aplicacao);
        envia.adicionaCampoComValor("acao", acao);
        return envia;
    }

    @Test
    public void envioHttp() throws Exception {
        File remessa = remessa(), recebidos = pasta.newFolder("recebidos");
        int porta = ConfMciTeste.portaLivre();
        // The receiver saves files under recebidos by their original name, which the byte
        // comparison below relies on.
        HttpServer servidor = RecepcaoHttp.inicia(porta, recebidos);
        try {
            URL url = new URL("http://127.0.0.1:" + porta + "/pcdi");
            assertTrue(envio(url, "mciw10I", "TESTE").testaEnvioHttp());
            EnviaArquivosHttp envia = envio(url, "mciw10I", "ENVIO");
            envia.adicionaArquivo(EnviaArquivosHttp.criaIdentificadorArquivo("arquivo", remessa));
            envia.iniciaEnvioHttp();
            assertArrayEquals(Files.readAllBytes(remessa.toPath()),
                              Files.readAllBytes(new File(recebidos, "remessa.dat").toPath()));

            try {
                // The receiver answers code 509 for this application code, and the client reports
                // it as the generic unexpected-error message.
                envio(url, "pad10", "TESTE").testaEnvioHttp();
                fail("codigo de aplicacao errado foi aceito");
            } catch (TransferenciaException e) {
                assertEquals("Ocorreu um erro inesperado no servidor ao enviar o arquivo! [code=509]", e.getMessage());
            }
        } finally {
            // Stops the server at once, also when an assertion failed.
            servidor.stop(0);
        }
    }

    /** Sobre um stream, o envio grava a mensagem, e o arquivo termina logo antes do delimitador final. */
    @Test
    public void envioParaStream() throws Exception {
        File remessa = remessa();
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        // Given a DataOutputStream instead of a URL, the uploader writes the body into memory, so
        // its exact bytes can be checked.
        EnviaArquivosHttp envia = new EnviaArquivosHttp(new DataOutputStream(saida));
        envia.adicionaArquivo(EnviaArquivosHttp.criaIdentificadorArquivo("arquivo", remessa));
        envia.iniciaEnvioHttp();
        // ISO-8859-1 maps each byte to one char, so the random file bytes survive as a string.
        String corpo = new String(saida.toByteArray(), StandardCharsets.ISO_8859_1);
        // The body opens with the boundary line, so the text before the first CRLF is the
        // delimiter used to build the expected ending.
        String delimitador = corpo.substring(0, corpo.indexOf("\r\n"));
        assertTrue(corpo.endsWith(new String(Files.readAllBytes(remessa.toPath()), StandardCharsets.ISO_8859_1)
                                  + "\r\n" + delimitador + "--\r\n"));
    }

    /** O usuário e a senha do proxy vão só ao proxy, não a um servidor que peça autenticação. */
    @Test
    public void credenciaisSoParaOProxy() throws Exception {
        URL url = new URL("http://127.0.0.1/pcdi");
        EnviaArquivosHttp envia = new EnviaArquivosHttp(url);
        // MyAuthenticator is an inner class and needs the envia instance; for a SERVER requestor
        // it must return null, offering no credentials.
        assertNull(envia.new MyAuthenticator().requestPasswordAuthenticationInstance("127.0.0.1", null, 80, "http", "pcdi",
                                                                                      "basic", url, Authenticator.RequestorType.SERVER));
    }

    @Test
    public void envioWebService() throws Exception {
        File remessa = remessa(), recebidos = pasta.newFolder("recebidos");
        int porta = ConfMciTeste.portaLivre();
        Endpoint endpoint = RecepcaoWSImpl.publica(porta, recebidos);
        // RecepcaoWSClient is initialized only after the configuration names the local port.
        ConfMciTeste.grava("wsrecepcao.url=http://127.0.0.1:" + porta + "/recepcao\n");
        try {
            RecepcaoWSClient.initalize();
            DataHandler arquivo = new DataHandler(new FileDataSource(remessa));
            Response resposta = RecepcaoWSClient.receberNormal(arquivo, "<remessa-info/>", remessa.length());
            EnviaArquivosHttp.analisaResponse(resposta);
            assertArrayEquals(Files.readAllBytes(remessa.toPath()),
                              Files.readAllBytes(new File(recebidos, "remessa.dat").toPath()));

            try {
                // Declaring 10 bytes for the 5000-byte file makes the service report a size
                // mismatch, which analisaResponse raises as TransferenciaException.
                EnviaArquivosHttp.analisaResponse(RecepcaoWSClient.receberNormal(arquivo, "<remessa-info/>", 10L));
                fail("tamanho diferente foi aceito");
            } catch (TransferenciaException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith("Tamanho do arquivo recebido (5000 bytes)"));
            }
        } finally {
            // Runs even when an assertion fails, so later tests see the original configuration.
            endpoint.stop();
            ConfMciTeste.restaura();
        }
    }
}
