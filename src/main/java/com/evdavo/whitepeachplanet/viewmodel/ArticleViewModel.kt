/*
 * Drives article, comment, purchase, collection and wallet screens by sending calls through
 * API.service and publishing each outcome into a MutableLiveData that the UI observes. Public
 * methods build a request, either as a HashMap turned into a body, a request entity converted by
 * RequestConverter, or a body the caller supplies. They hand the call plus a success handler, and
 * sometimes an error handler, to an inherited launcher. The private handlers at the end post
 * records, empty lists or flags. Some handlers chain further work: a paid order reloads the
 * article, and a loaded article fetches its author and records history.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.evdavo.whitepeachplanet.database.UserList
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.model.entity.CommentChildListRequest
import com.evdavo.whitepeachplanet.model.entity.CommentListRequest
import com.evdavo.whitepeachplanet.model.entity.CommentRequest
import com.evdavo.whitepeachplanet.model.entity.HistoryCreateRequest
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest
import com.evdavo.whitepeachplanet.model.entity.Order
import com.evdavo.whitepeachplanet.model.entity.PublicContentBean
import com.evdavo.whitepeachplanet.model.entity.PublicationTypeEnum
import com.evdavo.whitepeachplanet.model.entity.ReplyData
import com.evdavo.whitepeachplanet.model.entity.TeamRequest
import com.evdavo.whitepeachplanet.model.entity.TopicLongTextRequest
import com.evdavo.whitepeachplanet.model.entity.WalletBean
import com.evdavo.whitepeachplanet.model.enums.CommentSortEnums
import com.evdavo.whitepeachplanet.utils.LogReportUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils

import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.net.utils.RequestConverter

import okhttp3.RequestBody

/**
 * No method returns a value, so results reach callers only through the LiveData fields below.
 * Because every handler uses postValue, several posts to one field before the main thread runs can
 * collapse into the last value.
 */
open class ArticleViewModel : UserViewModel() {


    /**
     * 我的收藏
     */
    val collections = MutableLiveData<Pair<Int, List<CollectionResponse.Collection>>>()


    /**
     * 文章，帖子
     */
    val article = MutableLiveData<ArticleResponse.Article>()

    /**
     * 文章，帖子
     */
    var articles: MutableLiveData<List<ArticleResponse.Article>> = MutableLiveData()


    /**
     * 长文章，帖子
     */
    var longContentArticles: MutableLiveData<List<ArticleResponse.Article>> = MutableLiveData()

    /**
     * Filled by loadOriginContent from the recommend endpoint; set to an empty list on failure.
     */
    var originContentArticles: MutableLiveData<List<ArticleResponse.Article>> = MutableLiveData()
    var topicLongContentArticles: MutableLiveData<List<ArticleResponse.Article>> =
        MutableLiveData()


    /**
     * 文章，帖子
     */
    var topicArticles: MutableLiveData<List<ArticleResponse.Article>> = MutableLiveData()


    /**
     * 购买列表
     */
    val myPayArticles = MutableLiveData<List<ArticleResponse.Article>>()

    /**
     * 我的文章
     */
    var myArticles: MutableLiveData<List<ArticleResponse.Article>> = MutableLiveData()


    /**
     * Filled by loadFavoriteContent, which passes no error callback, so nothing in this class
     * posts to it on failure.
     */
    var favoriteArticles: MutableLiveData<List<ArticleResponse.Article>> = MutableLiveData()

    /**
     * 文章错误码
     */
    val articleErrorCode = MutableLiveData<Int>()
    /**
     * Posted by loadTeamDetail; it receives null when the team response itself is null.
     */
    val leaderUserId = MutableLiveData<Long>()

    /**
     * 取消收藏是否成功了
     */
    val cancelCollectionEvent = MutableLiveData<Unit>()

    /**
     * 评论
     */
    val commentPage = MutableLiveData<Pair<Boolean, BasePageData<Comment>?>>()

    /**
     * 二级回复展开或关闭
     */
    val replyToggle = MutableLiveData<Int>()

    /**
     * 删除文章
     */
    val deleteEvent = MutableLiveData<Unit>()

    /**
     * replyUpdate carries the reply returned by replyComment, and commentUpdate carries the
     * top-level comment returned by postComment. Both go out before the comment is reported to
     * LogReportUtils.
     */
    var replyUpdate: MutableLiveData<ChildReply> = MutableLiveData()
    var commentUpdate: MutableLiveData<ChildReply> = MutableLiveData()

    /**
     * Posted by deleteComment with the list position the caller passed in; the Unit carries
     * nothing.
     */
    val pageEvent = MutableLiveData<Pair<Int, Unit>>()
    /**
     * The first element is whatever object the caller passed to like, and it is returned
     * unchanged.
     */
    val commentLike = MutableLiveData<Pair<Any, Int>>()
    /**
     * Same shape as commentLike, posted by cancelLike with the caller's object and id unchanged.
     */
    val commentUnlike = MutableLiveData<Pair<Any, Int>>()

    /**
     * Second-level reply page from loadSecondReply; failures go to replyError instead.
     */
    val replyData = MutableLiveData<ReplyData>()

    /**
     * Holds the error code, or 1 when it is null, and the message text; a null message becomes the
     * text "null" through toString.
     */
    val replyError = MutableLiveData<Pair<Int, String>>()


    val walletInfo = MutableLiveData<WalletBean>()

    /**
     * 支付订单得到结果
     */
    val orderCreated = MutableLiveData<Boolean>()

    /**
     * 每一页帖子的评论展示
     */
    val pageSize = 20

    /**
     * These anchor ids are copied into every loadContentReply request while they are non-null.
     * They are cleared only when page 1 is loaded with fromPost set, so they otherwise carry
     * across pages.
     */
    var commentId: String? = null
    var parentCommentId: String? = null
    var replyId: String? = null

    /**
     * 评论默认按点赞数排序
     */
    var sortType = CommentSortEnums.SORT_BY_LIKE


    /**
     * 创建订单
     */
    fun payArticle(context: Context, article: ArticleResponse.Article) {
        // The keys and the constant values 2 and 1 form the order body sent to
        // createOrderByContent; the seller fields come straight from the article.
        val map = HashMap<String, Any>()
        map.put("type", 2)
        map.put("contentId", article.contentId)
        map.put("contentTitle", article.title)
        map.put("contentPrice", article.price)
        map.put("goodsCount", 1)
        map.put("sellerUserId", article.userId)
        map.put("sellerNickname", article.nickname)
        map.put("sellerAvatar", article.avatar)
        val body = mapToRequestBody(map)
        // On success the article is fetched again through loadArticle, so observers of article see
        // its state after the purchase.
        launchWithResult(
            { API.service.createOrderByContent(body) },
            { onOrderCreated(it, context, article) },
            { onOrderError(it) }
        )
    }

    /**
     * Only true is ever posted to orderCreated; a failure posts nothing to it.
     */
    private fun onOrderCreated(data: Order, context: Context, articleData: ArticleResponse.Article) {
        orderCreated.postValue(true)
        loadArticle(context, articleData.contentId)
    }

    /**
     * Only code 1007 shows a toast, using an empty string when msg is null; every other order
     * failure is silent here.
     */
    private fun onOrderError(it: ResponseThrowable) {
        if (it.code == 1007) {
            showToastWithDefaults(it.msg ?: "")
        }
    }

    /**
     * 加载我的购买
     */
    fun loadMyPayArticles(page: Int, userId: String = LoginUtils.getUserId()) {
        // The userId defaults to the logged-in user when the caller omits it.
        launchWithResult(
            { API.service.getMyPayArticleList(userId, page) },
            { onMyPayArticlesLoaded(it) }
        )
    }

    /**
     * 加载收藏
     */
    fun loadCollection(pageNumber: Int) {
        // Collections are requested 30 per page, unlike comments, which use pageSize of 20. The
        // page number is paired with the records when posted, so observers know which page
        // arrived.
        val map = HashMap<String, Any>()
        map.put("current", pageNumber)
        map.put("size", 30)
        map.put("userId", LoginUtils.userId)
        val body = mapToRequestBody(map)
        launchWithResult(
            { API.service.getFavoriteList(body) },
            { onCollectionLoaded(pageNumber, it) }
        )
    }

    /**
     * 加载钱包信息
     */
    fun loadWalletInfo() {
        // This uses the nullable launcher variant, so the success callback runs with whatever the
        // call yields, including null.
        launchWithNullableResult(
            { API.service.getWalletInfo("Android") },
            { walletInfo.postValue(it) }
        )
    }

    /**
     * 获取文章
     */
    open fun loadArticle(context: Context, articleId: String) {
        // The context parameter is not passed to the call or to either handler.
        launchWithResult(
            { API.service.getContentDetail(articleId) },
            { onArticleLoaded(articleId, it) },
            { onArticleError(it) }
        )
    }

    /**
     * This uses the same endpoint as loadLongContent, but the results land in myArticles, which
     * loadMyArticles also fills, so observers cannot tell the two sources apart. Both reset it to
     * an empty list on error.
     */
    fun loadArticleById(body: LongTextRequest) {
        launchWithResult(
            { API.service.getLongContentList(body) },
            { onArticleByIdLoaded(it) },
            { onArticleByIdError(it) },
            isShowDialog = false
        )
    }


    /**
     * On error longContentArticles is set to an empty list rather than left unchanged, so
     * observers always get a value.
     */
    fun loadLongContent(
        body: LongTextRequest,
    ) {
        launchWithResult(
            { API.service.getLongContentList(body) },
            { onLongContentLoaded(it) },
            { onLongContentError(it) },
            isShowDialog = false
        )
    }


    /**
     * This is the only loader that calls getRecommendContentList.
     */
    fun loadOriginContent(
        body: LongTextRequest
    ) {
        launchWithResult(
            { API.service.getRecommendContentList(body) },
            { onOriginContentLoaded(it) },
            { onOriginContentError(it) },
            isShowDialog = false
        )
    }

    /**
     * 获取话题文章内容
     */
    fun loadTopicArticles(body: RequestBody) {
        launchWithResult(
            { API.service.getTopicContentList(body) },
            { onTopicArticlesLoaded(it) }
        )
    }


    /**
     * Unlike the other long-content loaders, this one keeps the launcher's default dialog setting.
     */
    fun loadTopicLongContent(
        body: TopicLongTextRequest,
    ) {
        launchWithResult(
            { API.service.getTopicLongContentList(body) },
            { onTopicLongContentLoaded(it) },
            { onTopicLongContentError(it) }
        )
    }

    /**
     * 获取评论列表
     */
    open fun loadContentReply(
        pageNumber: Int,
        articleId: String,
        fromPost: Boolean
    ) {
        // The current sortType is read at request time, so changing sortType affects only later
        // pages.
        val request =
            CommentListRequest(pageNumber, pageSize, articleId, sortType = sortType.value)
        // A first page opened from the post starts without anchors. For example, a call with
        // pageNumber 2 and commentId "c" still set sends commentId "c". A call with pageNumber 1
        // and fromPost set sends none.
        if (pageNumber == 1 && fromPost) {
            commentId = null
            parentCommentId = null
            replyId = null
        }
        // Each anchor is set on the request only when non-null, leaving the request's own default
        // otherwise.
        commentId?.run {
            request.commentId = this
        }
        parentCommentId?.run {
            request.parentCommentId = this
        }
        replyId?.run {
            request.replyId = this
        }


        val body = RequestConverter.entityToRequestBody(request)

        launchWithResult(
            { API.service.getReplyList(body) },
            { onContentReplyLoaded(it) },
            { onContentReplyError(it) }
        )
    }

    /**
     * 获取二级回复
     */
    open fun loadSecondReply(i: Int, contentReplyId: String, commentId: String?, replyId: String?) {
        // The commentId and replyId parameters shadow the properties of the same name. The
        // properties are neither read nor changed here.
        val request =
            CommentChildListRequest(i, pageSize, contentReplyId, sortType = sortType.value)
        commentId?.let {
            request.commentId = it
        }
        replyId?.let {
            request.replyId = it
        }

        val body = RequestConverter.entityToRequestBody(request)

        launchWithResult(
            { API.service.getChildReplyList(body) },
            { onSecondReplyLoaded(it) },
            { onSecondReplyError(it) }
        )
    }

    /**
     * 加载队伍
     */
    fun loadTeamDetail(teamId: String) {
        launchWithResult(
            { API.service.getTeamDetails(teamId) },
            { onTeamLoaded(it) }
        )
    }

    /**
     * 加载我的文章
     */
    fun loadMyArticles(body: RequestBody) {
        launchWithResult(
            { API.service.getContentList(body) },
            { onMyArticlesLoaded(it) },
            { onMyArticlesError(it) },
            isShowDialog = false
        )
    }


    /**
     * 点赞
     */
    open fun <T : Any> like(likeRequest: LikeRequest, comment: T, id: Int, contentType: Int? = null) {
        // The result is posted only when the call yields a non-null value. The pair holds the
        // caller's object and id, so the observer can update that exact row.
        callWithResult({ API.service.createLike(likeRequest) },
            { it?.run { commentLike.postValue(Pair(comment, id)) } }
        )
    }

    /**
     * 取消点赞
     */
    open fun <T : Any> cancelLike(likeRequest: LikeRequest, comment: T, id: Int) {
        // As in like, a null result posts nothing to commentUnlike.
        callWithResult({ API.service.cancelLike(likeRequest) },
            { it?.run { commentUnlike.postValue(Pair(comment, id)) } }
        )
    }


    /**
     * No error handler is passed, unlike loadMyArticles.
     */
    fun loadFavoriteContent(body: RequestBody) {
        launchWithResult(
            { API.service.getFavoriteContentList(body) },
            { onFavoriteLoaded(it) }
        )
    }


    /**
     * 切换 开放或关闭二级回复
     */
    fun toggleReply(i: Int, articleId: String) {
        // The posted value is the i that was sent, so observers learn the requested state only
        // after the server accepts it.
        launchWithResult(
            { API.service.setContentReplyType(articleId, i) },
            { replyToggle.postValue(i) }
        )
    }


    /**
     * 删除文章
     */
    open fun deleteArticle(articleId: String) {
        launchWithResult(
            { API.service.deleteContent(articleId) },
            { onArticleDeleted(it) },
            { onDeleteArticleError(it) }
        )
    }

    /**
     * 删除评论
     */
    open fun deleteComment(commentId: String, type: Int, position: Int) {
        // Deletion may return no body, so the nullable variant is used. Only the list position is
        // posted.
        launchWithNullableResult(
            { API.service.deleteContentReply(commentId, type) },
            { pageEvent.postValue(Pair(position, Unit)) }
        )
    }

    /**
     * 取消收藏
     */
    fun removeCollection(articleId: String) {
        // LoginUtils.getUserId() must be numeric text, since toLong throws NumberFormatException
        // otherwise.
        launchWithResult(
            { API.service.removeFavoriteByContentId(articleId, LoginUtils.getUserId().toLong()) },
            { onCancelCollection(it) }
        )
    }

    /**
     * 将对方在聊天室的信息保存到本地
     */
    fun saveChatUser(context: Context, userInfo: UserList) {
        // Runs saveChatPeopleInfo through launchIO; nothing is posted, so callers get no
        // completion signal.
        launchIO { saveChatPeopleInfo(context, userInfo) }
    }

    /**
     * 发表评论
     */
    open fun postComment(
        articleId: String,
        articleTitle: String,
        comment: String,
        isPaid: Int,
        price: Long,
        atList: List<AtUser>,
        bounty: Int?
    ) {
        // The second argument is 1 here and 2 in replyComment, and that is the only field telling the
        // two request kinds apart. A top-level comment has no parent or reply, so both id slots
        // are empty strings. The price is sent twice, once as text and once as a Long.
        val request = CommentRequest(
            articleId,
            1,
            "",
            LoginUtils.nickname,
            LoginUtils.userId.toLong(),
            comment,
            "",
            isPaid,
            price.toString(),
            articleTitle,
            atList,
            price,
            contentType = bounty
        )

        launchWithResult(
            { API.service.createReply(request) },
            { onCommentSent(articleId, it) }
        )
    }


    /**
     * 回复
     */
    open fun replyComment(
        articleId: String,
        parentCommentId: String,
        reply: ChildReply,
        comment: String,
        isPaid: Int,
        articleUserId: String,
        atList: List<AtUser>,
        bounty: Int?
    ) {
        // This fills the same positional slots as postComment. The parent id and reply.id go into
        // the two id slots. articleUserId takes the slot where postComment puts the price text,
        // reply.content takes the title slot, and reply.replyUserId takes the Long slot that holds
        // the price there.
        val request = CommentRequest(
            articleId,
            2,
            parentCommentId,
            LoginUtils.nickname,
            LoginUtils.userId.toLong(),
            comment,
            reply.id,
            isPaid,
            articleUserId,
            reply.content,
            atList,
            reply.replyUserId,
            contentType = bounty
        )
        launchWithResult(
            { API.service.createReply(request) },
            { onReplySent(articleId, it) }
        )
    }

    /**
     * 记录历史
     */
    open fun recordHistory(articleId: String) {
        // userId must parse as a Long, or toLong throws before the request is built.
        val request = HistoryCreateRequest(articleId, LoginUtils.userId.toLong())
        launchWithResult(
            { API.service.createHistory(request) },
            { ignoreResult(it) }
        )
    }

    /**
     * Lets recordHistory pass a success callback while discarding the result.
     */
    private fun ignoreResult(it: Any?) {}

    private fun onDeleteArticleError(it: ResponseThrowable) {
        showToastWithDefaults("删除失败")
    }


    private fun onMyArticlesError(it: ResponseThrowable) {
        myArticles.postValue(emptyList())
    }


    private fun onMyArticlesLoaded(it: BasePageData<ArticleResponse.Article>) {
        myArticles.postValue(it.records)
    }

    private fun onLongContentLoaded(it: BasePageData<ArticleResponse.Article>) {
        longContentArticles.postValue(it.records)
    }

    private fun onLongContentError(it: ResponseThrowable) {
        longContentArticles.postValue(emptyList())
    }


    private fun onOriginContentLoaded(it: BasePageData<ArticleResponse.Article>) {
        originContentArticles.postValue(it.records)
    }

    private fun onOriginContentError(it: ResponseThrowable) {
        originContentArticles.postValue(emptyList())
    }


    private fun onTopicLongContentLoaded(it: BasePageData<ArticleResponse.Article>) {
        topicLongContentArticles.postValue(it.records)
    }

    private fun onTopicLongContentError(it: ResponseThrowable) {
        topicLongContentArticles.postValue(emptyList())
    }


    /**
     * onReplySent and onCommentSent report the same Comment-type content bean and differ only in
     * which LiveData receives the new reply.
     */
    private fun onReplySent(articleId: String, it: ChildReply) {
        replyUpdate.postValue(it)
        LogReportUtils.reportContent(
            PublicContentBean(
                PublicationTypeEnum.Comment.value,
                LoginUtils.userId.toLong(),
                "",
                articleId
            )
        )
    }

    private fun onCommentSent(articleId: String, it: ChildReply) {
        commentUpdate.postValue(it)
        LogReportUtils.reportContent(
            PublicContentBean(
                PublicationTypeEnum.Comment.value,
                LoginUtils.userId.toLong(),
                "",
                articleId
            )
        )
    }

    private fun onMyPayArticlesLoaded(it: BasePageData<ArticleResponse.Article>) {
        myPayArticles.postValue(it.records)
    }


    private fun onFavoriteLoaded(it: BasePageData<ArticleResponse.Article>) {
        favoriteArticles.postValue(it.records)
    }


    private fun onArticleDeleted(it: Any?) {
        deleteEvent.postValue(Unit)
    }

    private fun onCancelCollection(it: Any?) {
        cancelCollectionEvent.postValue(Unit)
    }

    /**
     * A null team posts null rather than skipping the update.
     */
    private fun onTeamLoaded(it: TeamRequest?) {
        leaderUserId.postValue(it?.leaderUserId)
    }

    /**
     * Collections are posted as (pageNumber, records); for example, loading page 3 posts Pair(3,
     * records).
     */
    private fun onCollectionLoaded(
        pageNumber: Int,
        it: BasePageData<CollectionResponse.Collection>
    ) {
        collections.postValue(Pair(pageNumber, it.records))
    }

    private fun onTopicArticlesLoaded(it: BasePageData<ArticleResponse.Article>) {
        topicArticles.postValue(it.records)
    }


    /**
     * Three steps follow in order: the author's user info is loaded, the article is published, and
     * a history entry is created. Any success here, including the reload after payArticle, records
     * history again.
     */
    private fun onArticleLoaded(
        articleId: String,
        it: ArticleResponse.Article
    ) {
        loadUserInfo(it.userId)
        article.postValue(it)
        recordHistory(articleId)
    }

    /**
     * Only code 1001 is surfaced, as a toast plus articleErrorCode. Since the code is 1001 inside
     * this branch, the fallback of 1 is never posted. Other codes leave both unchanged.
     */
    private fun onArticleError(it: ResponseThrowable) {
        if (it.code == 1001) {
            showToastWithDefaults(it.msg.toString())
            articleErrorCode.postValue(it.code ?: 1)
        }
    }

    private fun onArticleByIdLoaded(it: BasePageData<ArticleResponse.Article>) {
        myArticles.postValue(it.records)
    }

    /**
     * Clears myArticles to an empty list, the same reset onMyArticlesError applies.
     */
    private fun onArticleByIdError(it: ResponseThrowable) {
        myArticles.postValue(emptyList())
    }

    private fun onSecondReplyLoaded(it: ReplyData) {
        replyData.postValue(it)
    }

    /**
     * For example, a failure with a null code and a null msg posts Pair(1, "null").
     */
    private fun onSecondReplyError(it: ResponseThrowable) {
        replyError.postValue(Pair(it.code ?: 1, it.msg.toString()))
    }

    private fun onContentReplyLoaded(it: BasePageData<Comment>) {
        commentPage.postValue(Pair(true, it))
    }

    /**
     * The Boolean says whether the page loaded. On failure the page is null, so observers must
     * check the flag before reading it.
     */
    private fun onContentReplyError(it: ResponseThrowable) {
        commentPage.postValue(Pair(false, null))
    }
}
