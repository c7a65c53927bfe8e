/*
 * Makes a single-button CommonDialog: after the parent binds everything, it hides the cancel
 * button and fixes the OK button width at 120 dp.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.content.Context
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setVisible

/**
 * 简易弹窗
 */
class CommonHintDialog(
    context: Context,
    private val sureCallBack: () -> Unit,
) : CommonDialog(context, sureCallBack) {

    override fun onDialogReady() {
        // The parent must bind texts and listeners first; the changes below only adjust that
        // layout.
        super.onDialogReady()
        mBinding.let {
            it.tvDialogCancel.setVisible(false)
            it.tvDialogOk.layoutParams.width = 120.dpToPixelsI(it.tvDialogOk.context)
        }

    }
}
