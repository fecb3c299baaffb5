/*
 * Reads one key from conf/mci.properties, opening and parsing the file again on every call.
 */
package br.gov.rs.tce.mci.visao.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtil {
	
	/**
	 * A relative path, resolved against the process's working directory.
	 */
	private final static String ARQUIVO_PROPERTIES = "conf/mci.properties";	
	
	/**
	 * Gives null when the key is absent or the file cannot be read; prints the key and value to
	 * standard output.
	 */
	public static String carregaProperty(String key) {
		String value = null;
		
		try {
			File varArchive = new File(ARQUIVO_PROPERTIES);
			InputStream is = null;
			Properties props = null;
			is = new FileInputStream(varArchive);
			props = new Properties();
			props.load(is);
			value = props.getProperty(key);
			System.out.println(key + ": " + value);
			is.close();
			props.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return value;
	}
  

}
