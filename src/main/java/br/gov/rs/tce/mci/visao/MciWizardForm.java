package br.gov.rs.tce.mci.visao;

import br.gov.rs.tce.mci.resource.MciImage;
import br.gov.rs.tce.mci.visao.action.MciFecharAction;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.JFrame;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * Formulário principal do MCI
 */
public final class MciWizardForm extends JFrame 
{
    /**
     * Set by setBindingContext before jbInit, which builds MciWizardPagina with it.
     */
    private BindingContext ctx;
    private JUPanelBinding panelBinding = new JUPanelBinding("MciWizardFormUIModel");
    private MciWizardPagina pagina;
    private String title;
    
    public MciWizardForm(String title)
    {
        super();
        
        this.title  = title;
    }
    
    /**
     * Inicializador o formulário principal.
     * Configura o tamanho padrão, estilo e título.  
     * Adiciona o ouvinte para tratar o botão de fechar da janela.
     * 
     * @throws Exception 
     */
    public void jbInit() throws Exception{
        
        //Setando o conteudo da MciWizardPagina
        pagina = new MciWizardPagina(ctx);
        getContentPane().add(pagina);
        
        //setando tamanho padrão da janela
        setTitle(title);
        // Fixed size, since resizing is turned off below.
        setSize(new Dimension(630, 475));
        setResizable(false);
        setIconImage(MciImage.createImageIcon("imagens/brasao.gif").getImage());
        // The frame is not showing yet, so it is centred on the screen. This must follow setSize
        // because centring uses the current size.
        setLocationRelativeTo(this);
        
        // ouvinte para ações ao clicar de fechar janela 
        addWindowListener(new MciFecharAction());
        
        //inicializando estrutura para manipulação do wizard
        inicializaWizardHelper();
    }
    
    /*
     * Inicializa a classe auxiliar para manipular o wizard.
     */
    public void inicializaWizardHelper(){
        // Must run after pagina and ctx are set, because inicializaPanels reads both through the
        // form.
        MciWizardHelper helper = MciWizardHelper.getInstance();
        helper.setMciWizardForm(this);
        helper.inicializaPanels();
    }
    
    public JUPanelBinding getPanelBinding(){
        return panelBinding;
    }

    public void setBindingContext(BindingContext bindCtx) {
        this.ctx = bindCtx;
        
        // The binding is set up and the form built only on the first call.
        if (panelBinding.getPanel() == null) {
            panelBinding = panelBinding.setup(bindCtx, this);
            panelBinding.refreshControl();
            try {
                this.jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                panelBinding.reportException(ex);
            }
        }
    }
    
    public void setPagina(MciWizardPagina pagina){
        this.pagina = pagina;
    }

    public void defineCursor(int cursorType){
    	setCursor(Cursor.getPredefinedCursor(cursorType));
    }
    
    public MciWizardPagina getPagina(){
        return pagina;
    }
    
    public BindingContext getBindingContext(){
    	return ctx;
    }
    
}
