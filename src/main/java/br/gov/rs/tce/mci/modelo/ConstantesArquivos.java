/*
 * Shared names of the files and folders used to build, sign and pack a remessa; RemessaControle
 * appends them to its destination directory. The drive entries join a Windows drive letter with
 * the platform separator.
 */
package br.gov.rs.tce.mci.modelo;

import java.io.File;

public interface ConstantesArquivos {
    String PATH_GRAVACAO_DESKTOP = "remessa" + File.separator;
    String PATH_GRAVACAO_WEB = "remessa" + File.separator;

    String ARQUIVO_ZIP = "consolida_remessa.dat";

    String ARQUIVO_CRIPTOGRAFADO = "remessa.crp";

    String DRIVE_DISQUETE = "A:" + File.separator;
    String DRIVE_CD = "D:" + File.separator;
    String RELATORIO_MCI_XML = "relmci.xml";
    String RELATORIO_MCI_XSL = "relmci.xsl";
    String RELATORIO_MCI = "relmci.pdf";

    String ARQUIVO_ZIP_TXT = "dados.dat";
    String ARQUIVO_REMESSA_XML = "remessa.xml";
    String ARQUIVO_REMESSA_ZIP = "remessa.zip";

    /**
     * Same name as ARQUIVO_CRIPTOGRAFADO, the encrypted remessa zip.
     */
    String ARQUIVO_REMESSA_XML_CRIPTO = "remessa.crp";
    String ARQUIVO_REMESSA_TXT_CRIPTO = "dados.crp";

    String ARQUIVO_RELATORIO_ZIP = "relat.zip";
    String ARQUIVO_RELATORIO_CRIPTO = "relat.crp";

    String ARQUIVO_REMESSA_INFO = "remessa_info.xml";

    String ARQUIVO_REMESSA_FINAL = "remessa.dat";

}
