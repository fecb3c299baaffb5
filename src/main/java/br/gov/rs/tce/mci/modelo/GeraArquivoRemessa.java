/*
 * Writes the remessa export file. It loads the list of extraction queries through
 * ConfiguracaoControle and hands them, with the remessa and the database type, to ExportacaoDados,
 * which produces arquivoSaida. The constructor makes sure none of its inputs is null, and
 * geraArquivo is the only public method that does work.
 */
package br.gov.rs.tce.mci.modelo;

import br.gov.rs.tce.mci.beans.ConsultasExtracaoList;
import br.gov.rs.tce.mci.beans.TipoBancoDados;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIRuntimeException;
import br.gov.rs.tce.mci.modelo.exportacao.ExportacaoDados;

import java.io.File;

import oracle.jbo.ApplicationModule;

public class GeraArquivoRemessa {

    private ConsultasExtracaoList consultas = null;
    private ApplicationModule app = null;
    private File arquivoSaida = null;
    private Remessa remessa = null;
    private TipoBancoDados tpBanco = null;

    /**
     * Each null argument throws IllegalArgumentException, checked in the order appModule,
     * arquivoSaida, tpBanco, remessa.
     */
    public GeraArquivoRemessa(ApplicationModule appModule, File arquivoSaida, Remessa remessa,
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

    public static final String ARQUIVO_EXTRACAO = "consultas-extracao.xml";

    /**
     * Loads once per instance. Because reload is true, the shared cache is bypassed, so each new
     * generator re-reads consultas-extracao.xml from the working directory, or from the classpath
     * when that file is absent.
     */
    private void getConsultas() throws Exception {
        if (consultas == null) {
            consultas =
                    (ConsultasExtracaoList)ConfiguracaoControle.carregaDadosArquivoXML(ConfiguracaoControle.EXTRACAO_MAPPING_CONF,
                                                                                       new File(ARQUIVO_EXTRACAO),
                                                                                       true);
        }
    }

    public void geraArquivo() throws MCIRuntimeException {
        try {
            getConsultas();
            ExportacaoDados exp = new ExportacaoDados(app);
            exp.montaXMLsaida(consultas, arquivoSaida, remessa, tpBanco);
        } catch (Exception e) {
            throw new MCIRuntimeException("Erro na geração do xml de Consolidação " + e.getMessage());
        }
    }
}
