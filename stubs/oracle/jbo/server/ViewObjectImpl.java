/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.server;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.*;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A view object over JDBC: runs the definition's query (plus where clause and parameters), keeps the rows
 * and the current row, and holds its rows' pending changes until the transaction posts or drops them.
 */
public class ViewObjectImpl implements ViewObject {
    ApplicationModuleImpl am;
    ViewDefImpl def;
    private String name, where;
    private final List<Object> params = new ArrayList<Object>();
    final List<ViewRowImpl> rows = new ArrayList<ViewRowImpl>();
    final Set<ViewRowImpl> pending = new LinkedHashSet<ViewRowImpl>();
    private final List<RowSetListener> listeners = new CopyOnWriteArrayList<RowSetListener>();
    private int current = -1;
    private boolean executed;

    public ViewObjectImpl() {
    }

    void init(ApplicationModuleImpl am, String name, ViewDefImpl def) {
        this.am = am;
        this.name = name;
        this.def = def;
    }

    public String getName() { return name; }
    public String getDefFullName() { return def.getFullName(); }
    public void setWhereClause(String where) { this.where = where; }

    public void setWhereClauseParam(int index, Object value) {
        while (params.size() <= index) params.add(null);
        params.set(index, value);
    }

    public void setWhereClauseParams(Object[] values) {
        params.clear();
        if (values != null) for (Object v : values) params.add(v);
    }

    /** The statement executeQuery runs. */
    public String getQuery() {
        String w = where == null || where.trim().isEmpty() ? null : where;
        if (!def.isUpdatable())
            return w == null ? def.query : "SELECT * FROM (" + def.query + ") QRSLT WHERE (" + w + ")";
        String sql = def.query;
        if (def.where != null || w != null)
            sql += " WHERE " + (def.where == null ? "(" + w + ")" : w == null ? "(" + def.where + ")" : "(" + def.where + ") AND (" + w + ")");
        return def.orderBy == null ? sql : sql + " ORDER BY " + def.orderBy;
    }

    static int countMarks(String sql) {
        int n = 0;
        boolean quoted = false;
        for (char c : sql.toCharArray()) {
            if (c == '\'') quoted = !quoted;
            else if (c == '?' && !quoted) n++;
        }
        return n;
    }

    static void bind(PreparedStatement ps, int i, Object v) throws SQLException {
        if (v == null) ps.setNull(i, ps.getParameterMetaData().getParameterType(i));
        else ps.setObject(i, v);
    }

    public synchronized void executeQuery() {
        String sql = getQuery();
        List<ViewRowImpl> fetched = new ArrayList<ViewRowImpl>();
        try {
            PreparedStatement ps = am.txn.conn.prepareStatement(sql);
            try {
                // only as many values as the statement has markers: callers leave stale parameters behind
                for (int i = 0, n = countMarks(sql); i < n; i++) bind(ps, i + 1, i < params.size() ? params.get(i) : null);
                ResultSet rs = ps.executeQuery();
                try {
                    AttributeDefImpl[] attrs = def.attrs;
                    int[] col = new int[attrs.length];
                    for (int i = 0; i < col.length; i++) col[i] = def.isUpdatable() ? i + 1 : rs.findColumn(attrs[i].getColumnName());
                    while (rs.next()) {
                        ViewRowImpl r = newRow();
                        for (int i = 0; i < col.length; i++) r.values[i] = attrs[i].convert(rs.getObject(col[i]));
                        r.orig = r.values.clone();
                        fetched.add(r);
                    }
                } finally {
                    rs.close();
                }
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new JboException(e);
        }
        // pending changes survive the query: changed rows replace their fetched copy, removed ones stay out
        Map<Key, ViewRowImpl> changed = new HashMap<Key, ViewRowImpl>();
        for (ViewRowImpl p : pending) if (p.orig != null) changed.put(p.origKey(), p);
        Row prev = getCurrentRow();
        rows.clear();
        for (ViewRowImpl f : fetched) {
            ViewRowImpl p = changed.isEmpty() ? null : changed.get(f.origKey());
            if (p == null) rows.add(f);
            else if (p.state != ViewRowImpl.DELETED) rows.add(p);
        }
        for (ViewRowImpl p : pending) if (p.state == ViewRowImpl.NEW) rows.add(p);
        executed = true;
        current = rows.isEmpty() ? -1 : 0;
        for (RowSetListener l : listeners) l.rangeRefreshed(new RangeRefreshEvent(this));
        fireNavigated(prev);
    }

    ViewRowImpl newRow() {
        try {
            ViewRowImpl r = def.rowClass == null ? new ViewRowImpl() : (ViewRowImpl) Class.forName(def.rowClass).getDeclaredConstructor().newInstance();
            r.vo = this;
            r.values = new Object[def.attrs.length];
            return r;
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
    }

    private void ensureExecuted() {
        if (!executed) executeQuery();
    }

    /** Drops the rows and the pending changes; the next access queries again. */
    void reset() {
        pending.clear();
        rows.clear();
        current = -1;
        executed = false;
    }

    /** The cache is cleared, as ADF does on rollback: rows deleted by SQL after the rollback (ServicoMCIImpl.limpaRemessa) are not found again. */
    void refreshAfterRollback() {
        reset();
    }

    private void fireNavigated(Row prev) {
        Row now = getCurrentRow();
        if (prev != now)
            for (RowSetListener l : listeners) l.navigated(new NavigationEvent(this, now));
    }

    private Row moveTo(int index) {
        ensureExecuted();
        Row prev = getCurrentRow();
        current = Math.max(-1, Math.min(index, rows.size()));
        fireNavigated(prev);
        return getCurrentRow();
    }

    public synchronized Row first() { return moveTo(0); }
    public synchronized Row last() { ensureExecuted(); return moveTo(rows.size() - 1); }
    public synchronized Row next() { ensureExecuted(); return moveTo(current + 1); }
    public synchronized Row previous() { ensureExecuted(); return moveTo(current - 1); }
    public synchronized boolean hasNext() { ensureExecuted(); return current + 1 < rows.size(); }
    public synchronized boolean hasPrevious() { ensureExecuted(); return current > 0; }
    public synchronized int getRowCount() { ensureExecuted(); return rows.size(); }
    public synchronized Row[] getAllRowsInRange() { ensureExecuted(); return rows.toArray(new Row[0]); }

    public synchronized Row getCurrentRow() {
        return current >= 0 && current < rows.size() ? rows.get(current) : null;
    }

    public synchronized int getCurrentRowIndex() {
        return getCurrentRow() == null ? -1 : current;
    }

    public synchronized boolean setCurrentRowAtRangeIndex(int index) {
        ensureExecuted();
        if (index < 0 || index >= rows.size()) return false;
        moveTo(index);
        return true;
    }

    public synchronized Row getRow(Key key) {
        ensureExecuted();
        for (ViewRowImpl r : rows) if (r.getKey().equals(key)) return r;
        return null;
    }

    /** A new row joins the transaction at once (posted by the next commit) and shows at the end of the set (view link consistency); insertRow moves it. */
    public synchronized Row createRow() {
        ViewRowImpl r = newRow();
        r.state = ViewRowImpl.NEW;
        pending.add(r);
        if (executed) {
            rows.add(r);
            for (RowSetListener l : listeners) l.rowInserted(new InsertEvent(this, r));
        }
        return r;
    }

    public synchronized void insertRow(Row row) {
        ensureExecuted();
        ViewRowImpl r = (ViewRowImpl) row;
        int was = rows.indexOf(r);
        if (was >= 0 && rows.remove(was) != null && current > was) current--;
        Row prev = getCurrentRow();
        int at = Math.max(0, Math.min(current, rows.size()));
        rows.add(at, r);
        if (r.state == ViewRowImpl.NEW) pending.add(r);
        for (RowSetListener l : listeners) l.rowInserted(new InsertEvent(this, r));
        current = at;
        fireNavigated(prev);
    }

    public synchronized void removeCurrentRow() {
        Row r = getCurrentRow();
        if (r != null) r.remove();
    }

    /** Row.remove(): a new row just disappears, a stored one is deleted by the next commit. */
    synchronized void removeRow(ViewRowImpl r) {
        if (r.state == ViewRowImpl.NEW) {
            pending.remove(r);
            r.state = ViewRowImpl.DEAD;
        } else if (r.state != ViewRowImpl.DEAD) {
            r.state = ViewRowImpl.DELETED;
            pending.add(r);
        }
        int i = rows.indexOf(r), before = current;
        if (i < 0) return;
        rows.remove(i);
        for (RowSetListener l : listeners) l.rowDeleted(new DeleteEvent(this, r));
        if (current > i) current--;
        else if (current == i && current >= rows.size()) current = rows.size() - 1;
        if (before == i) fireNavigated(r);
    }

    void rowUpdated(ViewRowImpl r) {
        if (r.state == ViewRowImpl.UNCHANGED) {
            r.state = ViewRowImpl.MODIFIED;
            pending.add(r);
        }
        int i = rows.indexOf(r);
        if (i >= 0) for (RowSetListener l : listeners) l.rowUpdated(new UpdateEvent(this, r));
    }

    public void addListener(RowSetListener l) { if (!listeners.contains(l)) listeners.add(l); }

    public AttributeDef[] getAttributeDefs() { return def.getAttributeDefs(); }
    public AttributeDef findAttributeDef(String name) { int i = def.indexOf(name); return i < 0 ? null : def.attrs[i]; }

    public synchronized void closeRowSet() {
        rows.clear();
        current = -1;
        executed = false;
    }

    public void remove() {
        am.removeViewObject(this);
    }

    /** &lt;Name&gt;&lt;DefNameRow&gt;&lt;Attr&gt;value&lt;/Attr&gt;...&lt;/DefNameRow&gt;...&lt;/Name&gt;, all rows, null attributes left out. */
    public synchronized org.w3c.dom.Node writeXML(long options, com.sun.java.util.collections.HashMap voAttrMap) {
        ensureExecuted();
        try {
            Document doc = DocumentBuilderFactory.newInstance(ViewDefImpl.JDK_PARSER, null).newDocumentBuilder().newDocument();
            Element root = doc.createElement(name);
            doc.appendChild(root);
            for (ViewRowImpl r : rows) {
                Element row = doc.createElement(def.getName() + "Row");
                root.appendChild(row);
                for (int i = 0; i < def.attrs.length; i++) {
                    Object v = r.values[i];
                    if (v == null) continue;
                    Element a = doc.createElement(def.attrs[i].getName());
                    a.setTextContent(v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString());
                    row.appendChild(a);
                }
            }
            return root;
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new JboException(e);
        }
    }

    /**
     * In this stub, readXML and readRowXML only throw; ADF's view objects read rows and attribute
     * values from such XML.
     */
    public void readXML(org.w3c.dom.Element element, int depth) { throw new UnsupportedOperationException("readXML"); }
    public Row readRowXML(org.w3c.dom.Element element, int depth) { throw new UnsupportedOperationException("readRowXML"); }
}
