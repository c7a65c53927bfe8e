/*
 * Holds one chat message packet whose fields default to empty or zero, and exposes nodeMsgSeqId as
 * its numeric id through NumberAble.
 */
package com.evdavo.whitepeachplanet.model.entity

import retrofit2.NumberAble

data class BaseChatV2(
    val requestId: String = "",
    var code: Int = 0,
    val finishReason: String = "",
    val msgType: Int = 0,
    val bizType: Int = 0,
    val triggerType: Int = 0,
    val msgContent: String = "",
    val replyContent: List<String> = listOf(),
    var visibleFlag: Int = 0,
    val tokenInput: Int = 0,
    val tokenOutput: Int = 0,
    val sessionId: String? = null,
    val dataV2: AiChatMsgExtend? = null,
    val nodeMsgSeqId: Int? = null,
    val logId: Long? = null
):NumberAble {
    /**
     * @desc： 数字id，取自nodeMsgSeqId
     */
    override fun getRegId(): Int? {
        // Gives null when the packet carries no nodeMsgSeqId.
        return nodeMsgSeqId
    }

    /**
     * @return 是否finish了。目前只有stop表示结束，其它的都表示过程中包
     */
    fun isFinish(): Boolean {
        // The match is exact and case-sensitive, so the default empty finishReason counts as
        // unfinished.
        return finishReason == "stop"
    }
}
