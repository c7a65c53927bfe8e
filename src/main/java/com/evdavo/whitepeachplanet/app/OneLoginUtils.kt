/*
 * Sets up a one-tap phone-number login through OneLoginHelper, builds its authorization page, and
 * adds a row of third-party login buttons that go through UMShareAPI-based ThirdLogin.
 * initOneLogin passes the SDK its context and app id, and the later preGetToken and requestToken
 * calls run on the same OneLoginHelper.with() object. initOneLoginView fills the shared
 * themeBuilder, registers the custom button row, and then calls requestToken; the listener sends
 * each result by its errorCode to handleOneLoginResult or to the caller's other fallback. The
 * one-tap button and the third-party buttons both check isPrivacyChecked first; if it is
 * unchecked, a dialog appears, and accepting it ticks the box before the original action
 * continues.
 */
package com.evdavo.whitepeachplanet.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evdavo.biz.R
import com.evdavo.thirdlogin.ThirdLogin
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.ThirdLoginResponse
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.ui.widget.ThirdLoginView
import com.evdavo.whitepeachplanet.utils.LogUtils
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.activity.OneLoginWebActivity
import com.geetest.onelogin.config.AuthRegisterViewConfig
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.config.UserInterfaceStyle
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.geetest.onelogin.listener.OneLoginAuthCallback
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.bean.UmengErrorCode
import evdavo.taobaibai.base.widget.SpanTextView
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.Utils
import org.json.JSONObject

/**
 * 极验一键登录
 */
class OneLoginUtils {

    /**
     * Stateless helpers plus one shared builder, all reached statically as OneLoginUtils.xxx.
     */
    companion object {
        /**
         * The errorCode value that sends a result to handleOneLoginResult; optInt also returns 0
         * when errorCode is absent, so such results take that branch too.
         */
        const val defaultCode = 0
        const val emptyText = ""
        const val spaceText = " "
        const val agreementKey = "agreement"
        const val privacyKey = "privacy"
        const val logTag = "OneLoginHelper"
        /**
         * Key under which the custom third-party row is registered with the SDK in
         * initOneLoginView.
         */
        const val thirdCustomViewId = "third_custom_view_id"
        /**
         * A single builder shared by every call of initOneLoginView; each call sets the same
         * options on it again before build(), so settings from earlier calls stay on it unless
         * they are set again.
         */
        var themeBuilder = OneLoginThemeConfig.Builder()

        /**
         * 初始化
         */
        fun initOneLogin(
            context: Context,
            oneLoginId: String,
            needRegister: Boolean
        ) {

            //获取OneLoginHelper实例
            OneLoginHelper.with()
                //按调试配置设置SDK日志开关
                .setLogEnable(
                    DebugConstant.isLogEnabled()

                )
                //SDK初始化方法，传入Context与APPID
                .init(context, oneLoginId)
                //SDK请求超时时间设置
                .setRequestTimeout(8000, 8000)
                .run {
                    // register runs only when needRegister is true; otherwise the SDK is only
                    // initialized and given its timeouts.
                    if(needRegister){
                        //SDK一键登录注册方法，传入APPID
                        register(oneLoginId)
                    }
                }
        }

        /**
         * 设置极验一键登录界面并拉起授权页
         */
        fun initOneLoginView(
            context: Context,
            resources: Resources,
            preLogin: () -> Unit,
            other: (Context?, Boolean) -> Unit
        ) {

            //控件常量
            val switchViewWidth = 220
            // Passed to setLogBtnLayout as the height of the one-tap button.
            val logBtnHeight = 40
            // Passed to setLogBtnLayout as the button's bottom offset.
            val logBtnOffsetBottom = 255

            // Step.1 设置授权页 logo
            themeBuilder
                .setLogoImgView(
                    resources.getResourceName(R.drawable.one_login_logo),
                    220,
                    200,
                    false,
                    74,
                    0,
                    0
                )

                // Step.2 设置授权页背景图片
                .setAuthBGImgPath(
                    resources.getResourceName(R.drawable.one_login_bg)
                )

            // Step.3 设置状态栏
            themeBuilder
                .setStatusBar(
                    evdavo.taobaibai.base.R.color.white,
                    UserInterfaceStyle.UNSPECIFIED,
                    true
                )

            // Step.4 设置导航栏
            themeBuilder
                .setAuthNavLayout(
                    evdavo.taobaibai.base.R.color.white,
                    0,
                    true,
                    true
                )

            // Step.5 设置手机号（掩码）样式
            themeBuilder
                .setNumberView(
                    ContextCompat.getColor(context, R.color.text_main),
                    25,
                    0,
                    350,
                    0
                )
                .setNumberViewTypeface(
                    Typeface.DEFAULT_BOLD
                )

            // Step.6 设置登录品牌标语
            themeBuilder
                .setSloganView(
                    ContextCompat.getColor(context, R.color.text_hint),
                    12,
                    0,
                    320,
                    0
                )

            // Step.7 设置授权页一键登录按钮
            themeBuilder
                .setLogBtnLayout(
                    resources.getResourceName(R.mipmap.one_login_btn),
                    resources.getResourceName(R.drawable.one_login_btn_disabled),
                    260,
                    logBtnHeight,
                    0,
                    logBtnOffsetBottom,
                    0
                )
                .setLogBtnTextView(
                    //一键登录按钮文字
                    "本机号码一键登录",
                    //一键登录按钮文字颜色
                    ContextCompat.getColor(context, R.color.text_main),
                    //一键登录按钮文字大小
                    16
                )
                .setSwitchViewTypeface(
                    Typeface.DEFAULT_BOLD
                )

                // Step.8 设置授权页“切换其他登录方式”按钮
                .setSwitchView(
                    //切换其他登录方式文字
                    "其他手机号登录",
                    //切换其他登录方式文字颜色
                    ContextCompat.getColor(context, R.color.text_link),
                    //切换其他登录方式文字大小
                    15,
                    false,
                    0,
                    switchViewWidth,
                    0
                )

                // Step.9 设置授权页隐私条款
                .setPrivacyClauseView(
                    ContextCompat.getColor(context, R.color.text_hint),
                    ContextCompat.getColor(context, R.color.text_link),
                    12
                )
                .setPrivacyLayout(
                    300,
                    LayoutParams.WRAP_CONTENT,
                    160,
                    0,
                    true

                )
                //设置授权页是否在协议外层显示书名号
                .setPrivacyAddFrenchQuotes(
                    true
                )

                //设置授权页隐私条款文字文案
                .setPrivacyClauseTextStrings(
                    resources.getString(R.string.privacy_clause_prefix),
                    emptyText,
                    emptyText,
                    emptyText,
                    spaceText,
                    resources.getString(R.string.user_agreement),
                    "https://www.app-terms.example/terms/SoftwareLicenseAgreement.html",
                    emptyText,
                    resources.getString(R.string.privacy_clause_separator),
                    resources.getString(R.string.privacy_policy),
                    "https://www.app-terms.example/terms/PrivacyPolicy.html",
                    emptyText
                )

                //设置授权页勾选框
                .setPrivacyCheckBox(
                    resources.getResourceName(R.mipmap.privacy_unchecked),
                    resources.getResourceName(R.mipmap.privacy_checked),
                    false,
                    12,
                    12,
                    -1
                )
                .setBlockReturnEvent(true, true)

                //一键登录前检查是否已勾选用户协议
                .setOneLoginAuthListener { authContext, callback ->
                    checkPrivacyThenAuth(authContext, callback)
                }

                // Step.10 为自定义第三方登录控件添加父容器并设置布局
                .run {
                    // The container is a ConstraintLayout, but its own params are RelativeLayout
                    // params, so the bottom and center rules below only take effect when the page
                    // places it in a RelativeLayout.
                    val layout = ConstraintLayout(context)
                    // Full width and content height, so the row spans the page and is only as tall
                    // as its buttons.
                    val layoutParams = RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )

                    //位于父布局底部
                    layoutParams.addRule(
                        RelativeLayout.ALIGN_PARENT_BOTTOM
                    )
                    //水平居中
                    layoutParams.addRule(
                        RelativeLayout.CENTER_HORIZONTAL
                    )

                    //距离底部偏移量
                    val offsetBottom = dpToPixelsI(50, context)
                    // The pixel value from dpToPixelsI(50, context) becomes the bottom margin,
                    // which lifts the row above the bottom edge.
                    layoutParams.setMargins(0, 0, 0, offsetBottom)
                    layout.setLayoutParams(layoutParams)

                    // Step.11 添加第三方登录控件
                    val thirdLoginView = ThirdLoginView(context)
                    // The Int reported by a click is later matched against three icon resource ids
                    // in startThirdLogin; any other value does nothing.
                    thirdLoginView.setTheThirdClick {
                        onThirdLoginClick(it)
                    }

                    // The row fills the container's width and wraps its height.
                    val thirdLayoutParams = ConstraintLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT
                    )

                    // Pinning both start and end to the parent centers the row horizontally in the
                    // ConstraintLayout.
                    thirdLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    thirdLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

                    layout.addView(thirdLoginView,thirdLayoutParams)

                    // Wraps the container for the SDK; the custom-interface callback is routed to
                    // onCustomInterface, which is empty.
                    val authRegisterViewConfig = AuthRegisterViewConfig.Builder()
                        .setView(layout)
                        .setRootViewId(0)
                        .setCustomInterface { customContext ->
                            onCustomInterface(customContext)
                        }
                        .build()
                    // The custom view is registered before requestToken, so the page built from
                    // themeBuilder.build() includes it.
                    OneLoginHelper
                        .with()
                        // Step.12 添加自定义布局到授权页面
                        .addOneLoginRegisterViewConfig(thirdCustomViewId, authRegisterViewConfig)

                        // Step.13 拉起授权页
                        .requestToken(themeBuilder.build(), object : AbstractOneLoginListener() {
                            // Forwards activity results from the auth page to UMShareAPI on the
                            // current top activity, so third-party logins started from this page
                            // get their results; if there is no top activity, nothing is
                            // forwarded.
                            override fun onAuthActivityResult(
                                requestCode: Int,
                                resultCode: Int,
                                data: Intent?
                            ) {
                                super.onAuthActivityResult(requestCode, resultCode, data)
                                // Null-safe: with no top activity, the forwarding is skipped.
                                Utils.getTopActivity<Activity>()?.run {
                                    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
                                }
                            }

                            // Calls preLogin when the SDK reports the masked number; the phone
                            // value itself is not used.
                            override fun onRequestTokenSecurityPhone(phone: String?) {
                                super.onRequestTokenSecurityPhone(phone)
                                preLogin()
                            }

                            // Every outcome of the authorization page arrives here as JSON and is
                            // sorted by errorCode.
                            override fun onResult(json: JSONObject?) {
                                // A null json gives a null code, which matches none of the
                                // numbered branches and goes to else; a json without errorCode
                                // gives 0 and goes to handleOneLoginResult.
                                when (parseErrorCode(json)) {
                                    -20303 -> {
                                        // This code calls the fallback with false, while the else
                                        // branch passes true; the top context may be null.
                                        other(Utils.findTopContext<Context>(), false)
                                    }

                                    //-20302、-20301 不做处理
                                    -20302,
                                    -20301 -> {
                                    }

                                    // Code 0 alone does not mean success; handleOneLoginResult
                                    // still checks status 200.
                                    defaultCode -> {
                                        //根据status判断请求是否成功
                                        handleOneLoginResult(json, other)
                                    }

                                    else -> {
                                        // 错误处理逻辑
                                        LogUtils.logError(
                                            logTag,
                                            "error"
                                        )
                                        // Any unlisted code, including a null result, logs an
                                        // error and calls the fallback with true.
                                        other(
                                            Utils.findTopContext<Context>(),
                                            true
                                        )
                                    }
                                }
                            }
                        })
                }


        }

        // 自定义第三方登录控件点击事件
        private fun onThirdLoginClick(thirdId: Int) {
            //未勾选用户协议时先弹窗确认
            if (!OneLoginHelper.with().isPrivacyChecked) {
                // The third-party login starts only after the dialog is accepted; if the dialog is
                // dismissed, the click has no effect.
                showProtocolDialog {
                    startThirdLogin(thirdId)
                }
            } else {
                startThirdLogin(thirdId)
            }
        }

        // 自定义 view 的更新回调，无需处理
        private fun onCustomInterface(context: Context?) {

        }

        /**
         * 开始第三方登录
         *
         * @param thirdId 第三方登录方式 ID
         */
        fun startThirdLogin(thirdId: Int) {
            // Without a top activity, no third-party login starts; the id chooses WeChat, Weibo or
            // Douyin, and any other id is ignored.
            Utils.getTopActivity<Activity>()?.run {
                when(thirdId){
                    // Each branch passes the same SHARE_MEDIA value to startShare and to
                    // onThirdLoginResult, so the result is reported for the platform that was
                    // started.
                    com.evdavo.commonres.R.mipmap.ic_login_wechat->{
                        //微信登录
                        ThirdLogin.getInstance().startShare(this,
                            SHARE_MEDIA.WEIXIN) { success, info, code ->
                            onThirdLoginResult(
                                SHARE_MEDIA.WEIXIN,
                                success, info, code)
                        }
                    }
                    com.evdavo.commonres.R.mipmap.ic_login_weibo->{
                        //新浪登录
                        ThirdLogin.getInstance().startShare(this, SHARE_MEDIA.SINA) { success, info, code ->
                            onThirdLoginResult(
                                SHARE_MEDIA.SINA,
                                success,info, code)
                        }
                    }
                    com.evdavo.commonres.R.mipmap.ic_login_douyin->{
                        //抖音登录
                        ThirdLogin.getInstance().startShare(this,
                            SHARE_MEDIA.BYTEDANCE) { success, info, code ->
                            onThirdLoginResult(
                                SHARE_MEDIA.BYTEDANCE,
                                success,info, code)
                        }
                    }
                    else->{

                    }
                }
            }
        }

        /**
         * On success, hands the platform and response to the app view model's loginWithThirdParty;
         * the App<*> cast assumes the application object is that type.
         */
        private fun onThirdLoginResult(socialMedia:SHARE_MEDIA, success:Boolean,
                                       thit:ThirdLoginResponse?, errCode:UmengErrorCode?) {
            // Failures show a message only when the app is not installed; other error codes, or a
            // null code, are silent.
            if (success){
                (Utils.getApp() as App<*>).
                viewModel.loginWithThirdParty(socialMedia,thit)
            }else{
                if (errCode == UmengErrorCode.NotInstall){
                    "没有安装应用".showToastWithDefaults()
                }
            }
        }

        /**
         * 一键登录授权
         * 如果没有勾选用户协议选择框，先弹窗确认
         *
         * @param context  上下文
         * @param callback 回调
         */

        private fun checkPrivacyThenAuth(context: Context?, callback: OneLoginAuthCallback) {
            //未勾选用户协议时先弹窗确认
            if (!OneLoginHelper.with().isPrivacyChecked) {
                // When the box is unchecked, the SDK callback is called only after the dialog is
                // accepted, so dismissing the dialog leaves the one-tap login pending.
                showProtocolDialog {
                    notifyAuthSuccess(callback)
                }
            } else {
                notifyAuthSuccess(callback)
            }
        }


        /**
         * 通知授权成功
         *
         * @param callback 回调
         */
        private fun notifyAuthSuccess(callback: OneLoginAuthCallback) {
            // Passing true lets the SDK go on with the one-tap authorization.
            callback.onOLAuthCallback(true)
        }

        /**
         * 预取号
         */
        fun preGetToken(oneLoginId:String,callBack: (Boolean)->Unit){
            // Asks the SDK to pre-fetch a token and reports only whether the result status was
            // 200.
            OneLoginHelper.with().preGetToken(oneLoginId, object : AbstractOneLoginListener() {
                override fun onResult(json: JSONObject?) {
                    // Failures log the result's metadata text, which is empty for a null result.
                    val success = isSuccessStatus(json)
                    if(!success){
                        LogUtils.logInfo(
                            logTag,
                            parseMetadata(json))
                    }
                    // Called once per SDK result, for success and failure alike.
                    callBack(success)
                }
            })
        }

        /**
         * 获取token
         */
        private fun parseToken(json: JSONObject?): String {
            // optString gives an empty value for a missing key, and a null json gives emptyText,
            // so callers always get a non-null String.
            return json?.optString("token") ?: emptyText
        }

        /**
         * 获取authcode
         */
        private fun parseAuthCode(json: JSONObject?): String {
            return json?.optString("authcode") ?: emptyText
        }

        /**
         * 获取status
         */
        private fun isSuccessStatus(json: JSONObject?):Boolean{
            // True only when status is exactly 200; for example {"status":200} gives true,
            // {"status":500} gives false, and a null json gives false.
            val status = json?.getInt("status")
            return status!=null && status == 200
        }

        /**
         * 获取errorCode
         */
        private fun parseErrorCode(json: JSONObject?):Int?{
            // A null json gives null instead of 0, which keeps it out of the defaultCode branch in
            // onResult.
            return if (json !=null){
                json.optInt("errorCode")
            }else{
                null
            }
        }

        /**
         * 获取metadata
         */
        private fun parseMetadata(json: JSONObject?): String {
            return json?.optString("metadata") ?: emptyText
        }

        /**
         * 获取process_id
         */
        private fun parseProcessId(json: JSONObject?): String {
            return json?.optString("process_id") ?: emptyText
        }

        /**
         * Turns a finished one-tap result into an app login, or falls back if the status is not
         * 200.
         */
        fun handleOneLoginResult(json: JSONObject?,other:(Context?,Boolean)->Unit) {
            // On success, token, authcode and process_id are read, defaulting to empty strings,
            // and passed to loginWithOneLogin.
            if (isSuccessStatus(json)) {
                val token = parseToken(json)
                val authCode = parseAuthCode(json)
                val processId = parseProcessId(json)
                (Utils
                    .getApp() as App<*>).viewModel
                    .loginWithOneLogin(
                        token, authCode, processId
                    )
            } else {
                // On failure, the fallback gets the top context and true, the SDK's loading state
                // is stopped, and the metadata is logged.
                other(Utils
                    .findTopContext<Context>(),true)
                // Without stopLoading, the auth page could keep showing its loading state after a
                // failed result.
                OneLoginHelper.with().stopLoading()
                LogUtils.logInfo(
                    logTag,
                    parseMetadata(json)
                )
            }
        }

        /**
         * Makes the agreement and privacy titles in the dialog text clickable, tagging them
         * agreementKey and privacyKey; without a top activity the text stays plain.
         */
        private fun setupProtocolLinks(view: SpanTextView) {
            Utils.getTopActivity<Activity>()?.run {
                view.setLinkClickable(true)
                val agreementProtocol =
                    getString(R.string.user_agreement)
                val privacyPolicy =
                    getString(R.string.privacy_policy)

                 val fragmentColor = ContextCompat.getColor(
                     this,
                     R.color.text_link
                 )

                view.addLinkText(
                    agreementProtocol,
                    agreementKey,
                    false,
                    fragmentColor
                )

                view.addLinkText(
                    privacyPolicy,
                    privacyKey,
                    false,
                    fragmentColor
                )

                // Each click passes its tag to onPolicyLinkClick, which opens the matching page.
                view.setOnTextLinkClickListener { textView, text, clickIndex, tag ->
                    onPolicyLinkClick(
                        this,
                        agreementProtocol,
                        privacyPolicy,
                        textView,
                        text,
                        clickIndex,
                        tag
                    )
                }
            }
        }

        /**
         * 显示阻断弹窗
         */
        private fun showProtocolDialog(callBack: () -> Unit) {
            // The dialog needs a top context; if there is none, no dialog is shown and callBack
            // never runs.
            Utils.findTopContext<Context>()?.run {
                val agreementProtocol =getString(R.string.user_agreement)
                val privacyPolicy =getString(R.string.privacy_policy)

                // The lambda given to CommonDialog runs acceptProtocolAndRun, so confirming both
                // ticks the box and continues the pending action.
                CommonDialog(this) {
                    acceptProtocolAndRun(callBack)
                }.apply {
                    title = "请阅读并同意以下条款"
                    content = "是否同意 $agreementProtocol 和 $privacyPolicy"
                    okText = "同意"
                    // The content view is linked through setupProtocolLinks; the link texts come
                    // from the same string resources as the content, so the titles match.
                    contentBinder = {
                        onDialogContentCreated(it)
                    }
                    show()
                }
            }
        }


        /**
         * The box is ticked before callBack runs, so isPrivacyChecked is true afterwards and later
         * clicks skip the dialog.
         */
        private fun acceptProtocolAndRun(callBack: () -> Unit) {
            OneLoginHelper.with().setProtocolCheckState(true)
            callBack()
        }

        private fun onDialogContentCreated(view: SpanTextView) {
            setupProtocolLinks(view)
        }

        /**
         * 条款点击事件
         */
        private fun onPolicyLinkClick(
            activity: Activity,
            agreementProtocol:String,
            privacyPolicy:String,
            textView: View?,
            text: String?,
            clickIndex: Int,
            tag: Any?
        ) {
            // The tag chooses the title and the Policy URL passed to OneLoginWebActivity.a; tags
            // other than these two do nothing.
            when (tag) {
                agreementKey -> {
                    OneLoginWebActivity.a(
                        activity,
                        agreementProtocol,
                        Policy.softwareLicenseAgreementUrl,
                        false
                    )
                }
                privacyKey -> {
                    OneLoginWebActivity.a(
                        activity,
                        privacyPolicy,
                        Policy.privacyPolicyUrl,
                        false
                    )
                }
            }
        }
    }
}
