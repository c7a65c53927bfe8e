/*
 * A chat voice-message bubble. A direction attribute read in init picks one of two layouts. bind
 * sizes the bubble from the message duration, shows that duration, starts a download of the remote
 * file and sets the click handler. The view never starts playback itself: a click marks the
 * message listened and posts a VoiceWrapEMMessage event carrying the position and whether the
 * animation is running, and updatePlaying is what toggles the animation.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.chat.VoiceWrapEMMessage
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.utils.DownloadUtils
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.evdavo.whitepeachplanet.utils.VoiceIncreaseWidthUtils
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import java.io.File
import org.greenrobot.eventbus.EventBus

class VoicePlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    companion object{

        fun onBubbleClick(message: EMMessage, position: Int, playerView: VoicePlayerView, view: View){
            // The check means the flag is written and persisted through chatManager only the first
            // time the message is tapped.
            if (message.isListened != true) {
                message.isListened = true
                EMClient.getInstance().chatManager().updateMessage(message)
            }
            // Passing the current animation state lets a receiver tell a tap on the bubble that is
            // already playing from a tap on a new one.
            EventBus.getDefault().post(VoiceWrapEMMessage(message, position,playerView.lottieView.isAnimating()))
        }
    }
    private val lottieView: LottieAnimationView
    private val durationText: TextView
    private var currentPosition: Int = -1
    init {

        // Any direction other than "right", including a missing attribute, selects the G4 layout.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.E)
        val direction = typedArray.getString(R.styleable.F)
        typedArray.recycle()

        val layoutId = if ("right" == direction) R.layout.I5 else R.layout.G4
        val contentView = LayoutInflater.from(context).inflate(layoutId, this,true)
        lottieView = contentView.findViewById(R.id.Sr)
        durationText =contentView.findViewById(R.id.Ur)

    }

    fun bind(message: EMMessage, position: Int,playing:Boolean){
        currentPosition = position
        val instance = MessageUtils
        val remoteUrl = instance.getRemoteUrl(message)
        if (!TextUtils.isEmpty(remoteUrl)) {
            // Runs on every bind when the URL is non-empty; this callback does nothing with the
            // result.
            DownloadUtils.download(remoteUrl,object : DownloadUtils.DownloadCallback {
                override fun onComplete(file: File?, success: Boolean) {
                }
            })
        }
        val voiceIncreaseWidthUtils = VoiceIncreaseWidthUtils(getContext())
        val duration = instance.getDuration(message).toInt()
        val width = voiceIncreaseWidthUtils.getWidthForDuration(duration)

        // bind must be called after the view has ConstraintLayout.LayoutParams from its parent;
        // otherwise the cast throws.
        val layoutParams = getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.width = width
        setLayoutParams(layoutParams)
        durationText.setText(voiceIncreaseWidthUtils.formatDuration(duration))
        // Re-set on each bind, so a reused view's click handler reports the message and position
        // it currently shows.
        setDebouncedClickWithDefaults { view->
            onBubbleClick(message,position,this,view)
        }
        // The playing state is applied on every bind so a reused view does not keep animating for
        // its previous item.
        updatePlaying(playing)

    }
    private  fun playAnimation(){
        lottieView.loop(true)
        lottieView.playAnimation()
    }

    private fun stopAnimation(){
        lottieView.cancelAnimation()
        // Resetting to frame 0 leaves the stopped bubble showing the animation's first frame.
        lottieView.setFrame(0)

    }

    fun updatePlaying(isPlaying: Boolean){
        if (isPlaying){
            playAnimation()
        }else{
            stopAnimation()
        }

    }
}
