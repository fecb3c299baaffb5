/*
 * Starts the whole desktop program through MciDesktop.main, with the database and the Derby log
 * redirected into a temporary folder. It then checks that the wizard form is showing with the
 * expected title and sits on UC001 with the presentation panel.
 */
package br.gov.rs.tce.mci.visao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.rs.tce.mci.modelo.decisao.NavegacaoTelasControle;
import br.gov.rs.tce.mci.visao.panel.TelaApresentacao;

import java.io.File;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the program as MciDesktop.main does (splash, DataBindings.cpx, database, wizard) on a fresh
 * database. Needs a display: the build runs the tests under xvfb-run.
 */
public class MciDesktopTest {

    @ClassRule
    public static TemporaryFolder pasta = new TemporaryFolder();

    @Test(timeout = 120000)
    public void abreAssistenteNaPrimeiraTela() {
        // Set before main runs, because main opens the database.
        System.setProperty("mci.database.dir", new File(pasta.getRoot(), "database").getPath());
        System.setProperty("derby.stream.error.file", new File(pasta.getRoot(), "derby.log").getPath());

        // The checks run immediately afterward, so main must return with the form already showing.
        MciDesktop.main(new String[0]);

        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        try {
            assertTrue(form.isShowing());
            assertEquals("MCI 3.0.1.8", form.getTitle());
            NavegacaoTelasControle navegacao =
                (NavegacaoTelasControle) form.getBindingContext().findDataControl("NavegacaoDataControl");
            assertEquals("UC001", navegacao.getConfigTelaAtual().getCodigo());
            assertTrue(form.getPagina().getMciWizardModelo().getTelaAtual() instanceof TelaApresentacao);
        } finally {
            form.dispose();
        }
    }
}
