/*
 * A RecyclerView that shows an AI chat conversation: each row is a MainAIWrapMsg, and its layout
 * and binder are picked first by failure status, then by message type. Callers feed it through
 * addMsgs, appendMsgs, replaceMsgs and the update methods, which change the adapter's model list
 * and notify it. Most of these first drop rows with FAIL status. Auto-scrolling follows
 * bottomMsgId: when the row with that id grows (markdown lines, inspiration replies, extra
 * content), a delayed smooth scroll to the last item is posted. User actions are posted as
 * AlChatEvent objects on the default EventBus rather than handled here.
 */
package com.evdavo.whitepeachplanet.view.aichat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.RefereeSelectDialog
import com.evdavo.whitepeachplanet.ext.setOnDelayClick
import com.evdavo.whitepeachplanet.model.entity.AiChatPaa
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.aichat.MainAIWrapMsg
import com.evdavo.whitepeachplanet.model.enums.AIChatBizTypeType
import com.evdavo.whitepeachplanet.model.enums.AIChatDocumentChoiceType
import com.evdavo.whitepeachplanet.model.enums.AIChatMsgTypeEnums
import com.evdavo.whitepeachplanet.model.enums.AIContentExtData
import com.evdavo.whitepeachplanet.model.enums.ChatMsgStatus
import com.evdavo.whitepeachplanet.model.enums.ChatQuestionStatusEnum
import com.evdavo.whitepeachplanet.model.event.AlChatEvent
import com.evdavo.whitepeachplanet.ui.widget.BottomScrollLinearManager
import com.evdavo.whitepeachplanet.ui.widget.InspirationReplyView
import com.evdavo.whitepeachplanet.ui.widget.MarkDownRecyclerView
import com.hjq.shape.layout.ShapeLinearLayout
import com.wang.avi.AVLoadingIndicatorView

import evdavo.taobaibai.net.utils.Utils

import io.noties.markwon.Markwon
import io.noties.markwon.recycler.table.TableEntryPlugin

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus

class MainAiChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Built lazily, once per view, with the table plugin; every markdown row bound by this view
     * reuses this instance.
     */
    private val markDown: Markwon by lazy {
        Markwon.builder(context)
            .usePlugin(TableEntryPlugin.create(context))
            .build()
    }
    /**
     * Set when a scroll moves vertically (dy != 0) and cleared when the scroll state returns to
     * idle.
     */
    private var scrolling = false

    private var atBottom = true
    private var autoScroll = true
    /**
     * Id of the row whose growth should keep the list scrolled to the end. It is set by addMsgs
     * and by updateMsgText and compared in scrollToMsgIfBottomId.
     */
    var bottomMsgId = ""
    private var msgLongClick: ((View, MainAIWrapMsg) -> Unit)? = null

    init {
        // With no item animator, the frequent notifyItemChanged calls made while text streams in
        // redraw rows in place without change animations.
        itemAnimator = null
        layoutManager = BottomScrollLinearManager(context, 100)
        // Both callbacks recompute atBottom, so it is fresh after every scroll step and again once
        // scrolling settles.
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false
                    updateAtBottom()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) {
                    scrolling = true
                }
                updateAtBottom()
            }
        })
        // BRV's setup creates a BindingAdapter, attaches it to this view and runs registerMsgTypes
        // on it, so bindingAdapter and models are usable right after construction.
        setup {
            registerMsgTypes()
        }
    }

    fun setMsgLongClick(msgLongClick: (View, MainAIWrapMsg) -> Unit) {
        this.msgLongClick = msgLongClick
    }

    /**
     * The layout choice and the onBind dispatch use the same order: FAIL first, then message type.
     * For example, an ANSWER with status FAIL gets the P3 layout and bindFailedMsg. A type not
     * listed gets the Y layout and no binding.
     */
    private fun BindingAdapter.registerMsgTypes() {
        addType<MainAIWrapMsg> {
            when {
                status == ChatMsgStatus.FAIL -> R.layout.P3
                else -> when (chatMsgType) {
                    AIChatMsgTypeEnums.QUESTION -> R.layout.S3
                    AIChatMsgTypeEnums.ANSWER, AIChatMsgTypeEnums.FORTUNE, AIChatMsgTypeEnums.DOCUMENT -> R.layout.Q3
                    AIChatMsgTypeEnums.STAR_CHART -> R.layout.R3
                    else -> {
                        com.evdavo.biz.R.layout.Y
                    }
                }
            }

        }

        onBind {
            val chat = this@registerMsgTypes.getModel<MainAIWrapMsg>(modelPosition)
            when {
                chat.status == ChatMsgStatus.FAIL -> bindFailedMsg(chat)
                else -> {
                    when (chat.chatMsgType) {
                        AIChatMsgTypeEnums.QUESTION -> bindQuestionMsg(chat)
                        AIChatMsgTypeEnums.ANSWER, AIChatMsgTypeEnums.FORTUNE, AIChatMsgTypeEnums.DOCUMENT -> bindRemoteChat(chat)
                        AIChatMsgTypeEnums.STAR_CHART -> bindStarChart(chat)
                        else -> {

                        }
                    }

                }
            }
        }
    }

    /**
     * On retry, the original question is re-posted as a SendMsgEvent, and then every failed row is
     * removed so the failed entry does not stay next to the new attempt.
     */
    fun BindingAdapter.BindingViewHolder.bindFailedMsg(chat: MainAIWrapMsg) {
        findView<View>(R.id.ps).setOnDelayClick {
            EventBus.getDefault().post(AlChatEvent.SendMsgEvent(chat.question))
            removeFailedMsgs()
        }
    }

    fun BindingAdapter.BindingViewHolder.bindQuestionMsg(chat: MainAIWrapMsg) {
        findView<TextView>(R.id.Dl).apply {
            text = chat.msg
            setOnLongClickListener {
                // getModel() reads the holder's model at click time rather than using the chat
                // captured when the row was bound.
                msgLongClick?.invoke(it, getModel())
                true
            }
        }
        findView<AIChatStatusView>(R.id.zq).apply {
            // IDLE and COMPLETE both show SUCCESS. Any other status, such as ANSWERING, does not
            // call setStatus.
            when (chat.status) {
                ChatMsgStatus.IDLE -> {
                    setStatus(ChatQuestionStatusEnum.SUCCESS)
                }

                ChatMsgStatus.COMPLETE -> {
                    setStatus(ChatQuestionStatusEnum.SUCCESS)
                }

                ChatMsgStatus.FAIL -> {
                    setStatus(ChatQuestionStatusEnum.FAIL)
                }

                else -> {}
            }
        }

    }

    /**
     * While the message is IDLE only the loading indicator shows. COMPLETE and ANSWERING render
     * the markdown text. Any other status leaves the views as set above.
     */
    fun BindingAdapter.BindingViewHolder.bindRemoteChat(chat: MainAIWrapMsg) {
        val indicator = findView<AVLoadingIndicatorView>(R.id.Gc)
        val contentExt = findView<AiMsgExtContentView>(R.id.p)
        val markdownTv = findView<MarkDownRecyclerView>(R.id.Dl)

        markdownTv.setOnLongClickListener {
            msgLongClick?.invoke(it, getModel())
            true
        }
        //先隐藏
        contentExt.isVisible = false
        when (chat.status) {
            ChatMsgStatus.IDLE -> {
                markdownTv.isVisible = false
                indicator.isVisible = true
                findView<View>(R.id.Dl).isVisible = false
            }

            ChatMsgStatus.COMPLETE, ChatMsgStatus.ANSWERING -> {
                markdownTv.apply {
                    renderMarkdown(markDown, chat.msg)
                    isVisible = true
                    indicator.isVisible = false
                    // Each time the rendered markdown changes its line count, the list scrolls
                    // only if this message is the current bottomMsgId.
                    onLineChange = {
                        scrollToMsgIfBottomId(chat.id)
                    }
                }

                // The extra content block is shown only for DOCUMENT answers that have finished,
                // and its callback also keeps the bottom row in view.
                if (chat.status == ChatMsgStatus.COMPLETE && chat.chatMsgType == AIChatMsgTypeEnums.DOCUMENT) {
                    contentExt.isVisible = true
                    contentExt.setContentExtData(AIContentExtData.RecordContent(""), chat) {
                        scrollToMsgIfBottomId(chat.id)
                    }
                }
            }

            else -> {

            }
        }
        bindInspirationReply(chat)
    }

    fun BindingAdapter.BindingViewHolder.bindInspirationReply(chat: MainAIWrapMsg) {
        val inspirationReply = findView<InspirationReplyView>(R.id.zs)
        // Visible only when there is at least one reply and isShowAiChartPaa is set.
        // clearChoiceFlags clears that flag on every row.
        inspirationReply.isVisible = !chat.inspirationReply.isNullOrEmpty() && chat.isShowAiChartPaa
        chat.inspirationReply?.also { replies ->
            inspirationReply.onLineChange = {
                scrollToMsgIfBottomId(chat.id)
            }
            // Tapping a reply opens the document selection dialog, passing the reply list and the
            // click action reported by the view.
            inspirationReply.submitInspirations(replies, R.layout.X3) { clickAction ->
                showRefereeSelectDialog(chat, replies, clickAction)
            }
        }
    }

    fun BindingAdapter.BindingViewHolder.bindStarChart(chat: MainAIWrapMsg) {
        findView<TextView>(R.id.fm).apply {
            text = chat.msg
        }

        // Posts the message's records as a new list, or an empty list when dataExt or its records
        // are null.
        findView<ShapeLinearLayout>(R.id.Yb).setOnDelayClick {
            postClickMineStarChartEvent(chat, it)
        }
        bindInspirationReply(chat)
    }

    private fun showRefereeSelectDialog(
        chat: MainAIWrapMsg,
        replies: List<AiChatPaa>,
        clickAction: Int
    ) {
        // Chooses between single and multiple selection from bizType. STAR_CHART with one reply
        // gives multi=true. With two replies, clickAction 1 gives multi=true and DOUBLE, and
        // clickAction 0 gives multi=false and SINGLE. DOCUMENT, and any other type except FORTUNE,
        // gives multi=true. FORTUNE gives multi=false and SINGLE.
        var canDocumentMulti = false
        var aiChatDocumentType = AIChatDocumentChoiceType.SINGLE_DOUBLE
        if (chat.bizType == AIChatBizTypeType.STAR_CHART.code) {
            if (replies.size == 1) {
                canDocumentMulti = true
                aiChatDocumentType = AIChatDocumentChoiceType.SINGLE_DOUBLE
            } else {
                canDocumentMulti = clickAction == 1
                aiChatDocumentType =
                    if (clickAction == 1) AIChatDocumentChoiceType.DOUBLE else AIChatDocumentChoiceType.SINGLE
            }
        } else if (chat.bizType == AIChatBizTypeType.DOCUMENT.code) {
            canDocumentMulti = true
            aiChatDocumentType = AIChatDocumentChoiceType.SINGLE_DOUBLE
        } else if (chat.bizType != AIChatBizTypeType.FORTUNE.code) {
            canDocumentMulti = true
            aiChatDocumentType = AIChatDocumentChoiceType.SINGLE_DOUBLE
        } else {
            aiChatDocumentType = AIChatDocumentChoiceType.SINGLE
        }


        // If there is no top FragmentActivity, no dialog is shown and nothing happens.
        Utils.getTopFragmentActivity()?.supportFragmentManager?.also {
            RefereeSelectDialog(
                { selectDocuments ->
                    postSelectDocumentEvent(chat, selectDocuments)
                }, ArrayList(), canDocumentMulti, true,
            ).show(it, RefereeSelectDialog::class.java.simpleName)
        }
    }

    private fun postSelectDocumentEvent(
        chat: MainAIWrapMsg,
        selectDocuments: List<DocumentEntityItem>
    ) {
        // Documents with a null id are dropped. The remaining ids are posted together with the
        // chat's question.
        val docIds = selectDocuments.mapNotNull { it.id }
        EventBus.getDefault().post(AlChatEvent.SelectDocumentEvent(docIds, chat.question))
    }

    private fun postClickMineStarChartEvent(
        chat: MainAIWrapMsg,
        it: View
    ) {
        EventBus.getDefault()
            .post(AlChatEvent.ClickMineStarChartEvent(ArrayList(chat.dataExt?.records.orEmpty())))
    }


    /**
     * Needs at least one message, because first() throws on an empty vararg. bottomMsgId takes the
     * first message of the batch, so adding [question, pendingAnswer] makes the question the
     * scroll target. Into an empty list with animation, rows are added straight to mutableModels
     * with one range-insert notification. Otherwise BRV's addModels appends them.
     */
    fun addMsgs(withAnim: Boolean = true, vararg chat: MainAIWrapMsg) {
        bottomMsgId = chat.first().id
        if (models.isNullOrEmpty() && withAnim) {
            bindingAdapter.mutableModels.addAll(chat.toList())
            bindingAdapter.notifyItemRangeInserted(0, chat.size)
        } else {
            bindingAdapter.addModels(chat.toList(), withAnim)
        }
        scrollToBottomDelayed()
    }

    //移除错误项
    fun appendMsgs(vararg chat: MainAIWrapMsg) {
        removeFailedMsgs()
        // Messages are appended without animation.
        addMsgs(false, *chat)
    }


    /**
     * Inserts the list at position 0, ahead of existing rows. Insertion is animated only when rows
     * already exist. Into an empty list it instead jumps, without smooth scrolling, to the last
     * item after 200 ms.
     */
    fun replaceMsgs(chat: List<MainAIWrapMsg>) {
        removeFailedMsgs()
        val empty = models.isNullOrEmpty()
        bindingAdapter.addModels(chat.toMutableList(), !empty, 0)
        if (empty) {
            scrollToLastDelayed()
        }
    }

    /**
     * indexOfLast means that when ids repeat, only the newest matching row gets the new status.
     */
    fun updateMsgStatus(msgResult: Pair<String, ChatMsgStatus>) {
        models?.map { it as MainAIWrapMsg }?.also { list ->
            val index = list.indexOfLast { it.id == msgResult.first }
            list.getOrNull(index)?.apply {
                status = msgResult.second
            }
            bindingAdapter.notifyItemChanged(index)
        }
    }

    /**
     * A null pair only removes failed rows. By default, the updated message becomes bottomMsgId,
     * so its further growth keeps auto-scrolling.
     */
    fun updateMsgText(msgResult: Pair<String, String>?, updateBottomId: Boolean = true) {
        removeFailedMsgs()
        msgResult?.also { result ->
            if (updateBottomId) {
                bottomMsgId = result.first
            }
            models?.map { it as MainAIWrapMsg }?.also { list ->
                val index = list.indexOfLast { it.id == result.first }
                list.getOrNull(index)?.apply {
                    result.second?.also { msg = it }
                }
                bindingAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Sets msgId to the pair's first value on the first row matching each listed id. Ids with no
     * row are skipped, and no row is redrawn. scrollToMsgIfFound later matches on this msgId.
     */
    fun updateMsgIds(msgResult: Pair<String, List<String>>?) {
        msgResult?.also { result ->
            val list = models?.map { it as MainAIWrapMsg }
            result.second.forEach { id ->
                val question = list?.firstOrNull { it.id == id }
                question?.msgId = result.first
            }
        }

    }

    fun updateAtBottom() {
        val linearLayoutManager = layoutManager as? BottomScrollLinearManager
        // True when position 0 is the first visible item, or when the list cannot scroll any
        // further downward (canScrollVertically(1) is false).
        atBottom = linearLayoutManager?.findFirstVisibleItemPosition() == 0 || !canScrollVertically(1)
    }

    fun clearChoiceFlags() {
        models?.forEach { if (it is MainAIWrapMsg) {
            it.isChoiceDocument = false
            it.isShowAiChartPaa = false
        } }
        // A full refresh is used because every row's flags may have changed.
        bindingAdapter.notifyDataSetChanged()
    }
    var distanceY:Float = 0f
    var lastY:Float = 0f
    /**
     * Between down and up, the absolute vertical travel of each move is added to distanceY. On up,
     * atBottom is recomputed and both values reset. The event is always passed to super, so normal
     * scrolling still works.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e != null) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastY = e.y
                }
                MotionEvent.ACTION_MOVE -> {
                    distanceY+= abs(lastY - e.y)
                }
                MotionEvent.ACTION_UP -> {
                    updateAtBottom()
                    lastY = 0f
                    distanceY = 0f
                }

            }

        }
        return super.onTouchEvent(e)
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("NotifyDataSetChanged")
    fun removeFailedMsgs() {
        // The unchecked cast assumes every model is a MainAIWrapMsg. Statuses [COMPLETE, FAIL,
        // IDLE, FAIL] yield indexes [1, 3].
        val indexes = (bindingAdapter.mutableModels as? List<MainAIWrapMsg>)
            ?.withIndex()
            ?.filter { it.value.status == ChatMsgStatus.FAIL }
            ?.map { it.index }
            ?.toIntArray()
        if (indexes != null && indexes.isNotEmpty()) {
            removeMsgsAt(*indexes)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeMsgsAt(vararg index: Int) {
        // Remove from the highest index down so earlier removals don't shift later ones
        for (i in index.sortedArrayDescending()) {
            bindingAdapter.mutableModels.removeAt(i)
        }
        // A full refresh is used because several positions may have been removed at once.
        bindingAdapter.notifyDataSetChanged()
    }

    /**
     * Scrolls to the last item without animation.
     */
    fun scrollToLastDelayed(delay: Long = 200) {
        postDelayed({ scrollToLastItem() }, delay)
    }

    fun scrollToMsgIfBottomId(id: String, delay: Long = 200) {
        if (bottomMsgId == id) {
            scrollToBottomDelayed(delay)
        }
    }

    /**
     * Does nothing when autoScroll is off or the list is empty (itemCount - 1 < 0). Otherwise the
     * smooth scroll runs after the delay, once the new rows have had a chance to be laid out.
     */
    fun scrollToBottomDelayed(delay: Long = 200) {
        if (autoScroll.not()) return
        if ((bindingAdapter.itemCount - 1) < 0) return
        postDelayed({ smoothScrollToLast() }, delay)
    }

    private fun scrollToLastItem() {
        scrollToPosition(bindingAdapter.itemCount - 1)
    }

    fun smoothScrollToLast() {
        smoothScrollToPosition(bindingAdapter.itemCount - 1)
    }

    /**
     * Smooth-scrolls to the first row whose msgId matches and returns true. Returns false when no
     * row matches or there are no models.
     */
    fun scrollToMsgIfFound(msgId: String): Boolean {
        return models
            ?.map { it as MainAIWrapMsg }
            ?.indexOfFirst { it.msgId == msgId }
            ?.let {
                if (it != -1) {
                    smoothScrollToPosition(it)
                    true
                } else false
            } ?: false
    }
}
