/*
 * Publishes the responsaveis service on a free port from a small semicolon-separated data file and
 * points the client at it once for the whole class. It then checks the entity lookup, the
 * internal-control query and the SOAP fault for an unknown entity. The endpoint and the
 * configuration file are shared by all tests and released in paraServico.
 */
package br.gov.rs.tce.ws.responsaveis.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.rs.tce.ws.ConfMciTeste;

import https.wsresponsaveis_tce_rs_gov.EntidadeWSPojo;
import https.wsresponsaveis_tce_rs_gov.ResponsavelWSPojo;

import java.util.List;

import javax.xml.ws.Endpoint;
import javax.xml.ws.soap.SOAPFaultException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResponsaveisWSClientTest {

    @ClassRule
    public static TemporaryFolder pasta = new TemporaryFolder();
    private static Endpoint endpoint;

    @BeforeClass
    public static void iniciaServico() throws Exception {
        // One ENTIDADE row and three RESPONSAVEL rows, all for entity 10; the expectations below
        // depend on their vinculo values and end dates.
        endpoint = ConfMciTeste.publicaResponsaveis(pasta.newFile("responsaveis.txt"),
            ("ENTIDADE;10;87654321000198;S\n"
            + "RESPONSAVEL;10;12345678909;Ana Souza;Prefeita;(51)32100001;ana@exemplo.test;1;01/01/2021;\n"
            + "RESPONSAVEL;10;23456789173;Bruno Lima;Controlador;(51)32100002;bruno@exemplo.test;7;01/01/2021;\n"
            + "RESPONSAVEL;10;45678912364;Daniel Rocha;Auditor;(51)32100004;daniel@exemplo.test;8;01/01/2019;31/12/2020\n"));
        // Initialized only after publicaResponsaveis has written the service URL into the
        // configuration.
        ResponsaveisWSClient.initalize();
    }

    @AfterClass
    public static void paraServico() throws Exception {
        // Stops the endpoint, then puts back the configuration file that publicaResponsaveis
        // replaced.
        endpoint.stop();
        ConfMciTeste.restaura();
    }

    @Test
    public void dadosDaEntidadeEControleInterno() throws Exception {
        EntidadeWSPojo entidade = ResponsaveisWSClient.buscarDadosEntidade(10L);
        assertEquals(Long.valueOf(87654321000198L), entidade.getCgc());
        assertEquals("S", entidade.getEscolhidoPre());
        assertEquals("Ana Souza", entidade.getResponsavel().getNome());

        List<ResponsavelWSPojo> ci = ResponsaveisWSClient.buscarResponsaveisCI(10L, "01/01/2024", "31/12/2024").getResponsavel();
        // Of the three RESPONSAVEL rows, only the one with vinculo 7 is expected in the
        // internal-control result.
        assertEquals(1, ci.size());
        assertEquals(Long.valueOf(23456789173L), ci.get(0).getCpf());
        assertEquals(7L, ci.get(0).getVinculo().longValue());
    }

    @Test
    public void entidadeDesconhecida() throws Exception {
        try {
            ResponsaveisWSClient.buscarDadosEntidade(999L);
            fail("esperava a falha do servico");
        } catch (SOAPFaultException e) {
            // The service's fault text arrives inside the SOAPFaultException message, so the check
            // uses contains rather than equality.
            assertTrue(e.getMessage(), e.getMessage().contains("Entidade 999 não encontrada no cadastro de responsáveis."));
        }
    }
}
