<?xml version="1.0" encoding="UTF-8"?>
<!-- For an AAR's res/{color,drawable,layout,...}/*.xml (aapt2-era files, rewritten for aapt 1):
     - attribute values "@macro/x" (aapt2 only) become the macro's text from the same AAR's res/values/values.xml;
     - "@id/x" becomes "@+id/x" (aapt2 resolves ids declared anywhere; aapt 1 wants them declared first). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="xml" encoding="utf-8"/>
    <xsl:variable name="macros" select="document('../values/values.xml', /)/resources/macro"/>
    <xsl:template match="@*|node()">
        <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
    </xsl:template>
    <xsl:template match="@*[starts-with(., '@macro/')]">
        <xsl:attribute name="{name()}" namespace="{namespace-uri()}">
            <xsl:value-of select="normalize-space($macros[@name = substring-after(current(), '@macro/')])"/>
        </xsl:attribute>
    </xsl:template>
    <xsl:template match="@*[starts-with(., '@id/')]">
        <xsl:attribute name="{name()}" namespace="{namespace-uri()}">
            <xsl:value-of select="concat('@+id/', substring-after(., '@id/'))"/>
        </xsl:attribute>
    </xsl:template>
</xsl:stylesheet>
