package br.gov.rs.tce.mci.visao.swing;

import java.text.ParseException;

import javax.swing.text.MaskFormatter;

/**
 * Campo de telefone com mascara, e.g. "(**)#######*"; o valor e o texto formatado.
 */
public class MciFoneField extends MciAbstractField {

    private static final long serialVersionUID = 1L;

    public MciFoneField(String mask, String errorMessage) {
        super(criaMascara(mask));
        instalaValidacao(errorMessage);
    }

    private static MaskFormatter criaMascara(String mask) {
        try {
            MaskFormatter m = new MaskFormatter(mask);
            m.setPlaceholderCharacter('_');
            return m;
        } catch (ParseException e) {
            throw new IllegalArgumentException(mask, e);
        }
    }

    /** O telefone formatado, sem as posicoes vazias. */
    public Object getFieldValue() {
        return getText() == null ? "" : getText().replace("_", "").trim();
    }

    /** Vazio, ou DDD e numero (ao menos 9 digitos). */
    public boolean isValido() {
        String s = getTextSemMascara();
        return s.equals("") || s.matches("\\d{9,}");
    }

    /** Os caracteres digitados, sem parenteses, tracos e posicoes vazias; "" quando vazio. */
    public String getTextSemMascara() {
        String texto = getText();
        return texto == null ? "" : texto.replaceAll("[()_\\s-]", "");
    }
}
