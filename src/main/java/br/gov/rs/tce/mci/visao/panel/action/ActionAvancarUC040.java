/*
 * Validates and stores the answers of screen TelaUC040 when the user advances. executaAction reads
 * the question 1 choice and eight numeric fields from the screen. It stops at the first failing
 * check, shows a warning and returns false. Otherwise it writes one answer per question code
 * through ServicoMCI, stores the screen's observations and calls salvaDadosRemessa. The Remessa
 * and the ServicoMCI both come from the BindingContext through the inherited helpers, so every
 * write goes into the current remessa.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC040;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;
import java.text.SimpleDateFormat;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC040 extends MciAbstractAction {
    /**
     * Warning texts for the checks in executaAction. Each "deve ser menor" message belongs to one
     * pair of fields compared with isMenor, and UC040_02 is the one used for the last pair (9
     * against 8).
     */
    private static final String UC040_01 = "É preciso selecionar uma opção";
    private static final String UC040_02 = "O campo \"Total de pensões não-compensáveis no exercício\" deve ser menor que o campo anterior.";
    private static final String UC040_03 = "É preciso digitar valores sempre inteiros e positivos.";
    private static final String UC040_04 = "O campo \"Número total de inativos originários do Poder Executivo que passaram a \n receber complementações de proventos no exercício\" deve ser menor que o campo anterior.";
    private static final String UC040_05 = "O campo \"Número total de inativos originários do Poder Legislativo que passaram a \n receber complementações de proventos no exercício\" deve ser menor que o campo anterior.";
    private static final String UC040_06 = "O campo \"Número de inativações concedidas no exercício\" deve ser menor que o campo anterior.";
    private static final String UC040_07 = "O campo \"Total de pensões não-compensáveis concedidas no exercício\" deve ser menor \n que o campo anterior.";
    private SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");

    public ActionAvancarUC040() {
        super();
    }

    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC040 executada...");
        TelaUC040 t = (TelaUC040)tela;
        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);

        // Question 1 must have Sim or Não chosen; with neither, the method warns and nothing is
        // saved.
        if ( (!t.isPergunta1Sim()) && (!t.isPergunta1Nao()) ) {
            exibeMensagemAviso(UC040_01,(Component)tela);
            return false;
        } else {
            // The numeric fields are checked only when Sim is chosen; with Não their contents are
            // ignored. All eight must pass isInteiroPositivo before any pair comparison runs, so
            // isMenor only sees values that passed that test.
            if ( t.isPergunta1Sim() && (!t.isInteiroPositivo(t.getPergunta2()) ||
                                        !t.isInteiroPositivo(t.getPergunta3()) ||
                                        !t.isInteiroPositivo(t.getPergunta4()) ||
                                        !t.isInteiroPositivo(t.getPergunta5()) ||
                                        !t.isInteiroPositivo(t.getPergunta6()) ||
                                        !t.isInteiroPositivo(t.getPergunta7()) ||
                                        !t.isInteiroPositivo(t.getPergunta8()) ||
                                        !t.isInteiroPositivo(t.getPergunta9())) ) {
                exibeMensagemAviso(UC040_03,(Component)tela);
                return false;
            } else {
                // Each field is compared with the one before it, in the pairs 3/2, 5/4, 7/6 and
                // 9/8 and in that order. The first pair that fails picks the message, and the
                // later pairs are not checked.
                if ( t.isPergunta1Sim() && !t.isMenor(t.getPergunta3(),t.getPergunta2()) ) {
                    exibeMensagemAviso(UC040_04,(Component)tela);
                    return false;
                } else {
                    if ( t.isPergunta1Sim() && !t.isMenor(t.getPergunta5(),t.getPergunta4()) ) {
                        exibeMensagemAviso(UC040_05,(Component)tela);
                        return false;
                    } else {
                        if ( t.isPergunta1Sim() && !t.isMenor(t.getPergunta7(),t.getPergunta6()) ) {
                            exibeMensagemAviso(UC040_06,(Component)tela);
                            return false;
                        } else {
                            if ( t.isPergunta1Sim() && !t.isMenor(t.getPergunta9(),t.getPergunta8()) ) {
                                exibeMensagemAviso(UC040_02,(Component)tela);
                                return false;
                            } else {
                                // Reached only when every check above passed, so the answer code
                                // UC040_t1p01 gets S or N here.
                                if (t.isPergunta1Sim())
                                    ser.insereResposta(remessa, "UC040_t1p01", "", "S");
                                else if (t.isPergunta1Nao())
                                    ser.insereResposta(remessa, "UC040_t1p01", "", "N");
                                else
                                    ser.insereResposta(remessa, "UC040_t1p01", "", "X");

                                // With Não the eight numeric answers are still written with empty
                                // values, so each code has an entry in the remessa. With Sim the
                                // typed text is stored after turning every comma into a dot.
                                if (t.isPergunta1Nao()) {
                                    ser.insereResposta(remessa,"UC040_t1p02","","X");
                                    ser.insereResposta(remessa,"UC040_t1p03","","X");
                                    ser.insereResposta(remessa,"UC040_t1p04","","X");
                                    ser.insereResposta(remessa,"UC040_t1p05","","X");
                                    ser.insereResposta(remessa,"UC040_t1p06","","X");
                                    ser.insereResposta(remessa,"UC040_t1p07","","X");
                                    ser.insereResposta(remessa,"UC040_t1p08","","X");
                                    ser.insereResposta(remessa,"UC040_t1p09","","X");
                                } else {
                                    ser.insereResposta(remessa,"UC040_t1p02",t.getPergunta2().replace(',','.'),"X");
                                    ser.insereResposta(remessa,"UC040_t1p03",t.getPergunta3().replace(',','.'),"X");
                                    ser.insereResposta(remessa,"UC040_t1p04",t.getPergunta4().replace(',','.'),"X");
                                    ser.insereResposta(remessa,"UC040_t1p05",t.getPergunta5().replace(',','.'),"X");
                                    ser.insereResposta(remessa,"UC040_t1p06",t.getPergunta6().replace(',','.'),"X");
                                    ser.insereResposta(remessa,"UC040_t1p07",t.getPergunta7().replace(',','.'),"X");
                                    ser.insereResposta(remessa,"UC040_t1p08",t.getPergunta8().replace(',','.'),"X");
                                    ser.insereResposta(remessa,"UC040_t1p09",t.getPergunta9().replace(',','.'),"X");
                                }
                                // Observations for UC040 are inserted before salvaDadosRemessa so
                                // they are part of the same save. This is the only path that
                                // returns true.
                                Observacoes obs = new Observacoes();
                                obs.insereObservacoes(ser,remessa,"UC040");
                                salvaDadosRemessa(binding);
                                return true;
                            }
                        }
                    }
                }
            }
        }
    }
}
