package br.gov.rs.tce.mci.visao.action;

import br.gov.rs.tce.mci.visao.panel.TelaUC035;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class MciSobreAction  extends AbstractAction {

	/** Tela UC035 **/
	private TelaUC035 tela;
	
	/**
     * Construtor Principal.
     * @param text Texto Descritivo da modalidade
     * @param desc Descricao da modalidade
     * @param mnemonic Mnemonic.
     */
	public MciSobreAction(final String text, final String desc, final Integer mnemonic) {
        super(text);
        putValue(SHORT_DESCRIPTION, desc);
        putValue(MNEMONIC_KEY, mnemonic);
	}
	
	public void actionPerformed(ActionEvent e) {
		// While tela is null, a new TelaUC035 is created and kept. Otherwise the kept instance is
		// shown again.
		if(tela == null) {
			this.tela = new TelaUC035();
		} else {
			this.tela.show();
		}
	}
}
