/*
 * Runs a phone verification screen. Tapping tvSend trims the typed number, accepts it only if it
 * is 11 characters and passes isChinaPhoneNumber, then calls LoginViewModel.sendCode; otherwise it
 * shows a toast. A sendCodeResult emission opens EditPhoneCodeActivity. This screen finishes when
 * activeFlagLive emits true or the code screen returns RESULT_OK. llClose clears the field and is
 * visible only while it has text.
 */
package com.evdavo.whitepeachplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.evdavo.biz.R
import com.evdavo.biz.databinding.ActivityEditPhoneBinding
import com.evdavo.whitepeachplanet.ext.isChinaPhoneNumber
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.LoginViewModel

import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.base.utils.ToastUtils

class EditPhoneActivity : BaseViewModelActivity<ActivityEditPhoneBinding, LoginViewModel>() {

    /**
     * Read lazily on first access, and falls back to "" when the extra is missing.
     */
    val phoneExtra: String by lazy { intent.getStringExtra(EXTRA_EDIT_PHONE).orEmpty() }

    override fun getLayoutResId(): Int = R.layout.f

    override fun initView() {
        titleBar?.setTitle("安全验证")
        val binding = this.binding ?: return
        // Clearing the text fires the watcher, which hides llClose again.
        binding.llClose.setDebouncedClickWithDefaults { view ->
            binding.input.text.clear()
        }
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                binding.llClose.visibility = if (binding.input.text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    override fun initData() {
        val binding = this.binding
        if (binding != null) {
            binding.tvSend.setDebouncedClickWithDefaults { view ->
                val phone = binding.input.text?.trim()?.toString() ?: ""
                // The length check runs first, so isChinaPhoneNumber only sees 11-character input;
                // 10 digits gets the second toast, empty input the first.
                if (phone.length == 11 && phone.isChinaPhoneNumber()) {
                    currentViewModel.sendCode(phone, 1)
                } else {
                    ToastUtils().showToast(
                        if (phone.isEmpty()) "请输入手机号"
                        else "请输入正确的手机号"
                    )
                }
            }
        }

        // Toasts pair.second, then passes pair.second and pair.first, in that order, to
        // EditPhoneCodeActivity.start.
        currentViewModel.sendCodeResult.observe(this) {pair ->
            ToastUtils().showToast(pair.second)
            EditPhoneCodeActivity.start(this@EditPhoneActivity, pair.second,pair.first)
        }
        currentViewModel.activeFlagLive.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the result and request codes must match before this screen closes itself.
        if (resultCode == RESULT_OK && requestCode == EditPhoneCodeActivity.REQUEST_CODE) {
            finish()
        }
    }

    companion object {
        const val EXTRA_EDIT_PHONE = "EDIT_PHONE"

        @JvmStatic
        fun start(context: Context, phone:String? = "") {
            val intent = Intent(context, EditPhoneActivity::class.java)
                .putExtra(EXTRA_EDIT_PHONE, phone)
            context.startActivity(intent)
        }
    }
}
