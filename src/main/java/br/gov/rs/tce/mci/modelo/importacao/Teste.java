/*
 * Declares an empty public class with no members.
 */
package br.gov.rs.tce.mci.modelo.importacao;

public class Teste {

    
}
