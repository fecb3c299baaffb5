/*
 * Builds the screen configuration by loading a Castor mapping file and then unmarshalling the
 * screen definition file with it. Both files are read as classpath resources. The resulting
 * ConfigTelas is handed out through a lazily created single instance. Any load or parse failure is
 * wrapped in ConfiguracaoException; the constructor then throws before _instancia is assigned, so
 * the next getInstancia call tries again.
 */
package br.gov.rs.tce.mci.modelo.decisao;

import br.gov.rs.tce.mci.beans.ConfigTelas;
import br.gov.rs.tce.mci.excecao.ConfiguracaoException;
import br.gov.rs.tce.mci.excecao.MCIRuntimeException;
import br.gov.rs.tce.mci.util.NavegacaoHelper;

import java.io.IOException;
import java.io.InputStream;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

public class DecisaoNavegacaoFactory  {
  
  private ConfigTelas _config;
  private static DecisaoNavegacaoFactory _instancia;
  private static final String ARQUIVO_DEFINICAO = "config-telas.xml";
  private static final String MAPPING_CONF = "mapping-config-telas.xml";

  
  private DecisaoNavegacaoFactory() {
    Mapping mapping = new Mapping();
    String tipoNavegacao = null;
    
    try {
      tipoNavegacao = NavegacaoHelper.getTipoNavegacao();
      
    } catch (MCIRuntimeException pre) {
      tipoNavegacao = "WEB";
    }
    InputStream streamMapping = null;
    InputStream streamConfig = null;

    try {
      // The mapping must be loaded first, because the Unmarshaller takes it when it is
      // constructed.
      streamMapping = getClass().getClassLoader().getResourceAsStream(MAPPING_CONF);
      InputSource source = new InputSource(streamMapping);
      mapping.loadMapping(source);
      
      Unmarshaller unmar = new Unmarshaller(mapping);
      streamConfig = getClass().getClassLoader().getResourceAsStream(ARQUIVO_DEFINICAO);
      _config = (ConfigTelas) unmar.unmarshal(new InputSource(streamConfig));

    } catch (Exception e) {
      throw new ConfiguracaoException(e);
    } finally {
      // Each stream is closed whether parsing succeeded or not. fechar accepts null because a
      // failure can occur before the second stream is opened.
      fechar(streamMapping);
      fechar(streamConfig);
    }
  }

  private static void fechar(InputStream in) {
    if (in != null) {
      try {
        in.close();
      } catch (IOException ignorada) {
        // nada a fazer
      }
    }
  }

  
  public static final DecisaoNavegacaoFactory getInstancia() {
    if (_instancia == null) {
      _instancia = new DecisaoNavegacaoFactory();
    }
    
    return _instancia;
  }
  
  public ConfigTelas getConfigTelas() {
    return _config;
  }
    
}
