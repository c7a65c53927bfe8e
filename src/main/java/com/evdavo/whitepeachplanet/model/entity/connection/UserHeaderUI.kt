package com.evdavo.whitepeachplanet.model.entity.connection

import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole

/**
 * 用户视图顶部信息model
 */
data class UserHeaderUI(
    val avatar: String,
    val nickName: String,
    val isFellow: Boolean,
    val fellowNumber: Int,
    var roleType: VoiceConnectionRole,
    var actionList: List<IConnectionRes> = listOf(),
)
