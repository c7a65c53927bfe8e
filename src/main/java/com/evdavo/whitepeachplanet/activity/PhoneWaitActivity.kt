/*
 * Runs a one-to-one voice call screen for either the calling side (role "call") or the answering
 * side, from ringing through connection to hang-up. initView reads the call from intent extras and
 * picks the call or answer layout. It registers a CallManager connection listener, a token
 * listener and an HXHelper signal callback, then starts an unanswered countdown. A connection
 * event starts the shared elapsed timer and a foreground CallService. Every ending path sends
 * command or IM messages, releases RTC through CallManager and finishes. Switching to the floating
 * window passes role, bean, elapsed time, remaining countdown and mic/speaker state to
 * VoiceFloatingService, and initView reads the same keys when the screen is relaunched.
 */
package com.evdavo.whitepeachplanet.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.chat.CallManager
import com.evdavo.whitepeachplanet.chat.TelephonyStateListener
import com.evdavo.whitepeachplanet.databinding.PhoneWaitActivityLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.ext.withPermissionCheck
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.`fun`.isCurrentUserRole
import com.evdavo.whitepeachplanet.model.entity.CallAction
import com.evdavo.whitepeachplanet.model.entity.IMCallBean
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.service.CallService
import com.evdavo.whitepeachplanet.service.VoiceConnectionService
import com.evdavo.whitepeachplanet.service.VoiceFloatingService
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.utils.HXHelper
import androidx.core.util.Consumer
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PhoneListener
import com.evdavo.whitepeachplanet.utils.SharedCountDownTimer
import com.evdavo.whitepeachplanet.utils.loadRoundedImage
import com.evdavo.whitepeachplanet.viewmodel.ChatViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.EMClient
import evdavo.taobaibai.net.utils.Utils
import java.util.HashMap

/**
 * Acts as PhoneListener for mic, status and speaker events and as the SharedCountDownTimer
 * listener for elapsed ticks; all of its listeners are registered during initView.
 */
class PhoneWaitActivity : BaseActivity<PhoneWaitActivityLayoutBinding>(), PhoneListener , SharedCountDownTimer.TimerListener {
    /**
     * Assigned in setupCall and removed from CallManager in closeCallView and onDestroy; being
     * lateinit, those paths rely on setupCall having run from initView.
     */
    lateinit var connectStateListener: ConnectListener
    /**
     * Set to true on every path that ends or hands off the call: hang-up, remote signals,
     * disconnect, unanswered timeout and starting the floating service.
     */
    private var hasEnded = false
    /**
     * Counts the time left for the peer to answer; it is created on every launch but started only
     * when startTime is 0.
     */
    private lateinit var countDownTimer: CountDownForUnReceive
    /**
     * Becomes true when CallManager reports a connection. While it is false, the unanswered
     * timeout ends the call as UNANSWERED. The close button sends the FINISH record only after it
     * turns true.
     */
    private var remoteUserOnLine: Boolean = false
    /**
     * Elapsed call value from onTick2 or the KEY_START_TIME extra. A value of 0 means timing has
     * not begun, which decides the waiting text, whether the unanswered countdown starts and which
     * close path runs.
     */
    private var startTime: Int = 0
    /**
     * Latest remaining time of the unanswered countdown, copied in its onTick and sent to the
     * floating window as KEY_UNTIL_FINISHED so a relaunched screen resumes that countdown.
     */
    private var millisUntilFinished: Long = 0
    /**
     * Mic and speaker states read from the intent; they are applied only when the launch came from
     * the floating service.
     */
    private var microphoneOn = false
    private var speakerOn = false

    /**
     * Overwritten in initView by the KEY_UNTIL_FINISHED extra; 0 there means the window is
     * recomputed from the bean's call timestamp.
     */
    private var unReceiveTimeout: Long = DEFAULT_UN_RECEIVE_TIME


    private var maxUnReceiveTime: Long = 0L


    /**
     * "call" marks the calling side; any other value is handled as the answering side.
     */
    private lateinit var curRole: String
    /**
     * Equals SOURCE_SERVICE when the floating window relaunches the screen, making initView
     * restore mic, speaker and elapsed state instead of defaults.
     */
    private var fromService = ""
    /**
     * Process-wide instance, so the elapsed count started here keeps running while the floating
     * window shows the call.
     */
    private val sharedTimer: SharedCountDownTimer = SharedCountDownTimer.getInstance()

    // 切换扬声器
    var speakerToggleRunnable: Runnable = Runnable {
        // Reads the current selection, flips it, stores it in CallManager and redraws the button,
        // then sends the new state to applySpeakerphone through onVisibilityChanged.
        val currentState = binding?.speakerImageView?.isSelected == true
        val newState = !currentState

        CallManager.getInstance().speakerOn = newState
        updateSpeaker(newState)
        onVisibilityChanged(binding!!.speakerImageView.isSelected)
    }

    companion object {
        const val KEY_ROLE = "key_role"

        /**
         * Same 60,000 ms window that initView applies against callTimeStamp.
         */
        const val DEFAULT_UN_RECEIVE_TIME = 60 * 1000L

        /**
         * Teen mode always blocks a call; the AUDIENCE role also disconnects
         * VoiceConnectionService before blocking. Both launch helpers return early when this is
         * true.
         */
        fun isCallBlocked(): Boolean {
            if (LoginUtils.isTeen()) {
                return true
            }
            if (isCurrentUserRole(VoiceConnectionRole.AUDIENCE)) {
                VoiceConnectionService.leaveRoom()
                return true
            }
            return false
        }

        /**
         * Fills every extra that initView casts directly with a neutral value (0, "", 0L, false),
         * because a missing extra would fail those casts. KEY_REMOTE_ONLINE is left out and reads
         * as false.
         */
        fun createIntent(context: Context, role: String, bean: IMCallBean): Intent {
            return Intent(context, PhoneWaitActivity::class.java)
                .putExtra(KEY_ROLE, role)
                .putExtra(KEY_IM_CALL_BEAN, bean)
                .putExtra(KEY_START_TIME, 0)
                .putExtra(KEY_FROM_SERVICE,"")
                .putExtra(KEY_UNTIL_FINISHED,0L)
                .putExtra(KEY_MICROPHONE_ON, false)
                .putExtra(KEY_SPEAKER_ON, false)

        }

        /**
         * Starts the screen for a result under REQUEST_CODE so the fragment can match the returned
         * result.
         */
        @JvmStatic
        fun launchFromFragment(fragment: Fragment, role: String, callBean: IMCallBean) {
            if (isCallBlocked()) return
            val context = fragment.requireContext()
            fragment.startActivityForResult(createIntent(context, role, callBean), REQUEST_CODE)
        }

        /**
         * Starts from the application context, which needs FLAG_ACTIVITY_NEW_TASK because it is
         * not an activity.
         */
        @JvmStatic
        fun launch(role: String, callBean: IMCallBean) {
            if (isCallBlocked()) return
            val intent = createIntent(MyApplication.instance, role, callBean)
            MyApplication.instance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        const val KEY_IM_CALL_BEAN = "key_im_call_bean"
        const val REQUEST_CODE = 100
        const val KEY_EXIT_REASON = "exitReason"
        const val KEY_START_TIME = "START_TIME"
        const val KEY_FROM_SERVICE="FROM_SERVICE"
        /**
         * Value of KEY_FROM_SERVICE that marks a relaunch from the floating window.
         */
        const val SOURCE_SERVICE="service"
        const val KEY_UNTIL_FINISHED="THISMILLISUNTIL_FINISHED"
        const val KEY_MICROPHONE_ON = "MICROP"
        const val KEY_SPEAKER_ON = "SPEAKVOICE"
        const val KEY_REMOTE_ONLINE = "remoteUserOnLine"

    }

    override fun getLayoutResId(): Int = R.layout.phone_wait_activity_layout

    /** The call screen fills the window; the base title bar would sit above it. */
    override fun hasTitleBar() = false

    override fun initData() {
    }

    override fun initView() {

        // Only the floating hand-off supplies this extra; a fresh launch reads false.
        remoteUserOnLine = intent.getBooleanExtra(KEY_REMOTE_ONLINE, false)

        // A regular phone call becoming active ends this call as if the callee were online, so the
        // duration is reported to the other connect listeners.
        TelephonyStateListener.getInstance().callback = Consumer { isInCall ->
            if (isInCall) {
                closeCallView(true)
            }
        }

        // Routes SharedCountDownTimer ticks to onTick2.
        sharedTimer.setListener(this)

        val assetFileDescriptor = assets.openFd("phone_music.mp3")
        assetFileDescriptor.close()

        // Falls back to the caller role when the extra is absent.
        curRole = intent.getStringExtra(KEY_ROLE) ?: "call"
        callBean = intent.getSerializableExtra(KEY_IM_CALL_BEAN) as IMCallBean
        startTime = intent.getSerializableExtra(KEY_START_TIME) as Int
        fromService =intent.getSerializableExtra(KEY_FROM_SERVICE) as String
        unReceiveTimeout = intent.getSerializableExtra(KEY_UNTIL_FINISHED) as Long
        microphoneOn = intent?.getSerializableExtra(KEY_MICROPHONE_ON) as Boolean
        speakerOn = intent?.getSerializableExtra(KEY_SPEAKER_ON) as Boolean
        Log.i(Constants.appName, "initView curRole =$curRole")
        val isCall = curRole == "call"

        // 根据角色显示对应的布局
        binding?.callLayout?.visibility = if (isCall) View.VISIBLE else View.GONE
        binding?.answerLayout?.visibility = if (!isCall) View.VISIBLE else View.GONE

        // 设置对侧用户信息
        bindPeerInfo(isCall)

        // 设置 RTC 回调监听
        setupCall(isCall)

        // 来自悬浮窗服务时恢复麦克风/扬声器状态，否则麦克风开、扬声器关（仅 call 状态）
        if (isCall) {
            // A caller relaunched from the floating window restores its saved states; a fresh
            // caller starts with the mic on and the speaker off.
            if (fromService==SOURCE_SERVICE){
                updateMicrophone(microphoneOn)
                updateSpeaker(speakerOn)
            }else{
                updateMicrophone(true)
                updateSpeaker(false)
            }

            // A nonzero startTime means a connected call is resuming, so elapsed time replaces the
            // waiting text.
            if (startTime!=0) {
                binding?.stateTv?.text=DateUtils.formatSeconds(startTime)
            }
            else{
                binding?.stateTv?.text="等待对方接听..."
            }
            // 设置按钮点击事件
            bindCallButtons()

            // 仅当 token 为空时才发起呼叫
            if (TextUtils.isEmpty(callBean.token)) {
                if (curRole == "call") {
                    CallManager.getInstance().startCall(callBean)
                }
            }
        } else{
            // An answering side relaunched after connecting skips the answer layout and shows the
            // in-call controls with its restored mic and speaker.
            if (fromService==SOURCE_SERVICE&&startTime!=0) {
                binding?.stateTv?.text=DateUtils.formatSeconds(startTime)
                binding?.callLayout?.visibility = View.VISIBLE
                binding?.answerLayout?.visibility = View.GONE
                bindCallButtons()
                Log.i(Constants.appName, "initView isMicrop =" + microphoneOn + " ==" + speakerOn)
                updateMicrophone(microphoneOn)
                updateSpeaker(speakerOn)
            }
            else {
                binding?.stateTv?.text="邀请你进行通话..."
                bindAnswerButtons()
            }
        }
        // For example, a fresh launch (0L extra) for a call stamped 15,000 ms ago gives 60,000 -
        // 15,000 = 45,000 ms, about 45 one-second ticks. After more than 60 s the value is
        // negative, and Android's CountDownTimer then runs onFinish at once on start. A relaunch
        // that passes 20,000 uses 20,000 unchanged.
        maxUnReceiveTime = if (unReceiveTimeout!=0L){
            unReceiveTimeout
        } else{
            val now = System.currentTimeMillis()
            val remaining = 60_000L - (now - callBean.callTimeStamp)
            Log.i(Constants.appName, "M_MAX_TIME_FOR_UN_RECEIVE =$remaining")
            remaining
        }

        countDownTimer = CountDownForUnReceive(
            maxUnReceiveTime,
            1000L
        )
        // A resumed call that is already timing does not restart the unanswered countdown.
        if (startTime==0) {
            countDownTimer.start()
        }


        binding?.ivZoomWindow?.setDebouncedClickWithDefaults {
            // 有悬浮窗权限时切到悬浮窗，否则引导用户开启权限
            if (Settings.canDrawOverlays(this)) {
                // The floating window takes over and this screen closes. Without overlay
                // permission, the system permission page for this package opens and the screen
                // stays.
                showFloatingView()
                this.finish()
            } else {
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    )
                )
            }

        }


    }

    override fun isStatusBarDarkFont(): Boolean = false


    /**
     * The own listener is removed before onStatusChanged, which sends a disconnect to all
     * remaining connect listeners; otherwise this screen's disconnect branch would run again. Ends
     * with CallService stopped, the floating window stopped and the screen finished.
     */
    fun closeCallView(calleeOnline: Boolean) {

        // Puts CallManager back to mic allowed and speaker off, so the next call starts from those
        // values.
        CallManager.getInstance().resumeAllowed = true
        CallManager.getInstance().speakerOn = false
        Log.i(Constants.appName, "closeCallViewcloseCallView")

        CallManager.getInstance().removeConnectStateListener(connectStateListener)

        countDownTimer.cancel()
        TelephonyStateListener.getInstance().stopListening()
        onStatusChanged(startTime, calleeOnline)
        val serviceIntent = Intent(toContext(this), CallService::class.java)
        toContext(this).stopService(serviceIntent)
        hasEnded = true

        VoiceFloatingService.stopFloatingService()
        finish()



    }

    /**
     * Runs on every resume so the floating window goes away while this full screen is visible;
     * does nothing when the service is not active.
     */
    fun dismissFloatingView() {
        if (VoiceFloatingService.active) {
            val intent = Intent("action_dismiss_floating")
            LocalBroadcastManager.getInstance(this@PhoneWaitActivity).sendBroadcast(intent)
        }

     }
    /**
     * Caller-side cancel that sends the command and releases RTC but skips the IM record and
     * CallManager.cancelCall; the buttons use hangUpCall.
     */
    private fun cancelCall() {
        callBean.msgState = CallAction.CANCELED
        val cmdMsg = ChatViewModel.createCallMsg(callBean)
        EMClient.getInstance().chatManager().sendMessage(cmdMsg)
        CallManager.getInstance().releaseRtc()
        finish()
    }

    override fun initImmersionBar() {
        ImmersionBar
            .with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColor("#d90A1220")
            .init()

    }

    /**
     * The countdown is cancelled first so its onFinish cannot also send UNANSWERED. The caller
     * sends a CANCELED command, releases RTC, sends the IM record and calls CallManager.cancelCall
     * with toId. The answering side sends REFUSED, releases RTC and finishes.
     */
    private fun hangUpCall() {
        countDownTimer.cancel()
        if (curRole == "call") {
            callBean.msgState = CallAction.CANCELED
            val cmdMsg = ChatViewModel.createCallMsg(callBean)
            EMClient.getInstance().chatManager().sendMessage(cmdMsg)
            CallManager.getInstance().releaseRtc()
            CallManager.getInstance().sendCallImMessage(callBean, true, curRole)
            CallManager.getInstance().cancelCall(callBean.toId)

            finish()

        } else {
            callBean.msgState = CallAction.REFUSED
            val cmdMsg = ChatViewModel.createCallMsg(callBean)
            // The refusal goes to the caller, named by sourceHxUserName.
            cmdMsg.to = callBean.sourceHxUserName

            EMClient.getInstance().chatManager().sendMessage(cmdMsg)

            CallManager.getInstance().releaseRtc()

            finish()

        }

    }
    /**
     * Enables or disables the local microphone in CallManager; the mic button calls it with the
     * new selection.
     */
    override fun onConnectionChanged(isConnected: Boolean) {
        Log.i(Constants.appName, "on  $isConnected")
        CallManager.getInstance().setLocalMicEnabled(isConnected)
    }

    /**
     * Always stores the duration in CallManager and releases RTC. Only for the caller does it send
     * further updates: a disconnect carrying callDuration to the remaining listeners when the
     * callee was online, and notifyCallEnded when the bean has an orderId. For example, startTime
     * 125 gives callDuration "125".
     */
    override fun onStatusChanged(duration: Int, calleeOnline: Boolean) {
        val extInfo = hashMapOf("callDuration" to duration.toString())
        CallManager.getInstance().updateCallDuration(duration)
        if (curRole=="call") {
            if (calleeOnline) {
                CallManager.getInstance().connectStateListeners.forEach { listener ->
                    listener.onConnectStateChanged(false, extInfo)  // 传入 duration 携带信息
                }
            }
            val orderId = callBean.orderId
            orderId?.let {
                (Utils.getApp() as MyApplication).appComponent.notifyCallEnded(it)
            }
        }




        CallManager.getInstance().releaseRtc()

    }



    /**
     * Binds the two buttons of the incoming-call layout.
     */
    @SuppressLint("CheckResult")
    private fun bindAnswerButtons() {
        // Declining takes hangUpCall's REFUSED path and stops the shared timer.
        binding?.answerCloseImageView?.setDebouncedClickWithDefaults {
            hasEnded = true
            hangUpCall()
            sharedTimer.stop()

        }
        binding?.answerImageView?.setDebouncedClickWithDefaults {
            // Answering needs mic and phone-state permission; a denial is handled as a refusal. On
            // grant, the call layout replaces the answer layout and the mic is toggled from its
            // current selection (unselected on a fresh screen, so it turns on). The unanswered
            // countdown is then cancelled before CallManager starts the call.
            withPermissionCheck(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE
                ),
                granted = {
                    // 权限通过
                    binding?.callLayout?.visibility = View.VISIBLE
                    binding?.answerLayout?.visibility = View.GONE
                    bindCallButtons()
                    val isMicrop= binding?.microphoneImageView?.isSelected==true
                    Log.i(Constants.appName, "curState =  $isMicrop")
                    CallManager.getInstance().resumeAllowed = !isMicrop
                    updateMicrophone(!isMicrop)

                    countDownTimer.cancel()
                    CallManager.getInstance().startCall(callBean)
                },
                denied = {
                    // 权限被拒绝
                    hangUpCall()
                }
            )
        }
    }

    private fun bindCallButtons() {
        // A connected peer or a positive startTime means a connected call, which
        // closeCallView(true) ends with its duration reported. Otherwise the tap is a hang-up
        // before connection (cancel or refuse).
        binding?.closeCallImageView?.setDebouncedClickWithDefaults {
            if (remoteUserOnLine || startTime > 0) {
                closeCallView(true)
                VoiceFloatingService.stopFloatingService()
                sharedTimer.stop()

            } else {
                hasEnded = true
                VoiceFloatingService.stopFloatingService()
                hangUpCall()
            }
            // The FINISH record is sent whenever the peer ever connected, with the elapsed
            // startTime as msgTime.
            if (remoteUserOnLine) {
                callBean.msgTime = startTime
                callBean.msgState = CallAction.FINISH
                CallManager.getInstance().sendCallImMessage(callBean, true, curRole)
            }
        }
        // A selected icon means the mic is on: the state is flipped, saved to resumeAllowed
        // through updateMicrophone, then applied to RTC through onConnectionChanged.
        binding?.microphoneImageView?.setDebouncedClickWithDefaults {
            val isMuted = binding?.microphoneImageView?.isSelected == true
            CallManager.getInstance().resumeAllowed = !isMuted

            updateMicrophone(!isMuted)
            onConnectionChanged(binding!!.microphoneImageView.isSelected)
        }
        binding?.speakerImageView?.setDebouncedClickWithDefaults { view ->
            // 防止短时间内多次点击
            view.removeCallbacks(speakerToggleRunnable)
            // Removing the pending runnable before posting means clicks that arrive before it runs
            // produce a single toggle.
            view.post(speakerToggleRunnable)
        }

    }

    override fun onVisibilityChanged(showing: Boolean) {
        // showing=true 表示已切到扬声器；false 表示已切到听筒
        CallManager.getInstance().applySpeakerphone(showing)


    }
    /**
     * Both branches send the same state: remaining countdown, mic as resumeAllowed, speakerOn,
     * elapsed time and remoteUserOnLine. A running service receives it by local broadcast;
     * otherwise the service is started with it. These are the keys initView reads on relaunch.
     */
    private fun showFloatingView() {
        val flag = VoiceFloatingService.active
        if (flag) {
            // 悬浮窗已存在，把通话信息传给它
            Log.i(Constants.appName, "showFloatingView  =" + "通知显示悬浮窗")
            val intent = Intent("action_show_floating")
                .putExtra(KEY_ROLE, curRole)
                .putExtra(KEY_IM_CALL_BEAN, callBean)
                .putExtra(KEY_START_TIME, startTime)
                .putExtra(KEY_UNTIL_FINISHED, millisUntilFinished)
                .putExtra(KEY_MICROPHONE_ON, CallManager.getInstance().resumeAllowed)
                .putExtra(KEY_SPEAKER_ON, CallManager.getInstance().speakerOn)
                .putExtra(KEY_REMOTE_ONLINE, remoteUserOnLine)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            LocalBroadcastManager.getInstance(this@PhoneWaitActivity).sendBroadcast(intent)
        } else {
            hasEnded = true
            Log.i(Constants.appName, "showFloatingView  =" + "动悬浮窗管理服务")
            // 悬浮窗服务未启动，带通话信息拉起服务
            val serviceIntent = Intent(
                this@PhoneWaitActivity,
                VoiceFloatingService::class.java
            )
                .putExtra(KEY_ROLE, curRole)
                .putExtra(KEY_IM_CALL_BEAN, callBean)
                .putExtra(KEY_START_TIME, startTime)
                .putExtra(KEY_UNTIL_FINISHED, millisUntilFinished)
                .putExtra(KEY_MICROPHONE_ON, CallManager.getInstance().resumeAllowed)
                .putExtra(KEY_SPEAKER_ON, CallManager.getInstance().speakerOn)
                .putExtra(KEY_REMOTE_ONLINE, remoteUserOnLine)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startService(serviceIntent)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    /**
     * Cancels the countdown and removes the listener on every destroy. The HXHelper callback is
     * cleared only when VoiceFloatingService is not running; otherwise it is left in place.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        CallManager.getInstance().removeConnectStateListener(connectStateListener)
        // 悬浮窗服务未运行时才清空回调
        if (!isServiceRunning(toContext(this), VoiceFloatingService::class.java)) {
            HXHelper.instance.callback = null  // 清空回调引用
        }

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        dismissFloatingView()
    }
    /**
     * Set in initView from the extra; the ending paths write msgState (and msgTime) on it before
     * building messages.
     */
    private lateinit var callBean: IMCallBean

    /**
     * The caller shows the "to" peer and the answering side shows the "source" peer.
     */
    private fun setupCall(isCallState: Boolean) {
        val peerAvatar: String
        val peerNickName: String
        if (isCallState) {
            peerAvatar = callBean.toHeadImage
            peerNickName = callBean.toNickName
        } else {
            peerAvatar = callBean.sourceHeadImage
            peerNickName = callBean.sourceNickName
        }


        // A failed token request shows a toast and hangs up: a cancel for the caller and a refusal
        // for the answering side.
        CallManager.getInstance().tokenListener = (object : CallManager.RequestTokenListener {
            override fun onTokenResult(success: Boolean) {
                if (!success) {
                   showToastWithDefaults("获取房间token失败")
                    hangUpCall()
                }
            }
        })

        connectStateListener = ConnectListener(
            peerNickName,
            peerAvatar,
            curRole
        )
        CallManager.getInstance().addConnectStateListener(connectStateListener)




        // Remote signals arrive as a map with an "action" key and run on the main handler. Each
        // known action records that state on the bean, sends the IM record, releases RTC and
        // finishes. Other actions are ignored.
        HXHelper.instance.callback = Consumer { map ->
            MyApplication.handler.post {
                when (map["action"]) {
                    "BUSY" -> {
                        hasEnded = true
                        callBean.msgState = CallAction.BUSY
                        CallManager.getInstance().sendCallImMessage(
                            callBean, true, curRole
                        )
                        finish()
                        CallManager.getInstance().releaseRtc()
                    }
                    "CANCELED" -> {
                        hasEnded = true
                        callBean.msgState = CallAction.CANCELED
                        CallManager.getInstance().sendCallImMessage(
                            callBean, true, curRole
                        )
                        CallManager.getInstance().releaseRtc()
                        finish()
                    }
                    "UNANSWERED" -> {
                        hasEnded = true
                        callBean.msgState = CallAction.UNANSWERED
                        CallManager.getInstance().sendCallImMessage(
                            callBean, true, curRole
                        )
                        finish()
                        CallManager.getInstance().releaseRtc()
                    }
                    "REFUSED" -> {
                        hasEnded = true
                        CallManager.getInstance().releaseRtc()
                        callBean.msgState = CallAction.REFUSED
                        CallManager.getInstance().sendCallImMessage(
                            callBean, true, curRole
                        )
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Holds the peer name, avatar and role, while its handling reads the outer activity's fields.
     */
    inner class ConnectListener(
        val name: String,
        val avatar: String,
        val role: String
    ) :
        CallManager.ConnectStateListener {

        /**
         * On connect it marks the peer online, starts the foreground CallService and phone-state
         * listening, starts the shared timer, cancels the unanswered countdown and whitens the
         * state text. Only the caller also reapplies mic and speaker and reports the order as
         * connected.
         */
        @SuppressLint("ResourceAsColor")
        override fun onConnectStateChanged(
            isConnected: Boolean,
            extInfo: HashMap<String, String>
        ) {
            if (isConnected) {
                remoteUserOnLine = true
                val serviceIntent = Intent(toContext(this@PhoneWaitActivity), CallService::class.java)
                startForegroundService(serviceIntent)
                if (curRole == "call") {
                    //开启电话监听
                    TelephonyStateListener.getInstance().startListening()
                    sharedTimer.start2(86400000L)
                    Log.i(Constants.appName, "systemtimeCALL  =" + System.currentTimeMillis())
                    countDownTimer.cancel()
                    binding?.stateTv?.setTextColor(Color.WHITE)
                    // A relaunched caller takes the states saved in the intent; otherwise it takes
                    // CallManager's current values.
                    updateMicrophone(if (fromService==SOURCE_SERVICE) microphoneOn else CallManager.getInstance().resumeAllowed)
                    updateSpeaker(if (fromService==SOURCE_SERVICE) speakerOn else CallManager.getInstance().speakerOn)
                val orderId = callBean.orderId
                if (orderId != null) {
                    (Utils.getApp() as MyApplication).appComponent.notifyCallConnected(orderId)
                }

                } else {
                    TelephonyStateListener.getInstance().startListening()
                    //开始计时
                    sharedTimer.start2(86400000L)
                    Log.i(Constants.appName, "systemtime  =" + System.currentTimeMillis())
                    countDownTimer.cancel()
                    binding?.stateTv?.setTextColor(Color.WHITE)

                }

            } else {
                // On disconnect it stops the floating service and closes with calleeOnline false,
                // so no further disconnect is sent to other listeners. It then stops the shared
                // timer and sends a FINISH record with the elapsed startTime and isConnected
                // false.
                Log.i(Constants.appName, "isConnected  =" + "断链")
                hasEnded = true
                stopService(Intent(this@PhoneWaitActivity, VoiceFloatingService::class.java))
                closeCallView(false)
                sharedTimer.stop()
                finish()
                callBean.msgTime = startTime
                callBean.msgState = CallAction.FINISH
                CallManager.getInstance().sendCallImMessage(
                    callBean, true, curRole, isConnected
                )
            }
        }
    }
    /**
     * Ring timeout for an unanswered call; its ticks feed the floating hand-off.
     */
    inner class CountDownForUnReceive(maxTime: Long, intervalTime: Long) :
        CountDownTimer(maxTime, intervalTime) {
        /**
         * On timeout hasEnded is always set, but messages go out only when nobody answered: an
         * UNANSWERED command to the peer, RTC release, the IM record, then finish.
         */
        override fun onFinish() {
            hasEnded = true
            if (!remoteUserOnLine){
                callBean.msgState = CallAction.UNANSWERED
                val cmdMsg = ChatViewModel.createCallMsg(callBean)
                EMClient.getInstance().chatManager().sendMessage(cmdMsg)

                CallManager.getInstance().releaseRtc()
                CallManager.getInstance().sendCallImMessage(callBean, true, curRole)
                finish()
            }
        }
        /**
         * Keeps the remaining milliseconds for showFloatingView.
         */
        override fun onTick(millisUntilFinished: Long) {
            Log.i(Constants.appName, "millisUntilFinished  =" + millisUntilFinished)
            this@PhoneWaitActivity.millisUntilFinished = millisUntilFinished
        }
    }

    /**
     * Copies each SharedCountDownTimer value into startTime and shows it through
     * DateUtils.formatSeconds; this is the value closeCallView reports as the duration.
     */
    override fun onTick2(millisUntilFinished: Long) {
        startTime = millisUntilFinished.toInt()
        Log.i(Constants.appName, "startTime l == $startTime")
        binding?.stateTv?.text=DateUtils.formatSeconds(startTime)
    }

    override fun onFinish2() {
    }

    /**
     * Increments startTime once per tick and shows it; onFinish does nothing.
     */
    inner class MyCountDownTime(maxTime: Long, intervalTime: Long) :
        CountDownTimer(maxTime, intervalTime) {
        override fun onFinish() {
        }

        override fun onTick(millisUntilFinished: Long) {
            startTime++
            Log.i(Constants.appName, "startTime l == $startTime")
            binding?.stateTv?.text=DateUtils.formatSeconds(startTime)
        }
    }
    /**
     * True selects the icon, shows the mic-on label and sets resumeAllowed true; showFloatingView
     * sends resumeAllowed as the mic state.
     */
    fun updateMicrophone(isMuted: Boolean) {
        Log.i(Constants.appName, "open  $isMuted")
        binding?.microphoneImageView?.isSelected = isMuted
        binding?.microphoneTextView?.text = if (isMuted) "麦克风已开" else "麦克风已关"
        CallManager.getInstance().resumeAllowed = isMuted
    }

    /**
     * Only updates the button and CallManager.speakerOn, which showFloatingView sends on; audio
     * routing happens in onVisibilityChanged.
     */
    fun updateSpeaker(isSpeakerOn: Boolean) {
        binding?.speakerImageView?.isSelected = isSpeakerOn
        binding?.speakerTextView?.text = if (isSpeakerOn) "扬声器已开" else "扬声器已关"
        CallManager.getInstance().speakerOn = isSpeakerOn
    }


    /**
     * The avatar is drawn with rounding set to 16dp converted to pixels; the close label is hidden
     * for both roles.
     */
    private fun bindPeerInfo(isCall: Boolean) {

        if (isCall) {
            Log.e("callBean","call "+callBean)
            binding?.otherSideAvatarImageView?.let {
                loadRoundedImage(
                    this,
                    callBean.toHeadImage,
                    it,
                    dpToPx(16f, this).toInt()
                )
            }
            binding?.otherSideNameTextView?.text = callBean.toNickName
            binding?.closeCallTextView?.visibility = View.GONE
        } else {
            binding?.otherSideAvatarImageView?.let {
                loadRoundedImage(
                    this,
                    callBean.sourceHeadImage,
                    it,
                    dpToPx(16f, this).toInt()
                )
            }
            binding?.otherSideNameTextView?.text = callBean.sourceNickName
            binding?.closeCallTextView?.visibility = View.GONE
        }
    }

       /**
        * Walks ActivityManager.getRunningServices and compares class names; onDestroy uses it to
        * decide whether to clear the HXHelper callback.
        */
       fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }



}
