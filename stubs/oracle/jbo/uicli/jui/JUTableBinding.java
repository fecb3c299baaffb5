/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.jui;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

/** Read-only table over the rows of an iterator; columns are named by attribute; selection follows the current row. */
public class JUTableBinding extends AbstractTableModel implements DCControlBinding {
    private final JTable table;
    private final DCIteratorBinding iterBinding;
    private final String name;
    private final String[] attrNames;
    private Row[] rows = new Row[0];
    private boolean updating;

    JUTableBinding(final JTable table, DCIteratorBinding iterBinding, String name, String[] attrNames) {
        this.table = table;
        this.iterBinding = iterBinding;
        this.name = name;
        this.attrNames = attrNames;
        if (table != null) {
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    ViewObject vo = getViewObject();
                    int i = table.getSelectedRow();
                    if (!updating && !e.getValueIsAdjusting() && i >= 0 && vo != null && i != vo.getCurrentRowIndex())
                        vo.setCurrentRowAtRangeIndex(i);
                }
            });
        }
        iterBinding.addControlBinding(table, this);
    }

    public String getName() { return name; }

    public DCIteratorBinding getIteratorBinding() { return iterBinding; }

    public void updateFromIterator() {
        updating = true;
        try {
            fireTableDataChanged();
            ViewObject vo = getViewObject();
            int i = vo == null ? -1 : vo.getCurrentRowIndex();
            if (table != null && i >= 0 && i < getRowCount()) table.getSelectionModel().setSelectionInterval(i, i);
        } finally {
            updating = false;
        }
    }

    /** Reads the rows anew, so rows added to the view object show on the next repaint. */
    public int getRowCount() {
        ViewObject vo = getViewObject();
        rows = vo == null ? new Row[0] : vo.getAllRowsInRange();
        return rows.length;
    }

    public int getColumnCount() { return attrNames.length; }

    public String getColumnName(int column) { return attrNames[column]; }

    /**
     * Cells stay read-only because isCellEditable keeps AbstractTableModel's false, whereas ADF's
     * table binding lets cells be edited and posts the edit to the row.
     */
    public Object getValueAt(int row, int column) { return row < rows.length ? rows[row].getAttribute(attrNames[column]) : null; }
}
