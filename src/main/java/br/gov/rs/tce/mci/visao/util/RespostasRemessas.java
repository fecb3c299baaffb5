/*
 * Reads and writes questionnaire answers in RespostasRemessasView by question code, and reads the
 * RPPS flag from the first row of RemessasMCIView. Errors are printed and turned into false or ""
 * results.
 */
package br.gov.rs.tce.mci.visao.util;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;

import oracle.adf.model.BindingContext;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

public class RespostasRemessas {

    /**
     * Takes the first row matching the question code, fills its attributes and inserts it into the
     * view. Any exception returns false; for example, when no row matches, first() gives null and
     * the next call throws.
     */
    public boolean insereResposta(Remessa remessa, ServicoMCI ser, BindingContext binding, String pergunta, String respExt, String resposta){
        try{
            ViewObject remessasView = ser.findViewObject("RespostasRemessasView");
            remessasView.setWhereClause("CD_PERGUNTA = '" + String.valueOf(pergunta).replace("'", "''") +"'");
            remessasView.executeQuery();
            Row remessaRow = remessasView.first();
            remessaRow.setAttribute("CdPergunta",pergunta);
            
            // An answer of "x" in any case is stored as upper-case "X", and other text is stored
            // as given.
            if(respExt.length() == 0){
                remessaRow.setAttribute("RespostaExt","");
            }else if (respExt.equalsIgnoreCase("X")){
                remessaRow.setAttribute("RespostaExt","X");
            } else  {
                remessaRow.setAttribute("RespostaExt",respExt);
            }
            remessaRow.setAttribute("CdEntidade",remessa.getCdEntidade());
            remessaRow.setAttribute("Resposta",resposta); 
            remessasView.insertRow(remessaRow);
        }catch(Exception e){
            e.printStackTrace();  
            return false;
        }
        return true;
    }
    
    /**
     * The resposta flag wins; otherwise respExt picks the extra answer or "". No matching row or
     * any error gives "".
     */
    public String buscaResposta(ServicoMCI ser, String pergunta, boolean resposta, boolean respExt) {
        
        try {
            ViewObject remessasView = ser.findViewObject("RespostasRemessasView");
            remessasView.setWhereClause("CD_PERGUNTA = '" + String.valueOf(pergunta).replace("'", "''") + "'");
            remessasView.executeQuery();
            Row remessaRow = remessasView.first();
            
            if(remessaRow == null){
                return "";
            }
            if(resposta){
                return (String)remessaRow.getAttribute("Resposta");
            } else if(!respExt){
                return "";
            } else {
                return (String)remessaRow.getAttribute("RespostaExt");
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return "";
        
    }
    
    /**
     * Queries the view without a filter and reads Possuirpps from its first row, or gives "" when
     * there is none.
     */
    public String buscaRPPS(ServicoMCI ser) { 
    
        try {
            ViewObject remessasView = ser.findViewObject("RemessasMCIView");
            remessasView.executeQuery();
            Row remessaRow = remessasView.first();
            
            if(remessaRow == null){
                return "";
            } else {
                return (String)remessaRow.getAttribute("Possuirpps");
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
