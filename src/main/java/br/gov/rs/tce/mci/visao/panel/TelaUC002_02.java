/*
 * Swing panel for one wizard step that shows and edits internal-control contact rows held in the
 * CadcontinternoView ADF view object, using bound text fields, a radio group, a table and a
 * navigation bar. setBindingContext prepares the panel binding once and then builds and binds the
 * layout in jbInit. The wizard then calls preparaTela, which loads the step's notes, refills the
 * view from the responsáveis web service when a requery is flagged or the view is empty, and locks
 * the form once rows exist. validaTela runs validaCampos, which checks name, CPF, cargo and the
 * radio answer, and stores the zero-padded CPF in cpfParam.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.ServicoMCIImpl;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.util.ValidaCPF;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.swing.MciFoneField;
import br.gov.rs.tce.mci.visao.swing.MciTextFieldBinding;
import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;
import br.gov.rs.tce.mci.visao.util.Observacoes;
import br.gov.rs.tce.ws.responsaveis.client.ResponsaveisWSClient;

import https.wsresponsaveis_tce_rs_gov.ResponsaveisWSPojo;
import https.wsresponsaveis_tce_rs_gov.ResponsavelWSPojo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUNavigationBar;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JURadioButtonGroupPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUButtonGroupBinding;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TelaUC002_02 extends JPanel implements JUPanel, MciModelo {
    /**
     * Shared logger for the class; it records the parameters sent with each web service query.
     */
    private static Log log = LogFactory.getLog(TelaUC002_02.class);
    
    /**
     * Warning texts shown by validaCampos. UC002_11 is handed to the phone field instead, which
     * uses it as its own message.
     */
    private static final String UC002_06 = "É preciso informar um nome válido";
    private static final String UC002_07 = "É preciso informar um CPF válido";
    private static final String UC002_08 = "É preciso informar um cargo válido";
    private static final String UC002_11 = "É preciso informar um telefone válido";
    private static final String UC002_14 =
        "É preciso responder a pergunta É Responsável";

    /**
     * Holds the 11-character CPF that validaCampos stores after ValidaCPF accepts it. It stays
     * empty until a validation succeeds.
     */
    public String cpfParam = "";

    /**
     * Attribute names of the bound view rows. They are used to bind the form controls and to set
     * attributes on rows built from the web service answer, and CPF and NOME also serve as table
     * column identifiers.
     */
    public static final String CPF = "Cpf";
    public static final String CDENTIDADE = "CdEntidade";
    public static final String NOME = "Nome";
    public static final String RESPRADIO = "Ehresp";
    public static final String CARGO = "Cargo";
    public static final String TELEFONE = "Telefone";
    public static final String EMAIL = "Email";
    

    /**
     * Binding for the page's UI model. setBindingContext replaces it with the result of setup, so
     * every control binding has to be made after that call.
     */
    private JUPanelBinding panelBinding =
        new JUPanelBinding("TelaUC002_02UIModel");
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel PanelSul = new JPanel();
    /**
     * Navigation bar constructed with this panel as its argument; jbInit configures it and binds
     * it to CadcontinternoViewIterator.
     */
    private JUNavigationBar NavContInt = new MciNavigationBar(this);
    private JPanel PanelNorte = new JPanel();
    private JScrollPane PanelGrid = new JScrollPane();
    private JTable CadContInt = new JTable();
    private BorderLayout borderLayout2 = new BorderLayout();
    private XYLayout xYLayout1 = new XYLayout();
    private JLabel jlNome = new JLabel();
    private JLabel jlCargo = new JLabel();
    private JLabel jlEmail = new JLabel();
    private JLabel jlResp = new JLabel();
    private JLabel jlTelefone = new JLabel();
    private JLabel jlCPF = new JLabel();
    private JTextField jtfCPF = new JTextField();
    private JTextField jtfNome = new JTextField();
    private JTextField jtfCargo = new JTextField();
    private JTextField jtfEmail = new JTextField();
    private JURadioButtonGroupPanel jURadioButtonGroupPanel1 =
        new JURadioButtonGroupPanel();
    private FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Phone field with an input mask and the phone warning text. It is bound through
     * MciTextFieldBinding rather than bindUIControl.
     */
    private MciFoneField jtfTelefone = new MciFoneField("(**)#######*",UC002_11);
    /**
     * Hidden field bound to CdEntidade, so the entity code stays part of the bound row without
     * being shown.
     */
    private JTextField jtfCdEntidade = new JTextField();
    private JPanel jPanel1 = new JPanel();
    Thread disableRadiosThread;

    /**
     * Builds and binds every control. setBindingContext calls it only after panelBinding.setup,
     * because each bindUIControl call needs the prepared binding; any exception thrown here is
     * reported by that caller through panelBinding.reportException.
     */
    public void jbInit() throws Exception {

        setLayout(borderLayout1);
        // The same 620 by 320 size is set as size, preferred, maximum and minimum, so layouts do
        // not stretch or shrink the page.
        setSize(new Dimension(620, 320));
        setPreferredSize(new Dimension(620, 320));
        setMaximumSize(new Dimension(620, 320));
        setMinimumSize(new Dimension(620, 320));


        jlNome.setText("Nome:");

        jlCargo.setText("Cargo:");

        jlEmail.setText("E-mail:");

        jlResp.setText("É responsável pelo SCI?");

        jlTelefone.setText("Telefone:");

        jlCPF.setText("CPF:");

        jtfCPF.setText("");

        jtfNome.setText("");

        jtfCargo.setText("");

        jtfTelefone.setText("");
        
        jtfEmail.setText("");

        jURadioButtonGroupPanel1.setRowCount(1);
        jURadioButtonGroupPanel1.setColumnCount(2);

        // Each text field receives the Document returned by its attribute binding, so typing edits
        // the current row of the iterator. The length filters added later attach to these
        // documents.
        jtfCPF.setDocument((Document)panelBinding.bindUIControl(CPF, jtfCPF));

        jtfNome.setDocument((Document)panelBinding.bindUIControl(NOME,
                                                                 jtfNome));
        
        jtfCargo.setDocument((Document)panelBinding.bindUIControl(CARGO,
                                                                 jtfCargo));
        
        jtfTelefone.setDocument(MciTextFieldBinding.createAttributeBinding(panelBinding,
    		 																jtfTelefone,
    		                                                                "Cadcontinterno",
    		                                                                null,
    		                                                                "CadcontinternoViewIterator",
    		                                                                TELEFONE));
        jtfCdEntidade.setDocument((Document)panelBinding.bindUIControl(CDENTIDADE,
                                                                 jtfCdEntidade));
        jtfCdEntidade.setVisible(false);
        
        jtfEmail.setDocument((Document)panelBinding.bindUIControl( EMAIL,
                                                                 jtfEmail));
               
        // Radio group model bound to Ehresp; rows built from the web service set this attribute to
        // "S" or "N".
        jURadioButtonGroupPanel1.setModel((JUButtonGroupBinding)panelBinding.bindUIControl(RESPRADIO,
                                                                                           jURadioButtonGroupPanel1));

        PanelNorte.setLayout(xYLayout1);
        PanelNorte.setSize(new Dimension(620, 100));

        PanelNorte.add(jPanel1,
                       new XYConstraints(605, 120, 10, 10));

        PanelNorte.add(jtfCdEntidade,
                       new XYConstraints(5, 10, 75, 20));
        
        PanelNorte.add(jURadioButtonGroupPanel1,
                       new XYConstraints(480, 55, 120, 30));
        
        
        PanelNorte.add(jtfEmail,
                          new XYConstraints(60, 95, 255, 20));

        PanelNorte.add(jtfTelefone,
                       new XYConstraints(470, 95, 130, 20));

        PanelNorte.add(jtfCargo,
                       new XYConstraints(60, 65, 160, 20));

        PanelNorte.add(jtfNome,
                       new XYConstraints(60, 35, 210, 20));

        PanelNorte.add(jtfCPF,
                       new XYConstraints(320, 35, 140, 20));

        PanelNorte.add(jlCPF,
                       new XYConstraints(290, 40, 25, 15));

        PanelNorte.add(jlTelefone,
                       new XYConstraints(410, 100, 55, 15));
      
        PanelNorte.add(jlResp,
                       new XYConstraints(485, 35, 120, 15));

        PanelNorte.add(jlEmail,
                       new XYConstraints(20, 100, 34, 14));

        PanelNorte.add(jlCargo,
                       new XYConstraints(20, 70, 34, 14));

        PanelNorte.add(jlNome,
                       new XYConstraints(20, 40, 34, 14));

        this.add(PanelNorte, java.awt.BorderLayout.NORTH);
        
        
        // The table is bound to the whole view. Column widths are then looked up by attribute
        // identifier, and getColumn throws IllegalArgumentException if no column carries that
        // identifier.
        CadContInt.setModel((TableModel)panelBinding.bindUIControl("CadcontinternoView",
                                                                   CadContInt));
        CadContInt.getColumn(CPF).setPreferredWidth(100); 
        CadContInt.getColumn(NOME).setPreferredWidth(540); 
        PanelGrid.setSize(new Dimension(620, 200));
        PanelGrid.getViewport().add(CadContInt, null);
        this.add(PanelGrid, java.awt.BorderLayout.CENTER);


        NavContInt.setLayout(flowLayout1);
        NavContInt.setHasFindButton(false);
        NavContInt.setMinimumSize(new Dimension(268, 100));
        NavContInt.setSize(new Dimension(620, 100));
        NavContInt.setFloatable(false);
        NavContInt.setHasNavigationButtons(true);
        NavContInt.setHasTransactionButtons(true);
        NavContInt.setHasExecuteButton(false);
        NavContInt.setHasInsertButton(false);
        NavContInt.setHasDeleteButton(false);
        // Transaction buttons are set twice, and this later false value is the one that holds.
        // Insert, delete, find and execute are also hidden, so the bar keeps its navigation
        // buttons.
        NavContInt.setHasTransactionButtons(false);
        NavContInt.setModel(JUNavigationBar.createViewBinding(panelBinding,
                                                              NavContInt,
                                                              "Cadcontinterno",
                                                              null,
                                                              "CadcontinternoViewIterator"));
        PanelSul.setLayout(borderLayout2);
        PanelSul.add(NavContInt, java.awt.BorderLayout.SOUTH);
        this.add(PanelSul, java.awt.BorderLayout.SOUTH);
        
        // Must run after the setDocument calls above, because each size filter is installed on
        // whatever document the field holds at that moment.
        preparaTamanhoCampos();
        
        // Cada botão de rádio adicionado ao grupo fica desabilitado e sem foco
        this.jURadioButtonGroupPanel1.addContainerListener(new ContainerListener() {
            
            @Override
            public void componentRemoved(ContainerEvent e) {

            }

            @Override
            public void componentAdded(ContainerEvent e) {
                // The new button is taken to be the last child, count minus one, which holds while
                // buttons are appended at the end of the panel. Every button added this way ends
                // up disabled and unfocusable, so the answer shown comes from the bound row rather
                // than from clicks.
                Integer componentIndex = jURadioButtonGroupPanel1.getComponentCount() - 1;
                jURadioButtonGroupPanel1.getComponent(componentIndex).setEnabled(false);
                jURadioButtonGroupPanel1.getComponent(componentIndex).setFocusable(false);
            }
        
        });
    }

    /**
     * 
     * Este método consulta o Web Service para pegar os CIs  e exibir numa table
     * 
     */
    private void consultaWebService() {
        
        // The whole query runs only when TelaUC004 flags a requery or the stored view has no rows.
        // Otherwise the rows already stored are kept and no request is made.
        if(TelaUC004.getReconsultarResponsaveis() || !validaBanco()) {
        
        try {
            
            // Removes the rows in the current range of the table's view object before refilling,
            // so the new answer replaces them instead of being added after them.
            Row[] rows = this.
                                          panelBinding.getControlBinding(CadContInt).
                                          getViewObject().getAllRowsInRange();
            
            for (int i = 0; i < rows.length;i++)  
            {  
                rows[i].remove();  
            }  
            
            
            ResponsaveisWSClient.initalize();
            
            // pega a entidade
            Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
            // The entity code from the remessa data control is the key sent to the service, and it
            // is also copied into each new row's CdEntidade.
            Long cdEntidade = remessa.getCdEntidade().longValue();
    
            // pega o ano de exercício e o período das informações da remessa
            Integer anoExercicio = remessa.getAnoExercicio();
            // periodoInfo is only written to the log; the request uses just the entity and the two
            // period strings.
            Integer periodoInfo = remessa.getPeriodoInformacoes();
    
            // O período inicial é o primeiro dia do ano de exercício
            String periodoInicio = "01/01/" + anoExercicio;
            
            // O período final é a data de hoje
            Date now = new Date();
            // Converted to java.sql.Date so that toString yields yyyy-mm-dd, which formatarData
            // turns into dd/mm/yyyy to match the format of the start string.
            java.sql.Date dataPeriodoFim = new java.sql.Date(now.getTime());
            String periodoFim = formatarData(dataPeriodoFim.toString());
    
            System.out.println("-------------------> CONSULTOU!");
            
            log.info("entidade: "+cdEntidade+" ; ini: "+periodoInicio+" ; fim: "+periodoFim+" ; periodoInfo: "+ periodoInfo);
            
            ResponsaveisWSPojo responsaveis = 
                ResponsaveisWSClient.buscarResponsaveisCI(cdEntidade, periodoInicio, periodoFim);
            
            List<ResponsavelWSPojo> responsavelList = responsaveis.getResponsavel();
            
            DefaultTableModel model = new DefaultTableModel() {
                private static final long serialVersionUID = 1L;

                @Override
                public boolean isCellEditable(int row, int column) {
                              return false;
                            }
                };
            
            model.setColumnIdentifiers(new Object[] { "CPF",
                "Nome" });    
            
            if (!responsavelList.isEmpty()){
                // If the table still holds the fallback model from an earlier empty answer, the
                // binding's model is put back. setModel rebuilds the columns, so the widths have
                // to be set again.
                TableModel bindingModel = (TableModel)this.panelBinding.getControlBinding(CadContInt);
                if (CadContInt.getModel() != bindingModel) {
                    CadContInt.setModel(bindingModel);
                    CadContInt.getColumn(CPF).setPreferredWidth(100);
                    CadContInt.getColumn(NOME).setPreferredWidth(540);
                }
        
                // Tracks the CPFs of rows created in this pass, plus a flag that becomes true once
                // a row with vinculo 7 is added. Together they allow one row per CPF and at most
                // one row marked "S".
                Set<Long> responsaveisPorCpf = new HashSet<Long>();
                boolean responsavelCIIncluido = false;
                

                for (ListIterator<ResponsavelWSPojo> listIterator = responsavelList.listIterator(); listIterator.hasNext(); )
                {
                    ResponsavelWSPojo respIterator = listIterator.next();
                    
                    Long cpf = respIterator.getCpf();
                    // longValue is called on the vinculo, so a null vinculo raises
                    // NullPointerException, which ends the loop through the generic catch below.
                    boolean ehResponsavel = respIterator.getVinculo().longValue() == 7L;
                    
                    System.out.println("cpf:: "+cpf +"; nome: " + respIterator.getNome() + " ; containsCPF: "+ responsaveisPorCpf.contains(cpf) +"; responsavelCIIncluido: "+responsavelCIIncluido+" ; ehResponsavel: "+ ehResponsavel);
                    
                    //Se o CPF não é repetido e não é um segundo responsável pelo CI
                    if (!responsaveisPorCpf.contains(cpf) && (!responsavelCIIncluido || !ehResponsavel))
                    {
                        // Trace for answers A (vinculo 7), A again, B (vinculo 7) and C (other). A
                        // gets a row with "S", the second A is skipped as a repeat, B is skipped
                        // as a second responsible, and C gets a row with "N". A skipped CPF is not
                        // added to the set, so a later entry with B's CPF and another vinculo
                        // would still get a row.
                        ViewRowImpl cadContIntRow =
                            (ViewRowImpl)this.panelBinding.getControlBinding(CadContInt).getViewObject().createRow();
                        
                        cadContIntRow.setAttribute(CPF, cpf);
                        cadContIntRow.setAttribute(CDENTIDADE, cdEntidade);
                        cadContIntRow.setAttribute(NOME, respIterator.getNome());
                        cadContIntRow.setAttribute(CARGO, respIterator.getCargo());
                        cadContIntRow.setAttribute(TELEFONE, respIterator.getTelefone());
                        cadContIntRow.setAttribute(EMAIL, respIterator.getEmail());
                        
                        if (ehResponsavel) {
                            cadContIntRow.setAttribute(RESPRADIO, "S");
                            responsavelCIIncluido = true;
                        } else {
                            cadContIntRow.setAttribute(RESPRADIO, "N");
                        }
                        
                        CadContInt.repaint();
                        
                        responsaveisPorCpf.add(cpf);
                        
                        System.out.println("-> adicionado! cpf:: "+ cpf +"; nome: " + respIterator.getNome() + "; email: " + respIterator.getEmail());                              
                    }

                }
                
                // The requery flag is cleared only after a non-empty answer. After an empty answer
                // or an exception it keeps its value, and the rows removed above stay removed, so
                // the next call queries again.
                TelaUC004.setReconsultarResponsaveis(false);
                        
            }else{
                

                // An empty answer swaps the table to a plain, read-only model with "CPF" and
                // "Nome" columns. This replaces the view binding set in jbInit until a later
                // non-empty answer binds it again. The model is built on every call but used only here.
                CadContInt.setModel(model);
            }            
            
        } catch (SOAPFaultException e) {
            // SOAPFaultException is a subclass of WebServiceException, so it has to be caught
            // first for the fault's own message to be shown instead of the generic connection
            // text.
            e.printStackTrace();
            
            exibeWarning(e.getMessage());
            
        } catch (WebServiceException e) {
            e.printStackTrace();
            exibeWarning(TelaUC004.MSG_ERRO_CONEXAO);
            
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure, such as a missing remessa value, is shown with the exception text
            // appended.
            exibeWarning("Não foi possível consultar os responsáveis: " + e);
        }
    }
    }

    
    /**
     * Reads the row count of CadcontinternoView from the application module. A count of zero makes
     * consultaWebService query the service and makes validaCampos refuse the page.
     */
    private boolean validaBanco(){
        
        ServicoMCIImpl ser = (ServicoMCIImpl)MciAbstractAction.getServicoMCIAppModule(panelBinding.getBindingContext());
            ViewObject voCadcontinterno = ser.findViewObject("CadcontinternoView");
        
        if(voCadcontinterno.getRowCount() == 0)
            return false;
        
        return true;
        
    }
    
    /**
     * Reorders a yyyy-mm-dd string into dd/mm/yyyy by splitting on hyphens and appending the
     * pieces in reverse order. Input with fewer than three pieces throws
     * ArrayIndexOutOfBoundsException.
     */
    private String formatarData(String data) {
        
        String[] dataPieces = data.split("-");
        
        StringBuilder dataFormatada = new StringBuilder()
            .append(dataPieces[2])
                .append("/")
                    .append(dataPieces[1])
                        .append("/")
                            .append(dataPieces[0]);
        
        return dataFormatada.toString();
        
    }

    /**
     * Caps each bound field's length with a DocumentSizeFilter. The 11-character CPF cap keeps the
     * value within the length that validaCampos pads to. The casts require the bound documents to
     * be AbstractDocument instances.
     */
    private void preparaTamanhoCampos(){

        int MAX_CHARACTERS_NOME = 100;

        int MAX_CHARACTERS_CPF = 11;

        int MAX_CHARACTERS_CARGO = 50;

        int MAX_CHARACTERS_TELEFONE = 20;

        int MAX_CHARACTERS_EMAIL = 100;

        ((AbstractDocument)jtfNome.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_NOME)); 
        
        ((AbstractDocument)jtfCPF.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_CPF));

        ((AbstractDocument)jtfCargo.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_CARGO)); 
        
        ((AbstractDocument)jtfTelefone.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_TELEFONE)); 

        ((AbstractDocument)jtfEmail.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_EMAIL));
        
        }
    
    /**
     * Standalone entry that opens the panel in a JUTestFrame with DataBindings.cpx and the system
     * look and feel. If setting the look and feel fails, the error is printed and the frame still
     * opens.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }
        TelaUC002_02 panel = new TelaUC002_02();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx",
                                                           "null", panel,
                                                           panel.getPanelBinding(),
                                                           new Dimension(400,
                                                                         300)));
        panel.revalidate();
    }

    @Override
    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }

    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Registers the panel binding as the navigation bar interface in the binding context;
     * setBindingContext calls this right after setup.
     */
    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    @Override
    public void setBindingContext(BindingContext bindCtx) {
        // The null check makes setup run only once: after setup the binding holds this panel, so
        // later calls with another context do nothing. The refresh runs both before and after
        // jbInit, so controls bound inside jbInit also show the current row's values.
        if (panelBinding.getPanel() == null) {
            panelBinding = panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);
            panelBinding.refreshControl();
            try {
                jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                panelBinding.reportException(ex);
            }
        }
    }

    @Override
    public void preparaTela() {

        //Mostrar o botao 'Observacoes' da barra de wizard ao entrar na UC002
        
        MciWizardControle control  = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        // Shows the wizard's Observacoes button whenever this step is entered.
        control.exibeBotaoObservacoes(true);

        Remessa remessa =
            DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());

        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();

        Observacoes obs = new Observacoes();
        // Loads the notes saved for this step of the current remessa through the service's data
        // provider.
        obs.buscaObservacoes(ser,remessa,"UC002_02");

        // The query runs before row 0 is made current, so the navigation bar and table start on
        // the first row of the refreshed view.
        consultaWebService();
        NavContInt.getModel().setCurrentRowIndexInRange(0);
        
        // When stored rows exist, the first table cell is selected and the form is locked. With no
        // rows, for example after an empty or failed query, the fields stay editable.
        if(validaBanco()){
            this.CadContInt.changeSelection(0, 0, false, false);
            desativarCampos();   
            }

    }
    
    /**
     * Esse método desativa os campos do formulário da UC002_02 para o usuário não editar
     */
    private void desativarCampos(){
        // Turns off editing and focus for each text field and disables the table; the radio
        // buttons are already disabled by the container listener in jbInit. Within this class,
        // only setEditCPF makes a field editable again, and only the CPF field.
        jtfNome.setEditable(false);
        jtfCPF.setEditable(false);
        jtfEmail.setEditable(false);
        jtfCargo.setEditable(false);
        jtfTelefone.setEditable(false);
        
        jtfNome.setFocusable(false);
        jtfCPF.setFocusable(false);
        jtfEmail.setFocusable(false);
        jtfCargo.setFocusable(false);
        jtfTelefone.setFocusable(false);
        CadContInt.setFocusable(false);
        CadContInt.setEnabled(false);
    }
    
    @Override
    final public void finalizaTela() {
        
        //Mantém o botao 'Observacoes' da barra de wizard visível
        
        MciWizardControle control  = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        // Leaving the step keeps the Observacoes button visible instead of hiding it.
        control.exibeBotaoObservacoes(true);
    }

    @Override
    public boolean validaTela() {
        // Delegates to validaCampos, which also shows the warning for the first check that fails.
        if (!validaCampos())
            return false;
        return true;
    }

    public void exibeWarning(String mensagem) {

        // The wizard form is the dialog's parent, so the modal warning appears over the wizard and
        // blocks it until dismissed.
        MciWizardForm form  = MciWizardHelper.getInstance().getForm();

        JOptionPane.showMessageDialog(form, mensagem, "Atenção",
                                      JOptionPane.WARNING_MESSAGE);
    }
    
    //Método para habilitar o campo CPF apenas quando estiver vazio.
    public void setEditCPF(){
        
        // Locks the CPF field once it holds non-blank text, and unlocks it when it is empty or
        // only spaces.
        if (jtfCPF.getText() != null && !jtfCPF.getText().trim().equals(""))
            jtfCPF.setEditable(false);
        else
            jtfCPF.setEditable(true);
    }
    
    /**
     * Checks run in a fixed order and stop at the first failure with a single warning: stored
     * rows, then name, CPF, cargo and the radio answer. Phone and e-mail are not checked here.
     */
    public boolean validaCampos() {
        
        if(!validaBanco()){
            exibeWarning("Não existe Responsável pelo Controle Interno cadastrado. Favor atualizar informações no SISCAD.");
            return false;    
        }
        
        String valor = jtfNome.getText().trim();
        String zerosCpf = "";
        // A name passes when its trimmed text contains a space and is at least 6 characters long.
        // For example, "Ana Li" passes, while "Maria" and "A B" show UC002_06.
        if (valor.trim().indexOf(" ") != -1 && valor.length() >= 6) {

            valor = jtfCPF.getText();
            // CPFs shorter than 11 characters are left-padded with zeros up to 11. For example,
            // "123456789" has length 9, gets "00" and becomes "00123456789". An empty field
            // matches no case, so it stays empty and goes to ValidaCPF as it is.
            if (valor.length() < 11) {
                switch (valor.length()) {
                case 1:
                    zerosCpf = "0000000000";
                    break;
                case 2:
                    zerosCpf = "000000000";
                    break;
                case 3:
                    zerosCpf = "00000000";
                    break;
                case 4:
                    zerosCpf = "0000000";
                    break;
                case 5:
                    zerosCpf = "000000";
                    break;
                case 6:
                    zerosCpf = "00000";
                    break;
                case 7:
                    zerosCpf = "0000";
                    break;
                case 8:
                    zerosCpf = "000";
                    break;
                case 9:
                    zerosCpf = "00";
                    break;
                case 10:
                    zerosCpf = "0";
                    break;
                }
                valor = zerosCpf.concat(valor);
            }
        
            if (!ValidaCPF.validaCPF(valor)) {
                exibeWarning(UC002_07);
                return false;
            }
            
            // The padded value, not the raw field text, is what later callers read through
            // getCpfParam.
            setCpfParam(valor);

            valor = jtfCargo.getText();
            // Cargo is checked only for length zero, on the untrimmed field text.
            if (valor.length() == 0) {
                exibeWarning(UC002_08);
                return false;
            }

               // Reads the first two buttons of the bound group; the question counts as answered
               // when either one is selected.
               if(!jURadioButtonGroupPanel1.getModel().getButtons()[0].isSelected() 
                   && !jURadioButtonGroupPanel1.getModel().getButtons()[1].isSelected()){
                           exibeWarning(UC002_14);
                           return false;
                       }
        } else {
            exibeWarning(UC002_06);
            return false;
        }
                
        return true;
    }
    

    public String getCpfParam() {
        return cpfParam;
    }

    public void setCpfParam(String cpfParam) {
        this.cpfParam = cpfParam;
    }
}
