/*
 * Base class for data-bound dialogs. onCreate inflates the subclass layout into a binding and sets
 * it as the content view. It then applies dimming, gravity and the window animation from
 * overridable getters, and finally calls onDialogReady. Separately, onAttached runs when the
 * window attaches, after a debug log and the framework's own handling.
 */
package evdavo.taobaibai.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evdavo.whitepeachplanet.utils.LogUtils
import evdavo.taobaibai.base.R

abstract class BaseDialog<T : ViewDataBinding>(
    context: Context,
    @StyleRes themeResId: Int = R.style.BaseDialogTheme
) : Dialog(context, themeResId) {

    /**
     * Assigned only in onCreate, so reading mBinding or binding earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: T
    val binding: T get() = mBinding
    var initialized: Boolean = false

    @CallSuper
    override fun onAttachedToWindow() {
        LogUtils.logDebug("BaseDialog", "dialog attached to window")
        super.onAttachedToWindow()
        onAttached()
    }

    abstract fun onAttached()

    abstract fun getLayoutId(): Int

    abstract fun onDialogReady()

    open fun getWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    open fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    open fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    open fun getAnimationStyle(): Int {
        return R.style.DialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before inflation, so it turns true as soon as onCreate begins.
        initialized = true
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        setContentView(mBinding.root)
        window?.let {
            it.attributes.width = getHeight()
            it.attributes.height = getWidth()
            it.attributes.dimAmount = 0.5f
            it.setGravity(getGravity())
            it.setWindowAnimations(getAnimationStyle())
        }
        // Runs last, so subclasses can use the binding and the configured window here.
        onDialogReady()
    }
}
