/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.jui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.uicli.controls.JURadioButtonGroupPanel;

/** Radio buttons, one per static value of an attribute; each refresh (re)adds them to the panel and selects the row's value. */
public class JUButtonGroupBinding implements DCControlBinding {
    private final JURadioButtonGroupPanel panel;
    private final DCIteratorBinding iterBinding;
    private final String attrName, name;
    private final String[] values;
    private final AbstractButton[] buttons;
    private final ButtonGroup group = new ButtonGroup();
    private boolean updating;

    JUButtonGroupBinding(JURadioButtonGroupPanel panel, final DCIteratorBinding iterBinding, final String attrName, String name, String[] values, String[] labels) {
        this.panel = panel;
        this.iterBinding = iterBinding;
        this.attrName = attrName;
        this.name = name;
        this.values = values;
        buttons = new AbstractButton[values.length];
        for (int i = 0; i < values.length; i++) {
            final String value = values[i];
            buttons[i] = new JRadioButton(labels[i]);
            buttons[i].setOpaque(false);
            group.add(buttons[i]);
            buttons[i].addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (!updating && getCurrentRow() != null) iterBinding.setAttributeValue(attrName, value);
                }
            });
        }
        iterBinding.addControlBinding(panel, this);
    }

    public String getName() { return name; }

    public DCIteratorBinding getIteratorBinding() { return iterBinding; }

    public AbstractButton[] getButtons() { return buttons; }

    public void updateFromIterator() {
        updating = true;
        try {
            panel.removeAll();
            group.clearSelection();
            Object value = iterBinding.getAttributeValue(attrName);
            for (int i = 0; i < buttons.length; i++) {
                panel.add(buttons[i]);
                if (value != null && values[i].equals(value.toString())) buttons[i].setSelected(true);
            }
            panel.revalidate();
            panel.repaint();
        } finally {
            updating = false;
        }
    }
}
