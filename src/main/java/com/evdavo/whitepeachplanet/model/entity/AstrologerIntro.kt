/*
 * Holds an astrologer's styles, tools, fields and constellations as non-null lists that each
 * default to empty, so any of them can be omitted.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AstrologerIntro(
        val style: List<AstrologerSetting.Style> = arrayListOf(),
        val skilledTools: List<AstrologerSetting.SkilledTools> = arrayListOf(),
        val skilledField: List<AstrologerSetting.SkilledField> = arrayListOf(),
        val skilledConstellations: List<String> = arrayListOf()
)
