<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE helpset PUBLIC "-//Sun Microsystems Inc.//DTD JavaHelp HelpSet Version 2.0//EN" "http://java.sun.com/products/javahelp/helpset_2_0.dtd">
<helpset version="2.0">
  <title>MCI – Manifestação Conclusiva do Controle Interno</title>
  <maps>
    <homeID>html.UC001</homeID>
    <mapref location="MCI.jhm"/>
  </maps>
  <view>
    <name>TOC</name>
    <label>Sumário</label>
    <type>javax.help.TOCView</type>
    <data>MCITOC.xml</data>
  </view>
</helpset>
