/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/** Unchecked framework error; the (Class, code, params) form reads the message from a ResourceBundle class. */
public class JboException extends RuntimeException {
    private String errorCode;

    public JboException(Throwable cause) { super(cause == null ? null : cause.getMessage(), cause); }

    public JboException(String message) { super(message); }

    public JboException(Class resBundleClass, String errorCode, Object[] params) {
        super(message(resBundleClass, errorCode, params));
        this.errorCode = errorCode;
    }

    static String message(Class bundle, String code, Object[] params) {
        String text = code;
        try {
            if (bundle != null && ResourceBundle.class.isAssignableFrom(bundle))
                text = ((ResourceBundle) bundle.getDeclaredConstructor().newInstance()).getString(code);
        } catch (Exception e) {
            // no such bundle or key: keep the code
        }
        return params == null || params.length == 0 ? text : MessageFormat.format(text, params);
    }

    public String getErrorCode() { return errorCode; }
}
