/*
 * Stand-in for the TCE-RS PCDI reception web service (service recepcao, port RecepcaoWSImplPort),
 * which cannot be reached here: a JAX-WS endpoint on 127.0.0.1 that stores the received remessa
 * as <pasta>/remessa.dat (and remessa_info.xml) and answers codigo 200, or 509 when the stored
 * length differs from tamanhoArquivo.
 * Start: java -cp 'target/classes:target/lib/*' br.gov.rs.tce.pcdi.ws.soap.webservice.impl.RecepcaoWSImpl [porta] [pasta]
 */
package br.gov.rs.tce.pcdi.ws.soap.webservice.impl;

import br.gov.rs.tce.pcdi.ws.soap.webservice.RecepcaoWS;
import br.gov.rs.tce.pcdi.ws.soap.webservice.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.activation.DataHandler;
import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(serviceName = "recepcao", portName = "RecepcaoWSImplPort",
            targetNamespace = "http://impl.webservice.soap.ws.pcdi.tce.rs.gov.br/",
            endpointInterface = "br.gov.rs.tce.pcdi.ws.soap.webservice.RecepcaoWS")
public class RecepcaoWSImpl implements RecepcaoWS {
    private final File pasta;

    public RecepcaoWSImpl(File pasta) {
        this.pasta = pasta;
    }

    public static Endpoint publica(int porta, File pasta) {
        return Endpoint.publish("http://127.0.0.1:" + porta + "/recepcao", new RecepcaoWSImpl(pasta));
    }

    public static void main(String[] args) {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8093;
        File pasta = new File(args.length > 1 ? args[1] : "recebidos/recepcao");
        publica(porta, pasta);
        System.out.println("recepcao em http://127.0.0.1:" + porta + "/recepcao, arquivos em " + pasta);
    }

    public Response receberNormal(DataHandler arquivo, String remessaInfo, Long tamanhoArquivo) {
        return recebe(arquivo, remessaInfo, tamanhoArquivo);
    }

    public Response receberComplementar(DataHandler arquivo, String remessaInfo, Long tamanhoArquivo) {
        return recebe(arquivo, remessaInfo, tamanhoArquivo);
    }

    private Response recebe(DataHandler arquivo, String remessaInfo, Long tamanhoArquivo) {
        Response resposta = new Response();
        File destino = new File(pasta, "remessa.dat");
        try {
            InputStream in = arquivo.getInputStream();
            try {
                pasta.mkdirs();
                Files.copy(in, destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Files.write(new File(pasta, "remessa_info.xml").toPath(),
                            String.valueOf(remessaInfo).getBytes(StandardCharsets.UTF_8));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            resposta.setCodigo(527);
            resposta.setMensagem("Erro ao gravar o arquivo recebido: " + e.getMessage());
            return resposta;
        }
        System.out.println("recebido " + destino + " (" + destino.length() + " bytes, informado " + tamanhoArquivo + ")");
        if (tamanhoArquivo == null || destino.length() != tamanhoArquivo.longValue()) {
            resposta.setCodigo(509);
            resposta.setMensagem("Tamanho do arquivo recebido (" + destino.length()
                                 + " bytes) difere do informado (" + tamanhoArquivo + ").");
        } else {
            resposta.setCodigo(200);
            resposta.setMensagem("Remessa recebida.");
        }
        return resposta;
    }
}
