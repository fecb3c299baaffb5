/*
 * Validation error built on Oracle ADF Business Components' ValidationException. The string forms
 * pass msg and mcb straight through, and the last form resolves msg in MensagensMCI.
 */
package br.gov.rs.tce.mci.excecao;

import oracle.jbo.ValidationException;

public class ValidacaoException extends ValidationException {

    /**
     * Supplies an empty parameter array rather than null.
     */
    public ValidacaoException(String msg, String mcb) {
        super(msg, mcb, new Object[] {});
    }

    public ValidacaoException(String msg, String mcb, Object[] key) {
        super(msg, mcb, key);
    }

    public ValidacaoException(String msg, Object[] val) {
        super(MensagensMCI.class, msg, val);
    }

}
