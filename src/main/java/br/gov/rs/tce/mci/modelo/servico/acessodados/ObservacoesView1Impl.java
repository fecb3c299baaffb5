package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    Aplicação do Acesso a Dados (Gerado e Personalizável).
// ---------------------------------------------------------------------
public class ObservacoesView1Impl extends ViewObjectImpl {
    /**This is the default constructor (do not remove).
     */
    public ObservacoesView1Impl() {
    }


}
