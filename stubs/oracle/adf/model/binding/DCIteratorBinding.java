/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.adf.model.binding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.adf.model.generic.DCRowSetIteratorImpl;
import oracle.jbo.ApplicationModule;
import oracle.jbo.DeleteEvent;
import oracle.jbo.InsertEvent;
import oracle.jbo.JboException;
import oracle.jbo.NavigationEvent;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.Row;
import oracle.jbo.RowSetListener;
import oracle.jbo.UpdateEvent;
import oracle.jbo.ViewObject;

/**
 * Iterator over a view object of an application module (currency is the view object's own) or over a
 * bean property of a data provider (e.g. telaAtual of Navegacao). Keeps its controls up to date.
 */
public class DCIteratorBinding implements RowSetListener {
    private final DCBindingContainer container;
    private final String name, dataControl, binds;
    private final List<DCControlBinding> controls = new ArrayList<>();
    private ViewObject viewObject;
    private boolean refreshing;

    public DCIteratorBinding(DCBindingContainer container, String name, String dataControl, String binds) {
        this.container = container;
        this.name = name;
        this.dataControl = dataControl;
        this.binds = binds;
    }

    public String getName() { return name; }

    public DCBindingContainer getBindingContainer() { return container; }

    /** The range is always all rows. */
    public void setRangeSize(int size) { }

    /** Adds a control binding to this iterator and to its container (found there by control and by name). */
    public void addControlBinding(Object control, DCControlBinding binding) {
        controls.add(binding);
        container.registerControl(control, binding);
    }

    /** Equal values; numbers of different types compare by value. */
    public static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number)
            return new java.math.BigDecimal(a.toString()).compareTo(new java.math.BigDecimal(b.toString())) == 0;
        return java.util.Objects.equals(a, b);
    }

    private Object getDataProvider() {
        DCDataControl dc = container.getBindingContext().findDataControl(dataControl);
        if (dc == null) throw new JboException("Data control não encontrado: " + dataControl);
        return dc.getDataProvider();
    }

    /** The bound view object; null when the iterator is over a bean. */
    public synchronized ViewObject getViewObject() {
        if (viewObject == null) {
            Object provider = getDataProvider();
            if (!(provider instanceof ApplicationModule)) return null;
            viewObject = ((ApplicationModule) provider).findViewObject(binds);
            if (viewObject == null) throw new JboException("View object não encontrado: " + binds);
            viewObject.addListener(this);
        }
        return viewObject;
    }

    public Row getCurrentRow() {
        ViewObject vo = getViewObject();
        return vo == null ? null : vo.getCurrentRow();
    }

    /** The current row, or for a bean iterator the bean the property gives. */
    public Object getCurrentData() {
        ViewObject vo = getViewObject();
        return vo != null ? vo.getCurrentRow() : property(getDataProvider(), binds, false, null);
    }

    public Object getRowSetIterator() {
        ViewObject vo = getViewObject();
        return vo != null ? vo : new DCRowSetIteratorImpl(this);
    }

    public Object getAttributeValue(String attr) {
        Object data = getCurrentData();
        if (data == null) return null;
        return data instanceof Row ? ((Row) data).getAttribute(attr) : property(data, attr, false, null);
    }

    public void setAttributeValue(String attr, Object value) {
        Object data = getCurrentData();
        if (data instanceof Row) ((Row) data).setAttribute(attr, value);
        else if (data != null) property(data, attr, true, value);
    }

    private static Object property(Object bean, String prop, boolean set, Object value) {
        String method = (set ? "set" : "get") + Character.toUpperCase(prop.charAt(0)) + prop.substring(1);
        try {
            for (Method m : bean.getClass().getMethods())
                if (m.getName().equals(method) && m.getParameterCount() == (set ? 1 : 0))
                    return set ? m.invoke(bean, value) : m.invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
        throw new JboException("Propriedade não encontrada: " + prop + " em " + bean.getClass().getName());
    }

    /** Shows the current data in every control; with rows but no current row the first becomes current. */
    public void refreshControls() {
        if (refreshing || controls.isEmpty()) return;
        refreshing = true;
        try {
            ViewObject vo = getViewObject();
            if (vo != null && vo.getCurrentRow() == null && vo.getRowCount() > 0) vo.first();
            for (DCControlBinding c : new ArrayList<>(controls)) c.updateFromIterator();
        } finally {
            refreshing = false;
        }
    }

    private void changed() {
        if (SwingUtilities.isEventDispatchThread()) refreshControls();
        else SwingUtilities.invokeLater(new Runnable() {
            public void run() { refreshControls(); }
        });
    }

    public void rangeRefreshed(RangeRefreshEvent e) { changed(); }

    public void rowInserted(InsertEvent e) { changed(); }

    public void rowDeleted(DeleteEvent e) { changed(); }

    public void rowUpdated(UpdateEvent e) { changed(); }

    public void navigated(NavigationEvent e) { changed(); }
}
