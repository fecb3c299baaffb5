/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.domain;

import java.sql.Timestamp;

/** Date domain: a point in time held as a Timestamp. */
public class Date {
    private Timestamp value;

    public Timestamp getValue() { return value; }
}
