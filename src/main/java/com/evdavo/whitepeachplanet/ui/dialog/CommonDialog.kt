/*
 * Shows a centered confirm dialog with a title, content text, a cancel button and an OK button on
 * BaseDialog, at a fixed height of 300 dp. Callers set the public fields before the dialog is
 * ready, and onDialogReady copies them into the binding. OK runs sureCallBack and cancel runs
 * cancelCallback, and both then dismiss the dialog.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.evdavo.biz.R
import com.evdavo.biz.databinding.DialogCommonBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import evdavo.taobaibai.base.dialog.BaseDialog
import evdavo.taobaibai.base.widget.SpanTextView

/**
 * 自定义对话框
 * 包含一个标题和内容，并提供取消和确定按钮的点击事件
 *
 * @property sureCallBack 确认按钮的点击事件回调函数
 */
open class CommonDialog(
    context: Context,
    private val sureCallBack: () -> Unit,
) : BaseDialog<DialogCommonBinding>(context) {


    /**
     * Both default to an empty string. Null content skips setting the text and also skips
     * contentBinder.
     */
    var content: String? = ""
    var title: String? = ""
    var cancelText: String? = null
    var okText: String? = null
    /**
     * Runs after the content text is set, so it can restyle that text; it runs only when content
     * is non-null.
     */
    var contentBinder: ((SpanTextView) -> Unit)? = null
    /**
     * Defaults to a no-op, so cancel just dismisses.
     */
    var cancelCallback: () -> Unit = {}
    override fun onDialogReady() {
        mBinding.let { binding ->
            content?.let {
                binding.tvDialogContent.text = it
                contentBinder?.let { it(binding.tvDialogContent) }
            }
            // The title is hidden when null or empty, which includes the default empty string.
            binding.tvDialogTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            title?.let {
                binding.tvDialogTitle.text = it
            }
            // Null button texts keep the labels from the layout.
            cancelText?.let { binding.tvDialogCancel.text = it }
            okText?.let { binding.tvDialogOk.text = it }
            // The callback runs before dismiss on both buttons.
            binding.tvDialogCancel.setDebouncedClickWithDefaults {
                cancelCallback()
                dismiss()
            }

            binding.tvDialogOk.setDebouncedClickWithDefaults {
                sureCallBack()
                dismiss()
            }
        }
    }

    override fun onAttached() {
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getHeight(): Int {
        // 300 dp converted to pixels for the dialog height.
        return 300.dpToPixelsI(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.u
    }
}
