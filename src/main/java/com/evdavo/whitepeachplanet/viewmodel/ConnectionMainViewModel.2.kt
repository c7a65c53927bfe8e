/*
 * Drives a voice connection room screen: it works out whether the current user is the anchor, a
 * seated guest or a listener, keeps the matching IConnectionUIChange, and exposes Compose state
 * (header, seat, mic, countdown, tools) plus one-shot SingleLiveEvent signals to the UI. Setup
 * starts at initRoom, which stores the room and, when full session info is not yet held, runs
 * initUser. initUser starts CallService and joins the RTC channel once. The join callback then
 * fills the seat, tool list and anchor actions from uiChange2. Network work goes through launchUI
 * or launchIO with request blocks, and onCleared releases RTC, the chat room, the timer, the
 * service and all state.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.State
import com.evdavo.whitepeachplanet.bean.enums.AnchorConnectActionEnums
import com.evdavo.whitepeachplanet.chat.CallManager
import com.evdavo.whitepeachplanet.chat.PhoneState
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.ext.withPermissionCheck
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.CloseRoomRequest
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolData
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolUrlResult
import com.evdavo.whitepeachplanet.model.entity.connection.EndSessionRequest
import com.evdavo.whitepeachplanet.model.entity.connection.SendVoiceToolsRequest
import com.evdavo.whitepeachplanet.model.entity.connection.ToolCountResult
import com.evdavo.whitepeachplanet.model.entity.connection.UserHeaderUI
import com.evdavo.whitepeachplanet.model.entity.connection.UserSeatUI
import com.evdavo.whitepeachplanet.model.entity.connection.checkRoomAllowedViewer
import com.evdavo.whitepeachplanet.model.enums.BlacklistedWordsEnums
import com.evdavo.whitepeachplanet.model.enums.ConnectionMemberEvent
import com.evdavo.whitepeachplanet.model.enums.ConnectionStateEnums
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.service.CallService
import com.evdavo.whitepeachplanet.utils.BlacklistedWordsManager
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.connection.AnchorConnectionImpl
import com.evdavo.whitepeachplanet.utils.connection.AudienceConnectionImpl
import com.evdavo.whitepeachplanet.utils.connection.GuestConnectionImpl
import com.evdavo.whitepeachplanet.utils.connection.IConnectionUIChange
import com.evdavo.whitepeachplanet.viewmodel.chat.ChatRoomImpl
import com.evdavo.whitepeachplanet.viewmodel.chat.IChat
import com.evdavo.whitepeachplanet.viewmodel.follow.FollowImpl
import com.evdavo.whitepeachplanet.viewmodel.follow.IFollow
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Follow and chat calls such as follow, unfollow, checkFollowStatus, sendText and getMessages are
 * not defined in this class; they reach the FollowImpl and ChatRoomImpl delegates or
 * BaseViewModel.
 */
class ConnectionMainViewModel(
    application: Application,
) : BaseViewModel(application), IFollow by FollowImpl(), IChat by ChatRoomImpl() {
    /**
     * Role-specific UI strategy, written only by setUiChangeAndRole. Every use goes through ?., so
     * while it is null, seat, tool, header and mic updates are skipped rather than failing.
     */
    var uiChange2: IConnectionUIChange? = null

    companion object {
        /**
         * Full-width colon passed to DateUtils.formatHms as the separator for both timer strings.
         */
        const val colonSeparator = "："
    }

    /**
     * Starts as ANCHOR until createConnectionUi, joinAsGuest or an end-session event reassigns it.
     * It decides initUser's branch, joinChannel's publish flag and the 600-second release.
     */
    var role: VoiceConnectionRole = VoiceConnectionRole.ANCHOR

    val toolUrlState = mutableStateOf<ConnectToolUrlResult?>(null)
    private val headerState = mutableStateOf<UserHeaderUI?>(null)
    private val seatState = mutableStateOf<UserSeatUI?>(null)
    /**
     * Two mic flags, reset to (false, false) on guest join and in resetState. The flags change
     * only through uiChange2.toggleMicrophone, and the UI reads them as zoomState.
     */
    private val micState = mutableStateOf(Pair(false, false))
    val toolList = mutableStateListOf<ConnectToolData>()
    val anchorActions = mutableStateListOf<AnchorConnectActionEnums>()
    /**
     * First is the main elapsed-time text and second is the guest's seat time; both stay empty
     * until the first timer tick.
     */
    private val countdownState = mutableStateOf(Pair("", ""))
    private val toolCountState = mutableStateOf(ToolCountResult())
    val documentEvent = SingleLiveEvent<List<DocumentEntityItem>>()
    val secondsState = mutableIntStateOf(0)
    val toastEvent = SingleLiveEvent<Pair<Boolean, String>>()
    val successEvent = SingleLiveEvent<Boolean>()
    val intEvent = SingleLiveEvent<Int>()
    val alertEvent = SingleLiveEvent<Boolean>()
    val unitEvent = SingleLiveEvent<Unit>()
    /**
     * END means the service is not started. startServiceAndJoin flips it to START, so later calls
     * only run their action, and onCleared sets it back to END.
     */
    var connectionState: ConnectionStateEnums = ConnectionStateEnums.END
    private var countDownJob: Job? = null
    /**
     * Advanced only by the timer loop and zeroed only by stopCountDown, so restarting through
     * startCountDownTimer continues from the old counts.
     */
    private var elapsedSeconds = 0
    private var guestSeconds = 0

    /**
     * Posted for the anchor with the seated guest's userId, or null when the seat has no guest.
     */
    val guestIdEvent = SingleLiveEvent<Long?>()

    /**
     * Returns null when no room is held. The result is not stored here; the caller must hand it to
     * setUiChangeAndRole.
     */
    fun createConnectionUi(): IConnectionUIChange? {
        getVoiceRoom() ?: return null

        // The room's astrologer is the anchor. In a room where checkRoomAllowedViewer passes, the
        // user matching the room's userId is the guest and everyone else is audience. In any other
        // room the user is treated as guest.
        this.role = when {
            LoginUtils.isCurrentUser(getVoiceRoom()!!.astrologerUserId) -> VoiceConnectionRole.ANCHOR
            checkRoomAllowedViewer(getVoiceRoom()) -> {
                if (LoginUtils.isCurrentUser(
                        getVoiceRoom()?.userId,
                    )
                ) {
                    VoiceConnectionRole.GUEST
                } else {
                    VoiceConnectionRole.AUDIENCE
                }
            }

            else -> {
                VoiceConnectionRole.GUEST
            }
        }

        // Exhaustive over the three roles, so adding a role requires a new implementation branch
        // here.
        return when (role) {
            VoiceConnectionRole.ANCHOR -> AnchorConnectionImpl(
                getVoiceRoom()!!,
                role,
            )

            VoiceConnectionRole.GUEST -> GuestConnectionImpl(
                getVoiceRoom()!!,
                role,
            )

            VoiceConnectionRole.AUDIENCE -> AudienceConnectionImpl(
                getVoiceRoom()!!,
                role,
            )
        }
    }


    /**
     * The switch to guest runs inside the callback given to createSession, so it happens only when
     * createSessionBlock invokes that callback, not right away.
     */
    fun joinAsGuest() {
        getVoiceRoom()?.let { room ->
            createSession {
                role = VoiceConnectionRole.GUEST
                val impl = GuestConnectionImpl(room, role)
                // The header is filled by the new guest implementation before it replaces
                // uiChange2.
                impl.updateUserHeader(headerState)
                setUiChangeAndRole(impl)
                micState.value = Pair(false, false)
                val callManager = CallManager.getInstance()
                // true is the same publishing flag joinChannel uses for anchor and guest; together
                // with WORKING it marks this user as on the line.
                callManager.setClientRole(true)
                callManager.transitionPhoneState(PhoneState.WORKING)
            }
        }
    }

    /**
     * Runs the first-entry setup for the current role, so role must already be set. It finishes
     * with a header refresh that depends on uiChange2 being set by then.
     */
    private suspend fun initUser() {
        when (role) {
            VoiceConnectionRole.ANCHOR -> {
                requestToolsPointCount()
                // This check runs before startServiceAndJoin flips the state to START, so the
                // anchor's timer starts only on the entry that also starts the service.
                if (connectionState == ConnectionStateEnums.END) {
                    startCountDownTimer()
                }
                // If the service was already running, the anchor re-reports VOICE_USER_ZOOM_INIT
                // instead of joining again.
                startServiceAndJoin { checkSessionState(ConnectionMemberEvent.VOICE_USER_ZOOM_INIT.value) }
            }

            VoiceConnectionRole.GUEST -> {
                startServiceAndJoin()
                // A guest in a viewer-allowed room reports its state and starts the guarded timer;
                // in any other room a new session is created.
                if (checkRoomAllowedViewer(getVoiceRoom())) {
                    checkSessionState(ConnectionMemberEvent.VOICE_USER_ZOOM_INIT.value)
                    startCountDown()
                } else {
                    createSession()
                }
                // 0L stands in when the room is missing, so the follow check still runs.
                checkFollowStatus(getVoiceRoom()?.astrologerUserId ?: 0L)
            }

            else -> {
                // 观众：直接启动服务 + 加入会话检测 + 关注状态
                startServiceAndJoin()
                checkSessionState(ConnectionMemberEvent.VOICE_USER_ZOOM_INIT.value)
                checkFollowStatus(getVoiceRoom()?.astrologerUserId ?: 0L)
            }
        }

        uiChange2?.updateUserHeader(headerState)
    }

    fun unfollowAstrologer() {
        val room = getVoiceRoom() ?: return
        unfollow(room.astrologerUserId)
    }

    fun followAstrologer() {
        val room = getVoiceRoom() ?: return
        follow(room.astrologerUserId)
    }

    /**
     * getSessionInfoList is null unless roomId, astrologerUserId and sessionId are all present. In
     * that case the room is stored, even if null, and initUser runs. With an active session, only
     * a non-null room replaces the stored one and the service and channel are left as they are.
     */
    fun initRoom(room: AstrologerVoiceRoom?) {
        launchIO {
            if (getSessionInfoList() == null) {
                setVoiceRoom(room)
                initUser()
            } else {
                room?.let { setVoiceRoom(it) }
            }

            room?.let { checkFollowStatus(it.astrologerUserId) }
        }
    }

    /**
     * Does nothing while a timer job exists; only stopCountDown clears the job so this can start
     * again.
     */
    fun startCountDown() {
        if (countDownJob != null) return
        startCountDownTimer()
    }

    /**
     * Reads the current role, so callers assign role first, as joinAsGuest and onGuestSeatChanged
     * do. An audience stores 0 as the last connection user, and other roles store the astrologer
     * id or 0.
     */
    fun setUiChangeAndRole(t: IConnectionUIChange?) {
        uiChange2 = t
        if (role.isAudience()) {
            LoginUtils.setLastConnectionUserId(0)
        } else {
            LoginUtils.setLastConnectionUserId(getVoiceRoom()?.astrologerUserId ?: 0)
        }
    }

    /**
     * Cancels any previous loop and ticks once per second, with the first tick one second after
     * launch.
     */
    private fun startCountDownTimer() {
        countDownJob?.cancel()

        countDownJob = launchIO {
            delay(1000)
            while (true) {
                elapsedSeconds += 1

                val mainCountdown =
                    DateUtils.formatHms(
                        elapsedSeconds,
                        true,
                        colonSeparator,
                    )
                // The guest counter advances only while the seat holds guestData. While the seat
                // is empty, the text shows formatSeconds(0) and guestSeconds keeps its value.
                val guestCountdown = if (seatState.value?.guestData != null) {
                    guestSeconds += 1
                    DateUtils.formatHms(
                        guestSeconds,
                        true,
                        colonSeparator,
                    )
                } else {
                    DateUtils.formatSeconds(0)
                }

                // Because the counter is incremented first, the anchor calls release() at ticks
                // 600, 1200 and so on, but not at 601.
                if (role.isAnchor() && elapsedSeconds > 0 && elapsedSeconds % 600 == 0) {
                    // 主持人每满 600s(10分钟) 调用一次 release()
                    release()
                }

                countdownState.value = Pair(mainCountdown, guestCountdown)
                delay(1000)
            }
        }
    }

    /**
     * Nulling the job lets startCountDown run again, and both counters restart from zero.
     */
    private fun stopCountDown() {
        countDownJob?.cancel()
        countDownJob = null
        elapsedSeconds = 0
        guestSeconds = 0
    }

    /**
     * Actual Join RTC Channel Method.
     */
    private suspend fun joinChannel() {
        // Switches to Main for the permission prompt. Anchor and guest join with the publish flag
        // true, and the audience joins with false.
        withContext(Dispatchers.Main) {
            val bitConnectionRole = when (role) {
                VoiceConnectionRole.ANCHOR -> {
                    true
                }

                VoiceConnectionRole.GUEST -> {
                    true
                }

                VoiceConnectionRole.AUDIENCE -> {
                    false
                }
            }

            // The join is attempted only after both permissions are granted; denial does nothing.
            // The local mic is turned off right after the join call, so every role enters muted,
            // with the speaker on.
            getVoiceRoom()?.let { room ->
                withPermissionCheck(
                    android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.READ_PHONE_STATE,
                    onGranted = {
                        val callManager = CallManager.getInstance()
                        callManager.setSpeakerOn(true)
                        callManager.joinRtcChannel(
                            token = room.rtcToken,
                            uid = LoginUtils.getUserId(),
                            allService = true,
                            bitConnectionRole = bitConnectionRole,
                        ) { isSuccess, uid ->
                            onJoinResult(isSuccess, uid)
                        }
                        callManager.setLocalMicEnabled(false)
                        callManager.applySpeakerphone(true)
                    },
                    onDenied = {},
                )
            }
        }
    }

    /**
     * Ignores failures and callbacks for other uids. On the user's own successful join, it
     * rebuilds the seat and replaces the tool and action lists from uiChange2. Only the anchor
     * moves to WORKING here; the guest does so in joinAsGuest.
     */
    private fun onJoinResult(isSuccess: Boolean, uid: String) {
        if (isSuccess && LoginUtils.isCurrentUserId(uid)) {
            seatState.value = uiChange2?.createDefaultSeat()
            toolList.clear()
            toolList.addAll(uiChange2?.buildToolList() ?: arrayListOf())
            anchorActions.clear()
            anchorActions.addAll(uiChange2?.getRoomInfo() ?: arrayListOf())

            if (role.isAnchor()) {
                CallManager.getInstance().transitionPhoneState(PhoneState.WORKING)
            }
        }
    }

    /**
     * 未连接时启动服务并加入 RTC 频道，否则执行 action
     */
    private suspend fun startServiceAndJoin(action: (() -> Unit)? = null) {
        // Only the first call starts CallService and joins. Any later call runs the action
        // instead, because connectionState is already START.
        if (connectionState == ConnectionStateEnums.END) {
            connectionState = ConnectionStateEnums.START
            getContext().startForegroundService(Intent(getContext(), CallService::class.java))
            Log.i("service", "SERVICE START")
            joinChannel()
        } else {
            action?.invoke()
        }
    }


    /**
     * A null event means the seat changed. The anchor receives the guest id. If the seat is empty,
     * an audience member in a viewer-allowed room gets unitEvent. Otherwise events matter only
     * when the seated guest is the current user.
     */
    fun onGuestSeatChanged(event: String? = null) {
        if (event == null && role.isAnchor()) {
            val guestId = seatState.value?.guestData?.userId
            guestIdEvent.postValue(guestId)
        } else {
            if (seatState.value?.guestData == null && event == null) {
                if (role.isAudience() && checkRoomAllowedViewer(getVoiceRoom())) {
                    unitEvent.value = Unit
                }
            } else if (LoginUtils.isCurrentUser(
                    seatState.value?.guestData?.userId,
                )
            ) {
                // On end of session, a guest in a viewer-allowed room drops to audience: no
                // publishing, FREE state, anchor-only seat and no actions. A guest in any other
                // room gets toastEvent (true, "").
                if (event == ConnectionMemberEvent.VOICE_USER_END_SESSION.value) {
                    if (role.isGuest()) {
                        if (checkRoomAllowedViewer(getVoiceRoom())) {
                            getVoiceRoom()?.let { room ->
                                role = VoiceConnectionRole.AUDIENCE
                                val impl = AudienceConnectionImpl(room, role)
                                impl.updateUserHeader(headerState)
                                setUiChangeAndRole(impl)
                                val callManager = CallManager.getInstance()
                                callManager.setClientRole(false)
                                callManager.transitionPhoneState(PhoneState.FREE)
                            }

                            // Runs even if the room is null, in which case uiChange2 is still the
                            // old implementation.
                            seatState.value = uiChange2?.createAnchorSeat()
                            anchorActions.clear()
                        } else {
                            toastEvent.value = Pair(true, "")
                        }
                    }
                } else {
                    // Any other event for the seated user toggles the mic, but only if this user
                    // is already a guest.
                    notifyRoleChanged(VoiceConnectionRole.GUEST)
                }
            }
        }
    }

    /**
     * Ignores changes meant for a role other than the current one.
     */
    fun notifyRoleChanged(userRole: VoiceConnectionRole) {
        if (userRole == role) {
            uiChange2?.toggleMicrophone(micState)
        }
    }

    /**
     * Read-only views; writes stay on the private states.
     */
    val zoomState: State<Pair<Boolean, Boolean>>
        get() = micState

    val userHeader: State<UserHeaderUI?>
        get() = headerState

    val userSeat: State<UserSeatUI?>
        get() = seatState

    val countdown: State<Pair<String, String>>
        get() = countdownState

    val toolCount: State<ToolCountResult>
        get() = toolCountState

    /**
     * An empty name is sent as the filter. The self document is preferred, falling back to the
     * first data entry, and the result is a one-item or empty list. Errors also emit an empty
     * list, so the observer always gets a value.
     */
    fun loadRecordList() {
        val params = HashMap<String, Any>()
        params["name"] = ""
        launchWithNullableResult(
            block = recordListBlock(params.toRequestBody()),
            success = { entity: DocumentEntity? ->
                val document =
                    entity?.self ?: entity?.data?.firstOrNull()
                documentEvent.value = document?.let { listOf(it) } ?: listOf()
            },
            error = { _: ResponseThrowable ->
                documentEvent.value = listOf()
            },
        )
    }

    fun requestToolUrl() {
        launchUI(block = toolUrlBlock())
    }

    /**
     * Skipped silently when no room is held; requestOrderPrice likewise needs a session id.
     */
    fun requestToolsPointCount() {
        getVoiceRoom()?.let { room ->
            launchUI(
                block = toolsPointCountBlock(room),
            )
        }
    }

    fun requestOrderPrice() {
        getSessionId()?.let { sessionId ->
            launchUI(
                block = orderPriceBlock(sessionId),
            )
        }
    }

    /**
     * snapshotFlow emits whenever seatState.value changes to a different value.
     */
    fun getSeatFlow(): Flow<UserSeatUI?> = snapshotFlow { seatState.value }

    /**
     * The function runs only if createSessionBlock calls it; the default does nothing.
     */
    fun createSession(function: () -> Unit = {}) {
        launchUI(block = createSessionBlock(function))
    }

    /**
     * With no room, no request is made and call is never invoked.
     */
    fun closeRoomWith(call: (Boolean?) -> Unit) {
        getVoiceRoom()?.let { room ->
            val request = CloseRoomRequest(room.roomId)
            launchUI(
                block = closeRoomBlock(request, room, call),
            )
        }
    }

    fun closeRoom() {
        closeRoomWith {
            // A null result is reported as false.
            toastEvent.postValue(Pair(it ?: false, ""))
        }
    }

    /**
     * With no session id, no request is made and call is never invoked.
     */
    fun endSession(call: (Boolean?) -> Unit) {
        getSessionId()?.let { sessionId ->
            val request = EndSessionRequest(sessionId)
            launchUI(
                block = endSessionBlock(request, call),
            )
        }
    }

    fun endSessionDefault() {
        endSession {
            // ignore
        }
    }

    private fun checkSessionState(userState: String?) {
        getVoiceRoom()?.let { room ->
            launchUI(
                block = checkSessionStateBlock(
                    room = room,
                    userState = userState,
                ),
            )
        }
    }

    fun sendConnectTool(sendVoiceToolsRequest: SendVoiceToolsRequest) {
        launchUI(
            block = sendConnectToolBlock(sendVoiceToolsRequest),
        )
    }

    /**
     * RTC is released first. Only the anchor publishes the VC_END presence, with results ignored,
     * and returns to FREE. The chat room id is read before resetState passes null to setVoiceRoom,
     * and the service stops after the timer and state are cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // 释放 RTC
        CallManager.getInstance().releaseRtc()
        // 只有主持人才发布 VC_END 状态
        if (role.isAnchor()) {
            EMClient.getInstance().presenceManager().publishPresence("VC_END", object : EMCallBack {
                override fun onSuccess() {
                    // 发布成功
                }

                override fun onError(code: Int, error: String?) {
                    // 发布失败
                }

                override fun onProgress(progress: Int, status: String?) {
                    // 发布进度
                }
            })

            CallManager.getInstance().transitionPhoneState(PhoneState.FREE)
        }
        connectionState = ConnectionStateEnums.END
        // 离开聊天室
        getVoiceRoom()?.imRoomId?.let { roomId ->
            EMClient.getInstance().chatroomManager().leaveChatRoom(roomId)
        }
        LoginUtils.setLastConnectionUserId(0)
        stopCountDown()
        resetState()
        getContext().stopService(Intent(getContext(), CallService::class.java))

        // The same listener instance created below is removed, so the chat manager keeps no
        // reference to this ViewModel.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener)
    }

    /**
     * listOfNotNull drops missing values. For example, roomId 5, astrologerUserId 9 and no session
     * gives [5, 9], size 2, so the result is null.
     */
    private fun getSessionInfoList(): List<Long>? {
        val array = arrayOf(
            getVoiceRoom()?.roomId,
            getVoiceRoom()?.astrologerUserId,
            getSessionId(),
        )

        return listOfNotNull(*array).takeIf { it.size == 3 }
    }

    /**
     * Also passes null to setSessionId and setVoiceRoom and clears the chat messages. The toast
     * event is reset to (false, "").
     */
    fun resetState() {
        toolUrlState.value = null
        headerState.value = null
        seatState.value = null
        setSessionId(null)
        setVoiceRoom(null)
        micState.value = Pair(false, false)
        toolList.clear()
        anchorActions.clear()
        countdownState.value = Pair("", "")
        toolCountState.value = ToolCountResult()
        secondsState.intValue = 0
        getMessages().clear()
        toastEvent.value = Pair(false, "")
    }

    private val msgListener = MsgListener(this)

    /**
     * The message is checked against the IM blacklist. The callback's true means the text matched,
     * which shows a toast instead of sending.
     */
    fun sendChatMessage(content: String) {
        launchIO {
            BlacklistedWordsManager.getInstance().getBlacklistedWordsListByTypeWithCallBack(
                context = this@ConnectionMainViewModel,
                BlacklistedWordsEnums.IM_TYPE.type,
                content,
            ) {
                if (!it) {
                    sendText(content)
                } else {
                    showToastWithDefaults("输入内容违规，请修改后重试")
                }
            }
        }
    }
}
