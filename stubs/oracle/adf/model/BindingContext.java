/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.adf.model;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.model.bc4j.DCJboDataControl;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCDataControl;
import oracle.adf.model.generic.DataControlFactoryImpl;
import oracle.jbo.JboException;
import oracle.jbo.LocaleContext;
import oracle.jbo.client.Configuration;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** Holds the cpx definitions, the data controls (made on first look-up) and the set-up binding containers. */
public class BindingContext extends HashMap<String, Object> {
    private final Map<String, Element> dataControlDefs = new HashMap<>();
    private final Map<String, Element> pageDefs = new HashMap<>();
    private final Map<String, DCDataControl> dataControls = new HashMap<>();
    private final Map<String, DCBindingContainer> containers = new HashMap<>();

    /**
     * The locale context is ignored in this stub, whereas ADF's BindingContext stores the one it
     * is given.
     */
    public void setLocaleContext(LocaleContext localeContext) { }

    /** Takes the dataControl and pageDefinition elements of a cpx document. */
    public synchronized void addDefinitions(Element root) {
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            Element e = (Element) n;
            (e.getTagName().equals("dataControl") ? dataControlDefs : pageDefs).put(e.getAttribute("id"), e);
        }
    }

    public synchronized Element getPageDefinition(String id) { return id == null ? null : pageDefs.get(id); }

    public synchronized DCDataControl findDataControl(String id) {
        DCDataControl dc = dataControls.get(id);
        Element def = dataControlDefs.get(id);
        if (dc == null && def != null) {
            dc = createDataControl(id, def);
            dataControls.put(id, dc);
        }
        return dc;
    }

    private DCDataControl createDataControl(String id, Element def) {
        if (def.hasAttribute("definition")) {
            DCJboDataControl dc = new DCJboDataControl(id,
                    Configuration.createRootApplicationModule(def.getAttribute("definition"), def.getAttribute("configuration")));
            dc.setBindingContext(this);
            return dc;
        }
        Map<String, String> params = new HashMap<>();
        NamedNodeMap attrs = def.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) params.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        try {
            DataControlFactoryImpl factory = (DataControlFactoryImpl) Class.forName(def.getAttribute("factory")).getDeclaredConstructor().newInstance();
            return (DCDataControl) factory.createSession(this, id, new HashMap<>(), params);
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
    }

    public synchronized void registerBindingContainer(DCBindingContainer container) { containers.put(container.getName(), container); }

    public synchronized DCBindingContainer findBindingContainer(String name) { return containers.get(name); }
}
