/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.domain;

import java.sql.Timestamp;

/** Date domain: a point in time held as a Timestamp. */
public class Date {
    private final Timestamp value;

    public Date(java.util.Date date) { value = new Timestamp(date.getTime()); }

    public Timestamp getValue() { return value; }

    public String toString() { return value.toString(); }
}
