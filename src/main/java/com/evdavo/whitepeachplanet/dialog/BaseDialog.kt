/*
 * Base class for plain Dialogs built on data binding. In onCreate it inflates getLayoutId, sets
 * that binding as the content view, and sizes and positions the window from overridable getters.
 * The defaults are full width, wrapped height, bottom gravity, 0.5 dim and a bottom animation.
 * initData runs at the end of onCreate, and bindViews runs each time the dialog attaches to its
 * window.
 */
package com.evdavo.whitepeachplanet.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.github.gzuliyujiang.dialog.DialogLog
import evdavo.taobaibai.base.R

abstract class BaseDialog<T : ViewDataBinding>(
    context: Context,
    @StyleRes themeResId: Int = R.style.BaseDialogTheme
) : Dialog(context, themeResId) {
    /**
     * Set to true in onCreate; nothing here sets it back to false.
     */
    var created = false
    /**
     * Assigned only in onCreate; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: T
    val binding: T get() = mBinding

    abstract fun getLayoutId(): Int
    abstract fun bindViews()
    abstract fun initData()
    open fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getThemeStyle(): Int {
        return com.evdavo.whitepeachplanet.R.style.BottomDialogAnimation
    }

    open fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    @CallSuper
    override fun onAttachedToWindow() {
        DialogLog.print("dialog attached to window")
        super.onAttachedToWindow()
        bindViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
        // Inflated without a parent, so the window settings below control the size instead of
        // layout params from a container.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        setContentView(mBinding.root)
        // When the dialog has no window, the sizing, dim, gravity and animation steps are all
        // skipped.
        window?.apply {
            attributes.width = getWidth()
            attributes.height = getHeight()
            attributes.dimAmount = 0.5f
            setGravity(getGravity())
            setWindowAnimations(getThemeStyle())
        }
        initData()
    }
}
