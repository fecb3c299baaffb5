package br.gov.rs.tce.mci.visao.swing;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

/**
 * Base dos campos com mascara do MCI (data, telefone, percentual): guarda a MaskFormatter e
 * define o valor do campo e o texto sem mascara.
 */
public abstract class MciAbstractField extends JFormattedTextField {

    private static final long serialVersionUID = 1L;

    private MaskFormatter _maskEdit;

    public MciAbstractField(MaskFormatter maskEdit) {
        super(maskEdit);
        _maskEdit = maskEdit;
        // Texto que nao casa com a mascara fica como digitado; a validacao e do proprio campo.
        setFocusLostBehavior(JFormattedTextField.COMMIT);
    }

    public MaskFormatter getMaskEdit() {
        return _maskEdit;
    }

    public void setMaskEdit(MaskFormatter maskEdit) {
        _maskEdit = maskEdit;
    }

    public abstract Object getFieldValue();

    public abstract String getTextSemMascara();

    /**
     * Texto vindo do modelo entra mesmo fora da mascara; depois a digitacao volta a ser estrita.
     */
    public void setText(String t) {
        if (t == null || t.equals("") || _maskEdit == null) {
            super.setText(t);
        } else {
            _maskEdit.setAllowsInvalid(true);
            super.setText(t);
            setCaretPosition(0);
            _maskEdit.setAllowsInvalid(false);
        }
    }

    /**
     * Ao ganhar o foco vazio, reinstala a mascara (um DocumentSizeFilter pode te-la trocado); ao
     * perder o foco com valor invalido, avisa com a mensagem, volta o foco e limpa o campo.
     */
    protected void instalaValidacao(final String mensagemErro) {
        addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                if (getTextSemMascara().equals(""))
                    setValue(null);
                else
                    selectAll();
            }

            public void focusLost(FocusEvent e) {
                if (!e.isTemporary() && !isValido()) {
                    JOptionPane.showMessageDialog(MciAbstractField.this, mensagemErro,
                            "Aviso de Verificação", JOptionPane.WARNING_MESSAGE);
                    requestFocusInWindow();
                    setText("");
                }
            }
        });
    }

    /** Vazio ou com valor reconhecido. */
    public boolean isValido() {
        return getTextSemMascara().equals("") || getFieldValue() != null;
    }
}
