package br.gov.rs.tce.mci.modelo.mensagem;

/**
 * Classe responsável por centralizar as mensagens da aplicação.
 */
public class MensagensControle {

	/**
	 * Does nothing, so calling it loads no messages.
	 */
	public void carregaMensagens() {
	}

}
