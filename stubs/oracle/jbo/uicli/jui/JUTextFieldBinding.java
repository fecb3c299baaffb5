/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.jui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUFormBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

/**
 * Document of a text control bound to an attribute of the current row. Refresh shows the row's value;
 * what the user types (while the control has the focus) is written to the row, converted to the
 * attribute's type; a conversion error is reported when the control loses the focus.
 */
public class JUTextFieldBinding extends PlainDocument implements DCControlBinding {
    private final JTextComponent control;
    private final JUIteratorBinding iterBinding;
    private final String attrName, name;
    private final boolean readOnly;
    private boolean updating, posting;

    public JUTextFieldBinding(JTextComponent control, JUIteratorBinding iterBind, String attrName) {
        this(control, iterBind, attrName, attrName, false);
    }

    JUTextFieldBinding(JTextComponent control, JUIteratorBinding iterBind, String attrName, String name, boolean readOnly) {
        this.control = control;
        this.iterBinding = iterBind;
        this.attrName = attrName;
        this.name = name;
        this.readOnly = readOnly;
        addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { post(false); }
            public void removeUpdate(DocumentEvent e) { post(false); }
            public void changedUpdate(DocumentEvent e) { }
        });
        control.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) { post(true); }
        });
        iterBind.addControlBinding(control, this);
    }

    public static Document createAttributeBinding(JUFormBinding formBinding, JTextComponent control, String voInstanceName,
                                                  String voPath, String iterName, String attrName) {
        JUTextFieldBinding binding = new JUTextFieldBinding(control, formBinding.getRowIterBinding(voInstanceName, voPath, iterName), attrName);
        binding.refreshControl();
        return binding;
    }

    public Document getModelImpl(Object control) { return this; }

    public String getName() { return name; }

    public DCIteratorBinding getIteratorBinding() { return iterBinding; }

    public void updateFromIterator() {
        if (!posting) updateValuesFromRow(getCurrentRow());
    }

    public void updateValuesFromRow(Row row) { setValueAt(row == null ? null : getAttributeFromRow(row, 0), 0); }

    public int getAttributeCount() { return 1; }

    public Object getAttributeFromRow(Row row, int index) { return row.getAttribute(attrName); }

    public void setValueAt(Object value, int index) {
        // Dates always show as dd/MM/yyyy and decimals as plain digits here, whatever format hints
        // the attribute has; ADF's text binding formats the value through the attribute's format
        // hints.
        String text = value == null ? "" : value instanceof BigDecimal ? ((BigDecimal) value).toPlainString()
                : value instanceof java.util.Date ? new SimpleDateFormat("dd/MM/yyyy").format(value) : value.toString();
        updating = true;
        try {
            if (!text.equals(getText(0, getLength()))) replace(0, getLength(), text, null);
        } catch (BadLocationException e) {
            throw new JboException(e);
        } finally {
            updating = false;
        }
    }

    private void post(boolean focusLost) {
        if (updating || readOnly || (!focusLost && !control.isFocusOwner())) return;
        Row row = getCurrentRow();
        if (row == null) return;
        ViewObject vo = getViewObject();
        posting = true;
        try {
            setAttributeInRow(row, vo == null ? null : vo.findAttributeDef(attrName), getText(0, getLength()), focusLost);
        } catch (Exception e) {
            if (focusLost) iterBinding.getBindingContainer().reportException(e);
        } finally {
            posting = false;
        }
    }

    /** Writes the value (text is converted to the attribute's type; blank is null) when it differs from the row's. */
    public void setAttributeInRow(Row row, AttributeDef def, Object value, boolean errorDoPost) {
        String attr = def == null ? attrName : def.getName();
        Class type = def == null ? String.class : def.getJavaType();
        if (value instanceof String && type != null && !type.isInstance(value)) {
            String text = ((String) value).trim();
            try {
                if (text.isEmpty()) value = null;
                else if (java.util.Date.class.isAssignableFrom(type)) {
                    SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
                    f.setLenient(false);
                    value = type.getConstructor(long.class).newInstance(f.parse(text).getTime());
                } else value = type.getConstructor(String.class).newInstance(text);
            } catch (Exception e) {
                throw new JboException("Valor inválido para " + attr + ": " + text);
            }
        }
        if (!DCIteratorBinding.sameValue(row.getAttribute(attr), value)) row.setAttribute(attr, value);
    }
}
