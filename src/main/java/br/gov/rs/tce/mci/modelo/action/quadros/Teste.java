/*
 * Declares an empty class holding no state, with only a constructor.
 */
package br.gov.rs.tce.mci.modelo.action.quadros;

public class Teste {
    public Teste() {
        super();
    }
    
}
