package com.evdavo.whitepeachplanet.model.entity.connection

/** 不同状态可分为两种 已接通 和 未接通 */
data class ConnectionWaitState(
    val roomId: Long = -1,
    val joinSessionFlag: Int = -1,
    val anonymousStatus: Int = -1,
    val sessionOrderId: Long = -1,
    val feeStatus: Int = -1,
    val createTime: String = "2025-09-05 18:05:05",
    val sessionId: Long = 0,
) {
    //    0：正常不匿名  1：匿名
    /** 是否匿名*/
    fun isAnonymous() = anonymousStatus == 1

    //  是否连接，0：否  其他：是
    fun isConnect() = sessionId != 0L

    /**是否有 连接记录订单ID*/
    fun isHaveSessionOrderId() = sessionOrderId != -1L
}
