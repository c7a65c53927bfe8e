/*
 * Sends each article and comment action of the screen to the Xingpan-named endpoints of
 * API.service, and posts every outcome to an observable field that the base ArticleViewModel
 * declares. Most methods build a request entity, pass a suspend block and its success and error
 * handlers to launchWithResult, and post the result to one field such as article, replyData,
 * commentPage or commentLike. The paging cursor (commentId, parentCommentId, replyId) and sortType
 * are shared base state: loadContentReply reads the cursor and clears it on a first-page
 * pull-down. deleteComment alone uses launchUI with handleNullableResponseException, so it can
 * inspect the raw response itself.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.content.Context
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.CommentChildListRequest
import com.evdavo.whitepeachplanet.model.entity.CommentListRequest
import com.evdavo.whitepeachplanet.model.entity.CommentRequest
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.net.utils.RequestConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

open class AstrolabeArticleViewModel : ArticleViewModel() {

    /**
     * Empty hook that loadArticle calls with the same id right after posting the loaded article.
     * Subclasses override it to act once the article is available.
     */
    open fun onArticleLoaded(articleId: String) {
    }

    override fun loadArticle(context: Context, articleId: String) {
        launchWithResult(
            block = { API.service.getXingpanContentDetail(articleId) },
            success = {
                article.postValue(it)
                onArticleLoaded(articleId)
            },
            error = {
                if (it.code == 1001) {
                    // Only error code 1001 shows the server message as a toast. Every error still
                    // posts its code to articleErrorCode, or 1 when the code is null.
                    it.msg.toString().showToastWithDefaults()
                }
                articleErrorCode.postValue(it.code ?: 1)
            }
        )
    }

    /**
     * Success posts Unit to deleteEvent. Failure only shows a toast, so observers get no event
     * when a delete fails.
     */
    override fun deleteArticle(articleId: String) {
        launchWithResult(
            block = { API.service.deleteContent(articleId) },
            success = {
                deleteEvent.postValue(Unit)
            },
            error = {
                "删除失败".showToastWithDefaults()
            }
        )
    }

    override fun loadSecondReply(
        commentFrom: Int,
        contentReplyId: String,
        commentId: String?,
        replyId: String?
    ) {
        // Uses commentFrom as the page start, the base pageSize and the current sortType.
        // commentId and replyId are copied only when they are non-null, so absent ids keep the
        // entity's defaults.
        val entity = CommentChildListRequest(
            commentFrom,
            pageSize,
            contentReplyId,
            sortType = sortType.value
        )
        commentId?.let { entity.commentId = it }
        replyId?.let { entity.replyId = it }

        // The entity is serialized before the launch, so the body holds the values from call time.
        val requestBody: RequestBody = RequestConverter.entityToRequestBody(entity)

        // Errors post the code (1 when null) with the message text, so observers can tell failures
        // apart from data in replyData.
        launchWithResult(
            block = { API.service.getXingpanChildReplyList(requestBody) },
            success = {
                replyData.postValue(it)
            },
            error = {
                replyError.postValue(Pair(it.code ?: 1, it.msg.toString()))
            }
        )
    }

    override fun postComment(articleId: String, articleTitle: String, comment: String, commentFrom: Int, insertTIme: Long, atList: List<AtUser>, commentNum: Int?) {
        // Type 1 marks a comment on the article itself, so the parent and reply id slots are
        // empty. insertTIme fills a string slot and a numeric slot, and articleTitle takes the
        // slot where replyComment puts reply.content. commentNum is sent as contentType.
        val commentRequest = CommentRequest(
            articleId,
            1, // 评论文章
            "",
            LoginUtils.getNickname(),
            LoginUtils.getUserId().toLong(),
            comment,
            "",
            commentFrom,
            insertTIme.toString(),
            articleTitle,
            atList,
            insertTIme,
            contentType = commentNum
        )

        launchWithResult(
            block = { API.service.createXingpanReply(commentRequest) },
            success = {
                // 返回评论结果集
                commentUpdate.postValue(it)
            },
            error = {
                "评论失败".showToastWithDefaults()
            }
        )
    }

    override fun replyComment(articleId: String, parentCommentId: String, reply: ChildReply, comment: String, commentFrom: Int, articleUserId: String, atList: List<AtUser>, commentNum: Int?) {
        // Type 2 marks a reply: the parent id, the replied-to reply's id, content and replyUserId
        // fill the slots that postComment leaves empty or fills with time and title. The result
        // goes to replyUpdate instead of commentUpdate.
        val commentRequest = CommentRequest(
            articleId,
            2, // 评论评论
            parentCommentId,
            LoginUtils.getNickname(),
            LoginUtils.getUserId().toLong(),
            comment,
            reply.id,
            commentFrom,
            articleUserId,
            reply.content,
            atList,
            reply.replyUserId,
            contentType = commentNum
        )

        launchWithResult(
            block = { API.service.createXingpanReply(commentRequest) },
            success = {
                // 返回评论结果集
                replyUpdate.postValue(it)
            },
            error = {
                "评论失败".showToastWithDefaults()
            }
        )
    }

    override fun deleteComment(commentId: String, commentFrom: Int, commentNum: Int) {
        // A successful response posts commentNum with Unit to pageEvent, and a token-error code
        // sends the token-error broadcast. Any other response is thrown as ResponseThrowable, so
        // the error lambda passes it on to showError.
        launchUI {
            val showDialog = false
            handleNullableResponseException(
                { withContext(Dispatchers.IO) { API.service.deleteXingpanReply(commentId, commentFrom) } },
                { responseData ->
                    coroutineScope {
                        if (responseData?.success == true) {
                            responseData.data?.let {
                            }
                            pageEvent.postValue(Pair(commentNum, Unit))
                        } else if (responseData?.code == ERROR.TOKEN_ERROR.code) {
                            sendTokenErrorBroadcast()
                        } else {
                            throw ResponseThrowable(responseData!!)
                        }
                    }
                },
                { error ->
                    showError(error.msg, error.code)
                },
                {
                    if (showDialog) {
                        uiChange.dismissDialog.call()
                    }
                },
                isShowDialog = showDialog
            )
        }
    }

    /**
     * The page size is fixed at 20 here, not taken from pageSize.
     */
    override fun loadContentReply(commentFrom: Int, articleId: String, isPullDown: Boolean) {
        val commentRequest = CommentListRequest(
            commentFrom,
            20,
            articleId,
            sortType = sortType.value
        )

        // A pull-down on the first page (commentFrom 1) clears all three cursor ids, so the list
        // restarts from the top. For example, commentFrom 2 with commentId "a" still sends "a".
        if (commentFrom == 1 && isPullDown) {
            commentId = null
            parentCommentId = null
            replyId = null
        }

        commentId?.let { commentRequest.commentId = it }
        parentCommentId?.let { commentRequest.parentCommentId = it }
        replyId?.let { commentRequest.replyId = it }

        val requestBody: RequestBody = RequestConverter.entityToRequestBody(commentRequest)

        // Observers check the first element: true comes with the loaded page, false comes with
        // null.
        launchWithResult(
            block = { API.service.getXingpanReplyList(requestBody) },
            success = {
                commentPage.postValue(Pair(true, it))
            },
            error = {
                commentPage.postValue(Pair(false, null))
            }
        )
    }

    override fun <T : Any> like(likeRequest: LikeRequest, comment: T, itemPosition: Int, contentType: Int?) {
        // Writes contentType into the caller's own request object before sending it. There is no
        // error handler, so a failed like posts nothing. On success the same comment and position
        // are posted back, so the row at itemPosition can be updated.
        likeRequest.contentType = contentType
        launchWithResult(
            block = { API.service.createXingpanLike(likeRequest) },
            success = {
                commentLike.postValue(Pair(comment, itemPosition))
            }
        )
    }

    /**
     * Works like like without setting contentType, and posts the comment and position to
     * commentUnlike.
     */
    override fun <T : Any> cancelLike(likeRequest: LikeRequest, comment: T, itemPosition: Int) {
        launchWithResult(
            block = { API.service.cancelXingpanLike(likeRequest) },
            success = {
                commentUnlike.postValue(Pair(comment, itemPosition))
            }
        )
    }
}
