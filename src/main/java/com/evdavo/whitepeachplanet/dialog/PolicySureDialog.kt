/*
 * Shows a centered confirmation dialog that the back button and outside touches can't dismiss, so
 * callBack is reached only through its two buttons. Callers set the optional texts, span hook and
 * content height, and bindViews copies them onto the views. A null value keeps the layout's own
 * text or height.
 */
package com.evdavo.whitepeachplanet.dialog

import android.content.Context
import android.view.Gravity
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.DialogSurePolicyBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import evdavo.taobaibai.base.widget.SpanTextView

class PolicySureDialog(context: Context, val callBack: (ok: Boolean) -> Unit): BaseDialog<DialogSurePolicyBinding>(context) {


    var title: String? = null
    var content: String? = null
    var okText: String? = null
    var cancelText: String? = null
    var spanCallback: ((tv: SpanTextView) -> Unit)? = null
    /**
     * This is in raw pixels, not dp, because it goes straight into layoutParams.height. The
     * default of 250 applies unless it is set to null.
     */
    var contentHeight: Int? = 250

    override fun getLayoutId(): Int = R.layout.w2

    override fun initData() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun bindViews() {
        mBinding.apply {
            title?.let { tvTitle.text = it }
            content?.let { tvContent.text = it }
            okText?.let { tvDialogOk.text = it }
            cancelText?.let { tvDialogCancel.text = it }
            // This runs after the content text is set, so the hook can restyle that text.
            spanCallback?.let { it(tvContent) }
            contentHeight?.let { scrollContent.layoutParams.height = it }
            tvDialogOk.setDebouncedClickWithDefaults{
                // The dialog is dismissed before the result is reported, for both the OK and
                // cancel buttons.
                dismiss()
                callBack(true)

            }
            tvDialogCancel.setDebouncedClickWithDefaults {
                dismiss()
                callBack(false)

            }
        }

    }


    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getHeight(): Int {
        // The dialog height is given in dp and converted to pixels, unlike contentHeight.
        return 269.dpToPixelsI(context)
    }
}
