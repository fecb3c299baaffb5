/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.server;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.Transaction;
import oracle.jbo.ViewObject;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Application module: its view object instances by name and one JDBC transaction. Root modules come from
 * the definition &lt;AppModule Name ComponentClass&gt;&lt;ViewUsage Name Definition/&gt;...&lt;/AppModule&gt; and a
 * &lt;Config Name AppModule JdbcURL User Password InitScript/&gt; entry of the package's common/bc4j.xcfg;
 * ${property:default} in the URL is replaced by the system property. The InitScript runs when the
 * database has no MCI.MCI_REMESSASMCI table yet.
 */
public class ApplicationModuleImpl implements ApplicationModule {
    private String name;
    private final Map<String, ViewObjectImpl> viewObjects = new LinkedHashMap<String, ViewObjectImpl>();
    DBTransactionImpl txn;

    public ApplicationModuleImpl() {
    }

    static Element xml(String resource) throws Exception {
        InputStream in = ApplicationModuleImpl.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) throw new JboException("JBO-33001: resource not found: " + resource);
        try {
            return DocumentBuilderFactory.newInstance(ViewDefImpl.JDK_PARSER, null).newDocumentBuilder().parse(in).getDocumentElement();
        } finally {
            in.close();
        }
    }

    private static Element config(String pkg, String configName) throws Exception {
        NodeList list = xml(pkg.replace('.', '/') + "/common/bc4j.xcfg").getElementsByTagName("Config");
        for (int i = 0; i < list.getLength(); i++)
            if (configName.equals(((Element) list.item(i)).getAttribute("Name"))) return (Element) list.item(i);
        throw new JboException("JBO-33001: configuration not found: " + configName);
    }

    public static ApplicationModule createRoot(String amDefFullName, String configName) {
        try {
            Element cfg = config(amDefFullName.substring(0, amDefFullName.lastIndexOf('.')), configName);
            Element def = xml(amDefFullName.replace('.', '/') + ".xml");
            Matcher m = Pattern.compile("\\$\\{([^}:]+):?([^}]*)\\}").matcher(cfg.getAttribute("JdbcURL"));
            StringBuffer url = new StringBuffer();
            while (m.find()) m.appendReplacement(url, Matcher.quoteReplacement(System.getProperty(m.group(1), m.group(2))));
            m.appendTail(url);
            String user = cfg.getAttribute("User");
            Connection conn = DriverManager.getConnection(url.toString(), user, cfg.getAttribute("Password"));
            conn.setAutoCommit(false);
            // Running the InitScript when the MCI.MCI_REMESSASMCI table is missing is this stub's
            // own step; ADF creates a root application module without running any schema script.
            ResultSet rs = conn.getMetaData().getTables(null, "MCI", "MCI_REMESSASMCI", null);
            try {
                if (!rs.next()) runScript(conn, cfg.getAttribute("InitScript"));
            } finally {
                rs.close();
            }
            ApplicationModuleImpl am = (ApplicationModuleImpl) Class.forName(def.getAttribute("ComponentClass")).getDeclaredConstructor().newInstance();
            am.name = def.getAttribute("Name");
            am.txn = new DBTransactionImpl(am, conn, url.toString());
            NodeList usages = def.getElementsByTagName("ViewUsage");
            for (int i = 0; i < usages.getLength(); i++) {
                Element u = (Element) usages.item(i);
                am.createViewObject(u.getAttribute("Name"), u.getAttribute("Definition"));
            }
            return am;
        } catch (JboException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    /** Runs a script of ';'-terminated statements ('--' comments allowed) and commits. */
    private static void runScript(Connection conn, String resource) throws Exception {
        String text;
        InputStream in = ApplicationModuleImpl.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) throw new JboException("JBO-33001: resource not found: " + resource);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) bytes.write(buf, 0, n);
            text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).replaceAll("(?m)--.*$", "");
        } finally {
            in.close();
        }
        Statement st = conn.createStatement();
        try {
            for (String sql : text.split(";")) if (!sql.trim().isEmpty()) st.executeUpdate(sql.trim());
        } finally {
            st.close();
        }
        conn.commit();
    }

    /** Closes the module's connection. */
    public void release() {
        try {
            txn.conn.rollback();
            txn.conn.close();
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    /**
     * Developer tester: opens the module of the package's configuration in a window with the list of its view
     * objects and a table of the selected one's rows; closing the window releases the module and ends the program.
     */
    public static void launchTester(String packageName, final String configName) {
        final ApplicationModule am;
        try {
            am = createRoot(config(packageName, configName).getAttribute("AppModule"), configName);
        } catch (Exception e) {
            throw e instanceof JboException ? (JboException) e : new JboException(e);
        }
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final javax.swing.JList<String> lista = new javax.swing.JList<String>(am.getViewObjectNames());
                final javax.swing.table.DefaultTableModel linhas = new javax.swing.table.DefaultTableModel();
                lista.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
                    public void valueChanged(javax.swing.event.ListSelectionEvent e) {
                        if (e.getValueIsAdjusting() || lista.getSelectedValue() == null) return;
                        ViewObject vo = am.findViewObject(lista.getSelectedValue());
                        oracle.jbo.AttributeDef[] atributos = vo.getAttributeDefs();
                        oracle.jbo.Row[] rows = vo.getAllRowsInRange();
                        Object[] nomes = new Object[atributos.length];
                        Object[][] valores = new Object[rows.length][atributos.length];
                        for (int j = 0; j < atributos.length; j++) nomes[j] = atributos[j].getName();
                        for (int i = 0; i < rows.length; i++)
                            for (int j = 0; j < atributos.length; j++) valores[i][j] = rows[i].getAttribute(j);
                        linhas.setDataVector(valores, nomes);
                    }
                });
                javax.swing.JFrame frame = new javax.swing.JFrame(am.getName() + " (" + configName + ")");
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) { ((ApplicationModuleImpl) am).release(); }
                });
                javax.swing.JTable tabela = new javax.swing.JTable(linhas);
                tabela.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
                frame.add(new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT, new javax.swing.JScrollPane(lista),
                                                     new javax.swing.JScrollPane(tabela)));
                frame.setSize(900, 500);
                frame.setLocationRelativeTo(null);
                frame.setVisible(true);
                lista.setSelectedIndex(0);
            }
        });
    }

    public String getName() { return name; }
    public Transaction getTransaction() { return txn; }
    public DBTransaction getDBTransaction() { return txn; }

    public synchronized ViewObject findViewObject(String name) { return viewObjects.get(name); }
    public synchronized String[] getViewObjectNames() { return viewObjects.keySet().toArray(new String[0]); }
    synchronized List<ViewObjectImpl> viewObjects() { return new ArrayList<ViewObjectImpl>(viewObjects.values()); }
    synchronized void removeViewObject(ViewObjectImpl vo) { if (viewObjects.get(vo.getName()) == vo) viewObjects.remove(vo.getName()); }

    public synchronized ViewObject createViewObject(String name, String viewDefFullName) {
        ViewDefImpl def = ViewDefImpl.findDefObject(viewDefFullName);
        try {
            ViewObjectImpl vo = def.componentClass == null ? new ViewObjectImpl()
                : (ViewObjectImpl) Class.forName(def.componentClass).getDeclaredConstructor().newInstance();
            return add(vo, name, def);
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
    }

    public synchronized ViewObject createViewObjectFromQueryStmt(String name, String sql) {
        return add(new ViewObjectImpl(), name, new ViewDefImpl(name, sql, txn.conn));
    }

    private ViewObject add(ViewObjectImpl vo, String name, ViewDefImpl def) {
        if (viewObjects.containsKey(name)) throw new JboException("JBO-25030: view object " + name + " already exists");
        vo.init(this, name, def);
        viewObjects.put(name, vo);
        return vo;
    }
}
