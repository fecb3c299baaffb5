package br.gov.rs.tce.mci.visao.swing;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.text.MaskFormatter;

/**
 * Campo de data com mascara do padrao (dd/MM/yyyy -> ##/##/####, posicoes vazias em '_').
 */
public class MciDateField extends MciAbstractField {

    private static final long serialVersionUID = 1L;

    private static final String FORMATO_PADRAO = "dd/MM/yyyy";

    /** Formato em que as datas sao gravadas como texto em atributos de data (java.sql.Date). */
    public static DateFormat persistDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private final String _pattern;

    public MciDateField(String pattern, String errorMessage) {
        super(criaMascara(pattern));
        _pattern = pattern;
        instalaValidacao(errorMessage);
    }

    private static MaskFormatter criaMascara(String pattern) {
        try {
            MaskFormatter m = new MaskFormatter(pattern.replaceAll("[a-zA-Z]", "#"));
            m.setPlaceholderCharacter('_');
            return m;
        } catch (ParseException e) {
            throw new IllegalArgumentException(pattern, e);
        }
    }

    /**
     * A data digitada, ou null se o campo estiver vazio, incompleto ou com data inexistente.
     */
    public Object getFieldValue() {
        String texto = getText();
        if (texto == null || getTextSemMascara().length() != _pattern.replaceAll("[^a-zA-Z]", "").length())
            return null;
        SimpleDateFormat sdf = new SimpleDateFormat(_pattern);
        sdf.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date data = sdf.parse(texto.trim(), pos);
        return pos.getIndex() == texto.trim().length() ? data : null;
    }

    /** Somente os digitos; "" quando vazio. */
    public String getTextSemMascara() {
        String texto = getText();
        return texto == null ? "" : texto.replaceAll("\\D", "");
    }

    /** A data no formato dd/MM/yyyy; "" para null. */
    public static String defaultFormat(Date data) {
        return data == null ? "" : new SimpleDateFormat(FORMATO_PADRAO).format(data);
    }
}
