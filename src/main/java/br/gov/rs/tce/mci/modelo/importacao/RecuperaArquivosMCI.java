/*
 * A concrete AbstractRecuperaArquivos whose carregaProcessadores leaves the inherited processor
 * map untouched, so callers must still supply it through setProcessadores before recuperaArquivos.
 */
package br.gov.rs.tce.mci.modelo.importacao;

import br.gov.rs.tce.mci.modelo.servico.ServicoMCIImpl;

import java.util.Map;
import java.util.TreeMap;

import oracle.jbo.ApplicationModule;

public class RecuperaArquivosMCI extends AbstractRecuperaArquivos {

    public RecuperaArquivosMCI(ApplicationModule app) {
        super(app);
    }

    @Override
    public void carregaProcessadores() {

        Map processadores = new TreeMap();

        ServicoMCIImpl ser = (ServicoMCIImpl)super.getApp();

    }
}
