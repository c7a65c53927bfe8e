/*
 * Mutable request payload that pairs a user's question in a room session with the chosen tool type
 * and the profiles, dice or cards attached to it.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

import com.evdavo.whitepeachplanet.model.entity.Dice
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest

/**
 * Every property is nullable; scalar fields default to 0 or an empty string, while the three lists
 * default to null.
 */
data class SendVoiceToolsRequest (

    /*房间id*/
    var roomId: Long? = 0,

    /*占卜师userId*/
    var astrologerUserId: Long? = 0,

    /*会话id*/
    var sessionId: Long? = 0,

    /*用户问题*/
    var question: String? = "",

    /*工具类型*/
    var toolsType: Int? = 0,

    /*全息档案List*/
    var userProfiles: List<DocumentRequest>? = null,

    /*骰子List*/
    var dices: List<Dice>? = null,

    /*卡牌List*/
    var cards: List<Dice>? = null

)
