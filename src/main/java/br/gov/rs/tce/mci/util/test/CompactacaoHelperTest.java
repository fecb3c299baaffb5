/*
 * JUnit 3 tests drive CompactacaoHelper through one chain of files under test/: testCompacta zips
 * teste.txt and teste1.txt into testeZip.zip, testDescompacta extracts and inspects that archive,
 * testDivideArquivo splits it into numbered parts, and testMontaArquivo joins the parts back. Each
 * later test reads files left on disk by an earlier one, so run alone it passes only when those
 * files already exist.
 */
package br.gov.rs.tce.mci.util.test;

import br.gov.rs.tce.mci.util.CompactacaoHelper;

import java.io.File;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import junit.framework.Assert;
import junit.framework.TestCase;

public class CompactacaoHelperTest extends TestCase
{
    public CompactacaoHelperTest(String sTestName)
    {
        super(sTestName);
    }


    public void testCompacta() throws Exception
    {
        File[] files = { new File("test/teste.txt"), new File("test/teste1.txt") };
        File destino = new File("test/testeZip.zip");
               
        CompactacaoHelper ch = new CompactacaoHelper();
                 
        ch.compacta(files, destino);
        
        Assert.assertTrue(new File("test/testeZip.zip").exists());
        // The exact 28719-byte length ties the test to the current contents of both input files;
        // editing either one changes this number and the matching one in testMontaArquivo.
        Assert.assertEquals(28719, (new File("test/testeZip.zip")).length());
    }

    public void testDescompacta() throws Exception
    {
        File origem = new File("test/testeZip.zip");
        File destino = new File("test/");

        CompactacaoHelper ch = new CompactacaoHelper();
        
         ch.descompacta(origem, destino);
         
         ZipFile zipFile = new ZipFile(origem, ZipFile.OPEN_READ);
         try
         {

         Enumeration zipFileEntries = zipFile.entries();
         
         ZipEntry entry = (ZipEntry) zipFileEntries.nextElement();
         
         // Entry names are expected as full Windows paths with backslashes, in the order teste.txt
         // then teste1.txt, the same order as the file array given to compacta.
         Assert.assertEquals("C:\\Projetos\\XDE Workspace\\Siapc-PAD-Modelo\\test\\teste.txt", entry.getName());
         
         entry = (ZipEntry) zipFileEntries.nextElement();
         
         Assert.assertEquals("C:\\Projetos\\XDE Workspace\\Siapc-PAD-Modelo\\test\\teste1.txt", entry.getName());
         } finally
         {
             zipFile.close();
         }
    }

    public void testDivideArquivo() throws Exception
    {
        File origem = new File("test/testeZip.zip");
        
        CompactacaoHelper ch = new CompactacaoHelper();
        
        try
        {
            // With a 10000-byte limit the 28719-byte archive is expected to give three parts,
            // 10000 + 10000 + 8719 bytes, named .p01 to .p03 beside the original.
            ch.divideArquivo(origem, 10000);
            
            Assert.assertTrue(true);
        } catch (Exception e)
        {
            Assert.fail();
        }
        
        Assert.assertTrue(new File("test/testeZip.p01").exists());
        Assert.assertTrue(new File("test/testeZip.p02").exists());
        Assert.assertTrue(new File("test/testeZip.p03").exists());
        
    }

    public void testMontaArquivo() throws Exception
    {
        CompactacaoHelper ch = new CompactacaoHelper();
       
        try
        {
            // Parts are passed out of order; the checks below compare only existence and the
            // 28719-byte length, so they do not show which order the parts were joined in.
            File[] file = { new File("test/testeZip.p02"), new File("test/testeZip.p01"), new File("test/testeZip.p03")};
            ch.montaArquivo(file, "zip");
        }catch (Exception e)
        {
            Assert.fail();
        }    
        
        Assert.assertTrue(new File("test/testeZip.zip").exists());
        Assert.assertEquals(28719, (new File("test/testeZip.zip")).length());
    }

    public void testBuscaArquivos()
    {
        CompactacaoHelper ch = new CompactacaoHelper();
        
        File[] files = ch.buscaArquivos(new File("test/"));
        
        Assert.assertNotNull("O array n\u00e3o pode ser nulo", files);
    }
}
