/*
 * Shows the live connection screen for a single astrologer, whose id comes from the fragment
 * arguments and is fixed for the fragment's lifetime. RenderScreen reads its header and seat data
 * from the ViewModel when isExpanded is true. Otherwise it rebuilds them from the room-info JSON
 * in the arguments. EventBus handlers check each event's astrologer id against this fragment's id
 * and then start, reset or pay for the connection through the ViewModel. onDestroyView cancels the
 * pending guide dismissal and closes any open dialog.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.databinding.FragmentConnectionMainBinding
import com.evdavo.whitepeachplanet.dialog.connection.ConnectionPayDetailsDialog
import com.evdavo.whitepeachplanet.ext.onSingleClick
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionEvent
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionLiveItemResponse
import com.evdavo.whitepeachplanet.model.entity.connection.ToolCountResult
import com.evdavo.whitepeachplanet.model.entity.connection.UserHeaderUI
import com.evdavo.whitepeachplanet.model.entity.connection.UserSeatUI
import com.evdavo.whitepeachplanet.model.entity.connection.UserSort
import com.evdavo.whitepeachplanet.model.enums.ConnectionMemberEvent
import com.evdavo.whitepeachplanet.model.event.NetworkQualityEvent
import com.evdavo.whitepeachplanet.model.event.PaySuccessEvent
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.utils.GlideUtils
import com.evdavo.whitepeachplanet.viewmodel.ConnectionMainViewModel
import com.hyphenate.chat.EMClient
import evdavo.taobaibai.base.basemvvm.BaseFragment
import evdavo.taobaibai.base.compose.getStatusBarHeightValue
import evdavo.taobaibai.net.utils.GsonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Argument key whose value is the room info serialized to JSON by newInstanceWithRoomInfo;
 * getRoomInfo parses it again on every call.
 */
const val ROOM_INFO = "ROOM_INFO"

/**
 * Argument key for the astrologer id; both factory methods set it.
 */
const val DEFAULT_INSTANCE = "connection_bundle"

class ConnectionMainFragment :
    BaseFragment<FragmentConnectionMainBinding>() {

    /**
     * Set to true by InitEvent and to false by EmptyEvent; isVoiceRoomReady returns it unchanged.
     */
    private var isInvited = false

    private val vm: ConnectionMainViewModel by viewModels()

    // AstrologerId 作为判断连线信息是否符合当前连线的标准
    private val astrologerId: String by lazy {
        // Read once because of lazy; falls back to "newGuy" when there are no arguments or the key
        // is missing.
        arguments?.getString(DEFAULT_INSTANCE) ?: "newGuy"
    }

    // 为 true 时从 ViewModel 读取连线数据，否则取房间信息
    private var isExpanded: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Closed in onDestroyView, but only when it is still showing.
     */
    private var commonDialog: CommonDialog? = null

    private var payDetailsDialog: ConnectionPayDetailsDialog? = null

    /**
     * Held in a field so that onDestroyView can pass this same instance to removeCallbacks, which
     * matches by identity; a fresh lambda would not cancel a pending post.
     */
    private val dismissGuideAction: () -> Unit = {
        binding?.llGuide?.visibility = View.GONE
    }

    override fun getLayoutId(): Int = com.evdavo.whitepeachplanet.R.layout.f3

    override fun useEventBus(): Boolean = true

    /**
     * Every state read below uses an unchecked cast, so a ViewModel value of another type throws
     * ClassCastException during composition.
     */
    @Composable
    fun RenderScreen() {
        // The coordinates from every layout pass are handed to ignoreCoordinates.
        Box(
            modifier = Modifier
                .onGloballyPositioned { ignoreCoordinates(it) },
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
                // When collapsed, the else branch parses the arguments JSON again on each
                // recomposition rather than caching it.
                vm.headerState.value as UserHeaderUI?
            } else {
                getUserHeaderUI()
            }
            // Follows the same expanded-or-room-info choice as the header, so seats is null when
            // collapsed and there is no room info.
            val seats =
                if (isExpanded.value) {
                    vm.seatState.value as UserSeatUI?
                } else {
                    getUserSeatUI()
                }
            val items = vm.toolList
            val actions = vm.anchorActions
            // The countdown parts are split across the rows: hour goes to UserInfoRow, minute to
            // UserConnectionView and second to ConnectionActions.
            val (hour, minute, second) = vm.countDownState.value as Triple<String, String, Int>
            // 禁麦状态
            val muteState = vm.muteState.value as Pair<Boolean, Boolean>
            val toolCountState = vm.toolCountState.value as ToolCountResult?
            val onlineCount = vm.onlineCount.intValue
            // 连接成功状态
            val linkedMicState = vm.isConnected.observeAsState().value ?: false
            // 用户id排序
            val (mutedUserId, userSortMap) = vm.userSortState.value as Pair<Int, List<UserSort>>
            // Must hold a Boolean, because the cast is not nullable.
            val showAnonymousTip = vm.anonymousState.value as Boolean
            // The two top paddings add up, so content starts 12dp below the status bar height.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(top = getStatusBarHeightValue())
                    .padding(top = 12.dp)
            ) {
                // 顶部用户信息
                UserInfoRow(userInfo, onlineCount, hour, linkedMicState)
                // 用户ID排序列表
                UserSortList(mutedUserId, userSortMap.take(10))
                // 连线内容
                UserConnectionView(seats, minute, muteState)
                // 工具栏
                ToolList(items, seats?.guestData != null, toolCountState)
                AnonymousInfoTip(showAnonymousTip)
                // Gets the seconds part of the same countdown triple that fed the rows above.
                ConnectionActions(
                    actions, second
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initEvent(event: ConnectionEvent) {
        // Each subscribed fragment receives every ConnectionEvent, so one meant for another
        // astrologer switches this one to its empty state and stops.
        if (this.astrologerId != event.astrologerId) {
            showEmptyState()
            return
        }
        when (event) {
            is ConnectionEvent.InitEvent -> {
                // Set before initConnection so isVoiceRoomReady reports true as soon as setup
                // begins.
                isInvited = true
                vm.initConnection(event.voiceRoom)
                // The guide is shown at once and again 200 ms later through the root view's post
                // queue.
                binding?.root?.postDelayed({
                    showGuideDelayed()
                }, 200)
                showGuide()
            }

            is ConnectionEvent.EmptyEvent -> {
                // Tears down in order: local state, then the voice room for this astrologer, then
                // the stored room reference, then the IM chat room.
                isInvited = false
                vm.resetConnectionState()
                vm.leaveVoiceRoom(astrologerId)
                vm.setConnectVoiceRoom(null)
                binding?.stateLayout?.z()
                // Only fragments created with room info have an imRoomId to leave.
                getRoomInfo()?.let {
                    EMClient.getInstance().chatroomManager().leaveChatRoom(it.imRoomId)
                }
                showGuide()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payCallBack(event: PaySuccessEvent) {
        // Only the fragment whose astrologer id matches the pay dialog's currently shown id
        // handles the payment.
        if (this.astrologerId == ConnectionPayDetailsDialog.currentShowAstrologerId.toString())
            vm.payConnection(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkQualityEvent(event: NetworkQualityEvent) {
        when (event) {
            is NetworkQualityEvent.Bad -> {
                // 网络不好
                if (event.isSelf) {
                    showToast("当前连线您的网络不佳")
                } else {
                    // The other side's weak network is reported only when this user is not the
                    // anchor.
                    if (!vm.connectionRole.isAnchor()) showToast("当前连线对方网络不佳")
                }
            }

            is NetworkQualityEvent.Error -> {
                // 网络错误
                vm.toastEvent.postValue(true to "")
            }

            is NetworkQualityEvent.Resume -> {
                // Resets the session state with the VOICE_USER_ZOOM_INIT value.
                vm.updateSessionState(ConnectionMemberEvent.VOICE_USER_ZOOM_INIT.value)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending guide dismissal so it cannot run against a destroyed view.
        binding?.llGuide?.removeCallbacks(dismissGuideAction)
        // Dismissing here keeps the dialog window from outliving the view.
        if (commonDialog != null && commonDialog!!.isShowing) {
            commonDialog?.dismiss()
        }
    }

    fun isVoiceRoomReady(): Boolean = isInvited

    fun getRoomInfo(): ConnectionLiveItemResponse? {
        // A missing or empty string returns null before parsing; otherwise a new object is built
        // on each call.
        val roomInfo = arguments?.getString(ROOM_INFO, "")?.takeIf { it.isNotEmpty() } ?: return null
        return GsonUtils.fromJson(roomInfo, ConnectionLiveItemResponse::class.java)
    }

    fun getUserHeaderUI(): UserHeaderUI? = getRoomInfo()?.generateUserHeader()

    fun getUserSeatUI(): UserSeatUI? = getRoomInfo()?.generateUserSeatUI()

    private fun View.bindViews() {
        // With no room info, headUrl is empty and GlideUtils is given the M mipmap as the fallback
        // image.
        val avatarView: ImageView? = findViewById(com.evdavo.whitepeachplanet.R.id.y8)
        val headUrl = getRoomInfo()?.astrologerUserAvatar ?: ""
        GlideUtils.loadPathImage(
            avatarView, headUrl,
            com.evdavo.biz.R.mipmap.M
        )
        // The !! throws if the view has no child with the y8 id.
        avatarView!!.onSingleClick {
            targetClick(it)
        }
        findViewById<View>(com.evdavo.whitepeachplanet.R.id.wq).onSingleClick {
            targetClick(it)
        }
        // Starts the countdown to the next channel once the clicks are wired.
        vm.startNextChannelCountDown(astrologerId)
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountdown(remainDownCount: Int) {
        // For example, 5 becomes "5s后自动进入下一个".
        binding?.stateLayout?.let {
            it.findViewById<TextView>(com.evdavo.whitepeachplanet.R.id.xq).text =
                "${remainDownCount}s后自动进入下一个"
        }
    }

    companion object {
        /**
         * Stores both the JSON room info and astrologerUserId as a string, so getRoomInfo and
         * astrologerId both resolve.
         */
        fun newInstanceWithRoomInfo(roomInfo: ConnectionLiveItemResponse): ConnectionMainFragment =
            ConnectionMainFragment().apply {
                arguments = Bundle().apply {
                    putString(ROOM_INFO, GsonUtils.toJson(roomInfo))
                    putString(DEFAULT_INSTANCE, roomInfo.astrologerUserId.toString())
                }
            }

        /**
         * Without ROOM_INFO, getRoomInfo returns null, so the collapsed header and seats are null
         * and EmptyEvent skips leaving the chat room.
         */
        fun newInstanceByAstrologerId(astrologerId: String): ConnectionMainFragment =
            ConnectionMainFragment().apply {
                arguments = Bundle().apply {
                    putString(DEFAULT_INSTANCE, astrologerId)
                }
            }
    }

}
