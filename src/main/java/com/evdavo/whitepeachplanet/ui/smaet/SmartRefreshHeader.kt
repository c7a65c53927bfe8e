/*
 * A pull-to-refresh header for SmartRefreshLayout that shows one centered 60dp image loaded by
 * Coil. The image is only animated when Coil's loaded drawable is a MovieDrawable. onReleased and
 * onStartAnimator both start that drawable, and onFinish stops it and asks the layout to wait 500
 * ms before closing. The remaining callbacks are empty, so drag progress and state changes do not
 * affect the header.
 */
package com.evdavo.whitepeachplanet.ui.smaet

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import coil.drawable.MovieDrawable
import coil.load
import coil.util.CoilUtils

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

import evdavo.taobaibai.base.R

class SmartRefreshHeader(
    context: Context
) : LinearLayout(context), RefreshHeader {

    /**
     * This is created before the init block runs because Kotlin runs property initializers and
     * init blocks in declaration order, so it already exists when init adds it.
     */
    val headerImageView: ImageView = ImageView(context)

    init {
        gravity = Gravity.CENTER

        // 创建 ImageView 并添加到布局中
        val layoutParams = LayoutParams(dpToPx(60, context), dpToPx(60, context))
        addView(headerImageView, layoutParams)

        // 使用 Coil 加载 GIF 图片
        headerImageView.load(R.mipmap.g)
    }

    /**
     * Scales by the screen density and truncates toward zero. For example, 60dp at a density of
     * 2.75 gives 165px.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // 不需要处理
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // 当释放时，重新开始播放 GIF 动画
        if (CoilUtils.result(headerImageView)?.drawable is MovieDrawable) {
            val movieDrawable =
                CoilUtils.result(headerImageView)?.drawable as MovieDrawable
            movieDrawable.start()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Repeats the start from onReleased, so the animation runs whichever of the two callbacks
        // the layout delivers.
        if (CoilUtils.result(headerImageView)?.drawable is MovieDrawable) {
            val movieDrawable =
                CoilUtils.result(headerImageView)?.drawable as MovieDrawable
            movieDrawable.start()
        }
    }


    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        (CoilUtils.result(headerImageView)?.drawable as? MovieDrawable)?.stop()
        return 500 // return the delay milliseconds for completing the refresh animation
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move along with the content as it is pulled, rather than
        // stretching or staying fixed.
        return SpinnerStyle.Translate
    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }


    @SuppressLint("RestrictedApi")
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun getView(): View {
        // The header is itself the view that the refresh layout places.
        return this
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {
        // 如果需要，可以在这里处理颜色变化的逻辑
    }
}
