/*
 * String constants for the application version and for the names of data controls and view
 * objects; RemessaControle writes VERSAO_MCI into every RemessaInfo it generates.
 */
package br.gov.rs.tce.mci.modelo;

public interface ConstantesDC {
    String VERSAO_MCI = "3.0.1.8";
    String VERSAO_MCI_TESTID = "";
    String SERVICO_MCI_AM = "ServicoMCIDataControl";
    String REMESSA_DC = "RemessaDataControl";
    String TIPO_OPERACAO_DC = "TipoOperacaoListAdapterDataControl";
    String CONTAS_MODULE_DC = "ContasModuleDataControl";
    String RESPOSTAS_REMESSA_DC = "RespostasRemessa";
    String NAVEGACAO_DATACONTROL = "NavegacaoDataControl";
    String REMESSAS_VO = "RemessasMCIView";
    String ENTIDADES_VO = "EntidadesView";
    String FORMREGULACAO_VO = "FormregulacaoView";
}
