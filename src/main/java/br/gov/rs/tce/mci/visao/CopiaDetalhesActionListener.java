/*
 * Collects a diagnostic report and places it on the system clipboard when its action fires, so the
 * user can paste it elsewhere. The report holds the stored message, write checks on the working
 * directory and two subdirectories, the sorted system properties, the local IP address, the
 * current time, and the stack trace of the stored exception and of each cause. The constructor
 * only keeps the message and exception, and actionPerformed calls each helper once, in a fixed
 * order, to build the text.
 */
package br.gov.rs.tce.mci.visao;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

class CopiaDetalhesActionListener implements ActionListener, ClipboardOwner
{
    String message;
    /**
     * Must be non-null, because putTrace calls getClass on it at once.
     */
    Exception ex;
    
    public CopiaDetalhesActionListener(String message, Exception ex)
    {
        this.message = message;
        this.ex = ex;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) 
    {
        String versaoMCI = "versao-mci: 3.0.1.8\n";
        String mensagem = "mensagem: " + message + "\n\n"; 
        String systemProps = getSysProps();
        String networkInfo = "ip-address: " + getNetworkInfo() + "\n";
        String timeInfo = getTimeInfo();
        

        // The traces are written into an in-memory buffer so they can be joined with the other
        // sections as one string.
        StringWriter stkWriter = new StringWriter();
        PrintWriter pw = new PrintWriter(stkWriter);
        
        putTrace(ex, pw);

        // Section order in the pasted text: version, message, write checks, properties, IP
        // address, time, traces.
        String bigMessage = 
            versaoMCI +
            mensagem + 
            permissoesEscrita() + 
            systemProps +
            networkInfo + 
            timeInfo +
            stkWriter.toString();
        
        // este objeto fica registrado como dono do conteúdo da área de transferência
        StringSelection stringSelection = new StringSelection(bigMessage);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // Passing this as owner means lostOwnership is called when another program replaces the
        // clipboard contents.
        clipboard.setContents(stringSelection, this); // depois dá ctrl+v
    }        
    

    /**
     * Copies the property keys into a TreeSet so lines come out in alphabetical key order. Each
     * key is cast to String, so each key must be a String.
     */
    String getSysProps() 
    {
        Properties p = System.getProperties();
        
        TreeSet ts = new TreeSet(p.keySet());
        
        Iterator it = ts.iterator();
        
        StringBuffer sb = new StringBuffer();

        while(it.hasNext())
        {
            String key = (String) it.next();
            String value = p.getProperty(key);
            
            sb.append(key + ": " + value + "\n");
        }

        return sb.toString();
    }
    
    /**
     * Checks three directories below user.dir, each giving one line. For user.dir /app the lines
     * name /app, /app/remessa and /app/database, each followed by true or false from
     * hasWritePermission.
     */
    static String permissoesEscrita()
    {
        StringBuilder infoBuff = new StringBuilder();
        
        String userDir = System.getProperty("user.dir");
        
        String dir = userDir;
        
        infoBuff.append("permissao-escrita [" + dir + "] = " + hasWritePermission(new File(dir)) + "\n");

        dir = userDir + File.separator + "remessa";
        
        infoBuff.append("permissao-escrita [" + dir + "] = " + hasWritePermission(new File(dir)) + "\n");
        
        dir = userDir + File.separator + "database";
        
        infoBuff.append("permissao-escrita [" + dir + "] = " + hasWritePermission(new File(dir)) + "\n");
    
        return infoBuff.toString();
    }
    
    
    /**
     * If the local host cannot be resolved, the exception message takes the address's place, so
     * the report still gets an ip-address line.
     */
    String getNetworkInfo()
    {
    	try
    	{
    		InetAddress localhost = InetAddress.getLocalHost();
    		return localhost.getHostAddress();
    	}
    	catch(UnknownHostException ure)
    	{
    		return ure.getMessage();
    	}
    }
    
    
    String getTimeInfo()
    {
    	Date now = new Date();
        // t-id is the time in milliseconds since the epoch, and date is the same instant as
        // Date.toString prints it in the default time zone.
        return "t-id: " + now.getTime() + "\ndate: " + now + "\n";
    }

    
    /**
     * printStackTrace already prints the "Caused by" chain, so the recursion prints each cause's
     * trace a second time under its own "Throwable:" header. The recursion stops at the first null
     * cause.
     */
    void putTrace(Throwable t, PrintWriter pw)
    {
        pw.print("Throwable: " + t.getClass().getName() + "::\n");
        t.printStackTrace(pw);
        
        if(t.getCause() != null) {
            putTrace(t.getCause(), pw);
        }
    }
    
    
    /**
     * Empty implementation of the ClipboardOwner interface.
     */
    @Override
    public void lostOwnership(Clipboard clipboard, Transferable contents) 
    {
        //do nothing
    }
    

    /*
     * Verifica a permissão de escrita criando e apagando um arquivo temporário no diretório.
     */
    static boolean hasWritePermission(File dir)
    {
        try {
            // A missing or read-only directory makes createTempFile throw IOException, and the
            // method then returns false. The result of delete is not checked, so true only means
            // the file could be created.
            File f = File.createTempFile("padtmp", "txt", dir);
            f.delete();
            return true;
        }
        catch(IOException ioe) {}
        return false;
    }
}//class
