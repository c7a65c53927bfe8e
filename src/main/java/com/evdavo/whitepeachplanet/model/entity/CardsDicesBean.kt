package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

//骰子 卡片
data class CardsDicesBean(
    val payloadId: Int = 0,
    val payloadName: String = "",
    val payloadUrl: String = "",
    val type: Int = -1
) : Serializable
