/*
 * ADF error handler that turns each reported exception into a modal Swing dialog built on the
 * event dispatch thread. reportException builds it directly when already on that thread, or passes
 * exibeErro to invokeAndWait, which blocks the caller until the dialog closes. Failures while
 * showing the dialog are logged rather than rethrown. The dialog shows the message, the full stack
 * trace in a scroll pane, and buttons to copy the details or close.
 */
package br.gov.rs.tce.mci.visao;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCErrorHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Tratador de erros do ADF instalado pelo MciDesktop: mostra a mensagem e os detalhes do erro numa
 * janela modal, com o botão que copia os detalhes para a área de transferência. Pode ser chamado de
 * qualquer thread e retorna só depois que a janela é fechada.
 */
public class MciErrorDialog implements DCErrorHandler {
    private static Log log = LogFactory.getLog(MciErrorDialog.class);

    private final Frame form;

    public MciErrorDialog(Frame form) {
        this.form = form;
    }

    public void reportException(DCBindingContainer formBnd, final Exception ex) {
        try {
            // invokeAndWait throws an Error when called from the event dispatch thread, so that
            // thread calls exibeErro itself; the modal setVisible still blocks until close.
            if (SwingUtilities.isEventDispatchThread()) {
                exibeErro(ex);
            } else {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        exibeErro(ex);
                    }
                });
            }
        } catch (Exception e) {
            log.error("Erro ao exibir mensagem de erro", e);
        }
    }

    private void exibeErro(Exception ex) {
        // An exception with no message, such as a bare NullPointerException, shows its class name
        // instead.
        String mensagem = ex.getMessage() != null ? ex.getMessage() : ex.getClass().getName();

        final JDialog dialog = new JDialog(form, "Erro", true);
        JTextArea taMensagem = new JTextArea(mensagem);
        taMensagem.setEditable(false);
        taMensagem.setLineWrap(true);
        taMensagem.setWrapStyleWord(true);
        // Read-only, wrapping and transparent, the area looks like a label but wraps long messages
        // by word and lets the user select the text.
        taMensagem.setOpaque(false);

        StringWriter detalhes = new StringWriter();
        ex.printStackTrace(new PrintWriter(detalhes));
        JTextArea taDetalhes = new JTextArea(detalhes.toString());
        taDetalhes.setEditable(false);
        // Putting the caret at 0 makes the scroll pane open at the top of the stack trace.
        taDetalhes.setCaretPosition(0);
        JScrollPane spDetalhes = new JScrollPane(taDetalhes);
        spDetalhes.setPreferredSize(new Dimension(480, 160));

        JPanel pnlMensagem = new JPanel(new BorderLayout(10, 10));
        pnlMensagem.add(new JLabel(UIManager.getIcon("OptionPane.errorIcon")), BorderLayout.WEST);
        pnlMensagem.add(taMensagem, BorderLayout.CENTER);

        JButton btOk = new JButton("OK");
        btOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        JButton btCopiar = new JButton("Copiar detalhes");
        btCopiar.addActionListener(new CopiaDetalhesActionListener(mensagem, ex));
        JPanel pnlBotoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        pnlBotoes.add(btCopiar);
        pnlBotoes.add(btOk);

        JPanel conteudo = new JPanel(new BorderLayout(10, 10));
        conteudo.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        conteudo.add(pnlMensagem, BorderLayout.NORTH);
        conteudo.add(spDetalhes, BorderLayout.CENTER);
        conteudo.add(pnlBotoes, BorderLayout.SOUTH);

        dialog.setContentPane(conteudo);
        // Enter presses OK as the default button.
        dialog.getRootPane().setDefaultButton(btOk);
        dialog.pack();
        // Centers on the frame only when it is showing; a null reference centers the dialog on the
        // screen.
        dialog.setLocationRelativeTo(form != null && form.isShowing() ? form : null);
        // Being modal, this call returns only after OK disposes the dialog or the user closes it.
        dialog.setVisible(true);
    }
}
