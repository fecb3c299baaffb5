/*
 * Declares an empty public class in the database package, with no fields, constructors or methods.
 */
package br.gov.rs.tce.mci.database;

public class Teste {


    
}
