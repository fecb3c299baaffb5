/*
 * Checks ValidaCPF on one number with correct check digits and on the same number with its last
 * digit changed.
 */
package br.gov.rs.tce.mci.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidaCPFTest {

    @Test
    public void aceitaDigitosVerificadoresCorretos() {
        assertTrue(ValidaCPF.validaCPF("52998224725"));
    }

    @Test
    public void recusaDigitoVerificadorErrado() {
        assertFalse(ValidaCPF.validaCPF("52998224724"));
    }
}
