/*
 * Encrypts test/testeZip.zip into test/testeCripto.zip and decrypts that output into
 * test/testeDescripto.zip, using one shared password. Each test fails on any exception and then
 * checks that its output file exists.
 */
package br.gov.rs.tce.mci.modelo.seguranca.test;

import br.gov.rs.tce.mci.modelo.seguranca.CriptografiaControle;

import java.io.File;

import junit.framework.Assert;
import junit.framework.TestCase;

public class CriptografiaControleTest extends TestCase {
	
    public CriptografiaControleTest(String sTestName) {
        super(sTestName);
    }

    public void testCriptografa()
    {

    	try {
    		CriptografiaControle.criptografa(new File("test/testeZip.zip"), new File("test/testeCripto.zip"),"123456789");
			
			Assert.assertTrue(true);
			
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
    	
    	Assert.assertTrue(new File("test/testeCripto.zip").exists());
    }
    
    
    public void testDescriptografa()
    {

    	try {
    		// This needs test/testeCripto.zip already on disk, so the encryption test must have
    		// run first with the same password.
    		CriptografiaControle.descriptografa(new File("test/testeCripto.zip"), new File("test/testeDescripto.zip"),"123456789");
			
			Assert.assertTrue(true);
			
		} catch (Exception e) {
			Assert.fail();
		}
    	
    	Assert.assertTrue(new File("test/testeDescripto.zip").exists());
    }


}
