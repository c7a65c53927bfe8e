/*
 * Runs the teen-mode password screen in four modes chosen by the intent type: set, close, modify
 * and verify. Set and modify take two passes. The first entry relaunches this activity with the
 * typed password as extra data, and the second entry must match it before the view model opens
 * teen mode. Close and verify send the entry to closeTeenMode and react through closeResult, where
 * a successful verify relaunches in modify mode with empty data. readIntent must run before
 * updateHints and the input listener, since both branch on the fields it fills.
 */
package com.evdavo.whitepeachplanet.activity.teen

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.databinding.ActivityTeenPwdBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.model.event.TeenPwdBack
import com.evdavo.whitepeachplanet.service.VoiceConnectionService
import com.evdavo.whitepeachplanet.viewmodel.TeenViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.net.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmStatic

class TeenPwdActivity : BaseViewModelActivity<ActivityTeenPwdBinding, TeenViewModel>(){

    /**
     * Defaults to TYPE_SET. readIntent overwrites it and also falls back to TYPE_SET when the
     * extra is missing.
     */
    private var intentType: Int = TYPE_SET
    /**
     * Null or empty on a first entry. Otherwise it holds the password typed on the previous
     * screen, which the current entry must match.
     */
    private var extraData: String? = null

    companion object {
        const val TYPE_SET = 0
        const val TYPE_CLOSE = 1
        const val TYPE_MODIFY = 2
        const val TYPE_VERIFY = 3
        const val EXTRA_INTENT_TYPE = "INTENT_TYPE"
        const val EXTRA_DATA = "DATA"

        @JvmStatic
        fun start(context: Context, type: Int, data: String) {
            val intent = Intent(context, TeenPwdActivity::class.java).apply {
                putExtra(EXTRA_INTENT_TYPE, type)
                putExtra(EXTRA_DATA, data)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutBackground(): Int = R.drawable.O4
    override fun getLayoutResId(): Int = R.layout.u0

    private fun readIntent(){
        intentType = intent.getIntExtra(EXTRA_INTENT_TYPE, TYPE_SET)
        extraData = intent.getStringExtra(EXTRA_DATA)
    }

    /**
     * True only on the new-password screen reached after a successful verify, where the back arrow
     * is hidden and back presses are ignored.
     */
    private fun needsNewPwd() = intentType == TYPE_MODIFY && extraData.isNullOrEmpty()

    /**
     * Picks the title and hint from the mode and from whether this is the confirmation pass. The
     * forgot-password link is hidden only in set mode.
     */
    private fun updateHints(binding: ActivityTeenPwdBinding) {
        when(intentType){
            TYPE_SET -> {//设置
                binding.tvForgotHint.setVisible(false)
                if (extraData.isNullOrEmpty()){
                    binding.tvTitle.text = "设置密码"
                    binding.tvHint.text = "启动青少年模式，需先设置独立密码"
                }else{
                    binding.tvTitle.text = "确认密码"
                    binding.tvHint.text = "请再次输入密码进行确认"
                    binding.authCodeView.showKeyboard()
                }
            }
            TYPE_CLOSE -> {//关闭
                binding.tvTitle.text = "关闭青少年模式"
                binding.tvHint.text = "请输入密码进行确认"
            }
            TYPE_MODIFY -> {//修改
                binding.tvTitle.text = "修改密码"
                if (extraData.isNullOrEmpty()){
                    binding.tvHint.text = "请输入新密码"
                }else {
                    binding.tvHint.text = "请再次输入密码进行确认"
                }
            }
            TYPE_VERIFY -> {//校验
                binding.tvTitle.text = "修改密码"
                binding.tvHint.text = "请输入原密码进行确认"
            }
        }

        binding.tvForgotHint.apply {
            val str = "忘记密码？找回密码"
            val spannableString = SpannableString(str).apply {
                // In the nine-character string the link text starts at index 5 and ends at 9, so
                // only its last four characters turn blue.
                val start = str.indexOf("找回密码")
                val end = start + "找回密码".length
                setSpan(ForegroundColorSpan(Color.parseColor("#0000FF")),start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = spannableString
            setDebouncedClickWithDefaults {
                TeenRetrievePwdActivity.start(this@TeenPwdActivity,"")
            }
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun initData() {
        observeViewModel(viewModel)
    }

    private fun observeViewModel(viewModel: TeenViewModel) {
        // On success, close returns to the main screen and verify moves on to a fresh modify
        // screen. On failure the code boxes are cleared for another try.
        observeLiveData(viewModel.closeResult) { success ->
            if (success){
                binding?.authCodeView?.hideKeyboard()
                when(intentType){
                    TYPE_CLOSE -> {
                        MainActivity.launchMain(this)
                    }
                    TYPE_VERIFY -> {
                        start(this,TYPE_MODIFY,"")
                        finish()
                    }
                }

            }else {
                binding?.authCodeView?.clearInput()
            }
        }

        // Reached after a matching confirmation opens teen mode, and sends the user back to the
        // main screen.
        observeLiveData(viewModel.openResult){
            VoiceConnectionService.isRunning
            binding?.authCodeView?.hideKeyboard()
            MainActivity.launchMain(this,true)
        }
    }

    /**
     * In set mode, typing 1234 with no extra data relaunches with 1234. On that screen, 1234 calls
     * oepnTeenMode, while 1235 shows a mismatch toast and clears the input.
     */
    private fun handlePwdInput(pwd: String,type: Int) {
        if (extraData.isNullOrEmpty()){
            start(this, type, pwd)
        }else{
            if (pwd != extraData) {
                showToast("两次密码不一致！")
                binding?.authCodeView?.clearInput()
            }else viewModel.oepnTeenMode(pwd)
        }
    }

    override fun initView() {
        readIntent()
        titleBar?.apply {
            if (needsNewPwd()) {
                leftImage.setVisible(false)
            }
            setLeftOnclickListener {
                onBackPressed()
            }
        }
        binding?.let {
            updateHints(it)
            it.authCodeView.setAuCodeListener { pwd ->
                when(intentType){
                    TYPE_SET -> {//设置
                        handlePwdInput(pwd, intentType)
                    }
                    TYPE_CLOSE -> {//关闭
                        viewModel.closeTeenMode(pwd)
                    }
                    TYPE_MODIFY -> {//修改
                        handlePwdInput(pwd, intentType)
                    }
                    // Verify reuses closeTeenMode to check the original password, and closeResult
                    // decides what follows.
                    TYPE_VERIFY -> {
                        viewModel.closeTeenMode(pwd)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        binding?.authCodeView?.hideKeyboard()
        // Leaving a confirmation screen posts TeenPwdBack so a subscribed first-entry screen
        // underneath clears its earlier input.
        if (!extraData.isNullOrEmpty()){
            EventBus.getDefault().post(TeenPwdBack(true))
        }
        // Back is ignored on the post-verify new-password screen, in line with the hidden left
        // arrow.
        if (needsNewPwd()){
            return
        }
        super.onBackPressed()
    }


    override fun onDestroy() {
        binding?.authCodeView?.hideKeyboard()
        super.onDestroy()
    }

    /**
     * Handles the back event posted by a confirmation screen by emptying the code boxes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenEvent(teenEvent: TeenPwdBack) {
        binding?.authCodeView?.clearInput()
    }
}
