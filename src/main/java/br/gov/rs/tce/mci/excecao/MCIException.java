/*
 * Checked exception with optional detail text, separate from the message bundle and the MCI
 * runtime hierarchy.
 */
package br.gov.rs.tce.mci.excecao;

public class MCIException extends Exception {
   
    public MCIException(){
        super();
    }

    public MCIException(String detalhe){
        super(detalhe);
    }
}
