/*
 * Declares an empty public class with no fields or methods.
 */
package br.gov.rs.tce.mci.modelo.exportacao.test;



public class Teste {

    

    
}
