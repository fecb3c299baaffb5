/*
 * Orders oracle.jbo.domain.Date objects chronologically by comparing their underlying millisecond
 * times.
 */
package br.gov.rs.tce.mci.util;

import java.util.Comparator;

import oracle.jbo.domain.Date;

/**
 * Compara 2 datas oracle
 */
public class OracleDateComparator implements Comparator {

	 public int compare(Object o1, Object o2) {

		 Date dataO1 = (Date) o1;
		 Date dataO2 = (Date) o2;
		 // A null date counts as time 0, so it sorts like the epoch instant.
		 Long timeO1 = new Long(dataO1 == null ? 0 : dataO1.getValue().getTime());
		 Long timeO2 = new Long(dataO2 == null ? 0 : dataO2.getValue().getTime());
        return timeO1.compareTo(timeO2);

     }
}
