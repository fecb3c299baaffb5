/*
 * Turns XML configuration files into Java objects with Castor and keeps each result in a static
 * cache keyed by a logical name. The definicoesXML table links each name to a data file and a
 * mapping resource, and every public overload ends in the synchronized four-argument
 * carregaDadosArquivoXML. The mapping is always read from the classpath. The data file is read
 * from disk when it exists and otherwise from the classpath by its base name. A cached object is
 * returned as is unless reload is true.
 */
package br.gov.rs.tce.mci.modelo;

import br.gov.rs.tce.mci.beans.Configuracao;
import br.gov.rs.tce.mci.excecao.ConfiguracaoException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

public class ConfiguracaoControle {
    private Configuracao configuracaoAmbiente;
    public static final String MENSAGENS_MAPPING_CONF = "mensagens";
    public static final String TELAS_MAPPING_CONF = "telas";
    public static final String EXTRACAO_MAPPING_CONF = "extracao";
    public static final String REMESSA_INFO = "remessa-info";
    public static final String BACKUP_MAPPING_CONF = "backup";
    public static final String CONFIGURACAO_MAPPING_CONF = "configuracao-versao";
    protected static final Log log = LogFactory.getLog(ConfiguracaoControle.class);

    /**
     * Maps a logical key such as "extracao" to its unmarshalled object. Entries are written only
     * after a load succeeds, and all reads and writes here happen inside the synchronized loader.
     */
    protected static Map cacheDefinicoes = new HashMap();

    /**
     * Rows of {key, data file, mapping resource}. The loader scans every row without stopping, so
     * if a key appeared twice the last row would win.
     */
    private static String[][] definicoesXML =
    { {MENSAGENS_MAPPING_CONF, "mensagens.xml", "mapping-mensagens.xml"},
      {TELAS_MAPPING_CONF, "config-telas.xml", "mapping-config-telas.xml"},
      {EXTRACAO_MAPPING_CONF, "consultas-extracao.xml", "mapping-extracao.xml"},
      {REMESSA_INFO, "remessa-info.xml", "mapping-remessa-info.xml"},
      {BACKUP_MAPPING_CONF, "consultas-backup.xml", "mapping-backup.xml"},
      {CONFIGURACAO_MAPPING_CONF, "configuracao-versao.xml", "mapping-configuracao-versao.xml"} };

    /**
     * Private, so the class is used only through its static methods.
     */
    private ConfiguracaoControle() {
    }

    public static void inicializaDadosConfiguracao() {
        File arquivoConfiguracao = new File("arquivos.xml");
    }

    public static Object carregaDadosArquivoXML(String configArquivo, boolean reload) {
        return carregaDadosArquivoXML(configArquivo, null, reload);
    }

    public static Object carregaDadosArquivoXML(String configArquivo) {
        return carregaDadosArquivoXML(configArquivo, null);
    }

    /**
     * With reload false, an already cached key is returned even when arquivoXML names a different
     * file; pass reload true to load that file.
     */
    public static Object carregaDadosArquivoXML(String configArquivo, File arquivoXML) {
        return carregaDadosArquivoXML(configArquivo, arquivoXML, false);
    }

    public synchronized static Object carregaDadosArquivoXML(String configArquivo, File arquivoXML,
                                                             boolean reload) {
        Mapping mapping = new Mapping();
        Object conteudo = null;
        String mappingConf = null;
        String arquivoDadosXML = null;

        long iniTime = System.currentTimeMillis();
        // The cache is checked first; the table lookup and parsing below run only on a miss or
        // when reload is true.
        conteudo = cacheDefinicoes.get(configArquivo);
        System.out.println("1 - " + configArquivo);
        if (reload || conteudo == null) {
            for (int i = 0; i < definicoesXML.length; i++) {
                String[] config = definicoesXML[i];
                if (config[0].equals(configArquivo)) {
                    arquivoDadosXML = config[1];
                    mappingConf = config[2];
                }
            }
            // A file given by the caller takes precedence. Only when none is given is the table's
            // file name used, relative to the working directory.
            if (arquivoXML == null && arquivoDadosXML != null) {
                System.out.println("2 era null - " + arquivoDadosXML);
                arquivoXML = new File(arquivoDadosXML);
            }

            // The else branch is reached only for a key absent from definicoesXML.
            if (mappingConf != null && arquivoDadosXML != null) {
                try {
                    mapping.loadMapping(new InputSource(ConfiguracaoControle.class.getClassLoader().getResourceAsStream(mappingConf)));
                    Unmarshaller unmar = new Unmarshaller(mapping);
                    Reader is = null;

                    // For a missing file only getName is used, so new
                    // File("/tmp/a/remessa_info.xml") falls back to the classpath resource
                    // "remessa_info.xml".
                    if (!arquivoXML.exists()) {
                        System.out.println("3 usando classloader - " + arquivoDadosXML);
                        is =
                                new BufferedReader(new InputStreamReader(ConfiguracaoControle.class.getClassLoader().getResourceAsStream(arquivoXML.getName()),
                                                                         "UTF-8"));
                    } else {
                        System.out.println("3 usando is - " + arquivoDadosXML);
                        is =
                                new BufferedReader(new InputStreamReader(new FileInputStream(arquivoXML),
                                                                         "UTF-8"));
                    }
                    try {
                        conteudo = unmar.unmarshal(is);
                    } finally {
                        is.close();
                    }
                    System.out.println("4 after unmarshall - " + arquivoDadosXML);
                    if (log.isDebugEnabled()) {
                        log.debug("Carga " + configArquivo + " efetuada em " + (System.currentTimeMillis() -
                                  iniTime) + " ms.");
                    }
                } catch (Exception e) {
                    System.out.println("5 excpetion - " + e);
                    throw new ConfiguracaoException("Carga do arquivo: " + arquivoXML, e);
                }
                // On reload this replaces the earlier object, so later calls without reload get
                // the new one.
                cacheDefinicoes.put(configArquivo, conteudo);
            } else {
                throw new ConfiguracaoException("Não foi possivel carregar definições para o tipo de arquivo - " +
                                                configArquivo);
            }

        }
        System.out.println("6 exit - " + conteudo);
        return conteudo;
    }

}
