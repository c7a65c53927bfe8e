/*
 * Takes the teen-mode password from a code-input view and hands each code the view reports to
 * TeenViewModel.closeTeenMode. The view model's closeResult LiveData then decides the outcome: on
 * true the keyboard is hidden and MainActivity is launched, and on false the input is cleared for
 * another try. The intent extra only picks title and hint strings, and both modes submit through
 * the same closeTeenMode call. Back presses are swallowed.
 */
package com.evdavo.whitepeachplanet.activity.teen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.databinding.ActivityTeenLimitBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.viewmodel.TeenViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity

/**
 * 青少年模式密码验证
 */
class TeenLimitActivity : BaseViewModelActivity<ActivityTeenLimitBinding, TeenViewModel>() {

    companion object {
        /**
         * Values for EXTRA_INTENT_TYPE, and a missing extra falls back to TYPE_SETUP. Any other
         * value sets neither the title nor the hint here.
         */
        const val TYPE_SETUP = 0
        const val TYPE_VERIFY = 1
        const val EXTRA_INTENT_TYPE = "intent_type"

        @JvmStatic
        fun start(context: Context, intentType: Int) {
            val intent = Intent(context, TeenLimitActivity::class.java).putExtra(EXTRA_INTENT_TYPE, intentType)
            // After starting, the context is cast to Activity to set the transition animations, so
            // a non-Activity context would throw ClassCastException at this point.
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(com.evdavo.biz.R.anim.a, com.evdavo.biz.R.anim.b)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.s0

    }

    override fun getLayoutBackground(): Int {
        return R.drawable.O4
    }

    override fun initData() {
        // Registered in initData, so handleVerifyResult runs for each value that closeResult
        // emits.
        observeLiveData(getCurrentViewModel().closeResult, ::handleVerifyResult)
    }

    override fun initView() {
        // The back arrow is hidden, as is the back press below, which keeps the user on this
        // screen.
        titleBar?.leftImage?.setVisible(false)

        getBinding()?.let { binding ->
            when (intent.getIntExtra(EXTRA_INTENT_TYPE, TYPE_SETUP)) {
                TYPE_SETUP -> {
                    binding.tvTeenTitle.text = getString(R.string.b4)
                    binding.tvTeenHint.text = getString(R.string.Y3)
                }

                TYPE_VERIFY -> {
                    binding.tvTeenTitle.text = getString(R.string.a4)
                    binding.tvTeenHint.text = getString(R.string.Z3)
                }
            }
            binding.authCodeView.setCodeItemSize(53, 53)

            //找回密码
            binding.tvSetPassword.text =
                SpannableString("忘记密码？找回密码").apply {
                    // The span runs from 5 to 9 with the end excluded, so it colours the last four
                    // characters, 找回密码, blue. The five characters 忘记密码？ before them stay unstyled.
                    setSpan(ForegroundColorSpan(Color.parseColor("#0000FF")), 5, 9,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            binding.tvSetPassword.setDebouncedClickWithDefaults { onRetrievePasswordClick(it) }

            //验证码
            binding.authCodeView.setAuCodeListener { code: String -> onAuthCodeInput(code) }
        }
    }

    private fun onAuthCodeInput(code: String) {
        getCurrentViewModel().closeTeenMode(code)
    }

    private fun onRetrievePasswordClick(view: View) {
        TeenRetrievePwdActivity.start(this, "")
    }

    private fun handleVerifyResult(isSuccess: Boolean) {
        if (isSuccess) {
            getBinding()?.authCodeView?.hideKeyboard()
            //成功，退出青少年模式
            MainActivity.launchMain(this)
        } else {
            getBinding()?.authCodeView?.clearInput()//清空输入结果
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        //阻止返回操作
    }
}
