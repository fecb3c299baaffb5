package br.gov.rs.tce.adf.excecao;

import java.sql.SQLException;

import oracle.jbo.JboException;

public class ExceptionHelper {

    /** SQLState da violação de chave primária ou única. */
    private static final String SQLSTATE_CHAVE_DUPLICADA = "23505";
    /** Código ADF de linha com chave repetida (TooManyObjectsException). */
    private static final String JBO_LINHA_DUPLICADA = "25013";

    /**
     * Verdadeiro quando a exceção, ou alguma das suas causas, indica chave repetida.
     */
    public static boolean isOrCausedByDuplicateRow(JboException ex) {
        if (JBO_LINHA_DUPLICADA.equals(ex.getErrorCode())) return true;
        for (Throwable t = ex; t != null; t = t.getCause()) {
            if (t instanceof SQLException && SQLSTATE_CHAVE_DUPLICADA.equals(((SQLException) t).getSQLState())) return true;
        }
        return false;
    }
}
