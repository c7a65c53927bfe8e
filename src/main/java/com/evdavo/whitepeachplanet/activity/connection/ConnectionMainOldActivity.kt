/*
 * Runs the live voice-connection room screen. The XML layout holds a Compose view that draws the
 * room and a native text field for chat. All room state lives in a view model taken from the
 * application object, so it outlives this activity. The room parsed from the launch intent is
 * handed to that view model on every resume. The view model then drives the screen in two ways:
 * through LiveData events, observed in initData, that open dialogs, show toasts or close the
 * screen, and through Compose state read by the composables that draw the header, waiting queue,
 * seats, tools, countdown and bottom bar. User taps go back as view model calls, or as events
 * posted to those same LiveData observers.
 */
package com.evdavo.whitepeachplanet.activity.connection

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.bean.enums.AnchorConnectActionEnums
import com.evdavo.whitepeachplanet.bean.enums.ConnectionCloseActionEnums
import com.evdavo.whitepeachplanet.databinding.FragmentConnectionMainBinding
import com.evdavo.whitepeachplanet.dialog.AstrolabeToolDialog
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.dialog.LuckyCardToolsDialog
import com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment
import com.evdavo.whitepeachplanet.dialog.StarDiceToolsDialog
import com.evdavo.whitepeachplanet.dialog.VoiceConsultToolsDialog
import com.evdavo.whitepeachplanet.dialog.connection.ConnectionPayDetailsDialog
import com.evdavo.whitepeachplanet.dialog.connection.ConnectionPriceChangeV2Dialog
import com.evdavo.whitepeachplanet.dialog.connection.ConnectionWaitDialog
import com.evdavo.whitepeachplanet.dialog.connection.InviteConnectionDialog
import com.evdavo.whitepeachplanet.dialog.connection.WaitInviteDialog
import com.evdavo.whitepeachplanet.ext.CommonDefine
import com.evdavo.whitepeachplanet.ext.clickWithDebounce
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.ext.setComposeContent
import com.evdavo.whitepeachplanet.ext.showKeyboard
import com.evdavo.whitepeachplanet.ext.toast
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.connection.AnchorData
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceOrderRequest
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolData
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolUrlResult
import com.evdavo.whitepeachplanet.model.entity.connection.GuestData
import com.evdavo.whitepeachplanet.model.entity.connection.ToolCountResult
import com.evdavo.whitepeachplanet.model.entity.connection.UserHeaderUI
import com.evdavo.whitepeachplanet.model.entity.connection.UserSeatUI
import com.evdavo.whitepeachplanet.model.entity.connection.UserSort
import com.evdavo.whitepeachplanet.model.enums.ConnectionMemberEvent
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.model.event.NetworkQualityEvent
import com.evdavo.whitepeachplanet.model.event.PaySuccessEvent
import com.evdavo.whitepeachplanet.service.VoiceConnectionService
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.evdavo.whitepeachplanet.view.compose.ToolItem
import com.evdavo.whitepeachplanet.view.compose.toolTypeOf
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

/**
 * The binding type comes from the layout returned by getLayoutResId. getBinding can return null,
 * so every view access below goes through a null check first.
 */
class ConnectionMainOldActivity :
    BaseActivity<FragmentConnectionMainBinding>() {

    /**
     * Comes from a field on the application object rather than a per-activity owner. The same
     * instance, with its LiveData and Compose state, therefore survives this activity, while the
     * observers attached in initData belong to each activity instance.
     */
    private val viewModel: ConnectionMainViewModel by lazy {
        (Utils.getApp() as MyApplication).connectionViewModel
    }

    /**
     * Read lazily from the launch intent under CONNECTION_BUNDLE, which is the key that start
     * writes. On API 33 and above the typed lookup is used. Older releases use the untyped lookup
     * with a safe cast, so an extra of another type yields null instead of throwing.
     */
    private val connectionBundle: VoiceConnectionBundle? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(CONNECTION_BUNDLE, VoiceConnectionBundle::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(CONNECTION_BUNDLE) as? VoiceConnectionBundle
            }
        }
    }

    /**
     * Null when there is no bundle or its ext text is null. Otherwise the JSON in ext is parsed
     * once, on first access, and the same object is passed to initRoom on every resume.
     */
    private val room: AstrologerVoiceRoom? by lazy {
        connectionBundle?.ext?.let { GsonUtils.fromJson(it, AstrologerVoiceRoom::class.java) }
    }

    private var keyboardHeight = 0
    /**
     * True while the last reported IME inset was above zero. It is set by updateKeyboardPadding,
     * and the inset callbacks read it to decide when the input group can be hidden.
     */
    private var keyboardVisible = false
    /**
     * Kept so that a later pay-result or dismiss event can close the exact dialog instance that
     * showPayDetailsDialog opened.
     */
    private var payDetailsDialog: ConnectionPayDetailsDialog? = null
    /**
     * Kept for the same reason, and replaced each time showRechargeDialog runs.
     */
    private var rechargeDialog: RechargeDialogFragment? = null
    private var commonDialog: CommonDialog? = null
    /**
     * Epoch milliseconds of the last accepted send action. It starts at 0, so the first send
     * always passes the 500 ms gate in initView.
     */
    private var lastSendTime: Long = 0

    /**
     * False asks for light status bar icons; initImmersionBar passes this value on.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    /**
     * This layout supplies composeView, etInput, llInput, glInput and viewMask, which are used
     * below.
     */
    override fun getLayoutResId(): Int {
        return R.layout.fragment_connection_main
    }

    override fun initView() {
        // Keeps the display awake for as long as this window is shown, so the screen does not
        // sleep during a call.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        getBinding()?.let { binding ->
            binding.composeView.setComposeContent(this) { MainContent() }
            binding.etInput.doAfterTextChanged { }
            // Only the IME send action is handled; every other editor action falls through to the
            // return value.
            binding.etInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    val now = System.currentTimeMillis()
                    // ignore repeated sends within 500 ms
                    if (now - lastSendTime > 500L) {
                        lastSendTime = now
                        // The timestamp is updated before the empty check, so an empty send still
                        // restarts the 500 ms window.
                        val content = binding.etInput.text.toString()
                        if (content.isNotEmpty()) {
                            // The callback reports whether sending failed. On success the field is
                            // cleared and the keyboard closes; on failure focus returns to the
                            // field so the text can be resent.
                            viewModel.sendChatMessage(content) { isFailed -> updateInputFocus(binding, isFailed) }
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the default IME handling still
                // runs after the send.
                false
            }
            // Tapping the mask outside the input dismisses the keyboard. When the inset then drops
            // to zero, the inset callback hides the input group.
            binding.viewMask.clickWithDebounce { binding.etInput.hideKeyboard() }
            // Each reported IME inset becomes bottom padding on the input row, which keeps the row
            // above the keyboard.
            initKeyBoard(binding.etInput) { insetsBottom ->
                updateKeyboardPadding(binding, insetsBottom)
            }
        }
    }

    /**
     * Called from the chat button in ChatRoomView. It first makes the input group visible, then
     * requests focus and opens the keyboard 200 ms later from the view's message queue, so both
     * happen on a later frame than the visibility change.
     */
    fun showInput() {
        getBinding()?.let { binding ->
            binding.glInput.visibility = View.VISIBLE
            binding.llInput.postDelayed({
                binding.etInput.requestFocus()
                binding.etInput.showKeyboard()
            }, 200L)
        }
    }

    /**
     * Acts on the result of sendChatMessage. When isFailed is false the typed text is cleared and
     * the keyboard hides; when it is true the text stays and the field regains focus.
     */
    private fun updateInputFocus(binding: FragmentConnectionMainBinding, isFailed: Boolean) {
        if (!isFailed) {
            binding.etInput.text?.clear()
            binding.etInput.hideKeyboard()
        } else {
            binding.etInput.requestFocus()
        }
    }

    /**
     * Negative insets are clamped to 0. For example, an inset of 840 px pads the row by 840 px and
     * marks the keyboard visible, while an inset of 0 removes the padding and marks it hidden.
     */
    private fun updateKeyboardPadding(binding: FragmentConnectionMainBinding, insetsBottom: Int) {
        val height = insetsBottom.coerceAtLeast(0)
        keyboardHeight = height
        keyboardVisible = height > 0
        binding.llInput.setPadding(0, 0, 0, height)
    }

    /**
     * posBottom is shared by the callbacks below and holds the most recent IME bottom inset.
     * onAction is called with every new value.
     */
    fun initKeyBoard(view: View, onAction: (Int) -> Unit) {
        var posBottom = 0
        // API 30 and above follows the keyboard animation frame by frame. Older releases only
        // react when new insets are applied.
        if (Build.VERSION.SDK_INT >= 30) {
            view.setWindowInsetsAnimationCallback(object :
                WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {
                override fun onProgress(
                    insets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>
                ): WindowInsets {
                    // Runs on every animation frame, so the row's padding tracks the keyboard
                    // while it slides in or out.
                    posBottom = insets.getInsets(WindowInsets.Type.ime()).bottom
                    onAction(posBottom)
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimation) {
                    // onAction has already stored the final inset in keyboardVisible. The input
                    // group is therefore hidden only once the keyboard has fully closed.
                    if (posBottom <= 0 && !keyboardVisible) {
                        getBinding()?.glInput?.visibility = View.GONE
                    }
                }
            })
        } else {
            // Fallback for older releases: the same inset-to-padding update, with the hide check
            // done right away because there is no animation end to wait for.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                posBottom = imeInsets.bottom
                onAction(posBottom)
                if (posBottom <= 0 && !keyboardVisible) {
                    getBinding()?.glInput?.visibility = View.GONE
                }
                // The insets are returned unchanged, so other listeners still receive them.
                insets
            }
        }
    }

    /**
     * Every observer is attached only when the binding exists. Each one turns a view model event
     * into UI work such as dialogs, toasts, mic state changes or closing the screen.
     */
    override fun initData() {
        if (getBinding() != null) {
            // The event carries two values: whether to close the screen, and a message. A
            // non-empty message is shown before the screen closes.
            observeLiveData(viewModel.toastEvent) { (isFinish, message) ->
                if (message.isNotEmpty()) {
                    message.toast()
                }
                if (isFinish) {
                    finish()
                }
            }

            // The pair's second value is used as the anonymous flag. The wait-dialog flag is true
            // unless the guest seat belongs to the current user. With no seat data, isSelf is
            // false, so the wait dialog follows payment.
            observeLiveData(viewModel.payDetailsEvent) { pair ->
                if (pair != null) {
                    val seat = viewModel.userSeat.value
                    val isSelf = if (seat != null) {
                        LoginUtils.isCurrentUser(seat.guestData?.userId)
                    } else {
                        false
                    }
                    showPayDetailsDialog(pair.second, !isSelf)
                }
            }

            // The int carried by the event becomes the price shown in the recharge dialog.
            observeLiveData(viewModel.intEvent) { event ->
                showRechargeDialog(event)
            }

            // Any emission asks the user to confirm before joining as guest; joinAsGuest runs only
            // on OK.
            observeLiveData(viewModel.unitEvent) {
                secondSureDialog("是否确认上麦连线?", "确认", R.color.color_confirm) {
                    viewModel.joinAsGuest()
                }
            }

            // Only true values act; a false on either mic event is ignored. postValue updates
            // micEnabled asynchronously, and the header reads it through observeAsState.
            observeLiveData(viewModel.micDisabledEvent) {
                if (it) {
                    viewModel.micEnabled.postValue(false)
                }
            }

            observeLiveData(viewModel.micEnabledEvent) {
                if (it) {
                    viewModel.micEnabled.postValue(true)
                }
            }

            // A non-null id moves the call to the floating window, opens that user's page, and
            // closes this screen.
            observeLiveData(viewModel.guestIdEvent) {
                if (it != null) showFloatWindow(it)
            }

            // Delivers the record list that openAstrolabeTool asked for. It is shown in
            // single-choice mode.
            observeLiveData(viewModel.documentEvent) { docList ->
                showAstrolabeDialog(false, docList)
            }

            // true shows a sent toast and false shows a retry toast.
            observeLiveData(viewModel.alertEvent) {
                if (it) {
                    "发送成功".toast()
                } else {
                    "发送失败，请重试".toast()
                }
            }

            // A paid order closes the pay dialog first. When the event asks for it and a room is
            // known, the waiting dialog opens with the anchor flag left false, and a queued toast
            // is shown.
            observeLiveData(viewModel.payResultEvent) { event ->
                if (event != null) {
                    payDetailsDialog?.dismissNow()
                    if (event.isShowConnectionWaitDialog) {
                        val voiceRoom = viewModel.voiceRoom
                        if (voiceRoom != null) {
                            showConnectionWaitDialog(roomId = voiceRoom.roomId)
                            "排麦成功".toast()
                        }
                    }
                }
            }

            // Only the room id in the pair is used here; the second value does not affect the
            // dialog. Emitted by taps on the waiting queue and on the chat-row icon.
            observeLiveData(viewModel.connectionWaitEvent) { pair ->
                if (pair != null) {
                    showConnectionWaitDialog(viewModel.role.isAnchor(), pair.first)
                }
            }

            observeLiveData(viewModel.inviteEvent) { pair ->
                if (pair != null) {
                    // The pair holds the event time in epoch milliseconds and the order id. An
                    // invite without an order id is dropped.
                    val (eventTime, orderId) = pair
                    if (orderId != null) {
                        showInviteDialog(eventTime, orderId)
                    }
                }
            }

            observeLiveData(viewModel.waitInviteEvent) { orderSessionId ->
                if (orderSessionId != null) {
                    WaitInviteDialog.newInstance(orderSessionId).show2(supportFragmentManager)
                }
            }

            // true asks for confirmation first, because quitting also withdraws the user from the
            // mic queue. false quits at once. null is ignored.
            observeLiveData(viewModel.quitConfirmEvent) { isNeedConfirm ->
                if (isNeedConfirm != null) {
                    if (isNeedConfirm) {
                        secondSureDialog(
                            "退出同时将会撤销排麦，是否确定退出？",
                            "确定退出",
                            R.color.color_confirm
                        ) {
                            viewModel.quitRoom()
                        }
                    } else {
                        viewModel.quitRoom()
                    }
                }
            }

            // An invite that arrived before these observers existed is shown once and then
            // cleared, so a later initData call does not show it again.
            val pendingInvite = viewModel.pendingInvite
            if (pendingInvite != null) {
                showInviteDialog(pendingInvite.first, pendingInvite.second)
                viewModel.pendingInvite = null
            }

            // Any non-null value closes whichever payment dialogs are showing. The isDialogShowing
            // check avoids dismissing dialogs that are no longer up.
            observeLiveData(viewModel.dismissPayDialogEvent) { dismiss ->
                if (dismiss != null) {
                    if (isDialogShowing(payDetailsDialog)) {
                        payDetailsDialog?.dismissNow()
                    }
                    if (isDialogShowing(rechargeDialog)) {
                        rechargeDialog?.dismissNow()
                    }
                }
            }
        }
    }

    /**
     * Back presses are swallowed with no super call, so the system back action never runs. Leaving
     * goes through the header close or zoom actions instead.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // When showFloatWindow has started the floating service, the shared view model is left
        // running for it. Otherwise the room is released along with the screen.
        if (!VoiceConnectionService.start) {
            viewModel.release2()
        }
        if (commonDialog?.isShowing == true) {
            commonDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so room data from the intent is handed to the
        // view model again after returning from another screen.
        viewModel.initRoom(room)
    }

    override fun initImmersionBar() {
        // Applies the light-icon setting from isStatusBarDarkFont together with a fixed navigation
        // bar colour.
        ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont()).navigationBarColorInt(-16777216).init()
    }

    /**
     * Reading the Compose state values here makes the whole column recompose whenever any of them
     * changes. The background image fills the screen, and the column is laid out under the status
     * bar.
     */
    @Composable
    fun MainContent() {
        Box(contentAlignment = Alignment.BottomStart) {
            AsyncImage(
                model = R.mipmap.bg_connection_main,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            val headerUI = viewModel.userHeader.value
            val seatUI = viewModel.userSeat.value
            val tools = viewModel.toolList
            val actions = viewModel.anchorActions
            // timeInfo holds three values: the online time text for the header, the connect time
            // text for the seat row, and the countdown in seconds.
            val (onlineTime, connectTime, countDown) = viewModel.timeInfo.value
            val micStatus = viewModel.zoomState.value
            val toolCount = viewModel.toolCount.value
            val memberCount = viewModel.secondsState.intValue
            // Before micEnabled has any value it counts as off.
            val micEnabled = viewModel.micEnabled.observeAsState().value ?: false
            // The queue size comes from the view model separately from the list. For example, 14
            // waiting users with a list of 14 shows the count 14 but only the first 10 avatars.
            val (sortCount, sortList) = viewModel.waitingSort.value
            val sortTop = sortList.take(10)
            val showAnonymousTip = viewModel.anonymousTip.value

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = statusBarHeight)
                    .padding(top = 12.dp)
            ) {
                // The children stack top to bottom. BottomBarView fills the remaining height, so
                // it sits at the bottom.
                HeaderView(headerUI, memberCount, onlineTime, micEnabled)
                WaitingSortView(sortCount, sortTop)
                UserConnectionView(seatUI, connectTime, micStatus)
                ToolListView(tools, seatUI?.guestData != null, toolCount)
                AnonymousTipView(showAnonymousTip)
                BottomBarView(actions, countDown)
            }
        }
    }

    /**
     * Draws the host pill on the left and the view model's header actions on the right. A null ui
     * gives an empty action list.
     */
    @Composable
    fun HeaderView(ui: UserHeaderUI?, memberCount: Int, startTime: String, isMicOn: Boolean) {
        val actionList = ui?.actionList ?: emptyList()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            UserHeaderView(ui, startTime, isMicOn)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                actionList.forEach { res ->
                    val tint = if (res == ConnectionCloseActionEnums.CLOSE) {
                        null
                    } else {
                        ColorFilter.tint(PlanetTheme.colors.textWhite)
                    }
                    // The MEMBER action becomes a pill showing the member count, taken from the
                    // view model's seconds state. Taps pass MEMBER's resource id to
                    // onHeaderAction, which has no branch for it.
                    if (res.res == ConnectionCloseActionEnums.MEMBER.res) {
                        Row(
                            modifier = Modifier
                                .background(PlanetTheme.colors.bgDark, RoundedCornerShape(300.dp))
                                .height(36.dp)
                                .padding(horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(7.dp)
                        ) {
                            Image(
                                painter = painterResource(res.res),
                                contentDescription = "back",
                                modifier = Modifier
                                    .clickNoRipple { onHeaderAction(res.res) }
                                    .size(16.dp),
                                colorFilter = tint
                            )
                            Text(text = memberCount.toString(), color = PlanetTheme.colors.textLight)
                        }
                    } else {
                        // non-anchors get a tinted exit icon instead of the close icon
                        val (icon, filter) = if (res.res == ConnectionCloseActionEnums.CLOSE.res) {
                            val iconRes = if (viewModel.role.isAnchor()) res.res else R.mipmap.ic_connection_exit
                            val iconFilter = if (viewModel.role.isAnchor()) {
                                null
                            } else {
                                ColorFilter.tint(PlanetTheme.colors.textWhite)
                            }
                            Pair(iconRes, iconFilter)
                        } else {
                            Pair(res.res, tint)
                        }
                        Image(
                            painter = painterResource(icon),
                            contentDescription = "back",
                            modifier = Modifier
                                .clickNoRipple { onHeaderAction(res.res) }
                                .size(24.dp),
                            colorFilter = filter
                        )
                    }
                }
            }
        }
    }

    /**
     * The avatar is always drawn, and tapping it goes to the view model. What follows depends on
     * the role in ui.
     */
    @Composable
    fun RowScope.UserHeaderView(ui: UserHeaderUI?, startTime: String, isMicOn: Boolean) {
        Row(
            modifier = Modifier
                .height(38.5.dp)
                .background(PlanetTheme.colors.bgTranslucent, RoundedCornerShape(300.dp))
                .padding(horizontal = 2.5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ui?.avatar,
                contentDescription = "",
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(34.dp))
                    .clickNoRipple { viewModel.onAvatarClick() },
                placeholder = painterResource(R.mipmap.ic_avatar_default),
                error = painterResource(R.mipmap.ic_avatar_default),
                contentScale = ContentScale.Crop
            )
            if (ui == null) {
                // With no header data only the avatar is drawn; the rest of the pill is skipped.
                return
            }
            when (ui.roleType) {
                // An anchor sees an online-duration label followed by the time text.
                VoiceConnectionRole.ANCHOR -> {
                    Text(
                        text = "在线时长$startTime",
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = PlanetTheme.colors.textWhite,
                        fontSize = 12.sp
                    )
                }

                else -> {
                    // Names longer than 8 characters are cut. For example, a 10-character name
                    // keeps its first 8 characters and gets an ellipsis, while an 8-character name
                    // is shown whole.
                    val nickName = if (ui.nickName.length > 8) ui.nickName.take(8) + "..." else ui.nickName
                    Column {
                        Text(
                            text = nickName,
                            modifier = Modifier.padding(start = 4.dp),
                            color = PlanetTheme.colors.textWhite,
                            fontSize = 12.sp
                        )
                        Text(
                            text = "粉丝数" + CommonDefine.formatCount(ui.fellowNumber),
                            modifier = Modifier.padding(start = 4.dp),
                            color = PlanetTheme.colors.textHint,
                            fontSize = 8.sp
                        )
                    }
                    // The button label depends on both the mic state and whether the room is
                    // followed, giving four strings. With no room, follow counts as false.
                    val follow = viewModel.voiceRoom?.isFollow() ?: false
                    val textRes = if (isMicOn) {
                        if (follow) R.string.mic_on_followed else R.string.mic_on_unfollowed
                    } else {
                        if (follow) R.string.mic_off_followed else R.string.mic_off_unfollowed
                    }
                    // The tap reads micEnabled directly and switches it the other way; while
                    // micEnabled is still null the tap does nothing. The colour follows isMicOn,
                    // which counts null as off.
                    Button(
                        onClick = {
                            val enabled = viewModel.micEnabled.value
                            if (enabled != null) {
                                if (enabled) {
                                    viewModel.disableMic()
                                } else {
                                    viewModel.enableMic()
                                }
                            }
                        },
                        modifier = Modifier
                            .height(28.dp)
                            .padding(start = 10.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isMicOn) {
                                PlanetTheme.colors.buttonActive
                            } else {
                                PlanetTheme.colors.buttonNormal
                            }
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            text = stringResource(id = textRes),
                            fontSize = 12.sp,
                            color = PlanetTheme.colors.textWhite
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun WaitingSortView(count: Int = 0, list: List<UserSort>) {
        if (count > 0) {
            // Under the RTL direction the first child sits at the right. The count therefore ends
            // up on the right, and its end padding creates the gap on its left.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 6.dp, end = 12.dp, bottom = 1.dp)
                        .clickNoRipple {
                            // Tapping the queue opens the waiting dialog through the same event
                            // the chat-row icon uses, with room id 0 when no room is known.
                            viewModel.connectionWaitEvent.postValue(
                                Pair(viewModel.voiceRoom?.roomId ?: 0L, false)
                            )
                        },
                    horizontalArrangement = Arrangement.spacedBy((-12).dp, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = count.toString(),
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(27.dp)
                            .background(PlanetTheme.colors.bgDark, CircleShape),
                        color = PlanetTheme.colors.textSort,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 27.sp
                    )
                    // The list is reversed and laid out right to left, so on screen it reads in
                    // its original order from left to right. For example, users A, B and C appear
                    // as A B C, followed by the count.
                    list.reversed().forEachIndexed { _, sort ->
                        val avatar: Any? = if (sort.anonymousStatus == 1) {
                            com.evdavo.biz.R.mipmap.ic_anonymous_avatar
                        } else {
                            sort.avatar
                        }
                        Box(
                            modifier = Modifier
                                .size(27.dp)
                                .clip(CircleShape)
                                .background(PlanetTheme.colors.avatarBackground)
                                .padding(1.dp)
                        ) {
                            AsyncImage(
                                model = avatar,
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(26.dp),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
            }
        } else {
            Text(
                text = "",
                modifier = Modifier
                    .padding(top = 6.dp, bottom = 1.dp)
                    .size(27.dp)
            )
        }
    }

    @Preview
    @Composable
    fun UserConnectionView(
        ui: UserSeatUI? = null,
        connectTime: String = "00:00:00",
        micStatus: Pair<Boolean, Boolean> = Pair(true, true)
    ) {
        // The seat data is split into host and guest. micStatus pairs the host mic first and the
        // guest mic second.
        val guestData = ui?.guestData
        val anchorData = ui?.anchorData
        val (anchorMicOn, guestMicOn) = micStatus
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 16.dp, end = 12.dp)
                .height(130.dp)
                .background(PlanetTheme.colors.bgTranslucent, RoundedCornerShape(15.dp))
                .padding(top = 18.dp)
        ) {
            // The status view is centred across the card. The host seat is centred between the
            // left edge and the status view, and the guest seat between the status view and the
            // right edge.
            val (anchorRef, statusRef, guestRef) = createRefs()
            AnchorSeatView(
                modifier = Modifier.constrainAs(anchorRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(statusRef.start)
                },
                data = anchorData,
                micOn = anchorMicOn
            )
            ConnectionStatusView(
                modifier = Modifier.constrainAs(statusRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                isConnected = guestData != null,
                showTime = true,
                connectTime = connectTime
            )
            GuestSeatView(
                modifier = Modifier.constrainAs(guestRef) {
                    top.linkTo(parent.top)
                    start.linkTo(statusRef.end)
                    end.linkTo(parent.end)
                },
                data = guestData,
                micOn = guestMicOn,
                showStatus = true,
                isWaiting = false
            )
        }
    }

    @Composable
    fun ConnectionStatusView(modifier: Modifier, isConnected: Boolean, showTime: Boolean, connectTime: String) {
        val background = if (!isConnected) R.mipmap.bg_connection_idle else R.mipmap.bg_connection_active
        var timeText = ""
        // The connect-time caption appears only when the seat is connected and showTime is set.
        if (showTime && isConnected) {
            timeText = "连线时长$connectTime"
        }
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.padding(top = 14.5.dp), contentAlignment = Alignment.Center) {
                AsyncImage(
                    model = background,
                    contentDescription = "",
                    modifier = Modifier.size(120.dp, 36.dp),
                    contentScale = ContentScale.Crop
                )
                VoiceWaveView(isConnected)
            }
            Text(
                text = timeText,
                modifier = Modifier.height(28.dp),
                color = PlanetTheme.colors.textSecondary,
                fontSize = 9.sp,
                lineHeight = 28.sp
            )
        }
    }

    /**
     * Plays the looping wave animation only while connected and once the asset has loaded. Before
     * loading finishes, or when idle, a static wave image of the same size is shown instead.
     */
    @Composable
    fun VoiceWaveView(isPlaying: Boolean) {
        // The composition is loaded asynchronously from the app's assets and remembered across
        // recompositions; value stays null until loading completes.
        val result = rememberLottieComposition(LottieCompositionSpec.Asset("voice_connection_triple.json"))
        if (result.value != null && isPlaying) {
            LottieAnimation(
                composition = result.value,
                modifier = Modifier.size(60.dp, 21.dp),
                iterations = LottieConstants.IterateForever
            )
        } else {
            Image(
                painter = painterResource(R.mipmap.ic_voice_static),
                contentDescription = "",
                modifier = Modifier.size(60.dp, 21.dp)
            )
        }
    }

    /**
     * Draws one ToolItem per tool in a row, with an optional count badge. Nothing is drawn for an
     * empty list.
     */
    @Composable
    fun ToolListView(tools: List<ConnectToolData>, showCount: Boolean, toolCountResult: ToolCountResult) {
        if (tools.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 12.dp, vertical = 7.5.dp)
            ) {
                tools.forEachIndexed { _, data ->
                    Box(contentAlignment = Alignment.TopEnd) {
                        // Counts are shown only to the anchor, and only while a guest is seated
                        // (showCount). Everyone else gets 0, which hides the badge.
                        val count = if (viewModel.role.isAnchor() && showCount) {
                            // The when covers every QaToolTypeEnums value, so no else branch is
                            // needed. Each tool type maps to its own field in toolCountResult.
                            when (data.type) {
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
                            data.type.typeName,
                            PlanetTheme.colors.textWhite,
                            12.sp,
                            Modifier.padding(top = 5.dp)
                        ) { typeName -> onToolClick(typeName) }
                        // The badge needs both a non-zero count and a tool that supports the red
                        // point. For example, a count of 3 on a tool without red-point support
                        // shows nothing.
                        if (count != 0 && data.supportRedPont) {
                            Text(
                                text = count.toString(),
                                modifier = Modifier
                                    .size(20.dp)
                                    .background(PlanetTheme.colors.redPoint, CircleShape),
                                color = PlanetTheme.colors.textWhite,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 20.sp
                            )
                        }
                    }
                }
            }
        }
    }

    @Preview
    @Composable
    fun AnonymousTipView(show: Boolean = true) {
        if (show) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp)
                    .height(26.dp)
                    .background(PlanetTheme.colors.bgDark, RoundedCornerShape(15.dp))
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(com.evdavo.biz.R.mipmap.ic_anonymous_tip),
                    contentDescription = null,
                    modifier = Modifier
                        .background(PlanetTheme.colors.textWhite, CircleShape)
                        .size(16.dp)
                )
                Text(
                    text = "当前连线为1v1匿名连线 其他用户静音中...",
                    modifier = Modifier.padding(start = 5.dp),
                    color = PlanetTheme.colors.textAnonymous,
                    fontSize = 12.sp,
                    lineHeight = 12.sp
                )
            }
        }
    }

    @Composable
    fun BottomBarView(actionState: List<AnchorConnectActionEnums>, countDown: Int) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 10.dp),
            contentAlignment = Alignment.BottomStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                ChatRoomView()
                AnchorActionView(actionState)
            }
            // Placed after the row, so it draws over it. Its own bottom padding lifts it well
            // above the bar.
            CountDown(countDown)
        }
    }

    @Composable
    fun RowScope.ChatRoomView() {
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = 40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Button(
                onClick = { showInput() },
                modifier = Modifier
                    .weight(1f)
                    .height(32.dp),
                colors = ButtonDefaults.buttonColors().copy(containerColor = PlanetTheme.colors.bgTranslucent),
                contentPadding = PaddingValues(horizontal = 10.dp)
            ) {
                Text(text = "说点什么...", fontSize = 12.sp, color = PlanetTheme.colors.textHint)
            }
            Image(
                painter = painterResource(R.mipmap.ic_chat_wait),
                contentDescription = "",
                modifier = Modifier.clickNoRipple {
                    // The icon next to the input opens the waiting dialog, using the same event as
                    // the queue avatars.
                    viewModel.connectionWaitEvent.postValue(Pair(viewModel.voiceRoom?.roomId ?: 0L, false))
                }
            )
        }
    }

    @Composable
    fun AnchorActionView(
        actions: List<AnchorConnectActionEnums> = listOf(
            AnchorConnectActionEnums.CHANGE_PRICE,
            AnchorConnectActionEnums.FINISH_CONNECTION
        )
    ) {
        Column(
            modifier = Modifier
                .width(60.dp)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom)
        ) {
            actions.forEach { action ->
                Column(
                    modifier = Modifier.clickNoRipple { onAnchorAction(action) },
                    verticalArrangement = Arrangement.spacedBy(2.5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(painter = painterResource(action.res), contentDescription = "")
                    Text(
                        text = action.text,
                        color = PlanetTheme.colors.textWhite,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    @Composable
    fun CountDown(seconds: Int) {
        if (seconds > 0) {
            val time = seconds.coerceAtLeast(0)
            // With no room the notice time is 0, so a positive countdown is never a warning and
            // never hits the notice moment.
            val noticeTime = viewModel.voiceRoom?.remainingNoticeTime ?: 0
            // Warning covers every second from the notice time down. For example, with a notice
            // time of 60, the badge warns at 60 and 59 but not at 61, and the notice moment is
            // exactly 60.
            val isWarning = time <= noticeTime
            val isNoticeMoment = time == noticeTime
            // A fee status of 0 counts as trial; any other value, and a missing room, count as
            // paid.
            val isTrial = viewModel.voiceRoom?.curFeeStatus == 0
            val timeText = DateUtils.formatHms(time, false, "：")
            // paid sessions show the remaining-time notice once the notice time is reached
            if (isNoticeMoment && !isTrial) {
                // The key is stable, so the effect launches once each time this branch enters
                // composition.
                LaunchedEffect(noticeTime) {
                    // Audience members never get the notice; only other roles ask the view model
                    // to show it.
                    if (!viewModel.role.isAudience()) {
                        viewModel.showRemainingNotice(viewModel.voiceRoom?.remainingUrl)
                    }
                }
            }
            // Warning colours take priority over trial colours, and paid colours are the fallback.
            // Each list holds border, background, title and time colours, in that order.
            val colors = if (isWarning) {
                listOf(
                    PlanetTheme.colors.warnColor,
                    PlanetTheme.colors.warnBackground,
                    PlanetTheme.colors.warnColor,
                    PlanetTheme.colors.warnTimeColor
                )
            } else if (isTrial) {
                listOf(
                    PlanetTheme.colors.trialColor,
                    PlanetTheme.colors.trialBackground,
                    PlanetTheme.colors.trialColor,
                    PlanetTheme.colors.trialTimeColor
                )
            } else {
                listOf(
                    PlanetTheme.colors.paidColor,
                    PlanetTheme.colors.paidBackground,
                    PlanetTheme.colors.paidColor,
                    PlanetTheme.colors.paidTimeColor
                )
            }
            val borderColor = colors[0]
            val backgroundColor = colors[1]
            val titleColor = colors[2]
            val timeColor = colors[3]
            val title = if (isTrial) "试用剩余时间" else "付费剩余时间"
            // Only the end corners are rounded. The -8 dp offset pushes the square start edge past
            // the left side of the screen.
            val shape = RoundedCornerShape(topEnd = 150.dp, bottomEnd = 150.dp)
            Column(
                modifier = Modifier
                    .padding(bottom = 275.dp)
                    .size(109.dp, 43.dp)
                    .offset(x = (-8).dp)
                    .background(backgroundColor, shape)
                    .border(1.dp, borderColor, shape),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Text(text = title, color = titleColor, fontSize = 10.sp)
                Text(text = timeText, color = timeColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
        }
    }

    @Composable
    fun SeatView(
        modifier: Modifier,
        avatar: String? = null,
        nickName: String? = null,
        micOn: Boolean? = false,
        levelRes: Int = R.mipmap.ic_level_default,
        isWaiting: Boolean = false,
        onClick: () -> Unit = {}
    ) {
        val isEmpty = nickName == null
        val seatModel: Any? = if (isEmpty) R.mipmap.ic_seat_empty else avatar
        val model: Any? = if (isWaiting) R.mipmap.ic_seat_waiting else seatModel
        // A null micOn hides the mic icon and its backdrop altogether. true and false pick the on
        // and off icons.
        val micRes = if (micOn == null) {
            0
        } else if (micOn == true) {
            R.mipmap.ic_mic_on
        } else {
            R.mipmap.ic_mic_off
        }
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .clickNoRipple { onClick() }
                    .height(72.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                Box(contentAlignment = Alignment.BottomCenter) {
                    AsyncImage(
                        model = model,
                        contentDescription = "",
                        modifier = Modifier
                            .size(66.dp)
                            .border(
                                1.dp,
                                if (isEmpty) PlanetTheme.colors.borderGray else PlanetTheme.colors.paidColor,
                                RoundedCornerShape(50.dp)
                            )
                            .padding(2.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(R.mipmap.ic_avatar_default),
                        error = painterResource(R.mipmap.ic_avatar_default),
                        contentScale = ContentScale.Crop
                    )
                    // The mic backdrop is drawn whenever the mic state is known, even on an empty
                    // seat.
                    if (micOn != null) {
                        Image(
                            painter = painterResource(R.mipmap.bg_seat_mic),
                            contentDescription = "",
                            modifier = Modifier
                                .width(64.dp)
                                .height(30.dp)
                                .padding(bottom = 1.dp),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
                if (levelRes != 0) {
                    // A levelRes of 0 skips the badge. On an empty seat the badge is drawn fully
                    // transparent, so it keeps its place in the layout without being seen.
                    Image(
                        painter = painterResource(levelRes),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 55.dp)
                            .height(20.dp),
                        contentScale = ContentScale.FillHeight,
                        alpha = if (isEmpty) 0f else 1f
                    )
                }
                // Like the level badge, the mic icon keeps its space but is invisible on an empty
                // seat.
                if (micRes != 0) {
                    Image(
                        painter = painterResource(micRes),
                        contentDescription = "",
                        modifier = Modifier.padding(top = 35.dp),
                        alpha = if (isEmpty) 0f else 1f
                    )
                }
            }
        }
    }

    @Composable
    fun GuestSeatView(
        modifier: Modifier,
        data: GuestData?,
        micOn: Boolean?,
        showStatus: Boolean,
        isWaiting: Boolean,
        onClick: () -> Unit = {}
    ) {
        // The paid or free tag appears only when a guest is present and status is shown. Otherwise
        // 0 is passed, and SeatView skips the badge.
        val tagRes = if (data != null && showStatus) {
            if (data.isPay) R.mipmap.ic_guest_paid else R.mipmap.ic_guest_free
        } else {
            0
        }
        // Hiding status also hides the mic, because null tells SeatView to drop the mic icon and
        // backdrop.
        val guestMicOn = if (showStatus) micOn else null
        SeatView(
            modifier,
            data?.guestAvatar,
            data?.guestNickName,
            guestMicOn,
            tagRes,
            isWaiting,
            onClick
        )
    }

    @Composable
    fun AnchorSeatView(
        modifier: Modifier,
        data: AnchorData?,
        micOn: Boolean?,
        onClick: () -> Unit = {}
    ) {
        val anchorLevel = data?.anchorLevel ?: 0
        // When buildAstrolabeRole returns null for the anchor's level, the default level icon is
        // used; a missing level counts as 0.
        val levelRes = buildAstrolabeRole(1, anchorLevel)?.img ?: R.mipmap.ic_level_default
        SeatView(
            modifier,
            data?.anchorAvatar,
            data?.anchorNickName,
            micOn,
            levelRes,
            false,
            onClick
        )
    }

    private fun isDialogShowing(dialog: DialogFragment?): Boolean {
        // A fragment that exists but has no dialog, or whose dialog is hidden, counts as not
        // showing.
        return dialog != null && dialog.getDialog()?.isShowing == true
    }

    /**
     * Does nothing while the view model has no room. Any open pay or recharge dialog is closed
     * first, so only one payment flow is on screen at a time.
     */
    fun showPayDetailsDialog(isAnonymous: Boolean = false, isShowConnectionWaitDialog: Boolean = false) {
        val voiceRoom = viewModel.voiceRoom
        if (voiceRoom != null) {
            payDetailsDialog?.dismissNow()
            rechargeDialog?.dismissNow()
            // The request is built from the room's astrologer fields and the session id. The
            // anonymous flag is sent as 1 or 0, and a null session id becomes an empty string in
            // the request.
            val dialog = ConnectionPayDetailsDialog.newInstance(
                AstrologerVoiceOrderRequest(
                    voiceRoom.astrologerUserId.toString(),
                    voiceRoom.astrologerNickName,
                    voiceRoom.astrologerUserAvatar,
                    voiceRoom.astrologerHxUserId,
                    viewModel.sessionId?.toString() ?: "",
                    if (isAnonymous) 1 else 0,
                ),
                viewModel.sessionId.toString()
            )
            // A paid order comes back as the pay result, carrying whether the wait dialog follows.
            dialog.resultCallback = {
                viewModel.onPaySuccess(PaySuccessEvent(isShowConnectionWaitDialog = isShowConnectionWaitDialog))
            }
            // Stored so that the pay-result and dismiss events can close this instance later.
            payDetailsDialog = dialog
            dialog.show2(supportFragmentManager)
        }
    }

    /**
     * Requires the overlay permission and a launch bundle. Without the permission the system
     * overlay settings page for this package opens and nothing else happens, so the user has to
     * try again after granting it.
     */
    private fun showFloatWindow(userId: Long? = null) {
        if (Settings.canDrawOverlays(this)) {
            val bundle = connectionBundle
            if (bundle != null) {
                // The floating-window service receives the same bundle that launched this screen.
                startService(Intent(this, VoiceConnectionService::class.java).putExtra(CONNECTION_BUNDLE, bundle))
                // Set before finishing, so onDestroy sees the flag and skips releasing the shared
                // view model that the service now relies on.
                VoiceConnectionService.start = true
                if (userId != null) {
                    // With a user id, that user's home page opens before the screen closes.
                    AstrologerActivity.start(this, userId.toString(), false, true)
                    finish()
                } else {
                    finish()
                }
            }
        } else {
            startActivity(
                Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:$packageName")
                )
            )
        }
    }

    /**
     * Shows the common confirm dialog. successCall runs only when OK is tapped, and nesting two
     * calls gives the two-step confirmations used for ending or closing a connection.
     */
    fun secondSureDialog(title: String, sureText: String, @ColorRes sureTextColor: Int, successCall: () -> Unit) {
        DialogUtils.instance.createCommonDialog(
            this,
            content = title,
            okText = sureText,
            okCallback = { successCall() }
        )
    }

    /**
     * Elapsed whole seconds are clamped to between 0 and 20 before being subtracted. For example,
     * an event 7.5 s old leaves 13 s, one 25 s old leaves 0 and shows nothing, and an event time
     * in the future counts as 0 elapsed and leaves the full 20 s.
     */
    fun showInviteDialog(eventTimeMillis: Long, sessionOrderId: String) {
        // the invitation is valid for 20 seconds after the event
        val remainingSeconds = 20 - ((System.currentTimeMillis() - eventTimeMillis) / 1000).coerceIn(0L, 20L)
        if (remainingSeconds > 0L) {
            val astrologerName = viewModel.voiceRoom?.astrologerNickName ?: ""
            val dialog = InviteConnectionDialog.newInstance(astrologerName, sessionOrderId, remainingSeconds.toInt())
            // Dismissing the invite, by any route the dialog treats as dismissal, asks the view
            // model to join as guest.
            dialog.onDismiss = { viewModel.joinAsGuest() }
            dialog.show2(supportFragmentManager)
        }
    }

    /**
     * isAnchor defaults to false, as in the pay-result path. The queue observer passes the real
     * role.
     */
    fun showConnectionWaitDialog(isAnchor: Boolean = false, roomId: Long) {
        val dialog = ConnectionWaitDialog.newInstance(isAnchor, roomId)
        // Whenever the waiting dialog is dismissed, the pay details dialog opens with default
        // arguments: not anonymous, and no waiting dialog after payment.
        dialog.onDismiss = { showPayDetailsDialog() }
        // showNow adds the fragment synchronously, so the dialog is attached before this call
        // returns.
        dialog.showNow(supportFragmentManager, "ConnectionWaitDialog")
    }

    /**
     * Replaces any recharge dialog already open. The view model is set as its proxy, and the
     * instance is stored so that dismissPayDialogEvent can close it.
     */
    fun showRechargeDialog(price: Int) {
        rechargeDialog?.dismissNow()
        val dialog = RechargeDialogFragment.newInstance(price.toString()) { }
        dialog.setProxy(viewModel)
        rechargeDialog = dialog
        dialog.showNow(supportFragmentManager, "RechargeDialogFragment")
    }

    /**
     * Only anchors and guests can use tools. Every other role gets a toast saying tools are
     * available only after connecting.
     */
    fun onToolClick(typeName: String) {
        when (viewModel.role) {
            VoiceConnectionRole.ANCHOR -> openAnchorTools(typeName)
            VoiceConnectionRole.GUEST -> openGuestTools(typeName)
            else -> "连线后才能使用连线工具~".toast()
        }
    }

    /**
     * The anchor gets one consult-tools dialog opened at the tapped type, with every tool type in
     * the current list as its supported set. toolTypeOf may give null, and null is passed through
     * as is.
     */
    fun openAnchorTools(typeName: String) {
        val type = toolTypeOf(typeName)
        val voiceRoom = viewModel.voiceRoom
        if (voiceRoom != null) {
            openVoiceConsultTools(voiceRoom.roomId, type, viewModel.toolList.map { it.type })
        }
    }

    /**
     * A guest opens each tool directly. A type name that toolTypeOf cannot map is ignored.
     */
    fun openGuestTools(typeName: String) {
        val type = toolTypeOf(typeName)
        if (type != null) {
            when (type) {
                QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> openAstrolabeTool(false)
                QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> openAstrolabeTool(true)
                QaToolTypeEnums.TOOL_DICES -> openStarDiceTool()
                QaToolTypeEnums.TOOL_CARDS -> openLuckyCardTool()
            }
        }
    }

    /**
     * Handles the bottom-bar actions, for anchors and for pay buttons alike.
     */
    fun onAnchorAction(action: AnchorConnectActionEnums) {
        when (action) {
            AnchorConnectActionEnums.CHANGE_PRICE -> {
                // Price changes need the room's voice configuration; without it the tap does
                // nothing.
                viewModel.voiceRoom?.voiceConfigVo?.let { voiceConfigVo ->
                    ConnectionPriceChangeV2Dialog.newInstance(voiceConfigVo, viewModel.sessionId.toString())
                        .show2(supportFragmentManager)
                }
            }

            // The record action sends an empty type name through the normal tool routing.
            AnchorConnectActionEnums.CONNECTION_RECORD -> onToolClick("")
            AnchorConnectActionEnums.CONNECTION_SETTING -> {}
            // Ending a session takes two confirmations; endSessionDefault runs only after the
            // second OK.
            AnchorConnectActionEnums.FINISH_CONNECTION -> {
                secondSureDialog("", "结束连线", R.color.color_confirm) {
                    secondSureDialog("是否确认结束连线？", "确定", R.color.color_confirm) {
                        viewModel.endSessionDefault()
                    }
                }
            }

            // Both pay actions go through payDetailsEvent with no first value, so the observer in
            // initData decides whether the waiting dialog follows payment.
            AnchorConnectActionEnums.PAY_CONNECTION,
            AnchorConnectActionEnums.ANONYMOUS_CONNECTION -> {
                val isAnonymous = action == AnchorConnectActionEnums.ANONYMOUS_CONNECTION
                viewModel.payDetailsEvent.postValue(Pair(null, isAnonymous))
            }
        }
    }

    /**
     * Compares the tapped resource id with ZOOM and CLOSE. Any other id does nothing.
     */
    fun onHeaderAction(action: Int) {
        if (action == ConnectionCloseActionEnums.ZOOM.res) {
            showFloatWindow()
        } else if (action == ConnectionCloseActionEnums.CLOSE.res) {
            // The audience leaves at once without confirmation. Anchors and guests must confirm
            // closing twice.
            if (viewModel.role.isAudience()) {
                viewModel.leaveRoom()
                return
            }
            // The second prompt warns about waiting users only when the queue count is above zero.
            val title = if (viewModel.waitingSort.value.first > 0) {
                "当前存在等待麦序，是否确认关闭连线?"
            } else {
                "是否确认关闭连线?"
            }
            secondSureDialog("", "关闭连线", R.color.color_confirm) {
                secondSureDialog(title, "确认", R.color.color_confirm) {
                    viewModel.closeRoom()
                }
            }
        }
    }

    /**
     * Both modes need session info. Single choice fetches records first, and the result comes back
     * through documentEvent into showAstrolabeDialog in single-choice mode. Multiple choice opens
     * the dialog straight away with no documents.
     */
    fun openAstrolabeTool(multipleChoice: Boolean) {
        if (viewModel.getSessionInfoList() == null) return
        if (!multipleChoice) {
            viewModel.loadRecordList()
            return
        }
        showAstrolabeDialog()
    }

    fun openLuckyCardTool() {
        // Uses the first three session-info entries. When the tool URLs have not loaded yet, both
        // URLs are empty strings.
        val params = viewModel.getSessionInfoList() ?: return
        val urls = viewModel.toolUrlState.value ?: ConnectToolUrlResult("", "")
        // The dialog's result is sent into the connection through sendConnectTool.
        LuckyCardToolsDialog(urls.cardUrl, params[0], params[1], params[2]) {
            viewModel.sendConnectTool(it)
        }.show2(supportFragmentManager)
    }

    fun openStarDiceTool() {
        // Same flow as the card tool, but with the dice URL.
        val params = viewModel.getSessionInfoList() ?: return
        val urls = viewModel.toolUrlState.value ?: ConnectToolUrlResult("", "")
        StarDiceToolsDialog(urls.diceUrl, params[0], params[1], params[2]) {
            viewModel.sendConnectTool(it)
        }.show2(supportFragmentManager)
    }

    /**
     * A null room id opens nothing. newInstance may return null, in which case nothing is shown.
     * Closing the dialog refreshes the tool counts that ToolListView shows as badges.
     */
    fun openVoiceConsultTools(roomId: Long?, type: QaToolTypeEnums?, supportList: List<QaToolTypeEnums>) {
        if (roomId == null) return
        VoiceConsultToolsDialog.newInstance(roomId, type, supportList) {
            viewModel.requestToolsPointCount()
        }?.show2(supportFragmentManager)
    }

    fun showAstrolabeDialog(multipleChoice: Boolean = true, documentList: List<DocumentEntityItem> = emptyList()) {
        // Returns without showing anything when there is no session info. The selected result is
        // sent through sendConnectTool, as with the other tools.
        val params = viewModel.getSessionInfoList() ?: return
        AstrolabeToolDialog(params[0], params[1], params[2], multipleChoice, documentList) {
            viewModel.sendConnectTool(it)
        }.selectReferees(supportFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payCallBack(payEvent: PaySuccessEvent) {
        viewModel.onPaySuccess(payEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkQualityEvent(event: NetworkQualityEvent) {
        when (event) {
            is NetworkQualityEvent.Bad -> {
                // The user's own poor network is always reported. The other side's poor network is
                // reported to everyone except the audience.
                if (event.isSelf) {
                    "当前连线您的网络不佳".toast()
                } else if (!viewModel.role.isAudience()) {
                    "当前连线对方网络不佳".toast()
                }
            }

            is NetworkQualityEvent.Error -> {}
            is NetworkQualityEvent.Resume -> {
                // After the network recovers, the view model re-checks the session state using the
                // zoom-init member event code.
                viewModel.checkSessionState(ConnectionMemberEvent.VOICE_USER_ZOOM_INIT.code)
            }
        }
    }

    companion object {
        /**
         * The intent extra key; start writes the bundle under it and connectionBundle reads it
         * back.
         */
        const val CONNECTION_BUNDLE = "connection_bundle"

        @JvmStatic
        fun start(context: Context, bundle: VoiceConnectionBundle) {
            val intent = Intent(context, ConnectionMainOldActivity::class.java).putExtra(CONNECTION_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
}
