/*
 * Runs the AI chat screen. Questions come from the input field, preset prologue questions,
 * inspiration replies or document events, and each is sent as a waiting reply message to the view
 * model. A PrintMachine is prepared with that message, and LiveData observers feed its updated
 * messages back into the list. initView connects the view model's LiveData (messages, loading,
 * network flag, history, ratings, logout tip) to the UI, and initData wires the click handlers and
 * keyboard inset tracking. keyboardHeight and keyboardShowing are shared: they pad the root
 * layout, shrink the popup's free space, and make navigation wait until the keyboard is hidden.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.drake.brv.utils.bindingAdapter
import com.evdavo.biz.R
import com.evdavo.biz.databinding.FragmentAiChatBinding
import com.evdavo.whitepeachplanet.activity.LoginSplashActivity
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.ext.showPopupAbove
import com.evdavo.whitepeachplanet.`fun`.logoutAndNavigate
import com.evdavo.whitepeachplanet.model.AIChatViewModel
import com.evdavo.whitepeachplanet.model.entity.PrologueQuestionEntity
import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import com.evdavo.whitepeachplanet.model.enums.ChatLikeEnum
import com.evdavo.whitepeachplanet.model.enums.ChatMsgStatus
import com.evdavo.whitepeachplanet.model.enums.ChatMsgTypeEnum
import com.evdavo.whitepeachplanet.model.enums.DocumentModelEnums
import com.evdavo.whitepeachplanet.model.event.DocumentSelectedEvent
import com.evdavo.whitepeachplanet.model.event.DocumentUpdateEvent
import com.evdavo.whitepeachplanet.ui.activity.ComplaintActivity
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.ui.activity.LogActivity
import com.evdavo.whitepeachplanet.ui.dialog.RatingDialog
import com.evdavo.whitepeachplanet.ui.dialog.ReportWindowDialog
import com.evdavo.whitepeachplanet.ui.smaet.SmartRefreshHeader
import com.evdavo.whitepeachplanet.ui.widget.AIChatView
import com.evdavo.whitepeachplanet.utils.RecyclerMarginClickHelper
import com.evdavo.whitepeachplanet.utils.write.PrintMachine
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ypx.imagepicker.utils.PViewSizeUtils
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import evdavo.taobaibai.base.utils.ToastUtils
import evdavo.taobaibai.net.network.retrofit.RetrofitEngine
import evdavo.taobaibai.net.utils.DebugConstant
import org.greenrobot.eventbus.Subscribe
import kotlin.math.max

class AiChatFragment :
    BaseViewModelFragment<FragmentAiChatBinding, AIChatViewModel>() {

    companion object {
        /**
         * Sentinel for requestId meaning that no message is currently picked by a long press.
         */
        val NONE_ID = "none"
    }

    /**
     * Written only by onKeyboardInset; runAfterKeyboardHidden reads it to decide whether to delay
     * its action.
     */
    var keyboardShowing = false
    /**
     * Clamped to zero or more; it pads clRoot and is subtracted from the free space below a
     * long-pressed row in showReportWindow.
     */
    var keyboardHeight = 0
    /**
     * Request id of the last long-pressed message; onProviderSelect compares row ids against it,
     * and onDeleteClick resets it to NONE_ID.
     */
    var requestId = NONE_ID
    /**
     * Created on first use. prepare must run with the waiting message before the view model
     * starts, startWriting is fed from messageLiveData, and liveMsg emits the updated messages.
     */
    val printMachine by lazy { PrintMachine() }


    override fun isEventBusEnabled(): Boolean = true

    /**
     * Handles the document update that follows onDocumentClick, which stored the target in
     * viewModel.pendingMsg; the row is marked finished and redrawn, and its question is asked
     * again if reQuestion() is true.
     */
    @Subscribe
    fun updateDocument(event: DocumentUpdateEvent) {
        val binding = binding ?: return
        val msg = viewModel.pendingMsg
        if (msg != null) {
            clearFailedMsgs()

            msg.isUserActionFinish = true
            binding.aiChatRecycler.updateMsg(msg)
            if (msg.reQuestion()) {//是否需要重问

                sendQuestion(msg.question)
            }
        }
    }

    /**
     * Stores the chosen selection on the event's message, redraws it and, when reQuestion() holds,
     * re-asks with event.list passed on as the document list.
     */
    @Subscribe
    fun updateDocument(event: DocumentSelectedEvent) {
        val binding = binding ?: return
        clearFailedMsgs()

        event.question.isUserActionFinish = true
        event.question.selectedMap = event.selectedMap
        binding.aiChatRecycler.updateMsg(event.question)

        if (event.question.reQuestion()) { // 是否需要重问

            sendQuestion(event.question.question, event.list)
        }

    }


    private fun printMessage(it: WrapMsg) {
        printMachine.startWriting(it)
    }

    /**
     * Clears focus and root padding and resets keyboardShowing, so a new view does not start with
     * stale keyboard padding or delayed actions.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.etChatInput?.clearFocus()
        binding?.clRoot?.setPadding(0, 0, 0, 0)
        keyboardShowing = false
    }

//======================================================================================================================

    fun setupEditorListener() {
        val binding = binding ?: return
        binding.etChatInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) sendInput()
            // Returning false leaves the action unconsumed, so the default IME handling still runs
            // after sendInput.
            false
        }
    }

//======================================================================================================================

    private fun sendInput() {
        clearFailedMsgs()
        // With no binding or no text this yields an empty string, which sendText then rejects.
        val text = binding?.etChatInput?.text?.trim()?.toString() ?: ""
        sendText(text)
    }
//======================================================================================================================


    @SuppressLint("SetTextI18n")
    private fun sendText(text: String?) {
        // The keyboard is hidden even when the send below is rejected.
        binding?.etChatInput?.hideKeyboard()
        // A true network flag blocks sending; the same flag also shows the stop button in
        // updateSendButton.
        if (RetrofitEngine.networkLiveData.value == true) return
        if (text.isNullOrBlank()) return


        val msgContent = text
        val wrapMsgContent = WrapMsg.generateContentMsg(msgContent)
        val wrapMsgResponse = WrapMsg.generateWaitMsg()

        // The user message is appended after 300 ms and the waiting reply after 500 ms, so the
        // reply row always lands below the question. Example: a send at t=0 clears the field at
        // once, adds the bubble at 300 ms, then adds the reply row and fires the request at 500
        // ms.
        binding?.etChatInput?.postDelayed({ sendResponse(wrapMsgContent) }, 300)
        binding?.etChatInput?.setText("")
        binding?.etChatInput?.postDelayed({
            sendResponseMsg(wrapMsgResponse, msgContent)
        }, 500)
    }

    /**
     * Appends the user's own content message, not a reply.
     */
    private fun sendResponse(wrapMsgContent: WrapMsg) {
        binding?.aiChatRecycler?.appendMessages(wrapMsgContent)
    }

    private fun sendResponseMsg(wrapMsgResponse: WrapMsg, msgContent: String) {
        binding?.aiChatRecycler?.appendMessages(wrapMsgResponse)
        // prepare is called before the request so the print machine already holds the target
        // message when streamed text arrives.
        printMachine.prepare(wrapMsgResponse)
        viewModel.sendChatMessageSafely(msgContent, wrapMsgResponse)
    }

//======================================================================================================================


    private fun showRecordMsg(msg: WrapMsg? = null) {
        // Without an argument a record message is built from the R.string.O0 text.
        val msg = msg ?: WrapMsg.generateRecordMsg(getString(R.string.O0))
        binding?.aiChatRecycler?.addMessages(false, msg)

    }

    /**
     * Adds only a waiting reply, not a user bubble. docs go to the view model unchanged, far is
     * passed through to addMessages, and the delay is 500 ms by default or 0 for resends.
     */
    private fun sendQuestion(
        question: String,
        docs: List<String>? = null,
        far: Boolean = true,
        postDelayed: Long = 500L
    ) {
        val wrapMsgResponse = WrapMsg.generateWaitMsg()
        binding?.etChatInput?.postDelayed({
            binding?.aiChatRecycler?.addMessages(far, wrapMsgResponse)
            printMachine.prepare(wrapMsgResponse)
            viewModel.sendChatMessageSafely(question, wrapMsgResponse, docs)
        }, postDelayed)
    }

//======================================================================================================================

    private fun sendInspiration(it: String) {
        clearFailedMsgs()
        sendText(it)

    }

    private fun sendPrologue(it: PrologueQuestionEntity) {
        clearFailedMsgs()
        val text = it.question
        // A prologue entry with no question is ignored, and only sent ones are counted by
        // countPreQuestion.
        if (text != null) {
            viewModel.countPreQuestion(it)

            sendText(text)
        }
    }

    fun stopAnswer() {
        viewModel.stopChat()
    }

    // 移除列表中所有发送失败的消息
    private fun clearFailedMsgs() {
        val recycler = binding?.aiChatRecycler ?: return
        @Suppress("UNCHECKED_CAST")
        val failIndexes = (recycler.bindingAdapter.models as? List<WrapMsg>)?.withIndex()
            ?.filter { it.value.chatMsgType == ChatMsgTypeEnum.fail }
            ?.map { it.index }?.toIntArray()
        if (failIndexes != null && failIndexes.isNotEmpty()) {
            // All failed rows are removed in one call with the whole index array.
            recycler.removeMsgAt(*failIndexes)
        }
    }

//======================================================================================================================


    private fun View.setupKeyboardInsets(
        onAction: (posButton: Int) -> Unit
    ) {
        var posBottom = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setWindowInsetsAnimationCallback(object :
                WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {
                override fun onProgress(
                    insets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>
                ): WindowInsets {
                    // 1. 获取当前键盘及导航栏的inset值
                    val keyboardInsets = insets.getInsets(WindowInsets.Type.ime())
                    // 2. 获取导航栏的inset值
                    val navigationInsets = insets.getInsets(WindowInsets.Type.navigationBars())

                    // 3. 计算出键盘的真实inset值，这样就可以排除导航栏隐藏和显示状态变化时的干扰(导航栏的大小将始终包含在键盘的inset值中)
                    posBottom = keyboardInsets.bottom - navigationInsets.bottom
                    onAction(posBottom)

                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimation) {
                    super.onEnd(animation)
                    // Only IME animations count, and the list scrolls only if the keyboard ended
                    // visible.
                    if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
                        val insets =
                            ViewCompat.getRootWindowInsets(this@setupKeyboardInsets)
                        val isVisible =
                            insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
                        if (isVisible && (binding?.aiChatRecycler?.bindingAdapter?.itemCount
                                ?: 0) > 0
                        ) {
                            binding?.aiChatRecycler?.scheduleSmoothScrollToBottom(1L)
                        }
                    }
                }
            })
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                // 1. 获取当前键盘及导航栏的inset值
                val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

                posBottom = keyboardInsets.bottom
                onAction(posBottom)
                if (posBottom > 0 && (binding?.aiChatRecycler?.bindingAdapter?.itemCount
                        ?: 0) > 0
                ) {
                    binding?.aiChatRecycler?.scheduleSmoothScrollToBottom(1L)
                }
                return@setOnApplyWindowInsetsListener insets
            }
        }
    }

    fun initKeyboardListener() {
        // Requires a live binding; it is called from initData after the view exists.
        val binding = binding!!
        binding.etChatInput.setupKeyboardInsets {
            onKeyboardInset(it)
        }
    }

//======================================================================================================================

    override fun initView() {
        // History load starts before the observers are registered; results arrive through
        // historyLiveData.
        viewModel.loadHistory()
        with(viewModel) {
            messageLiveData.observe(this@AiChatFragment) { printMessage(it) }
            printMachine.liveMsg.observe(this@AiChatFragment) { onMsgUpdated(it) }
            questionLiveData.observe(this@AiChatFragment) { onStreamChunk(it) }
            localMsgLiveData.observe(this@AiChatFragment) { addMsgToList(it) }
            loadingLiveData.observe(this@AiChatFragment) { updateStopButton(it) }
            // The global network flag swaps the send and stop buttons.
            RetrofitEngine.networkLiveData.observe(this@AiChatFragment) { updateSendButton(it) }
            tipLiveData.observe(this@AiChatFragment) { onLogout(it) }
            historyLiveData.observe(this@AiChatFragment) { onHistoryLoaded(it) }
        }
        observeLiveData(viewModel.ratingTagLiveData) { showRatingDialog(it) }
        observeLiveData(viewModel.likeResultEvent) { notifyItemChanged(it) }
        observeLiveData(viewModel.inputEnabledLiveData) { onOpeningRemarks(it) }
    }

    private fun onMsgUpdated(msg: WrapMsg) {
        // A completed reply that needs a new document first adds a record message, then the reply
        // row is redrawn.
        if (msg.status == ChatMsgStatus.COMPLETE && msg.isNeedNewDocument) showRecordMsg()
        binding?.aiChatRecycler?.updateMsg(msg)
    }

    private fun onStreamChunk(requestID: String) {
        // questionLiveData carries a request id; that row is paused and the print machine is
        // stopped.
        binding?.aiChatRecycler?.pauseByRequestId(requestID)
        printMachine.stop(false, null)
    }


    private fun addMsgToList(msg: WrapMsg) {
        binding?.aiChatRecycler?.appendMessages(msg)
    }

    private fun updateStopButton(loading: Boolean) {
        val stop = binding?.tvChatStop ?: return

        // The stop button is enabled and fully opaque only while loading; otherwise it is disabled
        // at half opacity.
        if (loading) {
            stop.isEnabled = true
            stop.alpha = 1f
        } else {
            stop.isEnabled = false
            stop.alpha = 0.5f
        }
    }


    private fun updateSendButton(networkAva: Boolean) {
        val binding = binding ?: return
        if (networkAva) {
            binding.tvChatSend.visibility = View.INVISIBLE
            binding.tvChatStop.visibility = View.VISIBLE
        } else {
            binding.tvChatSend.visibility = View.VISIBLE
            binding.tvChatStop.visibility = View.INVISIBLE
        }
    }

    private fun onLogout(tip: String) {
        // The tip argument is unused and a fixed toast is shown before logging out and opening the
        // login splash.
        ToastUtils().showToast("退出成功")
        logoutAndNavigate()
        LoginSplashActivity.start(requireContext())
    }


    private fun onHistoryLoaded(pair: Pair<Boolean, List<WrapMsg>>) {
        // The Boolean in the pair is ignored; the whole list is replaced and the pull-to-refresh
        // header is closed.
        val data = pair.second
        binding?.refreshLayout?.finishRefresh()
        binding?.aiChatRecycler?.setChatList(data)
    }

    private fun showRatingDialog(rating: Pair<Triple<ChatLikeEnum, Int, WrapMsg>, List<String>>) {
        val dialog = RatingDialog(rating) { tuple, category, suggestion ->
            onRatingSubmitted(tuple, category, suggestion)
        }
        dialog.show2(childFragmentManager)
    }

    private fun onRatingSubmitted(tuple: Triple<ChatLikeEnum, Int, WrapMsg>, category: String?, suggestion: String?) {
        // The second argument to submitRating is always false on this path.
        viewModel.submitRating(tuple.first, false, tuple.second, tuple.third, category, suggestion)
    }

    private fun notifyItemChanged(position: Int) {
        binding?.aiChatRecycler?.bindingAdapter?.notifyItemChanged(position)
    }

    private fun onOpeningRemarks(inputEnabled: Boolean) {
        // Like a normal reply, the opening-remarks message is appended and prepared before
        // startPrologue fills it.
        if (inputEnabled) {
            val msg = WrapMsg.generateWaitMsg()
            msg.chatMsgType = ChatMsgTypeEnum.opening_remarks
            binding?.aiChatRecycler?.appendMessages(msg)
            printMachine.prepare(msg)
            viewModel.startPrologue(msg)
        }
    }

    private fun onKeyboardInset(padding: Int) {
        // Negative insets from the API 30+ path become 0, so keyboardShowing is true only for a
        // positive height.
        keyboardHeight = max(0, padding)
        keyboardShowing = keyboardHeight > 0
        binding!!.clRoot.setPadding(0, 0, 0, keyboardHeight)
    }

    private fun onBackClick(it: View) {
        requireActivity().onBackPressed()
    }

    private fun hideKeyboardOnClick(binding: FragmentAiChatBinding, it: View) {
        binding.etChatInput.hideKeyboard()
    }

    private fun onMsgLongClick(it: View, model: WrapMsg) {
        val tid = model.requestId
        // Messages without a request id get no popup. Otherwise the id is stored and rows are
        // refreshed; the recycler asks onProviderSelect whether an id matches it.
        if (!tid.isNullOrEmpty()) {
            showReportWindow(it, tid)
            requestId = tid
            binding?.aiChatRecycler?.refreshAll(tid)
        }
    }

    private fun onDocumentClick(it: WrapMsg) {
        // Saved so the later DocumentUpdateEvent can find which message started document creation.
        viewModel.pendingMsg = it
        runAfterKeyboardHidden {
            DocumentCreateActivity.start(requireContext(), null, true, DocumentModelEnums.ALL, it.taFlag ?: false)
        }
    }

    private fun onResendClick(view: AIChatView, msg: WrapMsg) {
        val text = msg.question
        // The failed message is removed and re-asked at once, with no documents and far set to
        // false; clearFailedMsgs is not called here.
        view.removeMsg(msg)
        sendQuestion(text, null, false, 0)
    }

    private fun onRatingClick(
        it: ChatLikeEnum,
        it1: Boolean,
        it2: Int,
        it3: WrapMsg,
    ) {
        runAfterKeyboardHidden {
            rateMsg(it, it1, it2, it3)
        }
    }

    private fun rateMsg(it: ChatLikeEnum, it1: Boolean, it2: Int, it3: WrapMsg) {
        viewModel.rateMessage(it, it1, it2, it3)
    }

    private fun onPreQuestionClick(it: PrologueQuestionEntity) {
        sendPrologue(it)
    }

    private fun onInspirationReply(it: String) {
        sendInspiration(it)
    }

    private fun onLogsClick(it: View) {
        runAfterKeyboardHidden {
            LogActivity.start(requireContext())
        }
    }

    fun onRefresh(it: RefreshLayout) {
        viewModel.loadHistory()
    }

    private fun onStopClick(it: View) {
        viewModel.stopChat()
    }

    private fun onSendClick(it: View) {
        sendInput()
    }

    private fun onNewChatClick(it: View) {
        // A new chat cannot start while the network flag is true, which mirrors the guard in
        // sendText.
        if (RetrofitEngine.networkLiveData.value == true) return
        viewModel.resetChat()
    }

    private fun onSettingClick(v: View) {
        runAfterKeyboardHidden {
        }
    }

//======================================================================================================================

    override fun initData(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        initKeyboardListener()
        setupEditorListener()
        //返回
        binding.ivBack.setDebouncedClick {
            onBackClick(it)
        }

        // Text wraps instead of scrolling sideways, and the field grows to at most 3 lines.
        binding.etChatInput.setHorizontallyScrolling(false)
        binding.etChatInput.maxLines = 3
        binding.clRoot.setDebouncedClick { hideKeyboardOnClick(binding, it) }

        binding.tvChatStop.setDebouncedClick {
            onStopClick(it)
        }
        binding.tvChatSend.setDebouncedClick {
            onSendClick(it)
        }
        binding.ivNewChat.setDebouncedClick {
            onNewChatClick(it)
        }
        //设置
        binding.ivMainSetting.setDebouncedClick {
            onSettingClick(it)
        }


        // Taps on the recycler outside its items hide the keyboard.
        RecyclerMarginClickHelper.setMarginClickListener(binding.aiChatRecycler) {
            binding.etChatInput.hideKeyboard()
        }

        with(binding.aiChatRecycler) {
            //点击
            setOnMsgClick {
                binding.etChatInput.hideKeyboard()
            }


            //长按
            setMsgLongClick { it, model ->
                onMsgLongClick(it, model)

            }

            //点击创建文档
            setOnDocumentClick {
                onDocumentClick(it)
            }

            //从错误消息再次发送
            setOnResendClick {
                onResendClick(this, it)
            }
            // The recycler calls onProviderSelect to check a row's id against the long-pressed
            // requestId.
            setProviderSelectId {
                onProviderSelect(it)
            }

            //点赞
            setRatingClick { it, it1, it2, it3 ->
                onRatingClick(it, it1, it2, it3)
            }

            //点击开场白的预设问题
            setOnPreQuestionClick {
                onPreQuestionClick(it)
            }

            setOnInspirationReplyClick { it ->
                onInspirationReply(it)
            }
        }
        binding.ivLogs.setDebouncedClick {
            onLogsClick(it)
        }

        // Pull-down only reloads history; load-more is turned off.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setRefreshHeader(SmartRefreshHeader(requireContext()))
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        // The logs button is visible only in debug builds.
        binding.ivLogs.setVisible(DebugConstant.isDebug())
    }



    override fun getLayoutId(): Int {

        return R.layout.J
    }

//======================================================================================================================

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }


    fun onProviderSelect(it: String): Boolean {
        // True only for the id picked by the last long press; with NONE_ID stored, every real id
        // gives false.
        return it == requestId
    }

    private fun showReportWindow(v: View, rid: String) {
        val rect = Rect()
        val marginTop = dpToPixelsI(60, requireContext())
        v.getGlobalVisibleRect(rect)
        // Free space below the row excludes the top margin and the keyboard. Example: screen 2000
        // px, margin 180 px, row top 300 and bottom 500, no keyboard, gives 1320 below and 120
        // above.
        val spaceBottom =
            PViewSizeUtils.getScreenHeight(requireContext()) - marginTop - rect.bottom - keyboardHeight
        val spaceTop = rect.top - marginTop
        val offset = dpToPixelsI(46, requireContext())
        // With those numbers, 120 is under the margin but 1320 is not, and top is not larger, so
        // the else branch runs: offset 138 plus row height 200 gives 338 with above true.
        val (verticalOffset, above) = when {
            spaceTop < marginTop && spaceBottom < marginTop -> // 上下两端空间过小，直接在dialog 弹出在item中间
                (v.height / 2) to false

            spaceTop > spaceBottom -> offset to false


            else -> (offset + v.height) to true
        }

        val dialog = ReportWindowDialog(requireContext(), above, {
            onDeleteClick(rid)
        }) {
            openComplaint(rid)
        }

        dialog.showPopupAbove(requireContext(), v, verticalOffset)
    }

    private fun onDeleteClick(rid: String) {
        // Deleting clears the stored id and refreshes rows, so no row matches onProviderSelect
        // anymore.
        requestId = NONE_ID
        binding?.aiChatRecycler?.refreshAll(rid)
    }

    private fun openComplaint(txt: String) {
        ComplaintActivity.start(requireContext(), txt)
    }

    private fun runAfterKeyboardHidden(function: () -> Unit) {
        // With the keyboard up, the action runs 150 ms after hiding it; otherwise it runs at once
        // on the caller's thread.
        if (keyboardShowing) {
            binding?.etChatInput?.hideKeyboard()
            binding?.etChatInput?.postDelayed({
                function()

            }, 150)
        } else {
            function()
        }
    }
}
