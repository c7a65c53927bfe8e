/*
 * Runs voice calls over an audio-only AliRtcEngine. A call joins a channel with the token carried
 * in the IMCallBean, or with one fetched through the application view model. Invitations go out as
 * a custom Hyphenate chat message plus a server notify request. Engine callbacks keep
 * remoteUserIds, which holds the local id after a successful join and each remote id that comes
 * online, and turn changes in it into ConnectStateListener events. Network quality reports become
 * EventBus posts and start or stop a countdown coroutine. releaseRtc leaves and destroys the
 * engine, clears per-call state and returns phoneState to FREE.
 */
package com.evdavo.whitepeachplanet.chat

import kotlin.jvm.internal.Ref
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.text.TextUtils
import android.util.Log
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngineEventListener
import com.alivc.rtc.AliRtcEngineNotify
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.entity.CancelCallRequest
import com.evdavo.whitepeachplanet.model.entity.IMCallBean
import com.evdavo.whitepeachplanet.model.entity.RtcNotifyRequest
import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.evdavo.whitepeachplanet.model.event.NetworkQualityEnum
import com.evdavo.whitepeachplanet.model.event.NetworkQualityEvent
import com.evdavo.whitepeachplanet.utils.LogUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.ApplicationViewModel
import com.evdavo.whitepeachplanet.viewmodel.ChatViewModel
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.net.utils.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

/**
 * Singleton reached only through getInstance, because the constructor is private; all call state
 * lives in this one instance.
 */
class CallManager private constructor() {

    /**
     * Tag used for the engine and speaker logs sent through android.util.Log.
     */
    private val logTag = "devlog"

    companion object {
        /**
         * Role values compared in sendCallImMessage, where only callRole may send the call
         * message.
         */
        const val callRole = "call"
        const val answerRole = "answer"

        //房间内双方都在时的人数
        const val fullRoomUserCount = 2

        //网络恢复事件的最小间隔(ms)
        const val resumeNotifyInterval = 5000

        /**
         * Returns the object held by InstanceHelper, so every caller shares the same fields and
         * listener lists.
         */
        fun getInstance(): CallManager {
            return InstanceHelper.instance
        }
    }

    /**
     * Kotlin initializes this object on first access, so the CallManager is built the first time
     * getInstance is called.
     */
    object InstanceHelper {
        val instance = CallManager()
    }

    /**
     * 上次发送网络恢复事件的时间（间隔5s）
     */
    var lastResumeTime = 0L

    /**
     * Set through updateCallDuration and sent as the "callDuration" param when the remote side
     * goes offline.
     */
    private var callDuration = 0

    var resumeAllowed = true

    var callSourceTag = ""

    /**
     * Holds the bean of the most recent startCall.
     */
    internal var currentCall: IMCallBean? = null

    /**
     * Re-applied through applySpeakerphone each time a remote audio stream becomes subscribed;
     * releaseRtc resets it to false.
     */
    var speakerOn = false

    /**
     * Time of the last call message that passed the 1500 ms throttle in sendCallImMessage.
     */
    var lastCallTime = 0L

    /**
     * Countdown coroutine started on Error network quality; null means no countdown is running.
     */
    private var countDownJob: Job? = null

    //阿里云RTCEngine
    internal var engine: AliRtcEngine? = null

    //加入/离开房间回调
    private var joinCallback: ((Boolean, String) -> Unit)? = null

    //当前状态
    private var phoneState = PhoneState.FREE

    //连接状态Listener
    val connectStateListeners: ArrayList<ConnectStateListener> =
        ArrayList<ConnectStateListener>()

    //当前房间内人数（1:自己被挂断、2:成功）
    private val remoteUserIds = ArrayList<String>()

    //通话界面显示监听器
    var callViewListeners = ArrayList<CallViewShowListener>()

    /**
     * Call message ids seen in roughly the last 60 seconds, used to detect repeats.
     */
    private val recentCallMsgIds = ArrayList<String>()

    /**
     * Code used by cancelCall; while it is null, cancelCall sends nothing.
     */
    var callCode: Int? = null

    /**
     * Starts as callRole.
     */
    var currentRole = callRole

    var callId = ""

    /**
     * 获取token状态监听器
     */
    interface RequestTokenListener {
        /**
         * Reports whether a token request succeeded.
         */
        fun onTokenResult(isSuccess: Boolean)
    }

    //token状态监听器
    var tokenListener: RequestTokenListener? = null

    /**
     * 连接状态监听器
     */
    interface ConnectStateListener {
        /**
         * isConnected is true with empty params when the room is full, and false with a
         * "callDuration" entry when the local user is left alone.
         */
        fun onConnectStateChanged(isConnected: Boolean, params: HashMap<String, String>)
    }

    /**
     * 通话界面是否显示的通知
     */
    interface CallViewShowListener {
        /**
         * Reports whether the call screen is shown.
         */
        fun onCallViewShow(isShow: Boolean)
    }

    fun updateCallDuration(duration: Int) {
        callDuration = duration
    }

    /**
     * 添加状态改变监听
     */
    fun addConnectStateListener(listener: ConnectStateListener) {
        // Duplicates are ignored, so a listener is notified once per event however often it is
        // added.
        if (!connectStateListeners.contains(listener)) {
            connectStateListeners.add(listener)
        }
    }

    /**
     * 移除状态改变监听
     */
    fun removeConnectStateListener(listener: ConnectStateListener) {
        // Removing a listener that was never added does nothing.
        if (connectStateListeners.contains(listener)) {
            connectStateListeners.remove(listener)
        }
    }


    /**
     * 当某人加入房间
     * @param uid String 加入用户id
     */
    private fun addRemoteUserId(uid: String) {
        // Keeps ids unique, so the size check against fullRoomUserCount counts people rather than
        // repeated online notices.
        if (!remoteUserIds.contains(uid)) {
            remoteUserIds.add(uid)
        }
    }

    /**
     * 当某人离开房间
     * @param uid String 离开用户id
     */
    private fun removeRemoteUserId(uid: String?) {
        // A null or unknown id leaves the list unchanged.
        if (remoteUserIds.contains(uid)) {
            remoteUserIds.remove(uid)
        }
    }

    /**
     * 使用打电话的业务功能
     * @param imCallBean IMCallBean
     */
    fun startCall(imCallBean: IMCallBean) {
        // The engine is set up with the default profile (not high quality, host role) before any
        // join attempt.
        initRtcEngine()
        configureAudioProfile()
        LogUtils.logInfo(
            logTag,
            "sourceId = ${imCallBean.sourceId},channelId = ${imCallBean.channelId},timeStamp = ${System.currentTimeMillis()}"
        )
        LogUtils.logWithDefaultTag("sourceId = ${imCallBean.sourceId},channelId = ${imCallBean.channelId},timeStamp = ${System.currentTimeMillis()}")
        currentCall = imCallBean
        // With a token already in the bean, the engine joins at once; otherwise the token is
        // fetched first. joinCallback is not set here, so join results go to the callback left by
        // an earlier joinRtcChannel, or to none after releaseRtc.
        if (!TextUtils.isEmpty(imCallBean.token)) {
            engine?.joinChannel(imCallBean.token, null, null, LoginUtils.getNickname())
        } else {
            (Utils.getApp() as MyApplication).viewModel.run {
                launchUI {
                    requestRtcToken(this@run, false, imCallBean)
                }
            }
        }

    }


    /**
     *  切换通话状态，成功返回true
     */
    @Synchronized
    fun transitionPhoneState(target: PhoneState): Boolean {
        // Asking for the current state counts as a failed transition and returns false.
        if (target == phoneState) return false
        // FREE and WAITING may move to any other state; WORKING may only move to FREE. For
        // example, WORKING to WAITING returns false and leaves the state unchanged.
        when (phoneState) {
            PhoneState.FREE, PhoneState.WAITING -> {
                phoneState = target
            }
            PhoneState.WORKING -> {
                if (target == PhoneState.FREE) {
                    phoneState = target
                } else {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 向对方发送通话IM消息
     */
    fun sendCallImMessage(
        imCallBean: IMCallBean,
        isAcceptOrReject: Boolean,
        curRole: String,
        isSubAction: Boolean = false
    ) {
        // Sub-actions and any role other than callRole send nothing.
        if (isSubAction || curRole != callRole) return
        val now = System.currentTimeMillis()
        // Throttle: with sends at 1000 ms and 2000 ms, the second is dropped because 1000 < 1500.
        // lastCallTime stays 1000, so a send at 2600 goes through.
        if (now - lastCallTime < 1500L) return
        lastCallTime = now

        Log.i(Constants.appName, "callBean.msgTime " + imCallBean)
        // One-to-one chats address the Hyphenate user name; other chat types address groupId and
        // fall back to the user name when it is null.
        val toId = if (imCallBean.chatType == EMMessage.ChatType.Chat.name) {
            imCallBean.toHxUserName
        } else {
            imCallBean.groupId ?: imCallBean.toHxUserName
        }
        // chatType must match an EMMessage.ChatType constant name, because valueOf throws on any
        // other string.
        val message =
            ChatViewModel.buildCustomMsg(
                toId,
                IMMessageEnums.CALL_MSG_TYPE,
                "",
                imCallBean.msgTime,
                "",
                EMMessage.ChatType.valueOf(imCallBean.chatType),
                isAcceptOrReject,
                imCallBean.toId,
                imCallBean.msgState,
                imCallBean.channelId,
                imCallBean.toNickName,
                toHeaderImage = imCallBean.toHeadImage
            )
        // The status callback only logs success or failure; nothing retries a failed send.
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                Log.i(Constants.appName, "sendPhoneCallIMMsg success " + message.msgId)
            }

            override fun onError(code: Int, error: String?) {
                Log.i(Constants.appName, "sendPhoneCallIMMsg error " + code + " " + error)
            }

            override fun onProgress(progress: Int, status: String?) {
            }
        })
        EMClient.getInstance().chatManager().sendMessage(message)
    }

    //向服务器发送拨打电话的通知请求
    fun sendRtcNotify(
        receiverUserId: String,
        channelName: String,
        callMsgId: String,
        chatType: EMMessage.ChatType
    ) {
        val request = RtcNotifyRequest(receiverUserId, channelName, callMsgId, chatType.name)
        // Cleared before each new notify, so cancelCall cannot reuse the code of a previous call.
        callCode = null
        (Utils.getApp() as MyApplication).viewModel.run {
            launchUI {
                launchCallRequest(this@run, false, request, this@CallManager)
            }
        }
    }

    /**
     * 取消拨打通知
     */
    fun cancelCall(toId: String) {
        val code = callCode
        // Without a code from the notify request, no cancel request is sent.
        if (code != null) {
            val request = CancelCallRequest(toId, code)
            (Utils.getApp() as MyApplication).viewModel.run {
                launchUI {
                    cancelNotifyLauncher(this@run, false, request, this@CallManager)
                }
            }
        }
    }
    /*
    * 加入阿里云RTC房间
    * @param token String
    * @param userId String
    **/

    fun joinRtcChannel(
        token: String,
        userId: String,
        isHighQuality: Boolean,
        isHost: Boolean,
        joinOrLevelListener: (Boolean, String) -> Unit
    ) {
        // The engine is rebuilt and reconfigured with the caller's quality and role before
        // joining.
        initRtcEngine()
        configureAudioProfile(isHighQuality, isHost)
        val joinChannelResult = engine?.joinChannel(token, null, userId, null)
        // Stored callback receives true with the joined user id on result 0. It receives false on
        // a failed join, on leaving, and when a remote user goes offline.
        joinCallback = joinOrLevelListener
        Log.e("initRtcWithToken", "initRtcWithToken " + joinChannelResult)
    }


    /**
     * Returns true when the id is already recorded, and removes it. For a sequence A, A, A the
     * results are false, true, false, because the second sight removes the id and the third
     * records it again.
     */
    fun checkAndRecordCallMsgId(callMsgId: String): Boolean {
        if (recentCallMsgIds.contains(callMsgId)) {
            recentCallMsgIds.remove(callMsgId)
            return true
        }
        recordCallMsgId(callMsgId)
        return false
    }

    /**
     * Each call also prunes old entries, so the list only holds ids from about the last minute.
     */
    fun recordCallMsgId(callMsgId: String) {
        recentCallMsgIds.add(callMsgId)
        val now = System.currentTimeMillis()

        // 清理60秒之前的记录，id格式为 xxx_时间戳
        var i = 0
        while (i < recentCallMsgIds.size) {
            // The part after the first underscore is parsed as the millisecond timestamp.
            val messageTime = recentCallMsgIds[i].split("_")[1]
            if (now - messageTime.toLong() > 60000L) {
                recentCallMsgIds.removeAt(i)
                // Example: with now = 100000, an id ending in _30000 is 70000 ms old, so it is
                // removed. The i-- cancels the i++, so the element shifted into slot i is checked
                // next.
                i--
            }
            i++
        }

    }

    /**
     * 设置角色：互动或观众
     */
    fun setClientRole(isHost: Boolean) {
        // The host gets the interactive role and can publish; any other user joins with the live
        // role.
        if (isHost) {
            engine?.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkInteractive)
        } else {
            engine?.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkLive)
        }
    }

    // 设置开启麦克风
    fun setLocalMicEnabled(enabled: Boolean) {
        // muteLocalMic takes the opposite flag, so enabled=true passes false.
        if (enabled) {
            Log.i(Constants.appName, "开！！")
            engine?.muteLocalMic(
                false,
                AliRtcEngine.AliRtcMuteLocalAudioMode.AliRtcMuteAudioModeDefault
            )
        } else {
            Log.i(Constants.appName, "关！！")
            engine?.muteLocalMic(
                true,
                AliRtcEngine.AliRtcMuteLocalAudioMode.AliRtcMuteAudioModeDefault
            )
        }
    }

    // 设置开启扬声器
    fun applySpeakerphone(enabled: Boolean) {
        // Holds the engine's return code, or null when there is no engine; it is only logged.
        var code: Int? = null
        Log.i(logTag, "听筒开关:{" + enabled + "}")
        if (enabled) {
            code = engine?.enableSpeakerphone(true)
        } else {
            code = engine?.enableSpeakerphone(false)

            // Turning the speaker off also puts the system AudioManager into MODE_IN_CALL with
            // speakerphone off, alongside the engine call.
            val audioManager = MyApplication.instance
                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.mode = AudioManager.MODE_IN_CALL
            audioManager.isSpeakerphoneOn = false
            Log.i(logTag, "调用audioManager")
        }
        val hasSystemFeature =
            MyApplication.instance.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        Log.i(logTag, "code:" + code + "SystemFeature:" + hasSystemFeature)
    }


    /**
     * Fetches the engine through AliRtcEngine.getInstance and installs the event listener and
     * notify object again each time it is called.
     */
    fun initRtcEngine() {
        engine = AliRtcEngine.getInstance(MyApplication.instance).apply {
            setRtcEngineEventListener(object : AliRtcEngineEventListener() {

                override fun OnLocalDeviceException(
                    s: AliRtcEngine.AliRtcEngineLocalDeviceType,
                    s1: AliRtcEngine.AliRtcEngineLocalDeviceExceptionType, s2: String
                ) {
                    super.OnLocalDeviceException(s, s1, s2)
                    LogUtils.logInfo(
                        "OnLocalDeviceException",
                        "aliRtcEngineLocalDeviceType = ${s},aliRtcEngineLocalDeviceExceptionType = ${s1},s = ${s2}"
                    )
                }

                override fun onAudioSubscribeStateChanged(
                    uid: String?,
                    oldState: AliRtcEngine.AliRtcSubscribeState?,
                    newState: AliRtcEngine.AliRtcSubscribeState?,
                    elapseSinceLastState: Int,
                    channel: String?
                ) {
                    // Runs on MyApplication.handler, so speakerOn is re-applied each time a remote
                    // audio stream reaches the subscribed state.
                    MyApplication.handler.post {
                        if (newState == AliRtcEngine.AliRtcSubscribeState.AliRtcStatsSubscribed) {
                            applySpeakerphone(speakerOn)
                        }
                    }
                }

                override fun onOccurError(error: Int, message: String?) {
                    super.onOccurError(error, message)

                }

                override fun onConnectionStatusChange(
                    s: AliRtcEngine.AliRtcConnectionStatus,
                    aliRtcConnectionStatusChangeReason: AliRtcEngine.AliRtcConnectionStatusChangeReason
                ) {
                    super.onConnectionStatusChange(s, aliRtcConnectionStatusChangeReason)
                    LogUtils.logInfo(
                        "onConnectionStatusChange ",
                        "reason = ${aliRtcConnectionStatusChangeReason} ${s}"
                    )
                }

                // On success the local id goes into remoteUserIds, so one remote user coming
                // online brings the count to fullRoomUserCount.
                override fun onJoinChannelResult(
                    result: Int,
                    channel: String,
                    userId: String,
                    elapsed: Int
                ) {
                    super.onJoinChannelResult(result, channel, userId, elapsed)
                    Log.i(
                        logTag,
                        "加入房间 result=$result,channel=$channel,userId=$userId,elapsed=$elapsed"
                    )
                    LogUtils.logInfo(
                        "加入房间 result=$result,channel=$channel,userId=$userId,elapsed=$elapsed"
                    )
                    // The list change is posted to the handler like the other remoteUserIds
                    // updates, while joinCallback below is invoked directly on the engine's
                    // callback thread.
                    if (result == 0) {
                        MyApplication.handler.post {
                            addRemoteUserId(userId)
                        }
                    }
                    joinCallback?.invoke(result == 0, userId)
                }

                // Leaving removes the local id and reports false to joinCallback with the current
                // user id.
                override fun onLeaveChannelResult(
                    result: Int,
                    s: AliRtcEngine.AliRtcStats
                ) {
                    super.onLeaveChannelResult(result, s)
                    Log.i(logTag, "离开房间 result=$result")
                    LogUtils.logInfo(
                        "离开房间 result=$result"
                    )
                    MyApplication.handler.post {
                        removeRemoteUserId(LoginUtils.getUserId())
                    }

                    joinCallback?.invoke(false, LoginUtils.getUserId())
                }

                // Quality is judged on both directions. For example, up=Good with down=Bad posts a
                // Bad event and, since there is no Error and one side is Good, also cancels the
                // countdown and may post Resume.
                override fun onNetworkQualityChanged(
                    uid: String?,
                    up: AliRtcEngine.AliRtcNetworkQuality?,
                    down: AliRtcEngine.AliRtcNetworkQuality?
                ) {
                    super.onNetworkQualityChanged(uid, up, down)
                    LogUtils.logInfo(
                        "onConnectionStatusChange ",
                        "onNetworkQualityChanged = uid:$uid up:$up down:$down"
                    )
                    // An empty or null uid is treated as the local user.
                    val isCurrent = if (uid.isNullOrEmpty()) true else LoginUtils.isCurrentUserId(uid)
                    val quality = listOf(up, down).map { toNetworkQualityEnum(it) }

                    // A Bad or Error in either direction posts Bad, tagged with whether it
                    // concerns the local user.
                    var event: NetworkQualityEvent? =
                        if (quality.any { it == NetworkQualityEnum.Bad } || quality.any { it == NetworkQualityEnum.Error }) {
                            NetworkQualityEvent.Bad(isCurrent)
                        } else null
                    event?.let {
                        EventBus.getDefault().post(it)
                    }
                    // Only the local user's Error starts the countdown; Error takes priority over
                    // Good, so no Resume is sent while either side is in Error.
                    if (quality.any { it == NetworkQualityEnum.Error }){
                        if (isCurrent) {
                            toggleCountDown(false)
                        }
                    } else if (quality.any { it == NetworkQualityEnum.Good }) {
                        if (isCurrent) {
                            toggleCountDown(true)
                            val now = System.currentTimeMillis()
                            // Resume is posted at most once per 5000 ms. With the last post at
                            // 10000, a Good report at 13000 posts nothing and one at 15001 posts
                            // again.
                            if (now - lastResumeTime > resumeNotifyInterval) {
                                lastResumeTime = now
                                EventBus.getDefault().post(NetworkQualityEvent.Resume)
                            }
                        }
                    }
                }

            })
        }

        // Asserts the engine was just assigned above.
        engine!!.setRtcEngineNotify(object : AliRtcEngineNotify() {

            override fun onRemoteTrackAvailableNotify(
                s: String,
                aliRtcAudioTrack: AliRtcEngine.AliRtcAudioTrack,
                aliRTCVideoTrack: AliRtcEngine.AliRtcVideoTrack
            ) {
                super.onRemoteTrackAvailableNotify(s, aliRtcAudioTrack, aliRTCVideoTrack)
                LogUtils.logWithDefaultTag("onRemoteTrackAvailableNotify uid=${s},aliRtcAudioTrack=${aliRtcAudioTrack},aliRtcVideoTrack=${aliRTCVideoTrack}")
            }

            // joinCallback hears false before the list update, which is posted to the handler.
            override fun onRemoteUserOffLineNotify(
                s: String,
                aliRtcUserOfflineReason: AliRtcEngine.AliRtcUserOfflineReason
            ) {
                super.onRemoteUserOffLineNotify(s, aliRtcUserOfflineReason)
                LogUtils.logWithDefaultTag("远程用户离线 uid=${s},aliRtcUserOfflineReason=${aliRtcUserOfflineReason}")
                Log.i(
                    logTag,
                    "远程用户离线 uid=${s},aliRtcUserOfflineReason=${aliRtcUserOfflineReason}"
                )
                joinCallback?.invoke(false, s)

                MyApplication.handler.post {
                    removeRemoteUserId(s)
                    // Disconnect is reported only when the local user is the only id left.
                    if (remoteUserIds.size == 1 && LoginUtils.isCurrentUserId(remoteUserIds[0])) {
                        // Iterating by index from the end keeps the loop valid if a listener
                        // removes itself during its callback.
                        for (i in connectStateListeners.size - 1 downTo 0) {
                            val listener = connectStateListeners[i]
                            val params = HashMap<String, String>()
                            params["callDuration"] = "" + callDuration
                            listener.onConnectStateChanged(false, params)
                        }
                    }
                }

            }

            // Connect is reported when the list reaches two ids, normally the local user plus this
            // remote user.
            override fun onRemoteUserOnLineNotify(
                s: String,
                i: Int
            ) {
                super.onRemoteUserOnLineNotify(s, i)
                LogUtils.logInfo("远程用户上线 uid=${s},elapsed=${i}")
                MyApplication.handler.post {
                    addRemoteUserId(s)
                    if (remoteUserIds.size == fullRoomUserCount) {
                        val params = HashMap<String, String>()
                        // A copy is iterated, so listeners may add or remove listeners while being
                        // notified.
                        connectStateListeners.toList().forEach {
                            it.onConnectStateChanged(true, params)
                        }
                    }
                }
            }
        })

    }

    /**
     * 配置频道与音频参数，并设置角色
     */
    fun configureAudioProfile(isHighQuality: Boolean = false, isHost: Boolean = true) {
        // Interactive-live profile with the host or live role, then audio-only publishing and
        // subscription to all remote audio.
        engine?.setChannelProfile(AliRtcEngine.AliRTCSdkChannelProfile.AliRTCSdkInteractiveLive)
        setClientRole(isHost)
        // isHighQuality=true selects HighQualityMode with the music scenario; false selects
        // StereoHighQualityMode with the default scenario.
        val (profile, scenario) = if (isHighQuality) {
            AliRtcEngine.AliRtcAudioProfile.AliRtcEngineHighQualityMode to AliRtcEngine.AliRtcAudioScenario.AliRtcSceneMusicMode
        } else {
            AliRtcEngine.AliRtcAudioProfile.AliRtcEngineStereoHighQualityMode to AliRtcEngine.AliRtcAudioScenario.AliRtcSceneDefaultMode
        }
        engine?.setAudioProfile(profile, scenario)
        engine?.publishLocalAudioStream(true)
        engine?.setDefaultSubscribeAllRemoteAudioStreams(true)
        engine?.subscribeAllRemoteAudioStreams(true)
        engine?.setAudioOnlyMode(true)
    }

    /**
     * 离开房间并释放RTC引擎
     */
    fun releaseRtc() {
        // After this, every engine?. call does nothing until initRtcEngine runs again.
        speakerOn = false
        // Leaving comes before destroy, while the engine is still usable.
        engine?.leaveChannel()
        engine?.destroy()
        engine = null
        remoteUserIds.clear()
        countDownJob?.cancel()
        countDownJob = null
        joinCallback = null
        // The result is ignored; from an already FREE state it is false and the state stays FREE.
        transitionPhoneState(PhoneState.FREE)
    }

    /**
     * Excellent, Good and Poor all count as Good; Bad and VeryBad as Bad; Disconnected, null and
     * any other value as Error.
     */
    private fun toNetworkQualityEnum(quality: AliRtcEngine.AliRtcNetworkQuality?): NetworkQualityEnum {
        return when(quality){
            AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkExcellent ->  NetworkQualityEnum.Good
            AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkGood ->  NetworkQualityEnum.Good
            AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkPoor ->  NetworkQualityEnum.Good
            AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkBad ->  NetworkQualityEnum.Bad
            AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkVeryBad ->  NetworkQualityEnum.Bad
            AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkDisconnected ->  NetworkQualityEnum.Error
            else ->  NetworkQualityEnum.Error
        }
    }


    /**
     * 获取当前通话状态名称
     */
    fun getPhoneStateName(): String {
        // Maps each state to its name for callers that need a string.
        return when (phoneState) {
            PhoneState.FREE -> "FREE"
            PhoneState.WAITING -> "WAITING"
            PhoneState.WORKING -> "WORKING"
        }
    }

    /**
     * cancel=true stops and clears the running countdown; cancel=false starts one only if none is
     * running.
     */
    private fun toggleCountDown(cancel: Boolean) {
        if (cancel) {
            countDownJob?.cancel()
            countDownJob = null
        } else {
            if (countDownJob == null) {
                // Counter starts at 60 and is handed to countDownLoop inside an IO coroutine
                // launched from the application view model.
                val countDown = Ref.IntRef().apply { element = 60 }
                countDownJob = MyApplication.instance.viewModel
                    .launchIO {
                        countDownLoop(countDown)
                    }
            }
        }
    }
}
