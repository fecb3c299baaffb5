/*
 * Caps a Swing document's length by routing each insertion through replace, which accepts an edit
 * whole or rejects it whole with a beep, never cutting it short.
 */
package br.gov.rs.tce.mci.visao.util;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Limita o tamanho do documento a maxCaracteres; o que passar do limite e recusado com um beep.
 */
public class DocumentSizeFilter extends DocumentFilter {

    private final int maxCaracteres;

    public DocumentSizeFilter(int maxCaracteres) {
        this.maxCaracteres = maxCaracteres;
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String str, AttributeSet attr)
            throws BadLocationException {
        replace(fb, offset, 0, str, attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
            throws BadLocationException {
        // Null text counts as zero inserted characters.
        int novo = text == null ? 0 : text.length();
        // Length after the edit is current minus removed plus inserted: with a limit of 10, a
        // 9-character document replacing 2 characters with 3 reaches 10 and is accepted.
        if (fb.getDocument().getLength() - length + novo <= maxCaracteres)
            super.replace(fb, offset, length, text, attrs);
        else
            Toolkit.getDefaultToolkit().beep();
    }
}
