/*
 * Stand-in for the TCE-RS PCDI upload server (pcdi.url), which cannot be reached here: an HTTP
 * server on 127.0.0.1 reading the multipart POST of EnviaArquivosHttp. Fields cdAplicacao
 * ("mciw<entidade>I") and acao: TESTE answers 200; ENVIO stores the part "arquivo" in <pasta> and
 * answers 200. A wrong cdAplicacao or acao answers 509, an ENVIO without the file 511.
 * Start: java -cp 'target/classes:target/lib/*' br.gov.rs.tce.pcdi.http.RecepcaoHttp [porta] [pasta]
 */
package br.gov.rs.tce.pcdi.http;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecepcaoHttp implements HttpHandler {
    private static final Pattern NOME = Pattern.compile("(?<!file)name=\"([^\"]*)\"");
    private static final Pattern NOME_ARQUIVO = Pattern.compile("filename=\"([^\"]*)\"");
    private final File pasta;

    public RecepcaoHttp(File pasta) {
        this.pasta = pasta;
    }

    public static HttpServer inicia(int porta, File pasta) throws IOException {
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        servidor.createContext("/", new RecepcaoHttp(pasta));
        servidor.start();
        return servidor;
    }

    public static void main(String[] args) throws IOException {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        File pasta = new File(args.length > 1 ? args[1] : "recebidos/pcdi");
        inicia(porta, pasta);
        System.out.println("PCDI HTTP em http://127.0.0.1:" + porta + "/pcdi, arquivos em " + pasta);
    }

    public void handle(HttpExchange troca) throws IOException {
        int codigo;
        try {
            codigo = trata(troca);
        } catch (IOException e) {
            e.printStackTrace();
            codigo = 527;
        }
        System.out.println(troca.getRequestMethod() + " " + troca.getRequestURI() + " -> " + codigo);
        troca.sendResponseHeaders(codigo, -1);
        troca.close();
    }

    private int trata(HttpExchange troca) throws IOException {
        String tipo = troca.getRequestHeaders().getFirst("Content-Type");
        InputStream entrada = troca.getRequestBody();
        ByteArrayOutputStream lido = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = entrada.read(buffer)) != -1; ) {
            lido.write(buffer, 0, n);
        }
        byte[] corpo = lido.toByteArray();
        int b = tipo == null ? -1 : tipo.indexOf("boundary=");
        if (!"POST".equals(troca.getRequestMethod()) || b < 0) {
            return 400;
        }
        byte[] delimitador = ("--" + tipo.substring(b + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String> campos = new HashMap<String, String>();
        String nomeArquivo = null;
        byte[] arquivo = null;
        int pos = indexOf(corpo, delimitador, 0);
        while (pos >= 0 && pos + delimitador.length + 2 <= corpo.length && corpo[pos + delimitador.length] != '-') {
            int inicio = pos + delimitador.length + 2;
            int proximo = indexOf(corpo, delimitador, inicio);
            int fimCabecalho = indexOf(corpo, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), inicio);
            if (proximo < 0 || fimCabecalho < 0 || fimCabecalho > proximo) {
                return 400;
            }
            String cabecalho = new String(corpo, inicio, fimCabecalho - inicio, StandardCharsets.ISO_8859_1);
            int fimConteudo = Math.max(fimCabecalho + 4, proximo - 2);
            byte[] conteudo = Arrays.copyOfRange(corpo, fimCabecalho + 4, fimConteudo);
            String nome = grupo(NOME, cabecalho), arquivoParte = grupo(NOME_ARQUIVO, cabecalho);
            if (arquivoParte == null) {
                campos.put(nome, new String(conteudo, StandardCharsets.ISO_8859_1));
            } else if ("arquivo".equals(nome) && arquivoParte.length() > 0) {
                nomeArquivo = new File(arquivoParte).getName();
                arquivo = conteudo;
            }
            pos = proximo;
        }
        String aplicacao = campos.get("cdAplicacao"), acao = campos.get("acao");
        if (aplicacao == null || !aplicacao.matches("mciw\\d+I")) {
            return 509;
        }
        if ("TESTE".equals(acao)) {
            return 200;
        }
        if (!"ENVIO".equals(acao)) {
            return 509;
        }
        if (arquivo == null) {
            return 511;
        }
        pasta.mkdirs();
        File destino = new File(pasta, nomeArquivo);
        Files.write(destino.toPath(), arquivo);
        System.out.println("recebido " + destino + " (" + arquivo.length + " bytes) de " + aplicacao);
        return 200;
    }

    private static String grupo(Pattern p, String texto) {
        Matcher m = p.matcher(texto);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] dados, byte[] procurado, int de) {
        for (int i = Math.max(de, 0); i <= dados.length - procurado.length; i++) {
            int j = 0;
            while (j < procurado.length && dados[i + j] == procurado[j]) {
                j++;
            }
            if (j == procurado.length) {
                return i;
            }
        }
        return -1;
    }
}
