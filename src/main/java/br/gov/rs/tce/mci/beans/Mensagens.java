package br.gov.rs.tce.mci.beans;

import br.gov.rs.tce.mci.excecao.MensagemInvalidaException;

import java.text.Collator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The Class Mensagens.
 */
public final class Mensagens implements java.io.Serializable {
	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/** mapa com as mensagens. **/
	private Map _mapaMensagens;

	// ----------------/
	// - Constructors -/
	// ----------------/

	/**
	 * Instancia uma nova mensagens.
	 */
	public Mensagens() {
		super();

		// Codes are ordered by a default-locale Collator. Iteration and getMensagem() therefore
		// follow that collation order, not insertion order.
		_mapaMensagens = new TreeMap(new MensagemComparator());
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method addMensagem.
	 * 
	 * @param vMensagem
	 *            o parametro vMensagem
	 * @throws IndexOutOfBoundsException
	 *             declarada, nao lancada por este metodo
	 */
	public void addMensagem(Mensagem vMensagem) throws IndexOutOfBoundsException {
		// Messages are keyed by code, so a second message with the same code replaces the first.
		_mapaMensagens.put(vMensagem.getCodigo(), vMensagem);
	}

	/**
	 * Method clearMensagem.
	 */
	public void clearMensagem() {
		_mapaMensagens.clear();
	}

	/**
	 * Method getMensagemPorCodigo.
	 * 
	 * @param codigoMensagem
	 *            o codigo da mensagem
	 * @return a mensagem com este codigo
	 */
	public Mensagem getMensagemPorCodigo(String codigoMensagem) {
		Mensagem msg = (Mensagem) _mapaMensagens.get(codigoMensagem);
		// An unknown code throws MensagemInvalidaException instead of returning null.
		if (msg == null)
			throw new MensagemInvalidaException(codigoMensagem);
		return msg;
	}

	/**
	 * Method removeMensagem.
	 * 
	 * @param vMensagem
	 *            o parametro vmensagem
	 * @return true, se a mensagem foi removida
	 */
	public boolean removeMensagem(Mensagem vMensagem) {
		// A null message gives false. Removal is by code, so a different instance with the same
		// code is also removed.
		return vMensagem != null && _mapaMensagens.remove(vMensagem.getCodigo()) != null;
	}

	/**
	 * Method getMensagemCount.
	 * 
	 * @return a quantidade de mensagens
	 */
	public int getMensagemCount() {
		return _mapaMensagens.size();
	}

	/**
	 * Method getMensagem.
	 * 
	 * @return um array unidimensional
	 */
	public Mensagem[] getMensagem() {
		// The array size comes from the map, so every slot is filled, in collation order. An empty
		// map gives an empty array.
		int size = _mapaMensagens.size();
		Mensagem[] mArray = new Mensagem[size];
		int index = 0;
		for (Iterator it = this._mapaMensagens.values().iterator(); it.hasNext();) {
			mArray[index] = (Mensagem) it.next();
			index++;
		}
		return mArray;
	}

	/**
	 * The Class MensagemComparator.
	 */
	private static final class MensagemComparator implements java.util.Comparator,
			java.io.Serializable {

		/** The col. */
		transient Collator col = Collator.getInstance();

		private void readObject(java.io.ObjectInputStream in) throws java.io.IOException,
				ClassNotFoundException {
			in.defaultReadObject();
			col = Collator.getInstance();
		}

		/*
		 * (sem Javadoc)
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		public int compare(Object o1, Object o2) {
			if (!(o1 instanceof String) && !(o2 instanceof String)) {
				throw new IllegalArgumentException(
						"Este comparador só pode ser usado com objetos String");
			}
			return col.compare((String) o1, (String) o2);
		}
	}
}
