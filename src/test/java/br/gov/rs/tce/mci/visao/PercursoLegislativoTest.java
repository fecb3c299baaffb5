/*
 * Walks the Legislative-branch wizard on a fresh database, with a local web service listing one
 * entity and two responsible people. The @Before method goes through the opening screens to UC004,
 * picks the entity and period 3 and answers Yes, so each test starts just before UC002_01. The
 * @After method disposes the form, stops the service and calls ConfMciTeste.restaura. One test
 * follows the whole route to UC026 and checks the stored rows; the other moves back and forth
 * around UC002_01 and checks that its saved form survives.
 */
package br.gov.rs.tce.mci.visao;

import static br.gov.rs.tce.mci.visao.WizardTeste.*;
import static org.junit.Assert.assertEquals;

import br.gov.rs.tce.ws.ConfMciTeste;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;

import javax.xml.ws.Endpoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Percorre o assistente do Poder Legislativo, do UC001 ao UC026, num banco novo, e confere o que foi gravado. */
public class PercursoLegislativoTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();
    private Endpoint endpoint;

    @Before
    public void iniciaNaCamara() throws Exception {
        endpoint = ConfMciTeste.publicaResponsaveis(pasta.newFile("responsaveis.txt"),
            ("ENTIDADE;102;44555666000181;N\n"
            + "RESPONSAVEL;102;56789123482;Eva Martins;Presidente;(51)32200001;eva@exemplo.test;1;01/01/2023;\n"
            + "RESPONSAVEL;102;67891234582;Fabio Nunes;Controlador;(51)32200002;fabio@exemplo.test;7;01/01/2022;\n"));
        inicia(pasta.getRoot());
        // The codes of these two screens are not checked; only arriving at UC004 is.
        avanca();
        clica("Poder Legislativo", 0);
        avanca();
        clica("Gerar remessa e relatório do MCI", 0);
        assertEquals("UC004", avanca());
        escolhe(0, "CAMARA MUNICIPAL DE EXEMPLO");
        escolhe(1, "3º Quadrimestre");
        clica("Sim", 0);
    }

    @After
    public void encerra() throws Exception {
        form().dispose();
        endpoint.stop();
        ConfMciTeste.restaura();
    }

    @Test(timeout = 60000)
    public void legislativoTerceiroQuadrimestreComEncerramentoDeMandato() throws Exception {
        // This reaches UC002_01. Since percorreAte includes both its starting screen and its
        // target, the first list ends with UC022_01 and the second starts with UC022_02.
        avanca();
        List<String> telas = percorreAte("UC022_01");
        marca(1); // "Não" para excesso no período anterior
        responde();
        assertEquals("UC022_02", avanca());
        telas.addAll(percorreAte("UC026"));
        // After UC022_02 come UC022_04 and UC032; screens UC005 to UC017 are not on this route.
        assertEquals(Arrays.asList("UC002_01", "UC002_02", "UC018", "UC021_01", "UC021_02", "UC022_01",
                                   "UC022_02", "UC022_04", "UC032", "UC024", "UC025", "UC026"), telas);

        try (Connection c = conexao()) {
            ResultSet r = c.createStatement().executeQuery(
                "SELECT CD_ENTIDADE, CD_PERIODO, EHENCMANDATO, PODER, NOME_REPRESENTANTE FROM MCI.MCI_REMESSASMCI");
            r.next();
            assertEquals("102 3 S C Eva Martins", r.getInt(1) + " " + r.getInt(2) + " " + r.getString(3) + " "
                         + r.getString(4) + " " + r.getString(5));
            // Answers for seven question codes of entity 102 are joined in code order, each
            // followed by a space, which explains the trailing space in the expected text.
            r = c.createStatement().executeQuery("SELECT CD_PERGUNTA, RESPOSTA FROM MCI.MCI_RESPOSTAS_REMESSAS"
                + " WHERE CD_PERGUNTA IN ('UC018_t1p01', 'UC021_t2p06', 'UC022_t1p02', 'UC022_t4p01', 'UC032_t1p02',"
                + " 'UC024_t1p01', 'UC025_t1p01') AND CD_ENTIDADE = 102 ORDER BY 1");
            StringBuilder respostas = new StringBuilder();
            while (r.next()) {
                respostas.append(r.getString(1)).append('=').append(r.getString(2)).append(' ');
            }
            assertEquals("UC018_t1p01=S UC021_t2p06=S UC022_t1p02=N UC022_t4p01=S UC024_t1p01=S UC025_t1p01=S"
                         + " UC032_t1p02=S ", respostas.toString());
        }
    }

    /** Um aviso na UC002_01 não apaga o formulário já gravado, nem quando outra tela grava depois. */
    @Test(timeout = 60000)
    public void avisoNaoApagaFormularioGravado() throws Exception {
        // Saves UC002_01, moves on, then comes back to it with the law field blanked.
        assertEquals("UC002_01", avanca());
        responde();
        assertEquals("UC002_02", avanca());
        assertEquals("UC002_01", volta());
        digita("Lei de Instituição:", "");
        // Advancing with the law field empty leaves the wizard on UC002_01.
        assertEquals("UC002_01", avanca());
        // Going back to UC004 and forward again makes another screen save, and the row from the
        // first pass must still be there.
        assertEquals("UC004", volta());
        assertEquals("UC002_01", avanca());
        try (Connection c = conexao()) {
            // Exactly one MCI_FORMREGULACAO row must still hold a non-empty law.
            ResultSet r = c.createStatement().executeQuery("SELECT COUNT(*) FROM MCI.MCI_FORMREGULACAO WHERE LEI <> ''");
            r.next();
            assertEquals(1, r.getInt(1));
        }
    }
}
