/*
 * Holds one voice-call session between a user and an astrologer, with each side's ids, nickname
 * and avatar alongside room, channel, fee, duration and status fields and a nested VoiceConfigVo.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

/**
 * Being a data class, two instances with equal fields compare equal; lastFeeType is the only field
 * allowed to be null.
 */
data class VoiceInfo(
    val astrologerHxUserId: String,
    val astrologerNickName: String,
    val astrologerType: Int,
    val astrologerUserAvatar: String,
    val astrologerUserId: Long,
    val channelId: String,
    val createTime: String,
    val curFeeStatus: Int,
    val hxUserId: String,
    val imRoomId: String,
    val roomId: Long,
    val sessionFeeStatus: Int,
    val sessionId: Long,
    val sessionStatus: Int,
    val totalFee: Int,
    val userAvatar: String,
    val userId: Long,
    val userNickName: String,
    val voiceConfigVo: VoiceConfigVo,
    val voiceDuration: Int,
    val voiceStatus: Int,
    val lastFeeType: Int?,
) {
    /**
     * Connection states run 0, 1, 2: waiting, connected, finished.
     */
    companion object {
        // 等待连接
        val CONNECTION_STATE_WAIT = 0

        // 已接通
        val CONNECTION_STATE_CONNECT = 1

        // 通话结束
        val CONNECTION_STATE_FINISH = 2
    }
}
