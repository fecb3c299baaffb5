/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.server;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import oracle.jbo.ConnectionMetadata;
import oracle.jbo.JboException;

/** The application module's JDBC transaction (auto-commit off); commit posts the pending rows of all its views. */
public class DBTransactionImpl implements DBTransaction, ConnectionMetadata {
    final Connection conn;
    private final String url;
    private final ApplicationModuleImpl am;

    DBTransactionImpl(ApplicationModuleImpl am, Connection conn, String url) {
        this.am = am;
        this.conn = conn;
        this.url = url;
    }

    public ConnectionMetadata getConnectionMetadata() { return this; }
    public String getJdbcURL() { return url; }

    public boolean isDirty() {
        for (ViewObjectImpl vo : am.viewObjects()) if (!vo.pending.isEmpty()) return true;
        return false;
    }

    public int executeCommand(String sql) {
        try {
            Statement st = conn.createStatement();
            try {
                return st.executeUpdate(sql);
            } finally {
                st.close();
            }
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    /**
     * The noRowsPrefetch argument is ignored here, and a plain JDBC callable statement is
     * returned; ADF's DBTransaction uses this argument as the number of rows the statement
     * prefetches.
     */
    public CallableStatement createCallableStatement(String sql, int noRowsPrefetch) {
        try {
            return conn.prepareCall(sql);
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    /** Posts deletes, then updates (changed columns, by the original key), then inserts; then commits. */
    public synchronized void commit() {
        List<ViewRowImpl> rows = new ArrayList<ViewRowImpl>();
        for (ViewObjectImpl vo : am.viewObjects()) rows.addAll(vo.pending);
        try {
            for (ViewRowImpl r : rows) if (r.state == ViewRowImpl.DELETED) post(r, "DELETE FROM " + r.vo.def.table, null);
            for (ViewRowImpl r : rows) if (r.state == ViewRowImpl.MODIFIED && !r.changed.isEmpty()) post(r, "UPDATE " + r.vo.def.table + " SET ", indexes(r.changed));
            for (ViewRowImpl r : rows) if (r.state == ViewRowImpl.NEW) insert(r);
            conn.commit();
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException ignored) {
                // the original failure is the one reported
            }
            throw new JboException(e);
        }
        for (ViewRowImpl r : rows) r.posted();
        for (ViewObjectImpl vo : am.viewObjects()) vo.pending.clear();
    }

    /** The set bits, in order. */
    private static int[] indexes(BitSet bits) {
        int[] idx = new int[bits.cardinality()];
        for (int i = bits.nextSetBit(0), k = 0; i >= 0; i = bits.nextSetBit(i + 1)) idx[k++] = i;
        return idx;
    }

    private void post(ViewRowImpl r, String sql, int[] setIdx) throws SQLException {
        AttributeDefImpl[] attrs = r.vo.def.attrs;
        List<Object> vals = new ArrayList<Object>();
        StringBuilder s = new StringBuilder(sql);
        for (int k = 0; setIdx != null && k < setIdx.length; k++) {
            int i = setIdx[k];
            s.append(k == 0 ? "" : ", ").append(attrs[i].getColumnName()).append(" = ?");
            vals.add(r.values[i]);
        }
        String and = " WHERE ";
        for (AttributeDefImpl a : r.vo.def.keyAttrs()) {
            s.append(and).append(a.getColumnName()).append(" = ?");
            vals.add(r.orig[a.getIndex()]);
            and = " AND ";
        }
        run(s.toString(), vals);
    }

    private void insert(ViewRowImpl r) throws SQLException {
        StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
        List<Object> vals = new ArrayList<Object>();
        for (AttributeDefImpl a : r.vo.def.attrs) {
            cols.append(vals.isEmpty() ? "" : ", ").append(a.getColumnName());
            marks.append(vals.isEmpty() ? "?" : ", ?");
            vals.add(r.values[a.getIndex()]);
        }
        run("INSERT INTO " + r.vo.def.table + " (" + cols + ") VALUES (" + marks + ")", vals);
    }

    private void run(String sql, List<Object> vals) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql);
        try {
            for (int i = 0; i < vals.size(); i++) ViewObjectImpl.bind(ps, i + 1, vals.get(i));
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    /** Undoes the database work and drops every pending change; views query again on their next access. */
    public synchronized void rollback() {
        try {
            conn.rollback();
        } catch (SQLException e) {
            throw new JboException(e);
        }
        for (ViewObjectImpl vo : am.viewObjects()) vo.refreshAfterRollback();
    }
}
