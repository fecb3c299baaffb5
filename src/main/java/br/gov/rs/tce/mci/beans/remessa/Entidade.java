/*
 * Declares private name, _cnpj and code fields, with only a no-argument constructor and no
 * accessors.
 */
package br.gov.rs.tce.mci.beans.remessa;

public class Entidade
{
        
    private String _nome;
    private String _cnpj;
    private int _codigo;
    

    public Entidade() {
        super();
    }
}
