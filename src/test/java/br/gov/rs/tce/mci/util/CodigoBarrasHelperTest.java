/*
 * Checks the bar code CodigoBarrasHelper builds for a fixed RemessaInfo, and that
 * CodigoBarrasWrapper reads the same fields back from it. Each test computes the remessa digest
 * with calculaDigestRemessa before building the code, whose trailing check value the javadoc
 * derives from that digest.
 */
package br.gov.rs.tce.mci.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.excecao.MCIException;

import java.util.Arrays;

import org.junit.Test;

public class CodigoBarrasHelperTest {

    /** Período 3, ano 08, relatório 04, grupo 67 e o CRC32 do SHA-1 de "200815c2lnbg==Y2hhaW4=". */
    @Test
    public void codigoDeUmaRemessaConhecida() {
        RemessaInfo reme = new RemessaInfo();
        reme.setAnoExercicio(2008);
        reme.setCodigoEntidade(15);
        reme.setCodPeriodo(3);
        reme.setGrupoEntrega("67");
        reme.setAssinaturaXml("c2lnbg==");
        reme.setCadeiaCertificado("Y2hhaW4=");
        reme.calculaDigestRemessa();
        // Trace: "3" period, "08" year, "04" report, "67" group form the seven-character prefix
        // "3080467", and the remaining ten digits are the check value.
        assertEquals("30804670376601540",
                     CodigoBarrasHelper.constroiCodigoBarra(reme, CodigoBarrasHelper.RELATORIO_MCI_EXECUTIVO));
    }

    /** O CodigoBarrasWrapper lê de volta os campos do código de 17 dígitos montado pelo helper; um código curto dá MCIException. */
    @Test
    public void wrapperLeOCodigoDoHelper() throws Exception {
        RemessaInfo reme = new RemessaInfo();
        reme.setAnoExercicio(2008);
        reme.setCodigoEntidade(15);
        reme.setCodPeriodo(3);
        reme.setGrupoEntrega("3");
        reme.setAssinaturaXml("c2lnbg==");
        reme.setCadeiaCertificado("Y2hhaW4=");
        reme.calculaDigestRemessa();
        // With group "3" and the legislative report, the wrapper reads back period 3, year 8,
        // report 5 and group 3, and getCrc returns everything from the eighth character on.
        String codigo = CodigoBarrasHelper.constroiCodigoBarra(reme, CodigoBarrasHelper.RELATORIO_MCI_LEGISLATIVO);

        CodigoBarrasWrapper lido = new CodigoBarrasWrapper(codigo);
        assertEquals(Arrays.asList(3, 8, 5, 3), Arrays.asList(lido.getPeriodoInformacoes(), lido.getAnoExercicio(),
                                                              lido.getTipoRelatorio(), lido.getGrupoEntrega()));
        assertEquals(codigo.substring(7), lido.getCrc());

        // Each setValida method takes the full code and reads one field into an empty wrapper, so
        // the fields can be read independently.
        CodigoBarrasWrapper validado = new CodigoBarrasWrapper();
        validado.setValidaTipoRelatorio(codigo);
        validado.setValidaGrupoEntrega(codigo);
        validado.setValidaDigitosControle(codigo);
        assertEquals(Arrays.asList(5, 3), Arrays.asList(validado.getTipoRelatorio(), validado.getGrupoEntrega()));
        assertEquals(codigo.substring(7), validado.getCrc());

        // Codes too short for the requested field are refused with MCIException: three digits for
        // the report type, five for the check value.
        assertThrows(MCIException.class, () -> validado.setValidaTipoRelatorio("308"));
        assertThrows(MCIException.class, () -> validado.setValidaDigitosControle("30805"));
    }
}
