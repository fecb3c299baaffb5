/*
 * Walks the Executive-branch wizard from the first screen to UC026 on a new database, with a local
 * web service publishing one entity and three responsible people, and then queries the database to
 * check what the screens stored. WizardTeste helpers drive the form, and the callback passed to
 * percorreAte acts on three screens along the way. The service is published once for the class;
 * after the test it is stopped and ConfMciTeste.restaura runs.
 */
package br.gov.rs.tce.mci.visao;

import static br.gov.rs.tce.mci.visao.WizardTeste.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.gov.rs.tce.mci.modelo.decisao.ConstantesTelas;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.ws.ConfMciTeste;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JRadioButton;
import javax.xml.ws.Endpoint;

import oracle.adf.model.BindingContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Percorre o assistente do Poder Executivo, 3º quadrimestre com encerramento de mandato (o período que
 * passa pelo maior número de telas), do UC001 ao UC026 pelo MciAvancarAction, num banco novo, e confere
 * as respostas gravadas. Precisa de display (xvfb-run).
 */
public class AssistenteExecutivoTest {

    @ClassRule
    public static TemporaryFolder pasta = new TemporaryFolder();
    /**
     * Published in iniciaServico and stopped in paraServico; static because it spans the whole
     * class.
     */
    private static Endpoint responsaveis;

    @BeforeClass
    public static void iniciaServico() throws Exception {
        // The three responsible lines differ in CPF and in the number before the date; only the
        // second and third CPFs end up in MCI_CADCONTINTERNO, flagged S and N.
        responsaveis = ConfMciTeste.publicaResponsaveis(pasta.newFile("responsaveis.txt"),
            ("ENTIDADE;101;11222333000181;S\n"
            + "RESPONSAVEL;101;12345678909;Ana Souza;Prefeita;(51)32100001;ana@exemplo.test;1;01/01/2021;\n"
            + "RESPONSAVEL;101;23456789173;Bruno Lima;Controlador;(51)32100002;bruno@exemplo.test;7;01/01/2021;\n"
            + "RESPONSAVEL;101;34567891228;Carla Dias;Auditora;(51)32100003;carla@exemplo.test;8;01/03/2022;\n"));
    }

    @AfterClass
    public static void paraServico() throws Exception {
        responsaveis.stop();
        ConfMciTeste.restaura();
    }

    @Test(timeout = 120000)
    public void executivoDoInicioAoCodigoDeBarras() throws Exception {
        MciWizardForm form = inicia(pasta.getRoot());
        try {
            // Each avanca returns the code of the screen now shown; choosing the Executive branch
            // and generating the remessa and report leads through UC003 and UC043 to UC004.
            assertEquals("UC003", avanca());
            clica("Poder Executivo", 0);
            assertEquals("UC043", avanca());
            clica("Gerar remessa e relatório do MCI", 0);
            assertEquals("UC004", avanca());
            // The first combo is set to its prompt entry and then to the entity; the second combo
            // gets the third four-month period.
            escolhe(0, "Selecione um orgão");
            escolhe(0, "EXEMPLO");
            escolhe(1, "3º Quadrimestre");
            responde();
            digita("e-mail", "rpps@exemplo.test");
            assertEquals("UC002_01", avanca());

            // percorreAte advances until UC026 and returns every code it passes, including the
            // first and the last, calling the lambda with each one.
            List<String> telas = percorreAte("UC026", tela -> {
                if (tela.equals("UC022_01")) {
                    marca(1); // não houve excesso de despesa com pessoal
                } else if (tela.equals("UC018")) {
                    // respostas gravadas 1 "Não" e 2 "Sim": a pergunta 3 fica desabilitada
                    assertFalse(naEdtComMensagens(() -> {
                        BindingContext contexto = form.getBindingContext();
                        ServicoMCI ser = DatacontrolHelper.getServicoMCIAppModule(contexto);
                        // Answers go straight through the service with the remessa data control,
                        // and preparaTela must run afterward for the panel to reflect them; the
                        // question 3 Yes button is read through reflection.
                        ser.insereResposta(DatacontrolHelper.getRemessaDataControl(contexto), "UC018_t1p01", "", "N");
                        ser.insereResposta(DatacontrolHelper.getRemessaDataControl(contexto), "UC018_t1p02", "", "S");
                        MciModelo uc018 = painel();
                        uc018.preparaTela();
                        Field sim3 = uc018.getClass().getDeclaredField("jrbPergunta3Sim");
                        sim3.setAccessible(true);
                        return ((JRadioButton) sim3.get(uc018)).isEnabled();
                    }));
                } else if (tela.equals("UC041")) {
                    observa("Contribuição ao consórcio de saúde, convênio 12/2024.");
                }
            });
            // Twenty-eight screens; UC022_02 leads to UC022_04 here, as the decision test shows
            // for power P, period 3, flag S.
            assertEquals(Arrays.asList("UC002_01", "UC002_02", "UC005", "UC006", "UC012_01", "UC012_02", "UC013", "UC014",
                                       "UC015", "UC017", "UC018", "UC019", "UC020_01", "UC020_02", "UC021_01", "UC021_02",
                                       "UC022_01", "UC022_02", "UC022_04", "UC023", "UC024", "UC025", "UC040", "UC041",
                                       "UC042", "UC045", "UC046_01", "UC026"), telas);

            assertEquals("UC046_01", volta()); // volta com a resposta marcada
            assertTrue(componentes(JRadioButton.class).get(0).isSelected());
            assertEquals("UC026", avanca());

            // subList drops UC002_01, UC002_02 and the closing UC026. The TreeSet removes repeated
            // prefixes such as UC012, from UC012_01 and UC012_02, and sorts them, so the DISTINCT
            // query must return the same list in the same order.
            Set<String> questionarios = new TreeSet<>();
            for (String t : telas.subList(2, telas.size() - 1)) {
                questionarios.add(t.substring(0, 5));
            }
            try (Connection c = conexao()) {
                // The remessa row holds entity 101, the default year, period 3, the name from the
                // first responsible line, mandate flag S and power P.
                assertEquals("101 " + ConstantesTelas.ANO_PADRAO_REMESSA + " 3 Ana Souza S P", linha(c, "SELECT CD_ENTIDADE,"
                    + " ANO_EXERCICIO, CD_PERIODO, NOME_REPRESENTANTE, EHENCMANDATO, PODER FROM MCI.MCI_REMESSASMCI"));
                assertEquals(questionarios.toString(), colunas(c, "SELECT DISTINCT SUBSTR(CD_PERGUNTA, 1, 5) FROM MCI.MCI_RESPOSTAS_REMESSAS"));
                // Questions that take text or a number store X as the answer and the value in
                // RESPONSE_EXT; UC022_t1p01 holds 10.
                assertEquals("X Texto de teste", linha(c, "SELECT RESPOSTA, RESPOSTA_EXT FROM MCI.MCI_RESPOSTAS_REMESSAS WHERE CD_PERGUNTA = 'UC005_t1p02'"));
                assertEquals("X 10", linha(c, "SELECT RESPOSTA, RESPOSTA_EXT FROM MCI.MCI_RESPOSTAS_REMESSAS WHERE CD_PERGUNTA = 'UC022_t1p01'"));
                assertEquals("S", linha(c, "SELECT RESPOSTA FROM MCI.MCI_RESPOSTAS_REMESSAS WHERE CD_PERGUNTA = 'UC046_t1p01'"));
                assertEquals("Contribuição ao consórcio de saúde, convênio 12/2024.",
                             linha(c, "SELECT OBSERVACOES FROM MCI.MCI_OBSERVACOES WHERE CD_OBSERVACOES = 'UC041'"));
                // Only the second and third CPFs are stored, ordered by CPF; the first responsible
                // line does not reach this table.
                assertEquals("[23456789173 S, 34567891228 N]", colunas(c, "SELECT CPF, EHRESP FROM MCI.MCI_CADCONTINTERNO ORDER BY CPF"));
            }
        } finally {
            form.dispose();
        }
    }

    /** Primeira linha do resultado, colunas separadas por espaço. */
    private static String linha(Connection c, String sql) throws Exception {
        try (ResultSet rs = c.createStatement().executeQuery(sql)) {
            // If the result is empty, next returns false and the getString below throws
            // SQLException.
            rs.next();
            StringBuilder sb = new StringBuilder();
            // Columns are 1-based; a null column is appended as the text null.
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                sb.append(i > 1 ? " " : "").append(rs.getString(i));
            }
            return sb.toString();
        }
    }

    /** Todas as linhas do resultado, como lista. */
    private static String colunas(Connection c, String sql) throws Exception {
        List<String> linhas = new ArrayList<>();
        try (ResultSet rs = c.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                // A null first column throws NullPointerException in the StringBuilder
                // constructor, whereas null later columns are appended as null.
                StringBuilder sb = new StringBuilder(rs.getString(1));
                for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
                    sb.append(' ').append(rs.getString(i));
                }
                linhas.add(sb.toString());
            }
        }
        // List.toString gives the bracketed, comma-separated form, for example [23456789173 S,
        // 34567891228 N] for the CPF query.
        return linhas.toString();
    }
}
