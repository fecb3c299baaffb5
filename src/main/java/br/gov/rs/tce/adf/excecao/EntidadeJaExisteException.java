package br.gov.rs.tce.adf.excecao;

import oracle.jbo.JboException;

/**
 * Inclusão de um registro cuja chave já existe: entidade, atributo e valor repetido.
 */
public class EntidadeJaExisteException extends JboException {

    public EntidadeJaExisteException(Class pClasseMensagens, String pEntidade, String pAtributo, Object pValor) {
        super(pClasseMensagens, MensagensErro.ENTIDADE_JA_EXISTE, new Object[]{pEntidade, pAtributo, pValor});
    }
}
