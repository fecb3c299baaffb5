/*
 * Resolves stylesheet references by loading each href as a classpath resource through this class's
 * loader, ignoring the base URI.
 */
package br.gov.rs.tce.mci.modelo.relatorio;

import javax.xml.transform.Source;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

class ClassloaderURIResolver implements URIResolver {
	
	public Source resolve(String href, String base){
		StreamSource ss = new StreamSource(getClass().getClassLoader()
                .getResourceAsStream(href));
		return ss;
	}
}
