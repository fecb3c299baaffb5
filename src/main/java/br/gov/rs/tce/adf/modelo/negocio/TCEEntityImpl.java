/*
 * Base ADF Business Components entity that adjusts string values on every attribute write, then
 * stores them through the framework setter. When an attribute definition has a "Case" property,
 * strings are folded to lower or upper case first. A JboException from the write that
 * ExceptionHelper identifies as a duplicate row becomes an EntidadeJaExisteException naming the
 * entity, the attribute and the value. Any other JboException is rethrown unchanged. The validate
 * methods expose ValidacaoCampoHelper's checks as instance methods of the entity.
 */
package br.gov.rs.tce.adf.modelo.negocio;

import br.gov.rs.tce.adf.excecao.EntidadeJaExisteException;
import br.gov.rs.tce.adf.excecao.ExceptionHelper;
import br.gov.rs.tce.adf.excecao.MensagensErro;
import br.gov.rs.tce.adf.util.ValidacaoCampoHelper;

import java.math.BigDecimal;

import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class TCEEntityImpl extends EntityImpl {

    private static final String LOWER = "lower";
    private static final String UPPER = "upper";
    private static final String CASE = "Case";

    @Override
    protected void setAttributeInternal(int index, Object val) {
        try {
            // Folding runs before the framework setter, so the stored value and any value reported
            // in a duplicate error are the folded string.
            val = foldCaseOfStringIfCasePropertySet(index, val);

            super.setAttributeInternal(index, val);
        } catch (JboException ex) {
            if (ExceptionHelper.isOrCausedByDuplicateRow(ex)) {
                EntityDefImpl def = getEntityDef();
                // The entity definition's own message bundle is used when it has one;
                // MensagensErro is the fallback.
                Class msgBundle = def.getMessageBundleClass();
                throw new EntidadeJaExisteException((msgBundle != null ? msgBundle : MensagensErro.class),
                                                         def.getFullName(),
                                                         def.getAttributeDef(index).getName(),
                                                         val);
            } else {
                // Exceptions not recognised as duplicates keep their original type and message.
                throw ex;
            }
        }
    }

    private Object foldCaseOfStringIfCasePropertySet(int index,
                                                            Object val) {
        // Null and non-string values are returned as given.
        if (val != null && val instanceof String) {
            AttributeDef attrDef = getEntityDef().getAttributeDef(index);
            String caseProp = (String)attrDef.getProperty(CASE);
            // The property applies only when the attribute's Java type is String or a supertype of
            // it. The property value is matched without regard to case, so "Upper" turns "abc"
            // into "ABC"; any value other than lower or upper leaves the string as it is. The
            // folding uses the JVM default locale.
            if (caseProp != null &&
                attrDef.getJavaType().isAssignableFrom(String.class)) {
                if (caseProp.equalsIgnoreCase(LOWER))
                    val = ((String)val).toLowerCase();
                else if (caseProp.equalsIgnoreCase(UPPER))
                    val = ((String)val).toUpperCase();
            }
        }
        return val;
    }

    public final boolean validateEmail(String email) {
        return ValidacaoCampoHelper.validateEmail(email);
    }

    public final boolean validateCargo(String cargo) {
        return ValidacaoCampoHelper.validateCargo(cargo);
    }

    public final boolean validateEndereco(String end) {
        return ValidacaoCampoHelper.validateEndereco(end);
    }

    public final boolean validateTelefone(String fone) {
        return ValidacaoCampoHelper.validateTelefone(fone);
    }

    public final boolean validateNr(BigDecimal nr) {
        return ValidacaoCampoHelper.validateNr(nr);
    }

    public final boolean validateNome(String nome) {
        return ValidacaoCampoHelper.validateNome(nome);
    }

    public final boolean validateMinimoSequenciasCaracter(String nome) {
        return ValidacaoCampoHelper.validateMinimoSequenciasCaracter(nome);
    }

    /**
     * Unlike the final delegating checks, this method can be overridden and has no null check, so
     * null throws NullPointerException. "ab" gives false and "abc" gives true.
     */
    public boolean validateTamanhoMinimo(String tamanho) {
        if (tamanho.length() < 3)
            return false;
        else
            return true;
    }
}
