/*
 * Shows a code-verification screen for changing a phone number. It reads the phone and an optional
 * code from the launching intent and posts them once into sendCodeResult, so that observer shows
 * the code and starts a 60-second countdown. The typed code is then submitted with the phone to
 * changePhone. The countdown LiveData drives the resend label. A true activeFlagLive ends the flow
 * by posting an EditPhone event and returning RESULT_OK to the activity that called start.
 */
package com.evdavo.whitepeachplanet.ui.activity

import android.app.Activity
import android.content.Intent
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ActivityEditPhoneCodeBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.LoginViewModel
import com.evdavo.whitepeachplanet.model.event.EditPhone
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.base.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

@Suppress("unused")
class EditPhoneCodeActivity : BaseViewModelActivity<ActivityEditPhoneCodeBinding, LoginViewModel>() {

    /**
     * A missing extra becomes an empty string, so phone is never null when handed to sendCode or
     * changePhone.
     */
    val phone: String by lazy {
        intent.getStringExtra(EXTRA_EDIT_PHONE) ?: ""
    }

    val code : String? by lazy {
        intent.getStringExtra(EXTRA_EDIT_CODE)
    }

    override fun getLayoutResId(): Int = R.layout.g

    override fun initData() {
        // 倒计时
        currentViewModel.countDownLive.observe(this) {
            // The resend label is clickable only at zero: a value of 42 shows "42 秒" and stays
            // disabled, while 0 shows "重新发送" and enables it.
            binding?.tvTime?.let { tv ->
                tv.isEnabled = it == 0
                tv.text = if (it == 0) "重新发送" else "$it 秒"
            }
        }
        // 发送
        currentViewModel.sendCodeResult.observe(this) { (phone, code) ->
            ToastUtils().showToast(code)
            currentViewModel.startCountDown(60)
        }
        // 默认发送
        currentViewModel.sendCodeResult.postValue(Pair(phone, code))
        // 验证
        currentViewModel.activeFlagLive.observe(this) {
            if (it == true) {
                EventBus.getDefault().post(EditPhone(phone))
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }

    override fun initView() {
        // 提交
        binding?.tvSend?.setDebouncedClickWithDefaults { verifyCode() }
        titleBar?.setTitle("安全验证")
        // 重试
        binding?.tvTime?.setDebouncedClickWithDefaults {
            currentViewModel.sendCode(phone, 1)
        }
    }

    fun verifyCode() {
        val editablePhone = binding?.input?.text?.trim()
        val newPhone = editablePhone.toString()
        // Trimming happens first, so a whitespace-only entry also gets this toast and changePhone
        // is not called.
        if (newPhone.isEmpty()) return ToastUtils().showToast("请输入验证码")
        currentViewModel.changePhone(
            code = newPhone,
            phone = phone
        )
    }

    companion object {

        const val EXTRA_EDIT_PHONE = "edit_phone"
        const val EXTRA_EDIT_CODE = "edit_code"

        /**
         * Binary literal for 5, passed to startActivityForResult so the caller can recognise the
         * RESULT_OK sent after verification.
         */
        const val REQUEST_CODE = 0b101

        @JvmStatic
        fun start(activity: Activity, code: String?, phone: String) {
            val intent = Intent(activity, EditPhoneCodeActivity::class.java)
            intent.putExtra(EXTRA_EDIT_PHONE, phone)
            intent.putExtra(EXTRA_EDIT_CODE, code)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
