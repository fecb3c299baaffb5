package br.gov.rs.tce.mci.modelo.profiler;

import oracle.jdeveloper.profiler.ProfilerAPI;

/**
 * Constantes usadas pelo Profile. No Profile deve definir uma nova constante para cada segmento de código que se deseja medir o tempo.
 */
public interface CodigosProfile {
	/** Identificador para o evento de exec regras. */
	final int EXEC_REGRA_EVENT_ID = 500;
	/** Indicador para o evento de exec regras. */
	final boolean EXEC_REGRA_EVENT_ON = ProfilerAPI.isActive 
											&& ProfilerAPI.isEventActive
												(CodigosProfile.EXEC_REGRA_EVENT_ID);
	/** Identificador para o evento da criação das PKs e FKs dos itens do MCI. */
	final int CRIACAO_PK_EVENT_ID = 501;
	/** Indicador para o evento da criação das PKs e FKs dos itens do MCI. */
	final boolean CRIACAO_PK_EVENT_ON = ProfilerAPI.isActive
											 && ProfilerAPI.isEventActive
											 	(CRIACAO_PK_EVENT_ID);
	/** Identificador para o evento da criação das PKs e FKs dos itens do MCI. */
	final int CRIACAO_FK_EVENT_ID = 502;
	/** Indicador para o evento da criação das PKs e FKs dos itens do MCI. */
	final boolean CRIACAO_FK_EVENT_ON = ProfilerAPI.isActive && ProfilerAPI.isEventActive(CRIACAO_FK_EVENT_ID);
	/** Identificador para o evento da criação das tabelas auxiliares dos itens do MCI. */
	final int CRIACAO_TABELA_AUXILIAR_EVENT_ID = 503;
	/** Indicador para o evento da criação das tabelas auxiliares dos itens do MCI. */	
	final boolean CRIACAO_TABELA_AUXILIAR_ON = ProfilerAPI.isActive 
												&& ProfilerAPI.isEventActive(CRIACAO_TABELA_AUXILIAR_EVENT_ID);
	
	/** Identificador da execução de carga de um arquivo CSV **/
	final int CARGA_ARQUIVO_EVENT_ID = 504;	
	/**
	 * Like every flag here, this is computed once when the interface is initialized. The && skips
	 * isEventActive when the profiler is off, and later profiler state changes are not seen.
	 */
	final boolean CARGA_ARQUIVO_ON = ProfilerAPI.isActive && ProfilerAPI.isEventActive(CARGA_ARQUIVO_EVENT_ID);
	
	/** Identificador do evento para montagem de um elemento para exportação */
	final int MONTA_ELEMENTO_EXPORTACAO_ID = 505;
	/**
	 * True only when the profiler is active and event 505 is enabled.
	 */
	final boolean MONTA_ELEMENTO_EXPORTACAO_ON = ProfilerAPI.isActive && ProfilerAPI.isEventActive(MONTA_ELEMENTO_EXPORTACAO_ID);
		
	/** Identificador do evento para montagem de um elemento XML para exportação */
	final int XML_MONTA_ELEMENTO_EXPORTACAO_ID = 507;
	/**
	 * Id 507 skips 506. A new event needs its own unused id and a matching flag.
	 */
	final boolean XML_MONTA_ELEMENTO_EXPORTACAO_ON = ProfilerAPI.isActive && ProfilerAPI.isEventActive(XML_MONTA_ELEMENTO_EXPORTACAO_ID);
}
