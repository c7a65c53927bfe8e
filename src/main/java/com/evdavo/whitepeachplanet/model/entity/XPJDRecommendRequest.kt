package com.evdavo.whitepeachplanet.model.entity

/**
 * Extends the content request with two integer fields, current and size, and passes the three
 * codes and the phase list unchanged to the parent constructor.
 */
class XPJDRecommendRequest(
    starCode: String,
    constellationCode: String,
    palaceCode: String,
    phaseList: List<XPJDContentRequest.XPJDPhase>,
    val current: Int,
    val size: Int
) : XPJDContentRequest(starCode, constellationCode, palaceCode, phaseList) {
}
