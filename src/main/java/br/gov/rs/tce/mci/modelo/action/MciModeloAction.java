package br.gov.rs.tce.mci.modelo.action;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.excecao.MCIActionException;

import oracle.adf.model.BindingContext;

/**
 * Interface das classes especializadas para prerar o modelo, podendo incluso alterar as
 * lógicas de vinculo e regras de negócio referente. 
 * 
 */
public interface MciModeloAction {
    /**
     * proxTela is the screen being navigated to. Failures are reported as MCIActionException.
     */
    public void preparaModelo(Tela proxTela, BindingContext bindingContext) throws  MCIActionException;
    /**
     * Receives the same arguments as preparaModelo.
     */
    public void limpaModelo(Tela proxTela, BindingContext bindingContext) throws MCIActionException;
}
