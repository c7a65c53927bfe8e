/*
 * Renders a voice-connection room screen as a Compose tree inside a view binding: a header, a
 * waiting-queue row, host and guest seats, a tool bar, a countdown card and action icons, plus a
 * chat input bar kept in XML views. State comes from a ConnectionMainViewModel held by the
 * application object. initData subscribes to its LiveData events, and most of them are ignored
 * until an EventBus InitEvent carrying this fragment's astrologer id sets isInvited. Events
 * carrying a different id switch to the empty state, whose text counts down once a second and
 * posts a NextEvent at zero. Dialogs opened from these callbacks are kept in fields so later
 * events or onDestroyView can dismiss them.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import android.widget.ImageView
import android.widget.TextView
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bumptech.glide.Glide
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceOrderRequest
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.bean.enums.AnchorConnectActionEnums
import com.evdavo.whitepeachplanet.bean.enums.ConnectionCloseActionEnums
import com.evdavo.whitepeachplanet.chat.ChatRoomFragment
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
import com.evdavo.whitepeachplanet.ext.onSingleClick
import com.evdavo.whitepeachplanet.ext.setComposeContent
import com.evdavo.whitepeachplanet.ext.showKeyboard
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.ext.toast
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.connection.AnchorData
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectRoomEvent
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolData
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolUrlResult
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionEvent
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionLiveItemResponse
import com.evdavo.whitepeachplanet.model.entity.connection.GuestData
import com.evdavo.whitepeachplanet.model.entity.connection.SendVoiceToolsRequest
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
import com.evdavo.whitepeachplanet.utils.GlideUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.evdavo.whitepeachplanet.view.compose.ToolItem
import com.evdavo.whitepeachplanet.view.compose.findToolType
import com.evdavo.whitepeachplanet.viewmodel.ConnectionMainViewModel
import com.hyphenate.chat.EMClient
import evdavo.taobaibai.base.basemvvm.BaseFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.statusBarHeight
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.base.utils.observeLive
import evdavo.taobaibai.base.utils.singleClickable
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.Utils
import kotlin.Lazy
import kotlin.Pair
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The astrologer id string stored under CONNECTION_BUNDLE_KEY is compared against EventBus event
 * ids and against the view model's voiceRoom.astrologerUserId to decide whether incoming data
 * belongs to this screen.
 */
class ConnectionMainFragment : BaseFragment<FragmentConnectionMainBinding>() {

    companion object {
        /**
         * Holds the room serialized with GsonUtils, and getRoomInfo parses it back on every call.
         */
        const val ROOM_INFO_KEY = "ROOM_INFO"
        /**
         * Read by both astrologerId and road, which fall back to different defaults when the
         * argument is absent.
         */
        const val CONNECTION_BUNDLE_KEY = "connection_bundle"

        /**
         * Stores both the room JSON and the astrologer id, converted with toString (for example
         * 123L becomes "123"), so room-based header and seat data are available before the view
         * model is expanded.
         */
        fun newInstanceWithRoomInfo(roomInfo: ConnectionLiveItemResponse): ConnectionMainFragment =
            ConnectionMainFragment().apply {
                arguments = Bundle().apply {
                    putString(ROOM_INFO_KEY, GsonUtils.toJson(roomInfo))
                    putString(CONNECTION_BUNDLE_KEY, roomInfo.astrologerUserId.toString())
                }
            }

        /**
         * Sets only the astrologer id, so getRoomInfo, getUserHeaderUI and getUserSeatUI all
         * return null for fragments built this way.
         */
        fun newInstanceByAstrologerId(astrologerId: String): ConnectionMainFragment =
            ConnectionMainFragment().apply {
                arguments = Bundle().apply {
                    putString(CONNECTION_BUNDLE_KEY, astrologerId)
                }
            }
    }

    /**
     * Not scoped with viewModels(): every reader of MyApplication.connectionViewModel gets this
     * same instance, so its state outlives this fragment.
     */
    private val viewModel: ConnectionMainViewModel by lazy {
        (Utils.getAppContext() as MyApplication).connectionViewModel
    }

    /**
     * Falls back to an empty string, while astrologerId, which reads the same key, falls back to
     * "newGuy".
     */
    private val road: String by lazy {
        arguments?.getString(CONNECTION_BUNDLE_KEY).orEmpty()
    }

    /**
     * Last clamped IME inset in pixels, written only by onKeyboardHeightChanged.
     */
    var keyboardHeight = 0

    /**
     * Set in onKeyboardHeightChanged before observeSoftInput reads it, so that check sees the
     * current inset.
     */
    var isKeyboardVisible = false

    /**
     * Becomes true on an InitEvent and false on an EmptyEvent; isVoiceRoomReady returns it to gate
     * every observeLiveData callback.
     */
    private var isInvited = false
    private var lastEventTime = 0L

    private var guideVisible: MutableState<Boolean> = mutableStateOf(false)

    private val hideGuideAction: () -> Unit = { resetGuide() }

    /**
     * Host seat: the image passed as dynamicImg comes from buildAstrolabeRole(1, level), with
     * level 0 when there is no host data and R.mipmap.Te when no role image is found. time goes in
     * as enableTag, so a null time hides both the tag and the badge.
     */
    @Composable
    private fun Road(
        modifier: Modifier,
        data: AnchorData?,
        time: Boolean?,
        click: () -> Unit = {}
    ) {
        val level = data?.anchorLevel ?: 0
        val roleRes = buildAstrolabeRole(1, level)?.img ?: R.mipmap.Te
        renderActionButton(
            modifier,
            data?.anchorAvatar,
            data?.anchorNickName,
            time,
            roleRes,
            false,
            click
        )
    }

    /**
     * Guest seat, drawn with renderActionButton like the host seat.
     */
    @Composable
    private fun Whale(
        modifier: Modifier,
        data: GuestData?,
        click: Boolean?,
        ilt: Boolean,
        open: Boolean,
        onClick: () -> Unit = {}
    ) {
        // Paid / unpaid badge, only shown together with the state flag
        val tag = if (data != null && ilt) {
            // isPay picks between two images; without data, or with ilt false, tag is 0 and
            // renderActionButton then skips the dynamic image.
            if (data.isPay) R.mipmap.Nd else R.mipmap.Md
        } else {
            0
        }
        // When ilt is false, enableTag is null, so the seat tag and badge are not drawn.
        renderActionButton(
            modifier,
            data?.guestAvatar,
            data?.guestNickName,
            if (ilt) click else null,
            tag,
            open,
            onClick
        )
    }

    /**
     * Kept so dismissPayDialogs, handlePaySuccess and the next showPayDetailsDialog call can close
     * the previous instance.
     */
    private var payDetailsDialog: ConnectionPayDetailsDialog? = null

    /**
     * Replaced on each showRechargeDialog call after the old one is dismissed.
     */
    private var rechargeDialog: RechargeDialogFragment? = null

    /**
     * Only dialogs opened through showCommonDialog are stored here; onDestroyView dismisses the
     * one still showing.
     */
    private var commonDialog: CommonDialog? = null

    /**
     * The first element is a room id (the tap handlers post voiceRoom.roomId or 0). The second
     * element is ignored, and a null pair opens nothing.
     */
    private fun onOpenRoomEvent(pair: Pair<Long, *>?) {
        if (pair != null) {
            showWaitDialog(viewModel.role.isAnchor(), pair.first)
        }
    }

    private fun onConnectClick() {
        viewModel.joinAsGuest()
    }

    /**
     * Re-initializes the room from the view model's current voiceRoom, which may be null.
     */
    private fun onRefreshClick() {
        viewModel.initRoom(viewModel.voiceRoom)
    }

    /**
     * The pair is (event time in milliseconds, order id). A null order id shows no invite.
     */
    private fun onInviteEvent(pair: Pair<Long, String?>?) {
        if (pair != null) {
            val (eventTime, orderId) = pair
            if (orderId != null) {
                showInviteDialog(eventTime, orderId)
            }
        }
    }

    /**
     * Guest path from handleToolClick: opens the dialog for the tool whose name matches, and does
     * nothing when findToolType returns null.
     */
    private fun onToolSelected(toolName: String) {
        when (findToolType(toolName)) {
            QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> showAstrolabeDialog(false)
            QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> showAstrolabeDialog(true)
            QaToolTypeEnums.TOOL_DICES -> showStarDiceDialog()
            QaToolTypeEnums.TOOL_CARDS -> showLuckyCardDialog()
            null -> Unit
        }
    }

    /**
     * Reads the current quitConfirmEvent value as a toggle: true cancels the queue, false joins
     * it, null does nothing. onExitRequested observes the same LiveData.
     */
    private fun onQueueSwitchClick() {
        val value = viewModel.quitConfirmEvent.value
        if (value != null) {
            if (value) {
                viewModel.cancelQueue()
            } else {
                viewModel.joinQueue()
            }
        }
    }

    /**
     * A null message shows nothing; otherwise a WaitInviteDialog is shown on the child fragment
     * manager.
     */
    private fun onWaitInvite(message: String?) {
        if (message != null) {
            val dialog = WaitInviteDialog.newInstance(message)
            dialog.show2(childFragmentManager)
        }
    }

    // Asks for confirmation first when the flag is set, otherwise exits right away
    private fun onExitRequested(needConfirm: Boolean?) {
        if (needConfirm != null) {
            if (needConfirm) {
                // The lambda handed to CommonDialog calls exitRoom, while the flag-false branch
                // below exits with no dialog.
                val dialog = CommonDialog(requireContext()) { viewModel.exitRoom() }
                dialog.title = "\u662f\u5426\u786e\u8ba4\u9000\u51fa?"
                dialog.content = "\u9000\u51fa\u540c\u65f6\u5c06\u4f1a\u64a4\u9500\u6392\u9ea6"
                dialog.okText = "\u786e\u5b9a\u9000\u51fa"
                dialog.show()
            } else {
                viewModel.exitRoom()
            }
        }
    }

    /**
     * Last step of the close flow started in onConnectionCloseAction, reached only after the
     * secondSureDialog callback runs.
     */
    private fun showConfirmDialog(title: String) {
        showCommonDialog(title, "\u786e\u8ba4", R.color.d) { viewModel.closeRoom() }
    }

    /**
     * Any non-null value, true or false, closes both pay dialogs; each is dismissed only if its
     * window is currently showing.
     */
    private fun dismissPayDialogs(event: Boolean?) {
        if (event != null) {
            if (isDialogShowing(payDetailsDialog)) {
                payDetailsDialog?.dismissNow()
            }
            if (isDialogShowing(rechargeDialog)) {
                rechargeDialog?.dismissNow()
            }
        }
    }


    /**
     * Seat widget. Road and Whale pass the avatar URL as addBackground and the nickname as
     * avatarStyle, so a null nickname is drawn as an empty seat. enableTag is tri-state: null
     * hides the tag and badge, true and false pick the badge image.
     */
    @Composable
    private fun renderActionButton(
        modifier: Modifier = Modifier,
        addBackground: String? = null,
        avatarStyle: String? = null,
        enableTag: Boolean? = false,
        dynamicImg: Int = R.mipmap.ic_seat_dynamic,
        isMyAvatar: Boolean = false,
        imgGroupAction: () -> Unit = {},
    ) {
        // An empty seat shows the placeholder image instead of the background
        val avatarBaseStyle = if (avatarStyle == null) R.mipmap.ic_seat_empty else addBackground
        // isMyAvatar overrides both the avatar URL and the empty-seat image.
        val avatarModel = if (isMyAvatar) R.mipmap.ic_my_seat_avatar else avatarBaseStyle
        // Example: enableTag false gives the disabled badge, and null gives 0, which the check
        // further down skips.
        val badgeImg = when {
            enableTag == null -> 0
            enableTag -> R.mipmap.ic_seat_badge_enabled
            else -> R.mipmap.ic_seat_badge_disabled
        }
        // The border color likewise depends only on whether a nickname is present.
        val addColor =
            if (avatarStyle == null) PlanetTheme.colors.emptySeatBorder() else PlanetTheme.colors.seatBorder()
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // The whole 72 dp area is the click target, wrapped in noDoubleClickable.
            Box(
                modifier = Modifier
                    .noDoubleClickable {
                        imgGroupAction.invoke()
                    }
                    .height(72.dp),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    contentAlignment = Alignment.BottomCenter
                ) {
                    AsyncImage(
                        model = avatarModel,
                        contentDescription = "",
                        modifier = Modifier
                            .size(66.dp)
                            .border(1.dp, addColor, RoundedCornerShape(50.dp))
                            .padding(2.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(id = R.mipmap.ic_avatar_placeholder),
                        error = painterResource(id = R.mipmap.ic_avatar_placeholder),
                        contentScale = ContentScale.Crop
                    )
                    // The tag sits at the bottom of the avatar box whenever enableTag is non-null,
                    // including on an empty seat.
                    if (enableTag != null) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_seat_tag),
                            contentDescription = "",
                            modifier = Modifier
                                .width(64.dp)
                                .height(30.dp)
                                .padding(bottom = 1.dp),
                            contentScale = ContentScale.Inside
                        )
                    }
                }
                // A 0 resource is skipped. On an empty seat the image is still laid out but fully
                // transparent, so seat sizes match.
                if (dynamicImg != 0) {
                    Image(
                        painter = painterResource(id = dynamicImg),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 55.dp)
                            .height(20.dp),
                        contentScale = ContentScale.Fit,
                        alpha = if (avatarStyle == null) 0f else 1f
                    )
                }
                // Same as the dynamic image: transparent rather than removed when the seat is
                // empty.
                if (badgeImg != 0) {
                    Image(
                        painter = painterResource(id = badgeImg),
                        contentDescription = "",
                        modifier = Modifier.padding(top = 35.dp),
                        alpha = if (avatarStyle == null) 0f else 1f
                    )
                }
            }
        }
    }

    private fun isSameAstrologer(): Boolean {
        return astrologerId == viewModel.voiceRoom?.astrologerUserId?.toString()
    }

    /**
     * Needs overlay permission. Without it, only the system overlay settings for this package
     * open, and the user has to trigger the action again. With it, the service is started with the
     * room JSON and role when a room exists, then the activity finishes, after opening
     * AstrologerActivity first when userId is given.
     */
    private fun startVoiceRoom(userId: Long? = null) {
        if (Settings.canDrawOverlays(requireContext())) {
            viewModel.voiceRoom?.let { connectedRoom ->
                requireContext().startService(
                    Intent(
                        requireContext(),
                        VoiceConnectionService::class.java
                    ).putExtra(
                        "connection_bundle",
                        VoiceConnectionBundle(
                            GsonUtils.toJson(connectedRoom),
                            viewModel.role
                        )
                    )
                )
                // Set right after startService is called, not when the service reports that it has
                // started.
                VoiceConnectionService.isRunning = true
            }
            if (userId != null) {
                AstrologerActivity.start(requireContext(), userId.toString(), false, true)
                requireActivity().finish()
            } else {
                requireActivity().finish()
            }
        } else {
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}")
                )
            )
        }
    }

    /**
     * A null remaining count leaves the empty-state text unchanged.
     */
    private fun onCountdownChanged(remainDownCount: Int?) {
        remainDownCount?.let { count ->
            updateCountdown(count)
        }
    }

    private fun isAstrologerRoomMatch(): Boolean {
        return !(viewModel.voiceRoom?.astrologerUserId?.toString() != astrologerId && viewModel.voiceRoom?.astrologerUserId?.toString() != astrologerId)
    }

    /**
     * Example: (true, "") from NetworkQualityEvent.Error or onConfirmClick finishes the activity
     * without a toast, while (false, "msg") only shows the toast.
     */
    private fun onFinishResult(finishResult: Pair<Boolean, String>) {
        val (finish, message) = finishResult
        if (message.isNotEmpty()) {
            showToast(message)
        }
        if (finish) {
            requireActivity().finish()
        }
    }

    /**
     * Receives successEvent, which handleConnectAction posts as the anonymous flag. isMe is false
     * when there is no seat or no guest.
     */
    private fun onUserSeatUpdate(newData: Boolean?) {
        if (newData != null) {
            val isMe = viewModel.userSeat.value?.let { seat ->
                LoginUtils.isCurrentUser(seat.guestData?.userId)
            } ?: false
            showPayDetailsDialog(newData, !isMe)
        }
    }

    private fun onPaySuccess(evt: PaySuccessEvent) {
        showRechargeDialog(evt)
    }

    /**
     * Each unitEvent emission asks for confirmation before joinAsGuest is called.
     */
    private fun onConfirmMicRequest(evt: Unit) {
        showCommonDialog("是否确认上麦连线?", "确认", R.color.dialog_confirm) {
            viewModel.joinAsGuest()
        }
    }



    /**
     * With isAnonymous false nothing is emitted, so the tip takes no space in the column.
     */
    @Preview
    @Composable
    private fun renderAnonymousTip(isAnonymous: Boolean = true) {
        if (!isAnonymous) return
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp)
                .height(26.dp)
                .background(PlanetTheme.colors.tipBackground, RoundedCornerShape(15.dp))
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = com.evdavo.biz.R.mipmap.D1),
                contentDescription = null,
                modifier = Modifier
                    .background(
                        PlanetTheme.colors.textWhite,
                        CircleShape
                    )
                    .size(16.dp)
            )
            Text(
                modifier = Modifier.padding(start = 5.dp), text = "当前连线为1v1匿名连线 其他用户静音中...",
                color = PlanetTheme.colors.tipText,
                fontSize = 12.sp,
                lineHeight = 12.sp
            )
        }
    }

    // Moves the input bar above the soft keyboard
    private fun onKeyboardHeightChanged(height: Int) {
        binding?.run {
            // Negative insets are clamped to 0, and any positive height counts as the keyboard
            // being visible.
            val imeHeight = height.coerceAtLeast(0)
            keyboardHeight = imeHeight
            isKeyboardVisible = imeHeight > 0
            llInput.setPadding(0, 0, 0, imeHeight)
        }
    }

    private fun showInviteDialog(eventTimeMillis: Long, sessionOrderId: String) {
        // Seconds left of the 20-second invite window
        val countdown = 20 - ((System.currentTimeMillis() - eventTimeMillis) / 1000).coerceIn(
            0L,
            20L
        )
        // Example: an event 5.5 s old gives 5500/1000 = 5, so 15 s remain. At 25 s the elapsed
        // time clamps to 20 and nothing is shown. A future timestamp clamps to 0, giving the full
        // 20 s.
        if (countdown > 0) {
            val dialog = InviteConnectionDialog.newInstance(
                viewModel.voiceRoom?.astrologerNickName ?: "",
                sessionOrderId,
                countdown.toInt()
            )
            // The invite dialog's onDismiss callback is set to join as guest.
            dialog.onDismiss = {
                viewModel.joinAsGuest()
            }
            dialog.show2(childFragmentManager)
        }
    }

    /**
     * Compares string forms. With no voiceRoom the left side is null, so the result is false. It
     * gates toastEvent, channelCountEvent and payCallBack.
     */
    private fun isCurrentAstrologer(): Boolean {
        return viewModel.voiceRoom?.astrologerUserId?.toString() == astrologerId
    }

    private fun connectionBundleArgument(): String {
        return arguments?.getString("connection_bundle", "") ?: ""
    }

    /**
     * Overlay: the bottom row holds the chat entry and host actions, and the countdown card is
     * drawn over the same box from the top start.
     */
    @Composable
    private fun renderConnectionActions(
        actionState: List<AnchorConnectActionEnums>,
        countdown: Int
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                ChatRoomView()
                renderAnchorActions(actionState)
            }
            drawCountdown(countdown)

        }
    }

    @Composable
    private fun RowScope.ChatRoomView() {
        Row(
            modifier = Modifier.weight(1f).padding(end = 40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {


            Button(
                onClick = { focusInput() }, modifier = Modifier
                    .weight(1f)
                    .height(32.dp),
                colors = ButtonDefaults.buttonColors().copy(
                    containerColor = PlanetTheme.colors.inputBackground
                ),
                contentPadding = PaddingValues(horizontal = 10.dp)
            ) {
                Text(text = "说点什么...", fontSize = 12.sp)
            }

            Image(
                painter = painterResource(id = R.mipmap.a9),
                contentDescription = "",
                modifier = Modifier.singleClickable {

                    // Falls back to room id 0 when there is no room. The post reaches
                    // onOpenRoomEvent only while isVoiceRoomReady is true.
                    viewModel.connectionWaitEvent.postValue(Pair(viewModel.voiceRoom?.roomId ?: 0L, false))
                }
            )
        }
    }



    /**
     * Second confirmation: secondSureDialog's callback ends the session with endSessionDefault.
     */
    private fun showEndConfirmDialog() {
        secondSureDialog(
            "是否确认结束连线？",
            "确定",
            R.color.d
        ) { viewModel.endSessionDefault() }
    }

    /**
     * Returns without showing anything when there is no room. isAnonymous is sent as 1 or 0 in the
     * order request.
     */
    private fun showPayDetailsDialog(isAnonymous: Boolean, isShowConnectionWaitDialog: Boolean) {
        val roomInfo = viewModel.voiceRoom ?: return
        // dismissNow() runs on both held dialogs before the field is replaced, and rechargeDialog is not
        // reassigned here.
        payDetailsDialog?.dismissNow()
        rechargeDialog?.dismissNow()
        // A null sessionId becomes "" inside the request.
        payDetailsDialog =
            ConnectionPayDetailsDialog.newInstance(
                AstrologerVoiceOrderRequest(
                    roomInfo.astrologerUserId.toString(),
                    roomInfo.astrologerNickName,
                    roomInfo.astrologerUserAvatar,
                    roomInfo.astrologerHxUserId,
                    viewModel.sessionId?.toString() ?: "",
                    if (isAnonymous) 1 else 0,
                ),
                viewModel.sessionId.toString()
            )
        payDetailsDialog?.show2(childFragmentManager)
    }

    var counter = 0


    // 为 true 时跳过下一次倒计时回调
    private var skipNextTick = false

    /**
     * An empty tool list emits nothing. The count shown on each tool badge is non-zero only for
     * the host role while toolEnable is true, which RenderScreen sets when a guest seat exists.
     */
    @Composable
    private fun recomposeToolList(
        tools: List<ConnectToolData>,
        toolEnable: Boolean,
        toolCountResult: ToolCountResult
    ) {
        if (tools.isEmpty()) {
            return
        }
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 12.dp, vertical = 7.5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (item in tools) {
                Box(
                    contentAlignment = Alignment.TopEnd
                ) {
                    // 条件不满足时不展示数量角标
                    val count = when {
                        !viewModel.role
                            .isAnchor() || !toolEnable -> 0

                        else -> {
                            // Exhaustive over the four tool types, each mapped to its own field of
                            // toolCountResult.
                            when (item.type) {
                                QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> toolCountResult.starCount
                                QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> toolCountResult.hePanCount
                                QaToolTypeEnums.TOOL_DICES -> toolCountResult.dicesCount
                                QaToolTypeEnums.TOOL_CARDS -> toolCountResult.cardsCount
                            }
                        }
                    }
                    // Clicks send the item name to handleToolClick, which decides by role what to
                    // open.
                    ToolItem(
                        false,
                        name = item.type.typeName,
                        color = PlanetTheme.colors.toolText,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(
                            top = 5.dp
                        ),
                        onClick = {
                            handleToolClick(it)
                        })
                    // The badge needs both a non-zero count and item.supportRedPont.
                    if (count != 0 && item.supportRedPont) {
                        Text(
                            text = count.toString(),
                            modifier = Modifier
                                .size(20.dp)
                                .background(
                                    PlanetTheme.colors.badgeBackground, RoundedCornerShape(50)
                                ),
                            color = PlanetTheme.colors.toolText,
                            fontSize = 12.sp,
                            lineHeight = 20.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }

    /**
     * 倒计时回调，归零时进入下一个
     */
    fun onCountdownTick(remainCall: Int, tvCountDown: TextView?) {
        // skipNextTick is set by showEmptyState; whichever tick runs next consumes it and stops,
        // without reposting, ending that chain.
        if (skipNextTick) {
            skipNextTick = false
            return
        }
        // 如果界面已离开，则不展示
        var remainCall = remainCall
        // Example: a call with 3 shows "2s…" and reposts 2 after 1 s, then 1, then 0, which also
        // posts NextEvent. The call with 0 becomes -1, fails the check and ends the chain. A
        // detached TextView ends it at once.
        remainCall -= 1
        if (tvCountDown?.isAttachedToWindow == true && remainCall >= 0) {
            tvCountDown.postRemainCount(remainCall, 1000L)
            tvCountDown.text =
                "${remainCall}s后自动进入下一个"
            if (remainCall == 0) {
                EventBus.getDefault().post(ConnectRoomEvent.NextEvent(astrologerId ?: ""))
            }
        }
    }

    /**
     * Host path: opens the tools dialog with the matching type (possibly null) and every type in
     * toolList. Without a room it opens nothing.
     */
    private fun requestToolSelection(
        typeName: String,
    ) {
        val enums = typeName.findToolType()
        val room = viewModel.voiceRoom ?: return
        showToolsDialog(
            roomId = room.roomId,
            enums,
            viewModel.toolList.map { it.type }
        )
    }

    /**
     * Needs getSessionInfoList; the first three elements go to AstrolabeToolDialog in order, and
     * the selected tool is sent through sendConnectTool.
     */
    private fun showAstrolabeDialog(
        multipleChoice: Boolean = true,
        documentList: List<DocumentEntityItem> = emptyList(),
    ) {
        val ids = viewModel.getSessionInfoList() ?: return
        AstrolabeToolDialog(
            ids[0],
            ids[1],
            ids[2],
            multipleChoice, documentList
        ) { viewModel.sendConnectTool(it) }.selectReferees(childFragmentManager)
    }

    /**
     * Nothing is drawn at zero or below. Example with remainingNoticeTime 60: 75 uses normal
     * colors, 60 sets caution and cautionVoice, and 59 keeps caution only. With no room the notice
     * time counts as 0.
     */
    @Composable
    private fun drawCountdown(remaining: Int) {
        if (remaining <= 0) {
            return
        }
        val inManRemainTime = remaining.coerceAtLeast(0)
        val caution = inManRemainTime <= (viewModel.voiceRoom?.remainingNoticeTime ?: 0)
        val cautionVoice = inManRemainTime == (viewModel.voiceRoom?.remainingNoticeTime
            ?: 0)
        val freeTrail = viewModel.voiceRoom?.curFeeStatus == 0
        val inManRemainTimeStr =
            DateUtils.formatHms(inManRemainTime, true, "：")
        // 到达提醒时间且非试用时，处理剩余时间提醒
        if (cautionVoice && !freeTrail) {
            // The key is the remaining second, so it stays the same across recompositions. The
            // effect runs once while cautionVoice holds.
            LaunchedEffect(inManRemainTime) {
                // The remaining-time notice is skipped for the audience role.
                if (!viewModel.role.isAudience()) {
                    viewModel.showRemainingNotice(viewModel.voiceRoom?.remainingUrl)
                }
            }
        }
        // Color slots: [0] border, [1] background, [2] title text, [3] time text. Caution wins
        // over trial, and curFeeStatus 0 counts as trial.
        val colors = when {
            caution -> listOf(
                PlanetTheme.colors.warningPrimary,
                PlanetTheme.colors.warningBackground,
                PlanetTheme.colors.warningPrimary,
                PlanetTheme.colors.warningTimeText
            )

            freeTrail -> listOf(
                PlanetTheme.colors.trialPrimary,
                PlanetTheme.colors.trialBackground,
                PlanetTheme.colors.trialPrimary,
                PlanetTheme.colors.trialTimeText
            )
            else -> listOf(
                PlanetTheme.colors.paidPrimary,
                PlanetTheme.colors.paidBackground,
                PlanetTheme.colors.paidPrimary,
                PlanetTheme.colors.paidTimeText
            )
        }
        val title = if (freeTrail) "试用剩余时间" else "付费剩余时间"
        // Fixed-size card pushed 8 dp left, with only its right corners rounded.
        Column(
            modifier = Modifier
                .padding(
                    bottom = 275.dp,
                )
                .size(
                    width = 109.dp,
                    height = 43.dp
                )
                .offset(x = -8.dp)
                .background(
                    color = colors[1], RoundedCornerShape(topEnd = 150.dp, bottomEnd = 150.dp)
                )
                .border(
                    1.dp,
                    color = colors[0], RoundedCornerShape(topEnd = 150.dp, bottomEnd = 150.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = title,
                color = colors[2],
                fontSize = 10.sp,
            )
            Text(
                text = inManRemainTimeStr,
                fontSize = 12.sp,
                color = colors[3],
                fontWeight = FontWeight.Bold
            )
        }
    }


    // 判断弹窗是否显示
    private fun isDialogShowing(dialog: DialogFragment?): Boolean {
        return dialog != null && dialog.dialog?.isShowing == true
    }


    /**
     * Dismissing the wait dialog always resets the view model state.
     */
    private fun showWaitDialog(isAnchor: Boolean = false, roomId: Long) {
        ConnectionWaitDialog.newInstance(isAnchor, roomId).apply {
            onDismiss = {
                this@ConnectionMainFragment.viewModel.resetState()
            }
        }.show(childFragmentManager, "ConnectionWaitDialog")
    }

    private fun onChoiceChanged(multipleChoice: Boolean) {
        viewModel.getSessionInfoList() ?: return
        if (!multipleChoice) {
            viewModel.loadRecordList()
        } else {
            showAstrolabeDialog()
        }
    }

    /**
     * With no ui, the header falls back to room-based data, and the action list is empty.
     * showCountdown is passed on as UserHeaderView's anonymous flag; RenderScreen supplies
     * careStatus there.
     */
    @Composable
    private fun renderUserHeader(ui: UserHeaderUI?, memberCount: Int, startTime: String, showCountdown: Boolean) {
        val actionList = ui?.actionList ?: emptyList()
        Row(
            Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            UserHeaderView(ui ?: getUserHeaderUI(), startTime, showCountdown)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                actionList.forEach {
                    // The close icon keeps its own colors, and every other icon gets the theme
                    // tint.
                    val defaultFilter =
                        if (it == ConnectionCloseActionEnums.CLOSE) null else ColorFilter.tint(PlanetTheme.colors.iconTint)
                    // The member action is drawn as a chip with the member count beside its icon.
                    if (it.res == ConnectionCloseActionEnums.MEMBER.res) {
                        Row(
                            Modifier
                                .background(
                                    PlanetTheme.colors.chipBackground,
                                    RoundedCornerShape(300.dp)
                                )
                                .height(36.dp)
                                .padding(horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(7.dp)
                        ) {
                            Image(
                                painter = painterResource(it.res),
                                contentDescription = "back",
                                modifier = Modifier
                                    .noDoubleClickable {
                                        onConnectionCloseAction(it.res)
                                    }
                                    .size(16.dp),
                                colorFilter = defaultFilter
                            )
                            Text(
                                text = memberCount.toString(),
                                color = PlanetTheme.colors.chipText
                            )
                        }
                    } else {
                        // The close icon is swapped for a tinted one unless the current role is the receiver
                        val (res, filter) = if (it.res == ConnectionCloseActionEnums.CLOSE.res) {
                            // For the host role the CLOSE icon and no tint are kept; other roles
                            // get R.mipmap.ig, tinted.
                            val res: Int = if (viewModel.role.isAnchor()) {
                                it.res
                            } else R.mipmap.ig
                            val filter = if (viewModel.role.isAnchor()) {
                                null
                            } else ColorFilter.tint(PlanetTheme.colors.iconTint)
                            res to filter
                        } else it.res to defaultFilter
                        Image(
                            painter = painterResource(res),
                            contentDescription = "back",
                            modifier = Modifier
                                .noDoubleClickable {
                                    // The click passes the enum's own res, not the swapped image,
                                    // so onConnectionCloseAction still matches CLOSE.
                                    onConnectionCloseAction(it.res)
                                }
                                .size(24.dp),
                            colorFilter = filter
                        )
                    }

                }
            }
        }
    }

    /**
     * glInput is shown first, and focus and the keyboard are requested 200 ms later on llInput.
     * observeSoftInput hides glInput again once the IME inset is 0.
     */
    private fun focusInput() {
        binding?.apply {
            this.glInput.visibility = View.VISIBLE
            this.llInput.postDelayed({
                this.etInput.requestFocus()
                this.etInput.showKeyboard()
            }, 200L)
        }
    }

    private fun showLuckyCardDialog() {
        // Destructures the first three session values. A missing tool URL state falls back to an
        // empty ConnectToolUrlResult.
        val (roomId, anchorId, targetId) = viewModel.getSessionInfoList() ?: return
        LuckyCardToolsDialog(
            (viewModel.toolUrlState.value ?: ConnectToolUrlResult("", "")).cardUrl,
            roomId,
            anchorId,
            targetId
        ) {
            viewModel.sendConnectTool(it)
        }.show2(childFragmentManager)
    }

    /**
     * RenderScreen always passes the view model's list; the two-item default applies only when
     * called with no argument.
     */
    @Composable
    private fun renderAnchorActions(
        list: List<AnchorConnectActionEnums> = listOf(
            AnchorConnectActionEnums.CHANGE_PRICE,
            AnchorConnectActionEnums.FINISH_CONNECTION
        )
    ) {
        Column(
            modifier = Modifier
                .width(60.dp)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
        ) {
            // Each icon is a noDoubleClickable target that calls handleConnectAction through
            // onActionSelected.
            list.forEach {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(2.5.dp),
                    modifier = Modifier.noDoubleClickable {
                        onActionSelected(it)
                    }
                ) {
                    Image(
                        painter = painterResource(id = it.res),
                        contentDescription = ""
                    )
                }
            }
        }

    }



    fun onUserIdClick(view: View) {
        // Parses the fragment's astrologer id as a Long, so startVoiceRoom opens that astrologer's
        // page before finishing the activity.
        startVoiceRoom(astrologerId.toLong())
    }

    /**
     * A null id from guestIdEvent is ignored.
     */
    fun onUserIdChanged(userId: Long?) {
        userId?.let {
            startVoiceRoom(userId)
        }
    }

    fun onConfirmClick(view: View) {
        // Posts (true, ""), which onFinishResult turns into finishing the activity with no toast
        // when isCurrentAstrologer holds.
        viewModel.toastEvent.postValue(Pair(true, ""))
    }

    fun onActionSelected(action: AnchorConnectActionEnums) {
        handleConnectAction(action)
    }

    /**
     * 关闭已打开的充值弹窗，并按支付结果重新显示
     */
    private fun showRechargeDialog(paySuccessEvent: PaySuccessEvent) {
        //提示框
        rechargeDialog?.dismiss()
        // The balance is passed as a string, the callback is empty, and the view model is set as
        // proxy before the dialog is shown.
        rechargeDialog = RechargeDialogFragment.newInstance(paySuccessEvent.balance.toString()) { }
        rechargeDialog?.setProxy(viewModel)
        rechargeDialog?.show(childFragmentManager, "RechargeDialogFragment")
    }

    //==============工具栏点击事件==============
    private fun showStarDiceDialog() {
        // Needs getSessionInfoList; its first three Long values are passed in order, after the
        // dice URL, which is empty when no URL state exists.
        val list: List<Long> = viewModel.getSessionInfoList() ?: return
        val dice = list[0]
        val coin = list[1]
        val balance = list[2]
        val connectToolUrl = viewModel.toolUrlState.value?: ConnectToolUrlResult("", "")
        val dialog: ComposeDialog = StarDiceToolsDialog(
            connectToolUrl.diceUrl,dice,coin,balance
        ) { request: SendVoiceToolsRequest -> sendVoiceTools(request) }
        dialog.show2(childFragmentManager)
    }

    private fun sendVoiceTools(it: SendVoiceToolsRequest) {
        viewModel.sendConnectTool(it)
    }
    //==============工具栏点击事件==============

    fun onSendToolsResult(success: Boolean) {
        if (success) {
            toast("发送成功")
        } else {
            toast("发送失败，请重试")
        }
    }

    private fun handleToolClick(typeName: String) {
        // GUEST opens the tool's own dialog, ANCHOR opens the tools picker, and any other role
        // only gets a toast.
        when (viewModel.role) {
            VoiceConnectionRole.GUEST ->
                onToolSelected(typeName)

            VoiceConnectionRole.ANCHOR ->
                requestToolSelection(typeName)

            else -> toast("连线后才能使用连线工具~")
        }
    }

    @Preview
    @Composable
    private fun UserConnectionView(ui: UserSeatUI?=null,showTime:String = "00:00:00",resId:Pair<Boolean,Boolean> = Pair(true,true)){
        val guestData = ui?.guestData;
        val anchorData = ui?.anchorData;
        val (anonymous,searching) = resId
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 16.dp, end = 12.dp)
            .height(130.dp)
            .background(
                color = PlanetTheme.colors.cardBackground,
                RoundedCornerShape(15.dp))
            .padding(top = 18.dp)) {
            guestData?.let { composeGuestHeader(it,anchorData,anonymous,searching,showTime) }
        }
    }

    @Composable
    private fun RowScope.UserHeaderView(ui: UserHeaderUI?, showTime: String, anonymous: Boolean){
        // 仅在角色已确定且可显示时展示头部，否则留空
        if (ui != null) {
            // The avatar and the follow button both call onStateToggled.
            Row(verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .height(38.5.dp)
                    .background(PlanetTheme.colors.cardBackground, RoundedCornerShape(300.dp))
                    .padding(horizontal = 2.5.dp)
            ) {
                AsyncImage(
                    model = ui.avatar,
                    contentDescription = "",
                    modifier = Modifier
                        .size(34.dp)
                        .clip(RoundedCornerShape(34.dp))
                        .noDoubleClickable {
                            onStateToggled()
                        },
                    placeholder = painterResource(R.mipmap.ob),
                    error = painterResource(R.mipmap.ob),
                    contentScale = ContentScale.Crop
                )
                // The host role sees online duration, and other roles see the host's nickname, fan
                // count and follow button.
                if(ui.roleType == VoiceConnectionRole.ANCHOR){
                    Text(text = "在线时长$showTime",
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = TextUnit(value = 12f,type = TextUnitType.Sp),
                        modifier = Modifier.padding(horizontal = 4.dp)
                    )
                } else {
                    val fanNum = CommonDefine.formatCount(ui.fellowNumber)
                    // Example: a 10-character name shows its first 8 characters plus "...", while
                    // 8 or fewer is shown unchanged.
                    val nickName = ui.nickName.run { if(length > 8)substring(0,8)+"..." else this }
                    Column {
                        Text(text = nickName,
                            color = PlanetTheme.colors.textPrimary,
                            fontSize = TextUnit(value = 12f,type = TextUnitType.Sp),
                            modifier = Modifier.padding(start = 4.dp)
                        )
                        Text(text = "粉丝数"+fanNum,
                            color = PlanetTheme.colors.textSecondary,
                            fontSize = TextUnit(value = 8f,type = TextUnitType.Sp),
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                    val isFollow = viewModel.voiceRoom?.isFollow()?:false
                    // Four labels, chosen by the anonymous flag and by whether the room reports a
                    // follow. The anonymous flag also picks the button color.
                    val content = if(anonymous){
                        if(isFollow) R.string.x2 else R.string.b0
                    } else {
                        if(isFollow) R.string.U else R.string.T
                    }
                    Button(onClick = { onStateToggled() },
                        modifier = Modifier
                            .height(28.dp)
                            .padding(start = 10.dp),
                        contentPadding = PaddingValues(0.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if(anonymous) PlanetTheme.colors.buttonHighlight else  PlanetTheme.colors.buttonNormal
                        )) {
                        Text(text = stringResource(content))
                    }
                }
            }
        } else {
            Spacer(modifier = Modifier)
        }
    }

    /**
     * A null careStatus does nothing; true unfollows and false follows.
     */
    private fun onStateToggled() {
        val followed = viewModel.careStatus.value ?: return
        if (followed) viewModel.unfollowAstrologer() else viewModel.followAstrologer()
    }

    @Composable
    private fun ConstraintLayoutScope.composeGuestHeader(
        guest: GuestData,
        anchor: AnchorData?,
        anchorMicOn: Boolean,
        guestMicOn: Boolean,
        showTime: String
    ) {
        // The status view is centered across the parent; the host seat sits between the parent
        // start and the status start, and the guest seat between the status end and the parent
        // end.
        val (anchorRef, statusRef, guestRef) = createRefs()
        Road(Modifier.constrainAs(anchorRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(statusRef.start)
        }, anchor, anchorMicOn)
        ConnectionStatusView(Modifier.constrainAs(statusRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }, true, true, showTime)
        // Fixed arguments: ilt true, so the paid badge and the state tag are shown, and open
        // false.
        Whale(Modifier.constrainAs(guestRef) {
            top.linkTo(parent.top)
            start.linkTo(statusRef.end)
            end.linkTo(parent.end)
        }, guest, guestMicOn, true, false)
    }

    /**
     * Opens the single-choice astrolabe dialog seeded with the loaded documents.
     */
    fun onDocumentListChanged(list: List<DocumentEntityItem>?){
        showAstrolabeDialog(false, list!!)
    }


    /**
     * Closes pay details on every non-null event; the wait dialog and the toast appear only when
     * the event asks for it and a room exists.
     */
    private fun handlePaySuccess(event: PaySuccessEvent?) {
        event ?: return
        payDetailsDialog?.dismiss()
        if (event.isShowConnectionWaitDialog) {
            viewModel.voiceRoom?.let { room ->
                showWaitDialog(roomId = room.roomId)
                "排麦成功".toast()
            }
        }
    }

    /**
     * 呼出工具弹框
     */
    private fun showToolsDialog(
        roomId: Long?,
        currentType: QaToolTypeEnums?,
        supportTypes: List<QaToolTypeEnums>?
    ) {
        // Without a room id no dialog is shown; the dialog's callback refreshes tool point counts.
        roomId ?: return
        val dialog = VoiceConsultToolsDialog.newInstance(
            roomId, currentType, supportTypes ?: emptyList()
        ) {
            viewModel.requestToolsPointCount()
        }
        dialog?.show2(childFragmentManager)
    }




    /**
     * Takes a resource id, matched against enum res values. ZOOM shrinks to the floating service
     * without opening a page; other ids, such as MEMBER, do nothing.
     */
    fun onConnectionCloseAction(action: Int) {
        when (action) {
            ConnectionCloseActionEnums.ZOOM.res -> {
                //收起到首页 浮动
                startVoiceRoom()
            }

            ConnectionCloseActionEnums.CLOSE.res -> {
                //关闭连线
                if (viewModel.role.isAudience()) {
                    // The audience closes without confirmation; other roles go through two dialogs
                    // before closeRoom.
                    requireActivity().finish()
                } else {
                    // A first value of waitingSort above 0 (the queue count) selects the warning
                    // message.
                    val confirmDialog = if (viewModel.waitingSort.value.first > 0) {
                        "当前存在等待麦序，是否确认关闭连线?"
                    } else {
                        "是否确认关闭连线?"
                    }
                    secondSureDialog("", "关闭连线", R.color.d) {
                        showConfirmDialog(confirmDialog)
                    }

                }

            }
        }
    }


    // 连线中处理

    @Composable
    fun VoiceConnectionIcon(isConnecting: Boolean) {
        // 通过 rememberLottieComposition 加载本地 Asset 文件
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("voice_connection_triple.json"))
        // The static image shows while the Lottie file is still loading and whenever not
        // connecting; once loaded, the animation repeats Int.MAX_VALUE times.
        if (composition != null && isConnecting) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(60.dp, 21.dp),
                iterations = Int.MAX_VALUE
            )
        } else {
            // 兜底显示静态图
            Image(
                painter = painterResource(R.mipmap.Jd),
                contentDescription = "",
                modifier = Modifier.size(60.dp, 21.dp)
            )
        }
    }

    val resetGuide: () -> Unit = {
        binding?.llGuide?.visibility = View.GONE
    }

    /**
     * A single Runnable instance, so onDestroyView can cancel the same one that showGuide posted.
     */
    private val hideGuideRunnable = Runnable { resetGuide() }

    /**
     * Runs once per view model because hasGuide is cleared. The guide hides itself after 3 s. In
     * InitEvent the direct call shows it, and the call posted 200 ms later finds hasGuide false
     * and does nothing.
     */
    fun showGuide() {
        if (viewModel.hasGuide) {
            binding?.llGuide?.visibility = View.VISIBLE
            binding?.llGuide?.postDelayed(hideGuideRunnable, 3000L)
            viewModel.hasGuide = false
            binding?.ivGuideAnim?.let {
                Glide.with(it).asGif().load(R.mipmap.J4).into(it)
            }
        }
    }


    fun handleConnectAction(action: AnchorConnectActionEnums) {
        when (action) {
            // Opens on the activity's fragment manager, and only when the room has a
            // voiceConfigVo.
            AnchorConnectActionEnums.CHANGE_PRICE -> {
                //修改价格
                viewModel.voiceRoom?.voiceConfigVo?.let {
                    val voiceConfigVo = it
                    ConnectionPriceChangeV2Dialog.newInstance(
                        voiceConfigVo, viewModel.sessionId.toString()
                    ).show(requireActivity().supportFragmentManager, "")
                }
            }

            AnchorConnectActionEnums.CONNECTION_RECORD -> {
                //   查看连线记录
                handleToolClick("")
            }

            AnchorConnectActionEnums.CONNECTION_SETTING -> {
            }

            AnchorConnectActionEnums.FINISH_CONNECTION -> {
                //结束连线
                secondSureDialog("", "结束连线", R.color.d) {
                    showEndConfirmDialog()
                }
            }

            // Posts the anonymous flag to successEvent; onUserSeatUpdate observes it and opens the
            // pay details dialog.
            AnchorConnectActionEnums.PAY_CONNECTION, AnchorConnectActionEnums.ANONYMOUS_CONNECTION -> {
                //付费连线, 匿名连线
                //显示付费
                viewModel.successEvent.postValue(action == AnchorConnectActionEnums.ANONYMOUS_CONNECTION)
            }
        }
    }

    /**
     * 使用判断条件的观察，在条件满足时进行处理
     */
    fun <T> LiveData<T>.observeWhen(
        condition: () -> Boolean,
        observer: (T) -> Unit
    ) {
        // The condition is checked on each emission, so values that arrive while it is false are
        // not delivered later when it turns true.
        this.observeLive(this@ConnectionMainFragment) {
            if (condition()) {
                observer(it)
            }
        }
    }





    override fun initData(savedInstanceState: Bundle?) {
        // Most observers go through observeLiveData, so they only run while isVoiceRoomReady is
        // true.
        binding?.let { binding ->
            // Uses isCurrentAstrologer() rather than observeLiveData, so these updates are gated only
            // on the astrologer check and not on canHandleData().
            viewModel.toastEvent.observeWhen({ isCurrentAstrologer() }) {
                onFinishResult(it)
            }
            viewModel.successEvent.observeLiveData {
                onUserSeatUpdate(it)
            }
            viewModel.intEvent.observeLiveData {
                onPaySuccess(PaySuccessEvent(it))
            }
            viewModel.unitEvent.observeLiveData {
                onConfirmMicRequest(it)
            }
            viewModel.guestIdEvent.observeLiveData {
                onUserIdChanged(it)
            }
            viewModel.alertEvent.observeLiveData {
                onSendToolsResult(it)
            }
            viewModel.documentEvent.observeLiveData {
                onDocumentListChanged(it)
            }
            viewModel.connectionWaitEvent.observeLiveData {
                onOpenRoomEvent(it)
            }
            viewModel.payResultEvent.observeLiveData {
                handlePaySuccess(it)
            }
            viewModel.inviteEvent.observeLiveData {
                onInviteEvent(it)
            }
            viewModel.waitInviteEvent.observeLiveData {
                onWaitInvite(it)
            }
            viewModel.quitConfirmEvent.observeLiveData {
                onExitRequested(it)
            }
            // Consumed once at setup, outside the ready gate, then cleared so a later initData
            // does not show it again.
            viewModel.pendingInvite?.let {
                showInviteDialog(it.first, it.second)
                viewModel.pendingInvite = null
            }
            viewModel.dismissPayDialogEvent.observeLiveData {
                dismissPayDialogs(it)
            }
            // 观察剩余时长
            viewModel.channelCountEvent.observeWhen({ isCurrentAstrologer() }) {
                onCountdownChanged(it)
            }
        }
    }


    // 事件触发弹框
    fun showCommonDialog(title: String, sureText: String, @ColorRes sureTextColor: Int, successCall: () -> Unit) {
        // Stored in commonDialog so onDestroyView can dismiss it; the color argument is not
        // applied here.
        val dialog = CommonDialog(requireContext(), successCall).apply {
            this.title = title
            okText = sureText
        }
        commonDialog = dialog
        dialog.show()
    }



    fun showEmptyState() {
        // Stops the running countdown chain: the flag makes the next tick return, and the -1 tick
        // posted with no delay ends the chain on its own if an older tick used the flag first.
        skipNextTick = true
        // Collapses back to room-based header and seat data in RenderScreen.
        isExpanded.value = false
        val view = binding?.stateLayout?.findViewById<TextView>(R.id.xq)
        view?.postRemainCount(-1, 0L)

        // The empty layout's onEmpty callback, set in initView, then binds its views and starts
        // the next countdown.
        binding?.stateLayout?.showEmpty()
    }



    // ==========================================================
    // 工具/方法
    // ==========================================================
    fun TextView?.postRemainCount(remainCall: Int, delay: Long) {
        // A null TextView posts nothing, which also ends the countdown chain.
        if (this != null) {
            this.postDelayed({
                onCountdownTick(remainCall, this)
            }, delay)
        }
    }

    fun secondSureDialog(
        title: String,
        sureText: String,
        @ColorRes sureTextColor: Int,
        topTitleStr: String = "",
        successCall: () -> Unit
    ) {
        // The title argument becomes the dialog's content, and the OK callback runs successCall.
        DialogUtils.instance.createCommonDialog(
            requireContext(),
            content = title,
            okText = sureText,
            okCallback = { successCall() }
        )
    }


    @Composable
    fun ConnectionStatusView(
        modifier: Modifier,
        isConnecting: Boolean,
        isShowTime: Boolean,
        connectTime: String
    ) {
        // Time text appears only when connecting and asked to show time; otherwise an empty string
        // keeps the 28 dp row.
        val imageRes = if (!isConnecting) R.mipmap.A1 else R.mipmap.z1
        var timeText = ""
        if (isShowTime && isConnecting) {
            timeText = "连线时长$connectTime"
        }
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.padding(top = 14.5.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                AsyncImage(
                    model = imageRes,
                    contentDescription = "",
                    modifier = Modifier.size(120.dp, 36.dp),
                    contentScale = ContentScale.FillHeight
                )
                VoiceConnectionIcon(isConnecting)
            }
            Text(
                text = timeText,
                modifier = Modifier.height(28.dp),
                color = PlanetTheme.colors.secondaryText,
                fontSize = 9.sp,
                lineHeight = 28.sp
            )
        }
    }


    override fun initView() {
        binding?.let { binding ->
            // 绑定 Compose 组件
            binding.composeView.setComposeContent(this) {
                RenderScreen()
            }

            // Each time the empty layout is shown, bindViews runs on it.
            binding.stateLayout.onEmpty { _ ->
                bindViews()
            }
            binding.etInput.doAfterTextChanged {

            }
            // The IME send action sends the chat text.
            binding.etInput.setOnEditorActionListener { _, actionId, _ ->
                onActionClicked(binding, actionId)
            }
            binding.viewMask.onSingleClick {
                binding.etInput.hideKeyboard()
            }

            // IME insets on etInput drive the input bar padding.
            observeSoftInput(binding.etInput) {
                onKeyboardHeightChanged(it)
            }
        }
    }

    /**
     * Only the send action with non-empty text sends, clears and hides the keyboard. Every path
     * returns false.
     */
    private fun onActionClicked(binding: FragmentConnectionMainBinding, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val content = binding.etInput.text.toString()
            if (content.isNotEmpty()) {
                viewModel.sendChatMessage(content)
                binding.etInput.text?.clear()
                binding.etInput.hideKeyboard()
            }
        }
        return false
    }

    private fun observeSoftInput(view: View, onAction: (Int) -> Unit) {
        // Insets are returned unconsumed. onAction runs first, so isKeyboardVisible already
        // reflects this bottom value and glInput hides whenever the IME is closed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            onAction(bottom)
            if (bottom <= 0 && !isKeyboardVisible) {
                binding?.glInput?.visibility = View.GONE
            }
            insets
        }
    }

    override fun <T> LiveData<T>.observeLiveData(block: (T) -> Unit) {
        // Overrides the base observer so every observeLiveData callback here is dropped until an
        // InitEvent sets isInvited.
        observeWhen({ isVoiceRoomReady() }) {
            block(it)
        }
    }



    // AstrologerId 作为判断连线信息是否符合当前连线的标准
    private val astrologerId: String by lazy {
        // Used as the match key for events and room checks; when the argument is missing it falls
        // back to "newGuy".
        arguments?.getString(CONNECTION_BUNDLE_KEY) ?: "newGuy"
    }

    // 为 true 时从 ViewModel 读取连线数据，否则取房间信息
    private var isExpanded: MutableState<Boolean> = mutableStateOf(false)



    private val dismissGuideAction: () -> Unit = {
        binding?.llGuide?.visibility = View.GONE
    }

    override fun getLayoutId(): Int = com.evdavo.whitepeachplanet.R.layout.f3

    override fun isEventBusEnabled(): Boolean = true

    @Composable
    private fun UserSortList(count: Int, list: List<UserSort>) {
        // Queued users, first in line at the far left; nothing but the reserved row when empty.
        Row(
            modifier = Modifier
                .padding(top = 6.dp, start = 12.dp, bottom = 1.dp)
                .height(27.dp)
                .noDoubleClickable {
                    // Same wait-dialog post as the chat-row image, with room id 0 when there is no
                    // room.
                    viewModel.connectionWaitEvent.postValue(Pair(viewModel.voiceRoom?.roomId ?: 0L, false))
                },
            horizontalArrangement = Arrangement.spacedBy((-12).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows nothing but the reserved row when count is 0. RenderScreen passes at most 10
            // users, and the negative spacing overlaps the avatars.
            if (count > 0) {
                list.forEach { sort ->
                    AsyncImage(
                        model = if (sort.anonymousStatus == 1) R.mipmap.ic_avatar_default else sort.avatar,
                        contentDescription = null,
                        modifier = Modifier
                            .size(27.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }
                Text(text = count.toString(), modifier = Modifier.padding(start = 16.dp), color = PlanetTheme.colors.textPrimary, fontSize = 12.sp)
            }
        }
    }

    @Composable
    fun RenderScreen() {
        Box(
            modifier = Modifier
                .onGloballyPositioned { },
            contentAlignment = Alignment.Center,
        ) {
            AsyncImage(
                model = com.evdavo.whitepeachplanet.R.mipmap.K0,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            //如果展开了，那直接取
            val userInfo = if (isExpanded.value) {
                viewModel.userHeader.value
            } else {
                getUserHeaderUI()
            }
            val seats =
                if (isExpanded.value) {
                    viewModel.userSeat.value
                } else {
                    getUserSeatUI()
                }
            val items = viewModel.toolList
            val actions = viewModel.anchorActions
            // Destructured in order: the first value becomes the header's online time, the second
            // the seat connection time, and the third the countdown seconds.
            val (hour, minute, second) = viewModel.timeInfo.value
            // 禁麦状态
            val muteState = viewModel.zoomState.value
            val toolCountState = viewModel.toolCount.value
            val onlineCount = viewModel.secondsState.intValue
            // 连接成功状态
            val linkedMicState = viewModel.careStatus.observeAsState().value ?: false
            // 用户id排序
            val (mutedUserId, userSortMap) = viewModel.waitingSort.value
            val showAnonymousTip = viewModel.anonymousTip.value
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(top = statusBarHeight)
                    .padding(top = 12.dp)
            ) {
                // 顶部用户信息
                renderUserHeader(userInfo, onlineCount, hour, linkedMicState)
                // 用户ID排序列表
                UserSortList(mutedUserId, userSortMap.take(10))
                // 连线内容
                UserConnectionView(seats, minute, muteState)
                // 工具栏
                recomposeToolList(items, seats?.guestData != null, toolCountState)
                renderAnonymousTip(showAnonymousTip)
                renderConnectionActions(
                    actions, second
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initEvent(event: ConnectionEvent) {
        // Any event for another astrologer id only switches to the empty state and starts the
        // next-channel countdown path.
        if (this.astrologerId != event.astrologerId) {
            showEmptyState()
            return
        }
        when (event) {
            is ConnectionEvent.InitEvent -> {
                // Marks the screen ready before initializing, so data posted during initRoom
                // passes the observeLiveData gate.
                isInvited = true
                viewModel.initConnection()
                viewModel.initRoom(event.voiceRoom)
                binding?.root?.postDelayed({
                    showGuide()
                }, 200)
                showGuide()
            }

            is ConnectionEvent.EmptyEvent -> {
                // Closes the gate first, then resets and releases the view model, clears the room,
                // and leaves the IM chat room named in the argument room info, if any.
                isInvited = false
                viewModel.resetState()
                viewModel.release2()
                viewModel.voiceRoom = null
                binding?.stateLayout?.showEmpty()
                getRoomInfo()?.let {
                    EMClient.getInstance().chatroomManager().leaveChatRoom(it.imRoomId)
                }
                showGuide()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payCallBack(event: PaySuccessEvent) {
        // Forwarded only when the view model's room belongs to this fragment's astrologer.
        if (isCurrentAstrologer())
            viewModel.onPaySuccess(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkQualityEvent(event: NetworkQualityEvent) {
        when (event) {
            is NetworkQualityEvent.Bad -> {
                // 网络不好
                if (event.isSelf) {
                    showToast("当前连线您的网络不佳")
                } else {
                    // A bad-network report about the other side is shown only to non-host roles.
                    if (!viewModel.role.isAnchor()) showToast("当前连线对方网络不佳")
                }
            }

            is NetworkQualityEvent.Error -> {
                // 网络错误
                viewModel.toastEvent.postValue(true to "")
            }

            is NetworkQualityEvent.Resume -> {
                viewModel.checkSessionState(ConnectionMemberEvent.VOICE_USER_ZOOM_INIT.value)
            }
        }
    }

    override fun onDestroyView() {
        // Cancels the pending guide auto-hide before the view is torn down.
        binding?.llGuide?.removeCallbacks(hideGuideRunnable)
        super.onDestroyView()
        binding?.llGuide?.removeCallbacks(dismissGuideAction)
        // Only a dialog from showCommonDialog that is still showing is dismissed.
        if (commonDialog != null && commonDialog!!.isShowing) {
            commonDialog?.dismiss()
        }
    }

    fun isVoiceRoomReady(): Boolean = isInvited

    fun getRoomInfo(): ConnectionLiveItemResponse? {
        // A missing or empty ROOM_INFO_KEY returns null before parsing. Fragments built by
        // newInstanceByAstrologerId never set it, so they always get null here.
        val roomInfo = arguments?.getString(ROOM_INFO_KEY, "")?.takeIf { it.isNotEmpty() } ?: return null
        return GsonUtils.fromJson(roomInfo, ConnectionLiveItemResponse::class.java)
    }

    /**
     * Null whenever the arguments hold no room JSON.
     */
    fun getUserHeaderUI(): UserHeaderUI? = getRoomInfo()?.generateUserHeader()

    fun getUserSeatUI(): UserSeatUI? = getRoomInfo()?.generateUserSeatUI()

    /**
     * Runs on the empty layout: loads the host avatar with a fallback error image, makes both
     * views open the astrologer page, and starts the next-channel countdown for this astrologer
     * id.
     */
    private fun View.bindViews() {
        val avatarView: ImageView? = findViewById(com.evdavo.whitepeachplanet.R.id.y8)
        val headUrl = getRoomInfo()?.astrologerUserAvatar ?: ""
        GlideUtils.loadUrlWithError(
            avatarView, headUrl,
            com.evdavo.biz.R.mipmap.M
        )
        avatarView!!.onSingleClick {
            onUserIdClick(it)
        }
        findViewById<View>(com.evdavo.whitepeachplanet.R.id.wq).onSingleClick {
            onUserIdClick(it)
        }
        viewModel.startNextChannelCountDown(astrologerId)
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountdown(remainDownCount: Int) {
        binding?.stateLayout?.let {
            it.findViewById<TextView>(com.evdavo.whitepeachplanet.R.id.xq).text =
                "${remainDownCount}s后自动进入下一个"
        }
    }
}
