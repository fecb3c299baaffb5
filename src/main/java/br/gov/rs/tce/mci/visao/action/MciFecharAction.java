package br.gov.rs.tce.mci.visao.action;

import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

/**
 * Fecha o MCI, botão Fechar e botão de fechar da janela: pede confirmação e encerra o programa. O
 * banco Derby é fechado pelo shutdown hook registrado no MciDesktop.
 */
public class MciFecharAction extends AbstractAction implements WindowListener {

    public MciFecharAction() {
        super();
    }

    public MciFecharAction(final String text, final String desc, final Integer mnemonic) {
        super(text);
        putValue(SHORT_DESCRIPTION, desc);
        putValue(MNEMONIC_KEY, mnemonic);
    }

    public void actionPerformed(ActionEvent e) {
        fechar();
    }

    public void windowClosing(WindowEvent e) {
        // A janela só fecha se o usuário confirmar.
        if (e.getWindow() instanceof JFrame) {
            ((JFrame) e.getWindow()).setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        }
        fechar();
    }

    private void fechar() {
        if (MciAbstractAction.exibeMensagemSimNao("Deseja sair do MCI?", "Fechar", MciWizardHelper.getInstance().getForm())) {
            System.exit(0);
        }
    }

    public void windowOpened(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }
}
