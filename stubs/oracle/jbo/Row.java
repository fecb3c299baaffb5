/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

public interface Row {
    Object getAttribute(String name);
    Object getAttribute(int index);
    void setAttribute(String name, Object value);
    void setAttribute(int index, Object value);
    void remove();
}
