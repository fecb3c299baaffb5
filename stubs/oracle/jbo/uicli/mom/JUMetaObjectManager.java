/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.mom;

import java.awt.GraphicsEnvironment;
import java.io.InputStream;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.model.BindingContext;
import oracle.adf.model.DataControl;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCErrorHandler;
import oracle.jbo.JboException;

/** Loads DataBindings.cpx (class-path root) into a binding context and reports errors through the installed handler. */
public class JUMetaObjectManager {
    private static final JUMetaObjectManager MOM = new JUMetaObjectManager();
    private static volatile DCErrorHandler errorHandler;

    public static JUMetaObjectManager getJUMom() { return MOM; }

    public static void setErrorHandler(DCErrorHandler handler) { errorHandler = handler; }

    /**
     * The factory argument is ignored in this stub, which builds its bindings itself in
     * JUPanelBinding.bindUIControl; in ADF JClient this call installs the factory that creates the
     * JClient control definitions, with null selecting the default one.
     */
    public void setJClientDefFactory(Object factory) { }

    public void addApplication(DataControl dataControl) { }

    /** Reads the definitions only; data controls are made on first look-up. params: "_binding_Context". */
    public static void loadCpx(String name, Map params) {
        BindingContext ctx = (BindingContext) params.get("_binding_Context");
        try {
            InputStream in = JUMetaObjectManager.class.getClassLoader().getResourceAsStream(name);
            if (in == null) throw new JboException("Arquivo não encontrado no classpath: " + name);
            try {
                ctx.addDefinitions(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
            } finally {
                in.close();
            }
        } catch (JboException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    public static void reportException(DCBindingContainer formBinding, Exception ex) {
        DCErrorHandler handler = errorHandler;
        if (handler != null) {
            handler.reportException(formBinding, ex);
            return;
        }
        ex.printStackTrace();
        if (!GraphicsEnvironment.isHeadless())
            JOptionPane.showMessageDialog(null, String.valueOf(ex.getMessage()), "Erro", JOptionPane.ERROR_MESSAGE);
    }
}
