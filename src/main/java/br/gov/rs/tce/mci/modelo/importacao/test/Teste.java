/*
 * Declares a class whose only member is an empty public constructor.
 */
package br.gov.rs.tce.mci.modelo.importacao.test;

public class Teste {
	public Teste() {

	}
}
