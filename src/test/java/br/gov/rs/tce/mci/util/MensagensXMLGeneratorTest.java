/*
 * Runs MensagensXMLGenerator.main on a semicolon-separated ISO-8859-1 file, then loads the XML it
 * writes through ConfiguracaoControle and checks the messages.
 */
package br.gov.rs.tce.mci.util;

import static org.junit.Assert.assertEquals;

import br.gov.rs.tce.mci.beans.Mensagens;
import br.gov.rs.tce.mci.modelo.ConfiguracaoControle;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MensagensXMLGeneratorTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void geraXmlQueAsMensagensLeem() throws Exception {
        File csv = pasta.newFile("mensagens.csv");
        File xml = new File(pasta.getRoot(), "mensagens.xml");
        // Of these lines only the two with a code become messages; the // line, the line with an
        // empty code and the blank line produce none, and type e is read back as E.
        Files.write(csv.toPath(), "// comentario\nMCI-001;Informe o respons\u00e1vel.;e\n;; outro\n\nMCI-002;Remessa gerada.;I\n"
                .getBytes(StandardCharsets.ISO_8859_1));

        MensagensXMLGenerator.main(new String[] { csv.getPath(), xml.getPath() });

        Mensagens lidas = (Mensagens) ConfiguracaoControle.carregaDadosArquivoXML("mensagens", xml, true);
        assertEquals(2, lidas.getMensagemCount());
        assertEquals("Informe o respons\u00e1vel.", lidas.getMensagemPorCodigo("MCI-001").getTexto());
        assertEquals("E", lidas.getMensagemPorCodigo("MCI-001").getTipo());
    }
}
