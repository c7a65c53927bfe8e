/*
 * Maps integer call-status codes to named actions, and any unknown code, including -1, resolves to
 * DEFAULT instead of failing.
 */
package com.evdavo.whitepeachplanet.model.entity

import kotlin.jvm.JvmStatic

enum class CallAction(val num: Int) {
    START_CALL(1),//呼叫
    CANCELED(2),//取消
    REFUSED(3),//拒绝
    UNANSWERED(4),//未接听
    FINISH(5),//挂断
    BUSY(6),//忙线
    DEFAULT(-1);

    companion object {
        /**
         * JvmStatic lets Java callers skip Companion; for example, getActionByNum(4) gives
         * UNANSWERED.
         */
        @JvmStatic
        fun getActionByNum(value: Int) = when (value) {
            START_CALL.num -> START_CALL
            CANCELED.num -> CANCELED
            REFUSED.num -> REFUSED
            UNANSWERED.num -> UNANSWERED
            FINISH.num -> FINISH
            BUSY.num -> BUSY
            else -> DEFAULT
        }
    }
}
