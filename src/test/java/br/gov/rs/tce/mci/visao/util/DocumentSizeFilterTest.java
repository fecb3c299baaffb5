/*
 * Checks that DocumentSizeFilter keeps a PlainDocument at ten characters or fewer.
 */
package br.gov.rs.tce.mci.visao.util;

import static org.junit.Assert.assertEquals;

import javax.swing.text.PlainDocument;

import org.junit.Test;

public class DocumentSizeFilterTest {

    @Test
    public void limitaOTamanhoDoDocumento() throws Exception {
        PlainDocument doc = new PlainDocument();
        doc.setDocumentFilter(new DocumentSizeFilter(10));
        doc.insertString(0, "01/02/2020", null);
        doc.insertString(10, "9", null);
        // Swapping two characters for three would make eleven, so the whole replace is refused and
        // the text is unchanged, while a same-length replace goes through.
        doc.replace(0, 2, "123", null);
        assertEquals("01/02/2020", doc.getText(0, doc.getLength()));
        doc.replace(0, 2, "15", null);
        assertEquals("15/02/2020", doc.getText(0, doc.getLength()));
    }
}
