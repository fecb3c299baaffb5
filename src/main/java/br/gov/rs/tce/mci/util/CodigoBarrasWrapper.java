/*
 * Splits a numeric barcode string into period, exercise year, report type, delivery group and a
 * trailing control string, and turns those values into display text. The constructor slices the
 * fields in one pass without checking their values, while each setValida method re-reads one field
 * from the whole code, checks it against a fixed list or range and stores it through the plain
 * setter. Field positions depend on the code length: a 17-character code gives the type and group
 * two characters each, and any other length gives them one. Failures surface as MCIException with
 * one of the UC026 messages, and a non-numeric field maps to the generic barcode message.
 */
package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.excecao.MCIException;

import java.util.ArrayList;
import java.util.List;

public class CodigoBarrasWrapper {
	private Integer periodoInformacoes;
	private Integer anoExercicio;
	private Integer tipoRelatorio;
	private Integer grupoEntrega;
	private String crc;

	/**
	 * Accepted period digits. The list is raw, so contains() compares against the boxed Integer
	 * that setValidaPeriodoInformacoes parses.
	 */
	public static List TIPO_PERIODOS_CODIGO_BARRA = new ArrayList(4);
	/**
	 * Accepted report types 1 to 5, the same codes formataTipoRel names.
	 */
	public static List<Integer> TIPO_RELATORIO_CODIGO_BARRA;

	/**
	 * Accepted delivery groups 0 to 5, the same codes formataGrupoEnt describes.
	 */
	public static List<Integer> TIPO_GRUPOENTREGA_CODIGO_BARRA;
	static {
		TIPO_PERIODOS_CODIGO_BARRA.add(new Integer(2));
		TIPO_PERIODOS_CODIGO_BARRA.add(new Integer(3));
		TIPO_PERIODOS_CODIGO_BARRA.add(new Integer(4));
		TIPO_PERIODOS_CODIGO_BARRA.add(new Integer(6));

		TIPO_RELATORIO_CODIGO_BARRA = new ArrayList<Integer>(5);
		TIPO_RELATORIO_CODIGO_BARRA.add(new Integer(1));
		TIPO_RELATORIO_CODIGO_BARRA.add(new Integer(2));
		TIPO_RELATORIO_CODIGO_BARRA.add(new Integer(3));
		TIPO_RELATORIO_CODIGO_BARRA.add(new Integer(4));
		TIPO_RELATORIO_CODIGO_BARRA.add(new Integer(5));

		TIPO_GRUPOENTREGA_CODIGO_BARRA = new ArrayList<Integer>(6);
		TIPO_GRUPOENTREGA_CODIGO_BARRA.add(new Integer(0));
		TIPO_GRUPOENTREGA_CODIGO_BARRA.add(new Integer(1));
		TIPO_GRUPOENTREGA_CODIGO_BARRA.add(new Integer(2));
		TIPO_GRUPOENTREGA_CODIGO_BARRA.add(new Integer(3));
		TIPO_GRUPOENTREGA_CODIGO_BARRA.add(new Integer(4));
		TIPO_GRUPOENTREGA_CODIGO_BARRA.add(new Integer(5));
	}

	/**
	 * Messages carried by each MCIException; the numeric suffix matches the numbers in the inline
	 * comments beside each throw.
	 */
	private static final String UC026_01 = "É preciso informar um código de barras válido";
	private static final String UC026_03 = "É preciso informar um período de informações válido";
	private static final String UC026_04 = "É preciso informar um ano de exercício válido";
	private static final String UC026_05 = "É preciso informar um tipo de relatório válido";
	private static final String UC026_06 = "É preciso informar um grupo de entrega válido";
	private static final String UC026_07 = "É preciso informar dígitos de controle válido";

	public CodigoBarrasWrapper() {
	}

	/**
	 * Width of the type and group fields: two digits in a 17-digit code, as CodigoBarrasHelper
	 * writes it, one digit in a 15-digit code.
	 */
	private static int larguraCampo(String codigoBarras) {
		return codigoBarras.length() == 17 ? 2 : 1;
	}

	/**
	 * Parses each field by position without checking its value. For the 15-character code
	 * 208130123456789 this yields period 2, year 8, type 1, group 3 and control string 0123456789.
	 * The length checks run in field order, so a short code fails with the message of the first
	 * field it lacks.
	 */
	public CodigoBarrasWrapper(String codigoBarras) throws MCIException {
		try {
			if (codigoBarras == null)
				throw new MCIException(UC026_01); // 01:		Código de barras inválido
			else if (codigoBarras.length() < 1)
				throw new MCIException(UC026_03); //	03:	Período de informações inválido
			else {
				this.periodoInformacoes = Integer.parseInt(codigoBarras.substring(0, 1));
				if (codigoBarras.length() < 3)
					throw new MCIException(UC026_04); //04:		Ano de exercício inválido
				else {
					this.anoExercicio = Integer.parseInt(codigoBarras
							.substring(1, 3));
					if (codigoBarras.length() < 4)
						throw new MCIException(UC026_05);// 05:		Tipo de relatório inválido
				}
			}
			// The width is fixed before the type is read, so later offsets shift: the group starts
			// at index 5 instead of 4 and the control string at 7 instead of 5.
			int largura = larguraCampo(codigoBarras);
			this.tipoRelatorio = Integer.parseInt(codigoBarras.substring(3, 3 + largura));
			if (codigoBarras.length() < 5)

				throw new MCIException(UC026_06);// 06:		Grupo de entrega inválido 
			else
				this.grupoEntrega = Integer.parseInt(codigoBarras.substring(3 + largura,
						3 + 2 * largura));
			if (codigoBarras.length() < 6)
				throw new MCIException(UC026_07);//07:		Dígitos de controle inválidos
			else
				this.crc = codigoBarras.substring(3 + 2 * largura);

		} catch (NumberFormatException e) {
			// A non-digit in any numeric field is reported as an invalid barcode rather than with
			// that field's own message.
			throw new MCIException(UC026_01); //01:		Código de barras inválido
		}
	}

	/**
	 * Reads the first character only. A digit other than 2, 3, 4 or 6 gives the period message,
	 * and a non-digit gives the generic barcode message.
	 */
	public void setValidaPeriodoInformacoes(String codigoBarras)
			throws MCIException {
		if (codigoBarras == null)
			throw new MCIException(UC026_01);//01 - Código de barras inválido
		else if (codigoBarras.length() < 1)
			throw new MCIException(UC026_03);//03 - Período inválido.
		else {
			Integer valor = null;
			try {
				valor = Integer.parseInt(codigoBarras.substring(0, 1));
				if (!TIPO_PERIODOS_CODIGO_BARRA.contains(valor))
					throw new MCIException(UC026_03);//03 - Período inválido.
				else
					setPeriodoInformacoes(valor);
			} catch (NumberFormatException e) {
				throw new MCIException(UC026_01); //01 - Código de barras inválido
			}
		}
	}

	/**
	 * Reads the character at index 3, or indexes 3 and 4 in a 17-digit code, and accepts the
	 * values 1 to 5.
	 */
	public void setValidaTipoRelatorio(String codigoBarras) throws MCIException {
		if (codigoBarras == null)
			throw new MCIException(UC026_01); //01 - Código de barras inválido
		else if (codigoBarras.length() < 4)
			throw new MCIException(UC026_05); //05- Tipo de relatório inválido
		else {
			Integer valor = null;
			try {
				// With 17 characters the slice is two digits, so 01 parses to 1 and passes, while
				// 00 parses to 0 and fails the list check.
				valor = Integer.parseInt(codigoBarras.substring(3, 3 + larguraCampo(codigoBarras)));
				if (!TIPO_RELATORIO_CODIGO_BARRA.contains(valor))
					throw new MCIException(UC026_05);//05- Tipo de relatório inválido
				else
					setTipoRelatorio(valor);
			} catch (NumberFormatException e) {
				throw new MCIException(UC026_01); //01 - Código de barras inválido
			}
		}

	}

	/**
	 * Reads the character at index 4, or indexes 5 and 6 in a 17-digit code, and accepts the
	 * values 0 to 5.
	 */
	public void setValidaGrupoEntrega(String codigoBarras) throws MCIException {
		if (codigoBarras == null)
			throw new MCIException(UC026_01);//01:		Código de barras inválido
		else if (codigoBarras.length() < 5)
			throw new MCIException(UC026_06);//06 - Grupo de entrega inválido
		else {
			Integer valor = null;
			try {
				int largura = larguraCampo(codigoBarras);
				// Example: in a 17-character code the group is substring(5, 7), and in a
				// 15-character code it is substring(4, 5).
				valor = Integer.parseInt(codigoBarras.substring(3 + largura, 3 + 2 * largura));
				if (!TIPO_GRUPOENTREGA_CODIGO_BARRA.contains(valor))
					throw new MCIException(UC026_06);//06 - Grupo de entrega inválido
				else
					setGrupoEntrega(valor);
			} catch (NumberFormatException e) {
				throw new MCIException(UC026_01); //01 - Código de barras inválido
			}
		}
	}

	/**
	 * Stores the ten characters at indexes 5 to 14, or 7 to 16 in a 17-digit code, unchanged, with
	 * no numeric check.
	 */
	public void setValidaDigitosControle(String codigoBarras)
			throws MCIException {
		if (codigoBarras == null)
			throw new MCIException(UC026_01);//01 - Código de barras inválido.
		else if (codigoBarras.length() < 15)
			throw new MCIException(UC026_07);
		else {
			String valor = null;
			try {
				int largura = larguraCampo(codigoBarras);
				valor = codigoBarras.substring(3 + 2 * largura, 13 + 2 * largura);

				setCrc(valor);
			} catch (NumberFormatException e) {
				throw new MCIException(UC026_01); //01 - Código de barras inválido
			}
		}

	}

	public void setPeriodoInformacoes(Integer periodoInformacoes) {
		this.periodoInformacoes = periodoInformacoes;
	}

	public Integer getPeriodoInformacoes() {
		return periodoInformacoes;
	}

	/**
	 * Reads characters 1 and 2 as a two-digit year and accepts only 5 to 10, so 08 stores 8 and 11
	 * fails with the year message.
	 */
	public void setValidaAnoExercicio(String codigoBarras) throws MCIException {
		if (codigoBarras == null)
			throw new MCIException(UC026_01);
		else if (codigoBarras.length() < 3)
			throw new MCIException(UC026_04);
		else {
			Integer valor = null;
			try {
				valor = Integer.parseInt(codigoBarras.substring(1, 3));
				if (valor < 05 || valor > 10)
					throw new MCIException(UC026_04);
				else {
					setAnoExercicio(valor);
				}
			} catch (NumberFormatException e) {
				throw new MCIException(UC026_01); //01 - Código de barras inválido
			}
		}
	}

	public void setAnoExercicio(Integer anoExercicio) {
		this.anoExercicio = anoExercicio;
	}

	public Integer getAnoExercicio() {
		return anoExercicio;
	}

	public void setTipoRelatorio(Integer tipoRelatorio) {
		this.tipoRelatorio = tipoRelatorio;
	}

	public Integer getTipoRelatorio() {
		return tipoRelatorio;
	}

	public void setGrupoEntrega(Integer grupoEntrega) {
		this.grupoEntrega = grupoEntrega;
	}

	public Integer getGrupoEntrega() {
		return grupoEntrega;
	}

	public void setCrc(String crc) {
		this.crc = crc;
	}

	public String getCrc() {
		return crc;
	}

	/**
	 * Appends the ordinal sign and the word for a two-month period, so 3 gives 3º Bimestre.
	 */
	public String formataPeriodo(Integer valor) {
		return valor + "º Bimestre";
	}

	/**
	 * Expands the short year stored by the parsers: 8 becomes 2008 and 10 becomes 2010.
	 */
	public String formataAnoExercicio(Integer valor) {
		if (valor < 10)
			return "200" + valor;
		return "20" + valor;

	}

	/**
	 * Maps report type codes 1 to 5 to their names; any other code returns null.
	 */
	public String formataTipoRel(Integer valor) {
		if (valor == 1)
			return "RVE";
		else if (valor == 2)
			return "Modelo 9";
		else if (valor == 3)
			return "Modelo 14";
		else if (valor == 4)
			return "MCI 9";
		else if (valor == 5)
			return "MCI 14";
		return null;
	}

	/**
	 * Describes which reports each delivery group bundles; codes outside 0 to 5 return null.
	 */
	public String formataGrupoEnt(Integer valor) {
		if (valor == 0)
			return "RVE + Modelo 9 + Modelo 14 + MCI Executivo + MCI Legislativo";
		else if (valor == 1)
			return "RVE + Modelo 9 + MCI Executivo";
		else if (valor == 2)
			return "RVE + Modelo 14 + MCI Legislativo";
		else if (valor == 3)
			return "RVE";
		else if (valor == 4)
			return "RVE + Modelo 9 + Modelo 14 - Consolidação + MCI Executivo + MCI Legislativo";
		else if (valor == 5)
			return "RVE + Modelo 9 - Consolidação + MCI Executivo";

		return null;
	}

	public String formataDigitosControle(String valor) {
		return valor;
	}
}
