/*
 * Verifies an SMS code before changing the phone number. The expected code and the number come
 * from intent extras, and a 60-second countdown keeps the resend view disabled. Resending restarts
 * the countdown and requests a new code, which replaces the stored one when message posts it.
 * Verifying compares the input with the stored code locally and, on a match, calls changePhone;
 * changePhoneSuccess then sets RESULT_OK and closes the screen.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ActivityEditPhoneCodeBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.LoginViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class EditPhoneCodeActivity : BaseViewModelActivity<ActivityEditPhoneCodeBinding,LoginViewModel>()  {
    /**
     * Disposed before each restart and in onDestroy, so no stale timer keeps writing to tvTime.
     */
    var disposable: Disposable? = null
    /**
     * Starts from the launching intent and is replaced by each resent code.
     */
    var code: String? = null
    override fun initView() {
        titleBar?.setTitle("安全验证")
        code = intent.extras?.getString("code")
        val phone = intent.extras?.getString("phone")
        binding?.tvPhone?.text = "已发送验证码至$phone"

        binding?.tvTime?.setDebouncedClickWithDefaults { onResendClick(phone, it) }
        binding?.tvSend?.setDebouncedClickWithDefaults { onVerifyClick(phone, it) }
        currentViewModel.message.observe(this@EditPhoneCodeActivity) { newCode -> saveCode(newCode) }
        currentViewModel.changePhoneSuccess.observe(this@EditPhoneCodeActivity) { onVerifySuccess(it) }
    }

    override fun initData() {
        disposable = startCountDown()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun onResendClick(phone: String?, view: View) {
        // Without this, two timers would tick into tvTime and the older one would re-enable it
        // early.
        disposable?.dispose()
        disposable = startCountDown()
        currentViewModel.getCode(1,phone.toString());

    }

    private fun onVerifyClick(phone: String?, view: View) {
        val verifyCode = binding?.input?.text.toString().trim()
        if (TextUtils.isEmpty(verifyCode)) {
            showToastWithDefaults("请输入手机验证码")
        } else if (verifyCode != code) {
            showToastWithDefaults("请输入正确的验证码")
        } else {
            currentViewModel.changePhone(LoginUtils.userId.toLong(),phone.toString(),code.toString());
        }
    }

    private fun saveCode(smsCode: String?) {
        showToastWithDefaults("成功")
        code = smsCode
    }

    private fun onVerifySuccess(success: Boolean?) {
        showToastWithDefaults("成功")
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun getLayoutResId(): Int {
        return  R.layout.activity_edit_phone_code
    }

    fun startCountDown(): Disposable {
        binding?.tvTime?.isEnabled = false
        // interval emits 0, 1, 2 and so on each second, starting at once. take(61) keeps 0 to 60,
        // and map turns them into 60 down to 0, so the label counts from 60 seconds to 0.
        // Completion then re-enables the view.
        return Observable.interval(
            0,
            1,
            TimeUnit.SECONDS,
            Schedulers.computation()
        )
            .take(61)
            .map { aLong -> 60 - aLong }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { onCountDownFinished() }
            .subscribe { sec -> binding?.tvTime?.text = "$sec 秒" }
    }

    private fun onCountDownFinished() {
        binding?.tvTime?.isEnabled = true
        binding?.tvTime?.text = "重新发送"
    }


}
