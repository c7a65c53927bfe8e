/*
 * Shows a voice clip bar whose width and time label come from the clip length in seconds, with a
 * play icon and a progress bar switched by VoiceState. The binding is inflated at construction and
 * attached to this view, and every method except resetMargins checks it for null first.
 * playAnimation, showPlayIcon and setImageResource all change the same ivPlay view, so whichever
 * runs last decides what it shows.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.entity.VoiceState
import com.evdavo.whitepeachplanet.databinding.ViewIncreaseWidthVoiceBinding
import com.evdavo.whitepeachplanet.utils.VoiceIncreaseWidthUtils

class IncreaseWidthVoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true; if it is set to null, most methods do nothing.
     */
    var mBinding: ViewIncreaseWidthVoiceBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.u6, this, true
    )

    var duration: Int = 0

    /**
     * 更新语音对应的宽度和时长，state用来控制显示状态
     */
    fun updateVoice(
        second: Int, state: VoiceState = VoiceState.READY
    ) {
        // Derives both the bar width and the formatted time label from second.
        val utils = VoiceIncreaseWidthUtils(context)
        mBinding?.let {//配置播放长度
            it.llVoice.layoutParams.width = utils.getWidthForDuration(second)
            // Editing the layoutParams field alone does not trigger a new layout, so this call is
            // needed for the width to change.
            it.llVoice.requestLayout()
            it.tvVoiceTime.text = utils.formatDuration(second)
            setState(state)
        }
    }

    /**
     * 根据语音状态切换进度条和播放图标的显示
     */
    fun setState(state: VoiceState = VoiceState.READY) {
        mBinding?.apply {
            // Any state other than READY and BUFFERING leaves both views as they are.
            when (state) {
                VoiceState.READY -> {
                    progressBar.clearAnimation()
                    progressBar.visibility = View.GONE//进度条不显示了
                    ivPlay.visibility = View.VISIBLE//展示文章图标
                }

                VoiceState.BUFFERING -> {
                    progressBar.visibility = View.VISIBLE//进度条显示
                    ivPlay.visibility = View.GONE//直接不显示文章语音图标
                }

                else -> {}
            }
        }
    }

    fun stopProgress() {
        mBinding?.apply {
            progressBar.clearAnimation()
        }
    }

    /**
     * 清除语音条的外边距
     */
    fun resetMargins() {
        (mBinding?.llVoice?.layoutParams as LayoutParams).setMargins(0, 0, 0, 0)
    }

    /**
     * Same as setState(READY): hides the progress bar and shows the play icon.
     */
    fun resetState() {
        setState()
    }

    fun playAnimation() {
        mBinding?.apply {
            // Loads the named animation asset into ivPlay and loops it until another image or
            // animation replaces it.
            ivPlay.setAnimation("data-left-black.json")
            ivPlay.loop(true)
            ivPlay.playAnimation()
        }
    }

    fun showPlayIcon() {
        mBinding?.apply {
            // Replaces any running animation on ivPlay with the static play icon.
            ivPlay.setImageResource(R.mipmap.ub)
        }
    }

    fun setImageResource(@DrawableRes iconArticleVoiceOn: Int) {
        mBinding?.apply {
            ivPlay.setImageResource(iconArticleVoiceOn)
        }
    }
}
