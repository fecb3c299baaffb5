package br.gov.rs.tce.mci.visao.action;

import br.gov.rs.tce.mci.visao.panel.PopUpJustificativas;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Ação de apresentação de informação de Observações.
 *
 */
public class MciObservacoesAction extends AbstractAction {

    /** Componente para tratar o evento observações.**/
	private PopUpJustificativas tela;
	
	 /**
     * Construtor Principal.
     * @param text Texto Descritivo da modalidade
     * @param desc Descricao da modalidade
     * @param mnemonic Mnemonic.
     */
	public MciObservacoesAction(final String text, final String desc, final Integer mnemonic) {
	        super(text);
	        putValue(SHORT_DESCRIPTION, desc);
	        putValue(MNEMONIC_KEY, mnemonic);
	}
 
	public void actionPerformed(ActionEvent e) {
		// A new Frame, never shown, is created on each call and used as the owner of the popup.
		Frame f = new Frame();
		
		// While tela is null, each call opens a new PopUpJustificativas.
		if(this.tela == null) {
			new PopUpJustificativas(f);
		} else {
			tela.show();
		}
	}
}
