/*
 * Declares an empty public class; it adds no fields or methods.
 */
package br.gov.rs.tce.mci.visao.panel;

public class TelaUC002 {
}
