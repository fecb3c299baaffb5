/*
 * Checks that the desktop help set loads and covers every screen: each Tela from
 * DecisaoNavegacaoFactory must have an html.<codigo> ID valid in the combined map and a URL that
 * opens.
 */
package br.gov.rs.tce.mci.modelo.ajuda;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.excecao.MciAjudaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoNavegacaoFactory;

import java.util.Enumeration;

import javax.help.BadIDException;
import javax.help.HelpSet;

import org.junit.Test;

public class MciAjudaHelperDesktopTest {

    @Test
    public void encontraOHelpSetECadaTelaTemSeuTopico() throws Exception {
        // Um topico inexistente falha no setCurrentID, ou seja, depois de achar e abrir o MCI.hs.
        try {
            MciAjudaHelperDesktop.getInstance().exibeAjuda("UC999");
            fail("UC999 nao tem topico");
        } catch (MciAjudaException e) {
            // A MciAjudaException with any other cause fails here.
            assertTrue(e.getCause() instanceof BadIDException);
        }
        ClassLoader loader = MciAjudaHelperDesktop.class.getClassLoader();
        // Opened with MciAjudaHelperDesktop's class loader, so IDs are checked against the MCI.hs
        // found from that same loader.
        HelpSet hs = new HelpSet(loader, HelpSet.findHelpSet(loader, "MCI.hs"));
        Enumeration<?> telas = DecisaoNavegacaoFactory.getInstancia().getConfigTelas().enumerateTela();
        while (telas.hasMoreElements()) {
            String id = "html." + ((Tela) telas.nextElement()).getCodigo();
            assertTrue(id, hs.getCombinedMap().isValidID(id, hs));
            // openStream throws for a missing page, so the test fails there before assertNotNull
            // is reached.
            assertNotNull(id, hs.getCombinedMap().getURLFromID(javax.help.Map.ID.create(id, hs)).openStream());
        }
    }
}
