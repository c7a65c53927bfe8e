/*
 * Base for BottomDialog subclasses that inflate a data-binding layout from getLayoutId() inside
 * createContentView and expose it as mBinding or binding. mBinding is lateinit, so subclasses can
 * use it only after createContentView has run.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.github.gzuliyujiang.dialog.BottomDialog

@Deprecated("")
abstract class BaseBottomDialog<V : ViewDataBinding> : BottomDialog {
    lateinit var mBinding: V
    val binding: V get() = mBinding
    abstract override fun initData()
    abstract override fun initView()
    abstract fun getLayoutId(): Int

    constructor(activity: Activity) : super(activity)

    constructor(activity: Activity, style: Int) : super(activity, style)

    override fun createContentView(): View {
        // Inflated with no parent and without attaching; the root is returned for BottomDialog to
        // host.
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        return mBinding.root
    }
}
