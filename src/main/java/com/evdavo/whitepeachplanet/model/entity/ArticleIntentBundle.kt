/*
 * Packs the article id and the options for opening an article into one Parcelable value, so it can
 * be passed in an Android Intent or Bundle. Parcelize generates the write and read code from the
 * constructor properties, including the nested video.
 */
package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Most fields are var, so a receiver can change them after unparceling; code defaults to -1 while
 * the other numbers default to 0.
 */
@Parcelize
data class ArticleIntentBundle(
    var articleId: String,
    var articleUserId: Long? = 0,
    var articleType: Int = 0,
    var shortOrLongArticle: Int? = 0,
    var position: Int = 0,
    var code: Int = -1,

    /***如果是从空间点击进来***/
    var teamId: String? = null,
    var receiverCommentId: String? = null,
    var parentCommentId: String? = null,
    var replyId: String? = null,

    /***评论点击事件***/
    var isCommentClick: Boolean = false,
    var title: String? = null,

    val video: Video? = null,
    /*** 是否仅展示当前视频***/
    val singleMode: Boolean = false,

) : Parcelable {

    // Only the identifying fields are printed; click state, title, video and mode are left out.
    override fun toString(): String {
        // Only articleId is quoted, so an id of a1 with no team prints articleId='a1' and
        // teamId=null.
        return "ArticleIntentBundle(articleId='$articleId', articleUserId=$articleUserId, " +
                "articleType=$articleType, shortOrLongArticle=$shortOrLongArticle, position=$position, " +
                "code=$code, teamId=$teamId, receiverCommentId=$receiverCommentId, " +
                "parentCommentId=$parentCommentId, replyId=$replyId)"
    }
}
