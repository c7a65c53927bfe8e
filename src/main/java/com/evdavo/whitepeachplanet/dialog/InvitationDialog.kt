/*
 * Shows a fixed-size, centered dialog for typing an invitation code for a user supplied through
 * showWithUser. Each edit re-checks the input, and submit is enabled only once the trimmed text
 * has at least four characters. Submitting writes the trimmed code into the stored user and hands
 * that same object to the callback. Back presses and outside taps are disabled, so the close view
 * is the only way this code dismisses it.
 */
package com.evdavo.whitepeachplanet.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.DialogInvitationBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.User
import com.evdavo.whitepeachplanet.`fun`.dpToPx

class InvitationDialog(val mContext: Context, var callback: (User) -> Unit) : BaseDialog<DialogInvitationBinding>(mContext) {
    /**
     * Stays null until showWithUser sets it; while null, submitting does nothing.
     */
    var user: User? = null

    override fun bindViews() {
    }

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * 147dp is converted to pixels for the context's density, and the fraction is dropped by
     * toInt.
     */
    override fun getWidth(): Int = 147f.dpToPx(mContext).toInt()

    override fun getHeight(): Int = 293f.dpToPx(mContext).toInt()

    override fun getThemeStyle(): Int = R.style.p

    override fun getLayoutId(): Int = R.layout.l2

    override fun initData() {
        binding.etInvitationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Length is counted after trimming, so " ab c " (trimmed to "ab c", 4 characters)
            // enables submit but "abc  " does not.
            override fun afterTextChanged(s: Editable?) {
                // 根据输入长度更新按钮状态
                binding.tvInvitationSubmit.isEnabled = s?.trim()?.length ?: 0 >= 4
            }
        })

        binding.tvInvitationSubmit.setDebouncedClickWithDefaults { submitInvitation(it) }

        binding.tvClose.setDebouncedClickWithDefaults { closeDialog(it) }

        // 禁止点击外部或返回键关闭对话框
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }


    fun showWithUser(user: User) {
        this.user = user
        show()
    }

    private fun submitInvitation(v: View) {
        // The dialog is not dismissed here; the callback gets the same mutated User instance.
        user?.let { u ->
            u.inviteCode = binding.etInvitationCode.text?.trim().toString()
            callback(u)
        }
    }

    private fun closeDialog(v: View) {
        dismiss()
    }
}
