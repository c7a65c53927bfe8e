/*
 * Shows a dialog anchored to the top, 350dp high, whose title and content fields are set before it
 * is ready. onDialogReady copies those fields into the views.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.content.Context
import android.view.Gravity

import androidx.core.view.isVisible

import com.evdavo.biz.R
import com.evdavo.biz.databinding.DialogVivoBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI

import evdavo.taobaibai.base.dialog.BaseDialog

/**
 * vivo机型权限引导弹窗
 */
class PermissionVivDialog(context: Context) : BaseDialog<DialogVivoBinding>(context ) {

    var title: String? = ""
    var content: String? = ""

    override fun onAttached() {
        
    }

    override fun getGravity(): Int {
        return Gravity.TOP  // 顶部显示
    }

    override fun onDialogReady() {
        mBinding.let{
            content?.let { text -> it.tvDialogContent.text = text }
            // A null or empty title hides the title view, while a null content leaves the content
            // view's text unchanged.
            it.tvDialogTitle.isVisible = !title.isNullOrEmpty()
            title?.let { text -> it.tvDialogTitle.text = text }
        }
    }

    override fun getHeight(): Int {
        return 350.dpToPixelsI(context)
    }

    override fun getLayoutId(): Int = R.layout.G

}
