/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.jui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.MutableComboBoxModel;

import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.Row;

/**
 * List (LOV) binding: the items are the rows of the list iterator (shown by their display attribute);
 * choosing a row writes its key attribute into the target attribute of the current row. The write is
 * an ActionListener of the combo box, so it runs after the screen's own ItemListeners.
 */
public class JUComboBoxBinding extends AbstractListModel implements MutableComboBoxModel, DCControlBinding, ActionListener {
    private final DCIteratorBinding iterBinding, listIterBinding;
    private final String attrName, name, listAttrName, displayAttrName;
    private final boolean nullEntry;
    private final List<Object> items = new ArrayList<>();
    private Row[] listRows;
    private Object selected, lastValue;
    private boolean updating;

    JUComboBoxBinding(JComboBox combo, DCIteratorBinding iterBinding, String attrName, String name, DCIteratorBinding listIterBinding,
                      String listAttrName, final String displayAttrName, boolean nullEntry) {
        this.iterBinding = iterBinding;
        this.attrName = attrName;
        this.name = name;
        this.listIterBinding = listIterBinding;
        this.listAttrName = listAttrName;
        this.displayAttrName = displayAttrName;
        this.nullEntry = nullEntry;
        combo.setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean sel, boolean focus) {
                Object shown = value instanceof Row ? ((Row) value).getAttribute(displayAttrName) : value;
                return super.getListCellRendererComponent(list, shown == null ? " " : shown, index, sel, focus);
            }
        });
        combo.addActionListener(this);
        iterBinding.addControlBinding(combo, this);
        listIterBinding.addControlBinding(null, this);
    }

    public String getName() { return name; }

    public DCIteratorBinding getIteratorBinding() { return iterBinding; }

    /** Rebuilds the items when the list rows changed (items added by the screen go too) and selects the row's value. */
    public void updateFromIterator() {
        updating = true;
        try {
            Row[] rows = listIterBinding.getViewObject().getAllRowsInRange();
            boolean novas = !Arrays.equals(rows, listRows);
            if (novas) {
                listRows = rows;
                items.clear();
                if (nullEntry) items.add(null);
                items.addAll(Arrays.asList(rows));
            }
            Object value = iterBinding.getAttributeValue(attrName);
            if (novas || !DCIteratorBinding.sameValue(value, lastValue)) { // a change of another attribute keeps the choice not yet written
                lastValue = value;
                selected = null;
                for (Object item : items)
                    if (item instanceof Row && DCIteratorBinding.sameValue(((Row) item).getAttribute(listAttrName), value)) selected = item;
            }
            fireContentsChanged(this, -1, -1);
        } finally {
            updating = false;
        }
    }

    public void actionPerformed(ActionEvent e) {
        if (updating || !(selected instanceof Row || (selected == null && nullEntry))) return;
        Row row = iterBinding.getCurrentRow();
        Object value = selected == null ? null : ((Row) selected).getAttribute(listAttrName);
        if (row != null && !DCIteratorBinding.sameValue(row.getAttribute(attrName), value)) row.setAttribute(attrName, value);
    }

    public int getSize() { return items.size(); }

    public Object getElementAt(int index) { return items.get(index); }

    public Object getSelectedItem() { return selected; }

    public void setSelectedItem(Object item) {
        if (selected == item) return;
        selected = item;
        fireContentsChanged(this, -1, -1);
    }

    public void addElement(Object item) {
        items.add(item);
        fireIntervalAdded(this, items.size() - 1, items.size() - 1);
    }

    public void insertElementAt(Object item, int index) {
        items.add(index, item);
        fireIntervalAdded(this, index, index);
    }

    public void removeElement(Object item) {
        int index = items.indexOf(item);
        if (index >= 0) removeElementAt(index);
    }

    public void removeElementAt(int index) {
        items.remove(index);
        fireIntervalRemoved(this, index, index);
    }
}
