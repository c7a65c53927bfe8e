/*
 * Lists which buttons a tips prompt shows, each with its own integer code from 0 to 3.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class CommonTipsActionType(var data: Int) {
    /**
     * 显示两个按钮
     */
    ALL(0),
    /**
     * 只显示确定
     */
    ONLY_CONFIRM(1),
    /**
     * 只显示取消
     */
    ONLY_CANCEL(2),
    /**
     * 不显示任何按钮
     */
    NONE(3)
}
