package br.gov.rs.tce.mci.visao;

import oracle.adf.model.BindingContext;

/**
 * Contract for each wizard screen. MciWizardHelper.criaNovaTela instantiates implementations by
 * class name and then calls setBindingContext.
 */
public interface MciModelo 
{
	/**
	 * Método responsável por configurar todos os objetos gráficos da tela.
	 */
	void preparaTela();
	
	/**
	 * Método responsavel por fechar ou finalizar algum objeto.
	 */
	void finalizaTela();
	
	/**
	 * Método responsável por verificar se os dados da tela estão
	 * consistentes para seguir para a próxima. 
	 * 
	 * @return true dados estão consistentes, false dados inconsistentes.
	 */
	boolean validaTela();

	/**
	 * Define o BindingContext usado pela tela.
	 */
	void setBindingContext(BindingContext bindCtx);

}//interface
