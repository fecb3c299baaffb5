/*
 * Unchecked base exception built either from a ready message or cause, or through the private
 * constructor. That constructor formats a bundle message with formataMensagem and attaches the
 * first nested exception as the cause. Subclasses supply getProductCode.
 */
package br.gov.rs.tce.comuns.excecao;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base of the TCE exceptions. The message is the text of the code in the given message bundle
 * (the code itself when the bundle has no such key), filled with the parameters. The nested
 * exceptions become the cause.
 */
public abstract class TCEException extends RuntimeException {

    public TCEException(Throwable pExcecaoRaiz) {
        super(pExcecaoRaiz);
    }

    public TCEException(String pMensagem) {
        super(pMensagem);
    }

    public TCEException(Class pClasseMensagens, String pCodigoMensagem, Object[] pParam) {
        // The cast selects the private Throwable[] constructor, so no nested exception is
        // attached.
        this(pClasseMensagens, pCodigoMensagem, pParam, (Throwable[]) null);
    }

    public TCEException(Class pClasseMensagens, String pCodigoMensagem, Object[] pParam, Exception[] pExcecoesAninhadas) {
        this(pClasseMensagens, pCodigoMensagem, pParam, (Throwable[]) pExcecoesAninhadas);
    }

    public TCEException(Class pClasseMensagens, String pCodigoMensagem, Object[] pParam, TCEException[] pExcecoesAninhadas) {
        this(pClasseMensagens, pCodigoMensagem, pParam, (Throwable[]) pExcecoesAninhadas);
    }

    private TCEException(Class pClasseMensagens, String pCodigoMensagem, Object[] pParam, Throwable[] pExcecoesAninhadas) {
        super(formataMensagem(pClasseMensagens, pCodigoMensagem, pParam));
        // Only the first nested exception becomes the cause; later elements are ignored, and a
        // null first element leaves no cause.
        if (pExcecoesAninhadas != null && pExcecoesAninhadas.length > 0 && pExcecoesAninhadas[0] != null) {
            initCause(pExcecoesAninhadas[0]);
        }
    }

    private static String formataMensagem(Class pClasseMensagens, String pCodigoMensagem, Object[] pParam) {
        String padrao = pCodigoMensagem;
        if (pClasseMensagens != null && pCodigoMensagem != null) {
            try {
                padrao = ResourceBundle.getBundle(pClasseMensagens.getName()).getString(pCodigoMensagem);
            } catch (MissingResourceException e) {
                padrao = pCodigoMensagem;
            }
        }
        // Without parameters the pattern comes back unformatted, so placeholders like {0} stay in
        // the text; a null code gives a null message.
        if (padrao == null || pParam == null) {
            return padrao;
        }
        // Single quotes are doubled so MessageFormat prints them literally instead of treating
        // them as quoting; pattern d'água {0} with {"x"} gives d'água x.
        return MessageFormat.format(padrao.replace("'", "''"), pParam);
    }

    public abstract String getProductCode();
}
