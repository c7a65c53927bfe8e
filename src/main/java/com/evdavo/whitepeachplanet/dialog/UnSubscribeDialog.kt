/*
 * Asks the user to confirm or cancel in a centered, non-cancelable dialog whose texts, content
 * height and content styling can be overridden before it binds. bindViews applies only the
 * non-null overrides, so a null keeps the layout's own text. Each button closes the dialog and
 * then reports its choice to callBack.
 */
package com.evdavo.whitepeachplanet.dialog

import android.content.Context
import android.view.Gravity
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.DialogUnsubscribePolicyBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import evdavo.taobaibai.base.widget.SpanTextView

class UnSubscribeDialog(context: Context, val callBack: (ok: Boolean) -> Unit) :
    BaseDialog<DialogUnsubscribePolicyBinding>(context) {
    var title: String? = null
    var content: String? = null
    var okText: String? = null
    var cancelText: String? = null

    /**
     * Assigned directly to layoutParams.height with no dp conversion, so 250 means 250 pixels;
     * null leaves the layout's own height.
     */
    var contentHeight: Int? = 250

    var contentStyler: ((SpanTextView) -> Unit)? = null


    override fun bindViews() {
        binding?.run {
            title?.let {
                tvTitle.text = it
            }
            content?.let {
                tvContent.text = it
            }
            okText?.let {
                tvDialogOk.text = it
            }
            cancelText?.let {
                tvDialogCancel.text = it
            }

            // Runs after the content text is set, so the styler can restyle that text.
            contentStyler?.invoke(tvContent)

            contentHeight?.let {
                scrollContent.layoutParams.height = it
            }

            // Dismissal comes first, so callBack runs after the dialog has started closing.
            tvDialogOk.setDebouncedClickWithDefaults {
                dismiss()
                callBack(true)
            }
            tvDialogCancel.setDebouncedClickWithDefaults {
                dismiss()
                callBack(false)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.z2
    }


    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    public override fun getHeight(): Int {
        return dpToPixelsI(280, context)
    }

    override fun initData() {
        // Back press and outside taps are both disabled, so callBack fires only from the two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
