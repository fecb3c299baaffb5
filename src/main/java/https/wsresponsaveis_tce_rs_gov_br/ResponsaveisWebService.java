/*
 * JAX-WS interface for the service reporting an entity's data and its responsibles; every
 * operation is keyed by codigoOrgao, and the three list searches take the same period bounds as
 * two strings and return a ResponsaveisWSPojo whose list is never null.
 */
package https.wsresponsaveis_tce_rs_gov_br;

import https.wsresponsaveis_tce_rs_gov.EntidadeWSPojo;
import https.wsresponsaveis_tce_rs_gov.ResponsaveisWSPojo;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Interface (SEI) do servico de responsaveis das entidades, porta ResponsaveisWebServiceImplPort
 * do servico wsresponsaveis. Datas no formato dd/MM/yyyy; as falhas do servico chegam como
 * SOAPFaultException.
 */
@WebService(name = "ResponsaveisWebService", targetNamespace = "https://wsresponsaveis.tce.rs.gov.br/")
public interface ResponsaveisWebService {

    /**
     * Returns the CNPJ, PRE choice and current responsible in one call, with no period.
     */
    @WebMethod
    @WebResult(name = "entidade")
    EntidadeWSPojo buscarDadosEntidade(@WebParam(name = "codigoOrgao") Long codigoOrgao);

    /**
     * Period bounds travel as plain strings, so a Date must be formatted by the caller, for
     * example with MciDateField.defaultFormat; nothing here checks them.
     */
    @WebMethod
    @WebResult(name = "responsaveis")
    ResponsaveisWSPojo buscarResponsaveis(@WebParam(name = "codigoOrgao") Long codigoOrgao,
                                          @WebParam(name = "periodoInicio") String periodoInicio,
                                          @WebParam(name = "periodoFim") String periodoFim);

    /**
     * Same parameters and result type as buscarResponsaveis; only the operation name differs.
     */
    @WebMethod
    @WebResult(name = "responsaveis")
    ResponsaveisWSPojo buscarResponsaveisCI(@WebParam(name = "codigoOrgao") Long codigoOrgao,
                                            @WebParam(name = "periodoInicio") String periodoInicio,
                                            @WebParam(name = "periodoFim") String periodoFim);

    @WebMethod
    @WebResult(name = "responsaveis")
    ResponsaveisWSPojo buscarResponsaveisComplementares(@WebParam(name = "codigoOrgao") Long codigoOrgao,
                                                        @WebParam(name = "periodoInicio") String periodoInicio,
                                                        @WebParam(name = "periodoFim") String periodoFim);
}
