/*
 * Builds and immediately shows an informational dialog with three centred title lines, contact
 * text, the application version from MciDesktop, the running Java version and an image. The
 * constructor runs jbInit, which places every label at fixed coordinates in a central panel, puts
 * a close button in a south panel, centres the dialog on the wizard form and makes it visible, so
 * creating the object is enough to display it. The close button and the window's close box both
 * dispose the dialog.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.resource.MciImage;
import br.gov.rs.tce.mci.visao.MciDesktop;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

public class TelaUC035 extends JDialog {
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel pnlCentro = new JPanel();
    private XYLayout xYLayout1 = new XYLayout();
    private JLabel lblTitulo3 = new JLabel();
    private JLabel lblTitulo2 = new JLabel();
    private JLabel lblTitulo1 = new JLabel();
    private JLabel lblEnd = new JLabel();
    private JLabel lblFone = new JLabel();
    private JLabel lblEmail = new JLabel();
    private JLabel lblHomePage = new JLabel();
    private JLabel lblVersao = new JLabel();
    private JLabel lblVersaoJava = new JLabel();
    private JPanel pnlSul = new JPanel();
    private JButton btnFechar = new JButton();
    /**
     * Field initializers run before the constructor body, so the icon is already loaded when
     * jbInit assigns it to lblSiapc.
     */
    private ImageIcon siapcIcon = MciImage.createImageIcon("imagens/mci.jpg");
    private java.util.Properties prop;
    private JLabel lblSiapc = new JLabel();
    
    /**
     * No owner frame and not modal; the empty title is replaced by the one jbInit sets.
     */
    public TelaUC035() {
        this(null, "", false);
    }

    public TelaUC035(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
        // A failure while building the components is only printed, and the constructor still
        // returns the dialog in whatever state it reached.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.getContentPane().setLayout(borderLayout1);
        this.setTitle("Sobre o MCI");
        // The fixed 477x300 size is what the absolute coordinates below are laid out for; for
        // example, the title labels start at x=5 with width 460 and so end at x=465.
        this.setSize(new Dimension(477, 300));
        pnlCentro.setLayout(xYLayout1);
        pnlCentro.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        lblTitulo3.setText("MCI – Manifestação Conclusiva do Controle Interno");
        lblTitulo3.setHorizontalTextPosition(SwingConstants.CENTER);
        lblTitulo3.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitulo3.setFont(new java.awt.Font("Tahoma", 1, 11));
        lblTitulo2.setText("SIAPC – Sistema de Informações para Auditoria e Prestação de Contas");
        lblTitulo2.setHorizontalTextPosition(SwingConstants.CENTER);
        lblTitulo2.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitulo2.setFont(new java.awt.Font("Tahoma", 1, 11));
        lblTitulo1.setText("Corte Fiscal Exemplo");
        lblTitulo1.setHorizontalTextPosition(SwingConstants.CENTER);
        lblTitulo1.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitulo1.setFont(new java.awt.Font("Tahoma", 1, 11));
        lblEnd.setText("Rua Exemplo, 100 – Cidade Exemplo – UF");
        lblFone.setText("Telefone: 00 0000-0000 ou 00 0000-0001");
        lblEmail.setText("e-mail: contato@orgao.example");
        lblHomePage.setText("Home Page: http://www.orgao.example");
        lblVersao.setText("Versão: " + MciDesktop.getVersaoTitulo());
        lblVersao.setFont(new java.awt.Font("Tahoma", 1, 11));
        // If the java.version system property is absent, the label shows the default
        // "desconhecida" instead of null.
        lblVersaoJava.setText("Versão Java: " + System.getProperty("java.version", "desconhecida"));
        lblVersaoJava.setFont(new java.awt.Font("Tahoma", 1, 11));
        btnFechar.setText("Fechar");
        btnFechar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btnFechar_actionPerformed(e);
                }
            });
        lblSiapc.setIcon(siapcIcon);
        lblSiapc.setMinimumSize(new Dimension(20, 20));
        lblSiapc.setMaximumSize(new Dimension(600, 600));
        lblSiapc.setPreferredSize(new Dimension(175, 125));
        // XYConstraints take x, y, width and height in pixels, so every component keeps its
        // position no matter how the dialog is resized.
        pnlCentro.add(lblSiapc, new XYConstraints(10, 55, 175, 125));
        pnlCentro.add(lblVersao, new XYConstraints(315, 165, 150, 15));
        pnlCentro.add(lblVersaoJava, new XYConstraints(315, 185, 150, 15));
        pnlCentro.add(lblHomePage, new XYConstraints(175, 145, 230, 15));
        pnlCentro.add(lblEmail, new XYConstraints(175, 120, 195, 15));
        pnlCentro.add(lblFone, new XYConstraints(175, 95, 290, 15));
        pnlCentro.add(lblEnd, new XYConstraints(175, 70, 290, 15));
        pnlCentro.add(lblTitulo1, new XYConstraints(5, 5, 460, 15));
        pnlCentro.add(lblTitulo2, new XYConstraints(5, 20, 460, 15));
        pnlCentro.add(lblTitulo3, new XYConstraints(5, 35, 460, 15));
        this.getContentPane().add(pnlCentro, BorderLayout.CENTER);
        pnlSul.add(btnFechar, null);
        this.getContentPane().add(pnlSul, BorderLayout.SOUTH);
        // Disposing on windowClosing releases the dialog's native resources when the user closes
        // it from the title bar, just as the Fechar button does.
        this.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    dispose();
                }
            });
        // If the helper's form is null, setLocationRelativeTo(null) centres the dialog on the
        // screen instead.
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        this.setLocationRelativeTo(form);
        // Because this runs inside the constructor, a dialog created with modal=true blocks here
        // until it is closed, so the constructor only returns afterwards.
        this.setVisible(true);
    }
    
    private void populaTela(){        
        prop = new Properties();        
    }

    /**
     * Standalone launch: the dialog has no owner, is not modal and shows itself during
     * construction.
     */
    public static void main(String[] args) {
        new TelaUC035();
    }

    private void btnFechar_actionPerformed(ActionEvent e) {
        this.dispose();
    }
    
    /**
     * Performs no check and always accepts the screen.
     */
    public boolean validaTela(){
        return true;
    }
}
