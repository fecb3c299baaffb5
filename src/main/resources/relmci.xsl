<?xml version="1.0" encoding="ISO-8859-1"?>
<!-- Relatório de controle do MCI (XSL-FO, FOP 0.20.5) a partir de relmci.xml (consultas-relmci.xml). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:output method="xml" encoding="ISO-8859-1"/>

  <xsl:template match="/">
    <xsl:variable name="r" select="/*/REMESSA/*[1]"/>
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm"
                               margin-top="1.2cm" margin-bottom="1.2cm" margin-left="1.8cm" margin-right="1.8cm">
          <fo:region-body margin-top="1cm" margin-bottom="1cm"/>
          <fo:region-before extent="0.8cm"/>
          <fo:region-after extent="0.8cm"/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="A4">
        <fo:static-content flow-name="xsl-region-before">
          <fo:block font-family="Helvetica" font-size="8pt" border-bottom="0.5pt solid black">
            MCI - Relatório de Controle - <xsl:value-of select="$r/NOME_ENTIDADE"/>
          </fo:block>
        </fo:static-content>
        <fo:static-content flow-name="xsl-region-after">
          <fo:block font-family="Helvetica" font-size="8pt" text-align="end">Página <fo:page-number/></fo:block>
        </fo:static-content>
        <fo:flow flow-name="xsl-region-body">
          <fo:block font-family="Helvetica" font-size="14pt" font-weight="bold" text-align="center" space-after="8pt">
            Relatório de Controle do MCI
          </fo:block>
          <fo:table table-layout="fixed" font-family="Helvetica" font-size="9pt" space-after="10pt">
            <fo:table-column column-width="4.5cm"/>
            <fo:table-column column-width="12.9cm"/>
            <fo:table-body>
              <xsl:call-template name="linha"><xsl:with-param name="rotulo">Entidade</xsl:with-param>
                <xsl:with-param name="valor" select="concat($r/CD_ENTIDADE, ' - ', $r/NOME_ENTIDADE)"/></xsl:call-template>
              <xsl:call-template name="linha"><xsl:with-param name="rotulo">CNPJ</xsl:with-param>
                <xsl:with-param name="valor" select="$r/CNPJ"/></xsl:call-template>
              <xsl:call-template name="linha"><xsl:with-param name="rotulo">Exercício</xsl:with-param>
                <xsl:with-param name="valor" select="$r/ANO_EXERCICIO"/></xsl:call-template>
              <xsl:call-template name="linha"><xsl:with-param name="rotulo">Período</xsl:with-param>
                <xsl:with-param name="valor" select="concat($r/CD_PERIODO, ' - ', $r/DS_PERIODO)"/></xsl:call-template>
              <xsl:call-template name="linha"><xsl:with-param name="rotulo">Representante</xsl:with-param>
                <xsl:with-param name="valor" select="$r/NOME_REPRESENTANTE"/></xsl:call-template>
              <xsl:call-template name="linha"><xsl:with-param name="rotulo">Responsável</xsl:with-param>
                <xsl:with-param name="valor" select="concat($r/NOME_RESPONSAVEL, ' ', $r/TELEFONE_RESPONSAVEL, ' ', $r/EMAIL_RESPONSAVEL)"/></xsl:call-template>
              <xsl:call-template name="linha"><xsl:with-param name="rotulo">Data de gravação</xsl:with-param>
                <xsl:with-param name="valor" select="$r/DT_GRAVACAO"/></xsl:call-template>
              <xsl:call-template name="linha"><xsl:with-param name="rotulo">Versão do MCI</xsl:with-param>
                <xsl:with-param name="valor" select="$r/VERSAO_MCI"/></xsl:call-template>
            </fo:table-body>
          </fo:table>
          <xsl:apply-templates select="/*/SECOES/*/SECAO"/>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>

  <xsl:template name="linha">
    <xsl:param name="rotulo"/>
    <xsl:param name="valor"/>
    <fo:table-row>
      <fo:table-cell padding="1pt"><fo:block font-weight="bold"><xsl:value-of select="$rotulo"/></fo:block></fo:table-cell>
      <fo:table-cell padding="1pt"><fo:block><xsl:value-of select="$valor"/></fo:block></fo:table-cell>
    </fo:table-row>
  </xsl:template>

  <!-- Uma seção por código de tela: suas respostas e observações. -->
  <xsl:template match="SECAO">
    <xsl:variable name="secao" select="string(.)"/>
    <xsl:variable name="respostas" select="/*/RESPOSTAS/*[SECAO = $secao]"/>
    <xsl:variable name="observacoes" select="/*/OBSERVACOES/*[SECAO = $secao]/OBSERVACOES"/>
    <fo:block font-family="Helvetica" font-size="11pt" font-weight="bold" space-before="8pt" space-after="3pt"
              background-color="#DDDDDD" padding="2pt" keep-with-next="always">
      Seção <xsl:value-of select="$secao"/>
    </fo:block>
    <xsl:if test="$respostas">
      <fo:table table-layout="fixed" font-family="Helvetica" font-size="9pt">
        <fo:table-column column-width="4cm"/>
        <fo:table-column column-width="2.5cm"/>
        <fo:table-column column-width="10.9cm"/>
        <fo:table-header>
          <fo:table-row font-weight="bold">
            <fo:table-cell padding="1pt" border-bottom="0.5pt solid black"><fo:block>Pergunta</fo:block></fo:table-cell>
            <fo:table-cell padding="1pt" border-bottom="0.5pt solid black"><fo:block>Resposta</fo:block></fo:table-cell>
            <fo:table-cell padding="1pt" border-bottom="0.5pt solid black"><fo:block>Complemento</fo:block></fo:table-cell>
          </fo:table-row>
        </fo:table-header>
        <fo:table-body>
          <xsl:for-each select="$respostas">
            <fo:table-row>
              <fo:table-cell padding="1pt"><fo:block><xsl:value-of select="CD_PERGUNTA"/></fo:block></fo:table-cell>
              <fo:table-cell padding="1pt"><fo:block>
                <xsl:choose>
                  <xsl:when test="RESPOSTA = 'S'">Sim</xsl:when>
                  <xsl:when test="RESPOSTA = 'N'">Não</xsl:when>
                  <xsl:otherwise><xsl:value-of select="RESPOSTA"/></xsl:otherwise>
                </xsl:choose>
              </fo:block></fo:table-cell>
              <fo:table-cell padding="1pt"><fo:block><xsl:value-of select="RESPOSTA_EXT"/></fo:block></fo:table-cell>
            </fo:table-row>
          </xsl:for-each>
        </fo:table-body>
      </fo:table>
    </xsl:if>
    <xsl:for-each select="$observacoes">
      <fo:block font-family="Helvetica" font-size="9pt" space-before="3pt">
        <fo:inline font-weight="bold">Observações: </fo:inline><xsl:value-of select="."/>
      </fo:block>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
