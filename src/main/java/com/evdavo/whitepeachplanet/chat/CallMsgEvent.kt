package com.evdavo.whitepeachplanet.chat

/**
 * 通话消息事件，携带包装后的消息
 */
data class CallMsgEvent(
    val wrapMsg: WrapEMMessage
)
