/*
 * Converts a semicolon-separated message file into an XML file. The constructor does the whole
 * job: leArquivoCSV reads and sorts the entries into mensagens, gravaXML marshals that object with
 * the Castor mapping, and then the count read is printed. main is the command-line entry point.
 */
package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.beans.Mensagem;
import br.gov.rs.tce.mci.beans.Mensagens;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Marshaller;
import org.xml.sax.InputSource;

public class MensagensXMLGenerator {
	private static final String MAPPING_CONF = "mapping-mensagens.xml";

	Mensagens mensagens;

	/**
	 * Gathers each distinct message text after sorting; repeated texts collapse to one element.
	 */
	Set unicos = new HashSet( 200 );
	
	/**
	 * Set by main; when true, the text of each accepted line is printed with a running count.
	 */
	static boolean verbose = false;

	public MensagensXMLGenerator( String origemCsv, String destinoXml )
			throws Exception {

		mensagens = new Mensagens();

		leArquivoCSV( new File( origemCsv ) );

		File xml = new File( destinoXml );
		gravaXML( xml );

		System.out.println( "Foram lidas " + mensagens.getMensagemCount()
				+ " mensagens.\nXML gerado: " + xml.getAbsolutePath() );
	}

	private void gravaXML( File arquivo ) throws Exception {
		Mapping mapping = new Mapping();
		InputSource source = new InputSource( getClass()
				.getClassLoader().getResourceAsStream( MAPPING_CONF ) );
		mapping.loadMapping( source );

		// Output is encoded as UTF-8, while the source file is read as ISO-8859-1.
		Marshaller mar = new Marshaller(
				new OutputStreamWriter( new FileOutputStream( arquivo ),"UTF-8" ) );
		mar.setMapping( mapping );
		mar.setMarshalExtendedType( false );
		mar.marshal( mensagens );
	}

	private void leArquivoCSV( File arquivo ) throws IOException {
		LineNumberReader reader = new LineNumberReader( new InputStreamReader(
				new FileInputStream( arquivo ), "ISO-8859-1" ) );
		String linha = null;
		Mensagem msg;
		int i = 0;
		List lista = new ArrayList(600);
		// Lines starting with "//" or ";;" and blank lines are skipped.
		while ( ( linha = reader.readLine() ) != null ) {
			// testa se linha tem conteudo
			if ( !linha.startsWith( "//" ) &&
					!linha.startsWith( ";;" ) && 
							linha.trim().length() != 0 ) {
				msg = new Mensagem();
				// Each line needs code;text;type. split drops trailing empty fields, so "A;B;"
				// yields two values and valores[2] throws ArrayIndexOutOfBoundsException. Any
				// extra fields are ignored.
				String[] valores = linha.split( ";" );

				msg.setCodigo( valores[ 0 ].trim() );
				msg.setTexto( valores[ 1 ].trim() );
				msg.setTipo( valores[ 2 ].trim() );
				if(verbose){
					System.out.println("Linha: " + ++i  + " - " + msg.getTexto());
				}
				lista.add(msg);
			}
		}
		
		Collections.sort( lista, new Comparator () {

			public int compare( Object o1, Object o2 ) {
				Mensagem m1 = (Mensagem) o1;
				Mensagem m2 = (Mensagem) o2;
				// Collator uses the default locale, so accented texts sort beside their base
				// letters rather than by character code.
				return Collator.getInstance().compare( m1.getTexto(), m2.getTexto());
			}
			
		} );
		
		for ( int j = 0 ; j < lista.size() ; j++ ) {
			Mensagem m = (Mensagem) lista.get(j);
			mensagens.addMensagem( m );
			unicos.add( m.getTexto() );
		}
	}

	public static void main( String[] args ) {
		if(args == null || args.length < 2) {
			System.out.println("Uso: MensagensXMLGenerator <origem-csv> <destino-xml>");
			return;
		}
		// Only an exact third argument sets verbose; Boolean.valueOf is true just for "true", in
		// any case.
		if(args.length == 3){
			verbose = Boolean.valueOf( args[2] ).booleanValue();
		}
		try {
			new MensagensXMLGenerator(args[0], args[1]);
		} catch ( Exception e ) {
			System.err.println( "Ocorreu um erro na geração: " + e.getMessage() );
			e.printStackTrace();
		}
	}
}
