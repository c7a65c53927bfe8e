/*
 * Keeps a floating voice-call window alive while the call screen is closed, restoring the call
 * state that the starting intent passes in. onCreate registers the shared timer, local broadcast,
 * connection and HXHelper listeners, and onStartCommand then fills in the call state and shows the
 * view. Before the call connects, a countdown runs and marks the call unanswered if it expires.
 * After the connection, SharedCountDownTimer ticks increment startTime. A tap hands all state back
 * to PhoneWaitActivity and stops the service. The companion keeps a static active flag that it
 * pushes to PhoneCallListener subscribers.
 */
package com.evdavo.whitepeachplanet.service

import androidx.core.util.Consumer
import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.activity.PhoneWaitActivity
import com.evdavo.whitepeachplanet.chat.CallManager
import com.evdavo.whitepeachplanet.chat.TelephonyStateListener
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.entity.CallAction
import com.evdavo.whitepeachplanet.model.entity.IMCallBean
import com.evdavo.whitepeachplanet.utils.HXHelper
import com.evdavo.whitepeachplanet.utils.SharedCountDownTimer
import com.evdavo.whitepeachplanet.view.VoiceFloatingView
import com.evdavo.whitepeachplanet.viewmodel.ChatViewModel
import com.hyphenate.chat.EMClient
import evdavo.taobaibai.net.utils.Utils

class VoiceFloatingService : Service() ,SharedCountDownTimer.TimerListener{


    /**
     * Subscribers learn whether a floating call service currently exists; activate and deactivate
     * push the new value to each one.
     */
    interface PhoneCallListener {
        fun onCallStateChanged(active: Boolean)
    }
    /**
     * The tick argument is ignored, so startTime counts callbacks; that count is later sent as
     * callDuration and msgTime when the call disconnects.
     */
    override fun onTick2(tick: Long) {
        // 共享计时器回调，startTime 自增
        startTime++
        Log.i(Constants.appName, "startTime service == $startTime")
        floatingView?.updateTime(startTime,"")
    }

    override fun onFinish2() {

    }
    /**
     * This is a process-wide timer; onCreate registers this service as its listener, and
     * ConnectListener starts and stops it.
     */
    private val sharedTimer: SharedCountDownTimer = SharedCountDownTimer.getInstance()

    /**
     * Read from the intent with "call" as the default; ConnectListener and the countdown pass it
     * to CallManager to tell the caller side from the callee side.
     */
    private lateinit var curRole: String

    private lateinit var callBean: IMCallBean

    /**
     * A value of 0 means the call has not connected yet, which selects the "等待接听" label and starts
     * the unanswered countdown.
     */
    private var startTime = 0
    /**
     * Milliseconds left on the unanswered countdown, updated each tick and handed back to
     * PhoneWaitActivity so its own wait can resume from there.
     */
    private var mThisMill : Long = 0

    private var floatingView: VoiceFloatingView? = null

    private var speakVoice = false

    private var micOn = false

    /**
     * Set true on connection; once true, the countdown's onFinish does nothing.
     */
    private var remoteUserOnLine = false

    private lateinit var mUnReceiveCountDownTimer: CountDownForUnReceive

    private var millisUntilFinished: Long = 0



    /**
     * Cleared when a tap hands the call to PhoneWaitActivity, so onDestroy leaves the current
     * HXHelper callback in place instead of nulling it.
     */
    private var hxCallbackActive = true

    private var refusedState = "refused"
    private var unansweredState = "unanswered"


    companion object {
        const val SHOW_ACTION = "action_show_floating"
        const val DISMISS_ACTION = "action_dismiss_floating"
        /**
         * onDestroy clears this only if it still points to the same object, so a late destroy of
         * an old service cannot erase a newer one.
         */
        private var instance: VoiceFloatingService? = null
        var active = false
        var listeners: MutableList<PhoneCallListener> = ArrayList()
        /**
         * The listener is notified at once with the current state, so a late subscriber does not
         * wait for the next change.
         */
        fun addListener(listener: PhoneCallListener) {
            listeners.add(listener)
            listener.onCallStateChanged(active)
        }

        fun removeListener(listener: PhoneCallListener) {
            listeners.remove(listener)
        }

        /**
         * Only the "action" entry is read. CANCELED and UNANSWERED just stop the service and
         * release RTC, REFUSED also sends a REFUSED call message for the current role, and any
         * other value is ignored.
         */
        private fun handleCallAction(
            map: HashMap<String, String>,
            service: VoiceFloatingService
        ) {
            when (map["action"]) {
                "CANCELED" -> {
                    service.stopSelf()
                    CallManager.getInstance().releaseRtc()
                }
                "UNANSWERED" -> {
                    service.stopSelf()
                    CallManager.getInstance().releaseRtc()
                }
                "REFUSED" -> {
                    CallManager.getInstance().releaseRtc()
                    service.callBean.msgState = CallAction.REFUSED
                    CallManager.getInstance()
                        .sendCallImMessage(service.callBean, true, service.curRole)
                    service.stopSelf()
                }
            }
        }


        fun activate() {
            active = true
            for (listener in listeners) {
                listener.onCallStateChanged(active)
            }
        }

        fun deactivate() {
            active = false
            for (listener in listeners) {
                listener.onCallStateChanged(active)
            }
        }
        fun isRunning() = active

        /**
         * Clears the static state without stopping anything, unlike stopFloatingService.
         */
        fun resetState() {
            instance = null
            active = false
        }

        // 停止服务
        fun stopFloatingService() {
            // This is a no-op when no instance is registered.
            instance?.stopSelf()
            instance = null // 清除单例
        }

        private fun VoiceFloatingService.onFloatingClick(view: View) {
            // A move distance under 150 counts as a tap; a drag of 200, for example, only moves
            // the window and opens nothing.
            if (floatingView!!.getMoveDistance() < 150) {
                val intent: Intent
                // 点击后跳转到通话页面
               intent = Intent(this, PhoneWaitActivity::class.java)
               // These keys match the ones onStartCommand reads, so the call state can pass back
               // and forth between the activity and this service.
               intent.putExtra("key_role", curRole)
               intent.putExtra("key_im_call_bean", callBean)
               intent.putExtra("START_TIME", startTime)
               intent.putExtra("FROM_SERVICE","service")
                intent.putExtra("FROM_SERVICE","service")
                intent.putExtra("THISMILLISUNTIL_FINISHED", mThisMill)
                intent.putExtra("remoteUserOnLine", remoteUserOnLine)
                intent.putExtra("MICROP", micOn)
                intent.putExtra("SPEAKVOICE", speakVoice)
                // The flag is required because the activity is started from a Service context
                // rather than an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                floatingView?.dismiss()
                // This must be set before stopSelf so that the onDestroy triggered by it sees the
                // flag.
                hxCallbackActive = false
                stopSelf() // 停止悬浮服务
            }
        }
        // 收到环信的通话动作后切到主线程处理

        private fun VoiceFloatingService.postActionOnMain(map: HashMap<String, String>) {
            MyApplication.handler.post {
               handleCallAction(map, this)
            }
        }
    }

    // 创建本地广播接收器
    private val localReceiver = object : BroadcastReceiver() {
        // Showing or dismissing only affects the view; the service, its timers and its listeners
        // keep running.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                SHOW_ACTION -> {
                    // 显示悬浮框
                    floatingView?.show()
                }
                DISMISS_ACTION -> {
                    Log.i(Constants.appName,"dismiss ==dismiss1")
                    // 隐藏悬浮框
                    floatingView?.dismiss()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registration happens before the view exists, so a tick arriving early just skips the
        // null floatingView.
        sharedTimer.setListener(this)
        instance = this
        activate()
        // The view is created here so that onStartCommand can show and update it.
        floatingView = VoiceFloatingView.create(this)
        val filter = IntentFilter(SHOW_ACTION).apply {
            addAction(DISMISS_ACTION)
        }
        // 注册本地广播接收器
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, filter)
        // The same listener object is stored so that onDestroy and the disconnect path can remove
        // exactly it.
        connectStateListener = ConnectListener()
        CallManager.getInstance().addConnectStateListener(connectStateListener)
        registerHxListener()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        Log.i(Constants.appName,"onDestroy  =onDestroy")
        if (instance === this) {
            instance = null
        }
        floatingView?.dismiss()
        floatingView = null
        deactivate()
        // 注销本地广播接收器
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver)
        // The timer is built only in onStartCommand, which may have returned early on a null
        // intent.
        if (::mUnReceiveCountDownTimer.isInitialized) {
            mUnReceiveCountDownTimer.cancel()
        }
        CallManager.getInstance().removeConnectStateListener(connectStateListener)
        if (hxCallbackActive) {
            HXHelper.getInstance().callback = null
        }
        super.onDestroy()
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent carries no call data, so the service stops and asks not to be recreated.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        // 从Intent中获取数据
        curRole = intent?.getStringExtra("key_role") ?: "call"
            // These casts require every extra to be present with the right type; a missing
            // START_TIME, THISMILLISUNTIL_FINISHED or MICROP throws here.
            callBean = intent?.getSerializableExtra("key_im_call_bean") as IMCallBean
            startTime = intent.getSerializableExtra("START_TIME") as Int
            mThisMill = intent.getSerializableExtra("THISMILLISUNTIL_FINISHED") as Long
            micOn = intent.getSerializableExtra("MICROP") as Boolean
            speakVoice= intent.getBooleanExtra("SPEAKVOICE",false)
            remoteUserOnLine = intent.getBooleanExtra("remoteUserOnLine", false)
            Log.i(Constants.appName, "starttime ==" + startTime)
        floatingView?.show()

        // A non-zero startTime means the call was already running, so the elapsed count is shown
        // instead of the waiting label.
        if (startTime != 0) {
            floatingView?.updateTime(startTime,"")
        } else {
            floatingView?.updateTime(0, "等待接听")
        }
        Log.i(Constants.appName, "mThisMill ==" + mThisMill)

        // A new countdown is built on every start command with whatever time is left in mThisMill.
        // onDestroy cancels it if it has been built.
        mUnReceiveCountDownTimer =
            CountDownForUnReceive(mThisMill, 1000)
        // The countdown only runs while waiting. For example, an mThisMill of 25000 gives about 25
        // one-second ticks, then onFinish.
        if (startTime==0) {
            mUnReceiveCountDownTimer.start()
        }


        // The tap handler is reattached on every start command, with debounce defaults from the
        // extension.
        floatingView?.setDebouncedClickWithDefaults {
            onFloatingClick(it)

        }
        return super.onStartCommand(intent, flags, startId)
    }
    private lateinit var connectStateListener: ConnectListener
    // 等待接听的倒计时，超时仍未接通则按未接听处理
    inner class CountDownForUnReceive(maxTime: Long, intervalTime: Long) : CountDownTimer(maxTime, intervalTime) {

        /**
         * Storing the remaining time keeps mThisMill current for a tap that reopens the activity
         * mid-countdown.
         */
        override fun onTick(millisUntilFinished: Long) {
            Log.i(Constants.appName,"millisUntilFinished service  =" + millisUntilFinished)
            mThisMill = millisUntilFinished
        }

        override fun onFinish() {
            if (!remoteUserOnLine) { //如果一直等待对方接听状态 则告挂断方显示未接听
                 callBean.msgState =  CallAction.UNANSWERED
                // The unanswered result is sent both as a direct HX chat message and through
                // CallManager.sendCallImMessage.
                val hxMessage = ChatViewModel.createCallMsg(callBean)
                EMClient.getInstance().chatManager().sendMessage(hxMessage)
                CallManager.getInstance().releaseRtc()
                CallManager.getInstance().sendCallImMessage(callBean, true,curRole)
                stopSelf()
            }
        }

    }
    fun registerHxListener() {
        // HXHelper holds a single callback, so this replaces any earlier one; the actions are
        // processed on the main thread.
        HXHelper.getInstance().callback = Consumer {
            postActionOnMain(it)
        }
    }
    inner class ConnectListener : CallManager.ConnectStateListener {
        @SuppressLint("ResourceAsColor")
        override fun onConnectStateChanged(isConnected: Boolean,param: HashMap<String, String>) {
            // On disconnect, the listener unregisters itself, stops phone-state listening and
            // records startTime as the duration. On the caller side it also cancels the astrologer
            // call by orderId. It then stops the shared timer, sends a FINISH message with
            // msgTime, and stops CallService and this service.
            if (!isConnected) {
                Log.i(Constants.appName,"isConnected  =断链了")
                CallManager.getInstance().resumeAllowed = true
                CallManager.getInstance().speakerOn = false
                CallManager.getInstance().removeConnectStateListener(connectStateListener)
                TelephonyStateListener.getInstance().stopListening()
                val map = HashMap<String, String>()
                val duration = startTime
                map["callDuration"] = duration.toString()
                CallManager.getInstance().updateCallDuration(duration)
                if (curRole == "call") {
                    callBean.orderId?.let {
                        MyApplication.instance.getChatViewModel().cancelAstrologerCall(
                            it
                        )
                    }
                }
                CallManager.getInstance().releaseRtc()
                sharedTimer.stop()

                callBean.msgTime = startTime
                callBean.msgState = CallAction.FINISH
                CallManager.getInstance()
                    .sendCallImMessage(callBean, true, curRole,isConnected)
                val serviceIntent = Intent(this@VoiceFloatingService, CallService::class.java)
                stopService(serviceIntent)
                stopSelf()

            } else {
                // On connect, remoteUserOnLine disarms the unanswered countdown, CallService runs
                // in the foreground, and both roles start phone-state listening and the shared
                // timer.
                remoteUserOnLine = true

                val serviceIntent = Intent(this@VoiceFloatingService, CallService::class.java)

                    startForegroundService(serviceIntent)


                if (curRole == "call") {

                    TelephonyStateListener.getInstance().startListening()

                    // 86400000 ms is a 24-hour limit on the elapsed-time timer.
                    sharedTimer.start2(86400000)

                    // Only the caller side with a non-null orderId reports the start of the
                    // astrologer call.
                    callBean.orderId?.let {
                        MyApplication.instance.getChatViewModel()
                            .startAstrologerCall(it)
                    }

                } else {

                    TelephonyStateListener.getInstance().startListening()
                    sharedTimer.start2(86400000)
                }



            }

        }

    }


}
