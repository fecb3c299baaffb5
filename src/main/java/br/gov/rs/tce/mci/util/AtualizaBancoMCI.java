/*
 * A Swing window that also acts as an ADF JUPanel and applies an update file. The user picks a
 * .scr file through Procurar, which stores it in _arquivoRemessa. Processar checks that the file
 * exists, decrypts it with CriptografiaControle into a temporary file, unpacks that with
 * CompactacaoHelper into a temporary directory, shows the outcome and deletes both temporaries.
 * Fechar ends the process. The window is started by main, or through setBindingContext, which sets
 * up the panel binding before building the components.
 */
package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.modelo.seguranca.CriptografiaControle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.filechooser.FileFilter;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 * Classe para atualizar o banco de dados
 * Os scripts para atualizar o banco são passados por esta classe.
 */
public class AtualizaBancoMCI extends JFrame implements JUPanel{
    
    /**
     * Replaced by the result of setup() in setBindingContext; until then getPanel() returns null,
     * which is the guard that method relies on.
     */
    JUPanelBinding panelBinding = new JUPanelBinding("AtualizaBancoMCIUIModel");
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel PnlNort = new JPanel();
    private XYLayout xYLayout1 = new XYLayout();
    private JPanel PnlCenter = new JPanel();
    
    private JLabel labelInfo4 = new JLabel();
    private JButton buttonFind = new JButton();
    private JTextField textFieldPath = new JTextField();
    /**
     * Null until a file is confirmed in the chooser; read by btnProcessa_actionPerformed and
     * processaDescompactacao.
     */
    File _arquivoRemessa;
    private JLabel jLabel1 = new JLabel();
    private JLabel labelInfo5 = new JLabel();
    private JButton btnProcessa = new JButton();
    private JRadioButton jRadioButton1 = new JRadioButton();
    private JRadioButton jRadioButton2 = new JRadioButton();
    private JButton btnProcessa1 = new JButton();
    
    
    /**
     * Inicializa os componentes da tela
     * @throws java.lang.Exception
     */
    public void jbInit() throws Exception {
        // When launched through main, pack() later resizes the frame from preferred sizes,
        // replacing this size.
        this.setSize(new Dimension(620, 235));
        this.getContentPane().setLayout(borderLayout1);
        PnlCenter.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        // XYLayout places each component at absolute coordinates; every add below gives x, y,
        // width and height.
        PnlCenter.setLayout(xYLayout1);
        PnlCenter.setSize(new Dimension(620, 270));
        PnlCenter.setMaximumSize(new Dimension(800, 600));
        this.setTitle("Manifestação do Controle Interno - MCI");
        labelInfo4.setText("Informe a forma de atualização:");
        buttonFind.setText("Procurar");
        buttonFind.setOpaque(false);
        buttonFind.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnProcurar_actionPerformed(e);
            }
        });
        textFieldPath.setOpaque(false);
        jLabel1.setText("<html>Utilize este aplicativo para atualizar o banco de dados  do sistema MCI - SIAPC. </html>");
        // Despite its name, this button is labelled Fechar, and its listener terminates the JVM
        // even when the window is hosted through setBindingContext.
        btnProcessa.setText("Fechar");
        btnProcessa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.exit(0);
            }
        });
        jRadioButton1.setText("Arquivo");
        jRadioButton1.setActionCommand("Arquivo");
        jRadioButton2.setText("Internet");
        btnProcessa1.setText("Processar");
        // btnProcessa1 is the Processar button; its handler validates the selection before any
        // file work starts.
        btnProcessa1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnProcessa_actionPerformed(e);
            }
        });
        PnlCenter.add(btnProcessa1,      new XYConstraints(305, 150, 90, 25));
        PnlCenter.add(jRadioButton2, new XYConstraints(25, 70, 93, 23));
        PnlCenter.add(jRadioButton1, new XYConstraints(25, 105, 65, 25));
        PnlCenter.add(btnProcessa,       new XYConstraints(185, 150, 90, 25));
        PnlCenter.add(labelInfo5,    new XYConstraints(15, 100, 165, 20));
        PnlCenter.add(jLabel1,   new XYConstraints(10, 5, 590, 40));
        // The path field and the Procurar button share row y=105 with the Arquivo radio button.
        PnlCenter.add(textFieldPath,      new XYConstraints(95, 105, 360, 20));
        PnlCenter.add(buttonFind, new XYConstraints(475, 105, 90, 25));
        PnlCenter.add(labelInfo4,    new XYConstraints(15, 50, 335, 20));
    
        this.getContentPane().add(PnlCenter, BorderLayout.CENTER);
    
    }
    
    /**
     * Abre a tela de atualizacao do banco
     * @param args
     */
    public static void main(String[] args) {
        try {
            // Set before any component is created so they all take the system look; on failure the
            // trace is printed and the default look stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception exemp) { exemp.printStackTrace();}
        // This path calls jbInit directly, never setBindingContext, so panelBinding is not set up
        // in a standalone run; a jbInit failure is only printed and the window still opens.
        AtualizaBancoMCI panel = new AtualizaBancoMCI();
        try
        {
            panel.jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        panel.pack();
        // A null argument centers the window on the screen.
        panel.setLocationRelativeTo(null);
        panel.show();
    }
    
    /**
     * Metodo para abrir a tela de escolha do arquivo
     */
    private void selecionaArquivo()
    {
        //Create a file chooser
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        FileFilter ff = new FileFilter() {
            
            /**
             * Método para poder filtrar apenas arquivos com extensão
             * (*.scr)
             * @param file Objeto que o swing repassa para ser analisado
             * @return True se aquele objeto for compatível com o FileFilter ou
             * não
             */
            public boolean accept(File file) {
                boolean ok = false;
                
                if (file != null) {
                    String name = file.getName();
                    
                    // The match is case-sensitive: "atualiza.scr" passes, "ATUALIZA.SCR" does not.
                    ok = name.endsWith(".scr");
                }
                
                if (!ok) {
                    // Directories are accepted so the user can navigate into folders.
                    ok = file.isDirectory();
                }
                
                return ok;
            }
            
            /**
             * Método para devolver uma descrição à ser usada dentro
             * do dialog.
             * @return uma descrição para o FileFilter
             */
            public String getDescription() {
                return "Arquivo de atualizacao (*.scr)";
            }
        };
        fc.setFileFilter(ff);
        // Modal and parented on this frame; any result other than APPROVE_OPTION (cancel or close)
        // leaves the previous selection as it was.
        int returnVal = fc.showOpenDialog(this);
        
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            _arquivoRemessa = fc.getSelectedFile();
            // The field only displays the choice; processing reads _arquivoRemessa, so typing a
            // path here has no effect.
            textFieldPath.setText(_arquivoRemessa.getAbsolutePath());
        }
    }
    
    private void btnProcurar_actionPerformed(ActionEvent e)
    {
        selecionaArquivo();
    }
    
    
    
    private void processaDescompactacao() {
        CompactacaoHelper compacta = new CompactacaoHelper();
        File dados = null;
        File originalFile = null;
        
        try {
            File file = _arquivoRemessa;
            // The suffix is used as given, without a dot, giving names such as MCI123scr in the
            // system temp folder; this receives the decrypted content.
            originalFile = File.createTempFile("MCI", "scr");
            File tempFile = _arquivoRemessa;
            // A fresh directory with the prefix Dados in the system temp folder, used as the
            // unpack target.
            dados = java.nio.file.Files.createTempDirectory("Dados").toFile();
            
            // Decryption must come first because descompacta reads originalFile, not the selected
            // file.
            CriptografiaControle.descriptografa(_arquivoRemessa, originalFile, "CHANGE_ME_KEY_16");
            compacta.descompacta(originalFile, dados);
            JOptionPane.showMessageDialog(this, "Arquivo recuperado com Sucesso", "Informação", JOptionPane.INFORMATION_MESSAGE);
            
        }catch (FileNotFoundException e) {
            e.printStackTrace();
            // Both catches handle the error the same way; runtime exceptions are not caught here
            // and reach the Swing event thread, though the finally block still runs.
            JOptionPane.showMessageDialog(this, "Não foi possível atualizar os dados devido ao seguinte erro: "+e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        }catch(IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Não foi possível atualizar os dados devido ao seguinte erro: "+e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        } finally {
            // Runs on success and on failure; the null checks cover failures before creation, e.g.
            // if createTempFile throws, both references are still null and nothing is deleted.
            if (originalFile != null) {
                originalFile.delete();
            }
            if (dados != null) {
                // The unpacked data is deleted here, so nothing extracted outlives this method.
                apagaRecursivo(dados);
            }
        }
    }
    
    private void apagaRecursivo(File f) {
        // Symbolic links are never followed, so only the link itself is deleted, not its target's
        // contents.
        if (!java.nio.file.Files.isSymbolicLink(f.toPath())) {
            File[] filhos = f.listFiles();
            // listFiles returns null for plain files, which then go straight to delete.
            if (filhos != null) {
                for (File filho : filhos) {
                    apagaRecursivo(filho);
                }
            }
        }
        // Children go first because File.delete fails on a non-empty directory; the boolean
        // results are ignored.
        f.delete();
    }
    
    private void btnProcessa_actionPerformed(ActionEvent e)
    {
        boolean error = false;
        
        // The null check comes first so exists() is never called on a null reference; the error
        // flag then skips the second check.
        if (_arquivoRemessa == null) {
            JOptionPane.showMessageDialog(this, "Arquivo com atualização do banco não encontrado", "Informação", JOptionPane.INFORMATION_MESSAGE);
            error = true;
        }
        
        if (!error && !_arquivoRemessa.exists()) {
            JOptionPane.showMessageDialog(this, "Arquivo com atualização do banco não encontrado", "Informação", JOptionPane.INFORMATION_MESSAGE);
            error = true;
        }
        
        if (!error) {
            // Reached only when a file was chosen and still exists on disk.
            processaDescompactacao();
        }
    }
    
    
    @SuppressWarnings("rawtypes")
	public JUPanelBinding getPanelBinding() {
        // After setBindingContext this is the object returned by setup(), not the one built in the
        // field initializer.
        return panelBinding;
    }
    @SuppressWarnings("rawtypes")
	public void setBindingContext(BindingContext bindCtx) {
        // Do nothing if the context is already set
        if (this.panelBinding.getPanel() == null) {
            // 1. Base initialization of the panel binding instance
            this.panelBinding = this.panelBinding.setup(bindCtx, this);
            // 2. Initialize the binding objects, without rendering the panel
            this.panelBinding.refreshControl();
            // 3. Render the panel
            try {
                // jbInit runs after setup and the first refresh, so the components are created
                // with the binding already in place.
                jbInit();
                
                // 4. Set the initial values of the components of the panel
                panelBinding.refreshControl();
            } catch (Exception e) {
                // Failures from jbInit or the second refresh are reported through the binding
                // instead of thrown; the binding stays set up, so a later call is a no-op.
                this.panelBinding.reportException(e);
            }
        }
    }
    
}
