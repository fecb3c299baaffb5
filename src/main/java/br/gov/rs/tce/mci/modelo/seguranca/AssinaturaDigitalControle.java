/*
 * Signs files and verifies their signatures. assinaDigitalmenteArquivo loads a PKCS#12 store and
 * signs the file bytes with the first key entry. It returns the entry's certificate chain and the
 * signature, both in Base64. validaAssinaturaDigital decodes that chain and checks the signature
 * against its first certificate's public key. File bytes come from CriptografiaControle.le, and
 * security and I/O failures are rethrown as SegurancaException. calculaDigest is a separate SHA-1
 * helper.
 */
package br.gov.rs.tce.mci.modelo.seguranca;

import br.gov.rs.tce.mci.excecao.SegurancaException;
import br.gov.rs.tce.mci.util.Base64Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Enumeration;

/**
 * Assina arquivos (SHA1withRSA) com a chave privada de um key store PKCS#12 e confere a
 * assinatura com a cadeia de certificados (PkiPath em Base64). Sem key store, usa o certificado
 * padrão do programa, {@link #CERTIFICADO_PADRAO} no classpath.
 */
public final class AssinaturaDigitalControle {
    public static final String CERTIFICADO_PADRAO = "certificado-padrao.p12";
    private static final String ALGORITMO_ASSINATURA = "SHA1withRSA";

    private AssinaturaDigitalControle() {
    }

    public static class CertificationChainAndSignature {
        private final String _certificationChain;
        private final String _signature;

        public CertificationChainAndSignature(String certificationChain, String signature) {
            _certificationChain = certificationChain;
            _signature = signature;
        }

        /** Cadeia de certificados, PkiPath em Base64. */
        public String getCertificationChain() {
            return _certificationChain;
        }

        /** Assinatura em Base64. */
        public String getSignature() {
            return _signature;
        }
    }

    public static CertificationChainAndSignature assinaDigitalmenteArquivo(File arquivo, File pkcs12, String senha) {
        KeyStore ks;
        try {
            // A null pkcs12 loads the resource by a name relative to this class's package; the
            // same password is then expected to open it.
            InputStream in = pkcs12 == null ? AssinaturaDigitalControle.class.getResourceAsStream(CERTIFICADO_PADRAO)
                                            : new FileInputStream(pkcs12);
            try {
                ks = KeyStore.getInstance("PKCS12");
                // senha must not be null; the same characters open the store here and recover the
                // private key below.
                ks.load(in, senha.toCharArray());
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // No Java 17 o motivo de uma senha errada ("failed to decrypt safe contents entry") vem na causa.
            throw new SegurancaException(e.getCause() != null ? e.getCause() : e);
        } catch (GeneralSecurityException e) {
            throw new SegurancaException(e);
        }
        try {
            // Only the first alias holding a key is used; certificate-only entries are skipped,
            // and a store with no key entry falls through to the exception after the loop.
            for (Enumeration<String> aliases = ks.aliases(); aliases.hasMoreElements(); ) {
                String alias = aliases.nextElement();
                if (ks.isKeyEntry(alias)) {
                    Signature assinatura = Signature.getInstance(ALGORITMO_ASSINATURA);
                    assinatura.initSign((PrivateKey)ks.getKey(alias, senha.toCharArray()));
                    assinatura.update(le(arquivo));
                    // The chain comes from the same alias as the key, and KeyStore returns the
                    // key's own certificate first; validaAssinaturaDigital takes the signer from
                    // that position.
                    CertPath cadeia =
                        CertificateFactory.getInstance("X.509").generateCertPath(Arrays.asList(ks.getCertificateChain(alias)));
                    return new CertificationChainAndSignature(Base64Utils.base64Encode(cadeia.getEncoded("PkiPath")),
                                                              Base64Utils.base64Encode(assinatura.sign()));
                }
            }
        } catch (GeneralSecurityException e) {
            throw new SegurancaException(e);
        }
        throw new SegurancaException(new GeneralSecurityException("Certificado sem chave privada"));
    }

    /**
     * Falso quando a assinatura não confere com o arquivo e o primeiro certificado da cadeia.
     */
    public static boolean validaAssinaturaDigital(File arquivo, String cadeiaCertificados, byte[] assinatura) {
        try {
            // base64Decode uses the MIME decoder, so chain text with line breaks still decodes.
            CertPath cadeia = CertificateFactory.getInstance("X.509")
                .generateCertPath(new ByteArrayInputStream(Base64Utils.base64Decode(cadeiaCertificados)), "PkiPath");
            // The signer's public key is taken from the first certificate in PkiPath order,
            // matching how the chain was encoded when signing.
            Certificate certificado = cadeia.getCertificates().get(0);
            Signature verificador = Signature.getInstance(ALGORITMO_ASSINATURA);
            verificador.initVerify(certificado.getPublicKey());
            verificador.update(le(arquivo));
            return verificador.verify(assinatura);
        } catch (SignatureException e) {
            return false;
        } catch (GeneralSecurityException e) {
            throw new SegurancaException(e);
        }
    }

    /** SHA-1 do conteúdo do arquivo (20 bytes). */
    public static byte[] calculaDigest(File arquivo) {
        return calculaDigest(le(arquivo));
    }

    /** SHA-1 dos dados (20 bytes). */
    public static byte[] calculaDigest(byte[] dados) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(dados);
        } catch (GeneralSecurityException e) {
            throw new SegurancaException(e);
        }
    }

    /**
     * Wraps the FileNotFoundException that CriptografiaControle.le declares, so callers of this
     * class only see SegurancaException.
     */
    private static byte[] le(File arquivo) {
        try {
            return CriptografiaControle.le(arquivo);
        } catch (FileNotFoundException e) {
            throw new SegurancaException(e);
        }
    }
}
