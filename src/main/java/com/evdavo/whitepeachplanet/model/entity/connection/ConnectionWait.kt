/*
 * Holds one waiting connection entry and derives display values from it: an anonymity flag, a
 * fee-type label, a shortened nickname, and whether the entry belongs to the current user.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.net.utils.DebugConstant

data class ConnectionWait(
    val id: Long = -1,
    val roomId: Long = -1,
    val channelId: String = "",
    val imRoomId: String = "",
    val astrologerUserId: Long = -1,
    val userId: Long = -1,
    val hxUserId: String = "",
    val sessionOrderStatus: Int = -1,
    val userNickName: String = "TESTTEST",
    val userAvatar: String = "",
    val feeStatus: Int = -1,
    val feeType: Int = -1,
    val curAnonymousStatus: Int = -1,
    val createTime: String = "2025-09-05 18:05:05"
) {

    /** 是否匿名*/
    fun isAnonymous() = curAnonymousStatus == 1

    /** 是否本人 */
    fun isSelf() = if (DebugConstant.isDebug()) {
        // debug 模式全返回true
        true
    } else {
        // Outside debug builds, ownership is decided by matching userId against the logged-in
        // user.
        LoginUtils.isCurrentUser(this.userId)
    }

    /**展示收费类型 0：按 分钟 按次 1*/
    fun showFeeType() = when (feeType) {
        0 -> "按分钟付费"
        1 -> "按单次收费"
        else -> ""
    }

    /** 最长显示7个字...*/
    fun showUserNickName() = if (isAnonymous()) "匿名用户" else {
        // Names longer than seven UTF-16 characters keep the first seven plus "...", so a
        // ten-character name shows seven characters then the ellipsis.
        if (userNickName.length > 7) {
            userNickName.substring(0, 7) + "..."
        } else {
            userNickName
        }
    }
}
