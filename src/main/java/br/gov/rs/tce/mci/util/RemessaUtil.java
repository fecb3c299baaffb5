package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.beans.remessa.Remessa;

/**
 * Classe utilitária para métodos comuns da Remessa
 */
public class RemessaUtil {
  public RemessaUtil() {
    super();
  }

  /**
   * Retorna o período anterior da remessa informada
   * @param remessa
   * @return
   */
  public static synchronized int getPeriodoAnterior(Remessa remessa){
    int periodoAtual = remessa.getPeriodoInformacoes();

    // Periods 2, 3 and 5 map to 2, and periods 1 and 4 map to 3.
    if ((periodoAtual == Integer.parseInt("2")) || 
        (periodoAtual == Integer.parseInt("3")) ||
        (periodoAtual == Integer.parseInt("5"))) {
        return Integer.parseInt("2");
    } else if ((periodoAtual == Integer.parseInt("1")) || 
              (periodoAtual == Integer.parseInt("4"))) {

        return Integer.parseInt("3");
    }

    // Any other period yields -1.
    return -1;
  }

}
