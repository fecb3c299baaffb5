/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.adf.model.binding;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The bindings of one page definition: its iterators, its control definitions and the controls bound so far. */
public class DCBindingContainer {
    private final String name;
    private BindingContext bindingContext;
    private Object panel;
    protected final Map<String, DCIteratorBinding> iterators = new LinkedHashMap<>();
    protected final Map<String, Element> controlDefs = new HashMap<>();
    protected final Map<Object, DCControlBinding> controlsByControl = new IdentityHashMap<>();
    protected final Map<String, DCControlBinding> controlsByName = new HashMap<>();

    public DCBindingContainer(String name) { this.name = name; }

    public String getName() { return name; }

    public BindingContext getBindingContext() { return bindingContext; }

    public Object getPanel() { return panel; }

    /** Reads the page definition named like this container (none: an empty container) and registers it. */
    protected void init(BindingContext ctx, Object panel) {
        this.bindingContext = ctx;
        this.panel = panel;
        Element def = ctx.getPageDefinition(name);
        for (Node n = def == null ? null : def.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            Element e = (Element) n;
            if (e.getTagName().equals("iterator"))
                iterators.put(e.getAttribute("id"), newIteratorBinding(e.getAttribute("id"), e.getAttribute("dataControl"), e.getAttribute("binds")));
            else
                controlDefs.put(e.getAttribute("id"), e);
        }
        if (name != null) ctx.registerBindingContainer(this);
    }

    protected DCIteratorBinding newIteratorBinding(String id, String dataControl, String binds) {
        return new DCIteratorBinding(this, id, dataControl, binds);
    }

    public DCIteratorBinding findIteratorBinding(String id) { return iterators.get(id); }

    public void registerControl(Object control, DCControlBinding binding) {
        if (control != null) controlsByControl.put(control, binding);
        controlsByName.put(binding.getName(), binding);
    }

    public void refreshControl() {
        for (DCIteratorBinding it : iterators.values()) it.refreshControls();
    }

    public void reportException(Exception ex) { JUMetaObjectManager.reportException(this, ex); }
}
