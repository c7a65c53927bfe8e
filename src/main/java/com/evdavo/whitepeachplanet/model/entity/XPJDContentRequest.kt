/*
 * Carries star, constellation and palace codes plus a list of phase-star code pairs; the class is
 * open so the recommend request can extend it with two more fields.
 */
package com.evdavo.whitepeachplanet.model.entity

open class XPJDContentRequest(
    val starCode: String,
    val constellationCode: String,
    val palaceCode: String,
    val phaseList: List<XPJDPhase>
) {
    data class XPJDPhase(
        val phaseCode: String,
        val starCode: String
    )
}
