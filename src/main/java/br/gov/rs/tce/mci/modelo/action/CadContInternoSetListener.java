/*
 * Fills default values into rows as they are inserted into the row set this listener is attached
 * to: a new row whose TpResponsavel is still null gets the held TpResponsavel and
 * IdPrefeituraCamara values plus CodMunicipio -1. Every other row set event is ignored. The two
 * values come from the constructor and can be replaced through the setters, which affects only
 * rows inserted afterwards.
 */
package br.gov.rs.tce.mci.modelo.action;

import br.gov.rs.tce.mci.modelo.servico.ServicoMCIImpl;

import java.math.BigDecimal;

import oracle.jbo.DeleteEvent;
import oracle.jbo.InsertEvent;
import oracle.jbo.NavigationEvent;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.Row;
import oracle.jbo.RowSetListener;
import oracle.jbo.ScrollEvent;
import oracle.jbo.UpdateEvent;

public class CadContInternoSetListener  implements RowSetListener {

    private String _tpResponsavel;
    private String _idPrefCam;
    private ServicoMCIImpl _ser;
    
    public CadContInternoSetListener(String tpResponsavel , String idPrefCam) {
        super();
        _tpResponsavel = tpResponsavel;
        _idPrefCam = idPrefCam;
    }

    public void rangeRefreshed(RangeRefreshEvent rangeRefreshEvent) {
    }

    public void rangeScrolled(ScrollEvent scrollEvent) {
    }

    public void rowInserted(InsertEvent insertEvent) {
        Row row = insertEvent.getRow();
        if (row != null) {
            // Only rows whose TpResponsavel is still null are filled, so a row that arrives with a
            // value already set keeps all three attributes as given.
            if (row.getAttribute("TpResponsavel") == null) {
                row.setAttribute("TpResponsavel", _tpResponsavel);
                row.setAttribute("IdPrefeituraCamara", _idPrefCam);
                // A null _tpResponsavel or _idPrefCam is written as null here, and the next insert
                // sees TpResponsavel null again.
                row.setAttribute("CodMunicipio", new BigDecimal(-1));
            }
        }
    }

    public void rowDeleted(DeleteEvent deleteEvent) {
    }

    public void rowUpdated(UpdateEvent updateEvent) {
    }

    public void navigated(NavigationEvent navigationEvent) {
    }

    public void setServico(ServicoMCIImpl ser) {
        this._ser = ser;
    }

    public void setTpResponsavel(String _tpResponsavel) {
        this._tpResponsavel = _tpResponsavel;
    }

    public String getTpResponsavel() {
        return _tpResponsavel;
    }

    public void setIdPrefCam(String _idPrefCam) {
        this._idPrefCam = _idPrefCam;
    }

    public String getIdPrefCam() {
        return _idPrefCam;
    }
}
