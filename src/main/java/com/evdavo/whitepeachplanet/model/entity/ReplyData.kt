/*
 * One page of child replies plus its paging counters.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.ext.CommonDefine

data class ReplyData(
    var current: Int,
    var records: MutableList<ChildReply>,
    var size: Int,
    var total: Int
) {
    /**
     * Formats the overall total, not the current page's record count, for display.
     */
    fun getReplyCountText(): String {
        return CommonDefine.formatCount(total)
    }
}
