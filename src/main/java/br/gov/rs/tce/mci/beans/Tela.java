package br.gov.rs.tce.mci.beans;

@SuppressWarnings("serial")
public class Tela implements java.io.Serializable {
	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/
	public static final String MENSAGEM_PADRAO = "Clique em \"Avançar\" para continuar, ou \"Fechar\" para sair do MCI";
	/**
	 * Campo que stores the value of the property 'Codigo'.
	 */
	private String _codigo;

	/**
	 * Campo that stores the value of the property 'Panel Class'.
	 */
	private String _panelClass;

	/**
	 * Campo that stores the value of the property 'Titulo'.
	 */
	private String _titulo;

	/**
	 * Campo that stores the value of the property 'Subtitulo'.
	 */
	private String _subTitulo;

	/**
	 * Campo that stores the value of the property 'proximaTela'.
	 */
	private String _proximaTela;

	/**
	 * campo decisao proxima tela
	 */
	private String _decisaoProxima;

	/**
	 * O campo 'dinamica' annotates se a tela esta abaixo de uma tela
	 * dinamica
	 */
	private boolean _dinamica;

	/**
	 * O campo 'singleton' annotates se a tela sera inicializada apenas
	 * uma vez.
	 */
	private boolean _singletonPanel;

	/**
	 * a action referente ao botao avancar.
	 */
	private String _actionAvancar;

	/**
	 * a action referente ao modelo do panel.
	 */
	private String _actionModelo;

	/**
	 * A String mensagem annotates quais mensagens este configTela possui.
	 */
	private String _mensagem;

	/**
	 * A lista de parametrosdeste configTela.
	 */
	private ParametrosList _parametroList;

	/**
	 * Perguntas desta tela
	 */
	private Perguntas _perguntas;
	
	/**
	 * Construtor da classe Tela
	 */
	public Tela() {
		// The parameter list always exists, so the parameter methods never meet a null list.
		// Perguntas stays null until setPerguntas is called.
		this._parametroList = new ParametrosList();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getCodigo.
	 * 
	 * @return the value of field 'Codigo'.
	 */
	public String getCodigo() {
		return this._codigo;
	}

	/**
	 * Method getDecisaoProxima.
	 * 
	 * @return the value da decisao proxima Tela.
	 */
	public String getDecisaoProxima() {
		return _decisaoProxima;
	}

	/**
	 * Method getPanelClass.
	 * 
	 * @return the value of field 'Panel Class'.
	 */
	public String getPanelClass() {
		return this._panelClass;
	}

	/**
	 * Method getProximaTela.
	 * 
	 * @return the value of field 'proximaTela'.
	 */
	public String getProximaTela() {
		return this._proximaTela;
	}

	/**
	 * Method getSubTitulo.
	 * 
	 * @return the value of field 'Subtitulo'.
	 */
	public String getSubTitulo() {
		return this._subTitulo;
	}

	/**
	 * Method getTitulo.
	 * 
	 * @return the value of field 'Titulo'.
	 */
	public String getTitulo() {
		return this._titulo;
	}

	/**
	 * Method setCodigo.
	 * 
	 * @param codigo
	 *            the value de 'Codigo'.
	 */
	public void setCodigo(String codigo) {
		this._codigo = codigo;
	}

	/**
	 * define o valor da decisao proxima tela
	 * 
	 * @param decisaoProxima
	 *            valor da decisao proxima tela.
	 */
	public void setDecisaoProxima(String decisaoProxima) {

		// proxima-tela and decisao-proxima are mutually exclusive, so setting one while the other
		// is non-null throws. Null is always accepted. The message uses _codigo, which reads
		// "null" if the code is set later.
		if (decisaoProxima != null && this._proximaTela != null) {
			throw new IllegalArgumentException(
					"O arquivo config-telas.xml só pode conter valor para uma das tags \"proxima-tela\" ou \"decisao-proxima\" ("
							+ this._codigo + ").");
		}
		this._decisaoProxima = decisaoProxima;
	}

	/**
	 * Method setPanelClass.
	 * 
	 * @param panelClass
	 *            the value of field 'Panel Class'.
	 */
	public void setPanelClass(String panelClass) {
		this._panelClass = panelClass;
	}

	/**
	 * Method setProximaTela.
	 * 
	 * @param proximaTela
	 *            the value of field 'proximaTela'.
	 */
	public void setProximaTela(String proximaTela) {

		// Mirrors the check in setDecisaoProxima, so the rule holds whichever setter runs first.
		if (this._decisaoProxima != null && proximaTela != null) {
			throw new IllegalArgumentException(
					"O arquivo config-telas só pode conter valor para uma das tags \"proxima-tela\" ou \"decisao-proxima\" ("
							+ this._codigo + ").");
		}

		this._proximaTela = proximaTela;
	}

	/**
	 * Method setSubTitulo.
	 * 
	 * @param subTitulo
	 *            the value of field 'Subtitulo'.
	 */
	public void setSubTitulo(String subTitulo) {
		this._subTitulo = subTitulo;
	}

	/**
	 * Method setTitulo.
	 * 
	 * @param titulo
	 *            the value of field 'Titulo'.
	 */
	public void setTitulo(String titulo) {
		this._titulo = titulo;
	}

	/**
	 * Define a action para o botao avancar desta tela.
	 * 
	 * @param actionAvancar
	 *            a action
	 */
	public void setActionAvancar(String actionAvancar) {
		this._actionAvancar = actionAvancar;
	}

	/**
	 * Obtem a action para o botao avancar desta tela.
	 * 
	 * @return a action
	 */
	public String getActionAvancar() {
		return _actionAvancar;
	}

	/**
	 * Define a action do modelo do QuadroPanel.
	 * 
	 * @param actionModelo
	 *            a action
	 */
	public void setActionModelo(String actionModelo) {
		this._actionModelo = actionModelo;
	}

	/**
	 * Obtem a action do modelo do QuadroPanel.
	 * 
	 * @return a action
	 */
	public String getActionModelo() {
		return _actionModelo;
	}

	/**
	 * Define a mensagem de confirmacao.
	 * 
	 * @param mensagem
	 *            a mensagem de confirmacao.
	 */
	public void setMensagem(String mensagem) {
		_mensagem = mensagem;
	}

	/**
	 * Obtem a mensagem de confirmacao a ser exibida para o usario.
	 * 
	 * @return the msg
	 */
	public String getMensagem() {
		// A null message is replaced by MENSAGEM_PADRAO and stored. setMensagem(null) brings back
		// the default on the next call.
		if (_mensagem == null) {
			_mensagem = MENSAGEM_PADRAO;
		}

		return _mensagem;
	}

	/**
	 * Define se a prox tela sera dinamica.
	 * 
	 * @param dinamica
	 *            true, para dinamica.
	 */
	public void setDinamica(boolean dinamica) {
		this._dinamica = dinamica;
	}

	/**
	 * Metodo para identificar se esta tela sera dinamica.
	 * 
	 * @return true, se dinamica.
	 */
	public boolean isDinamica() {
		return _dinamica;
	}

	/**
	 * Define se deve carregar apenas um painel para esta tela.
	 * 
	 * @param singletonPanel
	 *            true, se for singleton.
	 */
	public void setSingletonPanel(boolean singletonPanel) {
		_singletonPanel = singletonPanel;
	}

	/**
	 * Verifica se o painel a ser instanciado para esta tela deve seguir o
	 * modelo singleton.
	 * 
	 * @return true, se este painel deve ser singleton.
	 */
	public boolean isSingletonPanel() {
		return _singletonPanel;
	}

	/**
	 * <p>
	 * addParametro.
	 * </p>
	 * 
	 * @param vParametro
	 *            a {@link br.gov.rs.tce.mci.beans.Parametro} object.
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if any.
	 */
	public void addParametro(Parametro vParametro)
			throws IndexOutOfBoundsException {
		// A parameter whose name already exists, ignoring case, replaces the earlier one.
		_parametroList.adicionaParametro(vParametro);
	}

	/**
	 * <p>
	 * getParametroPorNome.
	 * </p>
	 * 
	 * @param nome
	 *            a {@link java.lang.String} object.
	 * @return o valor do parametro, ou null.
	 */
	public String getParametroPorNome(String nome) {
		// Lookup ignores case. A null name throws IllegalArgumentException. A missing parameter or
		// a null value gives null.
		Parametro param = _parametroList.getParametroPorNome(nome);
		String valor = null;
		if (param != null) {
			valor = param.getValor();
		}

		return valor;
	}

	
	public void setPerguntas(Perguntas p) {
		this._perguntas = p;
	}
	
	public Perguntas getPerguntas() {
		return _perguntas;
	}
	
	
}
