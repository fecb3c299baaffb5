package br.gov.rs.tce.adf.servico;

import oracle.jbo.server.ApplicationModuleImpl;

/**
 * Application module base dos serviços TCE.
 */
public class TCEApplicationModeluImpl extends ApplicationModuleImpl {

    public TCEApplicationModeluImpl() {
    }

    /**
     * Executa o comando SQL na transação aberta, sem commit; retorna o número de linhas afetadas.
     */
    public int executeCommand(String sql) {
        return getDBTransaction().executeCommand(sql);
    }
}
