/*
 * Shows a small status indicator for a chat question: a spinner while waiting, an image for a
 * failed or resend state, and no child view once it succeeds. Every status change goes through
 * applyStatus, and each branch empties the frame first, so at most one indicator child is present
 * at a time.
 */
package com.evdavo.whitepeachplanet.view.aichat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.gone
import com.evdavo.whitepeachplanet.model.enums.ChatQuestionStatusEnum

class AIChatStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts in the waiting state, so a freshly inflated view shows the spinner before any status
     * is set.
     */
    init {
        // 初始状态：等待中
        applyStatus(ChatQuestionStatusEnum.WAITING)
    }


    // 显示加载进度
    fun showLoading() {
        gone(false)
        // Clearing first keeps repeated calls from stacking spinners or images.
        this.removeAllViews()
        val progressBar = ProgressBar(context)
        progressBar.setIndeterminateDrawableTiled(ContextCompat.getDrawable(progressBar.context, R.drawable.d))
        this.addView(progressBar)
    }

    // 显示静态图片
    fun showImage(resId: Int) {
        gone(false)
        this.removeAllViews()
        val imageView = ImageView(context)
        imageView.setImageResource(resId)
        this.addView(imageView)
    }

    // 应用状态（核心切换方法）
    fun applyStatus(status: ChatQuestionStatusEnum) {
        when (status) {
            ChatQuestionStatusEnum.WAITING -> showLoading()
            ChatQuestionStatusEnum.FAIL -> showImage(R.mipmap.l3)
            ChatQuestionStatusEnum.RESEND -> showImage(R.mipmap.m3)
            ChatQuestionStatusEnum.SUCCESS -> {
                // Success leaves the frame empty as well as calling gone(true).
                this.removeAllViews()
                gone(true)
            }
        }
    }

    // 公开状态切换方法（供外部调用）
    fun setStatus(status: ChatQuestionStatusEnum) {
        applyStatus(status)
    }
}
