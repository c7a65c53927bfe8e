/*
 * Serves as the entry screen that routes the user into the app after login. Each onResume closes
 * any open one-click login page and checks login state: a logged-in user gets a user-info load
 * whose result leads to the main page, otherwise a short delay precedes a one-click token check
 * that opens the one-click page or falls back to LoginActivity. initData subscribes to the
 * app-wide view model's LiveData for login results, account-cancellation notices, phone binding
 * and invite-code requests, plus this screen's own view models. The companion start methods launch
 * this screen and finish every other tracked activity.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ActivityWelcomeBinding
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.app.ThirdLibraryLoader
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.LoginViewModel
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.evdavo.whitepeachplanet.viewmodel.UserViewModel
import com.geetest.onelogin.OneLoginHelper
import com.gyf.immersionbar.ImmersionBar
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.net.utils.Utils

/** 登录启动页 */
@SuppressLint("CustomSplashScreen")
class LoginSplashActivity : BaseViewModelActivity<ActivityWelcomeBinding, LoginViewModel>() {

    override fun getLayoutResId(): Int = R.layout.activity_welcome

    override fun getLayoutBackground(): Int {
        return R.drawable.bg_welcome
    }

    /** 用户viewModel */
    val userViewModel: UserViewModel by viewModels()

    /** 标志位 */
    val deepLinkTag = "DeepLink"

    override fun initView() {
        //获取传递的参数
        (intent.data)?.let {
            it.getQueryParameter("param1")
            // When a link launches this screen while other activities are already open, it
            // finishes at once and skips the status-bar and background setup below.
            if (Utils.getActivityCount() > 1) {
                //重复跳转了
                return finish()
            }
        }
        // Sizes the placeholder view to the status-bar height so content sits below the bar, since
        // hasTitleBar returns false.
        binding?.statusView?.layoutParams?.height = ImmersionBar.getStatusBarHeight(toContext())
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.WHITE))
    }

    override fun initData() {
        //监听登录的结果
        observeLiveData((Utils.castAppContext() as App<*>).viewModel.getLoginResult()) {
            // Setting the value to null below notifies this observer again, so the null check
            // stops that second emission from jumping twice; clearing it also stops a new observer
            // from replaying an old result.
            if (it != null) {
                OneLoginHelper.with().stopLoading()
                PageJumpHelper.saveAnd2Main(this, it, viewModel)
                (Utils.castAppContext() as App<*>).viewModel.getLoginResult().value = null
            }
        }
        //监听注销状态的改变
        observeLiveData((Utils.castAppContext() as App<*>).viewModel.getFlagEvent()) {
            showCancelAccountDialog()
        }
        //监听注销成功提交的成功
        observeLiveData(userViewModel.cancellationResult) {
            ((Utils.castAppContext() as App<*>).viewModel).userLoginEntity?.apply {
                // After a cancellation result, the stored user's state is set to 0 and the cached
                // login entity is posted back into the login result, so the observer above saves
                // it and opens the main page.
                LoginUtils.getUserInfo()?.state = 0
                ((Utils.castAppContext() as App<*>).viewModel).getLoginResult().postValue(this)
            }
        }
        (Utils.castAppContext() as App<*>).viewModel.loginRequestEvent.observe(this) {
            // Opens the invite-code screen on the top context, then closes the one-click auth page
            // so it does not stay above it.
            InviteCodeActivity.start(it, Utils.getTopContextOrApp())
            OneLoginHelper.with().dismissAuthActivity()
        }
        //监听绑定手机号
        (Utils.castAppContext() as App<*>).viewModel.apply {
            observeLiveData(getBindEvent()) {
                // Nothing opens when no third-party login response is stored.
                thirdLoginResponse?.apply {
                    BindPhoneActivity.start(Utils.getTopContextOrApp(), shareMedia, this)
                }
            }
        }
        viewModel.userLoginLive.observe(this) {
            PageJumpHelper.saveAnd2Main(this, it, viewModel)
        }
    }

    /** 是否有标题 */
    override fun hasTitleBar(): Boolean {
        return false
    }

    /**
     * Back is swallowed, so the user cannot leave this screen with the back key; super is not
     * called.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {}


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the one-click login helper's work when the screen is destroyed.
        OneLoginHelper.with().cancel()
    }

    override fun onResume() {
        super.onResume()
        OneLoginHelper.with().dismissAuthActivity()
        //返回的时候页面刷新
        checkLoginState()
    }

    /** 已登录则请求用户信息，否则检测一键登录 */
    fun checkLoginState() {
        if (LoginUtils.isLoggedIn()) { //请求用户信息的
            viewModel.loadUserInfo()
        } else {
            // The token check is posted through ivIcon with a 100 ms delay, so it runs on the
            // view's thread; if binding is null nothing is posted.
            binding?.ivIcon?.postDelayed({ checkOneLoginToken() }, 100)
        }
    }

    //检测一键登录Token
    fun checkOneLoginToken() {
        if (OneLoginHelper.with().isPreGetTokenResultValidate) {
            // canSubmit decides whether a loading indicator is shown; navigateNext then clears it.
            navigateNext(viewModel.canSubmit)
        } else {
            // When no valid pre-fetched token exists, a new pre-login runs and its result picks
            // between the one-click page and the normal login screen.
            ThirdLibraryLoader.preLogin { valid ->
                if (valid) {
                    navigateNext(viewModel.canSubmit)
                } else {
                    //走普通是吧登录
                    LoginActivity.start(this@LoginSplashActivity, true)
                }
            }
        }
    }

    /** 跳转下一页面 */
    fun navigateNext(invokedByLocal: Boolean = true) {
        if (invokedByLocal) {
            showLoading()
        }
        ThirdLibraryLoader.openOneLoginPage(resources, doAfterSuccess = {
            if (invokedByLocal) {
                // On success, loading is dismissed after a 1000 ms delay.
                binding?.ivIcon?.postDelayed({
                    dismissLoading()
                }, 1000)
            }
        }, doAfterFailed = { context, _ ->
            if (invokedByLocal) {
                dismissLoading()
            }
            LoginActivity.start(context ?: this, false)
        })
        // Clearing the flag means only the first call after it is set shows loading; for example,
        // first resume with canSubmit true shows loading and sets it false, so the next resume
        // passes false and shows none.
        if (viewModel.canSubmit) {
            viewModel.canSubmit = false
        }
    }

    /** 展示注销账号的dialog */
    fun showCancelAccountDialog() {
        DialogUtils.instance.createCommonDialog(
            Utils.getTopContextOrApp(),
            String.format("你的账号已提交注销申请,将于%s删除.", LoginUtils.getUnSubscribeTime()),
            "如你想放弃注销流程,请点击“放弃注销”; 如确定注销此账号，点击“我已知晓”后可通过其他账号进行登录.",
            okText = "我已知晓",
            cancelText = "放弃注销",
            cancelableTag = false,
            okCallback = {
                //重新登录账号
                OneLoginHelper.with().stopLoading()
                LoginActivity.start(toContext(), true)
            },
            cancelCallback = {
                (Utils.castAppContext() as App<*>).viewModel.userLoginEntity?.apply {
                    // Choosing to abandon cancellation sends the user's id and token to the
                    // cancellation request; nothing is sent without a cached login entity.
                    userViewModel.cancellation(userInfo?.id.toString(), this.token)
                }
            }
        )
    }

    companion object {

        /**
         * 启动新的页面，并关闭其他页面
         */
        @JvmStatic
        fun start(context: Context, isHomePage: Boolean = false) {
            val intent = Intent(context, LoginSplashActivity::class.java)
            // For the home-page case, CLEAR_TOP and NEW_TASK are added, so the screen can start
            // from a non-activity context.
            if (isHomePage) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // After starting the screen, every other tracked activity is finished, and
            // LoginSplashActivity instances are skipped.
            for (activity in Utils.getActivities()) {
                if (activity is LoginSplashActivity) {
                    continue
                }
                activity.finish()
            }
        }

        @JvmStatic
        fun startWithTransition(context: Context) {
            context.startActivity(Intent(context, LoginSplashActivity::class.java))
            (context as? Activity)?.let {
                // The custom transition runs only when the context is an Activity.
                it.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
            }
            for (activity in Utils.getActivities()) {
                if (activity is LoginSplashActivity) {
                    continue
                }
                activity.finish()
            }
        }
    }
}
