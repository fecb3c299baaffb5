package br.gov.rs.tce.mci.resource;

import java.net.URL;

import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe para recuperar icones da pasta /resource
 *
 * Exemplo de uso:
 *
 *  //Get the icon.
 *  ImageIcon icon = MciImage.createImageIcon("/images/middle.gif");
 */
public class MciImage{


    private static Log log = LogFactory.getLog(MciImage.class);

    /**
     * Método para retornar o ícone a ser utilizado na tela.
     *
     * @param path Caminho do recurso, use "/images/iconeTeste.gif" ao invés de
     "iconeTeste.gif".
     * @return Ícone a ser utilizado na tela.
     */
    public static ImageIcon createImageIcon(String path) {
        // A leading "/" resolves from the classpath root; without it the path is relative to this
        // class's package.
        URL imgURL = MciImage.class.getResource(path);

        // Callers must handle null when the resource is missing.
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            log.error("Não conseguiu encontrar o arquivo: " + path);
            return null;
        }
    }
}
