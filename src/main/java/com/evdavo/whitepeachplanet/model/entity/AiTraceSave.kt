/*
 * Records client-side timing for one AI request: the user id, optional log and session ids, and a
 * list of timestamped stage events.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * AI请求追踪结果实体类。
 */
data class AiTraceSave(
    val fromUserId: String,// 用户id
    val logId: Long? = null,// 日志id
    val sessionId: String? = null,// 会话id
    val stageEvents: List<StageEvent>? = null,// 阶段事件
) {
    /**
     * 客户端阶段事件。
     */
    data class StageEvent(
        val timestamp: Long,
        val stage: String,// 客户端阶段事件
    ) {
        /**
         * Stage is a plain String, so these names are not enforced and any other string is
         * accepted.
         */
        companion object {
            const val CLIENT_START = "CLIENT_START"// 客户端发起请求
            const val CLIENT_FIRST_TOKEN = "CLIENT_FIRST_TOKEN"// 客户端首次接收到token
            const val CLIENT_END = "CLIENT_END"// 客户端完成请求
        }
    }
}
