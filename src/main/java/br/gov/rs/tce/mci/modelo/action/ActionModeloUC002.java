/*
 * Declares no fields or methods; its only member is a no-argument constructor.
 */
package br.gov.rs.tce.mci.modelo.action;

public class ActionModeloUC002 {
    public ActionModeloUC002() {
        super();
    }
}
