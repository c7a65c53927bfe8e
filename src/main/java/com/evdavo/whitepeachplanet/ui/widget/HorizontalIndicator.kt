/*
 * A two-option toggle whose highlight image (viewBg) slides by translationX between offset 0 and
 * half the measured width. The init block inflates the layout, reads the XML attributes and then
 * applies them to the bound views. A click on the view toggles the highlight and notifies
 * onChangePosition. setSelectPosition moves it without notifying, and waits for the first measure
 * when no width is known yet. showAnim keeps state in currentOffset, currentPosition and animator:
 * it refuses to start while an animation runs, and it commits the new offset only when the
 * animation ends.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ViewDatePickerIndicatorBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults

class HorizontalIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Every use goes through a safe call, so the methods below do nothing if inflation yields no
     * binding.
     */
    private val binding: ViewDatePickerIndicatorBinding? //数据绑定
    private var backgroundResId = R.drawable.Q //背景
    private var imageResId = R.drawable.x //滑动图片
    private var textColorResId = R.color.w0 //文本颜色
    /**
     * Holds pixels from getDimension; applyBinding truncates it to an Int.
     */
    private var indicatorPadding = 0f //选中块padding
    init {
        // Attributes must be read before applyBinding, or the bound views would get the field
        // defaults instead of the XML values.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.s0, this, true)
        //读取初始属性
        if (attrs != null) applyAttributes(attrs)
        //应用视图绑定
        binding?.let { applyBinding(it) }
    }

    /**
     * 读取初始属性
     */
    private fun applyAttributes(attrs: AttributeSet) {
        // Each attribute falls back to the same default as its field initializer, so a missing
        // attribute changes nothing.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.m)
        //背景
        backgroundResId = typedArray.getResourceId(
            R.styleable.q,
            R.drawable.Q,
        )
        //滑动图片
        imageResId = typedArray.getResourceId(
            R.styleable.p,
            R.drawable.x,
        )
        //文本颜色
        textColorResId = typedArray.getResourceId(
            R.styleable.o,
            R.color.w0,
        )
        //滑动图片与文本背景差距
        indicatorPadding = typedArray.getDimension(
            R.styleable.n,
            0f,
        )
        // The typed array must not be read after recycle.
        typedArray.recycle()
    }

    /**
     * 视图绑定
     */
    private fun applyBinding(binding: ViewDatePickerIndicatorBinding) {
        //背景
        binding.clRoot.setBackgroundResource(backgroundResId)
        // A color state list lets each label's color follow its isSelected flag, which showAnim
        // toggles.
        val colorStateList = ContextCompat.getColorStateList(context, textColorResId)
        //文本
        binding.tvIndicator1.setTextColor(colorStateList)
        binding.tvIndicator2.setTextColor(colorStateList)
        //padding
        val padding = indicatorPadding.toInt()
        // The same inset is applied on all four sides of the sliding image.
        binding.viewBg.setPadding(padding, padding, padding, padding)
        //图片
        binding.viewBg.setImageResource(imageResId)
        // Matches the initial state: currentPosition 0 and offset 0.
        binding.tvIndicator1.isSelected = true
        //点击
        setDebouncedClickWithDefaults {
            // Passing true makes a user tap report the new position; programmatic moves pass
            // false.
            showAnim(true)
        }
    }

    fun reset() {

    }

    //移动滑动块
    @SuppressLint("Recycle")
    private fun showAnim(shouldListen: Boolean) {
        val binding = binding ?: return
        val view = binding.viewBg
        // Taps during an animation are ignored, because currentOffset still holds the old value
        // until onAnimationEnd.
        if (animator?.isRunning == true) return
        // Toggle rule: at 0 the target is halfWidth, otherwise it is 0. For example, with a width
        // of 400 the first toggle goes 0→200 (position 1) and the next goes 200→0 (position 0).
        val endValue = when (currentOffset) {
            0f -> halfWidth
            else -> 0f
        }
        currentPosition = if (endValue > 0) 1 else 0
        // Label selection switches as soon as the move is decided, before the slide plays.
        listOf(binding.tvIndicator1, binding.tvIndicator2).forEachIndexed { index, view ->
            view.isSelected = index == currentPosition
        }
        animator = ObjectAnimator.ofFloat(view, "translationX", currentOffset, endValue)
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The offset is committed only on end; a cancelled animation leaves currentOffset
                // unchanged.
                currentOffset = endValue
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                // The callback fires at the start of the slide, with the position already updated.
                if (shouldListen) onChangePosition?.invoke(currentPosition)
            }

        })
        animator?.duration = 300L
        animator?.start()
    }

    /**
     * Stays 0 until the first onMeasure; a toggle at that point would target 0 and stay on
     * position 0.
     */
    private var halfWidth = 0f
    private var currentOffset = 0f
    private var animator: ObjectAnimator? = null
    var currentPosition = 0
    var onChangePosition: ((Int) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        halfWidth = measuredWidth.toFloat() / 2f
    }

    /**
     * 设置滑动块位置
     */
    fun setSelectPosition(position: Int) {
        // With only two slots, any position other than the current one simply toggles to the other
        // side.
        // Before the first measure the slide distance is unknown, so the move waits for layout.
        if (halfWidth == 0f) {
            // The position is compared again inside the posted block, because currentPosition may
            // have changed before it runs.
            post { if (currentPosition != position) showAnim(false) }
            return
        }
        if (currentPosition != position) showAnim(false)
    }

    /**
     * 设置文本
     */
    fun setTextArray(vararg text: String) {
        // Index 0 fills the first label and every later index fills the second, so with three
        // strings the third overwrites the second.
        text.forEachIndexed { index, s ->
            if (index == 0) binding?.tvIndicator1?.text = s else binding?.tvIndicator2?.text = s
        }
    }
}
