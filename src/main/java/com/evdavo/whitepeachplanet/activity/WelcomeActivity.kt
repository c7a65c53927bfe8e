/*
 * Shows a welcome screen that holds startup until the user consents to the privacy policy.
 * initData sets up observers on the view model, then either loads settings right away (consent
 * already stored) or shows the policy dialog. Declining that dialog opens a second confirmation
 * dialog, and declining again exits the process. Accepting either one stores consent, starts
 * third-party libraries and loads settings, whose arrival routes to LoginSplashActivity. Back
 * presses are ignored, so the user must answer a dialog.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ActivityWelcomeBinding
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.app.ThirdLibraryLoader
import com.evdavo.whitepeachplanet.dialog.PolicySureDialog
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.model.LoginViewModel
import com.evdavo.whitepeachplanet.model.entity.SettingInfoEntity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.gyf.immersionbar.ImmersionBar
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.base.widget.SpanTextView
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.Utils

@StabilityInferred(parameters = 0)
class WelcomeActivity : BaseViewModelActivity<ActivityWelcomeBinding, LoginViewModel>() {

    /**
     * Null when the launching intent has no such extra; forwarded unchanged to the connection view
     * model on navigation.
     */
    private val payload: String? by lazy { intent.getStringExtra("payload") }

    private val agreementText: String by lazy { getString(R.string.x) }
    private val privacyText: String by lazy { getString(R.string.E0) }

    /**
     * Lazy, so each dialog is built once, on first use, and both share the same link setup.
     */
    private val policyDialog: PolicySureDialog by lazy { buildPolicyDialog() }
    private val confirmDialog: PolicySureDialog by lazy { buildConfirmDialog() }

    companion object {
        const val MODE_NONE = 0
        const val MODE_SHOW = 1

        @JvmStatic
        fun launch(context: Context, reset: Boolean = false) {
            val intent = Intent(context, WelcomeActivity::class.java)
            if (reset) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // 关闭非 Welcome 的页面
            Utils.getActivities().forEach { if (it !is WelcomeActivity) it.finish() }
        }
    }

    override fun getLayoutBackground(): Int = R.drawable.o0
    override fun getLayoutResId(): Int = R.layout.p
    override fun hasTitleBar(): Boolean = false

    override fun initData() {
        // Always passes MODE_NONE, so the received settings do not affect routing and the user
        // goes straight to LoginSplashActivity.
        currentViewModel.settingInfoLive.observeLiveData { info ->
            DebugConstant.reset()
            navigateAfterSettings(MODE_NONE, null)
        }
        currentViewModel.settingResultLive.observeLiveData { pair ->
            val isShow = pair.first
            val info = pair.second
            LoginSplashActivity.start(this)
        }

        // 只有在已同意隐私政策后才请求配置
        if (checkLoginAndPrompt()) {
            currentViewModel.loadSettingInfo()
        }
    }

    /**
     * Shows the policy dialog only when consent is missing and neither dialog is already visible,
     * so repeated calls cannot stack dialogs.
     */
    private fun checkLoginAndPrompt(): Boolean {
        val accepted = LoginUtils.isPolicyAccepted()
        if (!accepted && !policyDialog.isShowing && !confirmDialog.isShowing) {
            policyDialog.show()
        }
        return accepted
    }

    private fun navigateAfterSettings(mode: Int?, info: SettingInfoEntity?) {
        MyApplication.instance.connectionViewModel.bindPayload(payload)
        // A null mode falls into else. MODE_SHOW with null info does nothing and navigates
        // nowhere.
        when (mode) {
            MODE_SHOW -> {
                info?.let { currentViewModel.checkAdState(it) }
            }

            else -> {
                LoginSplashActivity.start(this)
            }
        }
    }

    private fun buildConfirmDialog(): PolicySureDialog {
        return PolicySureDialog(this, ::confirmCall).apply {
            title = "温馨提示"
            content = ContextCompat.getString(context, R.string.e)
            okText = "同意并继续"
            cancelText = "放弃使用"
            // The confirmation dialog's content area is 150 dp, smaller than the policy dialog's
            // 250 dp.
            contentHeight = dpToPixelsI(150, this@WelcomeActivity)
            spanCallback = { setupLinks(it) }
        }
    }

    private fun buildPolicyDialog(): PolicySureDialog {
        return PolicySureDialog(this, ::checkSureCall).apply {
            title = "个人信息保护提示"
            content = ContextCompat.getString(context, R.string.d)
            okText = "同意"
            cancelText = "不同意"
            contentHeight = dpToPixelsI(250, this@WelcomeActivity)
            spanCallback = { setupLinks(it) }
        }
    }

    private fun setupLinks(textView: SpanTextView) {
        textView.setUnderlineEnabled(true)
        val linkColor = ContextCompat.getColor(this, R.color.p)
        textView.addLink(agreementText, "agreement", false, linkColor)
        textView.addLink(privacyText, "privacy", false, linkColor)
        // Any link id other than "agreement" opens the privacy page.
        textView.setOnTextLinkClickListener { _, _, _, id ->
            if (id == "agreement") {
                WebViewActivity.start(
                    this, agreementText,
                    "https://www.app.example/terms/SoftwareLicenseAgreement.html"
                )
            } else {
                WebViewActivity.start(
                    this,
                    privacyText,
                    "https://www.app.example/terms/PrivacyPolicy.html"
                )
            }
        }
    }

    /**
     * Declining the first dialog escalates to the confirmation dialog instead of exiting.
     */
    private fun checkSureCall(isClickPositive: Boolean) {
        if (isClickPositive) proceedAfterLogin() else confirmDialog.show()
    }

    /**
     * Consent is saved before anything else, so a later checkLoginAndPrompt returns true. The
     * settings load then fires the observer that navigates away.
     */
    private fun proceedAfterLogin() {
        LoginUtils.setPolicyAccepted(true)
        ThirdLibraryLoader.init(true, this) { MyApplication.instance.onLoggedIn() }
        currentViewModel.loadSettingInfo()
    }

    private fun confirmCall(isClickPositive: Boolean) {
        if (isClickPositive) {
            proceedAfterLogin()
        } else {
            // Waits 500 ms on the application handler before tearing down every activity and the
            // process.
            MyApplication.handler.postDelayed({ exitApp() }, 500)
        }
    }

    override fun initView() {
        // 顶部状态栏占位：适配沉浸状态栏
        binding?.statusView?.layoutParams?.height = ImmersionBar.getStatusBarHeight(toContext())
    }

    private fun buildPushIntentUrl() {
        String.format(
            "intent://com.evdavo.push/detail?#Intent;scheme=whitepeach;launchFlags=0x4000000;package=com.evdavo.whitepeachplanet;component=com.evdavo.whitepeachplanet/.activity.WelcomeActivity;S.gttask=;S.payload=%s;end",
            "1234"
        )
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // 禁止返回
    }
}

/**
 * 退出应用
 */
private fun exitApp() {
    // Activities are finished before the process is killed.
    Utils.finishAllActivities()
    System.exit(0)
}
