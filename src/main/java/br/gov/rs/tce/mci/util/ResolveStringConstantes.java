package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.types.TipoPeriodoList;
import br.gov.rs.tce.mci.beans.types.TipoPoderList;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Resolve constantes existentes em textos a partir dos dados da remessa.
 */
public final class ResolveStringConstantes {
  
  /**
   * Armazena todos os nomes de constantes existentes
   */
  private static final String[] ARRAY_NOMES_CONTANTES = new String[]{"ANO_EXERCICIO_REMESSA",
                                                                     "ANO_EXERCICIO_ANTERIOR_REMESSA",
                                                                     "PERIODO_EXTENSO",
                                                                     "PERIODO_EXTENSO_ANTERIOR",
                                                                     "TIPO_SETOR_GOV"};
  
  /**
   * Nome da constate que será substituída pelo ano de exercício da remessa
   */
  private static final String ANO_EXERCICIO_REMESSA = ARRAY_NOMES_CONTANTES[0];

  /**
   * Nome da constate que será substituída pelo ano de exercício anterior da remessa
   */
  private static final String ANO_EXERCICIO_ANTERIOR_REMESSA =
                                                             ARRAY_NOMES_CONTANTES[1];


  /**
   * Nome da constate que será substituída pelo nome do período da remessa da 
   * remessa informada
   */
  private static final String PERIODO_EXTENSO = ARRAY_NOMES_CONTANTES[2];

  /**
   * Nome da constate que será substituída pelo nome do período da remessa anterior
   */
  private static final String PERIODO_EXTENSO_ANTERIOR =
                                                       ARRAY_NOMES_CONTANTES[3];

  /**
   * Nome da constate que será substituída pelo tipo de setor do governo
   */
  private static final String TIPO_SETOR_GOV = ARRAY_NOMES_CONTANTES[4];
  
  
  /**
   * Formata números inteiros
   */
  static NumberFormat nfInteger;
  
  /**
   * Formata datas
   */
  static DateFormat nfData;

  /**
   * Formata mês por extenso
   */
  static DateFormat nfMesExtenso;

  static {
    nfMesExtenso = new SimpleDateFormat("MMMMM", new Locale("pt", "BR"));
    
    nfInteger = NumberFormat.getIntegerInstance(new Locale("pt", "BR"));
    // Without grouping, a year like 2015 would print as "2.015" in pt-BR. Turning it off keeps it
    // as "2015".
    nfInteger.setGroupingUsed(false);
    nfData = new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR"));
    nfMesExtenso = new SimpleDateFormat("MMMMM", new Locale("pt", "BR"));
  }

  private ResolveStringConstantes() {}

   /**
    * Resolve uma constante de acordo com o nome informado.
    * Se a constante não existir um null é retornado.
    * @param nomeConstante Nome da constante a ser resolvida, ou seja, o nome sem
    * as chaves.
    * @param remessa A remessa de onde os valores são obtidos.
    * @return O valor resolvido de acordo com o nome da constante.
    */
    public static Object getValorString(String nomeConstante, Remessa remessa) {
      // Unknown names return null, but only when remessa is non-null. A null remessa always
      // throws, whatever the name.
      Object valor = null;

      StringBuilder palavra = new StringBuilder();
      
      int tamanho = nomeConstante.length() - 1;
      
      if (remessa != null) {
  
        // resolve a constante de acordo com o nome armazenado
        if (nomeConstante.equals(ANO_EXERCICIO_REMESSA)) {
          valor = remessa.getAnoExercicio();
        } else if (nomeConstante.equals(ANO_EXERCICIO_ANTERIOR_REMESSA)) {
          valor = remessa.getAnoExercicio() - 1;
        } else if (nomeConstante.equals(PERIODO_EXTENSO)) {
          valor = TipoPeriodoList.valueOf(Integer.toString(remessa.getPeriodoInformacoes())).toString();
        } else if (nomeConstante.equals(PERIODO_EXTENSO_ANTERIOR)) {
          
          palavra.append(TipoPeriodoList.valueOf(Integer.toString(RemessaUtil.getPeriodoAnterior(remessa))).toString());
          // The suffix is "do exercício anterior" only when the previous period is 3, which
          // happens for current periods 1 and 4. The whole result, including the period text, is
          // lowercased.
          palavra.append(((RemessaUtil.getPeriodoAnterior(remessa) == Integer.parseInt("3"))?" do exercício anterior ":" do exercício atual "));
          
          valor = palavra.toString().toLowerCase();
        } else if (nomeConstante.equals(TIPO_SETOR_GOV)) {
          valor = TipoPoderList.valueOf(remessa.getTipoSetor()).toString();
        }
    } else {
      throw new IllegalStateException("Verifique o algoritmo que chamou este método, o valor da remessa do arquivo nao está disponivel (null).");
    }
      return valor;
    }

  /**
   *
   * Resolve uma string onde está descrito o nome de uma ou varias constantes.
   * A string passada por parêmetro é modificada de acordo com itens encontrados
   * no intervalo
   * de token de abertura e fechamento.
   * Este método SUBSTITUI o nome das constantes pelos seus respectivos valores.
   *
   * @param texto String que contêm o nome das variáveis a serem resolvidas.
   *
   * @param remessa Remessa de onde os valores são obtidos.
   *
   * @return A String com as variáveis substituídas pelo seu valor.
   */
  public static String formataStringComConstantes(String texto, Remessa remessa) {
    // This works in two passes. Example: "Ano {ANO_EXERCICIO_REMESSA}" first becomes "Ano {0}"
    // with valores[0] set to the year. MessageFormat then fills {0}. Single quotes in texto are
    // MessageFormat quoting syntax, so they are not copied as-is.
    if (texto != null) {
      StringBuffer textoBuffer = new StringBuffer(texto);
      
      // extrai o nome das variáveis existentes na string e coloca estes nomes no array de objetos
      Object[] valores = extraiNomesContantes(textoBuffer, remessa);
      
      Locale loc = new Locale("pt", "BR");
      
      // The pattern is built only after extraction, so it holds numeric indexes, not names.
      MessageFormat formato = new MessageFormat(textoBuffer.toString(), loc);
      
      // Integers use nfInteger, so no digit grouping. Dates use dd/MM/yyyy. Other values use
      // MessageFormat defaults, and a null value from an unknown name prints as "null".
      for (int i = 0; i < valores.length; i++) {
          if (valores[i] instanceof Integer) {
              formato.setFormatByArgumentIndex(i, nfInteger);
          } else if (valores[i] instanceof Date) {
              formato.setFormatByArgumentIndex(i, nfData);
          }
      }
      
      StringBuffer textoFormatado = new StringBuffer(textoBuffer.length());
      formato.format(valores, textoFormatado, null);
      return textoFormatado.toString();
    } else {
      return null;
    }
  }

  /**
   *
   * Substitui um ou mais itens existentes de um texto sendo que estes itens
   * devem estar dispostos entre chaves '{' e '}'.
   * Cada nome de bloco é retirado de um string e substituído pelo seu valor.
   * Este método deve ser usado sempre que houver necessidade de resolver
   * constantes existentes em textos.
   * @param texto String que contêm o nome das variáveis a serem resolvidas.
   * @param remessa Remessa de onde os valores são obtidos.
   *
   * @return Um String com o nome das variáveis substituídas pelo seu valor.
   */
  public static String resolveConstantesTexto(String texto, Remessa remessa) {
    return resolveConstantesTexto(texto, remessa, '{', '}');
  }
  
  /**
   *
   * Substitui um ou mais itens existentes de um texto sendo que estes itens
   * devem estar dispostos entre os tokens de abertura e fechamento informados.
   * Cada nome de bloco é retirado de um string e substituído pelo seu valor.
   * Este método deve ser usado sempre que houver necessidade de resolver
   * constantes existentes em textos.
   * @param texto String que contêm o nome das variáveis a serem resolvidas.
   * @param remessa Remessa de onde os valores são obtidos.
   *
   * @return Um String com o nome das variáveis substituídas pelo seu valor.
   */
  public static String resolveConstantesTexto(String texto, Remessa remessa, char tokenAbertura, char tokenFechamento) {
    // Each pass replaces the first opening token through the first closing token. The loop stops
    // only when no opening token remains. A value that itself contains an opening token is
    // resolved again.
    if (texto != null) {
      StringBuilder textoBuilder = new StringBuilder(texto);

      int inicio = 0;

      int fim = 0;

      // faz um loop para buscar no texto o próximo item e substituí-lo

      while (textoBuilder.indexOf(String.valueOf(tokenAbertura)) >= 0) {

          int tamanho = textoBuilder.length();

          // obtém a posição inicial {
          inicio = textoBuilder.indexOf(String.valueOf(tokenAbertura));

          // obtem a posição final
          fim = textoBuilder.indexOf(String.valueOf(tokenFechamento));

          String constante = textoBuilder.substring(inicio + 1, fim);

          // recupera a constante referente ao nome informado
          String constanteValor = String.valueOf(getValorString(constante, remessa));

          // subtitui o nome conteúdo da variável pelo seu valor
          textoBuilder.replace(inicio, fim + 1, constanteValor);

      }
      return textoBuilder.toString();
    } else {
      return null;
    }
  }

  /**
   * Extrai o nome de todas constantes existentes na string passada como
   * parâmetro.
   * @param texto O texto que deve ser analisado.
   * @param remessa A remessa de onde os valores são obtidos.
   *
   * @return Um array com os valores referentes ao nome das constantes
   * encontradas no texto.
   */
  private static Object[] extraiNomesContantes(StringBuffer texto, Remessa remessa) {
    return extraiNomesContantes(texto, remessa, '{', '}');
  }
  
  /**
   * Extrai o nome de todas constantes existentes na string passada como
   * parâmetro.
   * @param texto O texto que deve ser analisado.
   * @param remessa A remessa de onde os valores são obtidos.
   *
   * @return Um array com os valores referentes ao nome das constantes
   * encontradas no texto.
   */
  private static Object[] extraiNomesContantes(StringBuffer texto, Remessa remessa, char tokenAbertura, char tokenFechamento) {
    // armazena a quantidade de variáveis existentes no texto
      int numConstantes = 0;

      // analisa o texto para saber quantas constantes contêm no texto
      for (int i = 0; i < texto.length(); i++) {
          // The array is sized by the count of opening tokens. An opening token with no closing
          // token leaves its slot null.
          if (texto.charAt(i) == tokenAbertura)
              numConstantes++;
      }

      // cria o array com o tamanho do maximo de constantes existentes no texto
      Object[] constantes = new Object[numConstantes];

      int inicio = 0;

      int fim = 0;

      int idxConstante = 0;

      int tamanho = texto.length();

      // percorre o texto e faz um replace para substituir as variáveis pelos seus idx no array
      for (int i = 0; i < tamanho; i++) {

          if (texto.charAt(i) == tokenAbertura) {
              // A later opening token overwrites inicio, so the name runs from the last opening
              // token before a closing one.
              inicio = i + 1;
          } else {
              if (texto.charAt(i) == tokenFechamento) {

                  fim = i;

                  String constante = texto.substring(inicio, fim);

                  // Values are stored in the same order as the indexes written into the text.
                  // Index k in the text refers to constantes[k].
                  constantes[idxConstante] = getValorString(constante, remessa);

                  // remove o nome da constante
                  texto.delete(inicio, fim);

                  // obtém o idx da constante no array
                  String txtIdxConstante = String.valueOf(idxConstante);

                  // insere o idx no texto no lugar do nome da constante
                  texto.insert(inicio, txtIdxConstante);

                  idxConstante++;

                  // ajusta a varável de controle de acordo com o deslocamento ocorrido
                  i -= fim - inicio;
                  i += txtIdxConstante.length();
                  tamanho -= fim - inicio;
                  tamanho += txtIdxConstante.length();
              }
          }
      }
      
      return constantes;
  }
  
}
