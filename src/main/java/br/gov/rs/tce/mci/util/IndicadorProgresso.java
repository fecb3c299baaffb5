package br.gov.rs.tce.mci.util;

/**
 * interface para definir a atualização da situação do processamento.
 */
public interface  IndicadorProgresso {
	/**
	 * retorna o texto resumindo a situação atual 
	 * do processamento.
	 */
	public abstract String getSituacao();
	
	/**
	 * retorna um número entre 0 e 100 indicando o grau de completude
	 * do processamento
	 */
		public abstract int getProgresso();
}
