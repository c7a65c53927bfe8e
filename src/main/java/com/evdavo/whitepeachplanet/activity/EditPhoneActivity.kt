/*
 * Collects a phone number, checks it and asks LoginViewModel for an SMS code. Each value posted to
 * message is taken as the sent code and opens EditPhoneCodeActivity for a result, passing that
 * code and the number. When that screen returns RESULT_OK, this one hands the number back to its
 * own caller in the phone extra and finishes. The phone field carries the number between these
 * steps.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ActivityMainEditPhoneBinding
import com.evdavo.whitepeachplanet.ext.isChinaPhoneNumber
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.viewmodel.LoginViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity

class EditPhoneActivity : BaseViewModelActivity<ActivityMainEditPhoneBinding,LoginViewModel>() {
    /**
     * Written before validation, so it holds the last typed text even when that text is rejected.
     */
    var phone: String? = null
    /**
     * onActivityResult must compare with this.requestCode, since its parameter of the same name
     * shadows this field.
     */
    val requestCode = 3

    override fun getLayoutResId(): Int {
        return R.layout.activity_main_edit_phone
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onRestoreState(bundle: Bundle?) {
        titleBar?.setTitle("安全验证")
        binding?.llClose?.setDebouncedClickWithDefaults { clearInput(it) }
        binding?.tvSend?.setDebouncedClickWithDefaults { requestSmsCode(it) }
        currentViewModel.message.observe(this) { code -> onCodeSent(code) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            val intent = Intent().apply { putExtra("phone",phone) }
            setResult(RESULT_OK,intent)
            EditPhoneActivity@this.finish()
        }
    }

    private fun clearInput(view: View) {
        binding?.input?.setText("")
    }

    private fun requestSmsCode(view: View) {
        val phoneNumber = binding?.input?.text.toString().trim()
        phone = phoneNumber
        // Only input that is non-empty and passes isChinaPhoneNumber reaches getCode; otherwise a
        // toast is shown and no request is made.
        if (TextUtils.isEmpty(phoneNumber)) {
            showToastWithDefaults("请输入手机号")
        } else if (!phoneNumber.isChinaPhoneNumber()) {
            showToastWithDefaults("请输入正确的手机号")
        } else {
            currentViewModel.getCode(1,phoneNumber);
        }
    }

    private fun onCodeSent(smsCode: String?) {
        showToastWithDefaults("成功")
        val intent =
            Intent(this@EditPhoneActivity, EditPhoneCodeActivity::class.java).putExtra("code", smsCode).putExtra("phone",phone)
        startActivityForResult(intent, requestCode)
    }
}
