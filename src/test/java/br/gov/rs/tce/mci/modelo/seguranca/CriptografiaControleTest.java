/*
 * Encrypts a small file with CriptografiaControle.criptografa, then checks that descriptografa
 * with the same key restores the exact bytes and that a different key raises SegurancaException.
 */
package br.gov.rs.tce.mci.modelo.seguranca;

import static org.junit.Assert.assertArrayEquals;

import br.gov.rs.tce.mci.excecao.SegurancaException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CriptografiaControleTest {
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    /**
     * Writes the bytes to remessa.zip, encrypts it into remessa.crp beside it and returns that
     * file; each test has its own TemporaryFolder, so the fixed names don't clash.
     */
    private File cifrado(byte[] dados) throws Exception {
        File zip = pasta.newFile("remessa.zip");
        Files.write(zip.toPath(), dados);
        File crp = new File(pasta.getRoot(), "remessa.crp");
        CriptografiaControle.criptografa(zip, crp, "ENCRYPTION_KEY_PLACEHOLDER");
        return crp;
    }

    @Test
    public void descriptografaDevolveOsBytesOriginais() throws Exception {
        byte[] dados = "PK conteudo do zip".getBytes("UTF-8");
        File volta = new File(pasta.getRoot(), "volta.zip");
        CriptografiaControle.descriptografa(cifrado(dados), volta, "ENCRYPTION_KEY_PLACEHOLDER");
        assertArrayEquals(dados, Files.readAllBytes(volta.toPath()));
    }

    @Test(expected = SegurancaException.class)
    public void chaveErradaFalha() throws Exception {
        // The content does not matter here; only decrypting with a key other than the encrypting
        // one must fail.
        CriptografiaControle.descriptografa(cifrado(new byte[100]), new File(pasta.getRoot(), "x"), "123456789");
    }
}
