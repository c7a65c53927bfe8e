/*
 * Shows a data-binding layout as a panel that slides inside a given container ViewGroup by
 * animating the view's top margin, without a window. The constructor inflates the layout and adds
 * it with top margin containerHeight, which places it off the bottom. It then runs initView,
 * clears the container background and makes taps on the container hide the panel. show() animates
 * the margin from containerHeight to getVisibleHeight() while darkening the backdrop up to alpha
 * 128. hide() reverses the animation, then hides and empties the container.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults

/**
 * containerHeight is the top margin at which the content sits fully below the container, and the
 * margin the collapse animation returns to.
 */
abstract class BaseViewDialog<T : ViewDataBinding>(
    private val container: ViewGroup, private val containerHeight: Int
) {
    lateinit var mBinding: T
    val binding: T get() = mBinding

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun getVisibleHeight(): Int
    abstract fun onOffsetChanged(offset: Int)

    /**
     * Taken from the container and used during init to inflate the layout.
     */
    val context: Context by lazy {
        container.context
    }

    private fun createLayoutParams(): FrameLayout.LayoutParams {
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The view starts at top margin containerHeight, which puts it out of sight until show()
        // runs.
        lp.setMargins(0, containerHeight, 0, 0)
        return lp
    }


    /**
     * getLayoutId() and initView() are called here during the base constructor, so they run before
     * the subclass's own property initializers.
     */
    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        container.addView(mBinding.root, createLayoutParams())
        initView()
        container.setBackgroundColor(Color.argb(0, 0, 0, 0))
        // A tap on the container starts hide().
        container.setDebouncedClickWithDefaults(action = {
            hide()
        })
    }


    /**
     * Holds the most recently started animation; every show() or hide() call replaces it.
     */
    var animator: ValueAnimator? = null

    /**
     * Changing the top margin to slide the content view.
     */
    protected fun initAnim(
        from: Int,
        to: Int,
        onEnd: (() -> Unit)? = null
    ) {
        // The backdrop alpha tracks progress. Example: containerHeight 1000, getVisibleHeight()
        // 400, margin 700 gives offset 300/600 = 0.5 and alpha 64.
        animator = ValueAnimator.ofInt(from, to).apply {
            addUpdateListener { valueAnimator ->
                val margin = valueAnimator.animatedValue as Int
                // The params are assigned back so that the view lays out again with the new
                // margin.
                val params = mBinding.root.layoutParams as FrameLayout.LayoutParams
                params.setMargins(0, margin, 0, 0)
                mBinding.root.layoutParams = params

                // offset: 1 if expanded, 0 if collapsed
                val offset = (containerHeight - margin).toFloat() / (containerHeight - getVisibleHeight())
                val color = Color.argb((128 * offset).toInt(), 0, 0, 0)
                container.setBackgroundColor(color)
            }
        }

        // The end action runs only after the animation finishes, which lets hide() detach views
        // after the slide is over.
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }
        })

        // Each slide lasts 200 ms.
        animator?.duration = 200
        animator?.start()
    }

    @SuppressLint("Recycle")
    fun show() {
        // The container is made visible first so the slide-in can be seen.
        container.visibility = View.VISIBLE
        initAnim(containerHeight, getVisibleHeight())
    }

    /**
     * At the end, removeAllViews clears every child of the container, not only this panel's root.
     */
    open fun hide() {
        val visibleH = getVisibleHeight()
        initAnim(visibleH, containerHeight, onEnd = {
            container.visibility = View.GONE
            container.removeAllViews()
        })
    }
}
