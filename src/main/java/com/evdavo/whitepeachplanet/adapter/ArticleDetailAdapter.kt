/*
 * Binds each top-level comment of an article into a RecyclerView row: avatar, HTML content
 * collapsed to four lines with an expand toggle, like state, a nested list of child replies and a
 * delete-or-report action sheet. The adapter does not change server data itself; deletes, likes,
 * unlikes, avatar clicks, reply submissions and the view-more action go out through nullable
 * callback properties and the CommentAdapterActionListener given at construction. lockChecker
 * gates avatar clicks, the action sheet and child-reply dialogs through runIfUnlocked.
 * highlightPosition and selectedPosition make the next bind of a row flash its background once,
 * and LIKE_UPDATE_PAYLOAD lets callers redraw only the like widgets.
 */
package com.evdavo.whitepeachplanet.adapter

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.teldanix.client.common.util.formatTimeAgo
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ComplaintActivity
import com.evdavo.whitepeachplanet.databinding.AdapterArticleCommentBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.dialog.MessageReplyDialog
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.CountCallback
import com.evdavo.whitepeachplanet.`fun`.DeleteCommentCallback
import com.evdavo.whitepeachplanet.`fun`.DeleteCommentPositionCallback
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.utils.CommentUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.listener.IArticleModelAction
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView

/**
 * The list passed in becomes the adapter's data, so indexes used by getCommentById, the delete
 * confirmation and data.last() all refer to it.
 */
class ArticleDetailAdapter(
    list: ArrayList<Comment>,
    userId: Long,
    shortOrLongArticle: Int,
    commentAdapterListener: CommentAdapterActionListener,
) : BaseQuickAdapter<Comment, BaseDataBindingHolder<AdapterArticleCommentBinding>>(R.layout.adapter_article_comment, list),
    IArticleModelAction {

    /**
     * The viewer id is used in three places: name rendering, child-reply rendering and the like
     * request. Rows already on screen keep the old value until they are rebound.
     */
    var userId = userId

    /**
     * Forwarded unchanged to onCommentAction and placed in every LikeRequest built by a row.
     */
    private val articleType = shortOrLongArticle
    private val actionListener = commentAdapterListener

    // 当前选中的位置，-1 表示没有选中项
    var selectedPosition: Int = -1

    /**
     * Holds only the most recent flash. convert cancels it when the view being rebound is its
     * target, so a recycled row does not keep animating the background of a comment it no longer
     * shows.
     */
    private var flashAnimator: ObjectAnimator? = null

    /**
     * 设置当前选中项并刷新
     */
    fun highlightPosition(position: Int) {
        // The full rebind triggered below reads this value, flashes that row, then resets it to
        // -1, so each call produces one flash.
        selectedPosition = position
        notifyItemChanged(position)
    }

    /**
     * Only the last dialog opened from a child-reply row is kept. Opening another one replaces it.
     */
    private var replyDialog: MessageReplyDialog? = null

    private var replyDialogShowListener: ((MessageReplyDialog) -> Unit)? = null

    /** The listener gets each reply dialog a comment row opens. */
    fun setOnReplyDialogShowListener(listener: (MessageReplyDialog) -> Unit) {
        replyDialogShowListener = listener
    }

    /**
     * Only reaches the most recently opened reply dialog, and the list is dropped if that dialog
     * is not currently showing.
     */
    fun updateAtUsers(list: List<HxUserInfo>) {
        if (replyDialog != null && replyDialog?.isShowing() == true) {
            replyDialog?.refreshAtUsers(list)
        }
    }

    /**
     * runIfUnlocked runs its block only when this returns false, so while it is null those actions
     * are blocked. setLock and the child adapter instead treat a null checker as unlocked.
     */
    var lockChecker: (() -> Boolean)? = null

    var replyListener: DialogUtils.onReplyListener? = null // 回复评论回调

    var positionCallback: PositionCallback? = null // 点击评论时回调位置

    /**
     * Replaced each time the more icon opens a sheet. Only the latest one is referenced.
     */
    var actionSheetDialog: Dialog? = null // 删除/投诉操作dialog

    var countCallback: CountCallback? = null
    var deleteCommentPositionCallback: DeleteCommentPositionCallback? =
        null // 删除次级评论的watch

    var clickCallback: ((Comment) -> Unit)? = null // 点击用户头像回调

    var deleteConfirmAction: ((Comment, Int) -> Unit)? = null // 删除
    var unlikeAction: ((LikeRequest, Comment, Int) -> Unit)? = null // 取消点赞

    var likeAction: ((LikeRequest, Comment, Int) -> Unit)? = null // 点赞

    var complaintTypeProvider: (() -> Int)? = null // 提供投诉类型数字

    /**
     * Read against data.last() during bind, so after changing it the last row must be rebound
     * before the label changes.
     */
    var hasNoMoreData = false // 为true时在最后一项显示没有更多

    var selectable = false

    /**
     * `null == false` is false, so nothing runs when lockChecker is unset.
     */
    fun runIfUnlocked(block: () -> Unit) {
        if (lockChecker?.invoke() == false) block()
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterArticleCommentBinding>,
        item: Comment
    ) {

        // Identity check on the row's root layout: only an animation still targeting this recycled
        // view is stopped.
        if (flashAnimator?.target === holder.dataBinding?.llComment) {
            flashAnimator?.cancel()
        }

        // 1. 设置背景色（同步位置）
        if (selectedPosition == holder.layoutPosition) {
            holder.dataBinding?.llComment?.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.comment_bg))
        }
        if (selectedPosition == holder.layoutPosition) {
            // 获取颜色值

            holder.dataBinding?.llComment?.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.comment_bg))

            val flashColor = ContextCompat.getColor(holder.itemView.context, R.color.comment_highlight)
            val baseColor = ContextCompat.getColor(holder.itemView.context, R.color.comment_bg)

            // The "BackgroundColor" property makes the animator call setBackgroundColor on each
            // frame. A duration of 1500 ms with repeatCount 2 plays three times, so the flash
            // lasts about 4.5 s.
            flashAnimator = ObjectAnimator.ofArgb(
                holder.dataBinding?.llComment,
                "BackgroundColor",
                baseColor, flashColor, baseColor // 基础色 → 高亮色 → 基础色
            ).apply {
                duration = 1500
                repeatCount = 2
                start()
            }
            // Consumed here so later rebinds of the same row, such as an expand toggle, do not
            // flash again.
            selectedPosition = -1
        } else {
            // 2. 恢复原始背景（如果不是当前选中项）
            holder.dataBinding?.llComment?.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.comment_bg))
        }

        // 绑定数据
        holder.dataBinding?.setData(item)
        // Applies the binding at once, so the manual setters below act on views that already hold
        // the item's bound values.
        holder.dataBinding!!.executePendingBindings()

        holder.dataBinding?.tvTime?.setVisibility(View.GONE)
        // The text is still set even though the view was just hidden.
        holder.dataBinding?.tvTime?.setText(formatTimeAgo(item.createTime))

        // CommentUtils builds the name line from the item and the viewer id; the colour set next
        // overrides whatever colour it applied.
        holder.dataBinding?.tvName?.let { CommentUtils.setMainComment(it, item, userId) }
        holder.dataBinding?.tvName?.setTextColor(context.getColor(R.color.comment_name))

        // A tap handled inside the rendered HTML reports the row's current layout position, the
        // same as the wide click area below.
        holder.dataBinding?.content?.renderHtml(item.content, false) {
            positionCallback?.onPositionSelected(holder.layoutPosition)
        }
        // Lets the content view know whether interactions are locked; an unset checker counts as
        // unlocked here.
        holder.dataBinding?.content?.setLock(lockChecker?.invoke() ?: false)



        // 头像
        holder.dataBinding?.ivHead?.let {
            val avatarUrl = item.avatar
            // Coil loads asynchronously into ivHead with 8 px rounded corners. Because the target
            // is the view itself, a recycled row just gets a new request.
            val imageLoader = Coil.imageLoader(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(avatarUrl)
                .target(it)
                .apply {
                    transformations(RoundedCornersTransformation(8f)) // 圆角 8px
                }
                .build()

            imageLoader.enqueue(request)
        }

        // 头像点击
        holder.dataBinding?.ivHead?.setDebouncedClick {
            runIfUnlocked {
                clickCallback?.invoke(item)
            }
        }

        // 评论 展开更多的内容
        if (!item.isExpand) {
            holder.dataBinding?.tvContentMore?.text = "展开"
            holder.dataBinding?.content?.maxLines = 4
            holder.dataBinding?.content?.ellipsize = TextUtils.TruncateAt.END
        } else {
            holder.dataBinding?.tvContentMore?.text = "收起"
            holder.dataBinding?.content?.maxLines = Int.MAX_VALUE
            holder.dataBinding?.content?.ellipsize = null
        }

        // 大范围的点击
        holder.dataBinding?.commentContentLayout?.setDebouncedClick {
            positionCallback?.onPositionSelected(holder.layoutPosition)
        }

        // Posted so the content TextView has a layout before its line count is read. Fewer than 4
        // lines hides the toggle; exactly 4 asks isExpandable whether text was cut; more than 4,
        // as for an expanded six-line comment, keeps it visible.
        holder.dataBinding?.tvContentMore?.post {
            val lineCount = holder.dataBinding?.content?.layout!!.lineCount
            if (lineCount < 4) {
                holder.dataBinding?.llContentMore?.setVisibility(View.GONE)
            } else if (lineCount == 4) {
                // 判断是否有省略
                if (holder.dataBinding?.content?.isExpandable() == true) {
                    holder.dataBinding?.llContentMore?.setVisibility(View.VISIBLE)
                } else {
                    holder.dataBinding?.llContentMore?.setVisibility(View.GONE)
                }
            } else {
                // 行数大于4，展开或收起按钮
                holder.dataBinding?.llContentMore?.setVisibility(View.VISIBLE)
            }
        }

        holder.dataBinding?.llContentMore?.setDebouncedClick {
            // Flips the model flag and rebinds only this row, which re-runs the maxLines choice
            // above.
            item.isExpand = !item.isExpand // 切换状态
            notifyItemChanged(holder.layoutPosition) // 只刷新当前项
        }

        // 更多操作：删除或投诉
        holder.dataBinding?.ivMore?.setDebouncedClick {
            runIfUnlocked {
                // Authors of the comment get the delete list, everyone else the report list. Only
                // choice 0 is handled below.
                val titles: Array<String> = if (LoginUtils.isCurrentUser(item.replyUserId)) Constants.deleteOnly else Constants.reportOnly
                if (titles.isNotEmpty()) {
                    actionSheetDialog = DialogUtils.getInstance().showStringActionSheet(
                        context,
                        titles,
                        object : DialogUtils.onActionSheetClick {
                            override fun onItemClick(n: Int) {
                                if (n == 0) {
                                    // Authorship is checked again to pick delete or report. The
                                    // report path casts context to Activity, so the adapter must
                                    // be attached under an Activity context.
                                    if (LoginUtils.isCurrentUser(item.replyUserId)) {
                                        DialogUtils.getInstance()
                                            .showTextSureDialog(context,
                                                "是否确定删除这个评论",
                                                object : SuccessCallback {
                                                    override fun onSuccess() {
                                                        // This deletes the item captured at bind and looks up
                                                        // its current index when the user confirms, so it
                                                        // follows the row if the list shifted while the
                                                        // dialog was open.
                                                        val index = data.indexOf(item)
                                                        // Nothing is sent if the comment left the list while
                                                        // the dialog was open.
                                                        if (index != -1) {
                                                            deleteConfirmAction?.invoke(
                                                                item,
                                                                index
                                                            )
                                                        }
                                                    }
                                                })
                                    } else {
                                        (context as Activity).startActivityForResult(
                                            Intent(
                                                context,
                                                ComplaintActivity::class.java
                                            ).putExtra(
                                                "bean", ComplaintRequest().apply {
                                                    // Builds the complaint with type 1 and keyId set to
                                                    // the comment id. complaintType falls back to 0 when
                                                    // no provider is set.
                                                    scContentId = item.scContentId
                                                    type = 1
                                                    keyId = item.id
                                                    complaintUserId = LoginUtils.getUserId().toLong()
                                                    complaintNickname = LoginUtils.getNickname()
                                                    complaintType = complaintTypeProvider?.invoke() ?: 0
                                                }), ComplaintActivity.getRequestCode()
                                        )
                                    }

                                }
                            }
                        })
                    actionSheetDialog?.show()
                }
            }
        }


        // Initial like state. Later like changes can use the payload path in the other convert.
        holder.dataBinding?.tvLike?.setText(item.getLikeText())
        holder.dataBinding?.ivDian?.isSelected = item.isLiked

        // Rows without child replies hide the whole reply block and skip building the nested list.
        if (item.childReply == null || item.childReply.isEmpty()) {
            holder.dataBinding?.llReply?.setVisibility(View.GONE)
        } else {
            holder.dataBinding?.llReply?.visibility = View.VISIBLE
            val replyData = ArrayList<ChildReply>()
            // Posted so the hidden assist view has its width before it is used to measure reply
            // lines.
            holder.dataBinding?.assistTextView?.post {
                val showMore = shouldShowMoreReplies(
                    item.replyCount,
                    holder.dataBinding!!.assistTextView,
                    item.childReply
                )
                if (showMore) {
                    holder.dataBinding?.commentMoreLayout?.setVisibility(View.VISIBLE)
                    holder.dataBinding?.tvCommentMore?.setText("查看" + item.replyCount + "条回复")
                    // When more replies exist, at most three are previewed. For example,
                    // replyCount 10 with 5 loaded shows 3 and the label reads 查看10条回复. Otherwise
                    // every loaded reply is shown.
                    if (item.childReply.size >= 3) {
                        replyData.addAll(item.childReply.take(3))
                    } else {
                        replyData.addAll(item.childReply)
                    }
                } else {
                    holder.dataBinding?.commentMoreLayout?.setVisibility(View.GONE)
                    replyData.addAll(item.childReply)
                }

                // 评论列表
                holder.dataBinding?.recyclerview?.setItemAnimator(null)
                // A new layout manager and adapter are created on every bind. The item animator is
                // removed and predictive animations are turned off.
                holder.dataBinding?.recyclerview?.setLayoutManager(object : LinearLayoutManager(context) {
                    override fun supportsPredictiveItemAnimations(): Boolean {
                        return false
                    }
                })

                // Tapping a child reply opens a reply dialog titled with that reply's nickname. On
                // submit, the text, the selected @users and the parent row's position, read at
                // submit time, go to replyListener.
                val adapter = ArticleCommentAdapter(replyData, item, userId, lockChecker?.invoke() == true) { _, repliesCommentInformation, item ->

                    runIfUnlocked {
                        replyDialog =
                            DialogUtils.getInstance()
                                .showMessageReplyDialog(context, "回复 " + repliesCommentInformation.replyNickname) { users, content ->
                                    replyListener?.onReply(
                                        item.id,
                                        content,
                                        repliesCommentInformation,
                                        holder.layoutPosition,
                                        users
                                    )
                                }
                        // Hands the new dialog to the host listener, for example so it can later
                        // push @user lists through updateAtUsers.
                        replyDialog?.let { replyDialogShowListener?.invoke(it) }
                    }
                }
                holder.dataBinding?.recyclerview?.setAdapter(adapter)

                // Set after the adapter is attached. Deleted child replies are forwarded with this
                // row's current position so the host can update the parent comment.
                adapter.deleteCallback = (object : DeleteCommentCallback {
                    override fun onCommentsDeleted(deletedComments: List<ChildReply>) {
                        deleteCommentPositionCallback?.onCommentDeletedAt(
                            deletedComments,
                            holder.layoutPosition
                        )
                    }
                })
            }
        }

        // Only the row whose item equals the last element shows the label. Comparison uses equals,
        // and data is non-empty whenever a row is bound.
        holder.dataBinding?.noMoreDataTextView?.setVisibility(
            if (item == data.last() && hasNoMoreData) View.VISIBLE else View.GONE
        )

        // 查看评论
        holder.dataBinding?.commentMoreLayout?.setDebouncedClick {
            // Not gated by runIfUnlocked, unlike the avatar and more-icon clicks.
            actionListener.onCommentAction(item, userId, articleType, holder.layoutPosition)
        }

        holder.dataBinding?.llDian?.setDebouncedClick {
            // 切换点赞
            val request = LikeRequest(
                item.scContentId,
                1,
                item.id,
                LoginUtils.getUserId().toLong(),
                LoginUtils.getNickname(),
                item.replyUserId,
                item.replyNickname,
                articleType,
                item.content,
                null,
                userId
            )
            // The choice follows the current isLiked. This adapter never flips the flag itself, so
            // the callback must update the item and rebind, for example with LIKE_UPDATE_PAYLOAD.
            if (item.isLiked) {
                unlikeAction?.invoke(request, item, holder.layoutPosition)
            } else {
                likeAction?.invoke(request, item, holder.layoutPosition)
            }
        }
    }

    /**
     * Runs instead of the full convert for partial updates. Only the first payload is checked, so
     * any other payload leaves the row unchanged.
     */
    override fun convert(
        holder: BaseDataBindingHolder<AdapterArticleCommentBinding>,
        item: Comment,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty() && payloads[0] == LIKE_UPDATE_PAYLOAD) {
            // 刷新点赞相关局部UI
            holder.dataBinding?.tvLike?.text = item.getLikeText()
            holder.dataBinding?.ivDian?.isSelected = item.isLiked
        }
    }

    /**
     * Returns true at once when replyCount is 3 or more. Otherwise it renders up to three loaded
     * replies into the hidden view and returns true as soon as one wraps to two or more lines. For
     * example, replyCount 2 with two one-line replies returns false.
     */
    fun shouldShowMoreReplies(replyCount: Int, view: HtmlLoaderTextView, list: ArrayList<ChildReply>): Boolean {
        // 有三条显示查看更多
        view.setVisibility(View.GONE)
        if (replyCount >= 3) {
            return true
        }
        var numbers = 0
        for (item in list) {
            if (numbers > 2) {
                // 最多检查三条
                break
            }
            CommentUtils.setChildReplyText(view, item, userId) {}
            if (view.lineCount >= 2) {
                // 大于等于2行显示查看更多
                return true
            }
            numbers++
        }
        return false
    }


    /**
     * onCommentAction is called from the view-more area with the row's current position.
     * onTextAction is not called from this adapter.
     */
    interface CommentAdapterActionListener {
        fun onCommentAction(comment: Comment, userId: Long, articleType: Int, position: Int)
        fun onTextAction(text: String)
    }

    /**
     * With no match, indexOfFirst gives -1 and getOrNull(-1) gives null, so the result is (-1,
     * null).
     */
    override fun getCommentById(id: String): Pair<Int, Comment?> {
        val index = data.indexOfFirst { it.id == id }
        return index to data.getOrNull(index)
    }

    companion object {
        /**
         * Pass this as the payload to notifyItemChanged to refresh only the like count and icon,
         * without a full rebind or a highlight flash.
         */
        const val LIKE_UPDATE_PAYLOAD = "update_like"
    }
}
