/*
 * Shows desktop JavaHelp for a screen code through one shared instance. The first call to
 * exibeAjuda finds MCI.hs with the class loader, builds the HelpSet and its HelpBroker, and keeps
 * both for later calls. The broker is then pointed at the topic id made of "html." plus the code
 * and displayed. Failures in loading or showing are wrapped in MciAjudaException.
 */
package br.gov.rs.tce.mci.modelo.ajuda;

import br.gov.rs.tce.mci.excecao.MciAjudaException;

import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe para criação do helpset do MCi rodando no desktop.
 *
 */
public final class MciAjudaHelperDesktop {
    private final static String helpSetName="MCI.hs";
    private Log log = LogFactory.getLog(MciAjudaHelperDesktop.class);
    
    private static MciAjudaHelperDesktop _instance;
    private HelpSet helpSet = null;
    private HelpBroker helpBroker = null;
    
    private MciAjudaHelperDesktop() {
        super();
    }
    
    public static MciAjudaHelperDesktop getInstance() {
        if(_instance == null) {
            _instance = new MciAjudaHelperDesktop();
        }
        return _instance;
    }
    
    public boolean exibeAjuda(String codigoTela)  throws MciAjudaException {
        boolean exibeOK = false;
        // If createHelpSet throws, helpSet stays null, so the next call tries to load the help set
        // again.
        if(helpSet == null) {
            createHelpSet();
            helpBroker = helpSet.createHelpBroker();
        }
        try {
            // For code UC029 the topic id becomes html.UC029.
            helpBroker.setCurrentID("html."+codigoTela);
            helpBroker.setDisplayed(true);
            exibeOK = true;
        } catch (Exception ex) {
            throw new MciAjudaException("Ocorreu um erro ao exibir o Help código: " + codigoTela,ex);
        }

        return exibeOK;
    }

    private String getRealCodigo(String codigo) {
        // Looks for /html/<code>.html on the classpath and, failing that, retries with the first
        // five characters, so UC029_01 falls back to UC029; returns null when neither file exists,
        // and a missing code shorter than five characters throws StringIndexOutOfBoundsException.
        URL urlArquivo = getClass().getResource("/html/"+codigo+".html");
        String codigoRetorno = null;
        if ( urlArquivo != null ) {
            codigoRetorno = codigo;
        }else {
            codigo = codigo.substring(0,5);
            urlArquivo = getClass().getResource("/html/"+codigo+".html");
             if ( urlArquivo != null ) {
                 codigoRetorno = codigo;
             }
        }
        return codigoRetorno;
    }

    private void createHelpSet() throws MciAjudaException {
        ClassLoader loader = getClass().getClassLoader();
        URL url = HelpSet.findHelpSet(loader, helpSetName);
        // A null URL means MCI.hs was not found by the loader, which is reported before any
        // parsing is attempted.
        if (url == null) {
            throw new MciAjudaException("O sistema não encontrou o arquivo de configuração do Help");
        }
        try {
            helpSet = new HelpSet(loader, url);
        } catch (HelpSetException hSE) {
            throw new MciAjudaException(hSE.getMessage(),hSE);
        }
        
    }
}
