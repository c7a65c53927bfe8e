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
import evdavo.taobaibai.net.utils.RequestConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Article screen logic for astrolabe content. Every call goes to the Xingpan endpoints of
 * API.service, and results reach the UI only through the inherited LiveData fields.
 */
open class AstrolabeArticleViewModel : ArticleViewModel() {

    /**
     * Empty hook, called only after the article has been posted. Subclasses override it to react
     * to a loaded article.
     */
    override fun onArticleLoaded(articleId: String) {
    }

    override fun getArticle(context: Context, articleId: String) {
        launchFlow(
            request = { API.service.getXingpanContentDetail(articleId) },
            onSuccess = {
                articleLiveData.postValue(it)
                onArticleLoaded(articleId)
            },
            onError = {
                if (it.code == 1001) {
                    // Only code 1001 shows the server message as a toast. Every failure still
                    // posts its code, using 1 when the code is null.
                    it.msg.toString().showToastWithDefaults()
                }
                errorCodeLiveData.postValue(it.code ?: 1)
            }
        )
    }

    override fun deleteArticle(articleId: String) {
        launchFlow(
            request = { API.service.deleteContent(articleId) },
            onSuccess = {
                deleteArticleLiveData.postValue(Unit)
            },
            onError = {
                "删除失败".showToastWithDefaults()
            }
        )
    }

    override fun getSecondReply(
        commentFrom: Int,
        contentReplyId: String,
        commentId: String?,
        replyId: String?
    ) {
        val entity = CommentChildListRequest(
            contentType = commentFrom,
            userId = getUserId(),
            id = contentReplyId,
            sort = pageConfig.sortType
        )
        // A null id leaves that field of the request at its default value.
        commentId?.let { entity.commentId = it }
        replyId?.let { entity.replyId = it }

        val requestBody: RequestBody = RequestConverter.entityToRequestBody(entity)

        launchFlow(
            request = { API.service.getXingpanChildReplyList(requestBody) },
            onSuccess = {
                secondReplyLiveData.postValue(it)
            },
            onError = {
                secondReplyErrorLiveData.postValue(Pair(it.code!!, it.msg.toString()))
            }
        )
    }

    override fun sendComment(articleId: String, articleTitle: String, comment: String, commentFrom: Int, insertTIme: Long, atList: List<AtUser>, commentNum: Int?) {
        val commentRequest = CommentRequest(
            contentId = articleId,
            contentType = 1, // 评论文章
            parentId = "",
            fromNickname = LoginUtils.getNickname(),
            fromUserId = LoginUtils.getUserId().toLong(),
            content = comment,
            content1 = "",
            commentFrom = commentFrom,
            superViceName = insertTIme.toString(),
            superTitle = articleTitle,
            toUserId = insertTIme,
            superInfoList = atList,
            contentReplyNum = commentNum
        )

        launchFlow(
            request = { API.service.createXingpanReply(commentRequest) },
            onSuccess = {
                // 返回评论结果集
                sendCommentLiveData.postValue(it)
            },
            onError = {
                "评论失败".showToastWithDefaults()
            }
        )
    }

    override fun sendReplyComment(articleId: String, parentCommentId: String, reply: ChildReply, comment: String, commentFrom: Int, articleUserId: String, atList: List<AtUser>, commentNum: Int?) {
        val commentRequest = CommentRequest(
            contentId = articleId,
            contentType = 2, // 评论评论
            parentId = parentCommentId,
            fromNickname = LoginUtils.getNickname(),
            fromUserId = LoginUtils.getUserId().toLong(),
            content = comment,
            content1 = reply.id,
            commentFrom = commentFrom,
            superViceName = articleUserId.toString(),
            superTitle = reply.content,
            toUserId = reply.replyUserId,
            superInfoList = atList,
            contentReplyNum = commentNum
        )

        launchFlow(
            request = { API.service.createXingpanReply(commentRequest) },
            onSuccess = {
                // 返回评论结果集
                sendReplyLiveData.postValue(it)
            },
            onError = {
                "评论失败".showToastWithDefaults()
            }
        )
    }

    /**
     * Unlike the other calls, this one handles the raw response itself. A 401 sends a token-error
     * broadcast instead of reporting an error. Any other failure is thrown as ResponseThrowable,
     * so it reaches showError.
     */
    override fun deleteComment(commentId: String, commentFrom: Int, commentNum: Int) {
        launchUI {
            val showDialog = false
            handleNullableResponseException(
                { withContext(Dispatchers.IO) { API.service.deleteXingpanReply(commentId, commentFrom) } },
                { responseData ->
                    coroutineScope {
                        if (responseData.success) {
                            responseData.data?.let {
                            }
                            // commentNum is passed back unchanged so observers can adjust their
                            // count.
                            deleteCommentLiveData.postValue(Pair(commentNum, Unit))
                        } else if (responseData.code == 401) {
                            sendTokenErrorBroadcast()
                        } else {
                            throw ResponseThrowable(responseData)
                        }
                    }
                },
                { error ->
                    showError(error.msg, error.code)
                },
                {
                    // showDialog is a constant false, so this branch never runs.
                    if (showDialog) {
                        uiChange.dismissDialog.call()
                    }
                },
                showFinish = showDialog
            )
        }
    }

    override fun getContentReply(commentFrom: Int, articleId: String, isPullDown: Boolean) {
        val commentRequest = CommentListRequest(
            contentType = commentFrom,
            size = 20,
            sort = pageConfig.sortType,
            id = articleId
        )

        // Pull-down on content type 1 clears the stored comment, parent and reply ids. The request
        // then carries none of them.
        if (commentFrom == 1 && isPullDown) {
            setCommentId(null)
            setParentCommentId(null)
            setReplyId(null)
        }

        // Otherwise, ids kept from earlier responses are sent along with the next page request,
        // which asks for 20 items.
        getCommentId()?.let { commentRequest.commentId = it }
        getParentCommentId()?.let { commentRequest.parentCommentId = it }
        getReplyId()?.let { commentRequest.replyId = it }

        val requestBody: RequestBody = RequestConverter.entityToRequestBody(commentRequest)

        // First of the pair tells observers whether the call succeeded. A failure posts null data.
        launchFlow(
            request = { API.service.getXingpanReplyList(requestBody) },
            onSuccess = {
                contentReplyLiveData.postValue(Pair(true, it))
            },
            onError = {
                contentReplyLiveData.postValue(Pair(false, null))
            }
        )
    }

    override fun <T> doLike(likeRequest: LikeRequest, comment: T, itemPosition: Int, contentType: Int?) {
        // This overwrites contentType on the caller's own request object. cancelLike sends its
        // request as it is given.
        likeRequest.contentType = contentType
        launchFlow(
            request = { API.service.createXingpanLike(likeRequest) },
            onSuccess = {
                doLikeLiveData.postValue(Pair(comment, itemPosition))
            }
        )
    }

    override fun <T> cancelLike(likeRequest: LikeRequest, comment: T, itemPosition: Int) {
        launchFlow(
            request = { API.service.cancelXingpanLike(likeRequest) },
            onSuccess = {
                cancelLikeLiveData.postValue(Pair(comment, itemPosition))
            }
        )
    }
}
