/*
 * Adds binary strings and returns the binary total, zero-padded to the length of the longest
 * input.
 */
package br.gov.rs.tce.mci.util;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public class MathUtils {
	
	public static String binarySum(Collection enumString) {
		Integer resultado = new Integer(0);
		Integer tamanhoMaior = new Integer(0);
		
		for (Object objString: enumString) {
			resultado += Integer.parseInt( objString.toString(), 2);
			tamanhoMaior = tamanhoMaior < objString.toString().length() ?  objString.toString().length() : tamanhoMaior;
		}
		
		String stringFinal = Integer.toBinaryString(resultado);
		// Padding never truncates: "101" plus "11" is 8, so the result is "1000", wider than both
		// inputs.
		return StringUtils.leftPad(stringFinal, tamanhoMaior, "0");
		
	}
	
}
