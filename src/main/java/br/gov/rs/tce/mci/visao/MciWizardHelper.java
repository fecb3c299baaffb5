/*
 * Lazily created single instance that holds the main wizard form and shows screens in it.
 * setMciWizardForm must be called before inicializaPanels or exibeTela, since both use the form's
 * page and model. inicializaPanels asks the navigation decision for the first screen, creates it
 * by reflection with the form's binding context, registers it and shows it. exibeTela can be
 * called for later screens too.
 */
package br.gov.rs.tce.mci.visao;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.ConstantesUtil;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoNavegacaoTelas;

import oracle.adf.model.BindingContext;

/**
 * Classe auxiliar encarregada de armazenar uma instancia do formulário principal do MCI e
 * alguns métodos para acessar propriedades dessa instancia.
 * 
 */
public final class MciWizardHelper 
{
    private MciWizardForm _form;
    
    private static MciWizardHelper _helper;
    
    /**
     * One-shot suffix for the window title. The next exibeTela in debug mode uses it and then
     * clears it.
     */
    public String titleDebugInfo = null;
    
    /* 
     * Construtor privado
     */
    private MciWizardHelper()
    {
    }
    
    public static MciWizardHelper getInstance(){
        if(_helper==null){
            _helper = new MciWizardHelper();
        }
        return _helper;
    }
    
    public void setMciWizardForm(MciWizardForm form){
        this._form=form;
    }
    
    public void inicializaPanels(){
        Tela telaini = DecisaoNavegacaoTelas.getInstancia().getTelaInicial();
        // Depends on the form already having its binding context and page, which MciWizardForm
        // sets before calling this method.
        MciModelo panel = criaNovaTela(telaini.getPanelClass(), _form.getBindingContext());
        _form.getPagina().getMciWizardModelo().adicionaTelaModelo(telaini, panel);
        exibeTela(telaini, panel);
    }
    
    public void exibeTela(Tela tela, MciModelo panel)
    {
        _form.getPagina().getMciWizardModelo().exibeTela(tela, panel);

        if(ConstantesUtil.isDebugModeEnabled())
        {
        	// In debug mode the title becomes "MCI ", the version, " - ", the screen code, then "
        	// - " and titleDebugInfo when it is set.
        	_form.setTitle("MCI " + MciDesktop.getVersaoTitulo() + " - " + tela.getCodigo() + (titleDebugInfo != null ? (" - " + titleDebugInfo) : ""));
        	titleDebugInfo = null;
        }
    }
    
    public MciWizardForm getForm(){
        return _form;
    }
    
    public static MciModelo criaNovaTela(String tela, BindingContext ctx)
    {
    	MciModelo modelo = null;

        try
        {
            // The name must be a class with a public no-argument constructor that implements
            // MciModelo. Any failure, including a failed cast, is wrapped in DecisaoTelaException
            // with the class name.
            modelo = (MciModelo) Class.forName(tela).newInstance();
            modelo.setBindingContext(ctx);
            return modelo;
        }
        catch(Exception e)
        {
        	throw new DecisaoTelaException("Erro ao instanciar tela: " + tela, e);
        }
    }
}
