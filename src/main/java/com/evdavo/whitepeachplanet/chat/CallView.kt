/*
 * A FrameLayout that shows an ongoing call and counts its length in seconds. Construction inflates
 * the layout with rounded corners, registers a connection listener with CallManager and a callback
 * with TelephonyStateListener, sets the microphone and speaker buttons from CallManager flags, and
 * starts the timer. Speaker and microphone clicks flip the button's selected state and pass the
 * new state to `listener`. The close button, a lost connection and a true telephony callback all
 * lead to endCall. endCall resets the flags, unregisters the listeners, stops the timer, reports
 * the duration and stops CallService.
 */
package com.evdavo.whitepeachplanet.chat

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.Rect
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.PhoneCallViewLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.service.CallService
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.utils.loadCircleDrawableImage
import java.util.HashMap

class CallView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
    ) : FrameLayout(context, attrs) {
    /**
     * Elapsed whole seconds. Each timer tick adds one, and endCall passes the final value to
     * onCallEnded.
     */
    private var duration = 0
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms with a 1000 ms interval, so the count runs for up to a
     * day. onFinish does nothing, so counting then stops.
     */
    private var timer = MyCountDownTime(1000 * 60 * 60 * 24.toLong(), 1000)
    private var connectListener: CallViewConnectListener
    /**
     * Set by the host. Every use is a safe call, so while it is null the toggle and end events are
     * dropped.
     */
    var listener: PhoneListener? = null
    private val binding: PhoneCallViewLayoutBinding
    init {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(MyApplication.instance),
                R.layout.l5,this, true)
        binding.rootLayout.clipToOutline =true
        // Corner radius is 8dp converted to pixels. Because clipToOutline is on, children are
        // clipped to the rounded rectangle.
        binding.rootLayout.outlineProvider =object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                outline?.setRoundRect(Rect(0, 0, view.width, view.height),
                    (dpToPx(8f, context)))
            }
        }
        connectListener = CallViewConnectListener()
        // This listener is removed again in endCall.
        CallManager.getInstance().addConnectStateListener(connectListener)
        // Replaces any callback the singleton already holds. Only a true argument ends the call.
        TelephonyStateListener.getInstance().callback = androidx.core.util.Consumer { endCallFromListener(it) }
        // The microphone state and the button's selection both come from resumeAllowed, so
        // "selected" means the microphone is on.
        CallManager.getInstance().setLocalMicEnabled(CallManager.getInstance().resumeAllowed)
        binding.microphoneImageView.isSelected = CallManager.getInstance().resumeAllowed
        binding.speakerImageView.isSelected = CallManager.getInstance().speakerOn
        binding.closeCallImageView.setDebouncedClickWithDefaults { onCloseClicked(it) }
        binding.speakerLayout.setDebouncedClickWithDefaults { onSpeakerClicked(it) }
        binding.microphoneLayout.setDebouncedClickWithDefaults {  onMicrophoneClicked(it) }
        // The timer starts when the view is built, so the duration counts from creation, not from
        // the moment of connection.
        timer.start()
        Log.d("devtag", "麦克风 ${CallManager.getInstance().resumeAllowed},外放模式:${CallManager.getInstance().speakerOn}")
    }
     private fun endCallFromListener(isAccountChanged: Boolean) {
        if (isAccountChanged) {
            endCall(true)
        }
    }
    private fun onCloseClicked(it: View) {
     endCall(true)
    }
    private fun onSpeakerClicked(it: View) {
        // Only the button and the listener are updated here. Acting on the new speaker state is
        // left to the listener.
        binding.speakerImageView.isSelected = !binding.speakerImageView.isSelected
        listener?.onSpeakerToggled(binding.speakerImageView.isSelected)
    }
    private fun onMicrophoneClicked(it: View) {
        binding.microphoneImageView.isSelected = !binding.microphoneImageView.isSelected
        listener?.onMicrophoneToggled(binding.microphoneImageView.isSelected)
    }

    /**
     * Loads the avatar as a circle, shows the name and puts a fixed label in the caller-type
     * field.
     */
    fun showCaller(
        name: String,
        avatar: String
    ) {
        loadCircleDrawableImage(MyApplication.instance, avatar , binding.avatarImageView)
        binding.callerNameTextView.text =name
        binding.callerTypeTextView.text ="合盘-情感"
    }
     /**
      * isUser is true for the close button and the telephony callback, and false for a lost
      * connection. The flags are reset to microphone on and speaker off, so the next CallView
      * starts from those defaults.
      */
     fun endCall(isUser: Boolean) {
        CallManager.getInstance().resumeAllowed = true
        CallManager.getInstance().speakerOn = false
        CallManager.getInstance().removeConnectStateListener(connectListener)
        timer.cancel()
        TelephonyStateListener.getInstance().stopListening()
        listener?.onCallEnded(duration,isUser)
        val intent = Intent(context, CallService::class.java)
        context.stopService(intent)
    }
    private inner class CallViewConnectListener: CallManager.ConnectStateListener {
        override fun onConnectStateChanged(
            isConnected: Boolean,
            param: HashMap<String, String>
        ) {
            // Only a disconnect acts; the param map is ignored.
            if (!isConnected){
                endCall(false)
            }

        }
    }
    private inner class MyCountDownTime(maxTime: Long, intervalTime: Long) :
        CountDownTimer(maxTime, intervalTime) {
        /**
         * After 65 ticks, duration is 65 and the text shows DateUtils.formatSeconds(65).
         */
        override fun onTick(millisUntilFinished: Long) {
            duration++
            binding.callTimeTextView.text = DateUtils.formatSeconds(duration)
        }
        override fun onFinish() {
        }
    }
/**
 * Implemented by the host to take the toggle states and the end-of-call report.
 */
public interface PhoneListener {
    fun onMicrophoneToggled(isToggled: Boolean)
    fun onSpeakerToggled(isToggled: Boolean)
    fun onCallEnded(duration: Int,isUser: Boolean)
}
}
