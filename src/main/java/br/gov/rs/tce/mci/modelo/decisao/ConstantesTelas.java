/*
 * Holds shared constants for the screen flow: screen codes whose string values equal their names,
 * integer period codes, short letter and digit codes, key names, and year values read from the
 * system clock. As an interface, every field is implicitly public static final, so any class can
 * read them by name or by implementing it. The year fields are computed when the interface is
 * first initialized and keep those values for as long as the class stays loaded.
 */
package br.gov.rs.tce.mci.modelo.decisao;

import java.util.Calendar;

public interface ConstantesTelas {

  /**
   * Each screen code's string value is identical to its constant name, suffixes such as _01
   * included.
   */
  public static final String UC001 = "UC001";
  public static final String UC002_01 = "UC002_01";
  public static final String UC002_02 = "UC002_02";
  public static final String UC003 = "UC003";
  public static final String UC004 = "UC004";
  public static final String UC005 = "UC005";
  public static final String UC006 = "UC006";
  public static final String UC007 = "UC007";
  public static final String UC008_01 = "UC008_01";
  public static final String UC008_02 = "UC008_02";
  public static final String UC008_03 = "UC008_03";
  public static final String UC008_04 = "UC008_04";
  public static final String UC009 = "UC009";
  public static final String UC010 = "UC010";
  public static final String UC011 = "UC011";
  public static final String UC012_01 = "UC012_01";
  public static final String UC012_02 = "UC012_02";
  public static final String UC013 = "UC013";
  public static final String UC014 = "UC014";
  public static final String UC015 = "UC015";
  public static final String UC016 = "UC016";
  public static final String UC017 = "UC017";
  public static final String UC018 = "UC018";
  public static final String UC019 = "UC019";
  public static final String UC020_01 = "UC020_01";
  public static final String UC020_02 = "UC020_02";
  public static final String UC021_01 = "UC021_01";
  public static final String UC021_02 = "UC021_02";
  public static final String UC022_01 = "UC022_01";
  public static final String UC022_02 = "UC022_02";
  public static final String UC022_03 = "UC022_03";
  public static final String UC022_04 = "UC022_04";
  public static final String UC023 = "UC023";
  public static final String UC024 = "UC024";
  public static final String UC025 = "UC025";
  public static final String UC026 = "UC026";
  public static final String UC027 = "UC027";
  public static final String UC028 = "UC028";
  public static final String UC029 = "UC029";
  public static final String UC029_01 = "UC029_01";
  public static final String UC029_02 = "UC029_02";
  public static final String UC029_03 = "UC029_03";
  public static final String UC029_04 = "UC029_04";
  public static final String UC030 = "UC030";
  public static final String UC031 = "UC031";
  public static final String UC032 = "UC032";
  public static final String UC033 = "UC033";
  public static final String UC040 = "UC040";
  public static final String UC041 = "UC041";
  public static final String UC042 = "UC042";
  public static final String UC043 = "UC043";
  public static final String UC044 = "UC044";
  public static final String UC046_01 = "UC046_01";

  /**
   * Period numbers run from 1 to 39 with no gaps. Names below 10 use two digits (PER_01), and
   * names from 10 up keep a leading zero (PER_010).
   */
  public static final int PER_01 = 1;
  public static final int PER_02 = 2;
  public static final int PER_03 = 3;
  public static final int PER_04 = 4;
  public static final int PER_05 = 5;
  public static final int PER_06 = 6;
  public static final int PER_07 = 7;
  public static final int PER_08 = 8;
  public static final int PER_09 = 9;
  public static final int PER_010 = 10;
  public static final int PER_011 = 11;
  public static final int PER_012 = 12;
  public static final int PER_013 = 13;
  public static final int PER_014 = 14;
  public static final int PER_015 = 15;
  public static final int PER_016 = 16;
  public static final int PER_017 = 17;
  public static final int PER_018 = 18;
  public static final int PER_019 = 19;
  public static final int PER_020 = 20;
  public static final int PER_021 = 21;
  public static final int PER_022 = 22;
  public static final int PER_023 = 23;
  public static final int PER_024 = 24;
  public static final int PER_025 = 25;
  public static final int PER_026 = 26;
  public static final int PER_027 = 27;
  public static final int PER_028 = 28;
  public static final int PER_029 = 29;
  public static final int PER_030 = 30;
  public static final int PER_031 = 31;
  public static final int PER_032 = 32;
  public static final int PER_033 = 33;
  public static final int PER_034 = 34;
  public static final int PER_035 = 35;
  public static final int PER_036 = 36;
  public static final int PER_037 = 37;
  public static final int PER_038 = 38;
  public static final int PER_039 = 39;

  /**
   * These values 1 to 5 coincide with PER_01 to PER_05, so an int alone cannot tell these periods
   * apart from those codes. The caller must know which set applies.
   */
  public static final int PER_1Q = 1;
  public static final int PER_2Q = 2;
  public static final int PER_3Q = 3;
  public static final int PER_1S = 4;
  public static final int PER_2S = 5;

  /**
   * Portuguese labels matching PER_1Q through PER_2S by name: first, second and third four-month
   * period, then first and second half-year.
   */
  public static final String PER_1Q_DESC = "Primeiro Quadrimestre";
  public static final String PER_2Q_DESC = "Segundo Quadrimestre";
  public static final String PER_3Q_DESC = "Terceiro Quadrimestre";
  public static final String PER_1S_DESC = "Primeiro Semestre";
  public static final String PER_2S_DESC = "Segundo Semestre";

  public static final String INTERNET = "I";
  public static final String CD = "C";

  public static final String GRUPO_EX = "6";
  public static final String GRUPO_LEG = "7";

  public static final String CD_REMESSA = "cdRemessa";
  public static final String CD_ENTIDADE = "cdEntidade";
  public static final String CD_APLICACAO = "cdAplicacao";
  public static final String APLICACAO = "mciw";
  
  /**
   * Read once at class initialization, so a JVM that keeps running into a new calendar year still
   * holds the year it loaded in.
   */
  public static final int ANO_ATUAL = Calendar.getInstance().get(Calendar.YEAR);
  /**
   * Calendar.MONTH is zero-based: January is 0 and December is 11.
   */
  public static final int MES_ATUAL = Calendar.getInstance().get(Calendar.MONTH);
  
  /**
   * Because MONTH is zero-based, MES_ATUAL <= 3 covers January to April. With MES_ATUAL 3 (April)
   * the default is ANO_ATUAL - 1, and with 4 (May) it is ANO_ATUAL.
   */
  public static final int ANO_PADRAO_REMESSA = MES_ATUAL <= 3? ANO_ATUAL - 1:ANO_ATUAL;
  
  /**
   * A fixed lower bound, while the upper bound below is one past ANO_ATUAL and so moves only when
   * the class is loaded in a later year.
   */
  public static final int ANO_MINIMO_REMESSA = 2000;
  public static final int ANO_MAXIMO_REMESSA = ANO_ATUAL + 1;
  
}
