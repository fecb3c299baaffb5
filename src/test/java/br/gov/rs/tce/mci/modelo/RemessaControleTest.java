/*
 * Tests the package pipeline against a Derby database in a class-wide temporary folder:
 * configuraBanco points Derby there before any module exists, preparaRemessa clears entity 101 and
 * inserts one package, barcode, answer and observation before each test, and fecha releases the
 * module after it. Each test writes into its own empty folder dir.
 */
package br.gov.rs.tce.mci.modelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.rs.tce.mci.beans.ConsultaExtracao;
import br.gov.rs.tce.mci.beans.ConsultasExtracaoList;
import br.gov.rs.tce.mci.beans.TipoBancoDados;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.excecao.ConfiguracaoException;
import br.gov.rs.tce.mci.excecao.SenhaInvalidaException;
import br.gov.rs.tce.mci.modelo.exportacao.ExportacaoDados;
import br.gov.rs.tce.mci.modelo.relatorio.RelatorioControle;
import br.gov.rs.tce.mci.modelo.seguranca.AssinaturaDigitalControle;
import br.gov.rs.tce.mci.modelo.servico.ServicoMCIImpl;
import br.gov.rs.tce.mci.util.Base64Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.jbo.client.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Gera o relatório e a remessa como ActionAvancarUC027, sobre um banco Derby novo com uma remessa
 * respondida da entidade de exemplo 101.
 */
public class RemessaControleTest {
    /**
     * Class-scoped, so the database persists between tests, which is why preparaRemessa clears it
     * first.
     */
    @ClassRule
    public static TemporaryFolder banco = new TemporaryFolder();
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    private ServicoMCIImpl ser;
    private Remessa remessa;
    private File dir;

    @BeforeClass
    public static void configuraBanco() {
        // Set in @BeforeClass so both properties exist before preparaRemessa creates the first
        // application module; derby.stream.error.file sends Derby's log into the temporary folder.
        System.setProperty("mci.database.dir", new File(banco.getRoot(), "db").getPath());
        System.setProperty("derby.stream.error.file", new File(banco.getRoot(), "derby.log").getPath());
    }

    @Before
    public void preparaRemessa() throws Exception {
        // Released in fecha; each test gets a new module from this configuration.
        ser = (ServicoMCIImpl)Configuration.createRootApplicationModule("br.gov.rs.tce.mci.modelo.servico.ServicoMCI", "ServicoMCIDerby");
        // Removes rows left by the previous test in the shared database before inserting new ones.
        ser.limpaRemessa();
        ser.limpaTabelas(101);
        RemessaInfo info = new RemessaInfo();
        info.setCodigoEntidade(101);
        info.setAnoExercicio(2012);
        // Period code 2 is what the report test expects to read as 2º Quadrimestre.
        info.setCodPeriodo(2);
        info.setTipoOrgao("P");
        info.setTipoEntrega("C");
        info.setDataGeracao(new Date());
        ser.insereRemessa(info);
        ser.insereCodBarras("21204030000012345", "P");
        remessa = ser.getRemessaPrincipal();
        // This question code and the observation text below are two of the strings the report test
        // searches for in relmci.xml.
        ser.insereResposta(remessa, "UC005_t1p01", "", "S");
        ser.insereObservacoes("UC005", remessa, "Observação da seção");
        dir = pasta.newFolder("remessa");
    }

    @After
    public void fecha() {
        ser.release();
    }

    @Test
    public void relatorioTrazEntidadePeriodoRespostasEObservacoes() throws Exception {
        new RelatorioControle().geraRelatorios(remessa, ser, dir);
        // Decoded as ISO-8859-1, so the accented expected strings match only if the report uses
        // that encoding.
        String xml = new String(Files.readAllBytes(new File(dir, "relmci.xml").toPath()), "ISO-8859-1");
        for (String esperado : new String[] { "PREFEITURA MUNICIPAL DE EXEMPLO", "2º Quadrimestre", "UC005_t1p01", "Observação da seção" }) {
            assertTrue(esperado, xml.contains(esperado));
        }
        assertTrue(new String(Files.readAllBytes(new File(dir, "relmci.pdf").toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void remessaAssinadaComCertificadoPadrao() throws Exception {
        RelatorioControle relatorios = new RelatorioControle();
        // Steps follow the application flow: reports with the first flag, the package, reports
        // with the second flag, compression, geraArquivoCrpPDFs and finally the signed
        // remessa.dat.
        relatorios.geraRelatorios(remessa, ser, null, dir, true, false);
        RemessaControle ctrl = new RemessaControle(remessa, dir);
        // Null password here; senhaErradaDoCertificado passes a wrong one in this slot and expects
        // SenhaInvalidaException.
        ctrl.geraRemessa(ser, null, null);
        relatorios.geraRelatorios(remessa, ser, null, dir, false, true);
        ctrl.compactaArquivosXml();
        ctrl.geraArquivoCrpPDFs();
        ctrl.geraZipAssinado(new File(dir, "remessa.dat"));

        // TreeSet sorts the names, so the comparison does not depend on zip entry order.
        TreeSet<String> nomes = new TreeSet<String>();
        ZipFile dat = new ZipFile(new File(dir, "remessa.dat"));
        for (ZipEntry e : Collections.list(dat.entries())) {
            nomes.add(e.getName());
        }
        dat.close();
        assertEquals("[relat.crp, remessa.crp, remessa_info.xml]", nomes.toString());

        // Reads remessa_info.xml from dir, then checks its digest, the signature over remessa.crp
        // with its certificate chain, and that its barcode equals the one in the database with the
        // 21204 prefix and 12 more digits.
        RemessaInfo lida = (RemessaInfo)ConfiguracaoControle.carregaDadosArquivoXML(ConfiguracaoControle.REMESSA_INFO,
                                                                                    new File(dir, "remessa_info.xml"), true);
        assertTrue(lida.digestRemessaValido());
        assertTrue(AssinaturaDigitalControle.validaAssinaturaDigital(new File(dir, "remessa.crp"), lida.getCadeiaCertificado(),
                                                                     Base64Utils.base64Decode(lida.getAssinaturaXml())));
        assertEquals(lida.getCodBarrasMCI(), ser.buscaCodBarrasMCI());
        assertTrue(lida.getCodBarrasMCI(), lida.getCodBarrasMCI().matches("21204\\d{12}"));
    }

    /** Uma tabela sem consulta SQL para o banco interrompe a extração em vez de sair vazia. */
    @Test(expected = ConfiguracaoException.class)
    public void consultaSemSqlNaoSaiVazia() {
        ConsultasExtracaoList consultas = new ConsultasExtracaoList();
        consultas.setElementoPai("REMESSA_MCI");
        ConsultaExtracao respostas = new ConsultaExtracao();
        respostas.setElemento("RESPOSTAS");
        consultas.addConsultaExtracao(respostas);
        new ExportacaoDados(ser).montaXMLsaida(consultas, new File(dir, "remessa.xml"), remessa, TipoBancoDados.DERBY_DB);
    }

    @Test(expected = SenhaInvalidaException.class)
    public void senhaErradaDoCertificado() {
        new RelatorioControle().geraRelatorios(remessa, ser, null, dir, true, false);
        new RemessaControle(remessa, dir).geraRemessa(ser, "errada".toCharArray(), null);
    }
}
