package br.gov.rs.tce.mci.util;

import java.util.Base64;

/**
 * Base64 sem quebras de linha; null devolve null.
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    public static String base64Encode(byte[] dados) {
        return dados == null ? null : Base64.getEncoder().encodeToString(dados);
    }

    /**
     * Aceita texto com quebras de linha.
     */
    public static byte[] base64Decode(String texto) {
        return texto == null ? null : Base64.getMimeDecoder().decode(texto);
    }
}
