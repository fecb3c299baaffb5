/*
 * Keeps visited screen codes as a stack: adicionaTela pushes onto the end and removeTela pops the
 * latest, returning null when the stack is empty.
 */
package br.gov.rs.tce.mci.modelo.decisao;

import java.util.LinkedList;
import java.util.List;

public class HistoricoNavegacao {

  private List _historico;
  
  public HistoricoNavegacao() {
    _historico = new LinkedList();
  }

  
  public void adicionaTela(String nomeTela) {
    _historico.add(nomeTela);
  }
  
  public String removeTela() {
    int size = _historico.size();
    String nomeTela = null;
    
    if (size > 0) {
      nomeTela = (String) _historico.remove(size - 1);
    }
    
    return nomeTela;
  }
}
