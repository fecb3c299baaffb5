/*
 * Small Swing window for recovering a remittance file by hand: the user picks the file and a
 * destination directory, then Processar extracts it there, decrypts remessa.crp from that
 * directory into remessa.zip and extracts that zip into the same place. The two chooser handlers
 * fill _arquivoRemessa and _arquivoDestino, which btnProcessa_actionPerformed checks before
 * processaDescompactacao uses them. main sets the system look and feel, builds the components with
 * jbInit and then packs and shows the frame, so jbInit must run before pack.
 */
package br.gov.rs.tce.mci.util.test;

import br.gov.rs.tce.mci.modelo.seguranca.CriptografiaControle;
import br.gov.rs.tce.mci.util.CompactacaoHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

public class TestaArquivosRemessa extends JFrame
{
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel PnlNort = new JPanel();
    private XYLayout xYLayout1 = new XYLayout();
    private JPanel PnlCenter = new JPanel();
    private JLabel labelInfo4 = new JLabel();
    private JButton buttonFind = new JButton();
    private JTextField textFieldPath = new JTextField();
    /**
     * Set only by selecionaArquivo; null until the user approves a choice.
     */
    File _arquivoRemessa;
    /**
     * Set only by buttonFindDestino from a directory-only chooser; null until then.
     */
    File _arquivoDestino;
    private JLabel jLabel1 = new JLabel();
    private JLabel labelInfo5 = new JLabel();
    private JTextField textFieldPathDestino = new JTextField();
    private JButton buttonFindDestino = new JButton();
    private JButton btnProcessa = new JButton();

    public void jbInit() throws Exception
    {
        // pack in main later sizes the frame to its preferred size, so this value matters only if
        // the frame is shown without pack.
        this.setSize(new Dimension(620, 224));
        this.getContentPane().setLayout(borderLayout1);
        PnlCenter.setBorder(BorderFactory.createEtchedBorder(1));
        PnlCenter.setLayout(xYLayout1);
        PnlCenter.setSize(new Dimension(620, 270));
        PnlCenter.setMaximumSize(new Dimension(800, 600));
        labelInfo4.setText("Informe o Arquivo da Remessa");

        buttonFind.setText("Procurar");
        buttonFind.setOpaque(false);
        buttonFind.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        btnProcurar_actionPerformed(e);
                    }
                });

        textFieldPath.setOpaque(false);
        jLabel1.setText("<html>Utilize este aplicativo para descompactar arquivos de remessa do sistema MCI - SIAPC. Esta aplicação deve ser utilizada apenas para análises simples dos dados.</html>");
        labelInfo5.setText("Informe Destino de Arquivos");
        textFieldPathDestino.setOpaque(false);
        buttonFindDestino.setText("Procurar");
        buttonFindDestino.setOpaque(false);
        buttonFindDestino.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        buttonFindDestino(e);
                    }
                });
        btnProcessa.setText("Processar");
        btnProcessa.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        btnProcessa_actionPerformed(e);
                    }
                });

        // Absolute XYLayout positions laid out in rows: the explanatory label at y 5, the
        // remittance row at 50, the destination row at 100 and the button at 150, with path fields
        // at x 185 and Procurar buttons at x 510.
        PnlCenter.add(btnProcessa, new XYConstraints(275, 150, 90, 25));
        PnlCenter.add(buttonFindDestino, new XYConstraints(510, 100, 90, 25));
        PnlCenter.add(textFieldPathDestino, new XYConstraints(185, 100, 300, 20));
        PnlCenter.add(labelInfo5, new XYConstraints(15, 100, 165, 20));
        PnlCenter.add(jLabel1, new XYConstraints(10, 5, 590, 40));
        PnlCenter.add(textFieldPath, new XYConstraints(185, 50, 300, 20));
        PnlCenter.add(buttonFind, new XYConstraints(510, 50, 90, 25));
        PnlCenter.add(labelInfo4, new XYConstraints(15, 50, 165, 20));
        this.getContentPane().add(PnlCenter, "Center");
    }

    public static void main(String[] args)
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception exemp)
        {
            exemp.printStackTrace();
        }

        TestaArquivosRemessa panel = new TestaArquivosRemessa();
        try
        {
            // Errors while building the layout are only printed, so the frame is still packed and
            // shown, possibly incomplete.
            panel.jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        panel.pack();

        panel.setLocationRelativeTo(null);

        panel.show();
    }

    private void selecionaArquivo()
    {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

        // Accepts names ending in .p01, .dat or .00, the first matching the part naming that the
        // divideArquivo test expects, and also lets directories through so the user can navigate
        // into them.
        FileFilter ff = new FileFilter()
        {
            public boolean accept(File file)
            {
                boolean ok = false;
                if (file != null)
                {
                    String name = file.getName();
                    ok = name.endsWith(".p01") || name.endsWith(".dat") || 
                        name.endsWith(".00");
                }

                if (!ok)
                {
                    ok = file.isDirectory();
                }

                return ok;
            }

            public String getDescription()
            {
                return "Arquivo de remesssa (*.dat, *.p01, *.00)";
            }
        };
        fc.setFileFilter(ff);
        // A cancelled dialog leaves the previous selection and text field unchanged.
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        {
            _arquivoRemessa = fc.getSelectedFile();
            textFieldPath.setText(_arquivoRemessa.getAbsolutePath());
        }
    }

    private void btnProcurar_actionPerformed(ActionEvent e)
    {
        selecionaArquivo();
    }

    /**
     * Runs three steps in order, each needing the output of the one before: extract the chosen
     * file into the destination, decrypt remessa.crp from there into remessa.zip, then extract
     * remessa.zip beside it.
     */
    private void processaDescompactacao()
    {
        File arquivoDestino1 =
            new File(_arquivoDestino + File.separator + "consolida_remessa.dat");

        CompactacaoHelper compacta = new CompactacaoHelper();

        compacta.descompacta(_arquivoRemessa, _arquivoDestino);

        File f2 = null;
        try
        {
            f2 =
                    new File(_arquivoDestino.getPath() + File.separator + "remessa.crp");
            // Prints whether remessa.crp exists, showing whether the first extraction produced it
            // before decryption is tried.
            System.out.println(f2.getPath() + " = " + f2.exists());

            // Decrypts with a fixed key string; only FileNotFoundException is caught, which shows
            // an error dialog and returns before the success message.
            CriptografiaControle.descriptografa(f2,
                                                new File(_arquivoDestino.getPath() + File.separator +
                                                         "remessa.zip"),
                                                "ENCRYPTION_KEY_PLACEHOLDER");

            // Extracts into the same directory, so its files land beside remessa.crp and
            // remessa.zip.
            compacta.descompacta(new File(_arquivoDestino.getPath() + File.separator +
                                          "remessa.zip"),
                                 _arquivoDestino);

        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Arquivo não encontrado: " + e.getMessage(), "Erro",
                                          JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Reached whenever no FileNotFoundException occurred; it does not check that any file was
        // produced.
        JOptionPane.showMessageDialog(this, "Arquivo recuperado com Sucesso", "Informação",
                                      JOptionPane.INFORMATION_MESSAGE);
    }

    private void buttonFindDestino(ActionEvent e)
    {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        {
            _arquivoDestino = fc.getSelectedFile();
            textFieldPathDestino.setText(_arquivoDestino.getAbsolutePath());
        }
    }

    /**
     * Both checks always run, so a missing file and a missing destination give two dialogs in
     * turn; processing starts only when both exist.
     */
    private void btnProcessa_actionPerformed(ActionEvent e)
    {

        boolean error = false;

        if (_arquivoRemessa == null || !_arquivoRemessa.exists())
        {
            JOptionPane.showMessageDialog(this, "Arquivo de Remessa não encontrado", "Informação",
                                          JOptionPane.INFORMATION_MESSAGE);
            error = true;
        }


        if (_arquivoDestino == null || !_arquivoDestino.exists())
        {
            JOptionPane.showMessageDialog(this, "Arquivo Destino não encontrado", "Informação",
                                          JOptionPane.INFORMATION_MESSAGE);
            error = true;
        }

        if (!error)
            processaDescompactacao();
    }

}
