/*
 * Base for dialog fragments that inflate a data-binding layout and show it in a window shaped by
 * overridable hooks. onCreateDialog builds the dialog first, applying the width, height, gravity
 * and animation hooks to its window. Then onCreateView inflates getLayoutId into mBinding, and
 * onViewCreated calls initView, so subclasses may use the binding there. The defaults give a
 * full-width, content-height sheet anchored to the bottom.
 */
package com.evdavo.whitepeachplanet.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import evdavo.taobaibai.base.R

abstract class BaseDialogFragment<T : ViewDataBinding> : DialogFragment() {

    /**
     * Assigned only in onCreateView; reading it or binding earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: T

    val binding: T get() = mBinding

    fun close() = dismiss()

    open fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    @StyleRes
    open fun getThemeResId(): Int {
        return R.style.DialogAnimation
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun onPrepare() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.let {
            it.setDimAmount(0.5f)
            // Clearing the decor padding lets the MATCH_PARENT default width reach the screen
            // edges.
            it.decorView.setPadding(0, 0, 0, 0)
            it.setWindowAnimations(getThemeResId())
            it.setLayout(getDialogWidth(), getDialogHeight())
            it.setGravity(getGravity())
        }
        return dialog
    }
}
