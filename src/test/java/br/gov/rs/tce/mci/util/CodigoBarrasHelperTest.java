package br.gov.rs.tce.mci.util;

import static org.junit.Assert.assertEquals;

import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;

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
        assertEquals("30804670376601540",
                     CodigoBarrasHelper.constroiCodigoBarra(reme, CodigoBarrasHelper.RELATORIO_MCI_EXECUTIVO));
    }
}
