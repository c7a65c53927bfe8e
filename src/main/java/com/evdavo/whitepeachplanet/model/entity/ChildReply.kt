/*
 * Mutable, serializable reply record whose constructor fields alone define data-class equality and
 * copying; badgeUrl defaults to null when omitted.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.ext.CommonDefine
import java.io.Serializable

data class ChildReply(
    var content: String,
    var createTime: String,
    var id: String,
    var likeCount: Int,
    var refContent: String,
    var refUserId: Long,
    var replyNickname: String,
    var replyUserId: Long,
    var scContentId: String,
    var scContentReplyId: String,
    var refNickname: String,
    var avatar : String,
    var isLiked: Boolean,
    var badgeUrl: String? = null,
) : Serializable {
    /**
     * Declared in the body, so these two stay out of equals, hashCode, copy and toString.
     */
    var astrologerFlag: Int? = null
    var astrologerType: Int? = null
    fun getLikeText(): String {
        return CommonDefine.formatCount(likeCount)
    }
}
