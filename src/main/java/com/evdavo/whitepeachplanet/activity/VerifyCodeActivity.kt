/*
 * Verification-code screen for the phone number passed in the launching intent. It starts a resend
 * countdown, sends the entered code to LoginViewModel, and routes the results: a login goes to the
 * main page, an invite-code result opens InviteCodeActivity, and an unsubscribe result shows a
 * dialog. Choosing to abandon deletion calls UserViewModel, whose result replays the stored
 * pendingLogin through handleLoginResult. EventBus ClearInputEvent posts wipe the typed code.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.util.Log

import com.evdavo.biz.R
import com.evdavo.biz.databinding.ActivityVerifyCodeBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.LoginViewModel
import com.evdavo.whitepeachplanet.model.entity.UserLoginRequest
import com.evdavo.whitepeachplanet.model.event.ClearInputEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.evdavo.whitepeachplanet.viewmodel.UserViewModel

import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.base.utils.ToastUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyCodeActivity: BaseViewModelActivity<ActivityVerifyCodeBinding, LoginViewModel>() {

    companion object {
        /**
         * Key that startVerify writes the phone under and readPhoneExtra reads back.
         */
        const val EXTRA_PHONE = "verify_phone"

        @JvmStatic
        fun startVerify(context: Context, phone: String) {
            val intent = Intent(context, VerifyCodeActivity::class.java)
                .putExtra(EXTRA_PHONE, phone)
            context.startActivity(intent)
        }
    }

    val userViewModel: UserViewModel by viewModels()
    /**
     * Lazy, so the intent is read on first access rather than at construction; a missing extra
     * becomes an empty string through orEmpty.
     */
    val phoneNumber: String by lazy { readPhoneExtra() }

    private fun readPhoneExtra(): String {
        return intent.getStringExtra(EXTRA_PHONE).orEmpty()
    }
    override fun getLayoutResId(): Int = R.layout.activity_verify_code

    override fun getLayoutBackground(): Int = R.drawable.bg_verify_code

    override fun isEventBusEnabled(): Boolean = true

    override fun initData() {
        // A 60-second countdown starts when the screen opens and starts again after each resend
        // result.
        currentViewModel?.startCountDown(60)

        currentViewModel?.userLoginLive?.observe(this) {
            PageJumpHelper.saveAnd2Main(this, it, currentViewModel)
        }
        // The second element is an optional message shown as a toast; the countdown restarts
        // whether or not a message is present.
        currentViewModel?.sendCodeResult?.observe(this) {
            it.second?.let { message ->
                ToastUtils().showToast(message)
            }
            currentViewModel?.startCountDown(60)
        }
        // The list must hold the phone at index 0 and the code at index 1; a list with fewer than
        // two elements throws here.
        currentViewModel?.inviteCodeLive?.observe(this) {
            val phone = it[0]
            val code = it[1]
            val request = UserLoginRequest().apply {
                this.phone = phone
                this.code = code
            }
            InviteCodeActivity.start(request, this, true)
        }
        currentViewModel?.unsubscribeLive?.observeLiveData {
            showCancelDialog()
        }
        // Once cancellation reports back, the saved pending login is replayed with userInfo.state
        // set to 0, passing all three of its parts to handleLoginResult.
        userViewModel.cancellationResult.observeLiveData {
            currentViewModel.pendingLogin?.let {
                it.first?.userInfo?.state = 0
                currentViewModel.handleLoginResult(it.first, it.second, it.third)
            }
        }
    }

    override fun initView() {
        binding?.viewVerify?.apply {
            setPhoneNumber(phoneNumber)
            currentViewModel.countDownLive.observe(this@VerifyCodeActivity) {
                setTime(it)
            }
            // Receives the entered code and logs in with the same phone number shown on screen.
            setFinishEditListener {
                currentViewModel.loginByMessageCode(phoneNumber, it)
            }
            setReSendListener {
                currentViewModel.sendCode(phoneNumber)
            }
        }
    }

    fun handleLoginRequest(request: UserLoginRequest) {

    }

    /**
     * The dialog cannot be dismissed; only the cancel button has a callback. It sends the pending
     * login's user id and token to cancellation, and the reply arrives through the
     * cancellationResult observer in initData.
     */
    fun showCancelDialog() {
        val timeStr = LoginUtils.getUnSubscribeTime()
        val messageInfo =
            String.format("你的账号已提交注销申请，将于%s删除.", timeStr)
        DialogUtils.instance
                .createCommonDialog(
                    this,
                    messageInfo,
                    "如你想放弃注销流程，请点击“放弃注销”；如确定注销此账号，点击“我已知晓”后可通过其他账号进行登录.",
                    okText = "我已知晓",
                    cancelText = "放弃注销",
                    cancelableTag = false,
                    cancelCallback = {
                    currentViewModel.pendingLogin?.let {
                        it.first?.apply {
                            userViewModel.cancellation(
                                it.first?.userInfo?.id.toString(),
                                token
                            )
                        }
                    }
                })
    }

    /**
     * Runs on the main thread because it touches the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearEvent(model: ClearInputEvent) {
        Log.e("onClearEvent","onClearEvent")
        binding?.viewVerify?.clearInput()
    }
}
