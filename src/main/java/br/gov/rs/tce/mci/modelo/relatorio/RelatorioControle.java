/*
 * Produces the MCI report in two stages and can open the result. First, SQL queries from
 * consultas-relmci.xml are run through ExportacaoDados, and the output is written to relmci.xml in
 * a destination directory. Second, that file is transformed with the classpath stylesheet
 * relmci.xsl into XSL-FO, which FOP renders to relmci.pdf in the same directory. Progress and
 * status text are kept in fields, and each change is pushed to an optional ChangeListener that
 * reads them back through the IndicadorProgresso getters.
 */
package br.gov.rs.tce.mci.modelo.relatorio;

import br.gov.rs.tce.command.CommandRunner;
import br.gov.rs.tce.mci.beans.ConsultasExtracaoList;
import br.gov.rs.tce.mci.beans.TipoBancoDados;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.RelatorioControleException;
import br.gov.rs.tce.mci.modelo.ConfiguracaoControle;
import br.gov.rs.tce.mci.modelo.exportacao.ExportacaoDados;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatabaseHelper;
import br.gov.rs.tce.mci.util.IndicadorProgresso;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import oracle.jbo.ApplicationModule;

import org.apache.commons.lang.SystemUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.fop.apps.Driver;

/**
 * Classe responsável por controlar a geraçaõ de relatórios gerados pela
 * ferramenta do MCI.
 * 
 * Utiliza padrão XSLFO para definição dos layouts dos relatórios.
 * 
 */
public final class RelatorioControle implements IndicadorProgresso{

	
	static Log log = LogFactory.getLog(RelatorioControle.class);

	/**
	 * Null when the no-argument constructor is used, in which case status and progress changes are
	 * stored but nobody is notified.
	 */
	private ChangeListener _listenerEventos;
	
	private int _progresso;
	private String _situacao;

	public RelatorioControle() {
	}
	
	public RelatorioControle(ChangeListener listener) {
			_listenerEventos = listener;
	}

	/**
	 * Constroi o relatório no formato desejado, a partir de um xml e de um xsl
	 * @param arquivoSaidaPDF Nome do arquivo de saída com a extensão do tipo de arquivo que deseja-se gerar. Ex.: relatorio.pdf
	 * @param arquivoXML Nome do arquivo xml com extensão. Ex: dados.xml
	 * @param arquivoXSL Nome do arquivo que contém o layout (recursos XSLFO) do relatório. Ex: arquivo.xsl  
	 * @param isUTF8 Indica se a Codificação do arquivo despejará em UTF-8 ou ISO-8859-1 (Windows, etc)
	 * @throws RelatorioControleException
	 */
	private void constroiRelatorio(File arquivoSaidaPDF, String arquivoXML, String arquivoXSL, boolean isUTF8)
			throws RelatorioControleException{
		// Declared before the try so that the finally block can close whichever of them were
		// actually opened.
		OutputStream outfile = null;
		Reader isXSL = null;
		Reader isXML = null;
		String formatEncoding = "";
		
		// The same encoding is used to read both the stylesheet and the data file; transformaPDF
		// always passes false, so reports are read as ISO-8859-1.
		if(isUTF8){
		  formatEncoding = "UTF-8";
		}else{
		  formatEncoding = "ISO-8859-1";				
		}
		
		try{
			setSituacao("Gerando arquivo PDF: "+arquivoSaidaPDF.getName());
			
			outfile = new FileOutputStream(arquivoSaidaPDF);
			
			Driver driver = new Driver();
			driver.setOutputStream(outfile);
			driver.setRenderer(Driver.RENDER_PDF);

			// This is a JVM-wide system property, so every later TransformerFactory.newInstance()
			// call in the process also gets the Xalan implementation.
			System.setProperty("javax.xml.transform.TransformerFactory","org.apache.xalan.processor.TransformerFactoryImpl");
            TransformerFactory factory = TransformerFactory.newInstance();			
            // Lets xsl:include, xsl:import or document() references inside the stylesheet be found
            // on the classpath rather than relative to a file location.
            factory.setURIResolver (new ClassloaderURIResolver());

            /*Leitura do arquivo de Layout do Relatório*/
            InputStream streamXSL = getClass().getClassLoader()
                    .getResourceAsStream(arquivoXSL);
            
            // getResourceAsStream returns null for a missing resource; the exception thrown here
            // is caught by the catch below and rewrapped with its message.
            if(streamXSL == null){
				throw new RelatorioControleException("Arquivo XSL do relatório não foi encontrado.", arquivoXSL);
            }
            isXSL = new InputStreamReader(streamXSL, formatEncoding);
            Source source = new StreamSource(isXSL);

			// The stylesheet is compiled before the data file is opened, so a broken layout fails
			// without touching relmci.xml.
			Transformer transformer = factory.newTransformer(source);
			
			/*Leitura do arquivo de Dados do Relatório*/
            isXML = new InputStreamReader(new FileInputStream(new File(arquivoXML)), formatEncoding);
            
            if(isXML == null){
				throw new RelatorioControleException("Arquivo XML do relatório não foi encontrado.", arquivoXML);
            }
			
			// The XSLT output is streamed as SAX events straight into FOP's content handler, which
			// writes the PDF into outfile without an intermediate FO file.
			transformer.transform(new StreamSource(isXML),
								  new SAXResult(driver.getContentHandler()));
			
		}catch (Exception e) {
			// Every failure ends up here, including the missing-XSL case above;
			// RelatorioControleException must be unchecked, since callers such as transformaPDF
			// declare no throws clause.
			throw new RelatorioControleException("Ocorre um erro durante a geração do relatório ["+e.getMessage()+"]", arquivoSaidaPDF.getName(), e);
		}finally{
			// Closes the streams in reverse order of opening; close failures are only logged, so
			// they never mask the exception from the try.
			RelatorioControle.fechaArquivo(isXML);
			RelatorioControle.fechaArquivo(isXSL);
			RelatorioControle.fechaArquivo(outfile);
		}
	}

	/**
	 * Fecha um dado arquivo aberto
	 * @param outfile
	 */
	private static void fechaArquivo(OutputStream outfile){
         // Accepts null so callers can close streams that were never opened.
         try{
			if (outfile != null){
				outfile.close();
			}
         }catch (Exception e) {
			 log.error(new RelatorioControleException("Erro ao fechar o arquivo.",
														e.getMessage(), e));
		}
	}
	
	/**
	 * Fecha um dado arquivo aberto
	 * @param reader
	 */
	private static void fechaArquivo(Reader reader){
         try{
			if (reader != null){
				reader.close();
			}
         }catch (Exception e) {
			 log.error(new RelatorioControleException("Erro ao fechar o arquivo.",
														e.getMessage(), e));
		}
	}
	

	
	public void geraRelatorios(Remessa remessa, ApplicationModule app, File diretorioDestino) {
		// Convenience form with no listener that always generates both the XML data and the PDF.
		this.geraRelatorios(remessa, app, null, diretorioDestino, true, true);
	}
	
	public void geraRelatorios(Remessa remessa, ApplicationModule app, ChangeListener listenerGeracaoXML, File diretorioDestino, boolean geraXML, boolean geraPDF) {
		// The query list is loaded even when only the PDF is requested; the geraXML flag is passed
		// through to the loader.
		ConsultasExtracaoList consultasMCI = (ConsultasExtracaoList) ConfiguracaoControle.carregaDadosArquivoXML("extracao", new File(
				"consultas-relmci.xml"), geraXML);
		
		ExportacaoDados exp = new ExportacaoDados(app, listenerGeracaoXML);
		TipoBancoDados tpBanco = DatabaseHelper.recuperaTipoBancoDados(app);		
		// Progress is reset to 0 here but never set to 100 on this path, unlike geraRelatorioRVE.
		setProgresso(0);
		if (geraXML) {
			geraDadosXML(listenerGeracaoXML, diretorioDestino, "relmci.pdf", "relmci.xml", "relmci.xsl",
					consultasMCI, remessa, tpBanco, exp);
		}
		// The PDF step reads relmci.xml from diretorioDestino, so calling with geraPDF true and
		// geraXML false needs a data file left by an earlier run.
		if (geraPDF) {
			setSituacao("Gerando arquivos para relatório do MCI");
			transformaPDF(listenerGeracaoXML, diretorioDestino, "relmci.pdf", "relmci.xml", "relmci.xsl", remessa, tpBanco);
		}
	}

	private void geraDadosXML(ChangeListener listener, File diretorioDestino, String nomeArquivoDadosPDF, 
			String nomeArquivoDadosXML, String nomeArquivoXSL,
			ConsultasExtracaoList consultasSQL, Remessa remessa, TipoBancoDados tpBanco, ExportacaoDados exp) {
		
		setSituacao("Preparando para gerar dados XML.");			
		// The path is built by string concatenation, e.g. directory /tmp/out gives
		// /tmp/out/relmci.xml on Unix.
		preparaArquivoDadosRelatorio(diretorioDestino+File.separator+nomeArquivoDadosXML, consultasSQL, remessa, tpBanco, exp);
	}
	
	private File transformaPDF(ChangeListener listener, File diretorioDestino, String nomeArquivoDadosPDF, 
			String nomeArquivoDadosXML, String nomeArquivoXSL,
			Remessa remessa, TipoBancoDados tpBanco){
		setSituacao("Preparando transformação do Relatório.");
		// A separate instance is used, so status messages from constroiRelatorio reach the given
		// listener through that instance and do not update this object's _situacao.
		RelatorioControle relatorio = new RelatorioControle(listener);
		File saidaPDF = new File(diretorioDestino+File.separator+nomeArquivoDadosPDF);
		relatorio.constroiRelatorio(saidaPDF, diretorioDestino+File.separator+nomeArquivoDadosXML, nomeArquivoXSL, false);
		return saidaPDF;
	}


	private void preparaArquivoDadosRelatorio(String arquivo, ConsultasExtracaoList consultas,
			Remessa remessa, TipoBancoDados tpBanco, ExportacaoDados exp) {
		try {
			// Any failure from the export is rewrapped with the target file path.
			exp.montaXMLsaida(consultas, new File(arquivo), remessa, tpBanco, false);
		}catch (Exception e) {
			throw new RelatorioControleException("Erro durante a geração do arquivo de saída do relatório.", arquivo, e);
		}		
	}
	
	
	public static boolean visualiza( File arquivoRelatorio ) {
		try {
			// The Desktop API opens the file with the platform's default viewer and reports
			// success once open returns without an exception.
			if ( Desktop.isDesktopSupported() ) {
				log.info( "Usando Desktop.getDesktop().open(): " + arquivoRelatorio);
				Desktop.getDesktop().open( arquivoRelatorio );
				log.info( "Usou Desktop.getDesktop().open()...");
				return true;
				
			} else {
				String comando = null;
				boolean wait = true; // Certos comandos devem sempre esperar pelo retorno da chamada
	        	if ( SystemUtils.IS_OS_WINDOWS_95 
	        	  || SystemUtils.IS_OS_WINDOWS_98 
	        	  || SystemUtils.IS_OS_WINDOWS_ME ) {
	        		comando = "command.com /C start acrord32 \"" + arquivoRelatorio.getAbsolutePath() + "\"";
	        	} else if ( SystemUtils.IS_OS_WINDOWS ) {
	        		comando = "cmd.exe /C start acrord32 \"" +  arquivoRelatorio.getAbsolutePath() + "\"";
	        	} else if ( SystemUtils.IS_OS_UNIX ) {
	        		comando = "xdg-open \"" +  arquivoRelatorio.getAbsolutePath() + "\"";
	        		wait = false;  // Neste caso, a aplicação não espera pelo retorno do comando
	        	} else { // Tenta qualquer coisa...
	        		log.warn( "sistema operacional desconhecido (utilizando como se windows NT) - os.name=" + System.getProperty("os.name"));
	        		comando = "cmd.exe /C start acrord32 \"" + arquivoRelatorio.getAbsolutePath() + "\"";
	        	}
	        	
	        	CommandRunner runer = new CommandRunner();
	        	System.out.println( "Comando para Abrir PDF: " +  comando );
	        	// Reports success only when execute returns a value below 1, such as 0.
	        	return runer.execute( comando, wait ) < 1;
	        }
		} catch (Exception error) {
			log.error("Exception ao visualizar", error );
			// The original error is logged on the line above; the new exception carries only the
			// file path, not the cause.
			throw new RelatorioControleException("O Arquivo solicitado não pode ser visualizado.", arquivoRelatorio.getAbsoluteFile().toString());
		}
	}
	
	/**
	 * Always runs both stages, with no flags: XML data first, then the PDF. Progress moves from 0
	 * to 100, and the PDF file is returned.
	 */
	public File geraRelatorioRVE(File destino, Remessa remessa, ServicoMCI servicoMCI, ChangeListener listenerGeracaoXML) {
		ConsultasExtracaoList consultasMCI = (ConsultasExtracaoList) ConfiguracaoControle.carregaDadosArquivoXML("extracao", new File("consultas-relmci.xml"), true);
		ExportacaoDados exp = new ExportacaoDados(servicoMCI, listenerGeracaoXML);
		TipoBancoDados tpBanco = DatabaseHelper.recuperaTipoBancoDados(servicoMCI);
		setProgresso(0);
		geraDadosXML(listenerGeracaoXML, destino, "relmci.pdf", "relmci.xml", "relmci.xsl", consultasMCI, remessa, tpBanco, exp);
		File saidaPDF = transformaPDF(listenerGeracaoXML, destino, "relmci.pdf", "relmci.xml", "relmci.xsl", remessa, tpBanco);
		setProgresso(100);
		return saidaPDF;
	}

	/**
	 * Both setters store the value before firing, so a listener that calls the getters inside
	 * stateChanged sees the new value.
	 */
	private void setProgresso(int progresso) {
		_progresso = progresso;
		fireChangeEvent();
	}
	
	@Override
	public int getProgresso(){
		return _progresso;
	}

	
	private void setSituacao(String situacao){
		_situacao = situacao;
		fireChangeEvent();		
	}
	
	@Override
	public String getSituacao(){
		return _situacao;
	}
	
	
	/**
	 * The event source is this object, so the listener can cast it to IndicadorProgresso to read
	 * progress and status.
	 */
	private void fireChangeEvent() {
		if ( _listenerEventos != null ) {
			ChangeEvent change = new ChangeEvent( this );
			_listenerEventos.stateChanged( change );
		}	
	}
	
}
