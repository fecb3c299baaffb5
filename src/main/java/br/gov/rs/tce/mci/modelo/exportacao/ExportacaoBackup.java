package br.gov.rs.tce.mci.modelo.exportacao;

import br.gov.rs.tce.mci.beans.ConsultaBackup;
import br.gov.rs.tce.mci.beans.ConsultaSQL;
import br.gov.rs.tce.mci.beans.ConsultasBackupList;
import br.gov.rs.tce.mci.beans.TipoBancoDados;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.ImportacaoException;
import br.gov.rs.tce.mci.excecao.PersistenciaException;
import br.gov.rs.tce.mci.modelo.profiler.CodigosProfile;
import br.gov.rs.tce.mci.util.IndicadorProgresso;

import com.sun.java.util.collections.HashMap;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.ViewObject;
import oracle.jdeveloper.profiler.ProfilerAPI;
import oracle.xml.parser.v2.XMLNode;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds one XML document from a tree of ConsultaBackup entries, runs each entry's SQL through the
 * ApplicationModule, and writes the result to a file. Status text and progress are exposed through
 * IndicadorProgresso and pushed to the optional ChangeListener.
 */
public final class ExportacaoBackup implements IndicadorProgresso {

	private ApplicationModule _applicationModule;

	/**
	 * Mapa passado ao writeXML dos ViewObjects
	 */

	private static HashMap mapDefs = new HashMap(0);

	/**
	 * Permite a criação de parsers
	 */
	private DocumentBuilderFactory factory;

	/**
	 * Parser usado no processamento
	 */
	private DocumentBuilder builder;

	private static final Log log = LogFactory.getLog(ExportacaoBackup.class);

	private int _eventHandler;

	// ///////////////////////////////////////////////////////////////////////
	//
	// Métodos relacionados com o controle de eventos
	//
	// ///////////////////////////////////////////////////////////////////////

	private ChangeListener _changeListener;

	private String _situacao;

	private int _progresso;

	// ///////////////////////////////////////////////////////////////////////
	//
	// Construtores
	//
	// ///////////////////////////////////////////////////////////////////////

	public ExportacaoBackup(ApplicationModule appModule,
			ChangeListener listener) {
		// Delegating first prepares the parser before the listener is stored.
		this(appModule);
		_changeListener = listener;
	}

	/**
	 * Construtor da classe.<br>
	 * O objeto <code>ApplicationModule</code> é necessário para a obtenção de
	 * conexões com o banco de dados.
	 * 
	 * @param appModule
	 *            <code>ApplicationModule</code>, usado para obter conexões com
	 *            o banco de dados
	 */
	public ExportacaoBackup(ApplicationModule appModule) {

		// The factory property is process-wide and affects every later
		// DocumentBuilderFactory.newInstance() in the JVM. It must be set before newInstance()
		// because montaXMLsaida casts the root element to XMLNode, and that cast only holds for
		// nodes built by the Oracle implementation.
		try {
			_applicationModule = appModule;

			/*
			 * Seta a propriedade do sistema para o oracle.xml.jaxp.JXDocument-
			 * BuilderFactory
			 */
			System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
					"oracle.xml.jaxp.JXDocumentBuilderFactory");

			/*
			 * Usa o método newInstance() para a criação do DocumentBuilder-
			 * Factory.
			 */
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			// A configuration failure is only printed. The object is still constructed, and
			// builder stays unset.
			e.printStackTrace();
		}
	}

	/**
	 * Gera a saída XML baseada nas consultas informadas e grava no arquivo
	 * destino.<br>
	 * Este método possui o seguinte comportamento quando levanta uma exceção.
	 * Caso alguma exceção seja levantada, a mesma será levantada sem tratamento
	 * através de um PersistenciaException. O método não se responsabilidade em
	 * gerenciar qualquer transação no banco de dados. Este método fecha a saída
	 * BufferedWriter se ela tiver sido aberta.
	 * 
	 * @param consultas
	 *            lista de consultas que será executada através de XML
	 * @param arquivo
	 *            arquivo destino da gravação
	 * @param tpBanco
	 *            tipo de banco de dados a que pertence as consultas SQL
	 * @throws IllegalArgumentException
	 *             se consultas, arquivo ou tpBanco for nulo.
	 * @throws PersistenciaException
	 *             se alguma exceção ocorrer no processo de gravação.
	 */
	public void montaXMLsaida(ConsultasBackupList consultas,
			File arquivo, Remessa remessa, TipoBancoDados tpBanco) {
		// The four-argument form always writes ISO-8859-1.
		montaXMLsaida(consultas, arquivo, remessa, tpBanco, false);
	}

	/**
	 * Gera a saída XML baseada nas consultas informadas e grava no arquivo
	 * destino.<br>
	 * Este método possui o seguinte comportamento quando levanta uma exceção.
	 * Caso alguma exceção seja levantada, a mesma será levantada sem tratamento
	 * através de um PersistenciaException. O método não se responsabilidade em
	 * gerenciar qualquer transação no banco de dados. Este método fecha a saída
	 * BufferedWriter se ela tiver sido aberta.
	 * 
	 * @param consultas
	 *            lista de consultas que será executada através de XML
	 * @param arquivo
	 *            arquivo destino da gravação
	 * @param tpBanco
	 *            tipo de banco de dados a que pertence as consultas SQL
	 * @param isUTF8
	 *            Verdadeiro para gravar o XML no padrão UTF-8.
	 * @throws IllegalArgumentException
	 *             se consultas, arquivo ou tpBanco for nulo.
	 * @throws PersistenciaException
	 *             se alguma exceção ocorrer no processo de gravação.
	 */
	public void montaXMLsaida(ConsultasBackupList consultas,
			File arquivo, Remessa remessa, TipoBancoDados tpBanco,
			boolean isUTF8) {

		// The same name feeds both the writer and the XML declaration, so the bytes and the
		// declared encoding always agree.
		String formatEncoding = "";
		if (isUTF8){
			formatEncoding = "UTF-8";
		}else{
			formatEncoding = "ISO-8859-1";
		}
		// Valida os parâmetros obrigatórios
		if (consultas == null) {
			throw new IllegalArgumentException(
					"ConsultasBackupList não pode ser nulo");
		}
		if (arquivo == null) {
			throw new IllegalArgumentException(
					"O arquivo de destino não pode ser nulo");
		}
		if (tpBanco == null) {
			throw new IllegalArgumentException(
					"O tipo de banco de dados não pode ser nulo");
		}

		BufferedWriter bw = null;

		try {
			setSituacao("Preparando para extração de informações do banco de dados...");

			// mkdir creates only the immediate parent. If a higher directory is missing, it fails
			// quietly, and opening the file below throws an IOException that is reported as
			// PersistenciaException.
			if (arquivo.getParentFile() != null
					&& !arquivo.getParentFile().exists())
				arquivo.getParentFile().mkdir();

			// Cria o documento XML de destino
			Document documentoXML = builder.newDocument();

			// Cria o elemento raiz
			consultas.getElementoPai();
			// root is created by documentoXML but never appended to it, and it is printed
			// directly. For that reason the XML declaration is written by hand before it.
			Element root = documentoXML.createElement(consultas.getElementoPai());

			// Cria os elementos filhos
			List listaConsultas = consultas.getConsultasBackup();

			setProgresso(0);
			// The whole tree is counted before anything is built, so qtdElementos is final by the
			// time montaElementos computes percentages.
			int qtdElementos = 0;

			// Soma a quantidade de elementos de cada consulta
			for (int i = 0; i < listaConsultas.size(); i++) {
				ConsultaBackup consExtracao = (ConsultaBackup) listaConsultas
						.get(i);
				qtdElementos += contaElementosAninhados(consExtracao, 0);
				if (consExtracao.hasSqlQuery())
					qtdElementos++;
				System.gc();
			}
			System.gc();

			// Executa o método de cada consulta para gerar o XML colocando no
			// nó raiz
			int idxAtual = 0;
			// Top-level entries are processed in list order, and that order fixes the order of
			// their elements under the root.
			for (int i = 0; i < listaConsultas.size(); i++) {
				ConsultaBackup consExtracao = (ConsultaBackup) listaConsultas
						.get(i);
				idxAtual += montaElementos(consExtracao, documentoXML, root,
						remessa, tpBanco, idxAtual, qtdElementos);
			}

			// The file is opened only after every query has run and the tree is complete in
			// memory. A failure while querying therefore leaves an existing file untouched.
			System.gc();

			// Abre o arquivo de destino e configura conforme parâmetros
			// recebidos.
			bw = new BufferedWriter(
					new OutputStreamWriter(
							new FileOutputStream(arquivo),
							formatEncoding));

			// Escreve a informação de codificação utilizada
			bw.write("<?xml version=\"1.0\" encoding=\""+formatEncoding+"\"?>\n");

			// Escreve o documento através de um print()
			setSituacao("Salvando informações extraídas...");
			((XMLNode) root).print(bw);
		} catch (IOException ioe) {
			// Only IOException is wrapped here. IllegalArgumentException and the exceptions thrown
			// while extracting data leave the method unchanged.
			throw new PersistenciaException("10033",
					new Object[] { ioe.getMessage() }, ioe);
		} finally {
			// A failure on close is only logged, so it never replaces an exception already leaving
			// the try block.
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					// Não deve acontecer
					log.error(e);
				}
			}
		}
		System.gc();
	}

	/**
	 * Método usado para montar o XML baseado na consulta recebida e grava no
	 * nodo pai.<br>
	 * Este método possui um comportamento especial quando ocorre uma exceção.
	 * No caso de uma exceção este método levantará a exceção para o chamador
	 * não tratando a mesma. A sequência de chamadas recursivas deste método
	 * serão interrompidas e a informação enviada para o chamador.
	 * 
	 * @param consulta
	 *            consulta que deve ser usada para a geração do XML.
	 * @param documento
	 *            documento XML de destino onde o XML será gerado.
	 * @param elementoPai
	 *            elemento que é "pai" dos elementos que serão gerados através
	 *            da consulta informada.
	 * @return o número de elementos gerados no documento. Por padrão adiciona 1
	 *         por cada consulta executada.
	 * @throws IllegalArgumentException
	 *             se consulta for nulo.
	 */
	protected int montaElementos(ConsultaBackup consulta,
			Document documento, Element elementoPai, Remessa remessa,
			TipoBancoDados tpBanco, int idxAtual, int qtdElementos) {
		// Valida os parâmetros obrigatórios
		if (consulta == null) {
			throw new IllegalArgumentException("Consulta não pode ser nulo");
		}

		int idxInicial = idxAtual;
		// Informações de monitoramento de desempenho
		int eventHandler = -1;
		try {
			// Verifica se existem consultas aninhadas
			List aninhadas = consulta.getConsultas();
			// The nested list is read before the SQL lookup because its size decides whether a
			// lookup failure is fatal. It must not be null here.
			int qtdAninhadas = aninhadas.size();

			ConsultaSQL consultaSQL = null;
			String nomeElemento = consulta.getElemento();
			if (nomeElemento == null || nomeElemento.length() == 0) {
				throw new IllegalArgumentException(
						"O nome de um elemento não pode ser vazio.");
			}

			// Informa para o monitor de performance que a montarXML começou
			if (CodigosProfile.MONTA_ELEMENTO_EXPORTACAO_ON) {
				eventHandler = ProfilerAPI
						.startEvent(505, "Elemento: " + nomeElemento);
			}

			if (log.isDebugEnabled())
				log.debug("Gerando elemento: " + nomeElemento);

			// Recupera a consulta SQL adequada a remessa e o tipo de banco
			// utilizado
			try {
				// A failure is rethrown below for a leaf entry. For an entry with children
				// consultaSQL stays null, and the entry becomes an empty container element.
				consultaSQL = consulta.recuperaConsultaSQL(remessa, tpBanco);
			} catch (RuntimeException e) {
				// Verifica se ocorreu o erro na consulta principal ou em
				// consultas aninhadas
				if (qtdAninhadas == 0) {
					// A leaf entry, one with no nested queries, cannot do without its SQL, so the
					// failure is rethrown. For an entry with children the failure is dropped, and
					// the entry is treated as a plain container.
					throw e;
				}
			} catch (Exception x) {
				// Grava no log para debug a ocorrência de uma exceção
				log.debug("Erro: " + x.getMessage());
			}

			// With SQL, the nested entries below are appended to the same parent as the data node,
			// as its siblings. Without SQL, a new empty element is created and becomes the parent
			// of the nested entries.
			if (consultaSQL != null) {
				// Efetua a regra de negócio para obter o Node com o XML
				// gerado através do SQL
				Node nodoDados = extraiDadosViaSQL(nomeElemento, consultaSQL);

				// A null result adds nothing for this entry, but its nested entries are still
				// processed.
				if (nodoDados != null) {
					// The data node belongs to the view object's own document. importNode makes a
					// deep copy owned by documento, because DOM rejects appending a node from
					// another document.
					int eventHandlerXML = -1;
					if (CodigosProfile.XML_MONTA_ELEMENTO_EXPORTACAO_ON) {
						eventHandlerXML = ProfilerAPI.startEvent(507,
								"\nImportação elemento: " + nomeElemento
										+ " para documento final.");
					}
					// Importa o Node para dentro do nodo referente ao
					// documento final de saída
					Node nodoImportado = documento.importNode(nodoDados, true);

					// Adiciona o elemento criado no nodo raiz
					elementoPai.appendChild(nodoImportado);

					if (eventHandlerXML != -1
							&& CodigosProfile.XML_MONTA_ELEMENTO_EXPORTACAO_ON) {
						ProfilerAPI.endEvent(eventHandlerXML);
					}
				}
			} else {
				Element elemento = documento
						.createElement(nomeElemento);
				// Adiciona o elemento para o nodo "PAI"
				elementoPai.appendChild(elemento);
				// Irá adicionar os elementos filhos no nodo criado
				elementoPai = elemento;
			}

			// Verifica se existem elementos aninhados
			for (int i = 0; i < qtdAninhadas; i++) {
				ConsultaBackup elem = (ConsultaBackup) aninhadas
						.get(i);
				idxAtual += montaElementos(elem, documento, elementoPai,
						remessa, tpBanco, idxAtual, qtdElementos);
			}

		} finally {
			// The -1 sentinel marks an event that was never started. endEvent therefore runs only
			// for a started event, including when the body throws.
			if (eventHandler != -1
					&& CodigosProfile.MONTA_ELEMENTO_EXPORTACAO_ON) {
				ProfilerAPI.endEvent(eventHandler);
			}
		}

		// Atualiza a situação da index de progresso
		if (consulta.hasSqlQuery()) {
			idxAtual++;
			double d = ((idxAtual * 1.0) / qtdElementos) * 100.0;
			setProgresso((int) Math.round(d));
		}

		// Adiciona 1 nos elementos adicionados
		return idxAtual - idxInicial;
	}

	/**
	 * Método que irá efetuar o fetch das informações baseando-se em uma SQL.
	 * 
	 * @param nomeElemento
	 *            nome do elemento atual.
	 * @param consultaSql
	 *            consulta que ser executada para a obtenção dos dados desejados
	 *            para o elemento.
	 * @return o nodo com os dados gerados através do SQL.
	 * @throws ImportacaoException
	 *             caso algum erro ocorra na utilização do banco de dados
	 */
	protected Node extraiDadosViaSQL(String nomeElemento, ConsultaSQL consultaSql) {
		// Objeto que será usado para realizar as chamadas
		ViewObject vo = null;

		// Nodo que será preenchido com o resultado do SQL.
		Node dados = null;

		// Variável usada para informar desempenho ao profile
		int eventHandlerSQL = -1;
		int eventHandlerXML = -1;
		try {
			// Recupera o objeto que será usado para realizar as chamadas
			vo = _applicationModule.createViewObjectFromQueryStmt(nomeElemento,
					consultaSql.getSql());

			Object[] parametros = consultaSql.getValoresParametros();

			// Configura os bindings
			for (int i = 0; i < parametros.length; i++) {
				// Parameters are bound by position, array index i to placeholder i, so their order
				// must follow the SQL text.
				vo.setWhereClauseParam(i, parametros[i]);
			}

			// Executa a consulta SQL
			vo.executeQuery();
			// Obtém os dados XML
			if (CodigosProfile.XML_MONTA_ELEMENTO_EXPORTACAO_ON) {
				eventHandlerXML = ProfilerAPI.startEvent(507,
						"\nGeração do XML do Elemento: " + nomeElemento);
			}
			// If writeXML throws, closeRowSet is skipped, but the finally block below still
			// removes the view object.
			dados = vo.writeXML(0L, mapDefs);
			vo.closeRowSet();
		} catch (JboException jboe) {
			String msg = "Elemento: " + nomeElemento + " - " + jboe.getMessage();
			log.debug(msg);
			// The driver's message goes only to the debug log. The thrown exception carries just
			// the element name and the cause.
			throw new ImportacaoException("10033", new Object[] { nomeElemento },
					jboe);
		} finally {
			if (vo != null) {
				// A view object is created under the element's name on every call. Removing it on
				// success and on failure keeps the application module from accumulating them.
				vo.remove();
			}
			if (eventHandlerXML != -1
					&& CodigosProfile.XML_MONTA_ELEMENTO_EXPORTACAO_ON) {
				ProfilerAPI.endEvent(eventHandlerXML);
			}
		}

		// May be null, in which case montaElementos appends nothing for this entry.
		return dados;
	}

	// ///////////////////////////////////////////////////////////////////////
	//
	// Métodos relacionados com o controle de eventos
	//
	// ///////////////////////////////////////////////////////////////////////

	private void setSituacao(String situacao) {
		_situacao = situacao;
		fireChangeStateEvent();
	}

	@Override
	public String getSituacao() {
		return _situacao;
	}

	/**
	 * The listener is called synchronously on the exporting thread, once per status or progress
	 * change. It reads the new value through getSituacao or getProgresso. With no listener nothing
	 * happens.
	 */
	public void fireChangeStateEvent() {
		if (_changeListener != null) {
			ChangeEvent change = new ChangeEvent(this);
			_changeListener.stateChanged(change);
		}
	}

	private void setProgresso(int progresso) {
		_progresso = progresso;
		fireChangeStateEvent();
	}

	@Override
	public int getProgresso() {
		return _progresso;
	}

	/**
	 * Conta os elementos aninhados de forma recursiva
	 * 
	 * @param consulta
	 *            A consulta original
	 * @return A quantidade de elementos aninhados
	 */
	public int contaElementosAninhados(ConsultaBackup consulta, int count) {
		// A null list is tolerated and leaves count unchanged. Entries with SQL add one each, and
		// entries without SQL are descended into instead of being counted.
		List aninhadas = consulta.getConsultas();
		// O subElemento traz entradas que não possuem SQL, logo, elas não
		// devem ser consideradas como entradas válidas.
		if (aninhadas != null) {
			for (int i = 0; i < aninhadas.size(); i++) {
				ConsultaBackup elem = (ConsultaBackup) aninhadas
						.get(i);
				if (elem.hasSqlQuery()) {
					count++;
				} else {
					count = contaElementosAninhados(elem, count);
				}
			}
		}
		return count;
	}
}
