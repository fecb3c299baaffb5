/*
 * Default processor for one DOM element. It recreates the named view object from its definition,
 * queries it, and loads the element with readXML, trying readRowXML when the row count did not
 * change. processaNodo wraps this step, turns JBO errors into MCIRuntimeException and removes the
 * view object afterwards, so no instance under voName outlives a call. Subclasses reach the module
 * through the protected app field.
 */
package br.gov.rs.tce.mci.modelo.importacao.processadores;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIRuntimeException;
import br.gov.rs.tce.mci.excecao.PersistenciaException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.ViewObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;



public class ProcessaCarga {


    protected ApplicationModule app;


    private String voName;
    private String voImplementation;
    /**
     * Depth passed to readXML and readRowXML; it stays -1 until the two-argument criaViewObject
     * stores another value.
     */
    private int niveis = -1;
    private static Log log = LogFactory.getLog(ProcessaCarga.class);

    public ProcessaCarga(ApplicationModule app, String voName,
                         String voImplementation) {
        this.app = app;
        this.voName = voName;
        this.voImplementation = voImplementation;
    }



    public void processaNodo(Element nodo, Remessa remessa) {
        log.debug("Processamento default do nodo.");
        try {


            criaViewObject(nodo);

        } catch (JboException e) {
            e.printStackTrace();
            throw new MCIRuntimeException(e);
        } finally {
            // Runs even when creation failed, removing whatever instance exists under voName; null
            // means none was created.
            ViewObject vo = app.findViewObject(voName);
            if (vo != null)
                vo.remove();

        }
    }



    protected ViewObject criaViewObject(Element nodo) {

        ViewObject vo = null;

        try {

            System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                               "oracle.xml.jaxp.JXDocumentBuilderFactory");

            // An existing instance is dropped first so createViewObject starts fresh under that
            // name.
            vo = app.findViewObject(voName);
            if (vo != null)
                vo.remove();

            vo = app.createViewObject(voName, voImplementation);
            vo.setWhereClause(null);
            vo.setWhereClauseParams(null);
            vo.executeQuery();


            // Baseline for the fallback: if the query returned 10 rows and readXML still leaves
            // 10, readRowXML is tried; if readXML reaches 12, it is skipped.
            int conta = vo.getRowCount();

            log.debug(voName + "\n ANTES READ = " + vo.getRowCount());
            log.debug("nome do nodo = " + nodo.getNodeName() +
                              " \n valor = " + nodo.getNodeValue());


            
            vo.readXML(nodo, niveis);
            log.debug("DEPOIS 1 READ = " + vo.getRowCount());

            if (conta == vo.getRowCount()) {

                vo.readRowXML(nodo, niveis);
                log.debug("DEPOIS 2 READ = " + vo.getRowCount());

            }

            return vo;
        } catch (JboException e) {
            log.error(e);
            e.printStackTrace();
            throw new PersistenciaException(e);


        } catch (Exception e) {
            log.error(e);
            e.printStackTrace();
            throw new PersistenciaException(e);


        }



    }

    /**
     * The depth stays in the field, so later one-argument calls on this instance reuse it.
     */
    protected ViewObject criaViewObject(Element nodo, int niveis) {
        this.niveis = niveis;
        return criaViewObject(nodo);

    }

}
