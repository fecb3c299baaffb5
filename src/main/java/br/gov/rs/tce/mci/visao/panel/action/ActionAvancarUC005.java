/*
 * Validates the public-hearing screen and records its answers. Question 1 is always required.
 * Question 2 is required only when the period is 1 or 4. A "yes" answer needs a place longer than
 * three characters and an answer to its follow-up question. Each answer is written under a fixed
 * code through insereResposta, with X marking not applicable. The observations are then stored and
 * the Remessa data is saved.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC005;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC005 extends MciAbstractAction {

	private static final String UC005_01 = "É preciso selecionar uma opção";
	private static final String UC005_02 = "É preciso informar onde foi realizada a Audiência Pública";

	
	public ActionAvancarUC005()
	{
		super();
	}

	@Override
	public boolean executaAction(MciModelo tela, BindingContext binding)
		throws MCIActionException 
	{
 		System.out.println("Action Avançar da TelaUC005 executada...");
		
		TelaUC005 t = (TelaUC005) tela;		
		Remessa remessa = getRemessaDataControl(binding);
				
		ServicoMCI ser = getServicoMCIAppModule(binding);
			
		// && binds tighter than ||. So this fails when question 1 is unanswered, or when question
		// 2 is unanswered in period 1 or 4.
		if (!t.isPergunta1Sim() && !t.isPergunta1Nao() ||
				( !t.isPergunta2Sim() && !t.isPergunta2Nao() && ( remessa.getPeriodoInformacoes() == 1 || remessa.getPeriodoInformacoes() == 4)) )
		{
			exibeMensagemAviso(UC005_01, (Component)tela);
			return false;
		}
		else if (t.isPergunta1Sim() && t.getLocal1().length() <= 3 || 
				 t.isPergunta2Sim() && t.getLocal2().length() <= 3 )
		{
			exibeMensagemAviso(UC005_02, (Component)tela);
			return false;			
		}
		else if (t.isPergunta1Sim() && ( !t.isPergunta1aNao() && !t.isPergunta1aSim() ) || 
				t.isPergunta2Sim() && ( !t.isPergunta2aNao() && !t.isPergunta2aSim() ) )
		{
			exibeMensagemAviso(UC005_01, (Component)tela);
			return false;			
		}
		else if (t.isPergunta1Sim())
		{
		  // The place goes in the text argument, and the answer value is X.
		  ser.insereResposta(remessa, "UC005_t1p01", "", "S");
		  ser.insereResposta(remessa, "UC005_t1p02", t.getLocal1(), "X");	  

		  if (t.isPergunta1aSim()){
			  ser.insereResposta(remessa, "UC005_t1p1a", "", "S");
		  } 
		  else if (t.isPergunta1aNao()){
			  ser.insereResposta(remessa, "UC005_t1p1a", "", "N");
		  }else {
			  ser.insereResposta(remessa, "UC005_t1p1a", "", "X");
		  }		          
		}
		else if (t.isPergunta1Nao())
		{
		  ser.insereResposta(remessa, "UC005_t1p01", "", "N");
		  ser.insereResposta(remessa, "UC005_t1p02", "", "X");
		  ser.insereResposta(remessa, "UC005_t1p1a", "", "X");
		}
		else 
		{
		  ser.insereResposta(remessa, "UC005_t1p01", "", "X");
		  ser.insereResposta(remessa, "UC005_t1p02", "", "X");		  
		  ser.insereResposta(remessa, "UC005_t1p1a", "", "X");
		}

		// Question 2 is recorded only for periods 1 and 4; every other period writes X for its
		// three codes.
		if (remessa.getPeriodoInformacoes() == 1 || remessa.getPeriodoInformacoes() == 4)
		{
			if (t.isPergunta2Sim())
			{
			  ser.insereResposta(remessa, "UC005_t1p03", "", "S");
			  ser.insereResposta(remessa, "UC005_t1p04", t.getLocal2(), "X");

			  if (t.isPergunta2aSim()){
				  ser.insereResposta(remessa, "UC005_t1p2a", "", "S");
			  } 
			  else if (t.isPergunta2aNao()){
				  ser.insereResposta(remessa, "UC005_t1p2a", "", "N");
			  }else {
				  ser.insereResposta(remessa, "UC005_t1p2a", "", "X");
			  }		          
			}
			else if (t.isPergunta2Nao())
			{
			  ser.insereResposta(remessa, "UC005_t1p03", "", "N");
			  ser.insereResposta(remessa, "UC005_t1p04", "", "X");
			  ser.insereResposta(remessa, "UC005_t1p2a", "", "X");
			}
			else 
			{
			  ser.insereResposta(remessa, "UC005_t1p03", "", "X");
			  ser.insereResposta(remessa, "UC005_t1p04", "", "X");		  
			  ser.insereResposta(remessa, "UC005_t1p2a", "", "X");
			}
		}   else 
		  {
			ser.insereResposta(remessa, "UC005_t1p03", "", "X");
			ser.insereResposta(remessa, "UC005_t1p04", "", "X");		  
			ser.insereResposta(remessa, "UC005_t1p2a", "", "X");
		  }
			
		// Observations are stored under the UC005 prefix after all the answers, and before the
		// save.
		Observacoes obs = new Observacoes();
		obs.insereObservacoes(ser, remessa, "UC005");

		salvaDadosRemessa(binding);
		
		return true;	
		
	}	
}
