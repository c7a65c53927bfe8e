/*
 * Runs the AI chat screen by feeding MainViewModel LiveData into the chat recycler and bottom
 * input view, sending typed text through the view model, and handling EventBus events from the
 * drawer and other screens. Every LiveData subscription goes through the overridden
 * observeLiveData, which uses observeForever and records the pair so onDestroyView can remove it.
 * Keyboard height from window insets is kept in keyboardBottomInset and keyboardShown. These pad
 * the root layout, cap the bottom view's height and decide whether menu actions wait a moment
 * before running. initView registers the data observers, while initData wires the chat list,
 * keyboard listener and bottom view.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrolabeNewMainActivity
import com.evdavo.whitepeachplanet.databinding.FragmentNewMainBinding
import com.evdavo.whitepeachplanet.ext.copyToClipboard
import com.evdavo.whitepeachplanet.ext.dp
import com.evdavo.whitepeachplanet.ext.setOnClick
import com.evdavo.whitepeachplanet.ext.showShortToast
import com.evdavo.whitepeachplanet.model.bundle.AstrolabeBundle
import com.evdavo.whitepeachplanet.model.entity.AiChatMsgExtend
import com.evdavo.whitepeachplanet.model.entity.MenuEvent
import com.evdavo.whitepeachplanet.model.entity.aichat.AiSayHello
import com.evdavo.whitepeachplanet.model.entity.aichat.MainAIWrapMsg
import com.evdavo.whitepeachplanet.model.enums.AIChatMsgTypeEnums
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.model.enums.PopType
import com.evdavo.whitepeachplanet.model.event.AIInputViewEvent
import com.evdavo.whitepeachplanet.model.event.AlChatEvent
import com.evdavo.whitepeachplanet.model.event.DrawerClickEvent
import com.evdavo.whitepeachplanet.ui.activity.ComplaintActivity
import com.evdavo.whitepeachplanet.ui.dialog.AiChatMultiplePop
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PushIntentUtils
import com.evdavo.whitepeachplanet.view.IChatBottomListener
import com.evdavo.whitepeachplanet.view.aichat.AiGuideView
import com.evdavo.whitepeachplanet.viewmodel.MainViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import evdavo.taobaibai.base.utils.reportCrash
import evdavo.taobaibai.net.network.retrofit.RetrofitEngine
import evdavo.taobaibai.net.utils.LogUtils
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 新的AI主界面逻辑实现
 *
 */
class AIMainFragment : BaseViewModelFragment<FragmentNewMainBinding, MainViewModel>() {

    override fun getLayoutId(): Int = R.layout.y3

    companion object {
        fun newInstance(): AIMainFragment = AIMainFragment()
    }

    /**
     * Set from keyboardBottomInset > 0 in the keyboard callback and reset in onStart;
     * runAfterKeyboardHidden reads it to decide whether to delay its action.
     */
    var keyboardShown = false

    /**
     * IME bottom inset minus 30dp, floored at 0; e.g. a 900px keyboard at density 3 gives 900 - 90
     * = 810. It is returned as the bottom view's max height and used as root bottom padding.
     */
    var keyboardBottomInset = 0

    /**
     * Resets focus, root padding and keyboardShown on each start, undoing padding that the
     * keyboard callback may have left; keyboardBottomInset itself is not reset here.
     */
    override fun onStart() {
        super.onStart()
        binding?.aiChatBottomView?.clearFocus()
        binding?.clRoot?.setPadding(0, 0, 0, 0)
        keyboardShown = false
    }

    /**
     * Holds each LiveData with its forever-observer so onDestroyView can remove them all; the star
     * projections are why removal has to cast.
     */
    var liveObservers: MutableList<Pair<LiveData<*>, Observer<*>>> = mutableListOf()
    /**
     * Both the text-update and the append observers hold this lock, so those two recycler changes
     * never run inside each other.
     */
    val observerLock = Any()
    /**
     * Observers are registered with observeForever, so they are not tied to a lifecycle. Each one
     * is recorded in liveObservers and must be removed in onDestroyView(). Updates are dropped once the
     * activity is finishing. Any exception from block is caught and reported, so a bad update
     * (including a null hit by `!!` below) never propagates out of the observer.
     */
    override fun <T> LiveData<T>.observeLiveData(block: (T) -> Unit) {
        val observer = Observer<T> {
            try {
                // requireActivity() throws when the fragment is detached, and that exception lands
                // in the catch below and is reported.
                if (requireActivity().isFinishing) return@Observer
                block(it)
            } catch (e: Throwable) {
                e.printStackTrace()
                e.reportCrash()
            }
        }
        // Recorded before subscribing so even the first dispatch happens for an observer that
        // onDestroyView can find.
        liveObservers.add(Pair(this, observer))
        observeForever(observer)
    }

    // 监控键盘高度变化：API 30 及以上使用 setWindowInsetsAnimationCallback，
    // 以下使用 OnApplyWindowInsetsListener
    private fun initKeyBoard(view: View, onAction: (Int) -> Unit) {
        // Shared by both branches; it keeps the most recent IME bottom inset, which is passed to
        // onAction.
        val posBottom = Ref.IntRef()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // DISPATCH_MODE_STOP keeps the animation from being dispatched to child views.
            // onProgress returns insets unchanged, so the height is read only once the animation
            // ends.
            val cb = object : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                override fun onProgress(
                    insets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>
                ): WindowInsets = insets

                override fun onEnd(animation: WindowInsetsAnimation) {
                    super.onEnd(animation)
                    // Reads the final IME inset from the root insets; missing insets count as 0,
                    // which callers treat as keyboard hidden.
                    posBottom.element = view.rootWindowInsets?.getInsets(WindowInsets.Type.ime())?.bottom ?: 0
                    onAction(posBottom.element)
                    // Only when the keyboard is open and the list has items does it scroll to the
                    // bottom, keeping the newest message above the keyboard.
                    if (posBottom.element > 0) {
                        val itemCount = binding?.aiChatRecycler?.adapter?.itemCount ?: 0
                        if (itemCount > 0) {
                            binding?.aiChatRecycler?.scrollToBottomDelayed(1)
                        }
                    }
                }
            }
            view.setWindowInsetsAnimationCallback(cb)
        } else {
            // Below API 30 the listener fires on each insets dispatch rather than at animation
            // end, and the insets are returned unchanged at the end.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                posBottom.element = insets.bottom
                onAction(posBottom.element)
                if (posBottom.element > 0) {
                    val itemCount = binding?.aiChatRecycler?.adapter?.itemCount ?: 0
                    if (itemCount > 0) {
                        binding?.aiChatRecycler?.scrollToBottomDelayed(1)
                    }
                }
                windowInsets
            }
        }
    }

    /**
     * canScrollVertically(1) checks the positive direction, so this is true while content remains
     * below the visible part of the list.
     */
    fun canScrollChatUp(): Boolean {
        return binding?.aiChatRecycler?.canScrollVertically(1) == true
    }

    /**
     * Requests the capsule list first; its result reaches the bottom view through
     * capsuleListLiveData below.
     */
    override fun initView() {
        // 初始化获取底部胶囊
        mViewModel.loadAiAppCapsules()

        mViewModel.stringPairLiveData.observeLiveData { pair ->
            synchronized(observerLock) {
                binding?.aiChatRecycler?.updateMsgText(pair)
            }
        }

        mViewModel.aiMsgLiveData.observeLiveData { msg ->
            synchronized(observerLock) {
                binding?.aiChatRecycler?.appendMsgs(msg)
            }
        }
        mViewModel.msgStatusLiveData.observeLiveData { pair ->
            binding?.aiChatRecycler?.updateMsgStatus(pair!!)
        }

        // The pair destructures into the message id to jump to and the full history list. Refresh
        // is finished first, the list is replaced, and a scroll happens only when an id is
        // present.
        mViewModel.historyLiveData.observeLiveData { (messageId, msgList) ->

            binding?.refreshLayout?.finishRefresh()
            binding?.aiChatRecycler?.replaceMsgs(msgList)

            messageId?.let { binding?.aiChatRecycler?.scrollToMsgIfFound(it) }
        }
        mViewModel.suggestionsLiveData.observeLiveData { idListPair ->
            binding?.aiChatRecycler?.updateMsgIds(idListPair)
        }
        //订阅输入是否禁用
        mViewModel.sendingLiveData.observeLiveData {
            // The sending flag also makes aiChatEvent ignore incoming events while it is true.
            binding?.aiChatBottomView?.setSendState(it!!)
        }

        mViewModel.capsuleListLiveData.observeLiveData {
            binding?.aiChatBottomView?.setCapsules(it!!)
        }
    }

    /**
     * Clears the recycler's choice flags before sending; nothing happens when the binding is gone.
     */
    fun sendMessage(msg:String){
        binding?.let { binding ->
            binding.aiChatRecycler.clearChoiceFlags()
            sendTextMessage(msg)
        }
    }

    /**
     * Stops when RetrofitEngine.networkLiveData is true or the text is null or blank; a null
     * network value lets the send go on.
     */
    fun sendTextMessage(msgContent: String?) {
        if (RetrofitEngine.networkLiveData.value == true) return
        if (msgContent.isNullOrBlank()) return

        val msgMine = MainAIWrapMsg.generateContentMsg(msgContent)

        val msgResponse = MainAIWrapMsg.generateWaitMsg()

        // The user's bubble is appended at once. The waiting reply bubble and the sendQuestion
        // call follow 500 ms later on clRoot, so the reply placeholder always sits after the
        // question.
        binding?.let { binding ->
            binding.aiChatRecycler.appendMsgs(msgMine)
            binding.clRoot.postDelayed({
                binding.aiChatRecycler.appendMsgs(msgResponse)
                mViewModel.sendQuestion(mViewModel, msgMine, msgResponse)
            }, 500L)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            initChatView(binding)

            initKeyBoardListener(binding)

            initBottomView(binding)
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    private fun initChatView(binding: FragmentNewMainBinding) {
        // Empty-state setup: the guide is filled from the current greeting value, or from a
        // default AiSayHello when none has arrived yet.
        binding.stateAiChat.onEmpty { stateView, _ ->
            val aiGuideView = stateView.findViewById<AiGuideView>(R.id.ls)
            val aiSayHello = mViewModel.aiSayHelloLiveData.value

            aiGuideView.setupGuide(aiSayHello ?: AiSayHello()) {
                // A first value of 1 or 2 treats second as a scheme to open; any other value shows
                // the chat content and sends second as a text message.
                when (first) {
                    1, 2 -> {
                        PushIntentUtils.handleScheme(requireContext(), second.orEmpty())
                    }

                    else -> {
                        binding.stateAiChat.showContent()
                        sendMessage(second.orEmpty())
                    }
                }
            }
        }

        // Each greeting value switches the state layout back to its empty view, where the guide is
        // shown.
        mViewModel.aiSayHelloLiveData.observeLiveData {
            binding.stateAiChat.showEmpty()
        }

        // Posts the menu event through runAfterKeyboardHidden, so an open keyboard adds a 150 ms
        // delay first.
        binding.ivLeftMenu.setOnClick {
            runAfterKeyboardHidden {
                EventBus.getDefault().post(MenuEvent(isShow = true))
            }
        }

        // Pull-to-refresh loads chat history, and the historyLiveData observer ends the refresh.
        // Load-more is turned off.
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.loadChatHistory(mViewModel)
        }
        binding.refreshLayout.setEnableLoadMore(false)

        // 获取AI问候语
        mViewModel.loadAiSayHello()
    }

    /**
     * Because observers were added with observeForever, they would outlive the view without this
     * loop. The list is cleared so a later call does not remove them twice.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        liveObservers.forEach { (liveData, observer) ->
            (liveData as LiveData<Any?>).removeObserver(observer as Observer<Any?>)
        }
        liveObservers.clear()
    }

    private fun initBottomView(binding: FragmentNewMainBinding) {
        // Min height is the pblTop height and max height is the keyboard inset, so the expanded
        // input is sized to the space left by the keyboard.
        binding.aiChatBottomView.clRoot = binding.clRoot

        binding.aiChatBottomView.setIChatBottomListener(object : IChatBottomListener {
            override fun getMaxHeight(): Int {
                return keyboardBottomInset
            }

            override fun getMinHeight(): Int {
                return binding.pblTop.height
            }

            override fun onExpandChanged(expand: Boolean) {
                LogUtils.log("AIMainFragment.expandChange: $expand")
                binding.aiChatRecycler.scrollToBottomDelayed()
                EventBus.getDefault().post(AIInputViewEvent.StateChange(expand))
                updateInputHeight(binding)
            }

            override fun onLayoutChanged(change: Boolean) {
                LogUtils.log("AIMainFragment.setLineChange1: $change")
                binding.aiChatRecycler.scrollToBottomDelayed()
                updateInputHeight(binding)
            }

            override fun onMessageSent(message: String) {
                sendMessage(message)
                this@AIMainFragment.binding?.stateAiChat?.showContent()
            }
        })
        // Posted so the height is read after layout. Listeners get the bottom view's height
        // through InputViewEvent.
        binding.aiChatBottomView.post {
            EventBus.getDefault().post(AIInputViewEvent.InputViewEvent(binding.aiChatBottomView.height))
        }
        // Long presses on non-question messages that have no requestId are ignored. Others open
        // the popup typed by the message type.
        binding.aiChatRecycler.setMsgLongClick { view, model ->
            if (model.chatMsgType != AIChatMsgTypeEnums.QUESTION && model.requestId.isNullOrEmpty()) {
                return@setMsgLongClick
            }
            // 气泡的类型
            val popType = model.chatMsgType
            showMsgPopup(view, model, popType)
        }
    }

    /**
     * Keyboard changes are measured on the chat input field.
     */
    private fun initKeyBoardListener(binding: FragmentNewMainBinding) {
        val etChatInput = binding.aiChatBottomView.mBinding.etChatInput
        initKeyBoard(etChatInput) { keyBoardHeight ->
            keyboardBottomInset = maxOf(
                0,
                keyBoardHeight - 30.dp
            )
            keyboardShown = keyboardBottomInset > 0
            val isExpand = binding.aiChatBottomView.inputExpandLive.value == true
            // When the input is expanded, only the send button padding is adjusted. Otherwise the
            // root is padded by the inset and a KeyBoardEvent carries it to subscribers.
            if (isExpand) {
                this@AIMainFragment.binding?.aiChatBottomView?.setSendButtonPadding()
            } else {
                binding.clRoot.setPadding(0, 0, 0, keyboardBottomInset)
                EventBus.getDefault().post(AIInputViewEvent.KeyBoardEvent(keyboardBottomInset))
            }
        }
    }

    /**
     * Waits 220 ms so the bottom view has finished resizing before its height is posted.
     */
    private fun updateInputHeight(binding: FragmentNewMainBinding) {
        binding.aiChatBottomView.postDelayed({
            EventBus.getDefault().post(AIInputViewEvent.InputViewEvent(binding.aiChatBottomView.height))
        }, 220L)
    }

    /**
     * Builds the copy, quote and report popup for a message. QUOTE does nothing, and REPORT opens
     * the complaint screen only when the message has a requestId.
     */
    private fun showMsgPopup(anchorView: View, model: MainAIWrapMsg, popType: AIChatMsgTypeEnums) {
        val menuPop = AiChatMultiplePop(
            context = requireContext(),
            chatMsgType = popType,
            cancelCall = {},
            callBck = { action ->
                when (action) {
                    PopType.COPY -> {
                        model.msg.copyToClipboard(requireActivity())
                    }

                    PopType.QUOTE -> {
                    }

                    PopType.REPORT -> {
                        model.requestId?.let {
                            ComplaintActivity.start(requireContext(), it)
                        }
                    }
                }
            }
        )
        val pop = menuPop.contentView
        // Measured with UNSPECIFIED specs so its natural width is known before it is shown.
        pop.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popWidth = pop.measuredWidth
        val anchorRect = Rect()
        anchorView.getGlobalVisibleRect(anchorRect)

        // Questions align the popup to the anchor's right edge with a 10dp margin. For example,
        // right 1000, width 300 and 10dp = 30 give x = 670. Other types start at the anchor's left
        // edge.
        val xOff = if (popType == AIChatMsgTypeEnums.QUESTION) {
            // 垂直居中 + 贴右
            anchorRect.right - popWidth - 10.dp
        } else {
            // 垂直居中 + 贴左
            anchorRect.left
        }
        // START|TOP gravity makes the offsets window coordinates. The popup's top edge is placed
        // at the anchor's vertical center.
        menuPop.showAtLocation(anchorView, Gravity.START or Gravity.TOP, xOff, anchorRect.centerY())
    }

    /**
     * When keyboardShown is true, the bottom view's input is cleared and call runs 150 ms later;
     * otherwise call runs at once.
     */
    private fun runAfterKeyboardHidden(call: () -> Unit) {
        if (keyboardShown) {
            binding?.aiChatBottomView?.clearInput()
            binding?.aiChatBottomView?.postDelayed({
                call()
            }, 150L)
        } else {
            call()
        }
    }

    /**
     * In teen mode, as reported by LoginUtils.isTeen(), a toast is shown and block is skipped.
     */
    fun runIfNotTeenMode(block: () -> Unit) {
        if (LoginUtils.isTeen()) {
            showShortToast("青少年模式下不支持该功能。")
            return
        }
        block()
    }

    /**
     * Every event type, including chart navigation, is dropped while a send is in progress.
     */
    @Subscribe
    fun aiChatEvent(event: AlChatEvent) {
        if (mViewModel.sendingLiveData.value == true) return

        binding?.let { binding ->
            when (event) {
                is AlChatEvent.SendMsgEvent -> {
                    binding.aiChatRecycler.clearChoiceFlags()
                    val msgResponse = MainAIWrapMsg.generateWaitMsg()
                    msgResponse.question = event.question
                    msgResponse.triggerType = event.triggerType
                    binding.aiChatRecycler.appendMsgs(msgResponse)

                    mViewModel.sendCommand(mViewModel, event.question, msgResponse)
                    binding.stateAiChat.showContent()
                }

                is AlChatEvent.ClickMineStarChartEvent -> {
                    val records = event.records
                    // More than one record opens BI_JIAO1, while one or zero records open
                    // BEN_MING; e.g. two records give BI_JIAO1.
                    val pan = if (event.records.size > 1) AstrolabePanEnum.BI_JIAO1 else AstrolabePanEnum.BEN_MING
                    val bundle = AstrolabeBundle(
                        pan,
                        false,
                        true,
                        recordList = records,
                        isFromMainHome = true
                    )
                    AstrolabeNewMainActivity.start(requireContext(), bundle)
                }

                is AlChatEvent.SelectDocumentEvent -> {
                    // Like SendMsgEvent, but the selected record ids ride along in dataExt and the
                    // state layout is not switched to content.
                    binding.aiChatRecycler.clearChoiceFlags()
                    val msgResponse = MainAIWrapMsg.generateWaitMsg()
                    val item = AiChatMsgExtend(
                        recordIds = event.recordIds
                    )
                    msgResponse.dataExt = item
                    msgResponse.question = event.question
                    msgResponse.triggerType = event.triggerType
                    binding.aiChatRecycler.appendMsgs(msgResponse)

                    mViewModel.sendCommand(mViewModel, event.question, msgResponse)
                }
            }
        }
    }

    /**
     * If the drawer's message is not found in the loaded list, or the binding is gone so the
     * result is null, the view model is asked to remove that message.
     */
    @Subscribe
    fun onDrawerClickEvent(event: DrawerClickEvent) {
        when (event) {
            is DrawerClickEvent.ChatHistory -> {
                binding?.stateAiChat?.showContent()
                val scrollToMsgId = binding?.aiChatRecycler?.scrollToMsgIfFound(event.msgId.toString())

                if (scrollToMsgId != true) {
                    mViewModel.removeMessage(mViewModel, event.msgId)
                }
            }
        }
    }
}
