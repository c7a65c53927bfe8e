/*
 * AIChatView is a RecyclerView that shows a chat conversation of WrapMsg items through BRV's
 * BindingAdapter: setup picks a layout per chatMsgType, and onBind sends each item to a
 * type-specific bind function, most of which end in bindAiMsg, which renders markdown with one
 * shared Markwon instance. Callers change data through setChatList, addMessages, updateMsg,
 * pauseByRequestId and the remove methods, and they register callbacks through the set* methods;
 * click handlers fire those stored nullable callbacks. pendingMsgId and each item's finishStatus
 * carry state between those calls and the next bind, and they decide when a bind schedules a
 * delayed scroll to the bottom.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.entity.PrologueQuestionEntity
import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import com.evdavo.whitepeachplanet.model.enums.ChatLikeEnum
import com.evdavo.whitepeachplanet.model.enums.ChatMsgStatus
import com.evdavo.whitepeachplanet.model.enums.ChatMsgTypeEnum
import com.evdavo.whitepeachplanet.model.enums.FinishStatus
import com.evdavo.whitepeachplanet.model.enums.MsgSource
import com.wang.avi.AVLoadingIndicatorView
import io.noties.markwon.Markwon
import io.noties.markwon.recycler.table.TableEntryPlugin

class AIChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :  RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Built on first use and then shared by every holder; each renderMarkdown and
     * renderMarkdownFinish call in this view gets this instance.
     */
    private val markDown by lazy { createMarkwon(context)}

    /**
     * Receives the model position of the tapped message root, not the model itself.
     */
    private var onMsgClick: ((Int) -> Unit)? = null
    private var onDocumentClick: ((WrapMsg) -> Unit)? = null
    private var onResendClick: ((WrapMsg) -> Unit)? = null
    /**
     * Id of the message last passed to updateMsg, with 0 meaning nothing is pending; onBind
     * compares each bound item's id against it to decide whether to auto-scroll.
     */
    private var pendingMsgId = 0
    private var onMsgLongClick: ((View, WrapMsg) -> Unit)? = null
    /**
     * Asked during bind whether a message's requestId is selected; when no predicate is set, the
     * message counts as not selected.
     */
    private var providerSelect:((requestId:String) -> Boolean)? =null
    private var onPreQuestionClick:((question:PrologueQuestionEntity) -> Unit)? =null
    private var onInspirationReplyClick:((fantasyValue:String) -> Unit)? =null
    /**
     * Arguments are the tapped rating, whether the message already holds that rating, the holder's
     * layout position and the message.
     */
    private var onRatingClick : ((like: ChatLikeEnum, active: Boolean, position: Int, entity: WrapMsg) -> Unit)? = null

    init {
        // With no item animator, rebinds during streaming and full refreshes are applied without
        // change animations.
        itemAnimator = null
        layoutManager = BottomScrollLinearManager(context, 100)
        this.setup {
            // 按 chatMsgType 选择 item 布局 ，与 onBind 中的 item 类型映射保持一致
            val typeChooser: (WrapMsg, Int) -> Int = { item, position ->
                when (item.chatMsgType) {
                    ChatMsgTypeEnum.user -> R.layout.V
                    ChatMsgTypeEnum.character -> R.layout.U
                    ChatMsgTypeEnum.opening_remarks -> R.layout.W
                    ChatMsgTypeEnum.document_create -> R.layout.Q
                    ChatMsgTypeEnum.document_select -> R.layout.R
                    ChatMsgTypeEnum.fail -> R.layout.T
                    else -> R.layout.Y
                }
            }
            // Every WrapMsg goes through typeChooser, and the layout it picks must contain the
            // view ids that the matching bind function looks up; for example, cmd has no branch of
            // its own here and gets the fallback layout, but onBind still binds it with
            // bindCmdMsg.
            addType<WrapMsg>(typeChooser)

            onBind {
                // 根据 item 内容分发到对应的数据映射处理
                val item = this@setup.getModel<WrapMsg>(modelPosition)
                // character and any type not listed here fall through to bindAiMsg with feedback
                // enabled.
                when (item.chatMsgType) {
                    ChatMsgTypeEnum.user -> bindUserMsg(item)
                    ChatMsgTypeEnum.opening_remarks -> bindOpeningRemarks(item)
                    ChatMsgTypeEnum.document_create -> bindDocumentCreateMsg(item)
                    ChatMsgTypeEnum.document_select -> bindDocumentSelectMsg(item)
                    ChatMsgTypeEnum.fail -> bindFailMsg(item)
                    ChatMsgTypeEnum.cmd -> bindCmdMsg(item)
                    else -> bindAiMsg(item, true)
                }
                // 新增消息强制滚到底部
                if (pendingMsgId == item.id && item.msgSource != MsgSource.HISTORY) {
                    // This scroll fires once per updateMsg: updateMsg(id 42) sets pendingMsgId to
                    // 42, and the first bind of item 42 from a non-HISTORY source schedules the
                    // scroll and resets the field to 0, so later rebinds do not scroll; a HISTORY
                    // item leaves the field set.
                    scheduleSmoothScrollToBottom()
                    pendingMsgId = 0
                }
                // 根据 requestId 设置选中状态背景
                val wrapMsg = getModel<WrapMsg>()
                val requestId=wrapMsg.requestId
                // Only messages with a non-empty requestId get the long-click handler and the
                // selection background.
                if(!requestId.isNullOrEmpty()){
                    findView<ConstraintLayout>(R.id.A).setOnLongClickListener {
                        onMsgLongClick?.invoke(it, getModel<WrapMsg>())
                        true
                    }
                    // A null requestId is passed as "", and a missing predicate yields false, so
                    // the background falls back to R.drawable.f.
                    val isSelect=providerSelect?.invoke(getModel<WrapMsg>().requestId?:"")?:false
                    val resId = if (isSelect) R.drawable.g else R.drawable.f
                    findView<ConstraintLayout>(R.id.T).setBackgroundResource(resId)
                }
            }

            onClick(R.id.A) {
                onMsgClick?.invoke(modelPosition)
            }

            onClick(R.id.q) {
                onDocumentClick?.invoke(getModel<WrapMsg>())
            }

            onClick(R.id.Y3) {
                onResendClick?.invoke(getModel<WrapMsg>())
            }

            // active is true when the message already has a thumbs-up, which lets the callback
            // tell a repeat tap from a new rating.
            onClick(R.id.r0) {
                onRatingClick?.invoke(
                    /* like = */ ChatLikeEnum.THUMBS_UP,
                    /* active = */ getModel<WrapMsg>().likeMode == ChatLikeEnum.THUMBS_UP,
                    /* position = */ layoutPosition,
                    /* entity = */ getModel<WrapMsg>(),
                )
            }

            onClick(R.id.q0) {
                onRatingClick?.invoke(
                    /* like = */ ChatLikeEnum.THUMBS_DOWN,
                    /* active = */ getModel<WrapMsg>().likeMode == ChatLikeEnum.THUMBS_DOWN,
                    /* position = */ layoutPosition,
                    /* entity = */ getModel<WrapMsg>(),
                )
            }
        }

    }

    /**
     * Adds the table entry plugin so that markdown rendered into MarkDownRecyclerView can include
     * tables.
     */
    private fun createMarkwon(context: Context): Markwon {
        return Markwon.builder(context)
            .usePlugin(
                TableEntryPlugin.create(
                    context
                )
            )
            .build()
    }

    private fun BindingAdapter.BindingViewHolder.bindUserMsg(item: WrapMsg) {
        findView<TextView>(R.id.H2).text = item.msg
    }

    /**
     * Resets the per-bind state first, then configures the progress view, the text and the
     * feedback icons from item.status. The feedback icons can only appear on the last item and
     * only when showFeedback is true.
     */
    private fun BindingAdapter.BindingViewHolder.bindAiMsg(item: WrapMsg, showFeedback: Boolean) {
        val progress = findView<AVLoadingIndicatorView>(R.id.k1)
        val tvMsg = findView<MarkDownRecyclerView>(R.id.H2)
        val tvInterText = findView<TextView>(R.id.D3)
        val tvFullText = findView<TextView>(R.id.E3)
        val disliked = findView<AppCompatImageView>(R.id.q0)
        val liked = findView<AppCompatImageView>(R.id.r0)

        tvInterText.visibility = View.GONE
        // Clearing the line callback first stops a reused holder from keeping the previous
        // message's scroll-on-line-change behaviour.
        tvMsg.onLineChange = {}

        val position = layoutPosition
        val itemCount = this@AIChatView.mutable.size
        // With 5 items, only layoutPosition 4 is treated as the last item.
        val isLast = position == itemCount - 1
        findView<InspirationReplyView>(R.id.f4)?.visibility = View.GONE

        when (item.status) {
            // While answering, the streamed normalMsg is rendered, and every line change schedules
            // a scroll so the growing reply stays in view.
            ChatMsgStatus.ANSWERING -> {
                progress.f()
                tvFullText.isVisible = false
                progress.isVisible = false
                tvMsg.renderMarkdown(markDown, item.normalMsg)
                tvMsg.onLineChange = { this@AIChatView.scheduleSmoothScrollToBottom() }
            }

            ChatMsgStatus.COMPLETE -> {
                progress.f()
                progress.isVisible = false
                // CHANGING is one-shot: the first bind after the transition installs the scroll
                // callback and switches to FINISH, so later rebinds of the same item do not
                // scroll.
                if (item.finishStatus == FinishStatus.CHANGING) {
                    tvMsg.onLineChange = { this@AIChatView.scheduleSmoothScrollToBottom() }
                    item.finishStatus = FinishStatus.FINISH
                } else {
                    tvMsg.onLineChange = { }
                }
                // The final text comes from item.msg, not normalMsg, and is rendered through the
                // finishing variant.
                tvMsg.renderMarkdownFinish(markDown, item.msg, true)
                tvFullText.isVisible = true

                // Thumbs are shown only for the last message, only when feedback is allowed, and
                // only when it came from the ORIGIN source; their images follow the selected state
                // of likeMode.
                if (showFeedback && isLast && item.msgSource == MsgSource.ORIGIN) {
                    disliked?.isVisible = item.likeMode.isThumbsDownVisible()
                    liked?.isVisible = item.likeMode.isThumbsUpVisible()
                    val likeDrawable = if(item.likeMode.isThumbsUpSelected()) R.mipmap.n1 else  R.mipmap.o1
                    val dislikeDrawable  = if(item.likeMode.isThumbsDownSelected()) R.mipmap.I0  else  R.mipmap.J0
                    liked?.setImageResource(likeDrawable)
                    disliked?.setImageResource(dislikeDrawable)
                } else {
                    disliked?.isVisible = false
                    liked?.isVisible = false
                }
                // Hidden at the top of this function, the inspiration replies reappear only for
                // completed messages that carry a non-null inspirationReply.
                findView<InspirationReplyView>(R.id.f4)?.apply {
                    isVisible = item.inspirationReply != null
                    setReplies(item.inspirationReply, onInspirationReplyClick)
                }
            }

            // A paused reply shows its current msg text together with the inter-text view.
            ChatMsgStatus.PAUSED -> {
                progress.f()
                progress.isVisible = false
                tvMsg.renderMarkdown(markDown, item.msg)
                tvFullText.isVisible = true
                tvInterText.isVisible = true

                if (item.finishStatus == FinishStatus.CHANGING) {
                    tvMsg.onLineChange = { this@AIChatView.scheduleSmoothScrollToBottom() }
                    item.finishStatus = FinishStatus.FINISH
                } else {
                    tvMsg.onLineChange = { }
                }
            }

            // IDLE shows the loading indicator and whatever msg text exists, without the full-text
            // view.
            ChatMsgStatus.IDLE -> {
                tvMsg.renderMarkdown(markDown, item.msg)
                progress.isVisible = true
                progress.i()
                tvFullText.isVisible = false
            }

            // FAIL keeps only the resets done at the top of this function.
            ChatMsgStatus.FAIL -> {
            }
        }

        // This final check hides the icons for branches that never touch them, such as ANSWERING.
        if (!showFeedback || !isLast) {
            disliked?.isVisible = false
            liked?.isVisible = false
        }
    }

    /**
     * Renders the remark like an AI message without feedback, then shows the preset questions only
     * after the remark completes.
     */
    private fun BindingAdapter.BindingViewHolder.bindOpeningRemarks(item: WrapMsg) {
        bindAiMsg(item, false)

        val preQuestionView = findView<PreQuestionView>(R.id.n4)
        val preQuestionGroup = findView<Group>(R.id.c0)
        // takeIf makes an empty list count the same as no questions.
        val hasQuestions = item.preQuestion?.takeIf { it.isNotEmpty() } != null

        if (item.status == ChatMsgStatus.COMPLETE) {
            preQuestionGroup.isVisible = hasQuestions
            if (hasQuestions) {
                preQuestionView.setQuestions(item.preQuestion, onPreQuestionClick)
            }
        } else {
            preQuestionGroup.isVisible = false
        }
    }

    private fun BindingAdapter.BindingViewHolder.bindCmdMsg(item: WrapMsg) {
        findView<TextView>(R.id.H2).text = item.msg
    }

    /**
     * The content view and the error group are shown together only when msg is non-empty; an empty
     * or null msg hides both.
     */
    private fun BindingAdapter.BindingViewHolder.bindFailMsg(item: WrapMsg) {
        val tvMsg = findView<MarkDownRecyclerView>(R.id.H2)
        val errorGroup = findView<Group>(R.id.b0)
        val tvFullText = findView<TextView>(R.id.E3)

        val hasContent = !item.msg.isNullOrEmpty()
        if (hasContent) {
            tvMsg.renderMarkdown(markDown, item.msg)
        }
        tvFullText.isVisible = hasContent
        errorGroup.isVisible = hasContent
    }

    /**
     * isUserActionFinish sets tvDoc's visibility last, so it decides the outcome: unfinished shows
     * the document button, which fires onDocumentClick, and finished shows the preview group
     * instead.
     */
    private fun BindingAdapter.BindingViewHolder.bindDocumentCreateMsg(item: WrapMsg) {
        val tvDoc = findView<AppCompatTextView>(R.id.q)
        val previewGroup = findView<Group>(R.id.d0)

        when (item.status) {
            ChatMsgStatus.COMPLETE -> {
                tvDoc.isVisible = true
            }

            else -> {
                tvDoc.isVisible = false
            }
        }
        tvDoc.isVisible = !item.isUserActionFinish
        previewGroup.isVisible = item.isUserActionFinish

        bindAiMsg(item, false)
    }

    private fun BindingAdapter.BindingViewHolder.bindDocumentSelectMsg(item: WrapMsg) {
        // The document list is visible only when the message is COMPLETE, and it is filled only
        // when dataExt is non-null.
        val documentRecyclerView = findView<DocumentRecyclerView>(R.id.K)

        when (item.status) {
            ChatMsgStatus.COMPLETE -> {
                documentRecyclerView.isVisible = true
                if(item.dataExt !=null){
                    documentRecyclerView.setData(item)
                }
            }

            else -> {
                documentRecyclerView.isVisible = false
            }
        }

        bindAiMsg(item, false)
    }

    /**
     * 滚动到列表底部，其他场景用 scheduleSmoothScrollToBottom
     */
    fun scheduleScrollToLastItem(delayMillis: Long = 200) {
        // Jumps without animation; the target index is read when the posted block runs, after the
        // delay.
        this.postDelayed({
            this@AIChatView.scrollToPosition(
                bindingAdapter.itemCount - 1
            )
        }, delayMillis)
    }

    /**
     * 添加聊天消息列表
     *
     */
    fun setChatList(chat: List<WrapMsg>) {
        // isEmpty is read before insertion, and the batch goes in at index 0, ahead of any
        // existing messages; it animates only when the list already had items.
        val isEmpty = this@AIChatView.models.isNullOrEmpty()
        this@AIChatView.bindingAdapter.addModels(chat.toList(), !isEmpty, 0)

        // 列表原为空时滚动到底部
        if (isEmpty) {
            // Only the first load scrolls to the bottom; batches added at the top keep the current
            // position.
            scheduleScrollToLastItem()
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateMsg(wrapMsg: WrapMsg) {
        // Setting the pending id before the full refresh makes the rebind of this message trigger
        // the one-shot scroll in onBind.
        pendingMsgId = wrapMsg.id
        this@AIChatView.models?.let { models ->
            val position = models.indexOf(wrapMsg)

            this@AIChatView.bindingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 直接全量刷新列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshAll(requestId: String) {
        // Rebinds every item, so selection backgrounds from providerSelect are worked out again.
        this@AIChatView.bindingAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeMsg(wrapMsg: WrapMsg){
        // The message is found by equality in the adapter's mutable list.
        val index=bindingAdapter.mutable.indexOf(wrapMsg)
        bindingAdapter.mutable.removeAt(index)
        this@AIChatView.bindingAdapter.notifyDataSetChanged()
    }

    /** 删除指定位置 */
    @SuppressLint("NotifyDataSetChanged")
    fun removeMsgAt(vararg index: Int){
         // Indices are removed in the order given, against the list as it shrinks: removeMsgAt(1,
         // 3) on [a,b,c,d,e] removes b, then index 3 of [a,c,d,e], which is e.
         index.forEach {
             bindingAdapter.mutable.removeAt(it)
         }
        this@AIChatView.bindingAdapter.notifyDataSetChanged()
    }

    /**
     * 平滑滚动到底部
     */
    fun scheduleSmoothScrollToBottom(delayMillis: Long = 200) {
        // The guard skips an empty adapter; the position is read again after the delay, so
        // messages added in the meantime are included.
        if (this@AIChatView.bindingAdapter.itemCount - 1 >= 0) {
            this@AIChatView.postDelayed({
                this@AIChatView.smoothScrollToPosition(
                    this@AIChatView.bindingAdapter.itemCount - 1
                )
            }, delayMillis)
        }
    }

    /**
     * 根据 requestId 暂停：将列表中第一条匹配消息的 status 置为 PAUSED 并刷新该项。
     */
    fun pauseByRequestId(requestId: String) {
        // indexOfFirst gives -1 when nothing matches, and takeIf turns that into an early return;
        // if models is not a list, the method also returns. Only the first match is changed.
        val targetIndex =
            (bindingAdapter.models as? List<WrapMsg>)?.indexOfFirst {
                it.requestId ==
                        requestId
            }?.takeIf { it >= 0 } ?: return

        val item = bindingAdapter.getModel<WrapMsg>(targetIndex)
        // CHANGING makes the next bindAiMsg install the scroll callback once before flipping the
        // item to FINISH.
        item.finishStatus = FinishStatus.CHANGING
        item.status = ChatMsgStatus.PAUSED
        bindingAdapter.notifyItemChanged(targetIndex)
    }
    /**
     * 添加消息
     * @param isFirstUpdate 列表为空且为 true 时直接加入数据，否则通过 addModels 添加
     * @param chat
     */

    fun addMessages(isFirstUpdate: Boolean = true, vararg chat: WrapMsg) {
        val isEmpty = this@AIChatView.models.isNullOrEmpty()
        // The first batch into an empty list goes straight into the mutable list with a range
        // insert; otherwise addModels adds at the end, animating only when isFirstUpdate is true.
        if (isEmpty && isFirstUpdate) {
            bindingAdapter.mutable.addAll(chat.toList())
            bindingAdapter.notifyItemRangeInserted(0, chat.size)
        } else {
            bindingAdapter.addModels(chat.toList(), isFirstUpdate)
        }
        // Runs after every add, whichever path was taken.
        scheduleSmoothScrollToBottom()
    }
    /**
     * Always takes the direct-insert path when the list is empty.
     */
    fun appendMessages(vararg chat: WrapMsg) = addMessages(true, *chat)

    fun setMsgLongClick(msgLongClick: (View, WrapMsg) -> Unit) {
        onMsgLongClick = msgLongClick
    }

    fun setOnDocumentClick(documentClick: (WrapMsg) -> Unit) {
        onDocumentClick = documentClick
    }

    fun setOnInspirationReplyClick(inspirationReplyClick: (String) -> Unit) {
        onInspirationReplyClick = inspirationReplyClick
    }

    fun setOnMsgClick(msgClick: (Int) -> Unit) {
        onMsgClick = msgClick
    }

    fun setOnPreQuestionClick(preQuestionClick: (PrologueQuestionEntity) -> Unit) {
        onPreQuestionClick = preQuestionClick
    }

    fun setOnResendClick(documentClick: (WrapMsg) -> Unit) {
        onResendClick = documentClick
    }

    /**
     * The predicate receives the message's requestId, or "" when it is null, during every bind of
     * a message with a non-empty requestId.
     */
    fun setProviderSelectId(providerSelect: (String) -> Boolean) {
        this.providerSelect = providerSelect
    }

    /**
     * The callback receives the rating tapped, whether it was already active, the layout position
     * and the message.
     */
    fun setRatingClick(ratingClick: (ChatLikeEnum, Boolean, Int, WrapMsg) -> Unit) {
        onRatingClick = ratingClick
    }

}
