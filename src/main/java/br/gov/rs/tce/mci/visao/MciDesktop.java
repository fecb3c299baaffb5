/*
 * Starts the desktop application. main sets the navigation mode, scales the base font to the
 * screen and applies the system look and feel. The constructor then builds the ADF binding context
 * on a worker thread while a splash screen is shown. The calling thread joins that worker and
 * passes the context to the wizard form. It then starts the database load on a second thread,
 * joins it, closes the splash screen and shows the form. The ctx field is shared between the
 * threads, and the joins make the worker's write visible to the calling thread.
 */
package br.gov.rs.tce.mci.visao;

import br.gov.rs.tce.mci.util.DatabaseHelper;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.util.NavegacaoHelper;
import br.gov.rs.tce.mci.visao.util.SplashScreen;

import java.awt.Font;
import java.awt.Toolkit;
import java.util.HashMap;

import javax.swing.UIManager;

import oracle.adf.model.BindingContext;
import oracle.jbo.common.DefLocaleContext;
import oracle.jbo.uicli.jui.JUEnvInfoProvider;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MciDesktop  
{
    private static Log log = LogFactory.getLog(MciDesktop.class);
    
    /**
     * Written by the loader thread and read only after join. A null value here means loading
     * failed.
     */
    private BindingContext ctx;
    
    static final String versaoTeste = "" != null && !"".equals("") ? "".trim() : "";

    private static boolean _cargaBancoDados = false;
    
    /**
     * All startup work runs synchronously here, so the constructor returns only after the form is
     * shown or startup has given up.
     */
    public MciDesktop() 
    {
        log.info("MCI "+getVersaoTitulo());

        initializeADFModel();
    }
    
    public static void main(String[] args) 
    {
        try 
        {
            NavegacaoHelper.init("DESKTOP");
            
            // 8 points converted to pixels at the screen's dpi. At 96 dpi, 8*96/72 = 10.67, which
            // rounds to 11. At 72 dpi the size stays 8.
            int screenRes = Toolkit.getDefaultToolkit().getScreenResolution(); 
            // Converte o tamanho de 8 pontos para a resolução da tela.
            int fontSize = (int)Math.round(8.0 * screenRes / 72.0 );
            
            java.awt.Font font = new java.awt.Font("Microsoft Sans Serif", java.awt.Font.PLAIN, fontSize);
            
            // These defaults are set before any component is created, so every label, button,
            // check box and radio button built later uses this font.
            UIManager.put("Label.font", font);
            UIManager.put("Button.font", font);
            UIManager.put("CheckBox.font", font);
            UIManager.put("RadioButton.font", font);
            
            // Any failure in this block is only logged, and startup continues with the default
            // look.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } 
        catch (Exception e) 
        {
        	log.error("Erro ao definir LookAndFeel", e);
        }
        new MciDesktop();
    }
    
    private void initializeADFModel() 
    {
        // The form is created before the binding context exists and receives it through
        // setBindingContext once loading succeeds.
        final MciWizardForm mci = new MciWizardForm("MCI "+getVersaoTitulo());
        
        String image = "/br/gov/rs/tce/mci/resource/imagens/splash_mci_2025.jpg";
        final SplashScreen splashScreen = new SplashScreen(image, getVersaoTitulo());
        splashScreen.splash();
        
        Thread thCarregaDatabindings = new Thread("Th-Carrega-Databindings.cpx")
        {
			@Override
			public void run() 
			{
				// The error handler is installed first, so errors raised while loading the .cpx
				// file are shown in the dialog tied to the form.
				try 
				{
					//Setting custom ErrorHandler
					JUMetaObjectManager.setErrorHandler(new MciErrorDialog(mci));
					
		            //Creating instance of the MetaObjectManager
		            JUMetaObjectManager mgr = JUMetaObjectManager.getJUMom();
		            mgr.setJClientDefFactory(null);
		
		            //Creating the Binding Context
		            ctx = new BindingContext();

		            //Adding environment info provider.
		            ctx.put("_envInfo_Provider",new JUEnvInfoProvider());

		            ctx.setLocaleContext(new DefLocaleContext(null));

		            //Creating the param map
		            HashMap map = new HashMap(4);
		            // This key is how loadCpx receives the context it fills with the root
		            // bindings.
		            map.put("_binding_Context",ctx);

		            //Loading the Root accessor.
		            JUMetaObjectManager.loadCpx("DataBindings.cpx",map);

		            if(log.isDebugEnabled())
		            	log.debug("Databindings carregados com sucesso.");
				}
				catch (Exception ex) 
				{
					// ctx is cleared and the error reported before System.exit(1) ends the
					// process, so the user sees the error before shutdown.
					ctx = null;
					ex.printStackTrace();
					log.error(ex.getMessage(), ex);
					JUMetaObjectManager.reportException(null, ex);
					System.exit(1);
				}
			}        
        };
        
        thCarregaDatabindings.start();
        
        //aguarda o término da thread para poder dar continuidade aos processos
        try 
        {
			thCarregaDatabindings.join();
			if (ctx != null) 
			{
				mci.setBindingContext(ctx);

				//dispara um thread para carregar o banco de dados
				try 
				{
					// The database load is joined before the splash screen is closed. A load
					// failure is reported inside that thread, and the form is still shown.
					Thread thCargaBanco = carregaBancoDados(ctx);
					
					//aguarda o término da thread para dar continuidade ao processo
					thCargaBanco.join();
					
					splashScreen.dispose();
					mci.show();
				}
				catch (InterruptedException e) 
				{
					// If the wait is interrupted, the splash screen stays open and the form is
					// never shown.
					log.debug("InterruptedException", e);
				}
			}
			else
			{
				log.error("MciWizardForm não pode ser inicializado devido ao BindingContext ser nulo.");
			}
		} 
        catch (InterruptedException e) 
		{
			log.debug("InterruptedException", e);
		}
    }//initializeADFModel
    
    public static String getVersaoTitulo() 
    {
    	return "3.0.1.8" + versaoTeste;
    }
    
    /**
     * Starts the database load and returns the running thread so the caller can join it. Each call
     * also registers a shutdown hook that closes the database when the JVM exits, including
     * through System.exit.
     */
    private Thread carregaBancoDados(final BindingContext binding) 
    {
        Thread thBanco = new Thread("Th-CargaDerby") 
        {
            @Override
            public void run() 
            {
            	try 
            	{
                    // dispara o carregamento do banco de dados
                    DatacontrolHelper.getServicoMCIAppModule(binding);
                    log.debug("Banco de Dados Aberto OK");
                } 
            	catch (Exception e) 
            	{
                	log.error("Erro ao abrir banco de dados", e);
                    // The original exception is kept as the cause, and its message is repeated in
                    // brackets, so the report shows both.
                    Exception exBanco =  new Exception("Não foi possivel abrir o Banco de Dados (" + e.getMessage() + ").", e);
                    JUMetaObjectManager.reportException(null, exBanco);
                }
            }
        };
        thBanco.start();
        
        Thread thTrataFechamentoBanco = new Thread("finalizaDerby") 
        {
            @Override
            public void run() 
            {
            	log.info("Executando thread para finalizar Derby...");
                DatabaseHelper.fechaDerbyDatabase();
            }
        };
        
        Runtime.getRuntime().addShutdownHook(thTrataFechamentoBanco);
        
        return thBanco;
    }

	public static boolean isCargaBancoDados() 
	{
		return _cargaBancoDados;
	}
}
