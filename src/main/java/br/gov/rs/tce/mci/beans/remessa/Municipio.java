/*
 * Plain bean that pairs a municipality name with an int code through getters and setters; until
 * set, the name is null and the code 0.
 */
package br.gov.rs.tce.mci.beans.remessa;

public class Municipio
{
   
    private String _nome;
    private int _codigo;
    
    
    public Municipio() {
        super();
    }

    public void setNome(String a_nome)
    {
        _nome = a_nome;
    }

    public String getNome()
    {
        return _nome;
    }

    public void setCodigo(int a_codigo)
    {
        _codigo = a_codigo;
    }

    public int getCodigo()
    {
        return _codigo;
    }
}
