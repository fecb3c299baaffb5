/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.controls;

import java.awt.GridLayout;

import javax.swing.JPanel;

import oracle.jbo.uicli.jui.JUButtonGroupBinding;

/** Panel laying out the radio buttons of a button-group binding in a grid. */
public class JURadioButtonGroupPanel extends JPanel {
    private JUButtonGroupBinding model;

    public JURadioButtonGroupPanel() { super(new GridLayout(0, 1)); }

    public void setRowCount(int rows) { ((GridLayout) getLayout()).setRows(rows); }

    public void setColumnCount(int columns) { ((GridLayout) getLayout()).setColumns(columns); }

    public void setModel(JUButtonGroupBinding model) { this.model = model; }

    public JUButtonGroupBinding getModel() { return model; }
}
