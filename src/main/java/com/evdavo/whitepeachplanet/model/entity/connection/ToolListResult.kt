/*
 * Immutable record of one tool submission: the sender's id, nickname and avatar, its room, session
 * and question, fee status, attached profiles, dice and cards, and send time as a string.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

import com.evdavo.whitepeachplanet.model.entity.Dice
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem

/**
 * No field is nullable, so all three lists must be supplied, though they may be empty.
 */
data class ToolListResult (
    val userToolsId: Long,
    val roomId: Long,
    val astrologerUserId: Int,
    val sessionId: Long,
    val curFeeStatus: Int,
    val userId: Long,
    val nickName: String,
    val userAvatar: String,
    val toolsType: Int,
    val question: String,
    val userProfiles: List<DocumentEntityItem>,
    val dices: List<Dice>,
    val cards: List<Dice>,
    val sendTime: String
        )
