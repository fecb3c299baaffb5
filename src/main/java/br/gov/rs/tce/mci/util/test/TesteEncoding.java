/*
 * Two hand-run experiments: main shows how StringTokenizer splits a double-bar separated string,
 * and testaEncodingArquivoXML parses C:/remessautf8.xml as UTF-8 through JAXP and prints the names
 * of elements found by walking the tree with importacao.
 */
package br.gov.rs.tce.mci.util.test;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class TesteEncoding
{
    public static void main(String[] args)
    {
        String teste = "null||RUB_13||BER_27||";

        // StringTokenizer treats "||" as a set of single-character delimiters and skips empty
        // tokens, so this prints null, RUB_13 and BER_27 on three lines.
        StringTokenizer testesplit = new StringTokenizer(teste, "||");

        while (testesplit.hasMoreElements())
        {
            System.out.println(testesplit.nextElement());
        }
    }

    public void testaEncodingArquivoXML()
    {
        try
        {

            // Set before DocumentBuilderFactory.newInstance so that call picks this factory class.
            System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                               "oracle.xml.jaxp.JXDocumentBuilderFactory");

            DOMParser parser = new oracle.xml.parser.v2.DOMParser();


            // Cria a fábrica

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

            // Cria um Document builder
            DocumentBuilder db = dbf.newDocumentBuilder();


            Document doc = null;

            // Converta um arquivo em um DOM document

            InputStreamReader isr =
                new InputStreamReader(new FileInputStream("C:/remessautf8.xml"));

            // This first reader uses the platform default charset and is opened only to print that
            // charset's name, then closed.
            System.out.println(isr.getEncoding());
            isr.close();

            InputStreamReader isrUtf8 =
                new InputStreamReader(new FileInputStream("C:/remessautf8.xml"), "UTF-8");
            try
            {
                // Parsing from a Reader means the bytes are already decoded as UTF-8, so the
                // encoding named in the XML declaration is not used to decode them.
                doc = db.parse(new InputSource(isrUtf8));
            }
            finally
            {
                isrUtf8.close();
            }

            // Agora, obtenha um elemento do documento


            Element elem = doc.getDocumentElement();

            NodeList nl = elem.getChildNodes();

            importacao(nl);

        }
        catch (SAXException e)
        {
            e.printStackTrace();
        }
        catch (ParserConfigurationException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first walk that prints the name of each node having children, below the root; for a
     * root a holding <b>x</b> it prints b, while text nodes, including whitespace between
     * elements, are never printed.
     */
    private void importacao(NodeList nl)
    {

        for (int i = 0; i < nl.getLength(); i++)
        {

            org.w3c.dom.Node node = nl.item(i);

            String nome = node.getNodeName();

            if (node.getChildNodes().getLength() > 0)
            {
                System.out.println(nome);
            }

            if (node.getChildNodes().getLength() > 0)
                importacao(node.getChildNodes());

        }
    }
}
