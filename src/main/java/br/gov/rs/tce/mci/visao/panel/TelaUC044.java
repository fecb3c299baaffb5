/*
 * Wizard page where the user picks a submission file and then sees entity data for it. flagAvancar
 * holds one of two states. In the loading state the wizard's advance button reads "Carregar" and
 * the entity panel is hidden. After setAvancar(true) the button reads "Avançar >", and the panel
 * is filled from the first RemessasMCIView row and the RemessaInfo passed to setRemInfoTmp. Any
 * edit to the path returns the page to the loading state. validaTela requires that the file exists
 * and that its name starts with "remessa".
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.modelo.servico.acessodados.RemessasMCIViewRowImpl;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.adf.model.BindingContext;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.controls.JULabel;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

public class TelaUC044
    extends JPanel
    implements JUPanel, MciModelo {
    private JUPanelBinding panelBinding = 
        new JUPanelBinding("TelaUC044UIModel");
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel pnlSul = new JPanel();
    private JPanel pnlNort = new JPanel();
    private XYLayout xYLayout1 = new XYLayout();
    private JTextField lblPerInfDesc = new JTextField();
    private JLabel lblPerInfo = new JLabel();
    private JULabel lblCodigo = new JULabel();
    private JTextField tfCodigo = new JTextField();
    private JULabel lblNome = new JULabel();
    private JTextField tfNome = new JTextField();
    private JULabel lblDataHora = new JULabel();
    private JTextField tfDataHora = new JTextField();
    private JULabel lblCdBarras = new JULabel();
    private JTextField tfCdBarras = new JTextField();
    private JLabel jLabel1 = new JLabel();
    private JTextField txtArquivo = new JTextField();
    private JButton btProcurar = new JButton();
    /**
     * Last chosen file path, reused as the chooser's starting location. It is null until the first
     * selection, and then the chooser opens at "C:/".
     */
    private String path = null;
    /**
     * Supplies the generation timestamp shown in the entity panel; it must be set through
     * setRemInfoTmp before setAvancar(true).
     */
    private RemessaInfo remInfoTmp = null;
    /**
     * True once the file has been loaded and the page is ready to advance; read by callers through
     * getAvancar.
     */
    private boolean flagAvancar = false;

    public void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.add(pnlNort, BorderLayout.NORTH);
        this.add(pnlSul, BorderLayout.SOUTH);
        pnlNort.setLayout(xYLayout1);
        pnlNort.add(jLabel1,      new XYConstraints(50, 15, 520, 40));
        pnlNort.add(btProcurar,     new XYConstraints(455, 70, 115, 25));
        pnlNort.add(txtArquivo,     new XYConstraints(50, 70, 390, 25));
        jLabel1.setText("<html>Para fazer o envio, é necessário informar o arquivo de remessa contendo os dados da Entidade</html>");
        jLabel1.setAlignmentY(2.0F);
        btProcurar.setText("Procurar");
        btProcurar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btnProcurar_actionPerformed(e);
                }
            });
        // Reuses the same XYLayout instance as the north panel, so both panels share one
        // constraint-based layout object.
        pnlSul.setLayout(xYLayout1);
        pnlSul.setBorder(BorderFactory.createTitledBorder("Dados da Entidade"));
        pnlSul.add(lblNome, new XYConstraints(10, 5, 35, 20));
        pnlSul.add(lblCodigo, new XYConstraints(10, 35, 70, 20));
        pnlSul.add(lblCdBarras, new XYConstraints(10, 65, 125, 15));
        pnlSul.add(lblPerInfo, new XYConstraints(10, 95, 60, 15));
        pnlSul.add(lblDataHora, new XYConstraints(10, 125, 125, 15));
        pnlSul.add(tfNome, new XYConstraints(50, 5, 270, 20));
        pnlSul.add(tfCodigo, new XYConstraints(85, 35, 115, 20));
        pnlSul.add(tfCdBarras, new XYConstraints(110, 65, 150, 14));
        pnlSul.add(lblPerInfDesc, new XYConstraints(75, 95, 130, 14));
        pnlSul.add(tfDataHora, new XYConstraints(125, 125, 150, 14));
        lblPerInfDesc.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        lblPerInfDesc.setEditable(false);
        lblPerInfDesc.setBackground(SystemColor.control);
        lblPerInfDesc.setForeground(Color.gray);
        lblPerInfo.setText("Exercício:");
        tfCodigo.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        tfCodigo.setEditable(false);
        tfCodigo.setBackground(SystemColor.control);
        tfCodigo.setForeground(Color.gray);
        tfNome.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        tfNome.setEnabled(false);
        tfNome.setBackground(SystemColor.control);
        tfDataHora.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        tfDataHora.setEnabled(false);
        tfDataHora.setBackground(SystemColor.control);
        tfDataHora.setForeground(Color.gray);
        tfCdBarras.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        tfCdBarras.setEnabled(false);
        tfCdBarras.setBackground(SystemColor.control);
        tfCdBarras.setForeground(Color.gray);
        // Any change to the path text, typed or set by the chooser, resets the page to the loading
        // state. A file loaded earlier therefore never stays paired with a different path.
        txtArquivo.getDocument().addDocumentListener(new DocumentListener() {
        
            public void insertUpdate(DocumentEvent e) {
              setAvancar(false);
            }

            public void removeUpdate(DocumentEvent e) {
              setAvancar(false);
            }

            public void changedUpdate(DocumentEvent e) {
              setAvancar(false);
            }
          });
        
        lblCodigo.setText("Nº do Órgão:");
        lblNome.setText("Nome:");
        lblCdBarras.setText("Codigo de Barras:");
        lblDataHora.setText("Data e Hora Geração:");
    }

    /**
     * Standalone test harness: it applies the system look and feel and shows the panel in an ADF
     * test frame that provides the binding context.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC044 panel = new TelaUC044();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx",
                                                  "null",
                                                  panel, 
                                                  panel.getPanelBinding(), 
                                                  new Dimension(400, 300)));
        panel.revalidate();
    }

    private void btnProcurar_actionPerformed(ActionEvent e) {
        this.selecionaArquivo();
    }

    /**
     * Opens a files-only chooser at the last used path. Only an approved, existing selection
     * updates the path and the text field, so cancelling leaves both unchanged.
     */
    private void selecionaArquivo() {
        if( path == null ) path = "C:/";
        JFileChooser fc = new JFileChooser(new File(path));
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        FileFilter ff = new FileFilter() {
            public boolean accept( File file ) {
                boolean ok = false;
                if( file != null ) {
                    // Accepts names ending in ".dat" or containing ".p0" after the first
                    // character. For example, "remessa.p01" has ".p0" at index 7 and is accepted,
                    // while a name that starts with ".p0" (index 0) is rejected.
                    ok = file.getName().endsWith(".dat") || file.getName().indexOf(".p0") > 0;
                }
                // Directories are always accepted so the user can navigate through folders in the
                // chooser.
                if( !ok ) ok = file.isDirectory();
                return ok;
            }
            public String getDescription() {
                return "Troca de informações (*.dat;*.p0*)";
            }
        };
        fc.setFileFilter( ff );   
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION && fc.getSelectedFile() != null && fc.getSelectedFile().exists()) {
            path = fc.getSelectedFile().getAbsolutePath();
            txtArquivo.setText( path );
        }
    }

    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }

    /**
     * Runs only once, because setup attaches this panel and getPanel then becomes non-null. Setup
     * precedes jbInit so the components are built against a live binding. Exceptions from jbInit
     * are passed to reportException.
     */
    public void setBindingContext(BindingContext bindCtx) {
        if (panelBinding.getPanel() == null) {
            panelBinding = panelBinding.setup(bindCtx, this);
            panelBinding.refreshControl();
            try {
                jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                panelBinding.reportException(ex);
            }
        }
    }

    /**
     * Entry hook for the page: it renames the wizard's advance button to "Carregar" and hides the
     * entity panel. flagAvancar is reset directly here, so the entity-data query is not run.
     */
    public void preparaTela(){
        MciWizardControle control = 
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.setaNomeAvancar("Carregar");
        
        escondePnlSul();
        flagAvancar = false;
    }
    
    /**
     * Sets the flag and keeps the button caption and panel visibility in step with it. A true
     * value queries the data and fills the fields before the panel is shown, so the user never
     * sees it empty. A false value only relabels the button and hides the panel.
     */
    public void setAvancar(boolean valor){
        flagAvancar = valor;
        MciWizardControle control = 
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        if(valor){
            control.setaNomeAvancar("Avançar >");
            setDadosEntidadeRemessa();
            mostraPnlSul();
        }
        else{
            control.setaNomeAvancar("Carregar");
            escondePnlSul();
        }
    }
    
    public boolean getAvancar(){
        return flagAvancar;
    }
    
    //Mostra painel com dados da Entidade
    public void mostraPnlSul(){
        pnlSul.setVisible(true);
    }
    
    //Esconde painel com dados da Entidade
    public void escondePnlSul(){
        pnlSul.setVisible(false);
    }

    /**
     * Fills the entity panel from the first row of RemessasMCIView, taken from the ServicoMCI
     * application module, and from the Remessa data control. Name, entity code, barcode, year and
     * generation time are copied into the read-only fields.
     */
    private void setDadosEntidadeRemessa(){        
        BindingContext binding = 
            panelBinding.getBindingContext();
        ServicoMCI ser = 
            DatacontrolHelper.getServicoMCIAppModule(binding);
        ViewObject vo = 
            ser.findViewObject("RemessasMCIView");
        vo.executeQuery();
        RemessasMCIViewRowImpl remessaRow =
            (RemessasMCIViewRowImpl)vo.first();
        
        Remessa remessa = 
            DatacontrolHelper.getRemessaDataControl(binding);
        int periodoInf = remessa.getPeriodoInformacoes();
        remessaRow.getTpentrega();
        // Turns the information period into a description: 1 to 3 are quadrimesters and 4 and 5
        // are semesters. Any other value leaves the text unchanged.
        switch (periodoInf) {
            case 1:  lblPerInfDesc.setText("Primeiro Quadrimestre"); 
                break;
            case 2:  lblPerInfDesc.setText("Segundo Quadrimestre");  
                break;
            case 3:  lblPerInfDesc.setText("Terceiro Quadrimestre");  
                break;
            case 4:  lblPerInfDesc.setText("Primeiro Semestre"); 
                break;
            case 5:  lblPerInfDesc.setText("Segundo Semestre");  
                break;
        }         
        
        ViewObject viewRemessa = ser.findViewObject("RemessasMCIView");
        viewRemessa.executeQuery();
        Row row = viewRemessa.first();
        
        String format = "dd/MM/yyyy HH:mm:ss";
        java.text.SimpleDateFormat df = new java.text.SimpleDateFormat(format);
        // DtGravacao is read as a java.sql.Date and converted through its millisecond value into a
        // java.util.Date for formatting.
        Date dtGravacao = new java.util.Date(((java.sql.Date)row.getAttribute("DtGravacao")).getTime());
        String dateStr = df.format(dtGravacao).toString();
        
        System.out.println("TelaUC044: barras: "+row.getAttribute("CodBarras")+"; nome: "+row.getAttribute("NomeEntidade"));
        System.out.println("TelaUC044: "+remessaRow.getCdEntidade()+"; "+dateStr+"; DtGravacao.class: "+row.getAttribute("DtGravacao").getClass()+"; ");
        
        tfNome.setText((String)row.getAttribute("NomeEntidade"));
        tfCodigo.setText(String.valueOf(remessaRow.getCdEntidade()));
        lblPerInfDesc.setText(String.valueOf(remessaRow.getAnoExercicio()));        
        tfCdBarras.setText((String)row.getAttribute("CodBarras"));
        // The displayed generation time comes from remInfoTmp, not from the row's DtGravacao.
        tfDataHora.setText(df.format(remInfoTmp.getDataGeracao()));
    }

    /**
     * Exit hook: it restores the advance button caption to "Avançar >" so the next page starts
     * with the default label.
     */
    public final void finalizaTela() {
        MciWizardControle control = 
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.setaNomeAvancar("Avançar >");
    }

    public String getArquivo() {
        return txtArquivo.getText();
    }

    public void setArquivo(String texto) {
        this.txtArquivo.setText(texto);
    }

    /**
     * Checks only the path in the text field. The file must exist, and its name, lowercased, must
     * start with "remessa". For example, "Remessa.DAT" becomes "remessa.dat" and passes, while
     * "dados.dat" fails. Each failure shows a warning dialog and returns false.
     */
    public boolean validaTela() {
        File f = new File( txtArquivo.getText() );
        System.out.println( "UC044: validaTela(): " + f.getAbsolutePath() );
        if( !f.exists() ) {
            exibeMensagemWarning("Selecione o arquivo de envio");
            return false;
        }
        if( !f.getName().toLowerCase().startsWith("remessa") ) {
            exibeMensagemWarning("Arquivo inválido. Arquivo deve ser do tipo 'remessa.dat' ou 'remessa.p0*'");
            return false;
        }
        return true;
    }

    public void setRemInfoTmp(RemessaInfo remInfoTmp) {
        this.remInfoTmp = remInfoTmp;
    }
    
    /**
     * Cell renderer that uses the table's selection colours for selected cells and the table's own
     * colours otherwise, because the unselected colour fields are null. A focused editable cell is
     * drawn as white text on the look-and-feel selection background.
     */
    class MyTableCellRenderer extends DefaultTableCellRenderer {
        private Color unselectedForeground;
        private Color unselectedBackground;

        public MyTableCellRenderer() {
            super();
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row, int column) {
            if (isSelected) {
                super.setForeground(table.getSelectionForeground());
                super.setBackground(table.getSelectionBackground());
            } else {
                super.setForeground((unselectedForeground != null) ?
                                    unselectedForeground :
                                    table.getForeground());
                super.setBackground((unselectedBackground != null) ?
                                    unselectedBackground :
                                    table.getBackground());
            }
            setFont(table.getFont());
            if (hasFocus) {
                setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
                if (table.isCellEditable(row, column)) {
                    super.setForeground(Color.WHITE);
                    super.setBackground(UIManager.getColor("Table.selectionBackground"));
                }
            } else {
                setBorder(noFocusBorder);
            }
            setValue(value);
            // A null value keeps the renderer's current alignment; any other value is aligned to
            // the left.
            if (value != null)
                setHorizontalAlignment(SwingConstants.LEFT);
            return this;
        }

    }
    
    /**
     * Read-only text field with an attached focus listener whose handlers do nothing.
     */
    class MyJTextField
        extends JTextField {

        public MyJTextField() {
            super();
            setEditable(false);
            FocusListener list = new FocusAdapter() {
                public int conta;
                public void focusGained(FocusEvent e) {

                }

                public void focusLost(FocusEvent e) {
                    
                }
            };

            this.addFocusListener(list);
        }

    }   
    
    /**
     * Shows a modal warning dialog titled "Atenção" over this page, blocking until the user closes
     * it.
     */
    public void exibeMensagemWarning(String mensagem){
        JOptionPane.showMessageDialog(this,
                          mensagem, "Atenção",
                          JOptionPane.WARNING_MESSAGE);
    }
    
}
