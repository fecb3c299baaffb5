/*
 * Stand-in for the TCE-RS responsáveis web service (service wsresponsaveis, port
 * ResponsaveisWebServiceImplPort), which cannot be reached here: a JAX-WS endpoint on 127.0.0.1
 * answering from a data file (default stubs/responsaveis.txt, format described in that file).
 * An unknown entity raises ResponsavelNaoEncontradoFault, which the SEI does not declare, so it
 * reaches the client as a SOAP fault with its message (the class does not implement the SEI for that).
 * Start: java -cp 'target/classes:target/lib/*' br.gov.rs.tce.ws.responsaveis.webservice.impl.ResponsaveisWebServiceImpl [porta] [arquivo]
 */
package br.gov.rs.tce.ws.responsaveis.webservice.impl;

import br.gov.rs.tce.siapc.exception.ResponsavelNaoEncontradoFault;

import https.wsresponsaveis_tce_rs_gov.EntidadeWSPojo;
import https.wsresponsaveis_tce_rs_gov.ResponsaveisWSPojo;
import https.wsresponsaveis_tce_rs_gov.ResponsavelAtualWSPojo;
import https.wsresponsaveis_tce_rs_gov.ResponsavelWSPojo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(serviceName = "wsresponsaveis", portName = "ResponsaveisWebServiceImplPort",
            targetNamespace = "http://impl.webservice.responsaveis.ws.tce.rs.gov.br/",
            endpointInterface = "https.wsresponsaveis_tce_rs_gov_br.ResponsaveisWebService")
public class ResponsaveisWebServiceImpl {
    private static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final List<String> VINCULOS_CI = Arrays.asList("7", "8");
    private final List<String[]> linhas = new ArrayList<String[]>();

    public ResponsaveisWebServiceImpl(File dados) throws IOException {
        for (String l : Files.readAllLines(dados.toPath(), StandardCharsets.UTF_8)) {
            if (l.trim().length() > 0 && !l.startsWith("#")) {
                linhas.add(l.split(";", -1));
            }
        }
    }

    public static Endpoint publica(int porta, File dados) throws IOException {
        return Endpoint.publish("http://127.0.0.1:" + porta + "/wsresponsaveis", new ResponsaveisWebServiceImpl(dados));
    }

    public static void main(String[] args) throws IOException {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        File dados = new File(args.length > 1 ? args[1] : "stubs/responsaveis.txt");
        publica(porta, dados);
        System.out.println("wsresponsaveis em http://127.0.0.1:" + porta + "/wsresponsaveis, dados de " + dados);
    }

    public EntidadeWSPojo buscarDadosEntidade(Long codigoOrgao) throws ResponsavelNaoEncontradoFault {
        String[] e = entidade(codigoOrgao);
        EntidadeWSPojo entidade = new EntidadeWSPojo();
        entidade.setCgc(Long.valueOf(e[2]));
        entidade.setEscolhidoPre(e[3]);
        String hoje = LocalDate.now().format(DATA);
        for (String[] r : responsaveis(codigoOrgao, hoje, hoje)) {
            if (r[7].equals("1")) {
                ResponsavelAtualWSPojo atual = new ResponsavelAtualWSPojo();
                atual.setCpf(Long.valueOf(r[2]));
                atual.setNome(r[3]);
                atual.setCargo(r[4]);
                entidade.setResponsavel(atual);
            }
        }
        return entidade;
    }

    /** Gestores (vinculo 1). */
    public ResponsaveisWSPojo buscarResponsaveis(Long codigoOrgao, String periodoInicio, String periodoFim)
        throws ResponsavelNaoEncontradoFault {
        return lista(codigoOrgao, periodoInicio, periodoFim, 0);
    }

    /** Controle interno (vinculos 7 = responsavel, 8 = membro). */
    public ResponsaveisWSPojo buscarResponsaveisCI(Long codigoOrgao, String periodoInicio, String periodoFim)
        throws ResponsavelNaoEncontradoFault {
        return lista(codigoOrgao, periodoInicio, periodoFim, 1);
    }

    /** Demais vinculos. */
    public ResponsaveisWSPojo buscarResponsaveisComplementares(Long codigoOrgao, String periodoInicio, String periodoFim)
        throws ResponsavelNaoEncontradoFault {
        return lista(codigoOrgao, periodoInicio, periodoFim, 2);
    }

    private ResponsaveisWSPojo lista(Long codigoOrgao, String inicio, String fim, int grupo)
        throws ResponsavelNaoEncontradoFault {
        entidade(codigoOrgao);
        ResponsaveisWSPojo lista = new ResponsaveisWSPojo();
        for (String[] r : responsaveis(codigoOrgao, inicio, fim)) {
            int g = r[7].equals("1") ? 0 : VINCULOS_CI.contains(r[7]) ? 1 : 2;
            if (g == grupo) {
                ResponsavelWSPojo p = new ResponsavelWSPojo();
                p.setCpf(Long.valueOf(r[2]));
                p.setNome(r[3]);
                p.setCargo(r[4]);
                p.setTelefone(r[5]);
                p.setEmail(r[6]);
                p.setVinculo(Long.valueOf(r[7]));
                lista.getResponsavel().add(p);
            }
        }
        return lista;
    }

    private String[] entidade(Long codigo) throws ResponsavelNaoEncontradoFault {
        for (String[] l : linhas) {
            if (l[0].equals("ENTIDADE") && l[1].equals(String.valueOf(codigo))) {
                return l;
            }
        }
        throw new ResponsavelNaoEncontradoFault("Entidade " + codigo + " não encontrada no cadastro de responsáveis.");
    }

    /** Responsaveis da entidade cujo periodo (inicio; fim vazio = atual) cruza o periodo pedido. */
    private List<String[]> responsaveis(Long codigo, String inicio, String fim) {
        LocalDate ini = LocalDate.parse(inicio, DATA), fi = LocalDate.parse(fim, DATA);
        List<String[]> result = new ArrayList<String[]>();
        for (String[] l : linhas) {
            if (l[0].equals("RESPONSAVEL") && l[1].equals(String.valueOf(codigo))
                && !LocalDate.parse(l[8], DATA).isAfter(fi)
                && (l[9].length() == 0 || !LocalDate.parse(l[9], DATA).isBefore(ini))) {
                result.add(l);
            }
        }
        return result;
    }
}
