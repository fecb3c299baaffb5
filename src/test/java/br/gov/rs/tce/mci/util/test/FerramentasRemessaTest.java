/*
 * Drives two Swing tools end to end. TestaArquivosRemessa recovers the XML files from a remessa
 * package built the way RemessaControle builds it, and AtualizaBancoMCI recovers an encrypted
 * update script. Each test prepares its input in a temporary folder, puts it straight into the
 * tool's fields, and calls processa to click Processar and read the dialog message. Processa waits
 * for that dialog without a limit of its own, so each test sets a timeout.
 */
package br.gov.rs.tce.mci.util.test;

import static org.junit.Assert.assertEquals;

import br.gov.rs.tce.mci.modelo.RemessaControle;
import br.gov.rs.tce.mci.modelo.seguranca.CriptografiaControle;
import br.gov.rs.tce.mci.util.AtualizaBancoMCI;
import br.gov.rs.tce.mci.util.CompactacaoHelper;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Clica Processar nas ferramentas TestaArquivosRemessa e AtualizaBancoMCI (precisam de tela: xvfb-run). */
public class FerramentasRemessaTest {
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test(timeout = 20000)
    public void restauraOsXmlDaRemessaGeradaPeloRemessaControle() throws Exception {
        File origem = pasta.newFolder("remessa");
        Files.write(new File(origem, "relmci.xml").toPath(), "<RELMCI/>".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(origem, "remessa.xml").toPath(), "<REMESSA_MCI/>".getBytes(StandardCharsets.UTF_8));
        // compactaArquivosXml and then criptografaZipRemessa leave remessa.crp in the source
        // folder, which the next steps pack into remessa.dat.
        RemessaControle ctrl = new RemessaControle(null, origem);
        ctrl.compactaArquivosXml();
        // criptografaZipRemessa is called by reflection with setAccessible, since the test cannot
        // reach it directly.
        Method cripto = RemessaControle.class.getDeclaredMethod("criptografaZipRemessa");
        cripto.setAccessible(true);
        cripto.invoke(ctrl);
        File dat = new File(pasta.getRoot(), "remessa.dat");
        new CompactacaoHelper().compacta(new File[] { new File(origem, "remessa.crp") }, dat);

        TestaArquivosRemessa tela = new TestaArquivosRemessa();
        tela.jbInit();
        // The input package and output folder go straight into the tool's fields.
        tela._arquivoRemessa = dat;
        tela._arquivoDestino = pasta.newFolder("destino");
        assertEquals("Arquivo recuperado com Sucesso", processa(tela));
        // The recovered XML must equal what was written at the start, after zipping, encryption
        // and the outer zip.
        assertEquals("<REMESSA_MCI/>", new String(Files.readAllBytes(new File(tela._arquivoDestino, "remessa.xml").toPath()), StandardCharsets.UTF_8));
        assertEquals("<RELMCI/>", new String(Files.readAllBytes(new File(tela._arquivoDestino, "relmci.xml").toPath()), StandardCharsets.UTF_8));
    }

    @Test(timeout = 20000)
    public void recuperaArquivoDeAtualizacao() throws Exception {
        File script = pasta.newFile("atualizacao.sql");
        Files.write(script.toPath(), "UPDATE MCI.MCI_ENTIDADES SET NOME = NOME;".getBytes(StandardCharsets.UTF_8));
        File zip = new File(pasta.getRoot(), "atualizacao.zip");
        // The script is zipped and then encrypted into atualizacao.scr; the success message is
        // reached only if the tool decrypts it with this same key.
        new CompactacaoHelper().compacta(script, zip);
        File scr = new File(pasta.getRoot(), "atualizacao.scr");
        CriptografiaControle.criptografa(zip, scr, "CHANGE_ME_KEY_16");

        AtualizaBancoMCI tela = new AtualizaBancoMCI();
        tela.jbInit();
        // Unlike TestaArquivosRemessa, this tool's input field is set through reflection.
        Field arquivo = AtualizaBancoMCI.class.getDeclaredField("_arquivoRemessa");
        arquivo.setAccessible(true);
        arquivo.set(tela, scr);
        assertEquals("Arquivo recuperado com Sucesso", processa(tela));
    }

    /** Clica Processar e devolve o texto da mensagem que a tela mostra, fechando-a. */
    private static String processa(JFrame tela) throws Exception {
        // Looks for the Processar button among the children of the content pane's first component
        // and clicks it through invokeLater, so this thread returns at once and can poll for the
        // dialog the click opens.
        for (Component b : ((Container) tela.getContentPane().getComponent(0)).getComponents()) {
            if (b instanceof JButton && "Processar".equals(((JButton) b).getText())) SwingUtilities.invokeLater(((JButton) b)::doClick);
        }
        // Polls all windows every 100 ms for a showing JDialog whose first child is a JOptionPane;
        // its message is the result, and the dialog and the tool are disposed on the event thread
        // before returning.
        while (true) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    String texto = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                    SwingUtilities.invokeAndWait(w::dispose);
                    SwingUtilities.invokeAndWait(tela::dispose);
                    return texto;
                }
            }
            Thread.sleep(100);
        }
    }
}
