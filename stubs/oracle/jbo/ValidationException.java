/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

public class ValidationException extends JboException {
    public ValidationException(String message, String errorCode, Object[] params) {
        super(params == null || params.length == 0 ? message : java.text.MessageFormat.format(message, params));
    }

    public ValidationException(Class resBundleClass, String errorCode, Object[] params) {
        super(resBundleClass, errorCode, params);
    }
}
