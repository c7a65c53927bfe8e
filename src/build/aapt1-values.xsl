<?xml version="1.0" encoding="UTF-8"?>
<!-- Rewrites AAR values/*.xml (written for aapt2) into what aapt 1 (Debian's aapt 10) accepts. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="xml" encoding="utf-8"/>
    <xsl:template match="@*|node()">
        <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
    </xsl:template>
    <!-- aapt2 <macro>: drop the definitions and inline @macro/x where a value is exactly a macro reference -->
    <xsl:key name="macro" match="/resources/macro" use="@name"/>
    <xsl:template match="/resources/macro"/>
    <xsl:template match="text()[starts-with(normalize-space(.), '@macro/')]">
        <xsl:value-of select="normalize-space(key('macro', substring-after(normalize-space(.), '@macro/')))"/>
    </xsl:template>
    <!-- aapt2 takes <dimen>30%</dimen>; aapt 1 only as an explicitly fraction-formatted item -->
    <xsl:template match="/resources/dimen[contains(., '%')]">
        <item type="dimen" format="fraction" name="{@name}"><xsl:value-of select="."/></item>
    </xsl:template>
    <!-- aapt2 shorthand <id name="x"/>  ->  <item type="id" name="x"/> -->
    <xsl:template match="/resources/id">
        <item type="id" name="{@name}"/>
    </xsl:template>
    <!-- aapt2 tolerates the same attr twice in one declare-styleable, aapt 1 does not -->
    <xsl:template match="declare-styleable/attr[@name = preceding-sibling::attr/@name]"/>
    <!-- aapt2 accepts a format on framework attrs (android:translationX format="dimension"); aapt 1 reads it as a redefinition -->
    <xsl:template match="declare-styleable/attr[starts-with(@name, 'android:')]">
        <xsl:if test="not(@name = preceding-sibling::attr/@name)"><attr name="{@name}"/></xsl:if>
    </xsl:template>
</xsl:stylesheet>
