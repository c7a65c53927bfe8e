/*
 * Drives the phone-number login screen: it checks the typed number and requires the policy
 * checkbox, or consent in a dialog, before it requests a code or starts third-party login.
 * initData wires observers that route results onward. A sent code opens code verification, a login
 * result is saved before jumping to the main page, a bind event opens phone binding, and a login
 * request opens the invite-code page. An account-cancellation flag shows a dialog whose cancel
 * button asks to abandon cancellation, and that result is reposted as a login result. In debug
 * builds the avatar opens a server-domain picker that saves the choice and ends the process.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ActivityLoginBinding
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.app.OneLoginUtils
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.isChinaPhoneNumber
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.model.BizAppViewModel
import com.evdavo.whitepeachplanet.model.LoginViewModel
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity
import com.evdavo.whitepeachplanet.model.entity.UserLoginRequest
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.utils.HXHelper
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.geetest.onelogin.OneLoginHelper
import com.umeng.socialize.UMShareAPI
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.base.utils.ToastUtils
import evdavo.taobaibai.base.widget.SpanTextView
import evdavo.taobaibai.net.network.config.DomainEnum
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.DomainUtils
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils
import kotlin.system.exitProcess

/**
 * 登录页
 */
class LoginActivity : BaseViewModelActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * canBack is read from the launch intent only once, on first use. The two labels load from
     * string resources the first time a link or dialog needs them.
     */
    private val canBackLazy = lazy { readCanBack() }
    private val agreementUrlLazy = lazy { getString(R.string.x) }
    private val privacyUrlLazy = lazy { getString(R.string.E0) }

    companion object {
        const val IS_CAN_BACK_EXTRA = "isCanBack"
        const val EMPTY_TEXT = ""

        /**
         * With clearTask true (the default) the extra is false, so the back arrow hides, and every
         * recorded activity except login pages is finished after the start call. With false the
         * back arrow shows and the stack is kept. The context must be an Activity for the
         * transition call.
         */
        @JvmStatic
        fun start(context: Context, clearTask: Boolean = true) {
            context.startActivity(
                Intent(context, LoginActivity::class.java).putExtra(
                    IS_CAN_BACK_EXTRA,
                    clearTask.not()
                )
            )
            (context as Activity).overridePendingTransition(R.anim.a, R.anim.b)

            if (clearTask) {
                for (activity in Utils.getActivities()) {
                    // Existing login pages are skipped, so clearing the stack never closes a login
                    // screen.
                    if (activity is LoginActivity) continue
                    activity.finish()
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.i
    override fun getLayoutBackground(): Int = R.drawable.o0

    override fun initData() {
        // sendCodeResult carries (phone, message): the message is toasted and the verification
        // page opens for that phone.
        getCurrentViewModel().sendCodeResult.observe(this) { phoneAndMsg ->
            showLoginError(phoneAndMsg)
        }
        // The app-wide view model is reached through the application object, so the events
        // observed below can be posted from outside this screen.
        val bizAppViewModel: BizAppViewModel = (Utils.getApp() as App<*>).viewModel
        bizAppViewModel.loginRequestEvent.observe(this) {
            openInviteCode(it)
        }
        // Any flag value, true or false, opens the cancellation dialog.
        observeLiveData(bizAppViewModel.getFlagEvent()) {
            onCancelAccountState(it)
        }
        // The result of abandoning cancellation is turned into a login result by updateUserState.
        observeLiveData(getCurrentViewModel().cancellationLive) {
            updateUserState(it)
        }
        observeLiveData(bizAppViewModel.getLoginResult()) {
            jumpAfterLogin(bizAppViewModel, it)
        }
        observeLiveData(bizAppViewModel.getBindEvent()) {
            openBindPhone(bizAppViewModel)
        }
    }

    override fun initView() {
        // With no binding, no listener is wired.
        val currentBinding = binding ?: return
        // The back arrow shows only when the page was started with clearTask false.
        titleBar?.leftImage?.visibility = if (isCanBack()) View.VISIBLE else View.GONE
        currentBinding.btnLoginSubmit.setDebouncedClick {
            checkInput(currentBinding)
        }
        currentBinding.ivLoginClear.setDebouncedClick {
            currentBinding.etLoginPhone.setText(EMPTY_TEXT)
        }
        setupLinks(currentBinding.tvPolicyLogin)
        currentBinding.etLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The text is trimmed first, so whitespace-only input such as "  " hides the clear
            // button.
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString().trim()
                currentBinding.ivLoginClear.visibility =
                    if (text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })

        // 调试环境下点击头像可切换服务器域名
        currentBinding.ivLoginHead.setDebouncedClick {
            if (DebugConstant.isDebug()) showDomainPicker()
        }

        // A checked box starts third-party login at once. Otherwise, agreeing in the dialog ticks
        // the box and then starts the same login type.
        currentBinding.viewThirdLogin.setTheThirdClick { type ->
            if (currentBinding.cbPolicy.isChecked) {
                OneLoginUtils.startThirdLogin(type)
            } else {
                showAgreementDialog {
                    binding?.cbPolicy?.isChecked = true
                    OneLoginUtils.startThirdLogin(type)
                }
            }
        }
    }

    private fun showLoginError(phoneAndMsg: Pair<String, String?>) {
        ToastUtils().showToast(phoneAndMsg.second)
        openVerifyCode(phoneAndMsg.first)
    }

    fun openVerifyCode(phone: String) {
        VerifyCodeActivity.startVerify(this, phone)
    }

    private fun openInviteCode(loginRequest: UserLoginRequest) {
        // The invite page opens from the topmost context, and then the one-click login
        // authorization page is dismissed.
        InviteCodeActivity.start(loginRequest, Utils.getTopContextOrApp())
        OneLoginHelper.with().dismissAuthActivity()
    }

    /**
     * Example: "" gives "请输入手机号" and "1381234" (7 digits) gives "请输入正确的手机号". An 11-digit number
     * that passes isChinaPhoneNumber goes on to the consent check.
     */
    fun checkInput(binding: ActivityLoginBinding) {
        val phone = binding.etLoginPhone.text?.toString()?.trim() ?: EMPTY_TEXT
        if (phone.length != 11 || phone.isChinaPhoneNumber().not()) {
            val tip = if (phone.isEmpty()) "请输入手机号" else "请输入正确的手机号"
            ToastUtils().showToast(tip)
            return
        }
        if (!binding.cbPolicy.isChecked) {
            // sureSend reads the field again, ticks the box and sends the code.
            showAgreementDialog(::sureSend)
            return
        }
        getCurrentViewModel().sendCode(phone)
    }

    fun showDomainPicker() {
        // colorList follows the same enum order as the item names, so entry i is highlighted only
        // when it is the current domain. For example, if the second entry is current, only
        // colorList[1] is "#FF433A".
        val colorList = DomainEnum.values().map { curDoamin ->
            if (curDoamin == DomainUtils.getCurrentDomain()) "#FF433A" else "#333333"
        }
        DialogUtils.instance.createStringActionSheet(
            this,
            DomainEnum.entries.map { it.name }.toTypedArray(),
            colorList,
            object : DialogUtils.onActionSheetClick {
                override fun onItemClick(pos: Int) {
                    switchDomain(pos)
                }
            }).show()
    }

    /**
     * pos indexes DomainEnum.entries in the same order the picker listed them. The domain is saved
     * and login data cleared first. 500 ms later every activity finishes and the process exits
     * with status 0.
     */
    fun switchDomain(pos: Int) {
        DomainUtils.saveDomainEnum(this, DomainEnum.entries[pos])
        HXHelper.getInstance().initImListeners(Utils.getAppContext())
        LoginUtils.clearLoginData()
        MyApplication.handler.postDelayed({
            exitApp()
        }, 500)
    }

    private fun exitApp() {
        Utils.finishAllActivities()
        exitProcess(0)
    }

    fun isCanBack(): Boolean = canBackLazy.value

    /**
     * This runs after the user agrees in the dialog opened by checkInput. It re-reads the phone
     * from the field.
     */
    fun sureSend() {
        val phone = binding?.etLoginPhone?.text?.toString()?.trim() ?: EMPTY_TEXT
        binding?.cbPolicy?.isChecked = true
        getCurrentViewModel().sendCode(phone)
    }

    /**
     * A missing extra defaults to false, which hides the back arrow.
     */
    private fun readCanBack(): Boolean = intent.getBooleanExtra(IS_CAN_BACK_EXTRA, false)

    fun showCancelDialog() {
        LogUtils.d("WelcomeActivity.loginOutDialog: ")
        // cancelableTag is false. "我已知晓" runs an empty callback, while "放弃注销" asks the server to
        // abandon cancellation for the held login entity.
        DialogUtils.instance.createCommonDialog(
            Utils.getTopContextOrApp(),
            "你的账号已提交注销申请,将于${LoginUtils.getUnSubscribeTime()}删除.",
            "如你想放弃注销流程,请点击“放弃注销”; 如确定注销此账号，点击“我已知晓”后可通过其他账号进行登录.",
            okText = "我已知晓",
            cancelText = "放弃注销",
            cancelableTag = false,
            okCallback = {
            },
            cancelCallback = {
                reLoginWithUser(true)
            }
        )
    }

    /**
     * Nothing is sent when no login entity is held. Otherwise the user id is sent as text together
     * with the token.
     */
    private fun reLoginWithUser(isCancel: Boolean) {
        (Utils.getApp() as App<*>).viewModel.userLoginEntity?.let {
            getCurrentViewModel().cancelAccount(
                it.userInfo?.id.toString(),
                it.token
            )
        }
    }

    /**
     * Sets the cached user info's state to 0 and reposts the held entity as the login result, so
     * jumpAfterLogin saves it and enters the main page.
     */
    private fun updateUserState(result: Boolean) {
        (Utils.getApp() as App<*>).viewModel.userLoginEntity?.let { entity ->
            LoginUtils.getUserInfo()?.state = 0
            (Utils.getApp() as App<*>).viewModel.getLoginResult().postValue(entity)
        }
    }

    private fun onCancelAccountState(isCanceled: Boolean) {
        showCancelDialog()
    }

    private fun jumpAfterLogin(bizAppViewModel: BizAppViewModel, it: UserLoginEntity?) {
        // Resetting the shared result to null stops a later observer from receiving this login
        // again. That null is also delivered here, and this guard stops a second jump.
        if (it == null) return
        PageJumpHelper.saveAnd2Main(this, it, getCurrentViewModel())
        bizAppViewModel.getLoginResult().value = null
    }

    private fun openBindPhone(bizAppViewModel: BizAppViewModel) {
        // thirdLoginResponse must be set before the bind event fires; if it is null, nothing
        // opens.
        val response = bizAppViewModel.thirdLoginResponse
            ?: return
        BindPhoneActivity.start(
            Utils.getTopContextOrApp(),
            bizAppViewModel.shareMedia,
            response
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also forwarded to the share SDK so its third-party authorization flows
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    fun agreementLabel(): String = agreementUrlLazy.value

    fun privacyLabel(): String = privacyUrlLazy.value

    /**
     * Links are matched by their label text, and the action data tells them apart. Any action
     * other than "agreement" opens the privacy page. Both the policy text and the agreement dialog
     * use this.
     */
    fun SpanTextView.setupAgreementLinks() {
        setSupportClick(true)
        val linkColor = ContextCompat.getColor(this@LoginActivity, R.color.f)
        addTextLink(agreementLabel(), "agreement", false, linkColor)
        addTextLink(privacyLabel(), "privacy", false, linkColor)
        setOnTextLinkClickListener { _, _, _, actionData ->
            if (actionData == "agreement") {
                WebViewActivity.start(
                    this@LoginActivity,
                    agreementLabel(),
                    "https://www.company.example/terms/SoftwareLicenseAgreement.html"
                )
            } else {
                WebViewActivity.start(
                    this@LoginActivity,
                    privacyLabel(),
                    "https://www.company.example/terms/PrivacyPolicy.html"
                )
            }
        }
    }

    /**
     * Each view receives its own link setup, but all share the same labels and link color.
     */
    fun setupLinks(vararg views: SpanTextView) {
        for (view in views) {
            view.setupAgreementLinks()
        }
    }

    /**
     * onAgree is handed to the dialog. The dialog content gets the same clickable links as the
     * policy text, so both terms can be opened from inside it.
     */
    fun showAgreementDialog(onAgree: () -> Unit) {
        CommonDialog(this, onAgree).apply {
            title = "请阅读并同意以下条款"
            content = "是否同意 ${agreementLabel()} 和 ${privacyLabel()}"
            okText = "同意"
            contentBinder = { it.setupAgreementLinks() }
        }.show()
    }
}
