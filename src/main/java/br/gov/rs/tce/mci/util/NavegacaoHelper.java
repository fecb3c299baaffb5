package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.excecao.MCIRuntimeException;

public class NavegacaoHelper {
	
	public static final String NAVEGACAO_WEB = "WEB";
	public static final String NAVEGACAO_DESKTOP = "DESKTOP";
	
	private static NavegacaoHelper _instancia;
	private static String tipoNavegacaoAtual;
		
	/**
	 * Método utilizado para inicializar esta classe
	 * 
	 * @param tipoNavegacao
	 * @throws MCIRuntimeException : Caso tipoNavegacao não esteja nos padrões estabelecidos
	 */	
	public static void init( String tipoNavegacao ) throws MCIRuntimeException{
				
		// aceita somente web ou desktop
		if( !tipoNavegacao.equalsIgnoreCase( NAVEGACAO_DESKTOP ) && !tipoNavegacao.equalsIgnoreCase( NAVEGACAO_WEB ) ) {
			throw new MCIRuntimeException("O tipo de navegação deve ser um tipo padrão para o MCI {NavegacaoHelper.NAVEGACAO_WEB, NavegacaoHelper.NAVEGACAO_DESKTOP}");
		}
		
		// seta tipo de navegação com o que foi passado pelo parâmetro
		tipoNavegacaoAtual = tipoNavegacao;
		
		// constroi um novo NavegacaoHelper
		if ( _instancia == null )  {
			_instancia = new NavegacaoHelper();
		}
	}
	
	
	/**
	 * Método utilizado para recuperar a instancia para desta classe
	 * 
	 * @return A instancia para esta classe
	 * @throws MCIRuntimeException : Caso esta classe não tenha sido inicializada anteriormente
	 */	
	public static NavegacaoHelper getInstancia() throws MCIRuntimeException {
		
		// Throws until init has been called at least once.
		if ( _instancia == null ) 
			throw new MCIRuntimeException("A classe " + "'" + NavegacaoHelper.class.getSimpleName() + "'" + " não foi iniciada corretamente.");
		
		return _instancia;
	}
	
	
	/**
	 * Método utilizado para obter o tipo de navegação atual
	 * 
	 * @return O tipo de navegação atual
	 * @throws MCIRuntimeException : Caso esta classe não tenha sido inicializada anteriormente
	 */	
	public static String getTipoNavegacao() throws MCIRuntimeException {
		
		if ( _instancia == null ) 
			throw new MCIRuntimeException("A classe " + "'" + NavegacaoHelper.class.getSimpleName() + "'" + " não foi iniciada corretamente.");
				
		return tipoNavegacaoAtual;
		
	}
	
	
	
	
}
