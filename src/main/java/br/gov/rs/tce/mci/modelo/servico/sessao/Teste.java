/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package br.gov.rs.tce.mci.modelo.servico.sessao;

public class Teste {
    public Teste() {
        super();
    }
}
