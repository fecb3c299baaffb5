/*
 * Computes the last calendar day of an MCI reporting period in a given year, returned as a
 * java.sql.Date.
 */
package br.gov.rs.tce.mci.util;

import java.sql.Date;
import java.util.Calendar;

public class DateUtils{
	

	/**
	 * Maps periods 1 to 5 onto the month that closes each; periods 3 and 5 both end in December,
	 * and any other number throws.
	 */
	private static int getUltimoMesPeriodoMCI(int periodo){
		if (periodo ==1)
			return Calendar.APRIL;
		else if(periodo ==2)
			return Calendar.AUGUST;
		else if(periodo ==3)
			return Calendar.DECEMBER;
		else if(periodo ==4)
			return Calendar.JUNE;
		else if(periodo ==5)
			return Calendar.DECEMBER;
		throw new RuntimeException("Período inexistente: "+periodo);
	}

	public static Date getLastDateOfPeriodMCI(int periodoMCI, int anoExercicio){
		// último dia do mês do período
		Calendar lastPeriodCal = Calendar.getInstance();
		int mesMCI = DateUtils.getUltimoMesPeriodoMCI(periodoMCI);
		// Day 1 is set first so that getActualMaximum reads the length of the target month; for
		// example, period 2 of 2008 gives August 31. The time of day stays that of
		// Calendar.getInstance().
		lastPeriodCal.set(anoExercicio, mesMCI, 1);
		int lastDay = lastPeriodCal.getActualMaximum(Calendar.DAY_OF_MONTH);
		lastPeriodCal.set(Calendar.DAY_OF_MONTH, lastDay);
		return new Date(lastPeriodCal.getTimeInMillis());
	}
	
}
