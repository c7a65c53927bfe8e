/*
 * Dialog that shows an indeterminate progress indicator with a message, inflating its layout only
 * on the first showLoading call. It takes its owner activity from the constructor context and will
 * not show without a live, non-finishing owner. The binding is lateinit, so setLoadingText before
 * the first successful showLoading throws.
 */
package evdavo.taobaibai.base.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import evdavo.taobaibai.base.R
import evdavo.taobaibai.base.databinding.LoadingCircleBinding

open class LoadingProgressBar(context: Context) : Dialog(context, R.style.b) {

    lateinit var mBinding: LoadingCircleBinding

    /**
     * Guards one-time inflation; set before inflating.
     */
    var inflated = false

    init {
        if (context is Activity) {
            // A non-Activity context leaves ownerActivity null, so showLoading always returns
            // without showing.
            ownerActivity = context
        }
    }

    fun inflate() {
        inflated = true

        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.e,
            null,
            false
        )
        setContentView(
            mBinding.root
        )
        // Back can cancel the dialog, but touches outside it cannot.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        val window = window!!
        window.setGravity(Gravity.CENTER)

        /**
         * 背景不变暗
         */
        window.setDimAmount(0f)
        /**
         * 弹窗不获取焦点
         */
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    fun setLoadingText(message: String?) {
        mBinding.tvLoadingText.setText(message)
    }

    /**
     * Exceptions raised while dismissing are printed and swallowed. Because dismiss is open, a
     * subclass override runs here.
     */
    fun dismissSafely() {
        try {
            if (isShowing) {
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public fun showDefaultLoading() {
        showLoading(null)
    }

    public fun showLoading(text: String? = null) {
        // A null or empty text falls back to the default string; any other text is used as given.
        var message = context!!.resources.getString(R.string.a)
        if (text != null) {
            message = if (text.isEmpty()) {
                context!!.resources.getString(R.string.a)
            } else {
                text
            }
        }
        // Checked before inflating, so nothing is built for a finishing owner.
        if (ownerActivity == null || ownerActivity!!.isFinishing) {
            return
        }
        if (!inflated) {
            inflate()
        }
        // The tint is reapplied on every show.
        mBinding.pbProgress.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, R.color.h),
            PorterDuff.Mode.SRC_IN
        )
        show()
        // The binding exists by now, because inflation happened above.
        setLoadingText(message)
    }
}
