/*
 * Serializable comment record whose diff refreshes the like state, counts and child replies from
 * another Comment, leaving content, ids and isExpand untouched.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.ext.CommonDefine
import java.io.Serializable

data class Comment(
    var childReply: ArrayList<ChildReply> = ArrayList(),
    var content: String,
    var createTime: String,
    var id: String,
    var likeCount: Int,
    var replyCount: Int,
    var replyNickname: String,
    var replyUserId: Long,
    var scContentId: String,
    var isExpand: Boolean = false,
    var avatar:String,
    var isLiked : Boolean,
    var astrologerType: Int? = null,  // 占星类型
    var astrologerFlag: Int? = null,  // 是否占星认证
    var badgeUrl: String? = null  // 勋章url
): Serializable {
    /**
     * Both text getters hand the raw counts to CommonDefine.formatCount.
     */
    fun getLikeText() = CommonDefine.formatCount(likeCount)

    fun getReplyText() = CommonDefine.formatCount(replyCount)

    /**
     * Each field is reassigned only when it differs; childReply is compared by list equality and
     * then shares the other comment's list instance rather than a copy.
     */
    fun diff(comment: Comment){
        if (isLiked != comment.isLiked){
            isLiked = comment.isLiked
        }
        if (likeCount != comment.likeCount){
            likeCount = comment.likeCount
        }
        if (replyCount != comment.replyCount){
            replyCount = comment.replyCount
        }
        if (childReply !=  comment.childReply){
            childReply = comment.childReply
        }
    }
}
