/*
 * Exercises AssinaturaDigitalControle against files under ./test, resolved from the working
 * directory. The two signing tests sign the same XML file with the same PFX key store. The second
 * one then validates the Base64-decoded signature twice, once intact and once with a byte altered.
 * A third test compares the file's digest with a fixed Base64 value.
 */
package br.gov.rs.tce.mci.modelo.seguranca.test;

import br.gov.rs.tce.mci.modelo.seguranca.AssinaturaDigitalControle;
import br.gov.rs.tce.mci.util.Base64Utils;

import java.io.File;

import junit.framework.TestCase;

public class AssinaturaDigitalControleTest extends TestCase
{
    public AssinaturaDigitalControleTest(String sTestName)
    {
        super(sTestName);
    }

    public void testCreateDigitalSign()
    {
        // file to sign

        File file = new File("./test/arquivos.xml");

        // key store file

        File ksFile = new File("./test/saop_cert.pfx");
        // The result carries the signature as Base64 text together with the certification chain,
        // and later validation needs both of them.
        AssinaturaDigitalControle.CertificationChainAndSignature cc = AssinaturaDigitalControle.assinaDigitalmenteArquivo(file, ksFile, "KEYSTORE_PASSWORD");

        // test

        assertNotNull(cc);

        // The signature and chain are only printed, so this test checks nothing beyond a non-null
        // result.
        System.out.println("\n" + cc.getSignature());
        System.out.println(cc.getCertificationChain());
    }

    public void testCreateDigitalSignStep()
    {
        // file to sign

        File file = new File("./test/arquivos.xml");

        // key store file

        File ksFile = new File("./test/saop_cert.pfx");
        AssinaturaDigitalControle.CertificationChainAndSignature cc = AssinaturaDigitalControle.assinaDigitalmenteArquivo(file, ksFile, "KEYSTORE_PASSWORD");

        // test

        assertNotNull(cc);

        byte[] signature = Base64Utils.base64Decode(cc.getSignature());

        // The check uses the same file, the chain returned by signing and the raw decoded bytes,
        // so a true result shows that signing and validation agree.
        boolean ok = AssinaturaDigitalControle.validaAssinaturaDigital(file,
                                                                     cc
                        .getCertificationChain(), signature);

        assertTrue("Assinatura deve conferir !!!", ok);

        signature = Base64Utils.base64Decode(cc.getSignature());

        // manually change signature in order to make it fail

        signature[1] = 2;

        ok = AssinaturaDigitalControle.validaAssinaturaDigital(file, cc.getCertificationChain(), signature);

        assertFalse("Assinatura deve n\u00e3o conferir !!!", ok);
    }

    public void testCreateDigest()
    {
        File file = new File("./test/arquivos.xml");
        byte[] digest = AssinaturaDigitalControle.calculaDigest(file);

        assertNotNull(digest);
        // The expected value ties the test to the exact bytes of arquivos.xml, and any edit to
        // that file changes the digest.
        assertEquals("tgwVDZKCYcXAFV76giJm+gf6tbc=", Base64Utils.base64Encode(digest));
    }

    public void testManualSignatureCriptAssimetric()
    {

    }

}
