/*
 * Pairs which refresh kind finished with whether more pages remain.
 */
package com.evdavo.whitepeachplanet.model.entity

data class RefreshResult(
    var refreshTypeEnum: RefreshTypeEnum,
    var hasMore: Boolean
)
