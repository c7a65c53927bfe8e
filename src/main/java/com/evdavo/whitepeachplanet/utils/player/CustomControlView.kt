/*
 * Extends VodControlView so that one extra layout, looked up by id after inflation, shows and
 * hides together with the controls. Its visibility follows every control visibility change, and is
 * set again when playback enters the playing state to match whether the control wrapper is showing
 * at that moment.
 */
package com.evdavo.whitepeachplanet.utils.player

import android.content.Context
import android.view.animation.Animation
import android.widget.LinearLayout
import com.evdavo.whitepeachplanet.R
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.VideoView

class CustomControlView(context: Context) : VodControlView(context) {
    private var controlLayout :LinearLayout? = null

    init {
        // Stays null if the id is not in the layout from getLayoutId, and every later use goes
        // through a null-safe call.
        controlLayout = findViewById(R.id.K0)

    }


    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        val controlLayout = controlLayout
        if (playState== VideoView.STATE_PLAYING ){
            controlLayout?.visibility  = if (mControlWrapper.isShowing()) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.W1
    }

    /**
     * 显示取消
     * @param visible 是否是显示
     * @param anim 动画
     */
    override fun onVisibilityChanged(visible: Boolean, anim: Animation?) {
        super.onVisibilityChanged(visible, anim)
        controlLayout?.visibility = if (visible) {
            VISIBLE
        } else {
            GONE
        }
        if (anim != null) {
            controlLayout?.startAnimation(anim)
        }
    }


}
