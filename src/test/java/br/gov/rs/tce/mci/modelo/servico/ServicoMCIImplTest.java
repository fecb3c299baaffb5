/*
 * Exercises the ServicoMCI application module on a Derby database that system properties place in
 * a temporary folder. Before each test a new root module is created and limpaRemessa is called,
 * and the module is released afterward. The shared Remessa stands for entity 101 in answer and
 * observation calls, and some tests open a second module to see what the first one committed.
 */
package br.gov.rs.tce.mci.modelo.servico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.excecao.PersistenciaException;

import java.io.File;
import java.util.Date;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives ServicoMCIImpl as the screens do, on a fresh Derby database (schema and sample entities from the
 * ServicoMCIDerby configuration) in a temporary folder.
 */
public class ServicoMCIImplTest {

    /**
     * ClassRule, so one folder and one database serve every test of the class; that is why each
     * test begins with limpaRemessa.
     */
    @ClassRule
    public static TemporaryFolder pasta = new TemporaryFolder();

    private ServicoMCIImpl ser;
    private final Remessa remessa = new Remessa();

    @BeforeClass
    public static void configuraBanco() {
        // Must be set before the first module opens the database: Derby reads
        // derby.stream.error.file when it boots, and mci.database.dir points the ServicoMCIDerby
        // configuration at this folder.
        System.setProperty("mci.database.dir", new File(pasta.getRoot(), "db").getPath());
        System.setProperty("derby.stream.error.file", new File(pasta.getRoot(), "derby.log").getPath());
    }

    @Before
    public void abre() {
        ser = abreServico();
        ser.limpaRemessa();
        remessa.setCdEntidade(101);
    }

    @After
    public void fecha() {
        // Each test creates a root module in abre, so each one must be released here.
        ser.release();
    }

    private static ServicoMCIImpl abreServico() {
        // Each call yields a separate root module with its own transaction, which lets a test
        // check what another session sees.
        return (ServicoMCIImpl) Configuration.createRootApplicationModule("br.gov.rs.tce.mci.modelo.servico.ServicoMCI", "ServicoMCIDerby");
    }

    private void insereRemessa() throws Exception {
        RemessaInfo info = new RemessaInfo();
        info.setCodigoEntidade(101);
        info.setAnoExercicio(2012);
        info.setCodPeriodo(2);
        info.setTipoOrgao("P");
        info.setTipoEntrega("C");
        info.setVersao("3.0.1.8");
        info.setDataGeracao(new Date());
        // Entity 101, year 2012, period 2, power P: the following test reads these values back
        // through getRemessaPrincipal.
        ser.insereRemessa(info);
    }

    @Test
    public void insereRemessaEGravaARemessaPrincipal() throws Exception {
        insereRemessa();
        Remessa r = ser.getRemessaPrincipal();
        assertEquals(Integer.valueOf(101), r.getCdEntidade());
        assertEquals(2012, r.getAnoExercicio());
        assertEquals(2, r.getPeriodoInformacoes());
        assertEquals("P", r.getTipoSetor());
        assertEquals("PREFEITURA MUNICIPAL DE EXEMPLO", ser.buscaNomeEntidade());
    }

    @Test
    public void segundaRespostaAtualizaAPrimeira() {
        // The second answer to the same question replaces the first. The two flags of
        // getRespPergunta choose the field: (true, false) gives the answer "N", (false, true)
        // gives the extension, stored as "x" and read as "X".
        ser.insereResposta(remessa, "UC022_t1p01", "", "S");
        ser.insereResposta(remessa, "UC022_t1p01", "x", "N");
        // The values can only show up in a second module if insereResposta committed them.
        ServicoMCIImpl outro = abreServico();
        try {
            assertEquals("N", outro.getRespPergunta("UC022_t1p01", true, false));
            assertEquals("X", outro.getRespPergunta("UC022_t1p01", false, true));
        } finally {
            outro.release();
        }
    }

    @Test
    public void insereObservacoesERecusaChaveRepetida() {
        // The apostrophe checks that the text is stored and read back unchanged.
        ser.insereObservacoes("UC002_02", remessa, "d'agua");
        ViewObject vo = ser.findViewObject("ObservacoesView");
        vo.setWhereClause("CD_OBSERVACOES = 'UC002_02'");
        vo.executeQuery();
        assertEquals("d'agua", vo.getCurrentRow().getAttribute("Observacoes"));
        try {
            // A second observation under the same code must raise PersistenciaException and leave
            // a single row for UC002_02.
            ser.insereObservacoes("UC002_02", remessa, "outra");
            fail("chave repetida aceita");
        } catch (PersistenciaException e) {
            assertEquals(1, ser.findViewObject("ObservacoesView").getRowCount());
        }
    }

    @Test
    public void limpaTabelasApagaAsRespostas() {
        ser.insereResposta(remessa, "UC005", "", "S");
        // The commit comes after limpaTabelas and before the read; an answer that no longer exists
        // reads as an empty string.
        ser.limpaTabelas(101);
        ser.getTransaction().commit();
        assertEquals("", ser.getRespPergunta("UC005", true, false));
    }

    @Test
    public void contaResponsaveisECpfDeLinhasCriadasSemInsertRow() {
        ViewObject vo = ser.findViewObject("CadcontinternoView");
        // Two passes, CPF 11111111111 and then 22222222222, with only the first marked
        // responsible; the rows come from createRow without insertRow, yet the commit stores both.
        for (long cpf = 11111111111L; cpf <= 22222222222L; cpf += 11111111111L) {
            Row r = vo.createRow();
            r.setAttribute("Cpf", cpf);
            r.setAttribute("CdEntidade", 101L);
            r.setAttribute("Ehresp", cpf == 11111111111L ? "S" : "N");
        }
        ser.getTransaction().commit();
        assertEquals(1, ser.getNroResponsaveis());
        assertEquals(2, vo.getRowCount());
        assertEquals(1, ser.getCPFCadastrado("22222222222"));
    }

    @Test
    public void limpaRemessaPermiteRecarregarAMesmaEntidade() throws Exception {
        insereRemessa();
        ser.limpaRemessa();
        insereRemessa();
        // After limpaRemessa the same entity loads again and only one remessa row remains.
        assertEquals(1, ser.findViewObject("RemessasMCIView").getRowCount());
    }

    @Test
    public void insereEBuscaCodigoDeBarras() throws Exception {
        insereRemessa();
        ser.insereCodBarras("99887766", "P");
        assertEquals("99887766", ser.buscaCodBarras("P"));
        // With no bar code stored for power C, buscaCodBarras returns a single space.
        assertEquals(" ", ser.buscaCodBarras("C"));
    }
}
