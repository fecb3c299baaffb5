package br.gov.rs.tce.mci;

import br.gov.rs.tce.mci.modelo.seguranca.test.AssinaturaDigitalControleTest;
import br.gov.rs.tce.mci.modelo.seguranca.test.CriptografiaControleTest;
import br.gov.rs.tce.mci.modelo.test.ConfiguracaoControleTest;
import br.gov.rs.tce.mci.util.test.CompactacaoHelperTest;
import br.gov.rs.tce.mci.util.test.EnviaArquivosHttpTest;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Runs the first commit's JUnit 3 tests, which sit in src/main/java where Surefire does not look,
 * in the order they are written (testDescriptografa reads what testCriptografa writes), from the
 * project root whose test/ folder holds their fixtures. Tests that cannot pass as written are left
 * out; the README names them.
 */
public class TestesOriginaisTest {

    public static Test suite() {
        TestSuite suite = new TestSuite("Testes do primeiro commit");
        suite.addTestSuite(ConfiguracaoControleTest.class);
        suite.addTest(new CompactacaoHelperTest("testBuscaArquivos"));
        suite.addTest(new CriptografiaControleTest("testCriptografa"));
        suite.addTest(new CriptografiaControleTest("testDescriptografa"));
        suite.addTest(new AssinaturaDigitalControleTest("testCreateDigitalSign"));
        suite.addTest(new AssinaturaDigitalControleTest("testCreateDigitalSignStep"));
        suite.addTest(new AssinaturaDigitalControleTest("testManualSignatureCriptAssimetric"));
        String[] envio = { "testenviaArquivos1", "testabreConexao", "testanalisaResponse", "testenviaInicioMultipartFormData",
                           "testenviaFinalMultipartFormData", "testadicionaCampoFormulario", "testadicinaArquivoBinario",
                           "testgeraBoudaryString" };
        for (int i = 0; i < envio.length; i++) {
            suite.addTest(new EnviaArquivosHttpTest(envio[i]));
        }
        return suite;
    }
}
