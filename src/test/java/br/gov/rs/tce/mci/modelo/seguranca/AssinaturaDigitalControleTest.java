package br.gov.rs.tce.mci.modelo.seguranca;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.rs.tce.mci.excecao.SegurancaException;
import br.gov.rs.tce.mci.modelo.RemessaControle;
import br.gov.rs.tce.mci.util.Base64Utils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AssinaturaDigitalControleTest {
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void assinaturaDoCertificadoPadraoConfereSoComOArquivoOriginal() throws Exception {
        File crp = pasta.newFile("remessa.crp");
        Files.write(crp.toPath(), "dados cifrados".getBytes("UTF-8"));
        AssinaturaDigitalControle.CertificationChainAndSignature cc =
            AssinaturaDigitalControle.assinaDigitalmenteArquivo(crp, null, RemessaControle.SENHA_CERTIFICADO);
        byte[] assinatura = Base64Utils.base64Decode(cc.getSignature());
        assertTrue(AssinaturaDigitalControle.validaAssinaturaDigital(crp, cc.getCertificationChain(), assinatura));

        Files.write(crp.toPath(), "dados alterados".getBytes("UTF-8"));
        assertFalse(AssinaturaDigitalControle.validaAssinaturaDigital(crp, cc.getCertificationChain(), assinatura));
    }

    /** RemessaControle.geraRemessa reconhece a senha errada por este texto. */
    @Test
    public void senhaErradaTrazOMotivoQueRemessaControleProcura() throws Exception {
        try {
            AssinaturaDigitalControle.assinaDigitalmenteArquivo(pasta.newFile("remessa.crp"), null, "errada");
            fail();
        } catch (SegurancaException e) {
            assertTrue(e.getMessage(), e.getMessage().indexOf("failed to decrypt safe contents entry") >= 0);
        }
    }
}
