/*
 * Reports a failed primary-key creation under ERRO_CHAVE_PRIMARIA. constroiExcecao joins the key
 * column names into one comma-separated string that fills the second message slot.
 */
package br.gov.rs.tce.mci.excecao;

public class ChavePrimariaException extends  ImportacaoException {

    public ChavePrimariaException(String tabela, String colunas) {
        super(MensagensMCI.ERRO_CHAVE_PRIMARIA, new Object[] {tabela, colunas});
    }

    /**
     * For {"ID", "ANO"} the column text is "ID, ANO". An empty array gives an empty string, and a
     * null array throws NullPointerException.
     */
    public static ChavePrimariaException constroiExcecao(String tabelaOrigem, String[] colunasPK) {
        StringBuffer colunas = new StringBuffer();
        for(int i = 0; i < colunasPK.length; i++) {
            colunas.append(colunasPK[i]);
            // The separator goes only between items and never after the last one.
            if (i + 1 < colunasPK.length) {
                colunas.append(", ");
            }
        }

        return new ChavePrimariaException(tabelaOrigem, colunas.toString());
    }

}
