/*
 * Sends like, unlike, comment and reply requests to the xingpan endpoints of API.service through
 * the inherited launchRequest, and reports results by posting to inherited holders (commentLike,
 * commentUnlike, commentUpdate, replyUpdate). Set fateTagInfo before calling like, postComment or
 * replyComment, since each copies it onto the request only at send time.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.CommentRequest
import com.evdavo.whitepeachplanet.model.entity.FateTagInfo
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils

open class FateArticleViewModel : AstrolabeArticleViewModel() {
    // Attached to like and comment requests when set
    var fateTagInfo: FateTagInfo? = null
    /**
     * Unlike like, this sends neither contentType nor fateTagInfo.
     */
    override fun <T : Any> cancelLike(
        likeRequest: LikeRequest,
        comment: T,
        position: Int
    ) {
        // The comment and position pair is posted only from the success callback, so observers can
        // update that one row.
        launchRequest({ API.service.cancelXingpanLike(likeRequest) },
            { d ->
                commentUnlike.postValue(Pair(comment, position))
            })
    }

    override fun <T : Any> like(likeRequest: LikeRequest, comment: T, position: Int,contentType: Int?) {
        // Assigned even when null, so a reused request loses any earlier contentType.
        likeRequest.contentType = contentType
        // A null fateTagInfo leaves the request's own value untouched instead of clearing it.
        fateTagInfo?.let {
            likeRequest.fateTagInfo = it
        }
        launchRequest({ API.service.createXingpanLike(likeRequest) },
            { d ->
                commentLike.postValue(Pair(comment, position))
            })
    }

    override fun postComment(
        articleId: String,
        articleTitle: String,
        comment: String,
        position: Int,
        targetUserId: Long,
        atList: List<AtUser>,
        contentType: Int?
    ) {
        // Top-level comments pass 1 with empty parent and reply ids; replyComment passes 2
        // with both filled in.
        val request = CommentRequest(
            articleId,
            1,
            "",
            LoginUtils.nickname,
            LoginUtils.getUserId().toLong(),
            comment,
            "",
            position,
            targetUserId.toString(),
            articleTitle,
            atList,
            targetUserId,
            contentType = contentType

        )
        // Applied after construction because fateTagInfo is not a constructor argument here.
        fateTagInfo?.let { request.fateTagInfo = it }
        launchRequest({ API.service.createXingpanReply(request) },
            { reply ->
                commentUpdate.postValue(reply)
            },
            {
                // On failure nothing is posted to commentUpdate, so the list only changes after a
                // successful reply.
                showToastWithDefaults("评论失败")
            })
    }

    override fun replyComment(
        articleId: String,
        parentCommentId: String,
        reply: ChildReply,
        comment: String,
        position: Int,
        articleUserId: String,
        atList: List<AtUser>,
        contentType: Int?
    ) {
        // The reply's content fills the slot that postComment uses for the article title.
        val request = CommentRequest(
            articleId,
            2,
            parentCommentId,
            LoginUtils.nickname,
            LoginUtils.getUserId().toLong(),
            comment,
            reply.id,
            position,
            articleUserId,
            reply.content,
            atList,
            reply.replyUserId,
            contentType = contentType
        )
        // Same rule as postComment: a null fateTagInfo leaves the request's own value in place.
        fateTagInfo?.let { request.fateTagInfo = it }
        // Success goes to replyUpdate rather than commentUpdate, keeping nested replies separate
        // from top-level comments for observers.
        launchRequest({ API.service.createXingpanReply(request) },
            { newReply ->
                replyUpdate.postValue(newReply)
            },
            {
                // A failed reply shows only this toast; replyUpdate is not touched.
                showToastWithDefaults("评论失败")
            })
    }
}
