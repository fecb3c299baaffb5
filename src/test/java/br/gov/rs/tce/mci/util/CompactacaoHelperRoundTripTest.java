/*
 * Round-trips data through CompactacaoHelper: zipping two files and unzipping them into another
 * folder, splitting a file into fixed-size parts and joining them again, and rejecting a zip entry
 * whose path leads outside the destination. Each test uses its own temporary folder and compares
 * bytes.
 */
package br.gov.rs.tce.mci.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import br.gov.rs.tce.mci.excecao.CompactacaoException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompactacaoHelperRoundTripTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void compactaEDescompactaDoisArquivos() throws Exception {
        File a = pasta.newFile("relmci.xml");
        File b = pasta.newFile("remessa.xml");
        Files.write(a.toPath(), "<relmci/>".getBytes(StandardCharsets.UTF_8));
        // Non-ASCII characters written as UTF-8 check that contents are copied byte for byte
        // rather than re-encoded.
        Files.write(b.toPath(), "<remessa>\u00e7\u00e3o</remessa>".getBytes(StandardCharsets.UTF_8));
        File zip = new File(pasta.getRoot(), "remessa.zip");
        File destino = pasta.newFolder("saida");

        CompactacaoHelper helper = new CompactacaoHelper();
        helper.compacta(new File[] { a, b }, zip);
        helper.descompacta(zip, destino);

        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(new File(destino, "relmci.xml").toPath()));
        assertArrayEquals(Files.readAllBytes(b.toPath()), Files.readAllBytes(new File(destino, "remessa.xml").toPath()));
    }

    /** Onze partes de 10000 bytes, a última mais curta que o buffer: contagem, ordem e trailer. */
    @Test
    public void divideEMontaOnzePartes() throws Exception {
        File remessa = pasta.newFile("remessa.dat");
        // 102040 bytes in parts of 10000 give ten full parts and an eleventh of 2040 bytes.
        byte[] dados = new byte[102040];
        // A fixed seed gives the same data on every run.
        new Random(1).nextBytes(dados);
        Files.write(remessa.toPath(), dados);

        CompactacaoHelper helper = new CompactacaoHelper();
        List partes = helper.divideArquivo(remessa, 10000);
        // The source is deleted first, so the final assertion passes only if montaArquivo rebuilds
        // remessa.dat from the parts.
        Files.delete(remessa.toPath());
        helper.montaArquivo((File[]) partes.toArray(new File[0]), "dat");

        assertEquals(11, partes.size());
        assertArrayEquals(dados, Files.readAllBytes(remessa.toPath()));
    }

    @Test
    public void recusaEntradaForaDoDestino() throws Exception {
        File zip = pasta.newFile("malicioso.zip");
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip.toPath()))) {
            // The entry name climbs one level above the destination folder.
            out.putNextEntry(new ZipEntry("../fora.txt"));
            out.write(1);
            out.closeEntry();
        }
        try {
            new CompactacaoHelper().descompacta(zip, pasta.newFolder("destino"));
            throw new AssertionError("a entrada fora do destino foi aceita");
        } catch (CompactacaoException e) {
            // The general unzip message is expected, and no fora.txt may appear in the folder
            // above destino.
            assertEquals("Erro no momento de descompactar arquivo", e.getMessage());
        }
        assertEquals(false, new File(pasta.getRoot(), "fora.txt").exists());
    }
}
