package br.gov.rs.tce.mci.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VersaoUtils {
  private static Log log = LogFactory.getLog(VersaoUtils.class);
  
  // number representing ambiente where is running
  private static final String runningOnNumber = "";

  /**
   * Construtor padrão
   */
  private VersaoUtils() {}

  /**
   * Verifica se a produção ocorre em ambiente de teste
   * @return
   */
  public static boolean isDebugModeEnabled() {
    return !runningOnNumber.equals("");
  }
  
  /**
   * Only dots are removed, so "1.2.3" becomes 123. Any other non-digit throws
   * NumberFormatException.
   */
  public static final int getVersaoInt(String versao){
      return Integer.parseInt(versao.replaceAll("\\.", ""));
  }
  
  /**
   * Retorna a versão do teste
   * @return
   */
  public static final String getVersaoTestId(){
      return runningOnNumber;
  }
}
