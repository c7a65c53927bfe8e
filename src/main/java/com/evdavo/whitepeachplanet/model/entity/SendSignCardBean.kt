/*
 * Sign-card message data layered on OrderSignBean, adding a card message id and a message type.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * Only cardMsgId and msgType become properties here. The confirm flags and user ids reach the
 * parent as strings, so buyerUserId 42 is passed on as "42".
 */
class SendSignCardBean (
    buyerHxUsername: String,
    buyerIsConfirm: Int,
    buyerNickname: String,
    buyerUserId: Long,
    val cardMsgId: String,
    groupId: String,
    sellerHxUsername: String,
    sellerIsConfirm: Int,
    sellerNickname: String,
    sellerUserId: Long,
    val msgType: String,
    sellerAvatar: String,
    buyerAvatar: String,
): OrderSignBean(buyerHxUsername,buyerIsConfirm.toString(),buyerNickname,buyerUserId.toString(),groupId,sellerHxUsername,sellerIsConfirm.toString(),sellerNickname,sellerUserId.toString(),sellerAvatar,buyerAvatar)
