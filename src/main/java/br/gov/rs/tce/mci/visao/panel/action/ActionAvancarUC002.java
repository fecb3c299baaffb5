/*
 * Declares an empty action class with no members.
 */
package br.gov.rs.tce.mci.visao.panel.action;

public class ActionAvancarUC002 {
}
