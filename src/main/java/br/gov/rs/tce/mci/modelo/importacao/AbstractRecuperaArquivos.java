/*
 * Runs an XML import for an ADF application module: recuperaArquivos hands ImportaDados the stored
 * processor map and the UTF-8 default encoding, then optionally commits the module's transaction.
 * The map must be supplied through setProcessadores before recuperaArquivos, because ImportaDados
 * rejects a null map. Subclasses can change the charset by overriding getDefaultEncoding.
 */
package br.gov.rs.tce.mci.modelo.importacao;

import br.gov.rs.tce.mci.beans.remessa.Remessa;

import java.io.File;
import java.util.Map;

import oracle.jbo.ApplicationModule;

public abstract class AbstractRecuperaArquivos {

    private ApplicationModule app;
    private Map processadores;
    public static final int COMMIT_AFTER = 0;
    public static final int UNCOMMIT_AFTER = 1;

    public static final String VO_PAD_XML_TAG_COD_BARRAS_REMESSA =
        "CodBarrasRemessa";

    public AbstractRecuperaArquivos(ApplicationModule app) {
        this.app = app;
    }


    public abstract void carregaProcessadores();

    public String getDefaultEncoding() {
        return "UTF-8";
    }


    public void recuperaArquivos(File arquivo, Remessa remessa, int commitType) {
        ImportaDados imp = new ImportaDados(app);
        imp.setProcessadores(processadores);
        imp.importar(arquivo, remessa, getDefaultEncoding());

        // Only COMMIT_AFTER (0) commits; UNCOMMIT_AFTER or any other value leaves the imported
        // changes pending for the caller to commit or roll back.
        if (commitType == COMMIT_AFTER) {
            app.getTransaction().commit();
        }
    }

    public void setApp(ApplicationModule app) {
        this.app = app;
    }

    public ApplicationModule getApp() {
        return app;
    }

    public void setProcessadores(Map processadores) {
        this.processadores = processadores;
    }

    public Map getProcessadores() {
        return processadores;
    }

}
