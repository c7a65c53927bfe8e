/*
 * Carries intro settings for one user with a required type; each list and the declaration default
 * to null, unlike the empty-list defaults in AstrologerIntro.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AstrologerIntroSetup(
        val userId: Long,
        val username: String,
        val style: List<AstrologerSetting.Style>? = null,
        val skilledTools: List<AstrologerSetting.SkilledTools>? = null,
        val skilledField: List<AstrologerSetting.SkilledField>? = null,
        val skilledConstellations: List<String>? = null,
        val declaration: String? = null,
        val type: Int,
)
