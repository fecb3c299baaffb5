/*
 * Declares an empty public class with no fields or methods.
 */
package br.gov.rs.tce.mci.beans.remessa.test;

public class Teste {

}
