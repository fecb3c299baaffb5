/*
 * Static helpers that build ADF binding definitions at runtime and turn them into bindings on a
 * JUPanelBinding. An iterator definition is filled from a property map that names
 * "AppModule.ViewObject" and a range size, and then creates an iterator binding that is registered
 * on the panel under a caller-chosen name. A table definition is built the same way from column
 * names and the name of an iterator binding, and then creates a table control binding. Optional
 * Sets collect the names the created bindings report.
 */
package br.gov.rs.tce.adf.util;

import java.util.HashMap;
import java.util.Set;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.uicli.binding.JUIteratorDef;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jbo.uicli.jui.JUTableBinding;
import oracle.jbo.uicli.jui.JUTableDef;

public class DataBindingHelper extends Exception {
    
    /**
     * The private constructor blocks instantiation from outside, and every member is static.
     */
    private DataBindingHelper() {}

    /**
     * cria um IteratorDef que deve ser usado para criar um iterator binding.
     *
     */
    public static JUIteratorDef createIteratorDef(String voName, int rangeSize) {
        // The properties go into a map that init applies, so every property must be in the map
        // before init is called. Binds holds the path built by the caller, such as
        // "AppModule.ViewObject".
        JUIteratorDef iterDef =new JUIteratorDef();
        iterDef.setSubType("DCIterator");
        iterDef.setDefClassName(JUIteratorDef.class.getName());
        HashMap props = new HashMap();
        props.put("Binds", voName);
        props.put("RangeSize", Integer.toString(rangeSize));
        iterDef.init(props);
        return iterDef;
    }

    /**
     * cria um TableDef que deve ser utilizado para criar um table binding.
     */
    private static JUTableDef createTableDef(String tableDefName,
                                             String[] colunas,
                                             String iteratorBindingName) {
        // The table refers to its iterator only by the string given as IterBinding. AttrNames
        // receives the column array itself, and column sorting is set off.
        JUTableDef tableDef = new JUTableDef();
        tableDef.setSubType("DCTable");
        HashMap propsTable = new HashMap();
        propsTable.put("AttrNames", colunas);
        propsTable.put("IterBinding", iteratorBindingName);
        propsTable.put("id", tableDefName);
        propsTable.put("ColumnSort", "false");
        tableDef.init(propsTable);
        return tableDef;
    }

    /**
     * Cria e registra um iterator binding.
     *
     */

    public static DCIteratorBinding adicionaIteratorBinding(BindingContext bindingContext,
                                                            JUPanelBinding panelBinding,
                                                            String nomeIterator,
                                                            String nomeAppModule,
                                                            String nomeViewObject) {
        // Same as the overload below with no set, so the created name is not collected.
        return adicionaIteratorBinding(bindingContext, panelBinding,
                                       nomeIterator, nomeAppModule,
                                       nomeViewObject, null);
    }

    /**
     * Cria e registra um iterator binding.
     *
     */

    public static DCIteratorBinding adicionaIteratorBinding(BindingContext bindingContext,
                                                            JUPanelBinding panelBinding,
                                                            String nomeIterator,
                                                            String nomeAppModule,
                                                            String nomeViewObject,
                                                            Set iteratorNames) {

        // The range size of 10 passed here is replaced by setRangeSize just below.
        JUIteratorDef iterDef =
            createIteratorDef(nomeAppModule + "." + nomeViewObject, 10);
        DCIteratorBinding iter =
            iterDef.createIterBinding(bindingContext, panelBinding);

        // A range size of -1 makes the iterator expose all rows instead of a fixed-size window.
        iter.setRangeSize(-1);

        // The binding is registered under nomeIterator. The name added to iteratorNames is the one
        // the binding reports after registration.
        panelBinding.addIteratorBinding(nomeIterator, iter);
        String name = iter.getName();
        if (iteratorNames != null)
            iteratorNames.add(name);

        return iter;
    }

    /**
     * cria e registra um table binding
     *
     */

    public static JUTableBinding adicionaTableBinding(BindingContext bindingContext,
                                                      JUPanelBinding panelBinding,
                                                      String nomeBindingTabela,
                                                      String[] colunas,
                                                      String iterName) {
        // Same as the overload below with no set, so the control name is not collected.
        return adicionaTableBinding(bindingContext, panelBinding,
                                    nomeBindingTabela, colunas,
                                    iterName, null);
    }

    /**
     * cria e registra um table binding
     *
     */
    public static JUTableBinding adicionaTableBinding(BindingContext bindingContext,
                                                      JUPanelBinding panelBinding,
                                                      String nomeBindingTabela,
                                                      String[] colunas,
                                                      String iterName,
                                                      Set tableControlNames) {
        JUTableDef tableDef =
            createTableDef(nomeBindingTabela, colunas, iterName);
        // The control binding is created from the panel, and no separate add call follows here.
        DCControlBinding dcControl =
            tableDef.createControlBinding(panelBinding);
        String name = dcControl.getName();
        if (tableControlNames != null)
            tableControlNames.add(name);

        // The cast relies on the DCTable definition producing a JUTableBinding; any other binding
        // type throws ClassCastException.
        return (JUTableBinding)dcControl;
    }

  /**
      * Esse método cria um nome para o IteratorDef.
      *
      * @return o nome criado
      */
    public static String criaNomeIteratorDef(String nome) {
        // Hyphens become underscores after the suffix is appended, so "lista-itens" gives
        // "lista_itensIteratorDef" and null gives "nullIteratorDef".
        String nomeDef = (nome + "IteratorDef").replace('-', '_');
        return nomeDef;
    }
    
    /**
      * Esse metodo cria um nome para o TableDef
      */
    public static String criaNomeTableDef(String nome) {
        // Works like criaNomeIteratorDef with another suffix, so "dados-x" gives
        // "dados_xTableDef".
        String nomeDef = (nome + "TableDef").replace('-', '_');
        return nomeDef;
    }

}
