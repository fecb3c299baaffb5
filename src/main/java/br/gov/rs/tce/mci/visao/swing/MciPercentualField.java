/*
 * A Swing masked field for typing a percentage between 0 and 100. The constructor installs a
 * MaskFormatter from the given pattern, with spaces as placeholders, and registers a focus
 * listener. On focus loss, verify checks the value and, if it fails, mostraAviso shows
 * _errorMessage, refocuses the field and clears it. getTextSemMascara strips the mask and also
 * chooses which message _errorMessage holds, so it must run before the dialog; verify does this
 * itself. setEditable(false) empties the mask and setEditable(true) restores it from _maskFormat.
 */
package br.gov.rs.tce.mci.visao.swing;

import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MciPercentualField extends MciAbstractField{

    private static final long    serialVersionUID = 1L;

    /**
     * Pattern the constructor applied to the installed formatter; getValue compares the text
     * against it and setEditable(true) reinstalls it.
     */
    private String               _maskFormat = null; 

    /**
     * Message mostraAviso shows; getTextSemMascara replaces it on each call.
     */
    private String               _errorMessage = null;

    /**
     * Message passed to the constructor, kept so getTextSemMascara can put it back once the text
     * is numeric again.
     */
    private String               _mensagemConfigurada = null;

    /**
     * A second MaskFormatter built from the same pattern, held beside the installed one and
     * exposed through getPercentualFormat.
     */
    private MaskFormatter        _percentualFormat = null; 

    private static Log           log              = LogFactory.getLog(MciPercentualField.class);


    public MciPercentualField(String t_percent) {
        this(t_percent, null);
    }

    public MciPercentualField(String t_percent, String errorMessage) {
        super(new MaskFormatter());

        // The listener is what triggers range checking and the warning dialog when the user leaves
        // the field.
        this.addFocusListener(new PercentualFocusListener());

        if (t_percent == null)
            t_percent = _maskFormat;

        _errorMessage = errorMessage;
        _mensagemConfigurada = errorMessage;

        // The formatter given to super is the installed one; keeping it as the mask editor lets
        // later calls change its mask, placeholder and strictness.
        setMaskEdit((MaskFormatter) this.getFormatter());

        try {
            this.setPercentualFormat(new MaskFormatter(t_percent));
        } catch (ParseException e) {
            log.error(e.toString());
        }

        // Unfilled mask positions then show as spaces, which getTextSemMascara strips out.
        this.getMaskEdit().setPlaceholderCharacter(' ');

        try {
            this.getMaskEdit().setMask(t_percent);
            // Assigned only after setMask succeeds; if the pattern is rejected, _maskFormat keeps
            // its earlier value.
            _maskFormat = t_percent;
        } catch (ParseException e) {
            log.error(e.toString());
        }


    }

    /**
     * Uses the caller's formatter as is; no focus listener, mask pattern or error message is set
     * up.
     */
    public MciPercentualField(MaskFormatter t_maskFormat) {
        super (t_maskFormat);
    }

    /**
     * Returns the text with its mask when the stripped text is non-empty, else an empty string;
     * for example " 12,50" comes back unchanged and "  0,00" gives "".
     */
    public Object getFieldValue() {

        
        String textoFormatado = null;
        String textoSemMascara = null;
        String percentualFormatado = null;

        textoSemMascara = this.getTextSemMascara();
        textoFormatado = this.getText();

        if (textoSemMascara != null && !textoSemMascara.equals("")) {
            return textoFormatado;
        } else {
            percentualFormatado = new String();
        }

        return percentualFormatado;
    }

    /**
     * Gives null for empty text or text equal to the raw mask pattern, "" when the stripped text
     * is empty (blank or "  0,00"), and otherwise the formatter's parsed value.
     */
    public Object getValue() {

        Object t_value = null;

        if (this.getText() != null) {
            String t_texto = this.getText();
            String s = this.getTextSemMascara();
            if (!t_texto.equals("") && !t_texto.equals(_maskFormat)) {
                if (s.equals("")) {
                    t_value = "";
                } else {
                    t_value = super.getValue();
                }
            }
        }

        return t_value;
    }

    public void setPlaceholderCharacter(char t_char) {

        this.getMaskEdit().setPlaceholderCharacter(t_char);

    }

    public MaskFormatter getPercentualFormat() {
        return _percentualFormat;
    }

    public void setPercentualFormat(MaskFormatter t_percentualFormat) {
        this._percentualFormat = t_percentualFormat;
    }

    private void mostraAviso() {

        int i = 1;
        Object[] options = { "    Ok    " };

        i = JOptionPane.showOptionDialog(MciWizardHelper.getInstance()
                .getForm(), _errorMessage, "Aviso de Verificação",
                JOptionPane.OK_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);

    }


    /**
     * For non-empty text, strict mode is lifted while the text is set so that a value not fitting
     * the mask is not rejected. The caret then goes to the start and strict mode is turned back
     * on.
     */
    public void setText(String t) {

        if (t == null || t.equals("")) {
            super.setText(t);
        } else {
            this.getMaskEdit().setAllowsInvalid(true);
            super.setText(t);
            this.setCaretPosition(0);
            this.getMaskEdit().setAllowsInvalid(false);
        }
    }

    /**
     * Disabling clears the text and empties the mask. Enabling restores _maskFormat only when the
     * mask is empty or null, then reinstalls the formatter so it reformats this field's document.
     */
    public void setEditable(boolean b) {

        if (!b) {
            this.setText("");
            try {
                ((MaskFormatter) this.getFormatter()).setMask("");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            if (this.getMaskEdit() != null
                    && (this.getMaskEdit().getMask() == null || this
                            .getMaskEdit().getMask().equals(""))) {

                try {
                    ((MaskFormatter) this.getFormatter())
                            .setMask(_maskFormat);
                    ((MaskFormatter) this.getFormatter()).install(this);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }

        super.setEditable(b);

    }

    /**
     * Blank text and the zero display "  0,00" both count as empty. Otherwise commas and spaces
     * are removed, e.g. " 12,50" gives "1250". A non-digit result replaces _errorMessage with the
     * numeric-only message, but the string is still returned; a numeric result puts back the
     * configured message.
     */
    public String getTextSemMascara() {
        String s = this.getText();
        String saida = null;

        if (s.trim().equals("") || s.equals("  0,00")) {
            return "";
        } else {
            // Commas become spaces and then every space is removed, so only digits should remain.
            saida = s.replace(',', ' ').replaceAll(" ", "");
            saida = saida.trim();
            
            try {
            	// The parse only tests for digits up to the long range, and the parsed number is
            	// discarded.
            	Long.parseLong(saida);
            	_errorMessage = _mensagemConfigurada;
            } catch (NumberFormatException nfe) {
            	_errorMessage = new String("Campo percentual deve ser preenchido somente com valores numéricos.");
            }
            
        }

        return saida;
    }


    /**
     * A non-static inner class, so it calls the enclosing field's getTextSemMascara and
     * mostraAviso.
     */
    class PercentualFocusListener implements FocusListener {

        public void focusGained(FocusEvent e) {

            Object obj;
            String textoSemMascara;

            obj = e.getSource();
            textoSemMascara = getTextSemMascara();

            if (textoSemMascara != null && !textoSemMascara.equals("")) {
                MciPercentualField text = (MciPercentualField) obj;
                // A field holding a value gets fully selected, so typing replaces it.
                text.selectAll();
            } else if (obj instanceof MciPercentualField) {
                ((MaskFormatter) ((MciPercentualField) obj).getFormatter())
                .install((MciPercentualField) obj);
            }

        }

        public void focusLost(FocusEvent e) {

            MciPercentualField text = (MciPercentualField) e.getSource();

            // verify calls getTextSemMascara first, so the dialog shows the numeric-only message
            // when non-digits were typed.
            boolean teste = verify(text);
            if (!teste) {
                mostraAviso();
                // Focus is requested back and the text cleared, so the user must enter the value
                // again.
                text.requestFocusInWindow();
                text.setText("");
            }
        }

    }


    /**
     * Empty stripped text counts as valid, as does a non-empty value when no formatter is present.
     * Otherwise the displayed text is parsed with the comma turned into a dot and accepted only
     * within 0 to 100 inclusive. For example, " 12,50" gives 12.5 and passes, "150,00" gives 150
     * and fails, and an unparseable text fails.
     */
    public boolean verify(JComponent input) {
        float percentual = 0;
        boolean ok = true;

        MciPercentualField field = (MciPercentualField) input;

        JFormattedTextField.AbstractFormatter formatter = field.getMaskEdit();

        String text = field.getText();
        String textSemMascara = field.getTextSemMascara();

        if (textSemMascara != null) {
            if (!textSemMascara.equals("")) {
                if (formatter != null) {

                    try {
                        // Float parsing ignores leading and trailing whitespace, so placeholder
                        // spaces around the number are accepted.
                        percentual = new Float(text.replace(',', '.'))
                        .floatValue();

                        if (percentual >= 0 && percentual <= 100) {
                            this.setText(text);
                            ok = true;
                        } else {

                            ok = false;
                        }

                    } catch (Exception e) {

                        ok = false;
                    }
                }

            } else {
                ok = true;
            }
        }
        return ok;
    }

}
