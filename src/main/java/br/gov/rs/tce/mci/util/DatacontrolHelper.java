package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;

/**
 * Classe de utilitários para o {@link DCDataControl}.
 * @project mci
 * @package br.gov.rs.tce.mci.util
 * @class DatacontrolHelper
 */
public final class DatacontrolHelper
{
	/**
	 * Método construtor privado.
	 */
	private DatacontrolHelper()
	{
	}

	/**
	 * Método responsável por obter o objeto Remessa Factory de dentro da
	 * aplicação.
	 * 
	 * @param binding
	 *            defini o objeto de acesso aos recursos de databinding
	 * @return o objeto Remessa Factory.
	 */
	public static synchronized Remessa getRemessaDataControl(final BindingContext binding)
	{
		// The name must match the data control id registered in the binding context.
		DCDataControl dc = binding.findDataControl("RemessaDataControl");
		return (Remessa) dc.getDataProvider();
	}

	/**
	 * Método responsável por obter o objeto ServicoMCIAppModule de dentro da
	 * aplicação.
	 * 
	 * @param binding
	 *            defini o objeto de acesso aos recursos de databinding
	 * @return o objeto ServicoMCIAppModule
	 */
	public static synchronized ServicoMCI getServicoMCIAppModule(final BindingContext binding)
	{
		DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
		return (ServicoMCI) dc.getDataProvider();
	}
}
