/*
 * Receiver, channel, call message id and chat type for a call notice.
 */
package com.evdavo.whitepeachplanet.model.entity

data class RtcNotifyRequest(
  val receiverUserId: String,
  val channelId: String,
  val callMsgId: String,
  val chatType: String
)
