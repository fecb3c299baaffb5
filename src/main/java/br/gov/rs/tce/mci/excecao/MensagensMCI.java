/*
 * Message bundle for the MCI exceptions: each constant is a numeric code string, and getContents
 * pairs each code with its Portuguese text. MCIRuntimeException names this class as its default
 * bundle, so a code given to those exceptions is looked up in the table below. Its numbered
 * placeholders correspond, by index, to the parameter array the exception received. Adding a
 * message needs both a new constant and a matching row, because a ResourceBundle lookup of a code
 * with no row throws MissingResourceException.
 */
package br.gov.rs.tce.mci.excecao;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key lookup from getContents, so every key and text in the table
 * must be non-null. If a key appears twice, only one of its texts is kept.
 */
public class MensagensMCI extends ListResourceBundle {

    /**
     * Codes are matched as strings, so "10001" is the key, not the number 10001. The constants run
     * from 10001 to 10047, and none uses 10004 or 10007.
     */
    public static final String TIPO_SETOR_OBRIGATORIO = "10001";
    public static final String CNPJ_SETOR_GOVERNO_INVALIDO = "10002";
    public static final String MENSAGEM_INVALIDA = "10003";
    public static final String VALOR_CAMPO_NULO_ENCONTRADO = "10005";
    public static final String CAMPO_NAO_ENCONTRADO_ARQUIVO = "10006";
    /**
     * The text prints {1} before {0}, so for params {"abc", "data"} it reads "Formato de campo não
     * reconhecido: data. Valor do campo: abc".
     */
    public static final String FORMATO_INVALIDO = "10008";
    public static final String VALOR_CAMPO_NULO_NAO_PERMITIDO = "10009";
    public static final String ARMAZENA_LINHA_REPOSITORIO = "10010";
    public static final String VALIDACAO_CHAVE_ESTRANGEIRA = "10011";
    public static final String VALIDACAO_CHAVE_PRIMARIA = "10012";
    public static final String CRIACAO_CHAVE_PRIMARIA = "10013";
    public static final String CRIACAO_CHAVE_ESTRANGEIRA = "10014";
    public static final String ERRO_GENERICO_IMPORTACAO = "10015";
    public static final String VALOR_NULO_CAMPO_NAO_PERMITIDO = "10016";
    public static final String CLASSE_NAO_INICIALIZADA = "10017";
    public static final String CONEXAO_BANCO_DADOS_INVALIDA = "10018";
    public static final String ERRO_CRIACAO_IMPORTACAO_ARQUIVO_CONTROLE = "10019";
    public static final String REGRA_NAO_ENCONTRADA = "10020";
    public static final String REGRA_NAO_INSTANCIADA = "10021";
    public static final String CONFIGURACAO_INVALIDA = "10022";
    public static final String ARQUIVO_FORMATO_INVALIDO = "10023";
    public static final String NUMERO_DE_ARQUIVOS_INVALIDO = "10024";
    public static final String CRC_ARQUIVO_INVALIDO = "10025";
    public static final String SQL_INVALIDO = "10026";
    /**
     * Uses the same two-slot layout as FORMATO_INVALIDO, with {1} printed before {0}.
     */
    public static final String CNPJ_INVALIDO = "10027";
    public static final String SENHA_INVALIDA_EXCEPTION = "10028";
    public static final String ERRO_PERSISTENCIA_EXCEPTION = "10029";
    public static final String ATUALIZACAO_CONTAS_REMESSA = "10030";
    public static final String ERRO_INICIALIZACAO_TABELA_REPOSITORIO = "10031";
    /**
     * This text has no placeholder, so any parameters passed with it do not appear.
     */
    public static final String PERIODO_SUSTITUICAO_INVALIDO = "10032";
    public static final String ERRO_EXPORTACAO_DADOS = "10033";
    public static final String ERRO_DECISAO_INVALIDA = "10034";
    /**
     * This code and ERRO_GERACAO_RELATORIO map to identical text, so only the code tells them
     * apart.
     */
    public static final String ERRO_ACTION_TELA = "10035";
    public static final String ERRO_GERACAO_RELATORIO = "10036";
    public static final String ERRO_AJUDA = "10037";
    /**
     * ChavePrimariaException fills this with {tabela, colunas}. For table "X" and columns "A, B"
     * it reads "... tabela X colunas A, B."
     */
    public static final String ERRO_CHAVE_PRIMARIA = "10038";
    /**
     * Has four slots: source table, its columns, target table, target columns, in that order.
     */
    public static final String ERRO_CHAVE_ESTRANGEIRA = "10039";
    public static final String CARGA_CANCELADA = "10040";
    public static final String ARQUIVO_NAO_ENCONTRADO = "10041";
    /**
     * MCIActionException supplies the screen, the class name and the cause's class for {0}, {1}
     * and {2}.
     */
    public static final String CLASSE_ACTION_COM_ERRO = "10042";
    public static final String ERRO_IDENTIFICADOR_INTEGRIDADE = "10043";
    public static final String ERRO_RECUPERACAO_RESPOSTAS = "10044";
    public static final String REGRA_INVALIDA_EXCEPTION = "10045";
    public static final String REGRA_EM_BRANCO_EXCEPTION = "10046";
    public static final String ENTIDADE_EM_BRANCO_EXCEPTION = "10047";

    /**
     * Each row is {code, text}. The array is created as String[][] though typed Object[][], so
     * storing a non-String into it at run time throws ArrayStoreException.
     */
    static private final Object[][] sMessageStrings = new String[][]{

        {TIPO_SETOR_OBRIGATORIO, "O tipo do setor de governo precisa ser informado!"},
        {CNPJ_SETOR_GOVERNO_INVALIDO, "O CNPJ do Setor de Governo não é válido!"},
        {MENSAGEM_INVALIDA, "Não foi possível exibir a mensagem {0}"},
        {VALOR_CAMPO_NULO_ENCONTRADO, "Campo {0} possui valor nulo o que não é permitido."},
        {CAMPO_NAO_ENCONTRADO_ARQUIVO, "Campo {0} não existe no Arquivo {1}."},
        {FORMATO_INVALIDO, "Formato de campo não reconhecido: {1}. Valor do campo: {0}"},
        {VALOR_CAMPO_NULO_NAO_PERMITIDO, "Valor do campo não pode ser nulo. Linha: {0}."},
        {ARMAZENA_LINHA_REPOSITORIO, "Não foi possível armazenar a linha {0} no repositório. ({1})"},
        {VALIDACAO_CHAVE_ESTRANGEIRA, "Não foi possível validar a chave estrangeira: {0}"},
        {VALIDACAO_CHAVE_PRIMARIA, "Não foi possível validar a chave primária: {0}"},
        {CRIACAO_CHAVE_PRIMARIA, "Não foi possivel criar a chave primária para a tabela: {0}."},
        {CRIACAO_CHAVE_ESTRANGEIRA, "Não foi possivel criar a chave estrangeira da tabela {0} para a tabela {1}."},
        {ERRO_GENERICO_IMPORTACAO, "Ocorreu uma exceção no módulo de importação: {0}"},
        {VALOR_NULO_CAMPO_NAO_PERMITIDO, "Não é possivel inserir o campo {1} do arquivo {0} porque ele possiu valor nulo."},
        {CLASSE_NAO_INICIALIZADA, "A classe {0} não foi inicializada."},
        {CONEXAO_BANCO_DADOS_INVALIDA, "A conexão com o banco de dados é inválida."},
        {ERRO_CRIACAO_IMPORTACAO_ARQUIVO_CONTROLE, "Não foi possivel criar uma instância da classe de controle de importação {0}."},
        {REGRA_NAO_ENCONTRADA, "A regra {0} não pode ser localizada! Verifique os arquivos de configuração."},
        {REGRA_NAO_INSTANCIADA, "Houve um problema ao instanciar a regra {0} - ({1})"},
        {CONFIGURACAO_INVALIDA, "Ocorreu uma exceção no módulo de configuração: {0}"},
        {ARQUIVO_FORMATO_INVALIDO, "Formato do arquivo inválido: {0}"},
        {NUMERO_DE_ARQUIVOS_INVALIDO, "Numero de arquivos inválido: esperado: {0}, encontrado {1}"},
        {CRC_ARQUIVO_INVALIDO, "Arquivo com integridade invalida: {0}"},
        {SQL_INVALIDO, "Arquivo com regra invalida: {0}"},
        {CNPJ_INVALIDO, "Valor do campo inválido: {1}. Valor do campo: {0}"},
        {SENHA_INVALIDA_EXCEPTION, "Senha informada não é válida ({0})."},
        {ERRO_PERSISTENCIA_EXCEPTION, "Erro de persistência: {0}."},
        {ATUALIZACAO_CONTAS_REMESSA, "Ocorreu um erro ao armazenar os dados em ContasRemessa (\"{0}\")."},
        {ERRO_INICIALIZACAO_TABELA_REPOSITORIO, "Ocorreu um erro ao inicializar a tabela no repositório. (\"{0}\")"},
        {PERIODO_SUSTITUICAO_INVALIDO, "Não deve haver sobreposição de datas de substituições no mesmo poder e nem pode ocorrer sobreposição de datas de substituições para um mesmo substituto!"},
        {ERRO_EXPORTACAO_DADOS, "Ocorreu um erro ao tentar exportar os dados do sistema ({0})."},
        {ERRO_DECISAO_INVALIDA, "Ocorreu um erro na classe interna de Decisão ({0})."},
        {ERRO_ACTION_TELA, "Ocorreu um erro ao execucar a action da tela: {0} - {1}."},
        {ERRO_GERACAO_RELATORIO, "Ocorreu um erro ao execucar a action da tela: {0} - {1}."},
        {ERRO_AJUDA, "Ocorreu um erro durante a exibição da ajuda ({0})."},
        {ERRO_CHAVE_PRIMARIA, "Não foi possivel criar a chave primária para a tabela {0} colunas {1}."},
        {ERRO_CHAVE_ESTRANGEIRA, "Não foi possivel criar a chave estrangeira da tabela {0} colunas {1}, para a tabela {2} colunas {3}."},
        {CARGA_CANCELADA, "A carga foi cancelada, motivo: {0}."},
        {ARQUIVO_NAO_ENCONTRADO, "O arquivo contábil não foi encontrado: {0}."},
        {CLASSE_ACTION_COM_ERRO, "Ocorreu um erro ao instanciar a classe ActionAvancar da tela: {0} - classe: {1} - erro: {2}."},
        {ERRO_IDENTIFICADOR_INTEGRIDADE, "Ocorreu um erro ao armazenar os identificadores de integridade dos arquivos ({0})."},
        {ERRO_RECUPERACAO_RESPOSTAS, "Ocorreu um erro ao recuperar as respotas para as perguntas: {0}."},
        {REGRA_INVALIDA_EXCEPTION, "Código de Rotina \"{0}\" não localizado."},
        {REGRA_EM_BRANCO_EXCEPTION, "Código de Rotina não pode ser nulo."},
        {ENTIDADE_EM_BRANCO_EXCEPTION, "É necessário selecionar uma entidade!"}

    };

    /**
     * Returns the shared array itself, not a copy. ListResourceBundle reads it once, when it first
     * builds its lookup, so later changes to the array are not seen.
     */
    @Override
    protected Object[][] getContents() {
        return sMessageStrings;
    }
}
