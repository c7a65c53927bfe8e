/*
 * Runs one chat screen. It reads a BusinessChatBundle from the fragment arguments and loads
 * history through ChatViewModel. It keeps the IMMessageAdapter list in step with messages arriving
 * from the EM SDK listener, EventBus posts and LiveData results. Outgoing messages all follow one
 * path: the view model creates a WrapEMMessage, it is appended at the current list size, then
 * uploaded or sent, and that stored position is later used to refresh its row. Group chats split
 * into customer and service variants, and service chats pin a sign card at index 0 whose sign
 * state drives the send-bar buttons. Recording, playback and call start and finish share state
 * with CallManager and VoiceFloatingService.
 */
package com.evdavo.whitepeachplanet.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.activity.ImagePreviewActivity
import com.evdavo.whitepeachplanet.activity.PhoneWaitActivity
import com.evdavo.whitepeachplanet.adapter.IMMessageAdapter
import com.evdavo.whitepeachplanet.databinding.FragmentChatBinding
import com.evdavo.whitepeachplanet.dialog.MessageMenuPopWindow
import com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment
import com.evdavo.whitepeachplanet.dialog.ResendDialogFragment
import com.evdavo.whitepeachplanet.dialog.WalletDialogFragment
import com.evdavo.whitepeachplanet.ext.requestPermission
import com.evdavo.whitepeachplanet.ext.setOnSingleClick
import com.evdavo.whitepeachplanet.ext.toast
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.PictureUtil
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.`fun`.formatDouble
import com.evdavo.whitepeachplanet.`fun`.captureImageUri
import com.evdavo.whitepeachplanet.`fun`.recordTooShortTip
import com.evdavo.whitepeachplanet.`fun`.selectImage
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.bundle.DefaultEntryMsg
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallResponse
import com.evdavo.whitepeachplanet.model.entity.CallAction
import com.evdavo.whitepeachplanet.model.entity.ChatBusinessTypeEnum
import com.evdavo.whitepeachplanet.model.entity.CustomerServiceBean
import com.evdavo.whitepeachplanet.model.entity.EventAction
import com.evdavo.whitepeachplanet.model.entity.EventRefreshOrder
import com.evdavo.whitepeachplanet.model.entity.IMCallBean
import com.evdavo.whitepeachplanet.model.entity.OrderSignBean
import com.evdavo.whitepeachplanet.model.entity.OrderStateEnum
import com.evdavo.whitepeachplanet.model.entity.SendSignCardBean
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.model.entity.UserRoleEnum
import com.evdavo.whitepeachplanet.model.entity.getChatBusinessType
import com.evdavo.whitepeachplanet.model.entity.getOrderState
import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.evdavo.whitepeachplanet.model.event.ChatCustomEvent
import com.evdavo.whitepeachplanet.service.VoiceFloatingService
import com.evdavo.whitepeachplanet.utils.DownloadUtils
import com.evdavo.whitepeachplanet.utils.HXHelper
import com.evdavo.whitepeachplanet.utils.IVoiceRecorder
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.evdavo.whitepeachplanet.utils.RecyclerMarginClickHelper
import com.evdavo.whitepeachplanet.utils.VoiceRecorderImpl
import com.evdavo.whitepeachplanet.utils.input.SoftKeyBoardListener
import com.evdavo.whitepeachplanet.utils.listener.ChatInputClickListener
import com.evdavo.whitepeachplanet.view.MessageItemDecor
import com.evdavo.whitepeachplanet.view.RecordVoiceFragment
import com.evdavo.whitepeachplanet.view.VoiceFloatingView
import com.evdavo.whitepeachplanet.view.floatwindow.FloatWindow
import com.evdavo.whitepeachplanet.view.floatwindow.FloatWindowImpl
import com.evdavo.whitepeachplanet.viewmodel.ChatViewModel
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.ypx.imagepicker.bean.ImageItem
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.net.utils.LogUtils
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

/**
 * The soft-keyboard callbacks are used only to tell the floating voice view how high the keyboard
 * is. Handlers registered in initData and initVM read chatAdapter and conversationId, which
 * initView assigns, so they depend on initView having run first.
 */
class ChatFragment : BaseViewModelFragment<FragmentChatBinding, ChatViewModel>(),
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    val logTag = "ChatFragment"
    /**
     * Bound to the main looper, so list changes built inside the message handlers are posted here
     * to touch the adapter on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each volume sample from the recorder is forwarded to the input panel's level meter through
     * onVoiceLevelChanged.
     */
    val voiceRecorder: IVoiceRecorder = VoiceRecorderImpl().apply {
        setAmplitudeListener { onVoiceLevelChanged(it) }
    }
    val voicePlayControl = VoicePlayControl()
    /**
     * On API 33 and above this uses the typed getParcelable. Older versions use the untyped call
     * with a soft cast, so an argument of another type yields null instead of throwing. Every lazy
     * field below falls back to a default when this is null.
     */
    private val bundle: BusinessChatBundle? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(BUNDLE_DATA_KEY, BusinessChatBundle::class.java)
        } else {
            arguments?.getParcelable<Parcelable>(BUNDLE_DATA_KEY) as? BusinessChatBundle
        }
    }
    /**
     * Without a bundle the screen is treated as a one-to-one chat.
     */
    private val chatType by lazy { bundle?.chatType ?: EMMessage.ChatType.Chat }
    private val peerId by lazy { bundle?.sourceId ?: "" }
    private val sourceTag by lazy { bundle?.toNickName ?: "" }
    private val customerId by lazy { bundle?.toId ?: "" }
    private val serviceId by lazy { bundle?.toAvatar ?: "" }
    private val disableVoice by lazy { bundle?.shouldShowCallView ?: false }
    private val to by lazy { bundle?.receiveHxUserName ?: "" }
    /**
     * Because of the empty-string fallback, this lazy value is never null. The product checks
     * further down therefore pass even when no product id was supplied.
     */
    private val product: String? by lazy { bundle?.orderId ?: "" }
    /**
     * A missing order state is passed to getOrderState as -1, and the result may still be null, so
     * callers compare with == true.
     */
    private val orderState: OrderStateEnum? by lazy { getOrderState(bundle?.orderStateEnum ?: -1) }
    /**
     * Lazy, so the conversationId fallback is read on first access and then kept. If
     * onCustomerServiceReceived later fills conversationId, this value does not follow it. Reading
     * it before initView assigns conversationId throws, because that property is lateinit.
     */
    private val chatId by lazy { bundle?.receiveHxUserName ?: conversationId }
    /**
     * Chats with no business type in the bundle behave as NORMAL_CHAT, which enables
     * isNormalChatMode for one-to-one chats.
     */
    private val chatBusinessType by lazy {
        val type = bundle?.businessTypeEnum
        if (type == null) ChatBusinessTypeEnum.NORMAL_CHAT else getChatBusinessType(type)
    }
    /**
     * Starts as Customer and is changed only by onSignCardChanged. setupSendBarState reads it to
     * decide the call button for SERVICE_VOICE chats.
     */
    private var userRole: UserRoleEnum = UserRoleEnum.Customer
    private lateinit var callViewShowListenerImpl: CallViewShowListenerImpl
    /**
     * Id of the sign-card message returned by the server. It is passed back to viewModel.orderSign
     * when the user taps sign.
     */
    private var cardMsgId: String? = null
    /**
     * True once index 0 of the adapter list holds the pinned sign card. Later cards then replace
     * that row instead of being inserted ahead of it.
     */
    private var hasFirstSignMessage = false
    private var floatingView: VoiceFloatingView? = null
    /**
     * msgTime of the newest sign card seen so far. updateMessageList treats null as 0, so the
     * first card found in history always counts as newer.
     */
    private var lastMsgTime: Long? = null
    /**
     * The voice message currently playing, together with its adapter row. It is set only after
     * playback starts and cleared by resetVoicePlayState.
     */
    private var playingVoiceMessage: VoiceWrapEMMessage? = null

    // Screen Y of the input panel when it was first laid out
    private var panelInitY = 0
    /**
     * Created in initView. Any handler that runs before that throws on access.
     */
    private lateinit var chatAdapter: IMMessageAdapter
    private var cameraUri: Uri? = null
    /**
     * Assigned from the bundle in initView and possibly empty. For customer chats without a
     * session, onCustomerServiceReceived fills it later and triggers the first load.
     */
    private lateinit var conversationId: String

    companion object {
        const val ISSUE_ID_KEY = "ISSUE_ID"
        const val BUNDLE_DATA_KEY = "bundleData"
        /**
         * The bundle is stored under BUNDLE_DATA_KEY, which is the key the lazy bundle property
         * reads back.
         */
        fun newInstance(it: BusinessChatBundle) = ChatFragment().apply { arguments = Bundle().apply { putParcelable(BUNDLE_DATA_KEY, it) } }
    }

    /**
     * EventBus delivers this on the main thread. In one-to-one chats the conversation id is the
     * peer, so the sender is compared; in group chats it is the group, so the recipient is
     * compared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCallIMMsg(wrapMsg: WrapEMMessage) {
        val isCurrent = when (chatType) {
            EMMessage.ChatType.Chat -> conversationId == wrapMsg.message.from
            else -> conversationId == wrapMsg.message.to
        }
        if (isCurrent) {
            appendMessage(wrapMsg)
        }
    }

    /**
     * Only messages whose event type is the call type and that are addressed to this conversation
     * are shown. Other call events are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCallIMMsg(event: CallMsgEvent) {
        if (MessageUtils.getMsgType(event.wrapMsg.message) == IMMessageEnums.CALL_MSG_TYPE.type) {
            if (event.wrapMsg.message.to == conversationId) {
                appendMessage(event.wrapMsg)
            }
        }
    }

    /**
     * Without a threadMode, EventBus runs this on the posting thread. It only records the issue id
     * in the host activity's intent, where issueSource later reads it for every send.
     */
    @Subscribe
    fun onReceiveCallIMMsg(wrapMsg: ChatCustomEvent) {
        requireActivity().intent.putExtra(ISSUE_ID_KEY, wrapMsg.sessionId)
    }

    /**
     * Registered with the chat manager in initData and removed in onDestroy. Received messages go
     * through handleReceivedMessages, which does its own locking and posts the UI changes to the
     * main thread.
     */
    private val msgListener = object : EMMessageListener {
        override fun onCmdMessageReceived(list: MutableList<EMMessage>?) {
            LogUtils.i(logTag, "onCmdMessageReceived: $list")
        }

        // Handles edits to an already-delivered sign card. Only group chats go further, and the
        // wrapGroup result serves purely as a test: if it yields nothing for this conversation,
        // the change is ignored. Any exception is caught and printed so the SDK callback is not
        // disturbed.
        override fun onMessageContentChanged(messageModified: EMMessage, operatorId: String, operationTime: Long) {
            try {
                if (MessageUtils.getMsgType(messageModified) == IMMessageEnums.SIGN_MSG_TYPE.type) {
                    val signCards = if (isGroupChat()) {
                        WrapEMMessage.wrapGroup(mutableListOf(messageModified), "complete_state", conversationId)
                    } else null
                    if (signCards.isNullOrEmpty()) {
                        return
                    }
                    MessageUtils.getCustomBody(messageModified)?.params
                    // Posted to the RecyclerView so that replacing row 0 runs on the main thread.
                    binding?.chatRv?.post {
                        if (hasFirstSignMessage) {
                            updateSignMessageAt0(messageModified)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onMessageReceived(msgList: MutableList<EMMessage>) {
            LogUtils.debug("ChatFragment.onMessageReceived: $msgList")
            handleReceivedMessages(msgList)
        }
    }

    /**
     * While a phone call is active, voice input in the panel is disabled; it is re-enabled when
     * the call ends.
     */
    private val phoneCallStateListener = object : VoiceFloatingService.PhoneCallListener {
        override fun onCallStateChanged(callState: Boolean) {
            binding?.panelView?.setVoiceEnable(!callState)
        }
    }

    /**
     * Acts only when an outgoing call (callType "call") disconnects. It builds a FINISH call
     * message carrying the reported duration, shows it, and sends it. A missing callDuration
     * counts as 0, while a non-numeric value makes toInt throw.
     */
    private val callStateListener = object : CallManager.ConnectStateListener {
        override fun onConnectStateChanged(isConnected: Boolean, param: HashMap<String, String>) {
            val callDuration = param["callDuration"]?.toInt() ?: 0
            if (!isConnected) {
                if (CallManager.getInstance().currentRole == "call") {
                    val message = viewModel.createCustomMsgWithAttribute(conversationId, IMMessageEnums.CALL_MSG_TYPE, "", callDuration, "", chatType, MessageUtils.isExpired(chatAdapter.data), chatAdapter.data.size, customerId, CallAction.FINISH, CallManager.getInstance().callId, sourceTag)
                    appendMessage(message)
                    EMClient.getInstance().chatManager().sendMessage(message.message)
                }
            }
        }
    }

    private val messageItemListener = object : IMMessageAdapter.MessageItemListener {
        // Opens the previewer over every image message in viewModel.imageMessages, preferring the
        // remote URL and falling back to the local path. position is the index of the tapped
        // message, or -1 if it is not in that list. For example, three images with the second
        // tapped gives position 1.
        override fun onImageClick(wrapMsg: EMMessage) {
            val images = ArrayList<String?>()
            var position = -1
            for ((index, item) in viewModel.imageMessages.withIndex()) {
                val url = MessageUtils.getRemoteUrl(item)
                if (!TextUtils.isEmpty(url)) {
                    images.add(url)
                } else {
                    images.add(MessageUtils.getContent(item))
                }
                if (item.msgId == wrapMsg.msgId) {
                    position = index
                }
            }
            requireContext().startActivity(
                Intent(requireContext(), ImagePreviewActivity::class.java)
                    .putExtra("images", images)
                    .putExtra("position", position)
            )
            requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        // Both the id and the row must match. This keeps the playing indicator on only the one row
        // that started playback.
        override fun isVoicePlaying(id: String, position: Int): Boolean {
            return playingVoiceMessage?.let {
                it.message.msgId == id && it.position == position
            } ?: false
        }

        // Tapping your own avatar opens your profile. Tapping the other side's opens customerId's
        // profile, but only when that id is non-empty and the chat is not a customer group chat;
        // otherwise nothing opens.
        override fun onAvatarClick(direct: EMMessage.Direct) {
            val authorUserId = when (direct) {
                EMMessage.Direct.SEND -> LoginUtils.getUserId()
                else -> when {
                    customerId.isNotEmpty() && !isCustomerChat2() -> customerId
                    else -> null
                }
            }
            authorUserId?.let {
                AstrologerActivity.start(requireContext(), it, LoginUtils.isCurrentUserId(it))
            }
        }

        // The menu entry list depends on state. Failed messages get only entry 0, delivered ones
        // get 0 and 1, and received messages also get 2. Every menu click simply dismisses the
        // window.
        @SuppressLint("InflateParams")
        override fun onItemLongClick(wrapMsg: WrapEMMessage, position: Int, anchorView: View): Boolean {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.popup_message_menu, null)
            val list = mutableListOf<Int>()
            if (wrapMsg.message.status() == EMMessage.Status.FAIL) {
                list.add(MessageMenuPopWindow.ITEM_FIRST)
            } else {
                list.add(MessageMenuPopWindow.ITEM_FIRST)
                list.add(MessageMenuPopWindow.ITEM_SECOND)
                if (wrapMsg.message.direct() == EMMessage.Direct.RECEIVE) list.add(MessageMenuPopWindow.ITEM_THIRD)
            }
            val window = MessageMenuPopWindow(view, list)
            // The popup is not focusable, so showing it does not take focus away from the chat
            // input.
            window.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            window.isFocusable = false
            window.listener = ChatMessageMenuListener(window, this@ChatFragment, wrapMsg)
            window.showAnchored(anchorView)
            return true
        }

        // The copy is created and sent only after the user confirms in the resend dialog.
        override fun onRetryClick(msg: WrapEMMessage, position: Int) {
            ResendDialogFragment {
                resendMessage(msg, position)
            }.show(childFragmentManager, "resend_dialog")
        }

        // Signs the card identified by cardMsgId for the current product. Since product falls back
        // to an empty string, this call always runs.
        override fun onSignClick() {
            product?.let {
                viewModel.orderSign(it, cardMsgId)
            }
        }
    }

    /**
     * Called by VoicePlayControl when playback ends. It clears the playing state, and if nothing
     * was playing the position is -1, so no row is refreshed.
     */
    private var voicePlay = object : SuccessCallback {
        override fun onSuccess() {
            resetVoicePlayState(playingVoiceMessage?.position ?: -1)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chat
    }

    /**
     * conversationId is set first because markConversationRead, and any later read of chatId,
     * depend on it.
     */
    override fun initData(savedInstanceState: Bundle?) = initView(savedInstanceState)

    override fun initView() {
        initData()
        initVM()
    }

    private fun initView(savedInstanceState: Bundle?) {
        conversationId = bundle?.conversationId ?: ""
        binding?.panelView?.setListener(this)
        floatingView = VoiceFloatingView.create(requireContext())
        // Voice input starts disabled when the bundle asks for that; otherwise it is enabled.
        if (disableVoice) {
            binding?.panelView?.setVoiceEnable(false)
        } else {
            binding?.panelView?.setVoiceEnable(true)
        }
        markConversationRead()
        binding?.chatRv?.let { chatRv ->
            chatRv.itemAnimator = null
            // Item animations are turned off because most updates redraw the whole list through
            // notifyDataSetChanged.
            chatRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            val adapter = IMMessageAdapter(requireActivity())
            adapter.messageItemListener = messageItemListener
            adapter.showSenderName = chatBusinessType.isCustomerChat()
            chatAdapter = adapter
            chatRv.adapter = adapter
            chatRv.addItemDecoration(MessageItemDecor())
        }
        // A tap on empty space in the message list collapses the input panel.
        RecyclerMarginClickHelper.setMarginClickListener(binding?.chatRv) {
            binding?.panelView?.collapsePanel()
        }
        binding?.panelView?.chatInputClickListener = object : ChatInputClickListener {
            override fun onCameraClick() {
                // The photo URI is kept in cameraUri before sendCameraImage runs, because that
                // method reads it from the field.
                captureImageUri(requireActivity()) { uri ->
                    cameraUri = uri
                    sendCameraImage()
                }
            }

            @SuppressLint("CheckResult")
            override fun onCallClick() {
                onVoiceCallClick()
            }

            override fun isRecording(): Boolean {
                return voiceRecorder.isRecording()
            }

            // Any playing voice message is stopped and its row reset before recording starts, so
            // playback and recording never run together.
            override fun onStartRecord() {
                val preIndex = playingVoiceMessage?.position ?: -1
                if (voicePlayControl.isPlaying()) {
                    resetVoicePlayState(preIndex)
                }
                voiceRecorder.prepareRecording()
            }

            // The panel reports numeric states. 0 and 3 end the recording and send it with the
            // reported duration, 1 and 4 stop it passing true, and 2 stops it and shows the
            // too-short tip.
            override fun onRecordStateChanged(state: Int, duration: Int) {
                when (state) {
                    RecordVoiceFragment.SAVE, RecordVoiceFragment.TIMEOUT -> voiceRecorder.stopRecording(true) { sendVoiceMessage(duration) }
                    RecordVoiceFragment.CANCEL, RecordVoiceFragment.ERROR -> voiceRecorder.stopRecording(false)
                    RecordVoiceFragment.TOO_SHORT -> {
                        voiceRecorder.stopRecording(false)
                        recordTooShortTip()
                    }
                }
            }

            override fun onAlbumClick() {
                selectImage(requireActivity(), arrayListOf(), 1) { items -> items.forEach { sendAlbumImage(it) } }
            }

            override fun onSendText(text: String, quoteMsgId: String) {
                // Sending is a two-step flow: the text is checked first, and onTextChecked sends
                // it once textCheckResult reports that it passes.
                viewModel.isExistBlacklistedWord(text, quoteMsgId)
            }

            override fun onPanelShow() {}

            override fun onPanelHide() {}

            override fun onInputClick() {
                // Scrolls to the last row after 400 ms, giving the keyboard time to resize the
                // layout first. An empty list is skipped.
                MyApplication.handler.postDelayed({
                    if (chatAdapter.data.size - 1 >= 0) {
                        binding?.chatRv?.smoothScrollToPosition(chatAdapter.data.size - 1)
                    }
                }, 400L)
            }
        }
        // Pull-to-refresh loads the next older page (inRefreshHistory false). Loading more at the
        // bottom is disabled.
        binding?.smart?.let { smart ->
            smart.setOnRefreshListener { loadMessages(false) }
            smart.setEnableLoadMore(false)
        }
        binding?.panelView?.let { panelView ->
            panelView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val location = IntArray(2)
                // The first non-zero screen Y is stored as the baseline. A smaller Y later means
                // the panel rose, for example from 1800 to 1100 when the keyboard opens, and the
                // list then scrolls to the last row. If the first layout reports 0, the next value
                // becomes the baseline.
                panelView.getLocationOnScreen(location)
                val y = location[1]
                if (panelInitY == 0) {
                    panelInitY = y
                } else if (panelInitY > y) {
                    // Panel moved up: keep the latest message visible
                    if (chatAdapter.data.size - 1 >= 0) {
                        binding?.chatRv?.smoothScrollToPosition(chatAdapter.data.size - 1)
                    }
                }
            }
        }
    }

    /**
     * Order here matters. The SDK listener is added before history loads so no message is missed,
     * and the send bar is set to its default before any sign state arrives.
     */
    private fun initData() {
        EMClient.getInstance().chatManager().addMessageListener(msgListener)
        setupSendBarState(true, true)
        loadMessages()
        EventBus.getDefault().register(this)
        viewModel.voiceCallCheckLiveData.observe(viewLifecycleOwner) { onCallStateUpdate(it) }
        viewModel.callEvent.observe(viewLifecycleOwner) { onCallResponse(it) }
        viewModel.msgEvent.observe(viewLifecycleOwner) { onNewMessage(it) }
        viewModel.blacklistResult.observe(viewLifecycleOwner) { onTextChecked(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { onStartCall(it) }
    }

    /**
     * Observers are tied to the view lifecycle, so results that arrive after the view is destroyed
     * are not delivered. The call-view and phone-call listeners registered here are removed in
     * onDestroy.
     */
    private fun initVM() {
        viewModel.messageListLiveData.observe(viewLifecycleOwner) { onHistoryLoaded(it) }
        viewModel.signCardLiveData.observe(viewLifecycleOwner) { onSignCardChanged(it) }
        viewModel.sendResultLiveData.observe(viewLifecycleOwner) { onMessageSent(it) }
        viewModel.resendResultLiveData.observe(viewLifecycleOwner) { onMessageStatusChanged(it) }
        viewModel.customerServiceLiveData.observe(viewLifecycleOwner) { onCustomerServiceReceived(it) }
        viewModel.cmdMsgLiveData.observe(viewLifecycleOwner) { onSingleMessageAppended(it) }
        callViewShowListenerImpl = CallViewShowListenerImpl()
        CallManager.getInstance().callViewListeners.add(callViewShowListenerImpl)
        VoiceFloatingService.addListener(phoneCallStateListener)
    }

    /**
     * position is the list size before the append, so it equals the new row's index. The view
     * model hands it back through uploadResult, and onMessageSent refreshes that row. A path that
     * cannot be resolved is sent as an empty string.
     */
    private fun sendAlbumImage(item: ImageItem) {
        val path = PictureUtil.getInstance.getRealPathFromUri(MyApplication.instance, item.uri)
        val position = chatAdapter.data.size
        val message = viewModel.createCustomMsg(conversationId, IMMessageEnums.IMAGE_MSG_TYPE, path ?: "", "0", "", chatType, MessageUtils.isExpired(chatAdapter.data), position, chatBusinessType)
        appendMessage(message)
        viewModel.uploadMedia(message, path ?: "", position, chatBusinessType, product, issueSource())
    }

    /**
     * The recorder's current file path is used both for the local message and for the upload.
     * Sending therefore has to happen before another recording replaces that file.
     */
    private fun sendVoiceMessage(duration: Int) {
        val position = chatAdapter.data.size
        val message = viewModel.createCustomMsg(conversationId, IMMessageEnums.VOICE_MSG_TYPE, voiceRecorder.getRecordPath(), duration.toString(), "", chatType, MessageUtils.isExpired(chatAdapter.data), position, chatBusinessType)
        appendMessage(message)
        viewModel.uploadMedia(message, voiceRecorder.getRecordPath(), position, chatBusinessType, product, issueSource())
    }

    /**
     * Image messages are also added to viewModel.imageMessages so that the previewer's list and
     * order include them. The whole list is then redrawn and scrolled to the end.
     */
    private fun appendMessage(it: WrapEMMessage) {
        (chatAdapter.data.size).let { size ->
            if (MessageUtils.getMsgType(it.message) == IMMessageEnums.IMAGE_MSG_TYPE.type) {
                viewModel.imageMessages.add(it.message)
            }
            chatAdapter.data.add(it)
            refreshAndScrollToBottom(if (size == 0) 0 else size, 1)
        }
    }

    private fun sendCameraImage() {
        // Does nothing when no camera URI has been stored.
        val uri = cameraUri ?: return
        val path = PictureUtil.getInstance.getRealPathFromUri(MyApplication.instance, uri)
        val position = chatAdapter.data.size
        val businessType = chatBusinessType

        appendMessage(viewModel.createCustomMsg(conversationId, IMMessageEnums.IMAGE_MSG_TYPE, "", "0", "", chatType, MessageUtils.isExpired(chatAdapter.data), position, businessType).also {
            appendMessage(it)
            viewModel.uploadMedia(it, path ?: "", position, businessType, product, issueSource())
        }.let { return })
    }

    /**
     * Only customer group chats keep a command. It is the last one whose action is
     * select_issue_type or one of HXHelper's chatActions. select_issue_type stores the sessionId
     * from the ext attribute as the issue id, while any other matching action clears the issue id.
     * The kept message is then appended on the main thread.
     */
    private fun handleCmdMessages(list: MutableList<EMMessage>) {
        // Locked on the adapter list because these handlers run on the SDK's callback thread while
        // the UI thread also changes the list.
        synchronized(chatAdapter.data) {
            val messages = if (isCustomerChat2()) {
                WrapEMMessage.wrapCustomerCmd(list, "complete_state", conversationId)
            } else {
                WrapEMMessage.wrapSingle(list, "complete_state", conversationId)
            }
            val valid = if (isCustomerChat2()) {
                messages.lastOrNull {
                    val eventName = MessageUtils.getCmdBody(it.message)?.action()
                    eventName == "select_issue_type" || HXHelper.getInstance().chatActions.contains(eventName)
                }
            } else null
            if (valid != null) {
                val eventName = MessageUtils.getCmdBody(valid.message)?.action()
                if (eventName == "select_issue_type") {
                    val issueId = valid.message.getJSONObjectAttribute("ext").optString("sessionId")
                    requireActivity().intent.putExtra(ISSUE_ID_KEY, issueId)
                } else if (HXHelper.getInstance().chatActions.contains(eventName)) {
                    requireActivity().intent.putExtra(ISSUE_ID_KEY, "")
                }
                mainHandler.post {
                    appendMessage(valid)
                }
            }
        }
    }

    /**
     * Wraps the batch according to chat kind and marks the conversation read. It then picks out
     * the last sign card (service chats), the last FINISH_CUSTOMER message with msg_cmd unresolve,
     * resolve or allocate (customer chats), image messages, and the last finish message (service
     * chats).
     */
    private fun handleReceivedMessages(list: MutableList<EMMessage>) {
        synchronized(chatAdapter.data) {
            // Size captured before any change, used as the start of the refresh below.
            val count = chatAdapter.data.size
            val messages = when {
                isCustomerChat2() -> {
                    WrapEMMessage.wrapCustomer(list, "complete_state", conversationId)
                }

                isGroupChat() -> {
                    WrapEMMessage.wrapGroup(list, "complete_state", conversationId)
                }

                else -> {
                    WrapEMMessage.wrapSingle(list, "complete_state", conversationId)
                }
            }
            markConversationRead()
            val signMessage = when {
                isServiceChat2() -> {
                    messages.lastOrNull {
                        MessageUtils.getMsgType(it.message) == IMMessageEnums.SIGN_MSG_TYPE.type
                    }
                }

                else -> {
                    null
                }
            }
            val unresolveMessage = when {
                isCustomerChat2() -> {
                    messages.lastOrNull {
                        val isFinishCustomer = MessageUtils.getMsgType(it.message) == IMMessageEnums.FINISH_CUSTOMER_TYPE.type
                        val event = MessageUtils.getCustomBody(it.message)?.params?.get("msg_cmd")
                        (event == "unresolve" || event == "resolve" || event == "allocate") && isFinishCustomer
                    }
                }

                else -> {
                    null
                }
            }
            // A closing customer event clears the stored issue id, so later sends no longer carry
            // it.
            if (unresolveMessage != null) {
                requireActivity().intent.putExtra(ISSUE_ID_KEY, "")
            }

            val picMessages = messages.filter {
                MessageUtils.getMsgType(it.message) == IMMessageEnums.IMAGE_MSG_TYPE.type
            }.map { it.message }

            val finishMessage = when {
                isServiceChat2() -> {
                    messages.lastOrNull {
                        MessageUtils.getMsgType(it.message) == IMMessageEnums.FINISH_MSG_TYPE.type
                    }
                }

                else -> {
                    null
                }
            }

            viewModel.imageMessages.addAll(picMessages)

            // All list changes happen here on the main thread. A finish message ends the call
            // first. A sign card then replaces row 0 if one is already pinned, or is inserted
            // there otherwise. Everything else in the batch is appended after it.
            mainHandler.post {
                finishMessage?.let {
                    finishCall("finish by receive")
                }
                var wrapList: List<WrapEMMessage> = messages
                signMessage?.also { message ->
                    MessageUtils.getOrderSign(message.message)?.let { it1 ->
                        applySignState(it1)
                    }
                    lastMsgTime = message.message.msgTime
                    if (hasFirstSignMessage) {
                        chatAdapter.data[0] = message
                        chatAdapter.notifyItemChanged(0)
                    } else {
                        chatAdapter.data.add(0, message)
                        chatAdapter.notifyItemInserted(0)
                    }

                    hasFirstSignMessage = true
                    // Kept as the current sign-card message id.
                    cardMsgId = message.message.msgId
                    // The sign card stays pinned at the top, so it is left out of the appended list
                    wrapList = messages.filter {
                        MessageUtils.getMsgType(it.message) != IMMessageEnums.SIGN_MSG_TYPE.type
                    }
                }
                if (wrapList.isNotEmpty()) {
                    chatAdapter.data.addAll(wrapList)
                    // Starts from count - 1, or 0 for an empty list, and uses the size of the raw
                    // batch rather than the filtered one.
                    refreshAndScrollToBottom(if (count != 0) count - 1 else 0, list.size)
                }
            }
        }
    }

    /**
     * Business types that need uploading also report the sent message to the server with the
     * product, customer and issue source. The row at the returned position is then refreshed to
     * show the new status.
     */
    private fun onMessageSent(it: Pair<WrapEMMessage, Int>) {
        if (needsUpload()) viewModel.uploadMessage(it.first, product ?: "", customerId, conversationId, chatType, chatBusinessType, issueSource())
        chatAdapter.notifyItemChanged(it.second)
    }

    /**
     * Carries the message, the row of the original failed copy, and the row of the resent copy. On
     * success the original row is removed, which moves every later row up by one, so third - 1 is
     * refreshed. For example, a failed copy at 3 resent at 10 removes row 3 and refreshes row 9.
     * On failure only the resent row is refreshed.
     */
    private fun onMessageStatusChanged(it: Triple<WrapEMMessage, Int, Int>) {
        if (it.first.message.status() == EMMessage.Status.SUCCESS) {
            it.second.also { chatAdapter.data.removeAt(it) }.also { chatAdapter.notifyItemRemoved(it) }
            it.third.let { it - 1 }.also { chatAdapter.notifyItemChanged(it) }
        } else if (it.first.message.status() == EMMessage.Status.FAIL) {
            chatAdapter.notifyItemChanged(it.third)
        }
    }

    private fun onCustomerServiceReceived(it: CustomerServiceBean) {
        // A session id is adopted only when the screen opened without a conversation, and that
        // triggers the first history load. The issue id is stored every time.
        if (conversationId.isEmpty()) {
            conversationId = it.sessionId ?: ""
            loadMessages(true)
        }
        requireActivity().intent.putExtra(ISSUE_ID_KEY, it.issueId)
    }

    private fun onSingleMessageAppended(it: WrapEMMessage) {
        appendMessage(it)
    }

    private fun onSignCardChanged(it: SendSignCardBean) {
        cardMsgId = it.cardMsgId
        // If the buyer is the logged-in user, this side is the Customer; otherwise it is the
        // Astrologer. applySignState uses this role to read the sign state.
        userRole = if (LoginUtils.isCurrentUserId(it.buyerUserId)) UserRoleEnum.Customer else UserRoleEnum.Astrologer
        applySignState(it)
    }

    private fun onNewMessage(it: WrapEMMessage?) {
        it?.let { appendMessage(it) }
    }

    private fun onHistoryLoaded(it: Pair<List<WrapEMMessage>, Boolean>) {
        // The flag tells a first load (replace the list) apart from a pull-to-refresh page
        // (prepend older messages).
        val (list, isInit) = it
        for (message in list) {
            val body = MessageUtils.getCustomBody(message.message)
            Log.e("item", (body?.params).toString())
        }
        updateMessageList(list, isInit)
    }

    private fun onTextChecked(isViolation: Boolean) {
        if (!isViolation) {
            // Sends the text and quote id that the view model held while checking. The new row
            // takes the next index, and the input field is cleared only on success.
            val message = viewModel.createCustomMsg(conversationId, IMMessageEnums.TEXT_MSG_TYPE, viewModel.content, "0", viewModel.msgId, chatType, MessageUtils.isExpired(chatAdapter.data), chatAdapter.data.size, chatBusinessType)
            appendMessage(message)
            viewModel.sendMessage2(message.message, chatBusinessType, product, issueSource())
            binding?.panelView?.editLayout?.editText?.setText("")
        } else {
            toast("输入内容违规，请修改后重试")
        }
    }

    private fun onStartCall(it: Pair<Boolean?, String?>) {
        // Only an explicit false starts the permission request and the call; true and null do
        // nothing.
        if (it.first == false) {
            requestPermissionsAndCall(it.second)
        }
    }

    private fun onCallResponse(response: AstrologerCallResponse?) {
        // Runs only in normal one-to-one chats. If calls are open and there is no order yet, the
        // wallet dialog opens at the configured price; an existing order id starts the call
        // directly. Otherwise the ASTROLOGER_VOICE_NOT_WHITE error message is shown.
        if (isNormalChatMode()) {
            if (response != null && response.openCall()) {
                if (response.orderId == null) {
                    response.voiceSetting?.let {
                        showWalletDialog(it.price)
                    }
                } else {
                    sendOrderRequest(response.orderId)
                }
            } else {
                toast(ERROR.ASTROLOGER_VOICE_NOT_WHITE.msg)
            }
        }
    }

    private fun showWalletDialog(price: Int) {
        // A balance that covers the price creates the voice order. Otherwise the recharge dialog
        // opens with the shortfall; for example, price 100 and balance 30 shows formatDouble(70).
        // Recharging reopens this dialog, so the loop continues until the balance suffices or the
        // user leaves.
        WalletDialogFragment.newInstance(price.toDouble()) { dialog, balance ->
            if (balance >= price) {
                viewModel.createVoiceOrder(bundle, MessageUtils.isExpired(chatAdapter.data), chatAdapter.data.size, chatBusinessType)
            } else {
                showRechargeDialog((price - balance).formatDouble(), price)
            }
            dialog.dismiss()
        }.show(childFragmentManager, "WalletDialogFragment")
    }

    private fun showRechargeDialog(it: String, price: Int) {
        RechargeDialogFragment.newInstance(it) {
            showWalletDialog(price)
        }.setProxy(viewModel).show(childFragmentManager, "RechargeDialogFragment")
    }

    private fun onVoiceCallClick() {
        // In normal chats an astrologer starts the call directly, while other users first go
        // through checkVoiceCall. All other chat types start the call directly.
        if (isNormalChatMode()) {
            if (LoginUtils.isAstrologer()) {
                sendOrderRequest()
            } else {
                viewModel.payPhoneCheck(bundle)
            }
        } else {
            sendOrderRequest()
        }
    }

    private fun requestPermissionsAndCall(planId: String? = null) {
        // Needs both audio and phone-state permissions. A call starts only when CallManager can
        // move to the WAITING state; otherwise the user is told a call is in progress.
        requestPermission(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)) {
            if (CallManager.getInstance().transitionPhoneState(PhoneState.WAITING)) {
                // Marks this as an outgoing call with a fresh id. callStateListener and the finish
                // message later rely on this type and id.
                CallManager.getInstance().currentRole = "call"
                CallManager.getInstance().callId = UUID.randomUUID().toString()
                // 生成channelId
                val channelID = EMClient.getInstance().currentUser + "_" + System.currentTimeMillis()
                val sendTime = System.currentTimeMillis()
                val from = EMClient.getInstance().currentUser
                // Service group chats send to chatId, and every other chat sends to
                // conversationId.
                val to = when (isServiceChat2()) {
                    true -> chatId
                    false -> conversationId
                }
                val userID = peerId
                val customerName = LoginUtils.getNickname()
                val customerAvatar = LoginUtils.getAvatar()
                val customerID = customerId
                val callAction = CallAction.START_CALL

                val callInfo = CallManager.getInstance().callId
                val businessType = sourceTag
                val callBean = IMCallBean(sendTime, channelID, from, to, userID, customerName, customerAvatar, customerID, callAction, 0, callInfo, null, businessType, 0, chatType.name, serviceId, planId, conversationId)
                val msg = ChatViewModel.createCallMsg(callBean)
                // The start-call message is sent before CallManager sends the call notice and the
                // waiting screen opens.
                EMClient.getInstance().chatManager().sendMessage(msg)
                CallManager.getInstance().sendRtcNotify(customerId, callBean.channelId, channelID, chatType)
                PhoneWaitActivity.launchFromFragment(this, "call", callBean)
            } else {
                toast("正在通话中")
            }
        }
    }

    private fun onCallStateUpdate(it: Pair<Boolean, AstrologerCallResponse?>) {
        // The call button follows isCallEnabled in normal chats. Non-astrologers also see a tip
        // that shows the price per call when voiceSetting has one, and a plain label when it does
        // not. Tapping the tip re-runs the call check.
        val (isCallEnabled, response) = it
        if (isNormalChatMode()) {
            binding?.panelView?.applyMenuState(true, true, isCallEnabled, true)
            if (!LoginUtils.isAstrologer() && isCallEnabled) {
                binding?.tvVoiceConnectTips?.let { tvVoiceConnectTips ->
                    tvVoiceConnectTips.visibility = View.VISIBLE
                    tvVoiceConnectTips.text = if (response?.voiceSetting?.price == null) {
                        "语音连线"
                    } else {
                        "语音连线（${response.voiceSetting?.price ?: 0}钻/次）"
                    }
                    tvVoiceConnectTips.setOnSingleClick { viewModel.payPhoneCheck(bundle) }
                }
            }
        }
    }

    /**
     * True only for one-to-one chats whose business type is normal.
     */
    private fun isNormalChatMode(): Boolean {
        return chatType == EMMessage.ChatType.Chat && chatBusinessType.isNormalChat()
    }

    private fun loadMessages(inRefreshHistory: Boolean = true) {
        // History is requested only once a conversation id is known. The call state is fetched
        // only on the first load of a normal chat, not on pull-to-refresh.
        if (conversationId.isNotEmpty()) {
            viewModel.loadMessages(conversationId, chatType, inRefreshHistory)
        }

        if (isNormalChatMode() && inRefreshHistory) {
            viewModel.prePhoneCallCheck(bundle)
        }
    }

    /**
     * Sends the entry text, then each image, waiting 100 ms before each one inside the view-model
     * coroutine. Images take positions from the list size after the text; if the size was 5, the
     * text lands at 5 and two images at 6 and 7. The entry message is then cleared so a later
     * initial load does not send it again.
     */
    private fun sendDefaultMessage(it: DefaultEntryMsg) {
        viewModel.launchUI {
            delay(100)
            val textMessage = viewModel.createCustomMsg(conversationId, IMMessageEnums.TEXT_MSG_TYPE, it.defaultMsg, "0", "", chatType, MessageUtils.isExpired(chatAdapter.data), chatAdapter.data.size, chatBusinessType)
            appendMessage(textMessage)
            viewModel.sendMessage2(textMessage.message, chatBusinessType, product, issueSource())
            val startPosition = chatAdapter.data.size
            for ((index, item) in it.defaultImageList.withIndex()) {
                delay(100)
                val position = index + startPosition
                val imageMessage = viewModel.createCustomMsg(conversationId, IMMessageEnums.IMAGE_MSG_TYPE, "", "0", "", chatType, MessageUtils.isExpired(chatAdapter.data), position, chatBusinessType)
                appendMessage(imageMessage)
                viewModel.sendImgMsg(imageMessage, "", item, position, chatBusinessType, product, issueSource())
            }
            bundle?.defaultEntryMsg = null
        }
    }

    private fun isCustomerChat2(): Boolean {
        // A group chat whose business type is customer.
        return isGroupChat() && chatBusinessType.isCustomerChat()
    }

    private fun isServiceChat2(): Boolean {
        // A group chat whose business type is service; the product check always passes because
        // product falls back to an empty string.
        return isGroupChat() && chatBusinessType.isServiceChat() && product != null
    }

    private fun isGroupChat(): Boolean {
        return chatType == EMMessage.ChatType.GroupChat
    }

    private fun needsUpload(): Boolean {
        return chatBusinessType.isNeedUpload()
    }

    /**
     * The issue id is whatever was last stored in the host activity's intent, by the custom event,
     * a command message or the customer-service result. It is paired with the bundle's source
     * type.
     */
    fun issueSource(): Pair<String, SourceTypeEnum?> {
        return Pair(requireActivity().intent.getStringExtra(ISSUE_ID_KEY) ?: "", bundle?.sourceTypeEnum)
    }

    private fun setupSendBarState(isActive: Boolean, isFinished: Boolean) {
        // Maps the business type to the (call, phone call) button pair. NORMAL_CHAT yields nulls,
        // and the method then returns without touching the panel, leaving those buttons to
        // onCallStateUpdate. The when covers every enum constant, so adding a constant requires
        // adding a branch here.
        val buttonState = when (chatBusinessType) {
            ChatBusinessTypeEnum.NORMAL_CHAT -> Pair<Boolean?, Boolean?>(null, null)
            ChatBusinessTypeEnum.SERVICE_VOICE -> Pair<Boolean?, Boolean?>(userRole.isAstrologer(), true)
            ChatBusinessTypeEnum.SERVICE_CHAT -> Pair<Boolean?, Boolean?>(false, true)
            ChatBusinessTypeEnum.CUSTOMER_CHAT -> Pair<Boolean?, Boolean?>(false, false)
        }
        // The sign button requires isActive. Service group chats additionally require an order
        // state that reports isDealService.
        val signButton = isActive && if (isServiceChat2()) orderState?.isDealService() == true else true
        val (callable, phoneCallable) = buttonState
        if (callable == null || phoneCallable == null) {
            return
        }
        binding?.panelView?.applyMenuState(signButton, isFinished, callable, phoneCallable)
    }

    private fun onVoiceLevelChanged(it: Double) {
        binding?.panelView?.setVoiceVolume(it)
    }

    /**
     * The role decides whether this side has signed; the finished flag follows whether everyone
     * has. Once all parties have signed, a SIGN_COMPLETE refresh event is posted.
     */
    fun applySignState(signInfo: OrderSignBean) {
        setupSendBarState(signInfo.isSign(userRole), signInfo.isAllSign())
        if (signInfo.isAllSign()) {
            EventBus.getDefault().post(EventRefreshOrder("sign complete", EventAction.SIGN_COMPLETE))
        }
    }

    private fun markConversationRead() {
        // Does nothing when the SDK has no conversation for this id.
        EMClient.getInstance().chatManager().getConversation(conversationId)?.markAllMessagesAsRead()
    }

    /**
     * True while the list holds fewer than 200 items.
     */
    private fun canLoadMore(data: List<WrapEMMessage>) = data.size < 200

    private fun sendOrderRequest(orderId: String? = null) {
        viewModel.checkCallStatue(orderId, customerId)
    }

    /**
     * Turns off the sign and finished buttons. The floating service is stopped and call state
     * reset only when that service is running, and an order refresh event is always posted with
     * the given reason.
     */
    private fun finishCall(reason: String) {
        setupSendBarState(false, false)
        if (VoiceFloatingService.isRunning()) {
            val intent = Intent(requireContext(), VoiceFloatingService::class.java)
            requireContext().stopService(intent)
            VoiceFloatingService.resetState()
            CallManager.getInstance().releaseRtc()
        }
        EventBus.getDefault().post(EventRefreshOrder(reason))
    }

    private fun refreshAndScrollToBottom(position: Int, dataSize: Int) {
        // Redraws the whole list and jumps to the last row.
        chatAdapter.notifyDataSetChanged()
        binding?.chatRv?.scrollToPosition(chatAdapter.data.size - 1)
    }

    /**
     * In service chats, the newest sign card in the page (by msgTime) is taken out. If it is newer
     * than lastMsgTime, it replaces the pinned row 0 or goes first in this page; older cards in
     * the page are dropped. For example, cards at 100 and 200 with nothing seen before put the 200
     * card first and set lastMsgTime to 200.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateMessageList(data0: List<WrapEMMessage>, isInit: Boolean) {
        var data: List<WrapEMMessage> = data0
        val hadPinnedCard = hasFirstSignMessage
        when {
            isServiceChat2() -> {
                val firstCardMessage = data0.filter {
                    MessageUtils.getMsgType(it.message) == IMMessageEnums.SIGN_MSG_TYPE.type
                }.maxByOrNull {
                    it.message.msgTime
                }
                if (firstCardMessage != null) {
                    val others = data0.filter {
                        MessageUtils.getMsgType(it.message) != IMMessageEnums.SIGN_MSG_TYPE.type
                    }.toMutableList()

                    if (firstCardMessage.message.msgTime > (lastMsgTime ?: 0)) {
                        if (hasFirstSignMessage) {
                            chatAdapter.data[0] = firstCardMessage
                            chatAdapter.notifyItemChanged(0)
                        } else {
                            others.add(0, firstCardMessage)
                        }
                    }
                    lastMsgTime = firstCardMessage.message.msgTime
                    data = others
                }
                hasFirstSignMessage = hasFirstSignMessage || firstCardMessage != null
            }

            isCustomerChat2() -> {
                // Customer chats hide FINISH_CUSTOMER messages whose msg_cmd is missing or
                // "trans"; other closing commands stay visible.
                data = data0.filter {
                    val isDecline = MessageUtils.getMsgType(it.message) == IMMessageEnums.FINISH_CUSTOMER_TYPE.type
                    val event = MessageUtils.getCustomBody(it.message)?.params?.get("msg_cmd")
                    return@filter !(isDecline && (event == null || event == "trans"))
                }.toMutableList()
            }
        }
        // A first load fetches the sign card and sets the bar for service chats, and sends any
        // entry message for customer chats. It then replaces the list only when there is data, so
        // an empty first page keeps existing rows.
        if (isInit) {
            if (isServiceChat2()) {
                product?.let {
                    viewModel.sendSignInCard(it, conversationId, hasFirstSignMessage)
                }
                setupSendBarState(orderState?.isDealService() == true, false)
            } else {
                if (isCustomerChat2()) {
                    bundle?.defaultEntryMsg?.let {
                        sendDefaultMessage(it)
                    }
                }
                setupSendBarState(true, false)
            }
            if (data.isNotEmpty()) {
                chatAdapter.data.clear()
                chatAdapter.data.addAll(data)
                chatAdapter.notifyDataSetChanged()
                binding?.chatRv?.scrollToPosition(chatAdapter.data.size - 1)
            }
        } else {
            // A pull-to-refresh page always ends the refresh spinner, then prepends the older
            // messages and notifies only the inserted range.
            binding?.smart?.finishRefresh()
            if (data.isNotEmpty()) {
                val start = if (hadPinnedCard && chatAdapter.data.isNotEmpty()) 1 else 0
                chatAdapter.data.addAll(start, data)
                chatAdapter.notifyItemRangeInserted(start, data.size)
            }
        }
    }

    private fun onCallActionUpdated(it: Int) {
        // CallAction.DEFAULT is ignored. Any other action number becomes a call message that is
        // shown and sent.
        if (it != CallAction.DEFAULT.num) {
            viewModel.createCustomMsgWithAttribute(conversationId, IMMessageEnums.CALL_MSG_TYPE, "", 0, "", chatType, MessageUtils.isExpired(chatAdapter.data), chatAdapter.data.size, customerId, CallAction.getActionByNum(it), CallManager.getInstance().callId, sourceTag).also { appendMessage(it) }.message.apply {
                EMClient.getInstance().chatManager().sendMessage(this)
            }
        }
    }

    override fun onKeyboardShown(height: Int) {
        Log.i(Constants.appName, "键盘弹出时的操作 $height ")
        // Lets the floating voice view keep clear of the keyboard; hiding resets the height to 0.
        floatingView?.setKeyboardHeight(height)
    }

    override fun onKeyboardHidden(height: Int) {
        Log.i(Constants.appName, "键盘收回时的操作  ")
        floatingView?.setKeyboardHeight(0)
    }

    /**
     * Releases the recorder and player and undoes every registration made in initData and initVM.
     */
    override fun onDestroy() {
        super.onDestroy()
        floatingView?.destroy()
        voiceRecorder.release()
        voicePlayControl.release()
        EMClient.getInstance().chatManager().removeMessageListener(msgListener)
        CallManager.getInstance().callViewListeners.remove(callViewShowListenerImpl)
        EventBus.getDefault().unregister(this)
        VoiceFloatingService.removeListener(phoneCallStateListener)
    }

    override fun onPause() {
        super.onPause()
        // Stops voice playback whenever the screen leaves the foreground.
        voicePlayControl.stopAndReset()
    }

    /**
     * While the call view is shown, voice input is disabled and playback stops. For an answered
     * call the panel also collapses and any recording is cancelled, and voice input comes back
     * when the view hides.
     */
    inner class CallViewShowListenerImpl : CallManager.CallViewShowListener {
        override fun onCallViewShow(isShow: Boolean) {
            if (isShow) {
                binding?.panelView?.setVoiceEnable(false)
                if (CallManager.getInstance().currentRole == "answer") {
                    binding?.panelView?.collapsePanel()
                    if (voiceRecorder.isRecording()) {
                        voiceRecorder.stopRecording(false)
                    }
                }
                voicePlayControl.stopAndReset()
            } else {
                binding?.panelView?.setVoiceEnable(true)
            }
        }
    }

    /**
     * Expects row 0 to exist and hold the pinned sign card. It re-wraps the edited message with
     * complete_state and applies its sign state first.
     */
    private fun updateSignMessageAt0(message: EMMessage) {
        MessageUtils.getOrderSign(message)?.let { signInfo ->
            applySignState(signInfo)
        }
        chatAdapter.data[0] = WrapEMMessage(message, "complete_state")
        chatAdapter.notifyItemChanged(0)
    }

    /**
     * The copy is appended at the current list size. Text is sent directly, while image and voice
     * are uploaded again from the local path with that size as the row. Other custom events are
     * only shown.
     */
    private fun resendMessage(msg: WrapEMMessage, position: Int) {
        val dataSize = chatAdapter.data.size
        viewModel.createResendMessage(msg, MessageUtils.isExpired(chatAdapter.data), position, dataSize).also {
            appendMessage(it)
            if (it.message.body is EMCustomMessageBody) {
                val messageEvent = ((it.message.body as EMCustomMessageBody).event())
                when (messageEvent) {
                    IMMessageEnums.TEXT_MSG_TYPE.type -> EMClient.getInstance().chatManager().sendMessage(it.message)
                    IMMessageEnums.IMAGE_MSG_TYPE.type, IMMessageEnums.VOICE_MSG_TYPE.type -> {
                        val path = MessageUtils.getContent(it.message)
                        viewModel.uploadMedia(it, path, dataSize, chatBusinessType, product, issueSource())
                    }
                }
            }
        }
    }

    /**
     * Runs on the posting thread, and is ignored while recording. Tapping a different message
     * stops the current one and plays the new one; tapping the same message toggles between stop
     * and play.
     */
    @Subscribe
    fun playVoice(wrapMsg: VoiceWrapEMMessage) {
        if (voiceRecorder.isRecording()) {
            return
        }
        if (voicePlayControl.successCallback == null) {
            voicePlayControl.successCallback = voicePlay
        }
        val preIndex = playingVoiceMessage?.position ?: -1
        if (isNewVoiceMessage(wrapMsg)) {
            if (voicePlayControl.isPlaying()) {
                resetVoicePlayState(preIndex)
            }
            playVoiceMessage(wrapMsg)
        } else {
            if (voicePlayControl.isPlaying()) {
                resetVoicePlayState(preIndex)
            } else {
                playVoiceMessage(wrapMsg)
            }
        }
    }

    private fun isNewVoiceMessage(wrapMsg: VoiceWrapEMMessage): Boolean {
        // Compares message ids only. With nothing playing, any message counts as new.
        return wrapMsg.message.msgId != playingVoiceMessage?.message?.msgId
    }

    private fun playVoiceMessage(wrapMsg: VoiceWrapEMMessage) {
        // A message with a remote URL plays from the downloaded file found by its file name;
        // otherwise the local path is used.
        val recordPath = MessageUtils.getRemoteUrl(wrapMsg.message)
        val path = when {
            TextUtils.isEmpty(recordPath) -> MessageUtils.getContent(wrapMsg.message)
            else -> DownloadUtils.getDownloadFile(DownloadUtils.fileNameFromUrl(recordPath)).path
        }
        // Nothing plays while the floating call window is showing. The playing state and row
        // refresh are applied only after the player reports success.
        if (!(FloatWindow.getFloatWindow() as FloatWindowImpl).isAttached()) {
            voicePlayControl.play(path!!) { success ->
                if (success) {
                    playingVoiceMessage = wrapMsg
                    chatAdapter.notifyItemChanged(wrapMsg.position)
                }
            }
        }
    }

    private fun resetVoicePlayState(pos: Int) {
        // Stops the player and clears the playing state. A position of -1 means no row to refresh.
        voicePlayControl.stopAndReset()
        playingVoiceMessage = null
        if (pos != -1) {
            chatAdapter.notifyItemChanged(pos)
        }
    }
}
