package br.gov.rs.tce.mci.visao.action;

import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.visao.MciModelo;

import oracle.adf.model.BindingContext;

/**
 * Esta interface será responsável por definir o comportamento padrão das ações.
 * 
 *
 */
public interface MciAction {


    /**
     * Implementação deste método será responsável por tratar o evento executado.
     * @param painel Painel
     * @param binding Binding
     * @return Retorna se foi ou não executado com sucesso.
     * @throws MCIActionException Caso Ocorra algum erro.
     */
    boolean executaAction(MciModelo painel, BindingContext binding) throws MCIActionException;

    /**
     * Indica se deve ou não executar uma Thread para execução do método
     * {@link #executaAction(MciModelo, BindingContext)}.
     * @return Valor
     */
    boolean isCriaThreadTratamentoAcao();

}
