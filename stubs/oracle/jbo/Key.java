/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

import java.math.BigDecimal;
import java.util.Arrays;

public class Key {
    private final Object[] values;

    public Key(Object[] values) { this.values = values == null ? new Object[0] : values.clone(); }

    private static Object norm(Object v) {
        return v instanceof Number ? new BigDecimal(v.toString()).stripTrailingZeros() : v;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Key) || ((Key) o).values.length != values.length) return false;
        for (int i = 0; i < values.length; i++)
            if (!java.util.Objects.equals(norm(values[i]), norm(((Key) o).values[i]))) return false;
        return true;
    }

    public int hashCode() {
        int h = 1;
        for (Object v : values) h = 31 * h + java.util.Objects.hashCode(norm(v));
        return h;
    }

    public String toString() { return Arrays.toString(values); }
}
