/*
 * Parses an XML file into a DOM with Oracle's JAXP parser and hands elements to ProcessaCarga
 * instances looked up by element name in a map that must be set through setProcessadores before
 * any import. The entry points differ. importar with an encoding walks the whole tree recursively
 * and, on a parse error, blanks the bad character in the file on disk and retries.
 * importaArquivoPrefeitura also walks recursively but reads ISO-8859-1 once without repair. The
 * two-argument importar handles only the root's direct children and wraps every failure in
 * ValidacaoException.
 */
package br.gov.rs.tce.mci.modelo.importacao;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.ValidacaoException;
import br.gov.rs.tce.mci.modelo.importacao.processadores.ProcessaCarga;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.jbo.ApplicationModule;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;


public class ImportaDados {

    /**
     * Charset names for the encoding parameter; ENCODING_SYSTEM is a marker that importar replaces
     * with the platform default rather than a charset name.
     */
    public static final String ENCODING_ISO_8859_1 = "ISO-8859-1";
    public static final String ENCODING_UTF_8 = "UTF-8";
    public static final String ENCODING_CP1252 = "Cp1252";
    public static final String ENCODING_SYSTEM = "SYSTEM";

    /**
     * Keys must equal DOM node names exactly, including any namespace prefix, since lookup uses
     * getNodeName.
     */
    private Map processadores;
    private ApplicationModule app;
    public ImportaDados(ApplicationModule app) {
        this.app = app;
    }

    public void setProcessadores(Map processadores) {
        this.processadores = processadores;
    }

    /**
     * Every external entity or DTD reference resolves to empty input, so a DOCTYPE pointing at a
     * file or URL is never read and parsing does not depend on it being reachable.
     */
    private DocumentBuilder criaDocumentBuilder(DocumentBuilderFactory dbf) throws ParserConfigurationException {
        DocumentBuilder db = dbf.newDocumentBuilder();
        db.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        return db;
    }

    /**
     * Precondition checks run before any parsing; encoding must be non-null because it is compared
     * with equalsIgnoreCase.
     */
    public void importar(File arq, Remessa remessa, String encoding) {
        int lastLine = -1;
        int lastColumn = -1;
        boolean reincidencia = false;
        boolean parseDoc = false;

        if (arq == null) {
            throw new IllegalArgumentException("O arquivo de origem não pode ser nulo");
        }
        if (!arq.exists()) {
            throw new IllegalArgumentException("Arquivo não encontrado");
        }
        if (processadores == null) {
            throw new IllegalArgumentException("Não há processadores registrados para a operação");
        }

        // On a parse error the offending character is blanked and parsing is retried;
        // the loop gives up when the same position fails twice in a row.
        while (!parseDoc && !reincidencia) {
            try {
                // This JVM-wide property makes newInstance return Oracle's factory, which
                // importacao depends on when it casts processed nodes to XMLElement.
                System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                        "oracle.xml.jaxp.JXDocumentBuilderFactory");
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                dbf.setIgnoringElementContentWhitespace(true);
                dbf.setAttribute("oracle.xml.parser.DOMParser.DebugMode", Boolean.TRUE);
                DocumentBuilder db = criaDocumentBuilder(dbf);
                Document doc = null;

                // Because encoding is reassigned, later retries and removeError reuse the resolved
                // platform charset.
                if (encoding.equalsIgnoreCase(ENCODING_SYSTEM)) {
                    encoding =
                            new OutputStreamWriter(new ByteArrayOutputStream()).getEncoding();
                }

                // Closing in finally, even when parse throws, releases the file before removeError
                // rewrites it.
                FileInputStream fis = new FileInputStream(arq);
                try {
                    doc =
                            db.parse(new InputSource(new InputStreamReader(fis, encoding)));
                } finally {
                    fis.close();
                }
                // Both flags are set before processing, so one successful parse ends the loop and
                // an exception from a processor propagates instead of causing a retry.
                parseDoc = true;
                reincidencia = true;
                Element elem = doc.getDocumentElement();
                NodeList nl = elem.getChildNodes();
                importacao(nl, remessa);
            } catch (SAXParseException e) {

                StringBuffer sb = new StringBuffer(e.toString());
                sb.append("\n Erro no parse do arquivo XML. (Arquivo com erro de fomatação ou caracter inválido)");
                sb.append("\n  Line number: " + e.getLineNumber());
                sb.append("\nColumn number: " + e.getColumnNumber());
                sb.append("\n Public ID: " + e.getPublicId());
                sb.append("\n System ID: " + e.getSystemId() + "\n");

                if (lastLine == e.getLineNumber() &&
                    lastColumn == e.getColumnNumber()) {
                    reincidencia = true;

                    throw new IllegalArgumentException(sb.toString());
                } else {
                    lastLine = e.getLineNumber();
                    lastColumn = e.getColumnNumber();

                    removeError(arq, lastLine, lastColumn, encoding);
                }

            } catch (SAXException e) {
                throw new IllegalArgumentException("Erro no processamento do arquivo XML. (Arquivo com erro de fomatação ou caracter inválido)");
            } catch (ParserConfigurationException e) {
                // Configuration and I/O failures end the loop after printing the trace, so
                // importar returns normally with nothing imported.
                reincidencia = true;
                e.printStackTrace();
            } catch (IOException e) {
                reincidencia = true;
                e.printStackTrace();
            }
        }
    }

    /**
     * SAX errors become IllegalArgumentException, while configuration and I/O errors are only
     * printed and the method returns.
     */
    public void importaArquivoPrefeitura(File arq, Remessa remessa) {

        if (arq == null)
            throw new IllegalArgumentException("O arquivo de origem não pode ser nulo");
        if (!arq.exists())
            throw new IllegalArgumentException("Arquivo não encontrado");
        if (this.processadores == null)
            throw new IllegalArgumentException("Não há processadores registrados para a operação");

        try {

            System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                               "oracle.xml.jaxp.JXDocumentBuilderFactory");
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = criaDocumentBuilder(dbf);
            Document doc;
            FileInputStream fis = new FileInputStream(arq);
            try {
                doc = db.parse(new InputSource(new InputStreamReader(fis, "ISO-8859-1")));
            } finally {
                fis.close();
            }

            Element elem = doc.getDocumentElement();
            NodeList nl = elem.getChildNodes();
            importacao(nl, remessa);
        } catch (SAXException e) {
            throw new IllegalArgumentException("Erro no processamento do arquivo XML. (Arquivo com erro de fomatação ou caracter inválido)");
        } catch (ParserConfigurationException e) {

            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Depth-first walk over all descendants. A node goes to its processor only when it has
     * children, so an empty registered element like <X/> is skipped; the walk descends regardless,
     * so with processors for A and B, <A><B>1</B></A> sends A and then B.
     */
    private void importacao(NodeList nl, Remessa remessa) {

        for (int i = 0; i < nl.getLength(); i++) {

            Node node = nl.item(i);
            String nome = node.getNodeName();

            ProcessaCarga carga = (ProcessaCarga)processadores.get(nome);
            if (carga != null && node.getChildNodes().getLength() > 0) {

                carga.processaNodo((XMLElement)node, remessa);
            }
            if (node.getChildNodes().getLength() > 0)
                importacao(node.getChildNodes(), remessa);




        }

    }


    /**
     * No recursion and no child-count check, so a registered empty element directly under the root
     * is still passed to its processor.
     */
    public void importar(File arq, Remessa remessa) {

        if (arq == null)
            throw new IllegalArgumentException("O arquivo de origem não pode ser nulo");
        if (!arq.exists())
            throw new IllegalArgumentException("Arquivo não encontrado");
        if (this.processadores == null)
            throw new IllegalArgumentException("Não há processadores registrados para a operação");

        try {

            System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                               "oracle.xml.jaxp.JXDocumentBuilderFactory");
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = criaDocumentBuilder(dbf);
            Document doc;
            FileInputStream fis = new FileInputStream(arq);
            try {
                doc = db.parse(new InputSource(new InputStreamReader(fis, ENCODING_ISO_8859_1)));
            } finally {
                fis.close();
            }

            Element elem = doc.getDocumentElement();
            NodeList nl = elem.getChildNodes();
            for (int i = 0; i < nl.getLength(); i++) {

                Node node = nl.item(i);
                String nome = node.getNodeName();

                ProcessaCarga carga = (ProcessaCarga)processadores.get(nome);
                if (carga != null) {

                    carga.processaNodo((Element)node, remessa);
                }
            }

        } catch (SAXException e) {
            e.printStackTrace();
            throw new ValidacaoException("Erro na leitura do XML.",
                                         e.getMessage());
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            throw new ValidacaoException("Erro na leitura do XML.",
                                         e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            throw new ValidacaoException("Erro na leitura do XML.",
                                         e.getMessage());
        }

    }

    /**
     * Lines are appended with a newline separator, so the rewritten file keeps its line
     * structure and later parse errors report positions on the original lines.
     */
    public void removeError(File arq, int linha, int coluna, String encoding) {
        BufferedReader in;

        try {
            in =
new BufferedReader(new InputStreamReader(new FileInputStream(arq), encoding));
            String line = null;
            StringBuffer xmlFileStringBuffer = new StringBuffer();

            int i = 0;

            while ((line = in.readLine()) != null) {
                i++;
                // Tabs and NULs on every line become single spaces, which keeps line lengths and
                // so the parser's column positions unchanged.
                line = line.replaceAll("\t", " ");
                line = line.replaceAll("\n", " ");
                line = line.replaceAll("\r", " ");
                line = line.replaceAll("\0", " ");

                // Columns are treated as 1-based: line "abcdefg" with coluna 5 becomes "abcd fg".
                // When the column is not below the line length, the line is left as is.
                if (i == linha && line != null && coluna < line.length()) {
                    // Only the character at the reported column becomes a space.
                    line = line.substring(0, coluna - 1) + ' ' + line.substring(coluna);
                }

                xmlFileStringBuffer.append(line).append('\n');
            }

            in.close();

            // Opening FileOutputStream truncates the file, which is why the reader was drained and
            // closed first; text is written back in the same encoding.
            BufferedWriter bw =
                new BufferedWriter(new OutputStreamWriter(new FileOutputStream(arq),
                                                          encoding));
            bw.write(xmlFileStringBuffer.toString());
            bw.close();


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
