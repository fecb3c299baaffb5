/*
 * Holds the inputs for writing a backup file of a remessa: the application module, the output
 * file, the remessa and the database type, all checked at construction.
 */
package br.gov.rs.tce.mci.modelo;

import br.gov.rs.tce.mci.beans.TipoBancoDados;
import br.gov.rs.tce.mci.beans.remessa.Remessa;

import java.io.File;

import oracle.jbo.ApplicationModule;

public class GeraArquivoBackup {
    private ApplicationModule app = null;
    private File arquivoSaida = null;
    private Remessa remessa = null;
    private TipoBancoDados tpBanco = null;

    /**
     * Rejects a null argument with IllegalArgumentException. It checks appModule, arquivoSaida,
     * tpBanco and remessa in that order, so only the first null is reported.
     */
    public GeraArquivoBackup(ApplicationModule appModule, File arquivoSaida, Remessa remessa,
                             TipoBancoDados tpBanco) {
        super();

        if (appModule == null) {
            throw new IllegalArgumentException("ApplicationModule não pode ser nulo");
        }

        if (arquivoSaida == null) {
            throw new IllegalArgumentException("O arquivo de destino não pode ser nulo");
        }

        if (tpBanco == null) {
            throw new IllegalArgumentException("O tipo de banco de dados não pode ser nulo");
        }

        if (remessa == null) {
            throw new IllegalArgumentException("A Remessa não pode ser nula");
        }

        app = appModule;
        this.arquivoSaida = arquivoSaida;
        this.remessa = remessa;
        this.tpBanco = tpBanco;
    }

    /**
     * Matches the data file registered under ConfiguracaoControle.BACKUP_MAPPING_CONF.
     */
    public static final String ARQUIVO_EXTRACAO = "consultas-backup.xml";


}
