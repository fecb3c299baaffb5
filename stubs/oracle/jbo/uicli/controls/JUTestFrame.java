/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.controls;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.util.HashMap;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.adf.model.BindingContext;
import oracle.jbo.common.DefLocaleContext;
import oracle.jbo.uicli.jui.JUEnvInfoProvider;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

/** Frame showing one panel alone, for the screens' own main(). */
public class JUTestFrame extends JFrame {
    public JUTestFrame(String title) { super(title); }

    /**
     * Builds a binding context as MciDesktop does and shows the panel in a frame; returns the context.
     * The caller sets the panel up with it (the panel binding is not set up here).
     */
    public static BindingContext startTestFrame(String cpxName, String dcName, JUPanel juPanel, JUPanelBinding panelBinding, Dimension size) {
        final JPanel panel = (JPanel) juPanel;
        BindingContext ctx = new BindingContext();
        ctx.put("_envInfo_Provider", new JUEnvInfoProvider());
        ctx.setLocaleContext(new DefLocaleContext(null));
        HashMap params = new HashMap(4);
        params.put("_binding_Context", ctx);
        try {
            JUMetaObjectManager.loadCpx(cpxName, params);
        } catch (Exception e) {
            JUMetaObjectManager.reportException(null, e);
        }
        final JUTestFrame frame = new JUTestFrame(panel.getClass().getSimpleName());
        frame.getContentPane().add(panel, BorderLayout.CENTER);
        frame.setSize(size);
        frame.setDefaultCloseOperation(EXIT_ON_CLOSE);
        frame.setLocationRelativeTo(null);
        // Once the caller builds the panel, the frame grows to the panel's preferred size.
        panel.addContainerListener(new ContainerAdapter() {
            public void componentAdded(ContainerEvent e) {
                panel.removeContainerListener(this);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        Dimension pref = frame.getPreferredSize();
                        frame.setSize(Math.max(pref.width, frame.getWidth()), Math.max(pref.height, frame.getHeight()));
                        frame.validate();
                    }
                });
            }
        });
        frame.setVisible(true);
        return ctx;
    }
}
