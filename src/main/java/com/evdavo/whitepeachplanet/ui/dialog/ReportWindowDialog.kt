/*
 * Shows a full-width popup for a report action. Tapping the report content dismisses the popup and
 * then runs callBck, while tapping anywhere else on the root only dismisses it. Every dismissal,
 * including outside touches, runs cancelCall through the dismiss listener, and isReserve chooses
 * which pointer image is visible.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.evdavo.biz.R
import com.evdavo.biz.databinding.DialogReportWindowBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults

class ReportWindowDialog(
    context: Context,
    val isReserve: Boolean,
    val cancelCall: () -> Unit,
    val callBck: () -> Unit,
) : PopupWindow(context, null, R.style.ReportWindowStyle) {

    lateinit var mBinding: DialogReportWindowBinding

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_report_window, null, false
        )
        contentView = mBinding.root

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isTouchable = true
        isOutsideTouchable = true

        mBinding.viewReportContent.setDebouncedClickWithDefaults {
            dismiss()
            callBck()
        }
        mBinding.root.setDebouncedClickWithDefaults {
            dismiss()
        }
        // dismiss() fires this listener before returning, so choosing the report content runs
        // cancelCall first and callBck right after it.
        setOnDismissListener {
            cancelCall()
        }

        // Exactly one of the two pointers is shown, depending on isReserve
        mBinding.ivTop.visibility = if (isReserve) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.ivBottom.visibility = if (isReserve) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
