/*
 * Parses two dates in the default locale's short format and compares them.
 */
package br.gov.rs.tce.mci.visao.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class ValidaData {
	
	/**
	 * Parsed dates are kept in fields and DateFormat is not thread-safe, so one instance should
	 * not be shared across threads.
	 */
	private Date dt1;
	private Date dt2;
	private DateFormat dtFormat = DateFormat.getDateInstance(DateFormat.SHORT);
	
	/**
	 * Returns negative, zero or positive as the first date is earlier, equal or later; an
	 * unparseable string raises IllegalArgumentException wrapping the ParseException.
	 */
	public int comparaDatas(String date1, String date2) {
		try {
			dt1 = dtFormat.parse(date1);
			dt2 = dtFormat.parse(date2);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
		return dt1.compareTo(dt2);
	}
}
