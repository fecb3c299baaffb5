package br.gov.rs.tce.mci.modelo.mensagem;

import br.gov.rs.tce.mci.beans.Mensagem;
import br.gov.rs.tce.mci.beans.Mensagens;
import br.gov.rs.tce.mci.modelo.ConfiguracaoControle;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe responsável por centralizar as mensagens da aplicação.
 * 
 * As mensagens são carregadas a partir do arquivo xml mensagens.xml
 */
public class MensagemFactory {

	private Mensagens _mensagens;

	/**
	 * Built on the first getInstancia call and shared by every later caller.
	 */
	protected static MensagemFactory _instancia;

	protected static final Log log = LogFactory.getLog(MensagemFactory.class);

	/** Atributo log error enabled. */
	static final boolean LOG_ERROR_ENABLED = log.isErrorEnabled();
	/**
	 * Fábrica de mensagens utilizadas pelos serviços
	 */
	private MensagemFactory() {
		// The message file is read once, when the single instance is first built.
		_mensagens = MensagemFactory.carregaMensagens();
	}

	/**
	 * Método que carrega as mensagens informadas no arquivo xml mensagens.xml
	 * 
	 * @return Mensagens.
	 */
	public static Mensagens carregaMensagens() {
		Mensagens mensagens = null;
		// The cast requires the "mensagens" configuration to yield a Mensagens object; any other
		// type throws ClassCastException here.
		mensagens = (Mensagens) ConfiguracaoControle.carregaDadosArquivoXML("mensagens");
		return mensagens;
	}

	/**
	 * @return Mensagens Factory.
	 */
	public static MensagemFactory getInstancia() {
		// The first call builds the instance and reads the message file; later calls return the
		// same object.
		if (_instancia == null) {
			_instancia = new MensagemFactory();
		}

		return _instancia;
	}

	/**
	 * Gera a mensagem formatada
	 * 
	 * @param patternMensagem
	 * @param argumentos
	 * @return Mensagem.
	 */
	private String geraMensagem(String patternMensagem, Object[] argumentos) {
		Object[] newArgumentos = null;
		newArgumentos = formataArgumentos(argumentos);
		return MessageFormat.format(patternMensagem, newArgumentos);
	}

	/**
	 * Formata os valores pré-definidos pra serem mostrados na mensagem
	 * 
	 * @param argumentos
	 * @return Object[].
	 */
	private Object[] formataArgumentos(Object[] argumentos) {
		Object[] newArgumentos = null;
		// Null or empty arguments produce a null array, not an empty one.
		if (argumentos != null && argumentos.length > 0) {
			newArgumentos = new Object[argumentos.length];
			for (int index = 0; index < argumentos.length; index++) {
				if (argumentos[index] instanceof Double) {
					// Doubles are always shown as currency in the default locale.
					newArgumentos[index] = DecimalFormat.getCurrencyInstance().format(argumentos[index]);
				} else if (argumentos[index] instanceof BigDecimal) {
					BigDecimal dezDigitos = (BigDecimal) argumentos[index];
					// Only BigDecimals with exactly two decimal places count as money: 12.50
					// becomes a currency string, while 12.5 or 12.500 stay plain text.
					if (dezDigitos.scale() == 2) {
						newArgumentos[index] = DecimalFormat.getCurrencyInstance().format(argumentos[index]);
					} else {
						newArgumentos[index] = String.valueOf(argumentos[index]);
					}
				} else if (argumentos[index] instanceof Date || argumentos[index] instanceof java.util.Date) {
					// Covers both java.sql.Date and java.util.Date. A new formatter per argument
					// avoids sharing SimpleDateFormat, which is not thread-safe.
					newArgumentos[index] = new SimpleDateFormat("dd/MM/yyyy").format(argumentos[index]);
				} else {
					// Null elements become the text "null" through String.valueOf.
					newArgumentos[index] = String.valueOf(argumentos[index]);
				}
			}
		}
		return newArgumentos;
	}

	/**
	 * @param codigoMensagem
	 * @return Mensagem.
	 */
	private Mensagem getMensagemPorCodigo(String codigoMensagem) {
		return _mensagens.getMensagemPorCodigo(codigoMensagem);
	}

}
