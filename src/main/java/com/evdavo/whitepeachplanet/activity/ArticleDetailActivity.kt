/*
 * Shows one article and its paged comments, using an ArticleIntentBundle read from the launching
 * Intent. initView copies the bundle's ids into fields and the view model, inflates the content
 * view and sets up the Compose comment bar. initData wires the clicks and observers, then asks the
 * view model for the article. Each article the view model publishes picks a renderer from its
 * type, creates the comment adapter if there is none, binds the author, tags, lock state and
 * counters, and reloads comment page one. The nullable `article` field is the shared state that
 * many handlers read and mutate in place before they post UPDATE actions through
 * ArticleActionUpdateUtils.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.teldanix.client.common.util.formatTimeAgo
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.ArticleDetailAdapter
import com.evdavo.whitepeachplanet.adapter.ArticleTagsAdapter
import com.evdavo.whitepeachplanet.bean.entity.UploadStateBean
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.chat.VoicePlayControl
import com.evdavo.whitepeachplanet.databinding.ActivityArticleDetailBinding
import com.evdavo.whitepeachplanet.databinding.AdapterArticleTagsBinding
import com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding
import com.evdavo.whitepeachplanet.databinding.ViewArticleNormalDetailBinding
import com.evdavo.whitepeachplanet.dialog.CollectionListDialog
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.dialog.MessageReplyDialog
import com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment
import com.evdavo.whitepeachplanet.dialog.WalletDialogFragment
import com.evdavo.whitepeachplanet.ext.setComposeContent
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.ext.singleClick
import com.evdavo.whitepeachplanet.ext.singleClickViews
import com.evdavo.whitepeachplanet.fragment.OneFragment
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.CountCallback
import com.evdavo.whitepeachplanet.`fun`.DeleteCommentPositionCallback
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.RefreshCollectionEvent
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.`fun`.formatDouble
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.model.entity.CommentBean
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.model.enums.ArticleActionEnums
import com.evdavo.whitepeachplanet.model.enums.ShieldingTypeEnums
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PopupWindowUtils
import com.evdavo.whitepeachplanet.utils.ShieldManager
import com.evdavo.whitepeachplanet.utils.article.AbstractContentView
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleNormalContentView
import com.evdavo.whitepeachplanet.utils.article.IArticleRender
import com.evdavo.whitepeachplanet.view.bindPrice
import com.evdavo.whitepeachplanet.view.compose.CommentView
import com.evdavo.whitepeachplanet.viewmodel.ArticleViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import evdavo.taobaibai.base.basemvvm.BaseActivity
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.CommonToast
import evdavo.taobaibai.net.utils.Utils
import org.greenrobot.eventbus.EventBus
import kotlin.math.max

/**
 * Open, so subclasses can replace the content view, adapter, listener, pay flag, complaint type
 * and several bind steps; the extras it reads are the ones newIntent writes.
 */
open class ArticleDetailActivity : BaseActivity<ActivityArticleDetailBinding>() {

    /**
     * Assigned only when the view model publishes an article. reportArticle, initRecyclerView,
     * initAdapter, openCommentDetail and onCommentSubmit read it, so calling any of them before
     * the first article arrives throws UninitializedPropertyAccessException.
     */
    lateinit var articleTypeEnum: ArticleTypeEnum
    /**
     * Seeded from the bundle and overwritten by each loaded article; the adapter and the like and
     * comment requests fall back to 0 while it is null.
     */
    var articleUserId: Long? = null
    /**
     * Created once in initContentView; view lookups in this class go through it and are skipped
     * while it is null.
     */
    var contentView: AbstractContentView? = null
    var recyclerView: RecyclerView? = null
    /**
     * Chosen per article type in initRecyclerView; it supplies the lock state to scrollListener,
     * is recycled on pause and cleared on destroy.
     */
    var renderer: IArticleRender? = null
    var isCommentOpen = false
    var teamId: String? = null
    /**
     * Numeric type taken from the bundle, then from each loaded article; getMenuItems treats 1 as
     * the copy-only case.
     */
    private var articleType = 0
    /**
     * Filled from viewModel.leaderUserId; getMenuItems uses it to decide whether the viewer gets
     * the owner menu.
     */
    var currentUserId: Long? = null
    /**
     * When true, the first page of comments scrolls the page down to the comment area once.
     */
    var isCommentClick = false
    var intentCode: Int? = null

    /**
     * Observable state shared with the Compose CommentView; refreshCollectStatus, setLikeState and
     * setCommentSwitch write its inner states, and the bar redraws from them.
     */
    var commentState: MutableState<CommentBean> = mutableStateOf(CommentBean())
    /**
     * The comment a pending reply targets, together with its adapter position. Both are set by the
     * adapter's position callback or reply listener, and the replyUpdate observer uses them to
     * prepend the new reply and refresh that row.
     */
    var selectedComment: Comment? = null
    var selectedPosition: Int? = null

    /**
     * Assigned only from the intent bundle; without a bundle, initData reads it unset and throws.
     */
    lateinit var articleId: String

    // Decides whether searched @-users go to the reply dialog or to the adapter
    private var searchKey: String = COMMENT_SEARCH_KEY
    /**
     * Becomes true once any page returns records and is passed to every loadContentReply call;
     * nothing in this class sets it back to false.
     */
    var hasLoadedComments = false
    /**
     * Keeps scrollToComments to a single run, so later refreshes of page one do not jump the page
     * again.
     */
    private var hasScrolledToComments = false

    open val viewModel: ArticleViewModel by viewModels()
    /**
     * Read once on first access. API 33 added the typed getParcelableExtra; older versions use the
     * deprecated untyped call with a safe cast, so an extra of the wrong type yields null instead
     * of a crash.
     */
    val intentBundle: ArticleIntentBundle? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(INTENT_BUNDLE_KEY, ArticleIntentBundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<Parcelable>(INTENT_BUNDLE_KEY) as? ArticleIntentBundle
        }
    }

    /**
     * menuDialog holds the action sheet from rightMenu and deleteDialog the confirmation from
     * showDeleteDialog; the deleteEvent observer dismisses both before finishing.
     */
    var menuDialog: Dialog? = null
    var deleteDialog: Dialog? = null
    var articleAdapter: ArticleDetailAdapter? = null
    /**
     * Follows shieldManager.messageEvent and decides whether the menu starts with the
     * not-interested entry or the unblock entry.
     */
    private var canShield = true
    /**
     * The 1-based comment page. loadMoreComments raises it before the request, and
     * decrementPageIndex rolls it back when a page fails or comes back empty.
     */
    var pageIndex = 1
    /**
     * A page with at least this many records keeps load-more enabled; 20 records enable it, 19
     * mark the end.
     */
    private val PAGE_SIZE = 20

    /**
     * Passed to the renderer factory; playback is stopped on pause, then stopped and released on
     * destroy.
     */
    private val voicePlayControl = VoicePlayControl()
    /**
     * The latest friend list for @-mentions, replaced as a whole on each emission.
     */
    private val atUsers: MutableList<HxUserInfo> = mutableListOf()
    var rechargeDialog: RechargeDialogFragment? = null

    private val shieldManager by lazy { ShieldManager() }

    var replyDialog: MessageReplyDialog? = null

    var walletDialog: WalletDialogFragment? = null

    /**
     * The article currently shown, null until the first bind. It stays unchanged when bindArticle
     * returns early on audit status 3, and handlers mutate it in place.
     */
    var article: ArticleResponse.Article? = null

    // While the article is locked, swaps the bottom comment bar for the pay button once the pay area is scrolled past
    val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        renderer?.let { render ->
            val (isLock, payTop) = render.getLockState()
            // An unlocked article toggles nothing here, so the visibilities set in
            // bindContentState remain.
            if (isLock) {
                val headHeight = contentView?.headBinding?.root?.height ?: 0
                val showPay = scrollY - headHeight > payTop
                contentView?.composeView?.visibility = if (showPay) View.INVISIBLE else View.VISIBLE
                contentView?.payButton?.visibility = if (showPay) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Passed to the adapter in initAdapter; it is open so subclasses can replace the comment tap
     * handling.
     */
    open val commentAdapterActionListener: ArticleDetailAdapter.CommentAdapterActionListener =
        object : ArticleDetailAdapter.CommentAdapterActionListener {
            override fun onCommentAction(item: Comment, userId: Long, index: Int, pos: Int) {
                // Comment taps open the detail screen only while the article is loaded and
                // unlocked.
                runIfUnlocked {
                    openCommentDetail(item, pos)
                }
            }

            override fun onTextAction(name: String) {
                // Only the search key changes, so the next friend list goes to the adapter instead
                // of the reply dialog.
                updateSearchKey(ADAPTER_SEARCH_KEY, name)
            }
        }

    override fun getLayoutResId(): Int {
        return R.layout.d
    }

    /**
     * initData does nothing while contentView is null and reads articleId, so this must run first:
     * it fills the fields from the bundle, creates the content view and registers the UI event
     * observers.
     */
    override fun initView() {
        intentBundle?.let {
            articleId = it.articleId
            articleUserId = it.articleUserId
            intentCode = it.code
            teamId = it.teamId
            articleType = it.articleType
            // The comment ids from the bundle are kept on the view model; openCommentDetail
            // compares parentCommentId with the id of a tapped comment.
            viewModel.commentId = it.receiverCommentId
            viewModel.parentCommentId = it.parentCommentId
            viewModel.replyId = it.replyId
            isCommentClick = it.isCommentClick
        }
        initContentView()
        observeEvents()
    }

    /**
     * The whole body depends on contentView existing; observers are registered before the first
     * loadArticle call.
     */
    override fun initData() {
        contentView?.let {
            observeViewModel()
            // 设置标题栏
            it.titleBinding?.let { titleLayout ->
                titleLayout.tvTitle.text = ""
                // Guests get no menu button.
                titleLayout.rightBtn1.visibility = if (LoginUtils.isGuestMode()) View.GONE else View.VISIBLE
                titleLayout.rightIv1.setImageResource(R.mipmap.u7)
                titleLayout.llBack.singleClick { finish() }
                // rightMenu rebuilds the menu on every tap, so it reflects the current shield
                // state, reply status and owner.
                titleLayout.rightMenu()
            }
            // 设置评论点击事件
            it.subtitleView?.singleClick { showReplyDialog() }

            // 设置刷新和加载更多监听
            it.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMoreComments()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refreshComments()
                }
            })

            // headView acts as the collect control here and works only while the article is
            // unlocked.
            it.headView?.singleClick {
                runIfUnlocked { toggleCollect() }
            }
            // Null views are dropped before registration, so a layout without one of them still
            // gets the click on the other.
            singleClickViews(
                *listOfNotNull(it.avatarView,  // 点赞图标的点击事件
                it.dateView  // 点赞数量的点击事件
                ).toTypedArray()
            ) {
                onLikeClicked()
            }

            // 加载文章
            viewModel.loadArticle(this, articleId)
            teamId?.let { teamId ->
                viewModel.loadTeamDetail(teamId)
            }
            // Choosing a sort always updates the label, but only a different sort resets to page
            // one and reloads.
            it.replyView?.singleClick { v ->
                PopupWindowUtils.showSortPopup(this, window, v) { sortType ->
                    contentView?.replyView?.text = sortType.title
                    if (viewModel.sortType != sortType) {
                        viewModel.sortType = sortType
                        resetAndLoadComments()
                    }
                }
            }
        }
    }

    /**
     * Registers every observer used by this screen and is called from initData. careStatus results
     * are re-posted through ArticleActionUpdateUtils, and the shared action-state observer below
     * then redraws the follow button, so local and external follow changes take the same path.
     */
    fun observeViewModel() {
        observeLiveData(viewModel.careStatus) { isFollow ->
            ArticleActionUpdateUtils.postActionState(
                isFollow,
                article?.followingFlag ?: false,
                article?.userId?.toString()
            )
        }
        // Only events for this article's author are applied, and a null followingFlag keeps the
        // stored one. The label comes from crossing isFollow with followingFlag: following plus
        // followingFlag gives the mutual label, and not following plus followingFlag gives the
        // follow-back label.
        ArticleActionUpdateUtils.observeActionState(this) { (isFollow, followingFlag, userId) ->
            if (article?.userId?.toString() == userId) {
                if (followingFlag != null) {
                    article?.followingFlag = followingFlag
                }
                val (background, text, textColor) = if (isFollow) {
                    if (article?.followingFlag == true) Triple(R.drawable.U0, "互相关注", R.color.c0)
                    else Triple(R.drawable.U0, "已关注", R.color.c0)
                } else {
                    if (article?.followingFlag == true) Triple(R.drawable.T0, "回关", R.color.S0)
                    else Triple(R.drawable.T0, "+关注", R.color.S0)
                }
                contentView?.headBinding?.tvFollow?.let { tvFollow ->
                    tvFollow.setBackgroundResource(background)
                    tvFollow.text = text
                    tvFollow.setTextColor(ContextCompat.getColor(tvFollow.context, textColor))
                    // The follow button is hidden for guests and on the viewer's own article.
                    if (LoginUtils.isGuestMode()) {
                        tvFollow.visibility = View.GONE
                    } else {
                        tvFollow.visibility =
                            if (!LoginUtils.isNotCurrentUser(article?.userId ?: 0L)) View.GONE else View.VISIBLE
                    }
                }
            }
        }
        // The enum must be set before initRecyclerView, which generates the renderer from it; the
        // adapter is created only on the first emission.
        observeLiveData(viewModel.article) { newArticle ->
            articleUserId = newArticle.userId
            articleType = newArticle.articleType
            articleTypeEnum = ArticleTypeEnum.of(newArticle.shortOrLongArticle)
            initRecyclerView()
            bindArticle(newArticle)
        }
        // Code 1001 hides the list, the comment bar and the menu and shows J1. Any other code
        // shows the menu and K1, whose button reloads the article.
        observeLiveData(viewModel.articleErrorCode) { code ->
            if (code != 1001) {
                contentView?.titleBinding?.rightBtn1?.visibility = View.VISIBLE
                showLayout(R.layout.K1)
            } else {
                contentView?.refreshLayout?.visibility = View.GONE
                contentView?.composeView?.visibility = View.GONE
                contentView?.titleBinding?.rightBtn1?.visibility = View.GONE
                showLayout(R.layout.J1)
            }
        }
        // The favorite count is clamped at 0: 5 becomes 4, and 0 stays 0.
        observeLiveData(viewModel.cancelCollectionEvent) {
            showToast("取消收藏成功")
            EventBus.getDefault().post(RefreshCollectionEvent())
            article?.isFavorite = false
            article?.let {
                it.favoriteCount = max((article?.favoriteCount ?: 0) - 1, 0)
            }
            article?.let {
                ArticleActionUpdateUtils.postArticleAction(ArticleActionEnums.UPDATE, it)
            }
            refreshCollectStatus()
        }
        observeLiveData(viewModel.leaderUserId) {
            currentUserId = it
        }
        observeLiveData(viewModel.commentPage) { (isSuccess, data) ->
            onCommentsLoaded(isSuccess, data)
        }
        // A non-zero status means comments are closed. Status 0 clears the state layout before
        // reopening, so the closed layout does not stay on screen.
        observeLiveData(viewModel.replyToggle) { status ->
            article?.replyStatus = status
            if (status != 0) {
                isCommentOpen = false
                setCommentSwitch(false)
                showToast("关闭评论成功")
            } else {
                isCommentOpen = true
                showCommentEmptyLayout(0)
                setCommentSwitch(true)
                showToast("开启评论成功")
            }
        }
        // The list goes to whichever consumer searchKey currently names.
        observeLiveData(viewModel.friendAppUsers) { users ->
            atUsers.clear()
            atUsers.addAll(users)
            dispatchAtUsers(atUsers)
        }
        observeLiveData(viewModel.deleteEvent) {
            menuDialog?.dismiss()
            deleteDialog?.dismiss()
            showToast("删除成功")
            article?.let {
                ArticleActionUpdateUtils.postArticleAction(ArticleActionEnums.DELETE, it)
            }
            finish()
        }
        // Applies a successful reply. The article's count and the selected comment's count both go
        // up, childReply is created if missing, the new reply is put first, and only the row at
        // selectedPosition is refreshed. With no selected comment, only the article count changes.
        observeLiveData(viewModel.replyUpdate) { reply ->
            showToast("评论成功")
            article?.let {
                it.replyCount = it.replyCount + 1
                refreshCommentCount()
            }
            if (selectedComment?.childReply == null) {
                selectedComment?.childReply = ArrayList()
            }
            selectedComment?.let { it.replyCount = it.replyCount + 1 }
            if (reply != null) {
                selectedComment?.childReply?.add(0, reply)
            }
            selectedPosition?.let { articleAdapter?.notifyItemChanged(it) }
        }
        // Each filter event runs shieldContent again for this article.
        observeLiveData(shieldManager.filterTypeEvent) {
            shieldContent()
        }
        observeLiveData(shieldManager.messageEvent) { pair ->
            canShield = pair.first
        }
        // A new top-level comment is built from the returned reply with an empty child list and
        // the logged-in user's avatar. It is inserted at index 0, and the empty-state layout is
        // cleared.
        observeLiveData(viewModel.commentUpdate) { reply ->
            showToast("评论成功")
            article?.let {
                it.replyCount = it.replyCount + 1
                refreshCommentCount()
            }
            if (reply != null) {
                val comment = Comment(
                    ArrayList<ChildReply>(),
                    reply.content,
                    reply.createTime,
                    reply.id,
                    reply.likeCount,
                    0,
                    reply.replyNickname,
                    reply.replyUserId,
                    reply.scContentId,
                    false,
                    LoginUtils.avatar,
                    false,
                    reply.astrologerType,
                    reply.astrologerFlag,
                    reply.badgeUrl
                )
                articleAdapter?.addData(0, comment)
                showCommentEmptyLayout(0)
            }
        }
        // Unfollow and follow results only write careStatus; the careStatus observer re-broadcasts
        // them, and the follow button redraws from that broadcast.
        observeLiveData(viewModel.unFollowResult) { success ->
            if (success) {
                Log.i(Constants.appName, "取消关注成功")
                viewModel.careStatus.postValue(false)
            }
        }
        observeLiveData(viewModel.addFollowResult) { success ->
            if (success) {
                viewModel.careStatus.postValue(true)
            }
        }
        // removeCommentAt treats pair.first as an adapter position.
        observeLiveData(viewModel.pageEvent) { pair ->
            removeCommentAt(pair.first)
        }
        // Position -1 marks the article itself, as onLikeClicked sends it. Any other position
        // means target is the Comment at that adapter position, and only its like payload is
        // refreshed.
        observeLiveData(viewModel.commentUnlike) { (target, position) ->
            if (position == -1) {
                contentView?.avatarView?.isSelected = false
                article?.let { it.isLiked = !(article?.isLiked ?: false) }
                article?.let { it.likeCount -= 1 }
                article?.let {
                    ArticleActionUpdateUtils.postArticleAction(ArticleActionEnums.UPDATE, it)
                    setLikeState(it.isLiked, it.likeText)
                }
            } else {
                val comment = target as Comment
                comment.isLiked = !comment.isLiked
                comment.likeCount--
                articleAdapter?.notifyItemChanged(position, "update_like")
            }
        }
        // Mirrors the unlike branch: the like flag is flipped and the count goes up by one, for
        // the article at -1 or for the comment row otherwise.
        observeLiveData(viewModel.commentLike) { (target, position) ->
            if (position == -1) {
                contentView?.avatarView?.isSelected = true
                article?.let { it.isLiked = !(article?.isLiked ?: false) }
                article?.let { it.likeCount += 1 }
                article?.let {
                    ArticleActionUpdateUtils.postArticleAction(ArticleActionEnums.UPDATE, it)
                    setLikeState(it.isLiked, it.likeText ?: "")
                }
            } else {
                val comment = target as Comment
                comment.isLiked = !comment.isLiked
                comment.likeCount++
                articleAdapter?.notifyItemChanged(position, "update_like")
            }
        }
        observeLiveData(viewModel.orderCreated) {
            PayResultActivity.start(this, UploadStateBean.paySuccess)
        }
        // Comment changes reported through ArticleActionUpdateUtils are applied to the adapter.
        // Then sumChildCount runs over the adapter data, and the count is redrawn and posted.
        ArticleActionUpdateUtils.observeCommentAction(this) { action ->
            articleAdapter?.let { adapter ->
                ArticleActionUpdateUtils.applyCommentAction(adapter, action)
                article?.let {
                    it.sumChildCount(adapter.data)
                    refreshCommentCount()
                }
            }
        }
    }

    /**
     * The page is raised before the request; onCommentsLoaded rolls it back when the page fails or
     * is empty.
     */
    fun loadMoreComments() {
        pageIndex++
        viewModel.loadContentReply(pageIndex, articleId, hasLoadedComments)
    }

    /**
     * Reloads both comment page one and the article. The article reload reaches bindArticle, which
     * calls resetAndLoadComments again.
     */
    open fun refreshComments() {
        resetAndLoadComments()
        viewModel.loadArticle(getActivityContext(this), articleId)
    }

    private fun updateSearchKey(key: String, name: String) {
        searchKey = key
    }

    /**
     * In comment mode the list is dropped unless the reply dialog is showing.
     */
    private fun dispatchAtUsers(list: List<HxUserInfo>) {
        if (searchKey == COMMENT_SEARCH_KEY) {
            replyDialog?.takeIf { it.isShowing }?.let {
                it.refreshAtUsers(list)
            }
        } else {
            articleAdapter?.updateAtUsers(list)
        }
    }

    /**
     * Handles every comment page response. Both the refresh and load-more spinners are stopped
     * first, since either could have started the request. On failure, page one shows S1, whose
     * button retries, and pageIndex is rolled back.
     */
    private fun onCommentsLoaded(isSuccess: Boolean, data: BasePageData<Comment>?) {
        contentView?.refreshLayout?.finishRefresh()
        contentView?.refreshLayout?.finishLoadMore()
        if (!isSuccess) {
            showToast("获取评论失败")
            if (pageIndex == 1) showCommentEmptyLayout(R.layout.S1)
            decrementPageIndex()
            return
        }

        // Page one clears the list up front, so a refresh never keeps stale rows even when the new
        // page is empty.
        if (pageIndex == 1) articleAdapter?.setList(emptyList())
        data?.let {
            val total = it.total
            if (pageIndex == 1) {
                // Only page one's total resets the article's reply count;
                // refreshCommentCount(false) redraws it without posting an UPDATE action.
                article?.replyCount = total
                refreshCommentCount(false)
            }
        }

        // The automatic scroll happens once, on page one, when the launch named a comment thread
        // or asked for the comment area.
        if ((!viewModel.parentCommentId.isNullOrEmpty() || isCommentClick) && pageIndex == 1 && !hasScrolledToComments) {
            hasScrolledToComments = true
            scrollToComments()
        }

        // For example, page 1 with 20 records replaces the list, and page 3 with 5 records appends
        // them. Page 3 with no records rolls pageIndex back to 2, so the next load-more asks for
        // page 3 again.
        if (!data?.records.isNullOrEmpty()) {
            hasLoadedComments = true
            showCommentEmptyLayout(0)
            if (pageIndex == 1) articleAdapter?.setList(data?.records)
            else articleAdapter?.addData(data?.records ?: emptyList())
        } else if (pageIndex == 1) {
            showCommentEmptyLayout(R.layout.F2)
            articleAdapter?.notifyDataSetChanged()
        } else {
            decrementPageIndex()
        }

        // Load-more is judged from this page's record count, not from the total; a null data
        // leaves the current setting alone.
        data?.let { updateLoadMore(it.records) }

        // The switch is reapplied on every page, so for a closed article the list stays hidden and
        // the closed layout wins over the records just set.
        if (article?.replyStatus == 0) setCommentSwitch(true)
        else setCommentSwitch(false)
    }

    /**
     * A null list counts as 0 and ends paging; the adapter's hasNoMoreData flag is kept opposite
     * to the load-more setting.
     */
    fun updateLoadMore(list: List<Any?>?) {
        if ((list?.size ?: 0) >= PAGE_SIZE) {
            contentView?.refreshLayout?.setEnableLoadMore(true)
            articleAdapter?.hasNoMoreData = false
        } else {
            contentView?.refreshLayout?.setEnableLoadMore(false)
            articleAdapter?.hasNoMoreData = true
        }
    }

    // 辅助方法：减少页码并确保保护条件
    private fun decrementPageIndex() {
        // Page 1 stays 1, so a failed first page never produces page 0.
        pageIndex = max(1, pageIndex - 1)
    }

    /**
     * Runs block only when an article is loaded and not locked; otherwise the action is dropped
     * silently.
     */
    fun runIfUnlocked(block: () -> Unit) {
        article?.let {
            if (!it.isLock) block.invoke()
        }
    }

    // 辅助方法：移除评论并更新回复数
    fun removeCommentAt(pos: Int) {
        // The amount removed is the comment's own reply count plus one for the comment itself, so
        // a comment with 3 replies lowers the total by 4 through countCallback. An out-of-range
        // pos throws from get.
        val replyCount = (articleAdapter?.data?.get(pos)?.replyCount ?: 0) + 1
        articleAdapter?.removeAt(pos)
        articleAdapter?.countCallback?.onCount(replyCount)
    }

    /**
     * An extension on the title bar binding, so initData can call it on its title layout.
     */
    fun LayoutTitleBinding.rightMenu() {
        rightBtn1.singleClick {
            runIfUnlocked {
                // The array is copied into a mutable list so that the shield entry can be put at
                // index 0.
                val menuItems = getMenuItems().toMutableList()
                if (canShield) {
                    menuItems.add(0, Constants.notInterestedLabel)
                } else {
                    menuItems.add(0, Constants.unblockLabel)
                }
                val dialog = DialogUtils.instance.showStringActionSheet(
                    getActivityContext(this@ArticleDetailActivity),
                    menuItems.toTypedArray(),
                    // The chosen entry is matched by its label text in Constants.
                    ArticleMenuClickListener(menuItems, this@ArticleDetailActivity)
                )
                menuDialog = dialog
                dialog?.show()
            }
        }
    }

    /**
     * Copies contentId, not articleId; with no article loaded, the clip text becomes the string
     * "null".
     */
    fun copyArticleId() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(
            ClipData.newPlainText("articleId", article?.contentId.toString())
        )
        showToast("复制成功")
    }

    /**
     * Short articles are reported with type 0 and all others with 3. Both scContentId and keyId
     * carry articleId, and the complaint type comes from the open complaintType property. The
     * screen is started for a result with ComplaintActivity's request code.
     */
    fun reportArticle() {
        val complaintRequest = ComplaintRequest()
        complaintRequest.scContentId = articleId
        complaintRequest.type =
            if (articleTypeEnum.isShortArticle) 0 else 3
        complaintRequest.keyId = articleId
        with(LoginUtils) {
            complaintRequest.complaintUserId = userId.toLong()
            complaintRequest.complaintNickname = nickname
        }
        complaintRequest.complaintType = complaintType
        val intent = Intent(getActivityContext(this), ComplaintActivity::class.java)
            .putExtra("bean", complaintRequest)
        startActivityForResult(intent, ComplaintActivity.getRequestCode())
    }

    /**
     * Confirming calls deleteArticle with articleId; the deleteEvent observer then dismisses the
     * dialogs, posts DELETE and finishes.
     */
    fun showDeleteDialog() {
        deleteDialog =
            DialogUtils.instance
                .createConfirmDialog(getActivityContext(this), "是否确定删除这个文章", listener = object : SuccessCallback {
                    override fun onSuccess() {
                        viewModel.deleteArticle(articleId)
                    }
                })
    }

    /**
     * Guests get no navigation. The profile screen is started with the application context from
     * Utils, and the flag saying whether this is the viewer's own id comes from LoginUtils.
     */
    fun openUserProfile(nickname: String, userId: String, isSingleMode: Boolean = false) {
        if (!LoginUtils.isGuestMode()) {
            AstrologerActivity.start(
                Utils.getAppContext(),
                userId,
                LoginUtils.isCurrentUserId(userId),
                isSingleMode
            )
        }
    }

    /**
     * Replaces whatever overlay contentView.fragment holds, and 0 just clears it. setClickState
     * then receives whether an overlay is present.
     */
    private fun showLayout(layoutId: Int) {
        contentView?.fragment?.removeAllViews()
        if (layoutId != 0) {
            val layout = LayoutInflater.from(getActivityContext(this))
                .inflate(layoutId, contentView?.fragment, false)
            if (layoutId == R.layout.K1) {
                layout.findViewById<View>(R.id.hf).singleClick {
                    viewModel.loadArticle(this, articleId)
                }
            }

            // m0 is filled from UploadStateBean.uploadError, with the ji view hidden.
            if (layoutId == R.layout.m0) {
                val uploadState = UploadStateBean.uploadError
                layout.findViewById<View>(R.id.ji).visibility = View.INVISIBLE
                layout.findViewById<TextView>(R.id.wo).text = uploadState.text
                layout.findViewById<TextView>(R.id.vo).text = uploadState.subText
                layout.findViewById<ImageView>(R.id.H6).setImageResource(uploadState.imgRes)
            }
            contentView?.fragment?.addView(layout)
        }
        contentView?.fragment?.setClickState(layoutId != 0)
    }

    /**
     * 显示回复评论对话框
     */
    fun showReplyDialog() {
        // Resets searchKey, so friend lists found while typing in this dialog go back to the
        // dialog.
        searchKey = COMMENT_SEARCH_KEY
        replyDialog = DialogUtils.instance.showMessageReplyDialog(
            getActivityContext(this),
            getString(R.string.F0)
        ) { atList, comment ->
            onCommentSubmit(atList, comment)
        }
    }

    /**
     * Guests see a fixed nickname and a bundled avatar instead of the author's. likeView is
     * INVISIBLE on the viewer's own article, keeping its space, and GONE when the author id is 0.
     */
    open fun bindAuthorInfo() {
        contentView?.let {
            it.titleTextView.text = if (LoginUtils.isGuestMode())
                "白桃用户"
            else
                article?.nickname ?: ""
            when {
                LoginUtils.isCurrentUser(article?.userId) -> {
                    it.likeView?.visibility = View.INVISIBLE
                }

                else -> {
                    it.likeView?.visibility =
                        if (article?.userId == 0L) View.GONE else View.VISIBLE
                }
            }
            // Typed Any? because it is either a drawable resource id or the article's avatar
            // value; Coil accepts either as request data.
            val avatar: Any? = if (LoginUtils.isGuestMode()) com.evdavo.biz.R.mipmap.B0
            else article?.avatar
            val avatarView = it.imageView
            val loader = Coil.imageLoader(avatarView.context)
            val builder = ImageRequest.Builder(avatarView.context).data(avatar).target(avatarView)
            builder.transformations(RoundedCornersTransformation(8f))
            loader.enqueue(builder.build())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindContentState() {
        article?.let {
            val isLock = it.isLock
            contentView?.composeView?.isEnabled = !isLock
            renderer?.setLockConfig(isLock, it.price, it.wordCount) { showWalletDialog() }
            if (isLock) {
                contentView?.payButton?.let { widget ->
                    widget.bindPrice(it.price)
                    widget.singleClick { showWalletDialog() }
                }
            }
            contentView?.sheetView?.visibility = if (LoginUtils.isGuestMode()) View.GONE else View.VISIBLE
            contentView?.payButton?.visibility = View.INVISIBLE
            contentView?.composeView?.visibility = View.VISIBLE
            contentView?.scrollView?.setOnScrollChangeListener(scrollListener)
        }
    }

    /**
     * Keeps the footView and titleView and the Compose bar's collect state in step from one
     * article snapshot.
     */
    open fun refreshCollectStatus() {
        article?.let {
            contentView?.footView?.isSelected = it.isFavorite
            contentView?.titleView?.text = it.favoriteText
            commentState.value.mCollectState.value = it.isFavorite
            commentState.value.mCollectText.value = it.favoriteText
        }
    }

    open fun setLikeState(isLiked: Boolean, likeText: String? = "") {
        commentState.value.mLikeState.value = isLiked
        commentState.value.mLikeText.value = likeText ?: ""
    }

    /**
     * Posted with a 200 ms delay; when it runs, it reads emptyView's top at that moment and sets
     * the scroll position there.
     */
    open fun scrollToComments() {
        contentView?.let {
            it.emptyView?.postDelayed({
                val top = it.emptyView?.top ?: 0
                it.scrollView?.scrollY = top
            }, 200L)
        }
    }

    /**
     * Runs on every article emission. A new renderer is generated and attached each time, but the
     * adapter is created and set only when none exists, so loaded comments survive an article
     * reload. Guests never see the list.
     */
    private fun initRecyclerView() {
        if (binding != null) {
            val render = articleTypeEnum.generateRender(voicePlayControl)
            renderer = render
            contentView?.let {
                render?.attachView(it.container)
                it.listView.apply {
                    layoutManager = LinearLayoutManager(this@ArticleDetailActivity, RecyclerView.VERTICAL, false)
                    itemAnimator = null
                    isNestedScrollingEnabled = false

                    if (articleAdapter == null) {
                        initAdapter()
                        adapter = articleAdapter
                    }

                    visibility = if (LoginUtils.isGuestMode()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds the comment adapter with the callbacks it uses to reach this activity. articleUserId
     * and the type are captured once, at creation.
     */
    open fun initAdapter() {
        articleAdapter = ArticleDetailAdapter(
            ArrayList(),
            articleUserId ?: 0L,
            articleTypeEnum.type,
            commentAdapterActionListener,
        ).apply {
            // Subtracts the given count from the article's reply count; removeCommentAt passes the
            // comment plus its replies.
            countCallback = object : CountCallback {
                override fun onCount(count: Int) {
                    article?.let {
                        it.replyCount = it.replyCount - count
                        refreshCommentCount()
                    }
                }
            }

            // One child reply was removed at position. The article count and that comment's count
            // each drop by 1, floored at 0, and the adapter's new child list replaces the stored
            // one.
            deleteCommentPositionCallback = (object : DeleteCommentPositionCallback {
                override fun onCommentDeletedAt(list: List<ChildReply>, position: Int) {
                    article?.let {
                        it.replyCount = max(0, it.replyCount - 1)
                    }
                    refreshCommentCount()
                    val replyCount = articleAdapter?.data?.get(position)?.replyCount ?: 0
                    articleAdapter?.data?.get(position)?.replyCount = max(0, replyCount - 1)
                    articleAdapter?.data?.get(position)?.childReply = list as ArrayList<ChildReply>
                    articleAdapter?.notifyItemChanged(position)
                }
            })
            // Remembers which comment a reply is aimed at, for the replyUpdate observer.
            positionCallback = (object : PositionCallback {
                override fun onPositionSelected(position: Int) {
                    selectedComment = this@apply.data[position]
                    selectedPosition = position
                }
            })
            // The target comment is recorded before sending, so replyUpdate can prepend the result
            // to it.
            replyListener = (object : DialogUtils.onReplyListener {
                override fun onReply(
                    parentCommentId: String,
                    comment: String,
                    reply: ChildReply,
                    position: Int,
                    atList: List<AtUser>
                ) {
                    selectedComment = articleAdapter?.data?.get(position)
                    selectedPosition = position
                    viewModel.replyComment(
                        articleId,
                        parentCommentId,
                        reply,
                        comment,
                        articleTypeEnum.type,
                        articleUserId.toString(),
                        atList,
                        article?.contentType
                    )
                }
            })
            deleteConfirmAction = { comment, position ->
                viewModel.deleteComment(comment.id, 1, position)
            }
            // Comment like and unlike requests are sent only while the article is unlocked; the
            // observers update the row by position.
            unlikeAction = { likeRequest, comment, position ->
                runIfUnlocked {
                    viewModel.cancelLike(likeRequest, comment, position)
                }
            }
            likeAction = { likeRequest, comment, position ->
                runIfUnlocked {
                    viewModel.like(likeRequest, comment, position, article?.contentType)
                }
            }
            clickCallback = { comment ->
                openUserProfile(comment.replyNickname, comment.replyUserId.toString())
            }
            setOnReplyDialogShowListener(object : (MessageReplyDialog) -> Unit {
                override fun invoke(dialog: MessageReplyDialog) {
                    replyDialog = dialog
                }
            })
            // Read each time the adapter asks, so it follows the current article's lock state.
            lockChecker = { article?.isLock ?: false }
        }
    }

    /**
     * Sends the opposite of the current reply status: 0 sends 1, and any other value, including no
     * article, sends 0. replyToggle then reports the new status.
     */
    fun switchCommentStatus() {
        if (article?.replyStatus == 0) viewModel.toggleReply(1, articleId)
        else viewModel.toggleReply(0, articleId)
    }

    /**
     * 收藏文章
     */
    fun toggleCollect() {
        // When the article is not a favorite, this opens the collection picker, whose selection
        // calls onCollectSuccess. A favorite is removed at once, and cancelCollectionEvent updates
        // the state. A null article takes the remove branch, because null == false is false.
        if (contentView != null) {
            if (article?.isFavorite == false) {
                val dialog: ComposeDialog = createCollectionDialog()
                dialog.show2(supportFragmentManager)
                recyclerView?.scrollToPosition(0)
            } else viewModel.removeCollection(articleId)
        }
    }

    /**
     * diff is applied with the article returned by the picker before the collect UI is redrawn.
     */
    private fun onCollectSuccess(it: ArticleResponse.Article) {
        article?.diff(it)
        showToast("收藏成功")
        EventBus.getDefault().post(RefreshCollectionEvent())
        refreshCollectStatus()
    }

    /**
     * Called after every bind and on each filterTypeEvent; requests the content shield filter for
     * this article's id.
     */
    fun shieldContent() {
        article?.let {
            shieldManager.requestShieldFilter(
                viewModel,
                ShieldingTypeEnums.CONTENT,
                it.id
            )
        }
    }

    fun shieldArticle() {
        article?.let {
            shieldManager.addShield(viewModel, ShieldingTypeEnums.CONTENT.code, it.id)
        }
    }

    /**
     * 创建收藏对话框
     */
    fun createCollectionDialog(): CollectionListDialog {
        // The picker gets the current article, and its selection callback runs onCollectSuccess.
        val fragment = CollectionListDialog()
        fragment.setSelectedArticle(article)
        fragment.onArticleSelected = { onCollectSuccess(it) }
        return fragment
    }

    /**
     * 跳转到评论详情页
     */
    open fun openCommentDetail(comment: Comment, position: Int) {
        // Only the thread the activity was launched for passes its target comment and reply ids;
        // any other comment passes empty ids.
        val (receiverCommentId, replyId) = if (comment.id == viewModel.parentCommentId) {
            Pair(viewModel.commentId, viewModel.replyId)
        } else {
            Pair("", "")
        }
        CommentDetailActivity.launch(
            getActivityContext(this),
            comment, articleUserId,
            articleTypeEnum.type,
            position, receiverCommentId, replyId,
            article?.contentType
        )
    }

    /**
     * The renderer is cleared, and playback is stopped before release.
     */
    override fun onDestroy() {
        super.onDestroy()
        renderer?.clear()
        voicePlayControl.stopIfPlaying()
        voicePlayControl.release()
    }

    /**
     * Playback stops whenever the page is paused, and the renderer is recycled; release happens
     * only in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        voicePlayControl.stopIfPlaying()
        renderer?.recycle()
    }

    /**
     * Read once, when initContentView sets up the Compose bar.
     */
    open fun isPayEnabled(): Boolean = true

    /**
     * Redraws the comment label and shows F2 when the adapter holds no rows. isUpdate = false
     * skips the UPDATE broadcast and is used for counts taken from the first page or the initial
     * bind.
     */
    open fun refreshCommentCount(isUpdate: Boolean = true) {
        article?.let {
            val commentText = "评论 ${it.commentText}"
            contentView?.nameView?.text = commentText
            if (articleAdapter?.data?.size == 0) showCommentEmptyLayout(R.layout.F2)
            if (isUpdate)
                ArticleActionUpdateUtils.postArticleAction(ArticleActionEnums.UPDATE, it)
        }
    }

    /**
     * Article likes use position -1, so the like observers update the article instead of a comment
     * row. The request carries the logged-in user's id and nickname, the author's id and nickname,
     * and contentId twice. The lock check in runIfUnlocked reads the field, not the captured
     * local.
     */
    fun onLikeClicked() {
        article?.let { article ->
            runIfUnlocked {
                val request = LikeRequest(
                    article.contentId,
                    0,
                    article.contentId,
                    LoginUtils.userId.toLong(),
                    LoginUtils.nickname,
                    article.userId,
                    article.nickname ?: "",
                    article.shortOrLongArticle,
                    article.contentByType ?: "",
                    null,
                    articleUserId ?: 0L
                )
                if (article.isLiked) {
                    viewModel.cancelLike(request, article, -1)
                } else {
                    viewModel.like(request, article, -1, article.contentType)
                }
            }
        }
    }

    /**
     * 设置评论开关状态
     */
    fun setCommentSwitch(isOpen: Boolean) {
        val isLock = article?.isLock ?: false
        if (isOpen) {
            contentView?.subtitleView?.apply {
                isEnabled = !isLock
                text = "写回复~"
            }
            commentState.value.mInputEnable.value = !isLock
            contentView?.listView?.visibility = View.VISIBLE
        } else {
            commentState.value.mInputEnable.value = false
            contentView?.subtitleView?.isEnabled = false
            contentView?.subtitleView?.text = "评论已关闭"
            contentView?.listView?.visibility = View.GONE
            showCommentEmptyLayout(R.layout.R1)
        }
    }

    /**
     * 0 clears the state area. S1 gets a button that reloads page one. The area is visible only
     * when it holds a layout and the user is not a guest; for guests, emptyView is hidden too.
     */
    fun showCommentEmptyLayout(layoutId: Int) {
        contentView?.rootLayout?.removeAllViews()
        if (layoutId != 0) {
            val layout = LayoutInflater.from(getActivityContext(this))
                .inflate(layoutId, contentView?.rootLayout, false)
            if (layoutId == R.layout.S1) {
                layout.findViewById<View>(R.id.S1).singleClick {
                    resetAndLoadComments()
                }
            }
            contentView?.rootLayout?.addView(layout)
        }
        contentView?.rootLayout?.let { stateLayout ->
            stateLayout.visibility =
                if (LoginUtils.isGuestMode()) {
                    contentView?.emptyView?.visibility = View.GONE
                    View.GONE
                } else {
                    val childCount = contentView?.rootLayout?.childCount ?: 0
                    if (childCount > 0) View.VISIBLE else View.GONE
                }
        }
    }

    /**
     * Loading, toast and error events from the view model are bound to the activity's lifecycle
     * here.
     */
    fun observeEvents() {
        viewModel.uiChange.showLoadingEvent.observe(this) {
            showLoading(it)
        }
        viewModel.uiChange.dismissLoadingEvent.observe(this) {
            dismissLoading()
        }
        viewModel.uiChange.toastEvent.observe(this) {
            CommonToast.showToast(it)
        }
        viewModel.uiChange.errorEvent.observe(this) {
            viewModel.handleError(it, null)
        }
    }

    /**
     * The title bar comes from contentView.titleBinding instead of the base class.
     */
    override fun hasTitleBar(): Boolean {
        return false
    }

    /**
     * The shielding dialog's result is ignored, and shieldContent runs again for this article.
     */
    fun showMoreMenu() {
        article?.let {
            DialogUtils.instance.showShieldingDialog(it) { _ ->
                shieldContent()
            }
        }
    }

    open fun exitPage() {
        finish()
    }

    /**
     * Whitespace-only text is rejected with a toast. A posted comment comes back through the
     * commentUpdate observer.
     */
    fun onCommentSubmit(atList: List<AtUser>, comment: String) {
        if (TextUtils.isEmpty(comment.trim())) {
            showToast("评论内容不能为空")
        } else {
            viewModel.postComment(
                articleId,
                article?.contentByType ?: "",
                comment,
                articleTypeEnum.type,
                articleUserId ?: 0L,
                atList,
                article?.contentType
            )
        }
    }

    /**
     * The wallet callback compares the balance with the price. Enough balance pays directly;
     * otherwise the recharge dialog gets the shortfall, for example price 10 and balance 4 pass 6
     * through formatDouble. The recharge callback reopens this dialog.
     */
    fun showWalletDialog() {
        article?.let { article ->
            walletDialog = WalletDialogFragment.newInstance(article.price) { _, balance ->
                if (balance >= article.price) {
                    viewModel.payArticle(this@ArticleDetailActivity, article)
                } else {
                    showRechargeDialog((article.price - balance).formatDouble())
                }
                walletDialog?.dismiss()
            }
            walletDialog?.show(supportFragmentManager, "WalletDialogFragment")
        }
    }

    /**
     * Does nothing without a loaded article; the recharge dialog shares this view model.
     */
    fun showRechargeDialog(price: String) {
        if (article != null) {
            rechargeDialog = RechargeDialogFragment.newInstance(price) { showWalletDialog() }
            rechargeDialog?.setViewModel(viewModel)
            rechargeDialog?.show(supportFragmentManager, "RechargeDialogFragment")
        }
    }

    /**
     * Open so subclasses can render differently; by default the model goes to the current
     * renderer.
     */
    open fun renderArticle(model: ArticleResponse.Article) {
        renderer?.bindArticle(model)
    }

    /**
     * The article must be stored before the helper calls, since they read the field. setLockConfig
     * in bindContentState is applied before renderArticle hands the model to the renderer. Audit
     * status 3 shows m0 and returns before the article is stored, so earlier state remains.
     */
    fun bindArticle(model: ArticleResponse.Article) {
        if (model.auditStatus == 3) {
            showLayout(R.layout.m0)
            return
        }
        article = model
        articleType = model.articleType
        bindTags(model)
        bindTeamAndTime(model)
        bindContentState()
        renderArticle(model)
        bindAstrologerTag()
        bindFollowClick()
        viewModel.checkFollowStatus(model.userId)
        // Clears any overlay left by an earlier failed load.
        showLayout(0)
        refreshCommentCount(false)
        refreshCollectStatus()
        setLikeState(article?.isLiked ?: false, article?.likeText)
        // Articles with isOrderArticle hide the comment bar and the empty view; guests get an
        // invisible bar that keeps its space.
        if (model.isOrderArticle) {
            contentView?.composeView?.visibility = View.GONE
            contentView?.emptyView?.visibility = View.GONE
        } else if (LoginUtils.isGuestMode()) {
            contentView?.composeView?.visibility = View.INVISIBLE
        }
        // Every bind reloads comment page one, so refreshComments ends up requesting page one
        // twice.
        resetAndLoadComments()
        shieldContent()
    }

    /**
     * System tags come before custom ones. A new layout manager and adapter are created on each
     * bind, and with no tags the list is hidden.
     */
    private fun bindTags(article: ArticleResponse.Article) {
        contentView?.let {
            val tags = mutableListOf<String>()
            tags.addAll(article.sysTags)
            tags.addAll(article.customTags)
            if (tags.isEmpty()) {
                it.recyclerView?.visibility = View.GONE
            } else {
                it.recyclerView?.visibility = View.VISIBLE
                it.recyclerView?.let { view ->
                    view.layoutManager = FlexboxLayoutManager(this, 0, 1)
                    val adapter: BaseQuickAdapter<String, BaseDataBindingHolder<AdapterArticleTagsBinding>> =
                        ArticleTagsAdapter()
                    view.adapter = adapter
                    adapter.setNewInstance(tags)
                }
            }
        }
    }

    /**
     * The team row shows only when both the team name and the id are present, hidden for guests,
     * and a tap opens the group. The time is read from the field, which bindArticle has just set
     * to the same model. Ends with bindAuthorInfo.
     */
    private fun bindTeamAndTime(article: ArticleResponse.Article) {
        contentView?.let {
            if (!TextUtils.isEmpty(article.teamName) && !TextUtils.isEmpty(article.teamId)) {
                it.progressView?.let { view ->
                    view.visibility = if (LoginUtils.isGuestMode()) View.GONE else View.VISIBLE
                    view.singleClick { GroupActivity.start(this, article.teamId) }
                }
                it.noteView?.text = article.teamName
            } else {
                it.progressView?.visibility = View.GONE
            }
            it.headBinding?.tvTime?.text = this.article?.publishTime?.let { time -> formatTimeAgo(time) }
        }
        bindAuthorInfo()
    }

    /**
     * The header click reads the field at tap time, so it follows later reloads; singleMode comes
     * from the launch bundle.
     */
    private fun bindAstrologerTag() {
        article?.let { article ->
            val role = buildAstrolabeRole(article.astrologerFlag, article.astrologerType)
            contentView?.let {
                it.userTagView.bindRole(role, article.badgeUrl)
                it.headBinding?.root?.singleClick {
                    this.article?.let { current ->
                        openUserProfile(
                            current.nickname,
                            current.userId.toString(),
                            intentBundle?.singleMode ?: false
                        )
                    }
                }
            }
        }
    }

    /**
     * Ignored for guests, on the viewer's own article, and while careStatus has no value yet. When
     * following, it shows the unfollow popup; otherwise it calls shieldManager.shieldUser for the
     * author.
     */
    open fun bindFollowClick() {
        val views = getFollowViews()
        singleClickViews(*views.filterNotNull().toTypedArray()) {
            if (!LoginUtils.isGuestMode() && !LoginUtils.isCurrentUser(article?.userId)) {
                val isFollow = viewModel.careStatus.value
                if (isFollow != null) {
                    if (isFollow) {
                        article?.let { showUnfollowPopup(it.userId) }
                    } else {
                        article?.let {
                            shieldManager.shieldUser(viewModel, ShieldingTypeEnums.USER, it.userId.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Open so subclasses can add more follow controls; null entries are filtered out by the
     * caller.
     */
    open fun getFollowViews(): Array<View?> {
        return arrayOf(contentView?.headBinding?.tvFollow)
    }

    /**
     * Dims the window to 0.4 alpha while the popup is open. The dismiss listener restores 1.0, so
     * the confirm button, the cancel button and outside taps all undo the dimming.
     */
    fun showUnfollowPopup(userId: Long) {
        val view = LayoutInflater.from(this).inflate(R.layout.O1, null)
        val popupWindow = PopupWindow(view, -1, -2, true)
        val attributes = window.attributes
        attributes.alpha = 0.4f
        window.attributes = attributes
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a))
        popupWindow.showAtLocation(view, 80, 0, 0)
        view.findViewById<View>(R.id.fo).singleClick {
            viewModel.unfollow(userId)
            popupWindow.dismiss()
        }
        view.findViewById<View>(R.id.pl).singleClick {
            popupWindow.dismiss()
        }
        popupWindow.setOnDismissListener {
            popupWindow.dismiss()
            val restored = window.attributes
            restored.alpha = 1.0f
            window.attributes = restored
        }
    }

    // Menu entries depend on the article type and on whether the viewer manages or wrote the article
    fun getMenuItems(): Array<String> {
        val menuItems: Array<String>
        // Type 1 gets copyArticleOnly. Otherwise, a currentUserId equal to the logged-in user
        // picks one of the two ReportCopy arrays. A viewer who is not the author and whose
        // intentCode differs from OneFragment's default mode gets reportAndCopyOptions. Everyone
        // else gets one of the two delete CopyOptions arrays. Reply status 0 picks the Close
        // array, any other value the Open one.
        if (articleType == 1) {
            menuItems = Constants.copyArticleOnly
        } else {
            val userId = currentUserId
            if (userId != null && LoginUtils.isCurrentUser(userId)) {
                menuItems = if (article?.replyStatus == 0) Constants.deleteCloseReportCopyOptions
                else Constants.deleteOpenReportCopyOptions
            } else {
                if (!LoginUtils.isCurrentUser(article?.userId) && intentCode != OneFragment.defaultModeValue()) {
                    return Constants.reportAndCopyOptions
                }
                menuItems = if (article?.replyStatus == 0) Constants.deleteCloseCopyOptions
                else Constants.deleteOpenCopyOptions
            }
        }
        return menuItems
    }

    /**
     * Sent as complaintType in reportArticle; subclasses override it to change the report
     * category.
     */
    open val complaintType: Int
        get() = 0

    /**
     * Inflates the detail view into flContent and wraps it in ArticleNormalContentView. In the
     * Compose bar, the collect action is wrapped in runIfUnlocked here, while like relies on the
     * runIfUnlocked call inside onLikeClicked.
     */
    open fun initContentView() {
        binding?.let { rootBinding ->
            val contentBinding = DataBindingUtil.inflate<ViewArticleNormalDetailBinding>(
                LayoutInflater.from(getActivityContext(this)),
                R.layout.q6,
                rootBinding.flContent,
                true
            )
            contentView = ArticleNormalContentView(contentBinding)
            contentView?.composeView?.setComposeContent(this) {
                CommentView(
                    commentState,
                    { showReplyDialog() },
                    { runIfUnlocked { toggleCollect() } },
                    { onLikeClicked() },
                    isPayEnabled()
                )
            }
        }
    }

    /**
     * Does not clear the adapter; the page-one response does that in onCommentsLoaded.
     */
    fun resetAndLoadComments() {
        pageIndex = 1
        viewModel.loadContentReply(pageIndex, articleId, hasLoadedComments)
    }

    /**
     * Keys for the Intent extras and for routing searched @-users.
     */
    companion object {
        const val ADAPTER_SEARCH_KEY = "contact_adapter_search"
        const val COMMENT_SEARCH_KEY = "contact_comment_search"
        const val INTENT_BUNDLE_KEY = "intentBundle"
        const val INTENT_SHIELD_KEY = "intentSHIELD"

        /**
         * Builds the Intent whose bundle intentBundle reads back; shield defaults to true.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            articleIntentBundle: ArticleIntentBundle,
            shield: Boolean = true
        ): Intent = Intent(context, ArticleDetailActivity::class.java).putExtra(
            INTENT_BUNDLE_KEY,
            articleIntentBundle
        ).putExtra(INTENT_SHIELD_KEY, shield)

        @JvmStatic
        fun launch(
            context: Context,
            articleIntentBundle: ArticleIntentBundle,
            shield: Boolean = true
        ) {
            // Starts the activity from the given context with the same extras as newIntent.
            context.startActivity(newIntent(context, articleIntentBundle, shield))
        }
    }
}
