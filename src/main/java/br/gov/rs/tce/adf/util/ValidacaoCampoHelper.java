/*
 * Field checks that return true for an acceptable value and false otherwise. Each method taking
 * Object returns false for null or for a value of the wrong type instead of throwing. Most string
 * rules first reject empty text through validateMinimoSequenciasCaracter and then add a length or
 * content rule.
 */
package br.gov.rs.tce.adf.util;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

public class ValidacaoCampoHelper {
    
    private ValidacaoCampoHelper() {}

    public static boolean validateEmail(Object emailObj) {
        if (emailObj == null)
            return false;
        if (!(emailObj instanceof String))
            return false;

        String email = (String)emailObj;
            //valida sequencia minima de carcteres
        if (!validateMinimoSequenciasCaracter(email))
            return false;
        //valida a existencia do "@"
        if ((email.indexOf("@") == -1) ||
            (email.indexOf("@") != email.lastIndexOf("@")))
            return false;

        return true;
    }

    public static boolean validateCargo(Object cargoObj) {
        if (cargoObj == null)
            return false;
        if (!(cargoObj instanceof String))
            return false;

        String cargo = (String)cargoObj;
        if (!validateMinimoSequenciasCaracter(cargo))
            return false;
        // The length must be greater than 3, so "abc" fails and "abcd" passes. validateEndereco
        // and validatePortariaNom use the same bound.
        if(cargo.length() <= 3)
              return false;
        return true;
    }

    public static boolean validateEndereco(Object endObj) {
        if (endObj == null)
            return false;
        if (!(endObj instanceof String))
            return false;

        String end = (String)endObj;
        if (!validateMinimoSequenciasCaracter(end))
            return false;
        if(end.length() <= 3)
              return false;
        return true;
    }

    public static boolean validatePortariaNom(Object portObj) {
        if (portObj == null)
            return false;
        if (!(portObj instanceof String))
            return false;

        String port = (String)portObj;
        if (!validateMinimoSequenciasCaracter(port))
            return false;
        if(port.length() <= 3)
              return false;
        return true;
    }
    
    public static boolean validateTelefone(Object foneObj) {
        if (foneObj == null)
            return false;
        if (!(foneObj instanceof String))
            return false;

        String fone = (String)foneObj;
        if (!validateMinimoSequenciasCaracter(fone))
            return false;
        // At least 7 characters of any kind are needed, because the characters themselves are not
        // checked: "1234567" and "abcdefg" both pass.
        if(fone.length() <= 6)
              return false;
        return true;
    }
        
    /**
     * Only the type is checked, so any BigDecimal passes, including zero and negative values.
     */
    public static boolean validateNr(Object nrObj) {
        if (nrObj == null)
            return false;
        if (!(nrObj instanceof BigDecimal))
            return false;

        return true;
    }
    
    public static boolean validateNome(Object nomeObj) {
        if (nomeObj == null)
            return false;
        if (!(nomeObj instanceof String))
            return false;

        String nome = (String)nomeObj;
            //valida sequencia minima de carcteres
        if (!validateMinimoSequenciasCaracter(nome))
            return false;
            //valida se existe espaço em branco
        if (!validateExisteEspacoEmBranco(nome))
            return false;
        //verificar se existe pelo menos duas sequencia de caracter no campo   
        String strA = nome.substring(0, nome.indexOf(" ")).trim();
        // The split is at the first space. For "Ana Maria Silva", strA is "Ana" and strB is "Maria
        // Silva". Each part must have more than one character after trimming, so "A Silva", "Ana
        // B" and " Ana" all fail.
        String strB = nome.substring(nome.indexOf(" ") + 1, nome.length()).trim();
            
        if (strA.length() <= 1)
            return false;
            
        if (strB.length() <= 1)
            return false;
        
        return true;
    }
    
    /**
     * Regra que verifica se uma sequencia de caracter foi informada para o campo
     * @param nome 
     * @return boolean true para informado falso para não
     */
    public static boolean validateMinimoSequenciasCaracter(String nome){
        // Null and "" fail. Whitespace such as " " passes, because only emptiness is tested.
        if (StringUtils.isEmpty(nome) || nome.length() == 0 )
            return false;  
            
        return true;
    }
    
    /**
     * Regra que verifica se existe um ou mais espaço em branco em um campo para nome
     * @param nome 
     * @return boolean true para existir falso para não
     */
    public static boolean validateExisteEspacoEmBranco(String nome){
        // A null argument throws NullPointerException; validateNome calls this only after its own
        // null check.
        if (nome.indexOf(" ") == -1)
            return false;
            
        return true;
    }

    public static boolean validateTipo(Object tipoObj) {
        if (tipoObj == null)
            return false;
        if (!(tipoObj instanceof Integer))
            return false;

        Integer tipo = (Integer)tipoObj;
        // -1 is the only Integer value rejected.
        if (tipo.intValue() == -1)
            return false;

        return true;
    }
    
    public static boolean validateResp(Object respObj) {
        if (respObj == null)
            return false;
        if (!(respObj instanceof String))
            return false;

        String resp = (String)respObj;
        // Any non-empty string passes, with no length or content rule.
        if (!validateMinimoSequenciasCaracter(resp))
            return false;

        return true;
    }
    
    public static boolean validateFormacao(Object formacaoObj) {
        if (formacaoObj == null)
            return false;
        if (!(formacaoObj instanceof Integer))
            return false;

        Integer formacao = (Integer)formacaoObj;
        // As in validateTipo, -1 is the only Integer rejected.
        if (formacao.intValue() == -1)
            return false;

        return true;
    }


}
