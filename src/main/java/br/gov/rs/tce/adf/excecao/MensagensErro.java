/*
 * Resource bundle mapping ADF error codes to MessageFormat patterns; EntidadeJaExisteException
 * fills {0}, {1} and {2} with entity, attribute and repeated value.
 */
package br.gov.rs.tce.adf.excecao;

import java.util.ListResourceBundle;

/**
 * Mensagens das exceções da camada ADF, por código.
 */
public class MensagensErro extends ListResourceBundle {

    public static final String ENTIDADE_JA_EXISTE = "00001";

    private static final Object[][] sMessageStrings = {
        {ENTIDADE_JA_EXISTE, "Já existe registro de {0} com {1} igual a {2}."}
    };

    protected Object[][] getContents() {
        return sMessageStrings;
    }
}
