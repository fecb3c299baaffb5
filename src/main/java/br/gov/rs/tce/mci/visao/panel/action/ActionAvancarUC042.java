/*
 * Validates and stores the answers of screen TelaUC042. With Sim on question 1,
 * jtfDataDisponibilizacao must hold a date whose year is above 2000 and not past the remessa's
 * anoExercicio; that date is stored in MciDateField.defaultFormat under COD_P2_data. With Não, N
 * is stored for question 1 and the possuiPrazo choice is stored as S or N under COD_P3.
 * Observations are saved first, before any check runs.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC042;
import br.gov.rs.tce.mci.visao.swing.MciDateField;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC042 extends MciAbstractAction {

    public ActionAvancarUC042() {
        super();
    }

    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding)
            throws MCIActionException {
        TelaUC042 t = (TelaUC042) tela;
        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);

        int anoExercicio = remessa.getAnoExercicio();
        
        Observacoes obs = new Observacoes();
        obs.insereObservacoes(ser, remessa, "UC042");

        if (t.isPergunta1Sim()) {
            Date data = ((Date) t.jtfDataDisponibilizacao
                    .getFieldValue());
            // A null field value stops here, before the Calendar is built from it.
            if (data == null) {
                exibeMensagemAviso("Data deve ser válida", (Component) tela);
                return false;
            }
            Calendar c = new GregorianCalendar();
            c.setTime(data);

            int ano = c.get(Calendar.YEAR);

            // The accepted years are those above 2000 and up to anoExercicio inclusive, so a date
            // in the exercise year itself passes.
            if (ano <= 2000 || ano > anoExercicio) {
                exibeMensagemAviso(
                        "Ano da disponibilização das informações deve estar entre 2000 e "+anoExercicio,
                        (Component) tela);
                return false;
            }
            ser.insereResposta(remessa, TelaUC042.COD_P1, "", "S");
            ser.insereResposta(remessa, TelaUC042.COD_P2_data, MciDateField
                    .defaultFormat(data), "X");

        } else if (t.isPergunta1Nao()){
            ser.insereResposta(remessa, TelaUC042.COD_P1, "", "N");
            if (t.isPossuiPrazo()) {
                ser.insereResposta(remessa, TelaUC042.COD_P3, "", "S");
            } else {
                ser.insereResposta(remessa, TelaUC042.COD_P3, "", "N");
            }
        }else {
            exibeMensagemAviso("Pergunta deve ser respondida", (Component) tela);
            return false;
            
        }
        // consisteComponentesTela runs only after a valid answer was written, just before
        // salvaDadosRemessa, and its result is not checked.
        t.consisteComponentesTela();

        salvaDadosRemessa(binding);
        return true;

    }
}
