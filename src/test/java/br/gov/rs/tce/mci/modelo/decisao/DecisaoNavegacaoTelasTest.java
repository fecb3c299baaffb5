/*
 * Checks which screen code the navigation decisions return after a given screen, using one shared
 * Remessa and a stub binding context. Each proxima call writes power, period, mandate flag and
 * percentage into that Remessa and asks the DecisaoNavegacaoTelas singleton for the next screen.
 * DecisaoUC022_02 and DecisaoUC043 are also called directly, for inputs where they choose no
 * screen and return an empty string.
 */
package br.gov.rs.tce.mci.modelo.decisao;

import static org.junit.Assert.assertEquals;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.decisao.tela.DecisaoUC022_02;
import br.gov.rs.tce.mci.modelo.decisao.tela.DecisaoUC043;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;

import java.lang.reflect.Proxy;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.adf.model.generic.DCGenericDataControl;

import org.junit.Test;

/** Desvios do fluxo, pelas decisoes que config-telas.xml liga a cada tela. */
public class DecisaoNavegacaoTelasTest {

    private final Remessa remessa = new Remessa();

    /**
     * Every data control id resolves to a DCGenericDataControl over the shared remessa, except
     * ServicoMCIDataControl, whose provider is a dynamic ServicoMCI proxy.
     */
    private final BindingContext ctx = new BindingContext() {
        public DCDataControl findDataControl(String id) {
            Object provider = remessa;
            // Only getRemessaPrincipal answers in the proxy, with the same remessa; every other
            // service method returns null.
            if (id.equals("ServicoMCIDataControl"))
                provider = Proxy.newProxyInstance(ServicoMCI.class.getClassLoader(), new Class[] { ServicoMCI.class },
                        (p, m, a) -> m.getName().equals("getRemessaPrincipal") ? remessa : null);
            return new DCGenericDataControl(id, null, provider, true);
        }
    };

    private String proxima(String tela, String poder, int periodo, String encMandato) {
        remessa.setTipoSetor(poder);
        remessa.setPeriodoInformacoes(periodo);
        remessa.setEhEncMandato(encMandato);
        remessa.setPercentual("48,5");
        return DecisaoNavegacaoTelas.getInstancia().escolheProximaTela(tela, ctx).getCodigo();
    }

    @Test
    public void despesaComPessoalPorPoderPeriodoEMandato() {
        // The percentage stays at "48,5", so for UC022_02 only power, period and flag vary: P, 3,
        // S leads to UC022_04, while P, 5, N leads to UC023.
        assertEquals("UC022_04", proxima("UC022_02", "P", 3, "S"));
        assertEquals("UC023", proxima("UC022_02", "P", 5, "N"));
        assertEquals("UC042", proxima("UC022_02", "P", 1, "S"));
        assertEquals("UC022_04", proxima("UC022_02", "C", 5, "S"));
        assertEquals("UC032", proxima("UC022_02", "C", 3, "N"));
        assertEquals("UC026", proxima("UC022_02", "C", 2, "N"));
        // A percentage that does not parse as a number makes DecisaoUC022_02 return an empty code
        // without throwing.
        remessa.setPercentual("abc");
        assertEquals("", new DecisaoUC022_02().escolheProximaTela("UC022_02", ctx));
    }

    @Test
    public void desviosPorPoderPeriodoEOperacao() {
        assertEquals("UC005", proxima("UC002_02", "P", 1, "N"));
        assertEquals("UC018", proxima("UC002_02", "C", 1, "N"));
        assertEquals("UC007", proxima("UC005", "P", 4, "N"));
        assertEquals("UC006", proxima("UC005", "P", 3, "N"));
        assertEquals("UC012_01", proxima("UC005", "P", 2, "N"));
        assertEquals("UC046_01", proxima("UC045", "P", 5, "N"));
        assertEquals("UC026", proxima("UC045", "P", 1, "N"));
        // For UC043 the operation type decides: 2 leads to UC044 and 1 to UC004.
        remessa.setTipoOperacao(2);
        assertEquals("UC044", proxima("UC043", "P", 1, "N"));
        remessa.setTipoOperacao(1);
        assertEquals("UC004", proxima("UC043", "P", 1, "N"));
    }

    @Test
    public void operacaoDesconhecidaNaoTemTela() {
        remessa.setTipoOperacao(0);
        assertEquals("", new DecisaoUC043().escolheProximaTela("UC043", ctx));
    }
}
