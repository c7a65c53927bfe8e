/*
 * Shows one comment with a paged, sortable list of its replies, and lets the user like, reply to,
 * delete or report the comment and its replies. initData reads the comment and ids from the
 * intent, registers observers on the view model and asks for page 1. Every network action goes
 * through getViewModel(), and its result comes back through one of the observers, which update the
 * comment, the shared childReplies list and the adapter. The adapter is created lazily, and the
 * page counter is shared by refresh, load-more, sort, retry and the roll-back after an empty or
 * failed page. Changes to the comment are broadcast through ArticleActionUpdateUtils, and back
 * navigation sets a result only when commentChanged is true.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.RoundedCornersTransformation
import com.teldanix.client.common.util.formatTimeAgo
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.CommentDetailAdapter
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.databinding.ActivityCommentDetailBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.dialog.MessageReplyDialog
import com.evdavo.whitepeachplanet.ext.hasMorePages
import com.evdavo.whitepeachplanet.ext.setContentWithThemeActivity
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.model.entity.CommentBean
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.model.entity.ReplyData
import com.evdavo.whitepeachplanet.model.enums.ArticleActionEnums
import com.evdavo.whitepeachplanet.utils.CommentUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PopupWindowUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.view.compose.CommentView
import com.evdavo.whitepeachplanet.viewmodel.ArticleViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import evdavo.taobaibai.net.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max

/**
 * Open so that a subclass can supply its own view model through getViewModel and its own complaint
 * type through getComplainType, while reusing the rest of the flow.
 */
open class CommentDetailActivity : BaseActivity<ActivityCommentDetailBinding>() {
    var actionSheetDialog: Dialog? = null
    /**
     * Set true only by the adapter's successCallback, which runs after a reply is deleted; it
     * decides whether back navigation sets the Constants.viewTypeNine result.
     */
    var commentChanged = false
    var adapter: CommentDetailAdapter? = null
    var comment: Comment? = null
    private var replyDialog: MessageReplyDialog? = null
    var articleUserId: Long = 0
    /**
     * Becomes true once a non-empty page 1 arrives; after that, every page-1 load drops commentId
     * and replyId, so only loads before it send them.
     */
    private var refreshed = false
    var commentId: String? = null
    var replyId: String? = null

    private val articleViewModel: ArticleViewModel by viewModels()
    /**
     * The same list instance is handed to the adapter, so onRepliesLoaded appends to it and then
     * only notifies the inserted range.
     */
    var childReplies: ArrayList<ChildReply> = ArrayList<ChildReply>()

    /**
     * One-based; load-more increments it before requesting, refresh and sort reset it to 1, and
     * decrementPage rolls it back after an empty or failed page.
     */
    var page = 1

    /**
     * Read on first access; the cast throws if the extra is absent, which launch always supplies.
     */
    val position by lazy { intent.extras?.get(EXTRA_POSITION) as Int }
    /**
     * launch passes a nullable Int, which is stored boxed; a null or missing value reads back as
     * the default 1.
     */
    val contentType by lazy { intent.getIntExtra(EXTRA_CONTENT_TYPE, 1) }

    /**
     * The position key for the main comment in like, unlike and delete requests; results carrying
     * -1 are applied to the comment itself, while reply results carry their adapter index, which
     * is 0 or more.
     */
    var commentPosition: Int = -1

    var shortOrLongArticle = ArticleTypeEnum.APP_SHORT_ARTICLE.type

    /**
     * Replaced wholesale whenever friendAppUsers emits, then pushed into whichever reply dialog is
     * currently open.
     */
    private val hxUsers: MutableList<HxUserInfo> = mutableListOf()

    /**
     * CommentView reads this state; setCommentLike writes the like text and liked flag into its
     * inner states.
     */
    private var commentState: MutableState<CommentBean> = mutableStateOf(
        CommentBean()
    )

    override fun getLayoutResId(): Int {
        return R.layout.r
    }

    /** The layout's own title bar (title, back, more) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initView() {

    }

    /**
     * The extras must be read before loadPage, because the request uses comment.id, commentId and
     * replyId; the non-null cast of the comment throws if the extra is missing.
     */
    override fun initData() {
        shortOrLongArticle = intent.getIntExtra(EXTRA_SHORT_OR_LONG_ARTICLE, ArticleTypeEnum.APP_SHORT_ARTICLE.type)
        comment = intent.getSerializableExtra(EXTRA_COMMENT) as Comment
        articleUserId = intent.getLongExtra(EXTRA_ARTICLE_USER_ID, 0)
        commentId = intent.getStringExtra(EXTRA_COMMENT_ID)
        replyId = intent.getStringExtra(EXTRA_REPLY_ID)
        observeViewModel()
        binding?.recyclerview?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.llCollect?.visibility = View.GONE
        binding?.title?.tvTitle?.text = "评论详情"
        binding?.title?.rightBtn1?.visibility = View.VISIBLE
        binding?.title?.rightIv1?.setImageResource(R.mipmap.u7)
        // Passing false seeds the Compose like state without broadcasting an UPDATE for a comment
        // that has not changed.
        setCommentLike(false)
        binding?.foot?.llDian?.visibility = View.GONE
        binding?.foot?.llMore?.visibility = View.GONE
        binding?.recyclerview?.itemAnimator = null

        comment?.let { commentBean ->
            binding?.tvName?.let {
                CommentUtils.setMainComment(
                    it,
                    commentBean,
                    articleUserId
                )
            }
        }

        binding?.content?.renderHtml(comment?.content, false) { /* no-op */ }

        binding?.foot?.tvTime?.visibility = View.GONE
        // The text is still set even though the view is hidden.
        binding?.foot?.tvTime?.text = comment?.createTime?.let { formatTimeAgo(it) }
        binding?.ivHead?.load(comment?.avatar) {
            transformations(RoundedCornersTransformation(8.0f))
        }
        binding?.ivHead?.setDebouncedClick {
            comment?.let { jumpToUserPage(it.replyNickname, it.replyUserId.toString()) }
        }
        binding?.title?.rightBtn1?.setDebouncedClick { showMoreMenu() }

        binding?.tvReply?.setDebouncedClick { showReplyInput() }

        // The adapter is not created here; it is built on the first non-empty reply page or the
        // first reply posted.
        loadPage(page)

        // If load-more returns an empty or failed page, the observers call decrementPage, so the
        // same page number is requested again next time.
        binding?.smart?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                loadPage(page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadPage(page)
            }
        })
        binding?.llDian2?.setDebouncedClick { toggleLike() }

        // The Compose view's reply and like actions lead to the same methods as tvReply and
        // llDian2.
        binding?.composeView?.setContentWithThemeActivity(this) {
            CommentView(commentState, { showReplyInput() }, null, { toggleLike() }, false)
        }
        binding?.tvCommentSort?.setDebouncedClick { showSortMenu(it) }
    }

    /**
     * Requires comment to be non-null, including its childReply list. Adapter callbacks pass the
     * item position to the view model, and the results return through the observers keyed by that
     * position. Replies are deleted with type 2, the main comment with type 1.
     */
    private fun initAdapter() {
        adapter = CommentDetailAdapter(childReplies, articleUserId, comment?.childReply!!, shortOrLongArticle, comment!!.id)
        adapter?.cancelLikeCallback = { likeRequest, childReply, position ->
            getViewModel().cancelLike(likeRequest, childReply, position)
        }
        adapter?.likeCallback = { request, childReply, position ->
            getViewModel().like(request, childReply, position, contentType)
        }
        adapter?.deleteCallback = { childReply, position ->
            getViewModel().deleteComment(childReply.id, 2, position)
        }
        adapter?.headClickListener = { childReply ->
            jumpToUserPage(childReply.replyNickname, childReply.replyUserId.toString())
        }
        adapter?.complainTypeProvider = ::getComplainType
        // Called from onDeleteReplyResult after a reply is removed, to refresh the count label and
        // mark the comment as changed.
        adapter?.successCallback = (object : SuccessCallback {
            override fun onSuccess() {
                binding?.tvReplyNum?.text = "评论 ${comment?.getReplyText()}"
                commentChanged = true
            }
        })
        // This reply-to-a-reply path reads childReplies[position] when the dialog sends, not when
        // the item is clicked. The lambda's comment parameter is the typed text and shadows the
        // field, which is why the field is written this.comment. The reply is posted under the
        // main comment's id.
        adapter?.setOnItemClickListener { _, _, position ->
            replyDialog = DialogUtils.instance.showMessageReplyDialog(this, "回复 ${childReplies[position].replyNickname}") { atList, comment ->
                    val reply = ChildReply(
                        childReplies[position].content, SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                            Date(System.currentTimeMillis())
                        ), childReplies[position].id, 0, this.comment!!.content, childReplies[position].refUserId,
                        LoginUtils.getNickname(), childReplies[position].replyUserId, childReplies[position].scContentId, this.comment!!.id,
                        childReplies[position].replyNickname, LoginUtils.getAvatar(), false,
                    )
                    postReply(this.comment!!.id, reply, comment, atList)
                }
        }
        binding?.recyclerview?.adapter = adapter
    }

    /**
     * On every call, this method rebinds the back button and the back listener; both finish the
     * screen and set Constants.viewTypeNine only when commentChanged is true.
     */
    private fun loadPage(currentPage: Int) {
        if (currentPage == 1 && refreshed) {
            commentId = null
            replyId = null
        }
        // comment?.id.toString() would send the text "null" if comment were null; initData always
        // sets it first.
        getViewModel().loadSecondReply(currentPage, comment?.id.toString(), commentId, replyId)
        binding?.title?.llBack?.setDebouncedClick {
            val data = Intent()
            if (commentChanged) {
                setResult(Constants.viewTypeNine, data)
            }
            finish()
        }
        setBackListener(object : BaseActivity.OnBackListener {
            override fun onBack() {
                val data = Intent()
                if (commentChanged) {
                    setResult(Constants.viewTypeNine, data)
                }
                finish()
            }
        })
    }

    /**
     * The dialog is built once and cached, so its items (delete for the author, report for anyone
     * else) are fixed at the first open. Only item 0 acts, and the author check is made again at
     * click time.
     */
    private fun showMoreMenu() {
        if (actionSheetDialog == null) {
            val items = if (LoginUtils.isCurrentUser(comment!!.replyUserId)) Constants.deleteOnly else Constants.reportOnly
            actionSheetDialog = DialogUtils.instance.showStringActionSheet(toContext(this), items, object : DialogUtils.onActionSheetClick {
                override fun onItemClick(position: Int) {
                    if (position == 0) {
                        if (LoginUtils.isCurrentUser(comment!!.replyUserId)) {
                            DialogUtils.instance.showTextSureDialog(this@CommentDetailActivity, "是否确定删除这个评论", object : SuccessCallback {
                                override fun onSuccess() {
                                    // Uses commentPosition (-1), so onDeleteReplyResult treats the
                                    // result as the main comment and finishes the screen.
                                    getViewModel().deleteComment(comment!!.id, 1, commentPosition)
                                }
                            })
                        } else {
                            reportComment()
                        }
                    }
                }
            })
        }
        actionSheetDialog?.show()
    }

    /**
     * Rejects text that is blank after trimming. The reply targets the main comment; the id that
     * postReply sends is read back from the built ChildReply's scContentReplyId.
     */
    private fun showReplyInput() {
        replyDialog = DialogUtils.instance.showMessageReplyDialog(this, getString(R.string.F0)) { atList, message ->
                if (TextUtils.isEmpty(message.trim())) {
                    showToast("评论内容不能为空")
                } else {
                    val reply = ChildReply(
                        comment!!.content, SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis())),
                        "", 0, "", 0,
                        LoginUtils.getNickname(), comment!!.replyUserId, comment!!.scContentId, comment!!.id,
                        "", LoginUtils.getAvatar(), false,
                    )
                    postReply(reply.scContentReplyId, reply, message, atList)
                }
            }
    }

    /**
     * All view model access goes through this method, so an override also feeds the observers
     * registered in observeViewModel.
     */
    open fun getViewModel(): ArticleViewModel = this.articleViewModel

    /**
     * Called once from initData, before the first loadPage.
     */
    private fun observeViewModel() {
        getViewModel().pageEvent.observe(toLifecycleOwner(this), ::onDeleteReplyResult)
        getViewModel().replyData.observe(toLifecycleOwner(this), ::onRepliesLoaded)
        getViewModel().replyError.observe(toLifecycleOwner(this), ::onRepliesError)
        getViewModel().replyUpdate.observe(toLifecycleOwner(this), ::onReplyPosted)
        getViewModel().friendAppUsers.observe(toLifecycleOwner(this), ::onHxUsersLoaded)
        getViewModel().commentUnlike.observe(toLifecycleOwner(this), ::onUnlikeResult)
        getViewModel().commentLike.observe(toLifecycleOwner(this), ::onLikeResult)
    }

    /**
     * pair.first is the position sent with deleteComment. A value of -1 means the main comment was
     * deleted; otherwise the reply is removed, comment.childReply is rebuilt from the adapter
     * data, replyCount drops by one and an UPDATE is broadcast.
     */
    private fun onDeleteReplyResult(pair: Pair<*, *>) {
        val position = pair.first as Int
        if (position == commentPosition) {
            finishWithDelete()
        } else {
            adapter?.let { replyAdapter ->
                replyAdapter.removeAt(position)
                comment?.run {
                    childReply = ArrayList(replyAdapter.data)
                    replyCount -= 1
                    ArticleActionUpdateUtils.postCommentAction(ArticleActionEnums.UPDATE, this)
                    replyAdapter.successCallback?.onSuccess()
                }
            }
        }
    }

    /**
     * Stops both the refresh and load-more indicators first, since either one may have started the
     * request.
     */
    private fun onRepliesLoaded(data: ReplyData) {
        binding?.smart?.finishRefresh()
        binding?.smart?.finishLoadMore()
        if (!data.records.isNullOrEmpty()) {
            showCommentState(0)
            showCommentDeleteLayout(0)
            // Page 1 replaces the list; a refresh or a sort change therefore starts from empty.
            if (page == 1) {
                binding?.tvReplyNum?.text = "评论 ${data.getReplyCountText()}"
                refreshed = true
                childReplies.clear()
            }
            val oldSize = childReplies.size
            childReplies.addAll(data.records)
            // Example: the list holds 20 replies and page 2 brings 10, so oldSize is 20 and
            // notifyItemRangeInserted(20, 10) is called.
            when {
                // The adapter is created on the first non-empty page, or by a first reply posted
                // here (addReply).
                adapter == null -> initAdapter()
                page == 1 -> adapter!!.setList(childReplies)
                else -> adapter!!.notifyItemRangeInserted(oldSize, data.records.size)
            }
            setLoadMoreEnabled(hasMorePages(data.total, getViewModel().pageSize, page))
        } else {
            // An empty first page shows the F2 state layout and empties any existing adapter; an
            // empty later page leaves the list as it is.
            if (page == 1) {
                binding?.tvReplyNum?.text = "评论 ${data.getReplyCountText()}"
                showCommentState(R.layout.F2)
                showCommentDeleteLayout(0)
                adapter?.setList(emptyList<ChildReply>())
            }
            // Example: an empty page 3 rolls page back to 2, so the next load-more asks for page 3
            // again.
            decrementPage()
            setLoadMoreEnabled(hasMorePages(data.total, getViewModel().pageSize, page))
        }

    }

    /**
     * pair.first is an error code. 1001 shows the J1 layout in the delete area, which also makes
     * that area clickable; any other code shows the S1 retry layout, but only on page 1.
     */
    private fun onRepliesError(pair: Pair<*, *>) {
        when (pair.first as Int) {
            1001 ->{
                showCommentDeleteLayout(R.layout.J1)
                decrementPage()
            }
            else -> {
                // The check comes before the roll-back, so only a failed first page shows the retry
                // layout.
                if (page == 1) {
                    showCommentState(R.layout.S1)
                    showCommentDeleteLayout(0)
                }
                decrementPage()
            }
        }
    }

    /**
     * Puts the new reply at the top of the list and raises the reply count.
     */
    private fun onReplyPosted(reply: ChildReply) {
        showToast("评论成功")
        addReply(reply)
    }

    private fun onHxUsersLoaded(users: List<HxUserInfo>) {
        hxUsers.clear()
        hxUsers.addAll(users)
        replyDialog?.refreshAtUsers(hxUsers)
    }

    /**
     * pair is (liked object, position). For -1, the main comment's count and flag change and
     * setCommentLike broadcasts an UPDATE; otherwise the ChildReply payload is changed in place
     * and only its row is redrawn.
     */
    private fun onUnlikeResult(pair: Pair<*, *>) {
        val payload = pair.first
        val position = pair.second as Int
        if (position == commentPosition) {
            comment?.run {
                likeCount -= 1
                isLiked = !isLiked
                setCommentLike()
            }
        } else {
            (payload as ChildReply).run {
                isLiked = !isLiked
                likeCount -= 1
                // This is only the value of run, and it is discarded.
                likeCount
            }
            adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Mirrors onUnlikeResult, but increments the like count.
     */
    private fun onLikeResult(pair: Pair<*, *>) {
        val payload = pair.first
        val position = pair.second as Int
        if (position == commentPosition) {
            comment?.run {
                likeCount += 1
                isLiked = !isLiked
                setCommentLike()
            }
        } else {
            (payload as ChildReply).run {
                isLiked = !isLiked
                likeCount += 1
                likeCount
            }
            adapter?.notifyItemChanged(position)
            if (childReplies.isNotEmpty()) {
                childReplies.find { payload.id == it.id }
            }
        }
    }

    /**
     * The label always shows the picked sort; the list reloads from page 1 only when the sort type
     * actually changes.
     */
    private fun showSortMenu(view: View) {
        PopupWindowUtils.showSortPopup(this, window, view) { sortType ->
            binding?.tvCommentSort?.text = sortType.title
            if (getViewModel().sortType != sortType) {
                getViewModel().sortType = sortType
                page = 1
                loadPage(1)
            }
        }
    }

    /**
     * With the default notifyUpdate of true, the comment is broadcast as UPDATE so other screens
     * showing it can sync.
     */
    fun setCommentLike(notifyUpdate: Boolean = true) {
        comment?.let { commentBean ->
            commentState.value.mLikeText.value = commentBean.getLikeText()
            commentState.value.mLikeState.value = commentBean.isLiked
            if (notifyUpdate) {
                ArticleActionUpdateUtils.postCommentAction(
                    ArticleActionEnums.UPDATE,
                    commentBean
                )
            }
        }
    }

    /**
     * Only sends the request. The isLiked flag and the count change later in onLikeResult or
     * onUnlikeResult; for example, liked with 5 likes becomes 4 and not liked after the cancel
     * result arrives.
     */
    private fun toggleLike() {
        val likeRequest = LikeRequest(
            comment!!.scContentId, 1, comment!!.id, LoginUtils.getUserId().toLong(),
            LoginUtils.getNickname(), comment!!.replyUserId, comment!!.replyNickname, shortOrLongArticle,
            comment!!.content, null, articleUserId
        )
        if (comment!!.isLiked) {
            getViewModel().cancelLike(likeRequest, comment!!, commentPosition)
        } else {
            getViewModel().like(likeRequest, comment!!, commentPosition, contentType)
        }
    }

    /**
     * Broadcasts DELETE and finishes without setResult, so commentChanged is not used on this
     * path.
     */
    private fun finishWithDelete() {
        comment?.let { commentBean ->
            ArticleActionUpdateUtils.postCommentAction(
                ArticleActionEnums.DELETE,
                commentBean
            )
        }
        finish()
    }

    /**
     * Reports the main comment with type 1 and the overridable complaint type, then opens
     * ComplaintActivity for a result that this class does not handle.
     */
    private fun reportComment() {
        val request = ComplaintRequest().apply {
            this.scContentId = comment!!.scContentId
            this.type = 1
            this.keyId = comment!!.id
            this.complaintUserId = LoginUtils.getUserId().toLong()
            this.complaintNickname = LoginUtils.getNickname()
            this.complaintType = getComplainType()
        }
        (toContext(this) as Activity).startActivityForResult(
            Intent(
                toContext(this),
                ComplaintActivity::class.java
            ).putExtra("bean", request), ComplaintActivity.getRequestCode()
        )
    }

    /**
     * Also handed to the adapter as complainTypeProvider, so an override applies to reply reports
     * as well.
     */
    open fun getComplainType(): Int {
        return 0
    }

    /**
     * 0 only clears the container. The S1 retry button reloads the current page, which the error
     * handler has already rolled back and which is never below 1.
     */
    private fun showCommentState(layoutId: Int) {
        binding?.commentStateView?.removeAllViews()
        if (layoutId != 0) {
            // Inflate the layout
            val view = LayoutInflater.from(toContext(this)).inflate(
                layoutId, binding?.commentStateView, false
            )
            if (layoutId == R.layout.S1) {
                val button: View = view.findViewById(R.id.S1)
                button.setDebouncedClick { loadPage(page) }
            }
            binding?.commentStateView?.addView(view)
        }
    }

    private fun showCommentDeleteLayout(layoutId: Int) {
        binding?.commentDeleteLayout?.removeAllViews()
        if (layoutId != 0) {
            // Inflate the layout
            val view = LayoutInflater.from(toContext(this)).inflate(layoutId, binding?.commentDeleteLayout, false)
            binding?.commentDeleteLayout?.addView(view)
        }
        // The area is clickable only while a layout is shown in it.
        binding?.commentDeleteLayout?.setClickState(layoutId != 0)
    }

    /**
     * Updates both the comment's own childReply list and the adapter, then broadcasts the comment
     * as UPDATE.
     */
    private fun addReply(reply: ChildReply) {
        comment?.run {
            replyCount += 1
            binding?.tvReplyNum?.text = "评论 ${getReplyText()}"
            childReply.add(0, reply)
            ArticleActionUpdateUtils.postCommentAction(ArticleActionEnums.UPDATE, this)
        }
        // A first reply on a comment that had none makes the list and clears the empty state.
        if (adapter == null) initAdapter()
        showCommentState(0)
        adapter?.addData(0, reply)
    }

    private fun decrementPage() {
        // --page lowers page first and max then keeps it at least 1: a page of 3 becomes 2, and a
        // page of 1 goes to 0 and back to 1.
        page = max(1, --page)
    }

    fun showReplyHint(text: String) {}

    /**
     * The comment parameter is the typed message text; the field is reached through this.comment.
     * The result comes back through replyUpdate to onReplyPosted.
     */
    private fun postReply(replyId: String, childReply: ChildReply, comment: String, atList: List<AtUser>) {
        getViewModel().replyComment(this.comment?.scContentId.toString(), replyId, childReply, comment, shortOrLongArticle,
            articleUserId.toString(), atList, contentType)
    }

    /**
     * Starts the profile from the application context, passing the user id and whether it belongs
     * to the logged-in user.
     */
    fun jumpToUserPage(nickname: String, userId: String) {
        AstrologerActivity.start(Utils.getAppContext(), userId, LoginUtils.isCurrentUserId(userId))
    }

    /**
     * adapter.hasMore is set to the inverse of enabled: true when load-more is turned off.
     */
    private fun setLoadMoreEnabled(enabled: Boolean) {
        if (enabled) {
            binding?.smart?.setEnableLoadMore(true)
            adapter?.hasMore = false
        } else {
            binding?.smart?.setEnableLoadMore(false)
            adapter?.hasMore = true
        }
    }


    /**
     * These keys are shared by launch, which writes the extras, and by initData and the lazy
     * fields, which read them.
     */
    companion object {
        const val EXTRA_POSITION = "position"
        const val EXTRA_COMMENT = "comment"
        const val EXTRA_SHORT_OR_LONG_ARTICLE = "shortOrLongArticle"
        const val EXTRA_ARTICLE_USER_ID = "articleUserId"
        const val EXTRA_COMMENT_ID = "commentId"
        const val EXTRA_REPLY_ID = "replyId"
        const val EXTRA_CONTENT_TYPE = "contentType"

        /**
         * A null articleUserId or contentType reads back as 0 or 1. The comment is stored as an
         * extra and read back with getSerializableExtra.
         */
        @JvmStatic
        fun launch(
            context: Context,
            commentItem: Comment,
            articleUserId: Long?,
            shortOrLongArticle: Int,
            position: Int,
            commentId: String?,
            replyId: String?,
            contentType: Int?,
        ) {
            context.startActivity(
                Intent(context, CommentDetailActivity::class.java)
                    .putExtra(EXTRA_COMMENT, commentItem)
                    .putExtra(EXTRA_ARTICLE_USER_ID, articleUserId)
                    .putExtra(EXTRA_SHORT_OR_LONG_ARTICLE, shortOrLongArticle)
                    .putExtra(EXTRA_POSITION, position)
                    .putExtra(EXTRA_COMMENT_ID, commentId)
                    .putExtra(EXTRA_REPLY_ID, replyId)
                    .putExtra(EXTRA_CONTENT_TYPE, contentType)
            )
        }
    }
}
