package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.excecao.TransferenciaException;
import br.gov.rs.tce.pcdi.ws.soap.webservice.Response;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import sun.net.www.MimeEntry;
import sun.net.www.MimeTable;

/**
 * Classe utilitária que encapsula a transferência de informações (dados de um formulário)
 * e um ou mais arquivos para um servidor através do protocolo HTTP, utilizando multipart/form-data.
 * 
 */
public final class EnviaArquivosHttp implements IndicadorProgresso {
	protected URL _urlServidor; // endereco servidor
	/**
	 * Computed once when the class loads, as the hex form of the current time in milliseconds.
	 * Every instance in the JVM therefore uses the same boundary.
	 */
	static final String _externalBoundary = geraBoudaryString(); // boundary
																	// default
	protected HttpURLConnection _conexao; // encapsula uma conexao
	/**
	 * True only for the URL constructor. Only then does iniciaEnvioHttp() disconnect at the end.
	 */
	protected boolean _deveDesconectar; // desconectar ao terminar

	protected Map _campos; // MAp para key-values dos campos do formulário
	protected Set _arquivos; // Set de arquivos para enviar

	private DataOutputStream _formOutputStream; // stream de saida
	private final List _changeListeners; // listeners

	private String _situacao; // texto descritivo
	private int _progresso; // implementa a barra de progresso

	// códigos de resposta
	public static final int OK = 200;
	/**
	 * Server status codes. analisaResponse gives some of them a specific message, and any other
	 * non-200 code gets a generic one.
	 */
	public static final int CRYPT_ERROR = 507;
	public static final int ZIP_ERROR = 508;
	public static final int CONTENT_ERROR = 509;
	public static final int UNEXPECTED_ERROR = 510;
	public static final int FILE_NOT_FOUND_ERROR = 511;
	public static final int ERRO_VERSAO_ANTIGA = 532;
	public static final int IO_ERROR = 527;
	public static final int M14_NAO_CONFERE = 516;
	public static final int M9_NAO_CONFERE = 517;
	public static final int MCI9_SEM_ANTERIOR_M9 = 535;
	public static final int MCI14_SEM_ANTERIOR_M14 = 536;
	public static final int MCI9_NAO_CONFERE = 537;
	public static final int MCI14_NAO_CONFERE = 538;
	public static final int REMESSA_PAD_INEXISTENTE = 560;
	public static final int REMESSA_EM_ANALISE = 561;
	public static final int EPROTOCOLO_JA_ENVIADO = 564;

	/**
	 * Relative path, resolved against the working directory. getIsProxy reads it again on every
	 * call.
	 */
	public static final String ARQUIVO_PROPERTIES = "remessa/proxy.properties";
	private String usuario, senha, servidor, porta;
	private boolean isProxy;

	// construtor privado para forçar uso de um dos outros tipos
	private EnviaArquivosHttp() {
		// seta valores iniciais
		_campos = new HashMap();
		_arquivos = new HashSet();
		_deveDesconectar = false;
		_changeListeners = new LinkedList();
	}

	/**
	 * Cria um objeto para encapsular a criação e configuração de uma conexão
	 * HTTP para melhor trabalhar com arquivos encapsulados em uma mensagem
	 * HTTP.
	 * 
	 * @param dos
	 *            stream de saída para onde a mensagem será escrita.
	 * @throws IOException
	 *             declarada pela assinatura.
	 */
	public EnviaArquivosHttp(DataOutputStream dos) throws IOException {
		this();
		_formOutputStream = dos;
	}

	/**
	 * Cria um objeto para encapsular a criação e configuração de uma conexão
	 * HTTP para melhor trabalhar com arquivos encapsulados em uma mensagem
	 * HTTP.
	 * 
	 * @param servidor
	 *            endereco servidor (deve ser POSTable)
	 * @throws IOException
	 *             declarada pela assinatura.
	 */
	public EnviaArquivosHttp(URL servidor) throws IOException {
		this();
		_urlServidor = servidor;
		_deveDesconectar = true; // no fim, desconectar
	}

	/**
	 * Cria um objeto para encapsular a criação e configuração de uma conexão
	 * HTTP para melhor trabalhar com arquivos encapsulados em uma mensagem
	 * HTTP.
	 * 
	 * @param conexao
	 *            conexão HTTP a ser configurada.
	 * @throws IOException
	 *             caso ocorra erro ao ajustar o cabeçalho da conexão.
	 */
	public EnviaArquivosHttp(HttpURLConnection conexao) throws IOException {
		this();
		_urlServidor = conexao.getURL();
		_conexao = conexao;
		// Headers must be set before the connection connects, since setRequestMethod throws once
		// it is connected.
		ajustaCabecalhoHttp(conexao);
	}

	/**
	 * Método utilitário para abrir uma conexão com o servidor.
	 * 
	 * @param url
	 *            endereco para abrir conexão
	 * @return conexão HTTP aberta
	 * @throws IOException
	 *             caso ocorra erro ao abrir a conexão;
	 */
	public static HttpURLConnection abreConexaoHttp(URL url) throws IOException {

		HttpURLConnection conexaoServidor = (HttpURLConnection) url
				.openConnection();
		return conexaoServidor;
	}

	// prepara conexão para configuração do cabeçalho HTTP default
	private static void ajustaCabecalhoHttp(HttpURLConnection conexaoServidor)
			throws IOException {
		// Without doOutput the later getOutputStream call is refused.
		conexaoServidor.setDoOutput(true);
		conexaoServidor.setDoInput(true); // obtem resposta
		conexaoServidor.setUseCaches(false);
		conexaoServidor.setRequestMethod("POST");
		// The same boundary must appear in every delimiter written to the body.
		conexaoServidor.setRequestProperty("Content-Type",
				"multipart/form-data, boundary=" + _externalBoundary);
	}

	/**
	 * Adiciona um dado para ser enviado junto com a mensagem.
	 * 
	 * @param nomeCampo
	 *            nome do campo.
	 * @param valor
	 *            valor para campo.
	 * 
	 */
	public void adicionaCampoComValor(String nomeCampo, Object valor) {
		// Values must be Strings, because iniciaEnvioHttp casts each one and any other type gives
		// ClassCastException. A repeated name replaces the earlier value.
		_campos.put(nomeCampo, valor);
	}

	/**
	 * Adiciona arquivo para ser enviado junto com a mensagem.
	 * 
	 * @param ident
	 *            identificador do arquivo a ser enviado.
	 * 
	 */
	public void adicionaArquivo(IdentificadorArquivoEnvio ident) {
		// IdentificadorArquivoEnvio does not override equals, so only the same object counts as a
		// repeat. Two identifiers with the same name are both accepted.
		if (!_arquivos.add(ident)) {
			throw new IllegalArgumentException(
					"O nome do arquivo não pode ser repetido: "
							+ ident._identificador);
		}
	}

	/**
	 * Realiza o envio dos dados e arquivos
	 * 
	 * @throws IOException
	 *             caso ocorra erro de comunicação com o servidor.
	 * @throws TransferenciaException
	 *             quando ocorre algum problema na comunicação.
	 */

	public boolean testaEnvioHttp() throws IOException, TransferenciaException {
		// se for utilizar o construtor que recebe a conexao aberta
		// ignora o urlServidor
		if (_conexao != null || _urlServidor != null || _formOutputStream != null) {
			if (_conexao == null && _urlServidor != null) {
				// gera conexão HTTP utilizando o servidor
				setSituacao("Abrindo conexão com servidor...");
				// The connection is opened here only when none was handed in. Unlike
				// iniciaEnvioHttp(), this leaves the connection open.
				_conexao = abreConexaoHttp(_urlServidor);
				// Proxy system properties and the default Authenticator are JVM-wide, so they
				// affect every later connection in the process.
				if (getIsProxy()) {
					carregaDadosAutenticacao();
					Authenticator.setDefault(new MyAuthenticator());
				}
				ajustaCabecalhoHttp(_conexao); // ajusta cabeçalho
			}
			// cria o stream somente quando necessário
			// permite utilização de stream em memória no construtor
			// EnviaArquivosHttp(DataOutputStream dos)
			if (_formOutputStream == null) {
				// Once the output stream is obtained the request headers are fixed, so
				// ajustaCabecalhoHttp must come first.
				setDataOutputStream(new DataOutputStream(_conexao
						.getOutputStream()));
			}
			// The whole body is written before analisaResponse reads the status code, which
			// completes the request.
			iniciaEnvioHttp(_campos, _arquivos); // não recebe parâmetros pois
													// eles já
													// estão no objeto
			analisaResponse(_conexao); // trata resposta do servidor
			return true;
		} else {
			throw new IllegalStateException(
					"Não é possivel estabelecer uma conexão com o servidor.");
		}

	}

	/**
	 * Same flow as testaEnvioHttp. It also disconnects when the connection was created here from
	 * the URL. Built with the data-stream constructor, it only writes the message to that stream.
	 */
	public void iniciaEnvioHttp() throws IOException, TransferenciaException {
		// se for utilizar o construtor que recebe a conexao aberta
		// ignora o urlServidor
		if (_conexao != null || _urlServidor != null || _formOutputStream != null) {
			if (_conexao == null && _urlServidor != null) {
				// gera conexão HTTP utilizando o servidor
				setSituacao("Abrindo conexão com servidor...");
				_conexao = abreConexaoHttp(_urlServidor);
				if (getIsProxy()) {
					carregaDadosAutenticacao();
					Authenticator.setDefault(new MyAuthenticator());
				}
				ajustaCabecalhoHttp(_conexao); // ajusta cabeçalho
			}
			// cria o stream somente quando necessário
			// permite utilização de stream em memória no construtor
			// EnviaArquivosHttp(DataOutputStream dos)
			if (_formOutputStream == null) {
				setDataOutputStream(new DataOutputStream(_conexao
						.getOutputStream()));
			}
			iniciaEnvioHttp(_campos, _arquivos); // não recebe parâmetros pois
													// eles já
													// estão no objeto
			analisaResponse(_conexao); // trata resposta do servidor
			// desconecta apenas se a conexão foi criada a partir da URL
			if (_deveDesconectar) {
				_conexao.disconnect();
			}
		} else {
			throw new IllegalStateException(
					"Não é possivel estabelecer uma conexão com o servidor.");
		}

	}

	/*
	 * Concentra a lógica da codificação da mensagem HTTP.
	 */
	protected void iniciaEnvioHttp(Map campos, Set arquivos)
			throws TransferenciaException, IOException {

		// Body layout: "--boundary" CRLF, then each part, each followed by the next delimiter,
		// ending with "--boundary--" CRLF.
		setSituacao("Iniciando envio de dados...");

		// define o delimitador de inicio dos campos do form
		enviaInicioMultipartFormData(_formOutputStream, _externalBoundary);

		// envia os campos
		Iterator i = campos.keySet().iterator();
		while (i.hasNext()) {
			String key = (String) i.next();
			// A null value goes out as the text "null", because StringBuffer appends it that way.
			adicionaCampoFormulario(key, (String) campos.get(key),
					_externalBoundary, _formOutputStream);
		}

		// converte o nome do arquivo em tipo
		MimeTable mimeTable = MimeTable.getDefaultTable();
		String filesBoundary = _externalBoundary;

		if (arquivos != null && arquivos.size() > 0) {

			// agora escreve cada um dos binários
			for (Iterator i1 = arquivos.iterator(); i1.hasNext();) {
				// define o tipo em função do nome do arquivo
				IdentificadorArquivoEnvio identArquivo = (IdentificadorArquivoEnvio) i1
						.next();
				String nomeArquivo = identArquivo._arquivo.getName();
				// The type is looked up by file name extension; names with no match are sent as
				// application/octet-stream.
				MimeEntry mimeTypeEntry = mimeTable.findByFileName(nomeArquivo);
				String mimeType = null;
				if (mimeTypeEntry != null) {
					mimeType = mimeTypeEntry.getType();
				} else {
					mimeType = "application/octet-stream";
				}
				// envia arquivo
				boolean ultimo = !i1.hasNext(); // verifica se é o último
				// iterator() para indicar se deve
				// gerar delimitador no final do
				// arquivo
				adicinaArquivoBinario(identArquivo, mimeType, filesBoundary,
						ultimo, _formOutputStream);
			}
		} else {
			// Every field ends by opening a new part, and so does the initial delimiter. This
			// empty part fills that slot so the closing delimiter never follows a bare boundary
			// line.
			StringBuffer streamSend = new StringBuffer();
			// escreve cabeçalho de definição do binário
			streamSend
					.append("Content-Disposition: form-data; name=\"null\" filename=\"\"\r\n");

			// define o tipo
			streamSend.append("Content-Type: application/octet-stream\r\n");

			// linha em branco seguida do conteúdo binário
			streamSend.append("\r\n");
			_formOutputStream.write(streamSend.toString().getBytes());

		}

		// agora coloca o delimitador final
		enviaDelimitadorMultipartFormData(_formOutputStream, _externalBoundary);

		// finaliza a transmissao
		enviaFinalMultipartFormData(_formOutputStream, _externalBoundary);

		// Pushes any buffered bytes to the connection before the response is read.
		_formOutputStream.flush();

	}

	@SuppressWarnings({ "deprecation" })
	private static void analisaResponse(HttpURLConnection conexao)
			throws IOException, TransferenciaException {
		// A null connection returns without any check. Any IOException while reading the status is
		// replaced by a single generic TransferenciaException.
		try {
			String msg = null;
			// verifica o cabeçalho de resposta do servidor
			if (conexao != null) {
				System.out.println(">>> " + conexao.getResponseMessage());
				System.out.println(">>> " + conexao.getResponseCode());
				// Codes without a branch here, such as 509, 511, 537 and 538, fall into the
				// generic message with the code number.
				if (conexao.getResponseCode() == CRYPT_ERROR) {
					msg = "Ocorreu um erro no servidor ao descriptografar o arquivo! ";
				} else if (conexao.getResponseCode() == ZIP_ERROR) {
					msg = "Ocorreu um erro no servidor ao descompactar o arquivo!";
				} else if (conexao.getResponseCode() == UNEXPECTED_ERROR) {
					msg = "Ocorreu um erro inesperado no servidor ao enviar o arquivo!";
				} else if (conexao.getResponseCode() == IO_ERROR) {
					msg = "Ocorreu um erro ao gravar o arquivo, tente novamente. Persistindo o erro entre em contato com o Tribunal!";
				} else if (conexao.getResponseCode() == ERRO_VERSAO_ANTIGA) {
					msg = "Não é possivel receber sua remessa. Deve ser atualizada a versão do MCI e refazer a remessa na nova versão.";
				} else if (conexao.getResponseCode() == M14_NAO_CONFERE) {
					msg = "O Código de Barras digitado do Modelo 14 não confere com o que foi entregue pela entidade.";
				} else if (conexao.getResponseCode() == M9_NAO_CONFERE) {
					msg = "O Código de Barras digitado do Modelo 9 não confere com o que foi entregue pela entidade.";
				} else if (conexao.getResponseCode() == MCI9_SEM_ANTERIOR_M9) {
					msg = "O Modelo 9 ainda não foi entregue pela entidade.";
				} else if (conexao.getResponseCode() == MCI14_SEM_ANTERIOR_M14) {
					msg = "O Modelo 14 ainda não foi entregue pela entidade.";
				} else if (conexao.getResponseCode() == REMESSA_PAD_INEXISTENTE) {
					msg = "Remessa não pode ser recebida. Não existe remessa do PAD pendente de MCI. Envie uma nova remessa para o período/exercício do PAD.";
				} else if (conexao.getResponseCode() == REMESSA_EM_ANALISE) {
					msg = "Dados da remessa já estão sendo analisados. Envie mensagem sobre motivos de reenvio para: atendimento@remessas.example .";
				} else if (conexao.getResponseCode() == EPROTOCOLO_JA_ENVIADO) {
					msg = "Protocolo de remessa SIAPC não encontra-se aberto. Esta remessa não pode ser enviada.";
				} else if (conexao.getResponseCode() != OK) {
					msg = "Ocorreu um erro inesperado no servidor ao enviar o arquivo! [code="
							+ conexao.getResponseCode() + "]";
				}

				if (msg != null) {
					throw new TransferenciaException(msg);
				}
			}
		} catch (IOException e) {
			// The original IOException is not kept as the cause.
			throw new TransferenciaException("Erro ao analisar HttpResponse.");
		}
	}

	@SuppressWarnings({ "deprecation" })
	public static void analisaResponse(Response response) throws IOException,
			TransferenciaException {
		System.out.println(">>> responseMessage: " + response.getMensagem());
		System.out.println(">>> responseCode: " + response.getCodigo());

		// OK is boxed to Integer, so only an Integer equal to 200 counts as success.
		if (!response.getCodigo().equals(OK)) {
			throw new TransferenciaException(response.getMensagem());
		}
	}

	// escreve delimitador de final de campo
	private static void enviaDelimitadorMultipartFormData(
			DataOutputStream postFormStream, String boundary)
			throws IOException {
		// delimitador interno entre as partes multipart/form-data
		StringBuffer streamSend = new StringBuffer("\r\n--");
		// Leading CRLF plus "--boundary" separates parts. The caller writes what follows, either
		// CRLF for a new part or "--" to close.
		streamSend.append(boundary);
		postFormStream.write(streamSend.toString().getBytes());
	}

	// escreve delimitador de inicial de campo
	private static void enviaInicioMultipartFormData(
			DataOutputStream postFormStream, String boundary)
			throws IOException {
		StringBuffer streamSend = new StringBuffer("--");
		streamSend.append(boundary).append("\r\n");
		postFormStream.write(streamSend.toString().getBytes());
	}

	// escreve o final da mensagem multipart
	private static void enviaFinalMultipartFormData(
			DataOutputStream postFormStream, String boundary)
			throws IOException {
		// delimitador de final do multipart/form-data
		postFormStream.write(("--").getBytes());
		// Written right after the delimiter from enviaDelimitadorMultipartFormData, this makes the
		// closing "--boundary--" CRLF.
		postFormStream.write(("\r\n").getBytes());
	}

	/**
	 * @param nome
	 * @param valor
	 * @param boundary
	 * @param postFormStream
	 * @throws IOException
	 */
	private static void adicionaCampoFormulario(String nome, String valor,
			String boundary, DataOutputStream postFormStream)
			throws IOException {
		StringBuffer streamSend = new StringBuffer();
		// escreve cabeçalho de definição do campo
		streamSend.append("Content-Disposition: form-data; name=\"").append(
				nome).append("\"\r\n\r\n");

		// append o valor do campo
		streamSend.append(valor).append("\r\n");

		// agora coloca o FIM do elemento
		streamSend.append("--").append(boundary).append("\r\n");

		// Each field ends with the boundary line that opens the following part.
		postFormStream.write(streamSend.toString().getBytes());
	}

	/*
	 * Adiciona o stream binário campo do formulário multipart.
	 */
	private void adicinaArquivoBinario(
			IdentificadorArquivoEnvio identArquivo, String contentType,
			String fileBoundary, boolean ultimo, DataOutputStream postFormStream)
			throws IOException, TransferenciaException {

		if (identArquivo == null) {
			throw new IllegalArgumentException(
					"Identificador do arquivo não pode ser nulo");
		}

		File arquivo = identArquivo._arquivo;
		// A missing file reports length 0, but it never reaches the progress calculation because
		// the exists check throws first.
		long fileSize = arquivo.length();

		// verifica se o arquivo existe
		if (arquivo.exists()) {
			setSituacao("Enviando arquivo: " + arquivo.getName());
			StringBuffer streamSend = new StringBuffer();
			// escreve cabeçalho de definição do binário
			streamSend.append("Content-Disposition: form-data; name=\""
					+ identArquivo._identificador + "\" filename=\""
					+ arquivo.getName() + "\"\r\n");

			// define o tipo
			streamSend.append("Content-Type: " + contentType + "\r\n");

			// linha em branco seguida do conteúdo binário
			streamSend.append("\r\n");
			// Headers, and so the file name, are encoded with the platform default charset.
			postFormStream.write(streamSend.toString().getBytes());

			FileInputStream uploadFileReader = null;
			try {
				// arquivo recebido para upload
				uploadFileReader = new FileInputStream(arquivo);

				// tamanho do buffer
				int numBytesToRead = 2048;
				int actual = 0;
				int oldStatus = 0;
				byte[] // buffer para envio
				bufferBytesRead = new byte[numBytesToRead];

				// read file and write it into form...
				// Read first set of bytes from the file
				uploadFileReader.available();
				int numberOfBytesRead = uploadFileReader.read(bufferBytesRead);

				// loop e lê até o final do arquivo
				while (numberOfBytesRead > 0) {
					postFormStream.write(bufferBytesRead, 0, numberOfBytesRead);
					actual += numberOfBytesRead;

					// Percentage of the file sent so far. For example, 3000 of 4096 bytes gives
					// round(73.24) = 73. An empty file never enters the loop, so there is no
					// division by zero.
					int status = (int) Math.round((actual / (fileSize * 1.0)) * 100.0);
						
					try {
						// Adds 100 ms per 2048-byte chunk, so a 1 MB file (512 chunks) takes at
						// least about 51 s. An interrupt is only logged and the upload continues.
						Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					
					// Listeners are notified only when the whole-number percentage changes.
					if (status != oldStatus) {
						_progresso = status;
						oldStatus = status;
						fireChangedEvent();
					}

					// le o proximo pedaço
					numberOfBytesRead = uploadFileReader
							.read(bufferBytesRead);
				} // end while
			} catch (IOException e) {
				// Wrapped so that callers see file read and write failures as
				// TransferenciaException.
				throw new TransferenciaException(e);
			} finally {
				// fecha arquivo
				if (uploadFileReader != null) {
					try {
						uploadFileReader.close();
					} catch (IOException e2) {

					}
				}
			}

			// delimitador entre arquivos, exceto após o último
			if (!ultimo) {
				enviaDelimitadorMultipartFormData(postFormStream,
						_externalBoundary);
				// The next part's header follows directly after this CRLF. After the last file
				// the closing delimiter, which starts with its own CRLF, follows the content.
				postFormStream.write(("\r\n").getBytes()); // escreve cr/lf para
															// limpar
			}

			setSituacao("Arquivo enviado com sucesso");
		} else {
			// Raised before anything of this part is written, but earlier parts are already in the
			// stream.
			throw new FileNotFoundException("Arquivo não encontrado: "
					+ arquivo);
		}

	}

	/*
	 * Gera boundary à partir do horário e data atuais
	 */
	private static String geraBoudaryString() {
		// Milliseconds in hex, e.g. 1000000000000 gives "e8d4a51000".
		return Long.toHexString(System.currentTimeMillis());
	}

	/**
	 * Cria o identificador para o arquivo contendo informação sobre o Identificador lógico do 
	 * campo e o arquivo.
	 * @param identificador Identificador lógico para campo no formulário multipart.
	 * @param arquivo arquivo para ser enviado (objeto File).
	 */
	public static IdentificadorArquivoEnvio criaIdentificadorArquivo(String identificador, File arquivo) {
		return new IdentificadorArquivoEnvio(identificador, arquivo);
	}
	
	/**
	 * Classe utilitária para o identificador do arquivo
	 */
	private static class IdentificadorArquivoEnvio {
		/**
		 * Identificador lógico do campo para o Servidor.
		 */
		String _identificador; // identificador do arquivo
		/**
		 * Arquivo associado ao identificador. 
		 */		
		File _arquivo; // arquivo para enviar

		public IdentificadorArquivoEnvio(String identificador, File arquivo) {
			_identificador = identificador;
			_arquivo = arquivo;
		}
	}

	// =====================================================================
	// suporte a barra de progresso
	// =====================================================================
	public void setDataOutputStream(DataOutputStream output) {
		_formOutputStream = output;
	}

	/**
	 * Listeners run synchronously on the thread doing the upload, so a slow listener slows the
	 * transfer.
	 */
	private void fireChangedEvent() {
		ChangeEvent evento = new ChangeEvent(this);
		for (Iterator it = _changeListeners.iterator(); it.hasNext();) {
			((ChangeListener) it.next()).stateChanged(evento);
		}
	}

	public int getProgresso() {
		return _progresso;
	}

	public String getSituacao() {
		return _situacao;
	}

	public void addChangeListener(ChangeListener listener) {
		_changeListeners.add(listener);
	}

	/**
	 * Every status change notifies the listeners.
	 */
	public void setSituacao(String situacao) {
		_situacao = situacao;
		fireChangedEvent();
	}
	
	public class MyAuthenticator extends Authenticator {
        @Override
        protected PasswordAuthentication getPasswordAuthentication() {
            // The proxy's user and password go to the proxy alone, never to a server that asks.
            if (getRequestorType() != RequestorType.PROXY) {
                return null;
            }
            getRequestingPrompt();
            getRequestingHost();
            getRequestingSite();
            getRequestingPort();
            String username = usuario; // usuario lido do arquivo de proxy
            String password = senha; // senha lida do arquivo de proxy
            // proxy.senha must be present in the file, or this throws NullPointerException when
            // the proxy asks for credentials.
            return new PasswordAuthentication(username, password.toCharArray());
        }
    }
	
	/**
	 * Copies proxy host and port from the file into JVM-wide system properties. If the file is
	 * missing nothing changes, and read errors are only printed.
	 */
	private void carregaDadosAutenticacao() {
		
		try {
			File file = new File(ARQUIVO_PROPERTIES);
			InputStream is = null;
			Properties props = null;

			if (file.exists()) {
				is = new FileInputStream(file);
				props = new Properties();
				props.load(is);
				servidor = props.getProperty("proxy.servidor");
				porta = props.getProperty("proxy.porta");
				usuario = props.getProperty("proxy.usuario");
				senha = props.getProperty("proxy.senha");
				System.setProperty("proxySet", "true");
				// System.setProperty rejects null, so proxy.servidor and proxy.porta must both be
				// present in the file.
				System.setProperty("http.proxyHost", servidor);
				System.setProperty("http.proxyPort", porta);
				is.close();	
			}			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the flag to true when proxy.servidor is non-empty but never back to false, so once true
	 * it stays true for this instance.
	 */
	public boolean getIsProxy() {
		try {
			File file = new File(ARQUIVO_PROPERTIES);
			InputStream is = null;
			Properties props = null;

			if (file.exists()) {
				is = new FileInputStream(file);
				props = new Properties();
				props.load(is);
				servidor = props.getProperty("proxy.servidor");
				if(servidor != null && !"".equals(servidor)) {
					this.setIsProxy(true);
				}
				is.close();	
			}			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return isProxy;
	}

	public void setIsProxy(boolean isProxy) {
		this.isProxy = isProxy;
	}

}
