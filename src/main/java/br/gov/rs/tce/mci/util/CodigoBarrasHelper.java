package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.zip.CRC32;

/**
 * Helper para montar o código de barras.
 */
public class CodigoBarrasHelper {

    public static final int RELATORIO_MCI_EXECUTIVO=4;
    public static final int RELATORIO_MCI_LEGISLATIVO=5;

    // Utiliza zeros na frente para preencher
    static NumberFormat formatter = new DecimalFormat("0000000000");

    /**
     * Construtor privado
     */
    private CodigoBarrasHelper() {
    }


    /**
     * Método para montar o código de barras.
     * <p />
     * O código é montado a partir de um comprimento fixo de 17 caracteres:
     * <ol>
     *   <li>Primeiro caracter: período de referência.</li>
     *   <li>Segundo e terceiro caracteres: dois últimos dígitos do ano – Ex. 06 para o ano de 2006.</li>
     *   <li>Quarto e quinto caracteres: código do relatório (04 ou 05).</li>
     *   <li>Sexto e sétimo caracteres: grupo de entrega.</li>
     *   <li>Demais caracteres: CRC de 32 bits do digest da remessa, convertido para decimal.</li>
     * </ol>
     *
     * @param remessa Nova Remessa já inicializada.
     * @return Código a ser usado como código de barras.
     * @param tipoRelatorio Tipo do relatório a ser gerado.
     */
    public static String constroiCodigoBarra(RemessaInfo remessa, int tipoRelatorio) {

        CRC32 gerador = new CRC32();
        Integer exercicio = remessa.getAnoExercicio();
        byte[] digest = remessa.getDigestRemessaArray();
        int periodo = remessa.getCodPeriodo();
        String grupoEntrega = remessa.getGrupoEntrega();

        // The null checks run only for the two accepted report types; any other type fails in
        // default first.
        switch (tipoRelatorio) {

            case RELATORIO_MCI_EXECUTIVO:
            case RELATORIO_MCI_LEGISLATIVO:

                if (exercicio == null) {
                    throw new IllegalArgumentException("AnoExercicio não pode ser nulo.");
                }

                if (digest == null) {
                    throw new IllegalArgumentException("Digest da remessa não pode ser nulo.");
                }

                if (grupoEntrega == null) {
                    throw new IllegalArgumentException("Grupo de Entrega não pode ser nulo.");
                }

                // Throws NumberFormatException if the group is not numeric; groups above 99 give
                // more than two digits and a longer code.
                int grupoEntregaInt = Integer.parseInt(grupoEntrega);

                gerador.update(digest);

                // CRC32 values go up to 4294967295, ten digits, so the pattern always yields
                // exactly ten digits, e.g. 12345 becomes 0000012345.
                String crc32 = formatter.format(gerador.getValue());

                // Drops the first two characters: 2006 gives 06.
                String anoExecicio = exercicio.toString().substring(2);

                /*
                 * Montar código de barras
                 */
                StringBuffer codigoBarras = new StringBuffer(17);

                // Example: period 1, year 2006, type 4, group 3 and CRC 12345 give
                // 10604030000012345, 17 characters; a period above 9 makes it longer.
                codigoBarras.append(periodo)
                            .append(anoExecicio)
                            .append(String.format("%02d", tipoRelatorio))
                            .append(String.format("%02d", grupoEntregaInt))
                            .append(crc32);

                return codigoBarras.toString();

            default:
                throw new IllegalArgumentException("Tipo de relatório não é válido, use as constantes definidas na classe.");

        }
    }
}
