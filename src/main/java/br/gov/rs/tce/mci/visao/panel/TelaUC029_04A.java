/*
 * Modal, ownerless dialog for the proxy settings, backed by one shared static ProxyBean.
 * Construction lays out four labelled fields, asks the bean to load its saved data and copies it
 * into them. Salvar passes the fields back to the bean and closes the dialog. Cancelar closes
 * without writing.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.util.EnviaArquivosHttp;
import br.gov.rs.tce.util.ProxyBean;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 * Dialogo "Configurações Proxy": edita servidor, porta, usuario e senha do proxy HTTP, grava em
 * remessa/proxy.properties e aplica os dados. Quem cria posiciona e exibe o dialogo.
 */
public class TelaUC029_04A extends JDialog {
    /**
     * Static and public, so every dialog instance and any other class reading this field share one
     * bean tied to EnviaArquivosHttp.ARQUIVO_PROPERTIES.
     */
    public static ProxyBean proxyBean = new ProxyBean(EnviaArquivosHttp.ARQUIVO_PROPERTIES);

    private final JPanel jPanel1 = new JPanel();
    private final XYLayout xYLayout1 = new XYLayout();
    private final JPanel jPanel2 = new JPanel();
    private final JTextField jtfServidor = new JTextField();
    private final JTextField jtfPorta = new JTextField();
    private final JTextField jtfUsuario = new JTextField();
    private final JPasswordField jpfSenha = new JPasswordField();
    private final JButton btnSalvar = new JButton("Salvar");
    private final JButton btnCancelar = new JButton("Cancelar");

    public TelaUC029_04A() {
        // The cast picks the Frame overload, since a bare null would be ambiguous among the
        // JDialog owner constructors.
        super((java.awt.Frame) null, "Configurações Proxy", true);
        jbInit();
    }

    private void jbInit() {
        this.setSize(new Dimension(360, 210));
        this.getContentPane().setLayout(new BorderLayout());
        jPanel1.setLayout(xYLayout1);
        // Labels and fields pair by index, and the password field fits the array because
        // JPasswordField extends JTextField; rows are 30 px apart from y 15, so the fourth sits at
        // y 105.
        String[] rotulos = { "Servidor:", "Porta:", "Usuário:", "Senha:" };
        JTextField[] campos = { jtfServidor, jtfPorta, jtfUsuario, jpfSenha };
        for (int i = 0; i < campos.length; i++) {
            jPanel1.add(new JLabel(rotulos[i]), new XYConstraints(15, 15 + 30 * i, 80, 20));
            jPanel1.add(campos[i], new XYConstraints(95, 15 + 30 * i, 235, 20));
        }
        btnSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnSalvar_actionPerformed(e);
            }
        });
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        jPanel2.add(btnSalvar);
        jPanel2.add(btnCancelar);
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
        this.getContentPane().add(jPanel2, BorderLayout.SOUTH);

        // Data is reloaded from the bean each time a dialog is built, so every new dialog shows
        // the bean's current values.
        proxyBean.carregaDadosAutenticacao();
        jtfServidor.setText(proxyBean.getServidor());
        jtfPorta.setText(proxyBean.getPorta());
        jtfUsuario.setText(proxyBean.getUsuario());
        jpfSenha.setText(proxyBean.getSenha());
    }

    private void btnSalvar_actionPerformed(ActionEvent e) {
        try {
            // Only server and port are trimmed; user and the password characters pass exactly as
            // typed.
            proxyBean.gravaDadosAutenticacao(jtfServidor.getText().trim(), jtfPorta.getText().trim(),
                                             jtfUsuario.getText(), new String(jpfSenha.getPassword()));
            dispose();
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(this, "Não foi possível gravar as configurações: " + ex.getMessage(),
                                          "Configurações Proxy", JOptionPane.ERROR_MESSAGE);
        }
    }
}
