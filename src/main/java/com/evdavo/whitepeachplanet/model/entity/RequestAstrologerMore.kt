package com.evdavo.whitepeachplanet.model.entity

/**
 * 占卜师更多列表---接口入参实体
 */
data class RequestAstrologerMore(
    var zoneId: Long? = null,
    var liveStatus: Int? = null,
    var nickname: String?=null,
    var priceRangeEnd: Int? = null,
    var priceRangeStart: Int? = null,
    var sex: Int? = null,
    var skilledToolsIds: MutableList<Long>? = null,
    var skilledFieldIds: MutableList<Long>? = null,
    var skilledConstellations: MutableList<String>? = null,
    var homeStyleIds: MutableList<Long>? = null
)
