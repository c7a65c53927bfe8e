/*
 * Holds one connection event as an immutable value with session, consult, user, fee, reminder and
 * status fields; as a data class it compares, hashes and copies by all its properties.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

/**
 * Every property except sessionOrderSuccessUrl is nullable, so construction must supply that one,
 * and readers null-check the rest.
 */
data class ConnectionEventEntity(
    val feeType: Int?,
    val channelId: String?,
    val consultAvatar: String?,
    val consultNickName: String?,
    val consultUserId: String?,
    val feeStatus: Int?,
    val joinTimeStamp: Long?,
    val sessionId: Long?,
    val userAvatar: String?,
    val userId: String?,
    val userNickName: String?,
    val remindContent: String?,
    val remainingTime: String?,
    val remindURL: String?,
    val sessionOrderId: String?,
    val totalUser: Int?,
    val anonymousStatus: Int?,
    val userSortList: List<UserSort>?,
    val msgTimestamp: Long?,
    val choiceCmd: Int?,
    val newStatus: Int?,
    val oldStatus: Int?,
    val paySuccessUrl: String?,
    val sessionOrderSuccessUrl: String
)
