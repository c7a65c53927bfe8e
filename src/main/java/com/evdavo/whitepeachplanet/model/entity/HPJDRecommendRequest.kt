/*
 * Holds the HPJDPhase list plus the current and size paging numbers for one recommend request.
 */
package com.evdavo.whitepeachplanet.model.entity

data class HPJDRecommendRequest(
    val phaseList: List<HPJDPhase>,
    val current: Int,
    val size: Int
)
