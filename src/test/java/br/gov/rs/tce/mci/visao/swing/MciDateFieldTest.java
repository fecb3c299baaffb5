/*
 * Checks that MciDateField turns a real calendar day into a Date that formats back in both the
 * display and the persistence patterns.
 */
package br.gov.rs.tce.mci.visao.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MciDateFieldTest {

    @Test
    public void dataValidaViraDate() {
        MciDateField campo = new MciDateField("dd/MM/yyyy", "data inválida");
        campo.setText("29/02/2020");
        assertEquals("29/02/2020", MciDateField.defaultFormat((java.util.Date) campo.getFieldValue()));
        assertEquals("2020-02-29", MciDateField.persistDateFormat.format(campo.getFieldValue()));
    }

    @Test
    public void dataInexistenteDaNull() {
        MciDateField campo = new MciDateField("dd/MM/yyyy", "data inválida");
        // This day exists only in leap years, so here getFieldValue gives null instead of a
        // rolled-over date.
        campo.setText("29/02/2021");
        assertNull(campo.getFieldValue());
    }
}
