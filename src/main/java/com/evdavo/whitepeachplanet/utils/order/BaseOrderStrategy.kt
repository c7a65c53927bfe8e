/*
 * Shared base for the order detail strategies.
 */
package com.evdavo.whitepeachplanet.utils.order

import com.evdavo.whitepeachplanet.model.entity.OrderDetailResponse
import com.evdavo.whitepeachplanet.utils.DateUtils

/**
 * 订单详情
 */
abstract class BaseOrderStrategy(val builder: OrderStrategyBuilder) : IOrderStrategy {

    /**
     *
     * 计算时间状态
     */
    fun computeTimeState(model: OrderDetailResponse.OrderDetail): Pair<Boolean, String> {

        // Both times must parse to non-null dates; otherwise the result falls back to the start
        // time.
        val nowDate = model.currentTime?.let { DateUtils.parseDate(it) }
        val joinChatTime = model.joinChatTime?.let { DateUtils.parseDate(it) }

        return if (nowDate != null && joinChatTime != null) {
            // The comparison is strict, so equal times give false. With currentTime 10:05 and
            // joinChatTime 10:00 it is true, and the returned text is joinChatTime in short form.
            val isJoinChat = nowDate.compareTo(joinChatTime) > 0// 已经加入聊天
            return Pair(isJoinChat, DateUtils.toShortDateTime(model.joinChatTime ?: ""))
        } else {
            // Uses startTime as-is, or the literal fallback when it is null, and always pairs it
            // with false.
            Pair(false, "${model.startTime ?: "不"}")
        }
    }
}
