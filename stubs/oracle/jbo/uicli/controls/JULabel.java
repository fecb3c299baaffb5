/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.controls;

import javax.swing.JLabel;

import oracle.jbo.uicli.jui.JULabelBinding;

public class JULabel extends JLabel {
    private JULabelBinding model;

    public void setModel(JULabelBinding model) { this.model = model; }

    public JULabelBinding getModel() { return model; }
}
