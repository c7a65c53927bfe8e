/*
 * Holds a call message's caller details, channel id, token and chat type; being Serializable
 * allows Java serialization.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class GTPushCallBean(
    val callMsgId: String,
    val callerHxUsername:String,
    val callerNickname:String,
    val callerUserId:Long,
    val callerHeadImage:String,
    val channelId:String,
    val token:String,
    val chatType:String
): Serializable
