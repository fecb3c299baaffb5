package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.beans.RespostaRemessaBean;

import java.util.HashMap;
import java.util.Map;

public class RespostaBinarioUtil {
  
  /**
   * Combina um mapa de respostas em uma expressão binária
   */
  public static synchronized String combinarValores(Map mapString) {
    StringBuilder combinar = new StringBuilder();
                                        
    // This reads keys "1" through size-1, because the map normally also holds the "N" entry set by
    // converteParaTela. Example: keys "1".."5" plus "N" give size 6 and 5 bits. A missing or
    // non-Boolean value throws.
    for (int i = 0; i < (mapString.size() - 1) ; i++) {
      Boolean booleanValue =  (Boolean)mapString.get(String.valueOf(i + 1));
      if (booleanValue) {
        combinar.append("1");
      } else {
        combinar.append("0");
      }
    }
    
    return combinar.toString(); 
  }



  /**
   * Chamado antes da persistência do objeto no BD.
   * Verifica se a respostaExt é uma instância de um objeto HashMap e obtem a resposta na expressão binária através do método combinarValores e atribui na propriedade respostaExt do objeto.
   */
  public static synchronized void converteParaArmazenamento(RespostaRemessaBean respostaBean) {
    // Only a HashMap is converted. A value that is already a String is left untouched.
    if (respostaBean.getRespostaExt() instanceof HashMap) {
      HashMap respostasExtMap = (HashMap)respostaBean.getRespostaExt();

      // verifica se alguma resposta está vazia
      if (!respostasExtMap.containsValue("")) {
          respostaBean.setRespostaExt(RespostaBinarioUtil.combinarValores(respostasExtMap));
      } else {
          respostaBean.setRespostaExt("");
      }
    }
  }

  /**
   * Chamado após a remessa ter sido carregada do BD.
   * Verifica se a respostaExt é uma expressão binária e a atribui como um objeto HashMap.
   * Quando a variável respostaExt não foi preenchida (null) deverá ser criado um HashMap padrão.
   */
  public static synchronized void converteParaTela(RespostaRemessaBean respostaBean) {
    // When nothing is stored, five positions are created.
    converteParaTela(respostaBean, 5);
  }


  /**
   * Chamado após a remessa ter sido carregada do BD.
   * Verifica se a respostaExt é uma expressão binária e a atribui como um objeto HashMap.
   * Quando a variável respostaExt não foi preenchida (null) deverá ser criado um HashMap padrão.
   */
  public static synchronized void converteParaTela(RespostaRemessaBean respostaBean,
                                                   int tamanhoBinario) {
    // respostaExt must be a String or null here. A HashMap would throw ClassCastException.
    String respostaExt = (String)respostaBean.getRespostaExt();
    HashMap respostasExtMap = new HashMap();
    // The key count follows the stored string's length. tamanhoBinario is used only when the
    // string is null or empty. Any character other than '1' becomes false.
    if (respostaExt != null && respostaExt.length() > 0) {                                  
        for(int posChar = 0; posChar < respostaExt.length(); posChar++) {
          // adiciona o próximo elemento verificando
          if (respostaExt.charAt(posChar) == '1') {
            respostasExtMap.put(String.valueOf(posChar + 1), true);
          } else {
            respostasExtMap.put(String.valueOf(posChar + 1), false);
          }
        }            
    } else {
        for(int posChar = 0; posChar < tamanhoBinario; posChar++) {
          // cria os números binários com valor padrão de false
          respostasExtMap.put(String.valueOf(posChar + 1), false);
        }            
    }
    
    // verifica se nenhuma opção foi selecionada
    if (respostasExtMap.containsValue(true)) {
      respostasExtMap.put("N", false); 
    } else {
      respostasExtMap.put("N", true);
    }
    respostaBean.setRespostaExt(respostasExtMap);
  }

}
