/*
 * Checks that ConfiguracaoControle.carregaDadosArquivoXML reads test/config-telas-test.xml into a
 * ConfigTelas in which screens TELA-03 and TELA-04 exist and each names a panel class.
 */
package br.gov.rs.tce.mci.modelo.test;

import br.gov.rs.tce.mci.beans.ConfigTelas;
import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.modelo.ConfiguracaoControle;

import java.io.File;

import junit.framework.TestCase;

public class ConfiguracaoControleTest  extends TestCase {

    public ConfiguracaoControleTest(String sTestName)
    {
        super(sTestName);
    }

    public void testcarregaDadosArquivoXML()
    {
    }
    
    public void testcarregaDadosArquivoXML_ConfigTelas()
    {
        // The relative path is resolved against the working directory, so the test must run from
        // the folder that contains test/.
        String fileName = "test/config-telas-test.xml";
        
        try {
            
            
            
            ConfigTelas telas=(ConfigTelas) ConfiguracaoControle.carregaDadosArquivoXML("telas", new File(fileName), true); 
            
            
            Tela t1 = telas.getTelaPorCodigo("TELA-03");
            
            assertNotNull("Tela não deveria ser nulo",t1);
            assertNotNull("Um Panel deve ser definido para a classe",t1.getPanelClass());
            
            t1 = telas.getTelaPorCodigo("TELA-04");
            
            assertNotNull("Tela não deveria ser nulo",t1);
            assertNotNull("Um Panel deve ser definido para a classe",t1.getPanelClass());
            
        } catch (Exception e) {
            // AssertionFailedError is an Error, not an Exception, so failed assertions skip this
            // branch and keep their own messages; only loading, parsing or cast failures land
            // here.
            e.printStackTrace();
            fail("Não conseguiu inicializar as definições a partir do arquivo: "+fileName);
        }
        
    }
    
}
