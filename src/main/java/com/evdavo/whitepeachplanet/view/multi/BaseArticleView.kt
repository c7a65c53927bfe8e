/*
 * Defines a base for article list rows. It inflates a layout that the subclass supplies into
 * itself through data binding, then fills a list row from an ArticleResponse.Article. bindArticle
 * does this in a fixed order: row and content taps, voice, highlighted title and content, group
 * entry, author, shield icon, bottom bar, subclass convertItem and finally the long-click hook.
 * All clicks go through the IMultiArticleClick listeners. Likes are toggled through a network
 * call, and the item and bar change only in its success callback. The views are looked up in
 * helper.itemView, and bindArticle hands dataBinding to convertItem.
 */
package com.evdavo.whitepeachplanet.view.multi

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldanix.client.common.util.formatTimeAgo
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.GroupActivity
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.`fun`.highlightKeywords
import com.evdavo.whitepeachplanet.`fun`.sendFollowRequest
import com.evdavo.whitepeachplanet.`fun`.postLike
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.listener.IMultiArticleClick
import com.evdavo.whitepeachplanet.utils.loadRoundedImage
import com.evdavo.whitepeachplanet.view.AutoWidthTextTagView
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView
import com.evdavo.whitepeachplanet.view.MultiArticleBottomView
import evdavo.taobaibai.net.utils.Utils

/**
 * 通用文章视图基类。
 * 按类型加载布局，统一绑定。
 * @param VH 子类对应的 DataBinding 类型
 */
abstract class BaseArticleView<VH : ViewDataBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init from the inflated layout, with this view as parent and attachToParent
     * true. bindArticle passes it to convertItem.
     */
    var dataBinding: VH

    /**
     * getLayoutId is called here, inside the base constructor and before any subclass property
     * initializers run, so it must return a value that does not depend on subclass state.
     */
    init {
        val inflater = LayoutInflater.from(context)
        dataBinding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            this,
            true
        )
        BaseDataBindingHolder<VH>(dataBinding.root)
    }

    /**
     * 让子类提供对应 layout
     */
    abstract fun getLayoutId(): Int

    /**
     * 绑定数据
     */
    abstract fun convertItem(binding: VH, item: ArticleResponse.Article, position: Int)


    /**
     * 绑定底部栏：点赞、评论、群组与收藏
     */
    fun IMultiArticleClick.bindBottomView(
        helper: BaseViewHolder,
        item: ArticleResponse.Article
    ) {
        // Does nothing unless the row contains a MultiArticleBottomView with id l0. bindData gets
        // the current counts plus a lambda that handles a like tap.
        helper.getViewOrNull<MultiArticleBottomView>(R.id.l0)?.apply {
            bindData(
                item.isLiked,
                item.likeCount,
                item.isFavorite,
                item.favoriteCount,
                item.replyCount
            ) {
                // 处理点赞切换
                val likeRequest = LikeRequest(
                    scContentId = item.id,
                    type = 0,
                    keyId = item.contentId ?: item.id,
                    userId = LoginUtils.getUserId().toLong(),
                    nickname = LoginUtils.getNickname(),
                    likeUserId = item.userId,
                    likeNickname = item.nickname,
                    likeType = item.shortOrLongArticle,
                    likeContent = item.contentByType,
                    scContentReplyId = null,
                    authorUserId = item.userId
                )
                // One request serves both directions. The current isLiked value picks
                // sendFollowRequest for an already liked item and postLike otherwise. The item
                // fields and the bar are changed only inside onSuccess.
                if (item.isLiked) {
                    sendFollowRequest(
                        likeRequest,
                        this@BaseArticleView.context,
                        object : SuccessCallback {
                            override fun onSuccess() {
                                // Example: a liked item with 5 likes becomes not liked with 4, and
                                // the bar is redrawn from these new values.
                                item.isLiked = !item.isLiked
                                item.likeCount = item.likeCount - 1
                                // this@apply points at the same bottom bar that was tapped, so
                                // that bar is the one refreshed.
                                this@apply.bindData(
                                    item.isLiked,
                                    item.likeCount,
                                    item.isFavorite,
                                    item.favoriteCount,
                                    item.replyCount
                                )
                            }
                        }
                    )
                } else {
                    postLike(
                        likeRequest,
                        this@BaseArticleView.context,
                        object : SuccessCallback {
                            override fun onSuccess() {
                                item.isLiked = !item.isLiked
                                // Example: an unliked item with 0 likes becomes liked with 1.
                                item.likeCount = item.likeCount + 1
                                this@apply.bindData(
                                    item.isLiked,
                                    item.likeCount,
                                    item.isFavorite,
                                    item.favoriteCount,
                                    item.replyCount
                                )
                            }
                        }
                    )
                }
            }
            this.setCommentClick {
                // Position is read when the click happens, not at bind time, so it matches the
                // item's current place in the list. The true flag marks the comment entry; other
                // item-select calls pass false.
                this@bindBottomView.getItemSelectListener().invoke(item, helper.layoutPosition, true)
            }
            // Opens the group page for the item's teamId through startGroupActivity.
            this.setGroupClick {
                startGroupActivity(helper.itemView.context, item)
            }
            // A favorited item is unfavorited through the application's shared view model.
            // Otherwise the item-click listener handles it with the current position. This block
            // itself never changes isFavorite or favoriteCount.
            this.setCollectionClick {
                // 处理收藏切换
                if (item.isFavorite) {
                    (Utils.getAppContext() as MyApplication).viewModel.cancelCollection(item)
                } else {
                    this@bindBottomView.getItemClickListener()
                        .invoke(item, helper.layoutPosition)
                }
            }
        }
    }

    /**
     * 绑定点赞与评论区计数，以及点击事件
     */
    fun IMultiArticleClick.bindCountViews(
        helper: BaseViewHolder,
        item: ArticleResponse.Article
    ) {
        // Short texts fall back to word labels when their count is zero. Other articles fall back
        // to "0".
        val defaultCommentText = if (item.isShortText) "评论" else "0"
        val defaultLikeText = if (item.isShortText) "赞" else "0"

        // The count is never printed directly. setCountText picks the item's prepared text or the
        // default. Example: a short text with likeCount 0 shows "赞".
        helper.getViewOrNull<TextView>(R.id.m9)?.let { tv ->
            setCountText(
                tv,
                count = item.likeCount,
                likeText = item.likeText,
                defaultText = defaultLikeText
            )
        }

        helper.getViewOrNull<TextView>(R.id.c2)?.let { tv ->
            setCountText(
                tv,
                count = item.replyCount,
                likeText = item.commentText,
                defaultText = defaultCommentText
            )
        }

        // A tap on ka selects the item with the flag false, the same way a tap on the whole row
        // does.
        helper.getViewOrNull<LinearLayout>(R.id.ka)
            ?.setDebouncedClick {
                getItemSelectListener().invoke(item, helper.layoutPosition, false)
            }

        helper.getViewOrNull<LinearLayout>(R.id.r1)
            ?.setDebouncedClick {
                startGroupActivity(helper.itemView.context, item)
            }
    }

    // region setCountText
    private fun setCountText(
        textView: TextView?,
        count: Int,
        likeText: String,
        defaultText: String
    ) {
        // A count of 0 or below shows defaultText. Any positive count shows the supplied text as
        // given.
        textView?.text = if (count > 0) {
            likeText
        } else {
            defaultText
        }
    }

    // endregion

    /**
     * 打开群组页面
     */
    private fun startGroupActivity(
        context: Context,
        model: ArticleResponse.Article
    ) {
        // teamId is passed on without a check. Callers decide when the group entry can be reached.
        GroupActivity.start(
            context,
            model.teamId
        )
    }

    var shieldShow: Boolean = false

    /**
     * 绑定文章条目：标题、正文、语音、群组、作者信息与底部栏
     */
    fun bindArticle(
        iMultiArticleClick: IMultiArticleClick,
        helper: BaseViewHolder,
        item: ArticleResponse.Article
    ) {
        // Running with the click handler as receiver lets its keywords, listeners and the extension
        // functions below resolve against it.
        iMultiArticleClick.run {
            // 点击文章事件处理
            helper.itemView.setDebouncedClick {
                // A tap anywhere on the row selects the item with the flag false.
                getItemSelectListener().invoke(item, helper.layoutPosition, false)
            }
            val itemView = helper.itemView
            // 获取并设置语音视图的可见性
            val voiceView =
                itemView.findViewById<IncreaseWidthVoiceView?>(R.id.ft)
            // The voice view is shown only when the item has audio. Its duration is updated only
            // when detailsInfo is present; otherwise it keeps whatever duration the view already
            // had.
            voiceView?.apply {
                visibility =
                    if (item.audio != null) View.VISIBLE else View.GONE
                item.audio?.detailsInfo?.let {
                    updateVoice(it.duration)
                }
            }
            // 设置文章标题
            val titleTextView =
                itemView.findViewById<TextView?>(R.id.L5)
            // The title is highlighted with the same keyword list that marks the content below.
            titleTextView?.text = highlightKeywords(getSelectedIds(), item.title)
            // 设置文章内容，关键词用 <a> 标签标出
            val contentView =
                itemView.findViewById<HtmlLoaderTextView?>(R.id.F5)
            if (contentView != null) {
                var markedContent = item.normalContent
                for (keyword in getSelectedIds()) {
                    if (!TextUtils.isEmpty(keyword)) {
                        // Matching ignores case, but the tag wraps the keyword as given. For
                        // example, keyword "moon" turns "Moon" into "<a>moon</a>". The item keeps
                        // its own text, so a later bind marks it once again, not twice.
                        markedContent =
                            markedContent.replace(keyword, "<a>$keyword</a>", true)
                    }
                }
                // Tapping inside the rendered content selects the item with the flag false, the
                // same way a row tap does.
                contentView.renderHtml(markedContent, true) {
                    getItemSelectListener().invoke(item, helper.layoutPosition, false)
                }
                // 更新展开按钮的显隐
                contentView.post {
                    // This runs in a posted block so that lineCount reflects the rendered text.
                    // Example with maxLines 3: 4 lines shows the expand button, 3 lines shows it
                    // only if isExpandable, and 2 lines hides it.
                    contentView.setNotClickable(false)
                    val expandTv = helper.itemView
                        .findViewById<AppCompatTextView?>(R.id.Em)
                    expandTv?.visibility =
                        if (contentView.lineCount > contentView.maxLines ||
                            (contentView.lineCount == contentView.maxLines && contentView.isExpandable())
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
            // 群组视图
            if (!TextUtils.isEmpty(item.teamName) && !TextUtils.isEmpty(item.teamId)) {
                // r1 is looked up without a null check, here and in the else branch, so the row
                // layout must contain it. Teen mode hides the group entry even when team data
                // exists.
                val teamView = itemView.findViewById<View>(R.id.r1)
                teamView.visibility = if (!LoginUtils.isTeen()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                itemView.findViewById<TextView?>(R.id.s2)
                    ?.text = item.teamName
            } else {
                itemView.findViewById<View>(R.id.r1).visibility = View.GONE
            }
            // 作者头像、昵称与发布时间
            val avatarView = itemView.findViewById<ImageView?>(R.id.i7)
            val nameView = itemView.findViewById<TextView?>(R.id.so)
            val timeView = itemView.findViewById<TextView?>(R.id.Pq)
            // Teen mode swaps the nickname for a fixed name, and the avatar (below) for a bundled
            // mipmap.
            nameView?.text = if (LoginUtils.isTeen()) "白桃用户" else item.nickname
            val publishTime = item.publishTime
            // When publishTime is null, the time text is left unchanged.
            if (publishTime != null && timeView != null) {
                timeView.text = formatTimeAgo(publishTime)
            }
            val avatarSrc: Any? =
                if (LoginUtils.isTeen()) com.evdavo.biz.R.mipmap.P0 else item.avatar
            // The !! means the row layout must contain i7, or binding throws a
            // NullPointerException.
            loadRoundedImage(itemView.context, avatarSrc, avatarView!!)
            // The tag view gets item.nickname, a role built from the astrologer flag and type, and
            // the badge URL.
            helper.getViewOrNull<AutoWidthTextTagView>(R.id.dt)?.bindTag(
                item.nickname,
                buildAstrolabeRole(item.astrologerFlag, item.astrologerType),
                item.badgeUrl
            )
            // 内容区域点击事件
            helper.getViewOrNull<LinearLayout>(R.id.L4)
                ?.setDebouncedClick {
                    // Content-area taps go through handleItemClick, which may ignore them.
                    handleItemClick(item, helper.layoutPosition)
                }

            // When isSelectAll is false, the visibility and click handler of Oj are not touched in
            // this block.
            if (isSelectAll()) {
                // 设置屏蔽点击
                helper.getViewOrNull<ImageView>(R.id.Oj)
                    ?.apply {
                        visibility = if (isSelectAll()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                helper.getViewOrNull<ImageView>(R.id.Oj)
                    ?.setDebouncedClick {
                        // The tap opens the shielding dialog for this article.
                        showArticleDialog(item, helper.layoutPosition)
                    }
            }

            // 底部区域
            bindBottomView(
                helper,
                item
            )
            // 交给子类绑定
            convertItem(
                dataBinding,
                item,
                helper.layoutPosition
            )
            // This runs last, after convertItem, and only when the listener supplies a long-click
            // callback.
            getItemLongClickListener()?.invoke(helper, item)
        }
    }

    /**
     * 处理内容区域点击事件
     */
    fun IMultiArticleClick.handleItemClick(
        model: ArticleResponse.Article,
        position: Int
    ) {
        // In multi-select mode content taps are swallowed. Outside it, only teen mode forwards the
        // tap to the select listener; in every other case nothing happens.
        if (isAllowMultiSelect()) {
            return
        }
        if (LoginUtils.isTeen()) {
            getItemSelectListener().invoke(model, position, false)
        }
    }

    /**
     * 点击屏蔽
     */
    private fun showArticleDialog(
        article: ArticleResponse.Article,
        layoutPosition: Int
    ) {
        // The dialog is given an empty callback, so nothing in this view changes after shielding.
        DialogUtils.instance.showShieldingDialog(article) { }
    }

}
