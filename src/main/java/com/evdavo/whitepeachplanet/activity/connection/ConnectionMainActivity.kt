/*
 * Runs the live voice-connection room screen. Its Compose content draws the header, the anchor and
 * guest seats, the tool panel and the action bar, while the view-binding layout holds the chat
 * fragment and a text input bar. State lives in a ConnectionMainViewModel held by the application
 * object, so it outlives this activity. initData wires the view model's LiveData events to the
 * activity's handlers, and the composables route taps back through usuerAction, checkUserAction
 * and dispatchToolClick. The room is parsed from the launching intent's VoiceConnectionBundle and
 * passed to the view model on every onResume; the float-window path hands the same bundle to
 * VoiceConnectionService.
 */
package com.evdavo.whitepeachplanet.activity.connection

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.bean.enums.AnchorConnectActionEnums
import com.evdavo.whitepeachplanet.chat.ChatRoomFragment
import com.evdavo.whitepeachplanet.bean.enums.ConnectionCloseActionEnums
import com.evdavo.whitepeachplanet.databinding.ActivityConnectionMainBinding
import com.evdavo.whitepeachplanet.dialog.AstrolabeToolDialog
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.dialog.LuckyCardToolsDialog
import com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment
import com.evdavo.whitepeachplanet.dialog.StarDiceToolsDialog
import com.evdavo.whitepeachplanet.dialog.VoiceConsultToolsDialog
import com.evdavo.whitepeachplanet.dialog.connection.ConnectionPayDetailsDialog
import com.evdavo.whitepeachplanet.dialog.connection.ConnectionPriceChangeDialog
import com.evdavo.whitepeachplanet.dialog.connection.ConnectionPriceChangeDialog.Companion.PriceChangeType
import com.evdavo.whitepeachplanet.ext.clickWithDebounce
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.ext.setThemeContent
import com.evdavo.whitepeachplanet.ext.showKeyboard
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.connection.AnchorData
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceOrderRequest
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolData
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolUrlResult
import com.evdavo.whitepeachplanet.model.entity.connection.GuestData
import com.evdavo.whitepeachplanet.model.entity.connection.SendVoiceToolsRequest
import com.evdavo.whitepeachplanet.model.entity.connection.ToolCountResult
import com.evdavo.whitepeachplanet.model.entity.connection.UserHeaderUI
import com.evdavo.whitepeachplanet.model.entity.connection.UserSeatUI
import com.evdavo.whitepeachplanet.model.enums.ConnectionMemberEvent
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.model.event.NetworkQualityEvent
import com.evdavo.whitepeachplanet.service.VoiceConnectionService
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.view.compose.ToolItem
import com.evdavo.whitepeachplanet.view.compose.findByNameOrNull
import com.evdavo.whitepeachplanet.viewmodel.ConnectionMainViewModel
import com.gyf.immersionbar.ImmersionBar
import evdavo.taobaibai.base.basemvvm.BaseActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.statusBarHeight
import evdavo.taobaibai.base.utils.clickNoRipple
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConnectionMainActivity : BaseActivity<ActivityConnectionMainBinding>() {
    companion object {
        /**
         * This key is shared by three places: launch writes the bundle under it, connectionBundle
         * reads it back, and startVoiceService forwards the bundle to VoiceConnectionService under
         * it.
         */
        const val CONNECTION_BUNDLE_KEY = "connection_bundle"

        @JvmStatic
        fun launch(context: Context, bundle: VoiceConnectionBundle) {
            Intent(context, ConnectionMainActivity::class.java)
                .putExtra(CONNECTION_BUNDLE_KEY, bundle)
                .also { context.startActivity(it) }
        }

        /**
         * Returns the view model stored on MyApplication instead of one scoped to this activity.
         * Its state is therefore shared beyond this screen's lifetime, which is why onDestroy
         * calls release2 itself and only when the voice service has not been started.
         */
        private fun createViewModel(): ConnectionMainViewModel =
            (Utils.getApp() as MyApplication).connectionViewModel
    }

    val viewModel: ConnectionMainViewModel by lazy { createViewModel() }

    // region Bundle
    val connectionBundle: VoiceConnectionBundle? by lazy {
        // Yields null when there is no intent or no parcelable under the key. From API 33
        // (TIRAMISU) the typed getParcelableExtra overload is used; older versions use the
        // deprecated untyped call with a safe cast, so an extra of another type also gives null.
        intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(CONNECTION_BUNDLE_KEY, VoiceConnectionBundle::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(CONNECTION_BUNDLE_KEY) as? VoiceConnectionBundle
            }
        }
    }

    // endregion

    // region Room model
    val astrologerRoom: AstrologerVoiceRoom? by lazy {
        // The room is carried as JSON text in the bundle's ext field and parsed with Gson on first
        // access. It stays null when the bundle or ext is missing. Both showPayDialog and onResume
        // depend on it.
        connectionBundle?.ext?.let {
            GsonUtils.fromJson(it, AstrologerVoiceRoom::class.java)
        }
    }

    // endregion

    // region Keyboard
    var keyboardHeight = 0
    /**
     * These two fields are written only by onKeyboardHeightChanged. initKeyBoard's insets
     * callbacks read isKeyboardShown to decide when the input group can be hidden.
     */
    var isKeyboardShown = false

    // endregion

    // region Prompt dialog
    private var commonDialog: CommonDialog? = null
    /**
     * Lets other code park a prompt dialog here, so that onDestroy can dismiss it if it is still
     * showing.
     */
    fun getCommonDialog() = commonDialog
    fun setCommonDialog(dialog: CommonDialog?) { commonDialog = dialog }

    // endregion

    override fun isEventBusEnabled(): Boolean {
        // Turns on the base activity's EventBus switch. onNetworkQualityEvent is the @Subscribe
        // handler that receives events on this screen.
        return true
    }

    override fun getLayoutResId() = R.layout.activity_connection_main

    override fun isStatusBarDarkFont() = false

    override fun hasTitleBar() = false

    override fun initImmersionBar() {
        // Sets light status-bar text over the dark background image, and paints the navigation bar
        // solid black.
        ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColorInt(Color.BLACK)
            .init()
    }

    override fun initData() {
        // Without an inflated binding, the view model is not started and no observers are
        // attached.
        binding ?: return

        // Starts the connection before the observers below are attached. Each observer turns one
        // view-model event into a screen action such as a toast, a dialog or finishing.
        viewModel.initConnection()

        // Each observer maps one event to one handler. toastEvent can finish the screen,
        // successEvent and intEvent open payment and recharge dialogs, and unitEvent asks the user
        // to confirm taking the seat. documentEvent is the second half of the single-astrolabe
        // flow started in handleAstrolabeTool.
        viewModel.toastEvent.observeLiveData { handleToastResult(it) }
        viewModel.successEvent.observeLiveData { onPayRequested(it) }
        viewModel.intEvent.observeLiveData { onRechargeRequested(it) }
        viewModel.unitEvent.observeLiveData { onConfirmSeat() }
        viewModel.unFollowResult.observeLiveData { onUnfollowResult(it) }
        viewModel.addFollowResult.observeLiveData { onFollowResult(it) }
        viewModel.guestIdEvent.observeLiveData { onFloatWindowRequested(it) }
        viewModel.documentEvent.observeLiveData { onDocumentListLoaded(it) }
        viewModel.alertEvent.observeLiveData { showSendResult(it) }
    }

    override fun initView() {
        // Keeps the display awake while this window is shown, so a long call does not let the
        // screen time out.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val localBinding = binding ?: return

        // Compose content and the chat fragment sit side by side in the binding layout. commitNow
        // runs the fragment transaction immediately rather than queuing it.
        localBinding.composeView.setThemeContent(this) { MainContent() }
        // The room's chat (ChatRoomFragment) joins the room's IM chat room when initRoom announces the room.
        supportFragmentManager.beginTransaction().replace(localBinding.fcv.id, ChatRoomFragment()).commitNow()

        // Initialize input field
        localBinding.etInput.doAfterTextChanged { }
        // The listener always returns true, so the keyboard action is consumed here. Only
        // IME_ACTION_SEND with non-empty text sends a message, clears the field and closes the
        // keyboard.
        localBinding.etInput.setOnEditorActionListener { v, actionId, event ->
            onEditorSend(localBinding, v, actionId, event)
        }
        // Tapping the dimmed mask behind the input bar only closes the keyboard. The input group
        // itself is hidden later by the insets callback once the keyboard has gone.
        localBinding.viewMask.clickWithDebounce { onMaskTapped(localBinding, it) }

        // Keyboard height adaptation
        initKeyBoard(localBinding.etInput) { onKeyboardHeightChanged(localBinding, it) }
    }

    /**
     * Reads the text from the binding's field, but clears the TextView the event came from. Here
     * both are the same etInput.
     */
    private fun onEditorSend(localBinding: ActivityConnectionMainBinding, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val content = localBinding.etInput.text.toString()
            if (content.isNotEmpty()) {
                viewModel.sendChatMessage(content)
                v.text = ""
                localBinding.etInput.hideKeyboard()
            }
        }
        return true
    }

    private fun onMaskTapped(localBinding: ActivityConnectionMainBinding, view: View) {
        localBinding.etInput.hideKeyboard()
    }

    private fun onKeyboardHeightChanged(localBinding: ActivityConnectionMainBinding, height: Int) {
        // Negative heights are clamped, so -12 becomes 0 and isKeyboardShown turns false. The
        // input row is padded from below by the keyboard height to keep it above the keyboard; for
        // example 820 pads it by 820 px.
        keyboardHeight = maxOf(height, 0)
        isKeyboardShown = keyboardHeight > 0
        localBinding.llInput.setPadding(0, 0, 0, keyboardHeight)
    }

    private fun initKeyBoard(view: View, onAction: (Int) -> Unit) {
        // posBottom is captured by the callbacks and shared between onProgress and onEnd. It
        // always holds the latest IME bottom inset.
        var posBottom = 0
        // API 30 and up follow the keyboard animation frame by frame. Older versions get only the
        // settled inset on each insets dispatch.
        if (Build.VERSION.SDK_INT >= 30) {
            // DISPATCH_MODE_STOP keeps this animation callback from being dispatched to the view's
            // children.
            val cb = object : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                override fun onProgress(
                    insets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>,
                ): WindowInsets {
                    // Converts the platform insets to the compat type to read the IME bottom
                    // inset. onAction runs before onEnd's check, so isKeyboardShown is already up
                    // to date when it is tested.
                    posBottom = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
                        .getInsets(WindowInsetsCompat.Type.ime()).bottom
                    onAction(posBottom)
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimation) {
                    super.onEnd(animation)
                    // At the end of a closing animation the last progress frame has already set
                    // posBottom to 0 and isKeyboardShown to false. The input group is then hidden,
                    // so it only disappears once the keyboard is fully gone.
                    if (posBottom <= 0 && !isKeyboardShown) {
                        binding?.glInput?.isVisible = false
                    }
                }
            }
            view.setWindowInsetsAnimationCallback(cb)
        } else {
            // Fallback for API levels below 30: the same height callback and hide rule, applied on
            // every insets change instead of per animation frame. The insets are returned
            // unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val keyboardSize = insets.getInsets(WindowInsetsCompat.Type.ime())
                posBottom = keyboardSize.bottom
                onAction(posBottom)
                if (posBottom <= 0 && !isKeyboardShown) {
                    binding?.glInput?.isVisible = false
                }
                insets
            }
        }
    }

    /**
     * The override is left empty and super is not called, so the system back action does not close
     * this screen. Leaving goes through the header's close or zoom actions, or through a finishing
     * toastEvent.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // When startVoiceService has set VoiceConnectionService.start, the view model is left
        // running for the service. Otherwise release2 tears it down together with the screen.
        if (!VoiceConnectionService.start) viewModel.release2()
        // Dismisses any prompt dialog stored through setCommonDialog, but only if it is still
        // showing.
        commonDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once. The room parsed from the intent, which may be null, is
        // handed to the view model again each time the screen returns to the foreground.
        viewModel.initRoom(astrologerRoom)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkQualityEvent(event: NetworkQualityEvent) {
        // Bad quality shows one message for the local side when isSelf, otherwise one for the
        // other party, and the latter only for non-audience roles. Error is ignored, and Resume
        // asks the view model to re-check the session with the VOICE_USER_ZOOM_INIT code.
        when (event) {
            is NetworkQualityEvent.Bad -> {
                if (event.isSelf) showToast("当前连线您的网络不佳")
                else if (!viewModel.role.isAudience()) showToast("当前连线对方网络不佳")
            }

            is NetworkQualityEvent.Error -> {}

            is NetworkQualityEvent.Resume -> viewModel.checkSessionState(ConnectionMemberEvent.VOICE_USER_ZOOM_INIT.code)
        }
    }

    // UI CALLBACKS

    private fun showInputBar() {
        val localBinding = binding ?: return
        // The input group is made visible first. Focus and the keyboard are requested 200 ms later
        // through a post on llInput, after the group has become visible.
        localBinding.glInput.isVisible = true
        localBinding.llInput.postDelayed({ focusEditText(localBinding) }, 200)
    }

    private fun focusEditText(localBinding: ActivityConnectionMainBinding) {
        localBinding.etInput.requestFocus()
        localBinding.etInput.showKeyboard()
    }

    private fun handleToastResult(result: Pair<Boolean, String>) {
        // The pair is (isExit, message). An empty message shows no toast, so (true, "") finishes
        // silently, while (false, "x") only shows the toast.
        val (isExit, msg) = result
        msg.takeIf { it.isNotEmpty() }?.let { showToast(it) }
        if (isExit) finish()
    }

    private fun onPayRequested(info: Boolean?) { showPayDialog() }
    private fun onRechargeRequested(price: Int) { showRechargeDialog(price) }
    private fun onConfirmSeat() {
        // Confirming the dialog asks the view model to join as guest. Cancelling does nothing.
        DialogUtils.instance.createCommonDialog(
            this,
            content = "是否确认上麦连线?",
            okText = "确认",
            okCallback = {
                viewModel.joinAsGuest()
            },
        )
    }

    /**
     * On success, careStatus is updated with postValue. MainContent observes it through
     * observeAsState, so the follow button's text and colour recompose.
     */
    private fun onUnfollowResult(success: Boolean) { if (success) viewModel.careStatus.postValue(false) }
    private fun onFollowResult(success: Boolean) { if (success) viewModel.careStatus.postValue(true) }
    /**
     * A null id means no float window is opened. Otherwise the voice service is started and the
     * astrologer page is opened for that id.
     */
    private fun onFloatWindowRequested(astrologerId: Long?) { astrologerId?.let { startVoiceService(it) } }
    /**
     * Second step of the single-astrolabe flow: the record list loaded by loadRecordList arrives
     * here and opens the single-chart dialog with those documents.
     */
    private fun onDocumentListLoaded(documents: List<DocumentEntityItem>) { showAstrolabeDialog(false, documents) }
    private fun showSendResult(success: Boolean) {
        if (success) showToast("发送成功")
        else showToast("发送失败，请重试")
    }

    private fun onFollowClick() {
        // With no known follow state (null) the tap does nothing. Otherwise it toggles: followed
        // leads to unfollow, and not followed leads to follow.
        val isFollowed = viewModel.careStatus.value

        if (isFollowed != null) {
            if (isFollowed) viewModel.unfollowAstrologer()
            else viewModel.followAstrologer()
        }
    }

    private fun onSendToolsRequest(event: SendVoiceToolsRequest) { viewModel.sendConnectTool(event) }
    private fun onSendDiceRequest(event: SendVoiceToolsRequest) { viewModel.sendConnectTool(event) }
    private fun onAstrolabeSend(event: SendVoiceToolsRequest) { viewModel.sendConnectTool(event) }

    private fun handleAnchorTool(typeName: String) {
        // The anchor path works even when the name does not resolve, because toolType is then
        // null. It only needs the view model's voiceRoom, and it passes the types of every tool in
        // toolList along.
        val toolType = findByNameOrNull(typeName)
        val anchorRoom = viewModel.voiceRoom

        if (anchorRoom != null) {
            val toolTypes = viewModel.toolList.map { it.type }
            showVoiceToolsDialog(anchorRoom.roomId, toolType, toolTypes)
        }
    }
    private fun handleGuestTool(typeName: String) {
        val toolEnum = findByNameOrNull(typeName)

        // A name that does not map to a tool type is ignored. The two astrolabe types share one
        // handler, told apart by the double flag.
        toolEnum?.let {
            when (it) {
                QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> handleAstrolabeTool(false)
                QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> handleAstrolabeTool(true)
                QaToolTypeEnums.TOOL_DICES -> showStarDiceDialog()
                QaToolTypeEnums.TOOL_CARDS -> showLuckyCardDialog()
            }
        }
    }

    // UTIL

    private fun ignorePriceChange(type: PriceChangeType) {
        when (type) {
            PriceChangeType.MINUTE, PriceChangeType.SINGLE, PriceChangeType.ALL -> Unit
        }
    }

    private fun dispatchToolClick(typeName: String) {
        // Only ANCHOR and GUEST can use tools. Any other role, such as audience, gets a toast
        // instead.
        val role = viewModel.role

        when (role) {
            VoiceConnectionRole.ANCHOR -> handleAnchorTool(typeName)
            VoiceConnectionRole.GUEST -> handleGuestTool(typeName)
            else -> showToast("连线后才能使用连线工具~")
        }
    }

    private fun handleAstrolabeTool(double: Boolean) {
        // Nothing happens without session info. A single chart first loads the record list and
        // opens its dialog later from onDocumentListLoaded. A double chart opens right away with
        // no documents.
        if (viewModel.getSessionInfoList() == null) return

        if (!double) {
            viewModel.loadRecordList()
            return
        }

        showAstrolabeDialog()
    }

    private fun usuerAction(res: Int) {
        // res is the drawable id of the tapped header icon, compared with each enum's res. ZOOM
        // moves the call into the floating service without an astrologer page. Other ids, such as
        // MEMBER's, have no branch and do nothing.
        if (res == ConnectionCloseActionEnums.ZOOM.res) {
            startVoiceService()
        } else if (res == ConnectionCloseActionEnums.CLOSE.res) {
            // The audience holds no connection, so it just leaves the screen.
            if (viewModel.role.isAudience()) {
                finish()
                return
            }

            // Anchor and guest go through two dialogs in turn. Only confirming the second one
            // calls closeRoom.
            DialogUtils.instance.createCommonDialog(
                this,
                content = "",
                okText = "关闭连线",
                okCallback = {
                    DialogUtils.instance.createCommonDialog(
                        this,
                        content = "是否确认关闭连线？",
                        okText = "确认",
                        okCallback = {
                            viewModel.closeRoom()
                        },
                    )
                },
            )
        }
    }

    fun checkUserAction(action: AnchorConnectActionEnums) {
        when (action) {
            // Called for each tap in ActionBar. FINISH_CONNECTION uses the same two-dialog
            // confirmation as close, ending with endSessionDefault. CHANGE_PRICE passes an empty
            // session id when the view model has none.
            AnchorConnectActionEnums.PAY_CONNECTION -> showPayDialog()
            // None of this screen's action lists offers it.
            AnchorConnectActionEnums.ANONYMOUS_CONNECTION -> {}

            AnchorConnectActionEnums.FINISH_CONNECTION -> {
                DialogUtils.instance.createCommonDialog(
                    this,
                    content = "",
                    okText = "结束连线",
                    okCallback = {
                        DialogUtils.instance.createCommonDialog(
                            this,
                            content = "是否确认结束连线？",
                            okText = "确认",
                            okCallback = {
                                viewModel.endSessionDefault()
                            },
                        )
                    },
                )
            }

            AnchorConnectActionEnums.CHANGE_PRICE -> {
                val sessionIdStr = viewModel.sessionId?.toString() ?: ""
                val dialog = ConnectionPriceChangeDialog.newInstance(sessionIdStr)
                dialog.setOnPriceChanged { ignorePriceChange(it) }
                dialog.show2(supportFragmentManager)
            }

            AnchorConnectActionEnums.CONNECTION_RECORD -> dispatchToolClick("")

            AnchorConnectActionEnums.CONNECTION_SETTING -> {}
        }
    }

    private fun showPayDialog() {
        // Without a parsed room nothing is shown. The order request carries the room's astrologer
        // id, nickname, avatar and IM user id, plus the session id as a string, or an empty string
        // when it is null.
        val anchorRoom = astrologerRoom ?: return

        val request = AstrologerVoiceOrderRequest(
            anchorRoom.astrologerUserId.toString(),
            anchorRoom.astrologerNickName,
            anchorRoom.astrologerUserAvatar,
            anchorRoom.astrologerHxUserId,
            viewModel.sessionId?.toString() ?: "",
        )

        val sessionIdStr = viewModel.sessionId?.toString() ?: ""
        ConnectionPayDetailsDialog.newInstance(request, sessionIdStr)
            .also { it.show2(supportFragmentManager) }
    }

    private fun showRechargeDialog(price: Int) {
        // The price travels as a string, so a price of 30 becomes "30". The view model is set as
        // the dialog's proxy, and the completion lambda is empty.
        RechargeDialogFragment.newInstance(price.toString()) { }
            .setProxy(viewModel)
            .show(supportFragmentManager, "RechargeDialogFragment")
    }

    private fun showStarDiceDialog() {
        // Does nothing without session info. Indexing assumes the list holds at least three
        // entries, which become the dialog's three card arguments. A missing tool URL state falls
        // back to empty dice and card URLs.
        val viewCards = viewModel.getSessionInfoList() ?: return
        val url = viewModel.toolUrlState.value ?: ConnectToolUrlResult("", "")

        StarDiceToolsDialog(
            url.diceUrl,
            viewCards[0],
            viewCards[1],
            viewCards[2],
        ) { onSendDiceRequest(it) }.show2(supportFragmentManager)
    }

    private fun showLuckyCardDialog() {
        // Same pattern as showStarDiceDialog, but it uses the card URL and reports sends through
        // onSendToolsRequest. Both paths end in sendConnectTool.
        val viewCards = viewModel.getSessionInfoList() ?: return
        val url = viewModel.toolUrlState.value ?: ConnectToolUrlResult("", "")

        LuckyCardToolsDialog(
            url.cardUrl,
            viewCards[0],
            viewCards[1],
            viewCards[2],
        ) { onSendToolsRequest(it) }.show2(supportFragmentManager)
    }

    private fun showVoiceToolsDialog(
        roomId: Long?,
        toolType: QaToolTypeEnums?,
        toolTypes: List<QaToolTypeEnums>,
    ) {
        // A room without an id opens nothing. newInstance may return null, hence the safe call.
        // The dialog's callback asks the view model to refresh the remaining tool counts shown in
        // ToolsPanel.
        roomId ?: return

        VoiceConsultToolsDialog.newInstance(roomId, toolType, toolTypes) { viewModel.requestToolsPointCount() }
            ?.show2(supportFragmentManager)
    }

    private fun showAstrolabeDialog(
        isDouble: Boolean = true,
        documents: List<DocumentEntityItem> = emptyList(),
    ) {
        // Defaults give the double-chart form with no documents. The single form comes from
        // onDocumentListLoaded. Like the other tool dialogs, it needs session info with at least
        // three entries.
        val viewCards = viewModel.getSessionInfoList() ?: return

        AstrolabeToolDialog(
            viewCards[0],
            viewCards[1],
            viewCards[2],
            isDouble,
            documents,
        ) { onAstrolabeSend(it) }.selectReferees(supportFragmentManager)
    }

    private fun startVoiceService(astrologerId: Long? = null) {
        // Needs the overlay permission. Without it, the app's page of system overlay settings is
        // opened, and the user must trigger the action again after granting it.
        if (Settings.canDrawOverlays(this)) {
            connectionBundle?.let { bundle ->
                startService(
                    Intent(this, VoiceConnectionService::class.java)
                        .putExtra(CONNECTION_BUNDLE_KEY, bundle),
                )
                // The flag is set before finish, so this activity's onDestroy skips release2 and
                // leaves the view model to the service. A null bundle means no service starts, no
                // flag is set and the screen stays open.
                VoiceConnectionService.start = true
                // Only the guestIdEvent path passes an astrologer id. In that case the astrologer
                // page opens on top before this screen finishes.
                if (astrologerId != null) {
                    AstrologerActivity.start(this, astrologerId.toString(), false, true)
                }
                finish()
            }
        } else {
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName"),
                ),
            )
        }
    }

    // COMPOSE UI DEFINITIONS

    @Composable
    fun MainContent() {
        // BottomStart alignment pins the column's content to the lower left over the full-size
        // background image.
        Box(contentAlignment = Alignment.BottomStart) {
            AsyncImage(
                model = R.mipmap.bg_connection_main,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // The screen state is read here once and passed down, so each child stays a plain
            // function of its parameters. The count beside the member icon comes from
            // secondsState.
            val headerUi = viewModel.userHeader.value
            val seatUi = viewModel.userSeat.value
            val toolList = viewModel.toolList
            val anchorActions = viewModel.anchorActions
            val (startTime, connectTime) = viewModel.countdown.value
            val seatMicState = viewModel.zoomState.value
            val toolCount = viewModel.toolCount.value
            val memberCount = viewModel.secondsState.intValue
            // careStatus is LiveData, so it is turned into Compose state. An unknown value draws
            // as not followed.
            val isFollowed = viewModel.careStatus.observeAsState().value ?: false
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = statusBarHeight)
                    .padding(top = 12.dp),
            ) {
                UserHeaderBar(headerUi, memberCount, startTime, isFollowed)
                UserConnection(seatUi, connectTime, seatMicState)
                // hasGuest is true only when the seat state has guest data. ToolsPanel uses it to
                // decide whether the anchor's count badges appear.
                ToolsPanel(toolList, seatUi?.guestData != null, toolCount)
                BottomActionView(anchorActions)
            }
        }
    }

    @Composable
    private fun UserHeaderBar(
        ui: UserHeaderUI?,
        memberCount: Int,
        startTime: String,
        isFollowed: Boolean,
    ) {
        // A null header draws the avatar placeholder and no action icons. Every icon's tap goes to
        // usuerAction with that icon's drawable id.
        val actionList = ui?.actionList ?: emptyList()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UserHeaderView(ui, startTime, isFollowed)
            Row(
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (res in actionList) {
                    // The MEMBER action is drawn as a pill holding a 16 dp icon and the member
                    // count. Every other action is a bare 24 dp icon.
                    if (res.res == ConnectionCloseActionEnums.MEMBER.res) {
                        Row(
                            modifier = Modifier
                                .background(PlanetTheme.colors.panelBackground, RoundedCornerShape(300.dp))
                                .height(36.dp)
                                .padding(horizontal = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(7.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = painterResource(res.res),
                                contentDescription = "back",
                                modifier = Modifier
                                    .clickNoRipple { usuerAction(res.res) }
                                    .size(16.dp),
                                colorFilter = ColorFilter.tint(PlanetTheme.colors.textPrimary),
                            )
                            Text(
                                text = memberCount.toString(),
                                color = PlanetTheme.colors.textSecondary,
                            )
                        }
                    } else {
                        Image(
                            painter = painterResource(res.res),
                            contentDescription = "back",
                            modifier = Modifier
                                .clickNoRipple { usuerAction(res.res) }
                                .size(24.dp),
                            colorFilter = ColorFilter.tint(PlanetTheme.colors.textPrimary),
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun RowScope.UserHeaderView(
        ui: UserHeaderUI?,
        startTime: String,
        isFollowed: Boolean,
    ) {
        Row(
            modifier = Modifier
                .height(38.5.dp)
                .background(PlanetTheme.colors.cardBackground, RoundedCornerShape(300.dp))
                .padding(horizontal = 2.5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = ui?.avatar,
                contentDescription = "",
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(34.dp)),
                placeholder = painterResource(R.mipmap.ic_avatar_default),
                error = painterResource(R.mipmap.ic_avatar_default),
                contentScale = ContentScale.FillBounds,
            )
            // A composable may return early. With no header data, only the default avatar is
            // drawn.
            if (ui == null) return
            when (ui.roleType) {
                // The anchor sees online time built from startTime. Every other role sees the
                // anchor's nickname, fan count and a follow button.
                VoiceConnectionRole.ANCHOR -> {
                    Text(
                        text = "在线时长$startTime",
                        modifier = Modifier.padding(start = 4.dp),
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 12.sp,
                    )
                }

                else -> {
                    // Nicknames longer than 8 characters are shortened
                    val nickName = if (ui.nickName.length > 8) ui.nickName.take(8) + "..." else ui.nickName
                    // For example, a 10-character nickname becomes its first 8 characters followed
                    // by "...", while an 8-character one is shown unchanged.
                    Column {
                        Text(
                            text = nickName,
                            modifier = Modifier.padding(start = 4.dp),
                            color = PlanetTheme.colors.textPrimary,
                            fontSize = 12.sp,
                        )
                        Text(
                            text = "粉丝数${ui.fellowNumber}",
                            modifier = Modifier.padding(start = 4.dp),
                            color = PlanetTheme.colors.textTertiary,
                            fontSize = 8.sp,
                        )
                    }
                    // The label depends on whether this user follows (isFollowed) and whether the
                    // room reports a follow the other way (isFollow). Both true gives
                    // mutual_follow, only ours gives followed, only theirs gives follow_back, and
                    // neither gives follow.
                    val followTextRes = if (isFollowed) {
                        if (viewModel.voiceRoom?.isFollow() == true) R.string.mutual_follow else R.string.followed
                    } else {
                        if (viewModel.voiceRoom?.isFollow() == true) R.string.follow_back else R.string.follow
                    }
                    val buttonColor = if (isFollowed) {
                        PlanetTheme.colors.buttonFollowed
                    } else {
                        PlanetTheme.colors.accent
                    }
                    Button(
                        onClick = { onFollowClick() },
                        modifier = Modifier
                            .height(28.dp)
                            .padding(start = 10.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Text(text = stringResource(id = followTextRes))
                    }
                }
            }
        }
    }

    @Composable
    private fun BottomActionView(actionState: List<AnchorConnectActionEnums>) {
        // The chat button takes the remaining width through its weight. The action column sits at
        // the end, aligned to the bottom.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            ChatRoomView()
            ActionBar(actionState)
        }
    }

    @Composable
    private fun ActionBar(
        actions: List<AnchorConnectActionEnums> = listOf(
            AnchorConnectActionEnums.CHANGE_PRICE,
            AnchorConnectActionEnums.CONNECTION_RECORD,
            AnchorConnectActionEnums.FINISH_CONNECTION,
        ),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each action shows its own icon and text, and every tap goes to checkUserAction.
            // MainContent always passes the view model's list.
            for (action in actions) {
                Column(
                    modifier = Modifier.clickNoRipple { checkUserAction(action) },
                    verticalArrangement = Arrangement.spacedBy(2.5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(painter = painterResource(action.res), contentDescription = "")
                    Text(
                        text = action.text,
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }

    @Composable
    fun ConnectTimeRow(
        modifier: Modifier,
        isConnecting: Boolean,
        showTime: Boolean,
        connectTime: String,
    ) {
        // The active background and animation show whenever a guest is connected.
        val iconRes = if (!isConnecting) R.mipmap.bg_connect_idle else R.mipmap.bg_connect_active
        // The duration appears only when showTime and isConnecting are both true. The fixed 28 dp
        // text height keeps the row's size the same when the text is empty.
        val text = if (showTime && isConnecting) "连线时长$connectTime" else ""
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.padding(top = 14.5.dp),
                contentAlignment = Alignment.Center,
            ) {
                AsyncImage(
                    model = iconRes,
                    contentDescription = "",
                    modifier = Modifier.size(120.dp, 36.dp),
                    contentScale = ContentScale.FillBounds,
                )
                VoiceAnimation(isConnecting)
            }
            Text(
                text = text,
                modifier = Modifier.height(28.dp),
                color = PlanetTheme.colors.textHint,
                fontSize = 9.sp,
                lineHeight = 28.sp,
            )
        }
    }

    @Composable
    private fun RowScope.ChatRoomView() {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 40.dp),
        ) {
            // The button opens the view-based input bar through showInputBar; Compose handles no
            // text input itself.
            Button(
                onClick = { showInputBar() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp),
                colors = ButtonDefaults.buttonColors().copy(containerColor = PlanetTheme.colors.cardBackground),
                contentPadding = PaddingValues(horizontal = 10.dp),
            ) {
                Text(text = "")
            }
        }
    }

    @Composable
    @Preview
    private fun UserConnection(
        state: UserSeatUI? = null,
        connectTime: String = "00:00:00",
        callState: Pair<Boolean, Boolean> = Pair(true, true),
    ) {
        // With a null state, as in the preview, both seats draw empty.
        val guestData = state?.guestData
        val anchorData = state?.anchorData
        // The pair is (anchor mic, guest mic) from the view model's zoomState.
        val (anchorMicOn, guestMicOn) = callState
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 40.dp, end = 12.dp)
                .height(130.dp)
                .background(PlanetTheme.colors.cardBackground, RoundedCornerShape(15.dp))
                .padding(top = 18.dp),
        ) {
            // The time row is centred across the card. The anchor seat is centred between the left
            // edge and the time row, and the guest seat between the time row and the right edge.
            val (anchorRef, timeRef, guestRef) = createRefs()
            AnchorSeatView(
                Modifier.constrainAs(anchorRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(timeRef.start)
                },
                anchorData,
                anchorMicOn,
            )
            ConnectTimeRow(
                Modifier.constrainAs(timeRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                guestData != null,
                true,
                connectTime,
            )
            // The guest seat counts as connected exactly when guest data exists. Tapping it calls
            // onGuestSeatChanged on the view model.
            GuestSeatView(
                Modifier.constrainAs(guestRef) {
                    top.linkTo(parent.top)
                    start.linkTo(timeRef.end)
                    end.linkTo(parent.end)
                },
                guestData,
                guestMicOn,
                guestData != null,
            ) { viewModel.onGuestSeatChanged() }
        }
    }

    @Composable
    private fun AnchorSeatView(
        modifier: Modifier,
        data: AnchorData?,
        micOn: Boolean?,
        onClick: () -> Unit = {},
    ) {
        // A missing anchor uses level 0. When buildAstrolabeRole yields no role, the default level
        // icon is used.
        val level = data?.anchorLevel ?: 0
        val role = buildAstrolabeRole(1, level)
        val levelIcon = role?.img ?: R.mipmap.ic_anchor_level_default
        SeatView(modifier, data?.anchorAvatar, data?.anchorNickName, micOn, levelIcon, onClick)
    }

    @Composable
    private fun GuestSeatView(
        modifier: Modifier,
        data: GuestData?,
        micOn: Boolean?,
        isConnected: Boolean,
        onClick: () -> Unit = {},
    ) {
        // The paid or unpaid badge is shown only for a connected guest. 0 means no icon, which
        // SeatView skips.
        val payIcon = if (data != null && isConnected) {
            if (data.isPay) R.mipmap.ic_guest_paid else R.mipmap.ic_guest_unpaid
        } else {
            0
        }
        // A null mic state hides both the mic icon and the wave in SeatView, so an empty guest
        // seat shows neither.
        val seatMic = if (isConnected) micOn else null
        SeatView(modifier, data?.guestAvatar, data?.guestNickName, seatMic, payIcon, onClick)
    }

    @Composable
    private fun SeatView(
        modifier: Modifier,
        avatar: String? = null,
        nickName: String? = null,
        micOn: Boolean? = false,
        iconRes: Int = R.mipmap.ic_anchor_level_default,
        onClick: () -> Unit = {},
    ) {
        // An empty seat has no nickname and shows the placeholder image
        val isEmpty = nickName == null
        // An empty seat shows the placeholder drawable id. An occupied one loads the avatar URL,
        // falling back to the default avatar while loading or on error.
        val model: Any? = if (isEmpty) R.mipmap.ic_seat_empty else avatar
        // null gives 0, so no icon is drawn. true gives mic_on and false gives mic_off.
        val micIcon = if (micOn == null) 0 else if (micOn == true) R.mipmap.ic_mic_on else R.mipmap.ic_mic_off
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .clickNoRipple { onClick() }
                    .height(72.dp),
                contentAlignment = Alignment.TopCenter,
            ) {
                Box(contentAlignment = Alignment.BottomCenter) {
                    val borderColor = if (isEmpty) {
                        PlanetTheme.colors.seatEmptyBorder
                    } else {
                        PlanetTheme.colors.accent
                    }
                    AsyncImage(
                        model = model,
                        contentDescription = "",
                        modifier = Modifier
                            .size(66.dp)
                            .border(1.dp, borderColor, RoundedCornerShape(50.dp))
                            .padding(2.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(R.mipmap.ic_avatar_default),
                        error = painterResource(R.mipmap.ic_avatar_default),
                        contentScale = ContentScale.FillBounds,
                    )
                    // The wave is drawn for any non-null mic state, on or off. The anchor seat
                    // always gets a non-null value, because callState holds plain Booleans.
                    micOn?.let {
                        Image(
                            painter = painterResource(R.mipmap.bg_seat_wave),
                            contentDescription = "",
                            modifier = Modifier
                                .width(64.dp)
                                .height(30.dp)
                                .padding(bottom = 1.dp),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
                // Icons on an empty seat are drawn with alpha 0, so they keep their space but stay
                // invisible.
                if (iconRes != 0) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 55.dp)
                            .height(20.dp),
                        contentScale = ContentScale.FillHeight,
                        alpha = if (isEmpty) 0f else 1f,
                    )
                }
                if (micIcon != 0) {
                    Image(
                        painter = painterResource(micIcon),
                        contentDescription = "",
                        modifier = Modifier.padding(top = 35.dp),
                        alpha = if (isEmpty) 0f else 1f,
                    )
                }
            }
        }
    }

    @Composable
    fun VoiceAnimation(isPlaying: Boolean) {
        // The Lottie composition loads from assets asynchronously. Until it is ready, or while not
        // playing, a static image of the same 60×21 dp size is drawn in its place.
        val composition = rememberLottieComposition(LottieCompositionSpec.Asset("voice_connection_triple.json"))
        if (composition.value != null && isPlaying) {
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier.size(60.dp, 21.dp),
                iterations = LottieConstants.IterateForever,
            )
        } else {
            Image(
                painter = painterResource(R.mipmap.ic_voice_static),
                contentDescription = "",
                modifier = Modifier.size(60.dp, 21.dp),
            )
        }
    }

    @Composable
    private fun ToolsPanel(
        tools: List<ConnectToolData>,
        hasGuest: Boolean,
        toolCountResult: ToolCountResult,
    ) {
        // With no tools, the whole panel, including its background, is left out.
        if (tools.isEmpty()) return
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 12.dp)
                .background(PlanetTheme.colors.panelBackground, RoundedCornerShape(15.dp))
                .padding(horizontal = 20.dp, vertical = 7.5.dp),
        ) {
            tools.forEachIndexed { _, tool ->
                Box(contentAlignment = Alignment.TopEnd) {
                    // Only the anchor sees remaining tool counts once a guest is connected
                    val count = if (viewModel.role.isAnchor() && hasGuest) {
                        // For example, an anchor with a guest on the dice tool gets dicesCount. A
                        // count of 3 shows a badge "3" if the tool supports the red dot. A guest's
                        // count is always 0, so no badge appears.
                        when (tool.type) {
                            QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> toolCountResult.starCount
                            QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> toolCountResult.hePanCount
                            QaToolTypeEnums.TOOL_DICES -> toolCountResult.dicesCount
                            QaToolTypeEnums.TOOL_CARDS -> toolCountResult.cardsCount
                        }
                    } else {
                        0
                    }
                    ToolItem(
                        false,
                        tool.type.typeName,
                        PlanetTheme.colors.textPrimary,
                        12.sp,
                        Modifier.padding(top = 5.dp),
                    ) { dispatchToolClick(it) }
                    // A count of 0 hides the badge, as does a tool with supportRedPont off.
                    // Tapping a tool passes its type name to dispatchToolClick.
                    if (count != 0 && tool.supportRedPont) {
                        Text(
                            text = count.toString(),
                            modifier = Modifier
                                .size(20.dp)
                                .background(PlanetTheme.colors.badgeBackground, CircleShape),
                            color = PlanetTheme.colors.textPrimary,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                        )
                    }
                }
            }
        }
    }
}
