/*
 * Checks that the screen flow loaded by DecisaoNavegacaoFactory is closed: the first two hops from
 * the initial screen are fixed, every proximaTela is looked up by code, and a screen without one
 * has a decision or is the final screen.
 */
package br.gov.rs.tce.mci.modelo.decisao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.gov.rs.tce.mci.beans.ConfigTelas;
import br.gov.rs.tce.mci.beans.Tela;

import java.util.Enumeration;

import org.junit.Test;

public class DecisaoNavegacaoFactoryTest {

    @Test
    public void carregaConfigTelasComFluxoFechado() {
        ConfigTelas config = DecisaoNavegacaoFactory.getInstancia().getConfigTelas();
        assertEquals("UC003", config.getTelaPorCodigo(config.getTelaInicial()).getProximaTela());
        assertEquals("UC043", config.getTelaPorCodigo("UC003").getProximaTela());
        for (Enumeration<?> e = config.enumerateTela(); e.hasMoreElements();) {
            Tela t = (Tela) e.nextElement();
            if (t.getProximaTela() != null)
                config.getTelaPorCodigo(t.getProximaTela());
            else
                assertTrue(t.getCodigo(), t.getDecisaoProxima() != null || t.getCodigo().equals(config.getTelaFinal()));
        }
        // Also checks that questions load for one screen, beyond the navigation links.
        assertFalse(config.getTelaPorCodigo("UC046_01").getPerguntas().getPerguntas().isEmpty());
    }
}
