package br.gov.rs.tce.mci.visao;

import oracle.jbo.uicli.controls.JULabel;

/**
 * Tem como principal função sobrescrever o método setEnabled, ignorando qualquer alteração de habilitação do Label.
 *
 */
class TCELabel extends JULabel {

    /**
     * Empty body, so enabling or disabling this label has no effect.
     */
    public void setEnabled(final boolean b) {
    }
}
