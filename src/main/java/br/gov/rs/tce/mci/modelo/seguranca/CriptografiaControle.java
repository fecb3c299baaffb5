/*
 * Encrypts and decrypts whole files in memory. criptografa draws a fresh random salt and IV,
 * encrypts through processa, and writes salt, IV and ciphertext in that order. descriptografa
 * splits those fixed-length prefixes back off and decrypts the rest with the same derivation. le
 * reads a whole file and is also used by AssinaturaDigitalControle; grava writes the parts.
 */
package br.gov.rs.tce.mci.modelo.seguranca;

import br.gov.rs.tce.mci.excecao.SegurancaException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Criptografa arquivos com AES-GCM, chave derivada da senha (de qualquer tamanho) por PBKDF2.
 * O arquivo gerado traz o sal e o vetor de inicialização à frente dos dados cifrados. Uma senha
 * errada ou um arquivo alterado levantam SegurancaException.
 */
public final class CriptografiaControle {
    /**
     * These sizes fix the file layout, 16 salt bytes then 12 IV bytes then the GCM output;
     * decryption uses them to find each part.
     */
    private static final int TAM_SAL = 16;
    private static final int TAM_IV = 12;
    /**
     * Decryption must use the same count as encryption, or the derived key differs and the tag
     * check fails.
     */
    private static final int ITERACOES = 65536;

    private CriptografiaControle() {
    }

    public static void criptografa(File entrada, File saida, String chave) throws FileNotFoundException {
        byte[] sal = new byte[TAM_SAL];
        byte[] iv = new byte[TAM_IV];
        SecureRandom aleatorio = new SecureRandom();
        aleatorio.nextBytes(sal);
        aleatorio.nextBytes(iv);
        byte[] dados = le(entrada);
        // Output size: a 100-byte file becomes 16 + 12 + 100 + 16 = 144 bytes, the last 16 being
        // the tag from the 128-bit GCM tag length.
        grava(saida, sal, iv, processa(Cipher.ENCRYPT_MODE, chave, sal, iv, dados, 0));
    }

    public static void descriptografa(File entrada, File saida, String chave) throws FileNotFoundException {
        byte[] dados = le(entrada);
        // Anything shorter than 28 bytes cannot hold salt and IV; a 28-byte file passes here but
        // doFinal then rejects it for lacking a tag.
        if (dados.length < TAM_SAL + TAM_IV) {
            throw new SegurancaException(new GeneralSecurityException("Arquivo criptografado inválido: " + entrada));
        }
        byte[] sal = new byte[TAM_SAL];
        byte[] iv = new byte[TAM_IV];
        System.arraycopy(dados, 0, sal, 0, TAM_SAL);
        System.arraycopy(dados, TAM_SAL, iv, 0, TAM_IV);
        grava(saida, processa(Cipher.DECRYPT_MODE, chave, sal, iv, dados, TAM_SAL + TAM_IV));
    }

    private static byte[] processa(int modo, String chave, byte[] sal, byte[] iv, byte[] dados, int inicio) {
        try {
            // The 128-bit key length gives AES-128; the password's characters go in as they are,
            // whatever their count.
            PBEKeySpec spec = new PBEKeySpec(chave.toCharArray(), sal, ITERACOES, 128);
            byte[] bytesChave = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            Cipher cifra = Cipher.getInstance("AES/GCM/NoPadding");
            cifra.init(modo, new SecretKeySpec(bytesChave, "AES"), new GCMParameterSpec(128, iv));
            // inicio skips the 28-byte header when decrypting; in decrypt mode doFinal checks the
            // GCM tag before returning any plaintext.
            return cifra.doFinal(dados, inicio, dados.length - inicio);
        } catch (GeneralSecurityException e) {
            throw new SegurancaException(e);
        }
    }

    static byte[] le(File arquivo) throws FileNotFoundException {
        InputStream in = new FileInputStream(arquivo);
        try {
            try {
                byte[] dados = new byte[(int)arquivo.length()];
                // readFully reads exactly arquivo.length() bytes and throws EOFException, wrapped
                // below, if the file ends sooner.
                new DataInputStream(in).readFully(dados);
                return dados;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new SegurancaException(e);
        }
    }

    /**
     * Parts are written back to back with no separators, since the reader relies on the fixed
     * sizes alone.
     */
    private static void grava(File arquivo, byte[]... partes) throws FileNotFoundException {
        OutputStream out = new FileOutputStream(arquivo);
        try {
            try {
                for (byte[] parte : partes) {
                    out.write(parte);
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new SegurancaException(e);
        }
    }
}
