/*
 * Formats the current remessa's reporting period and fiscal year as display text for the panels.
 * Both methods read the Remessa from the given binding context through DatacontrolHelper.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.util.DatacontrolHelper;

import oracle.adf.model.BindingContext;

public class TelaUtil {
    public static String retPeriodo(BindingContext binding) {
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(binding);
        // Period codes 1–3 map to quadrimesters and 4–5 to semesters; any other value, such as 0
        // or 6, yields an empty string.
        if (remessa.getPeriodoInformacoes() == 1) {
            return "1º Quadrimestre";
        } else if (remessa.getPeriodoInformacoes() == 2) {
            return "2º Quadrimestre";
        } else if (remessa.getPeriodoInformacoes() == 3) {
            return "3º Quadrimestre";

        } else if (remessa.getPeriodoInformacoes() == 4) {
            return "1º Semestre";
        } else if (remessa.getPeriodoInformacoes() == 5) {
            return "2º Semestre";
        } else {
            return "";
        }
        
    }
    
    /**
     * Returns the remessa's exercise year as plain decimal text with no formatting.
     */
    public static String retAno(BindingContext binding) {
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(binding);
        return Integer.toString(remessa.getAnoExercicio());
    }
    
}
