/*
 * Configures the analytics and share SDKs and routes share requests and event logging to them.
 * init always runs setupSdk, which does pre-initialization, platform registration, the
 * file-provider authority, logging and the user-info auth setting. Only when isPrivacy is true
 * does init perform full initialization and start an asynchronous OAID lookup. share2 adapts the
 * ShareResult of shareInternal to two optional callbacks. shareInternal stops on a null action,
 * reports Fail when the target app is missing, and otherwise hands the action to the SDK. Host
 * activities must forward results through onActivityResult2.
 */
package com.evdavo.umeng

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig

@StabilityInferred(parameters = 0)
object UmengClient {

    /**
     * Stays null until the OAID callback in init fires, and stays null entirely when init runs
     * without privacy consent; only this object can assign it.
     */
    var oaid: String? = null
        private set

    fun setupSdk(application: Application?, isConfUmeng: Boolean, channel: String) {
        // preInit runs regardless of consent; the full UMConfigure.init is deferred to init and
        // only happens when isPrivacy is true.
        UMConfigure.preInit(application, "YOUR_UMENG_APP_KEY", channel)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        PlatformConfig.setQQZone("", "")
        PlatformConfig.setSinaWeibo(
            "YOUR_SINA_APP_KEY",
            "YOUR_SINA_APP_SECRET",
            "http://sns.whalecloud.com"
        )

        // One authority string is shared by the WeChat, QQ, Weibo and ByteDance configs; for
        // example, a package named com.a.b gives com.a.b.fileprovider.
        val authority = application?.packageName + ".fileprovider"
        PlatformConfig.setWXFileProvider(authority)
        PlatformConfig.setQQFileProvider(authority)
        PlatformConfig.setSinaFileProvider(authority)

        PlatformConfig.setBytedance(
            "YOUR_BYTEDANCE_CLIENT_KEY",
            "YOUR_BYTEDANCE_CLIENT_KEY",
            "YOUR_BYTEDANCE_CLIENT_SECRET",
            authority
        )

        UMConfigure.setLogEnabled(isConfUmeng)
        // Turns on authorization when user info is fetched, which affects getPlatformInfo calls
        // such as the one in ThirdLogin.startShare.
        UMShareAPI.get(application)
            .setShareConfig(UMShareConfig().apply {
                isNeedAuthOnGetUserInfo(true)
            })
    }

    fun init(isPrivacy: Boolean, application: Application?, isConfUmeng: Boolean, channelName: String) {
        setupSdk(application, isConfUmeng, channelName)
        // 如果用户已同意隐私政策，即可获取设备信息（IMEI、MAC、AndroidID等）
        if (isPrivacy) {
            //UMConfigure.init调用中appkey和channel参数请务必填写正确
            UMConfigure.init(
                application,
                "YOUR_UMENG_APP_KEY",
                channelName,
                UMConfigure.DEVICE_TYPE_PHONE, ""
            )
            UMConfigure.getOaid(application) { id ->
                oaid = id
            }
        }
    }

    fun share2(
        activity: FragmentActivity?,
        platform: Platform,
        shareAction: ShareAction?,
        isUseLocalOpener: Boolean = true,
        onFail: ((msg: String?) -> Unit)? = null,
        onSuccess: ((platform: Platform?) -> Unit)? = null,
    ) {
        // Success forwards only the platform and Fail forwards only the message; either callback
        // may be null and is then skipped.
        shareInternal(activity, platform, shareAction, isUseLocalOpener) { result ->
            when (result) {
                is ShareResult.Success -> {
                    onSuccess?.invoke(result.platform)
                }
                is ShareResult.Fail -> {
                    onFail?.invoke(result.msg)
                }
            }
        }
    }

    fun shareInternal(
        activity: Activity?,
        platform: Platform,
        shareAction: ShareAction?,
        isUseLocalOpener: Boolean = true,
        listener: ((result: ShareResult) -> Unit)
    ) {
        // A null action returns without calling the listener, so the caller receives no result at
        // all.
        if (shareAction == null) {
            return
        }
        // A null or empty package name counts as not installed, so such a platform always ends
        // here with a Fail result.
        if (!isPackageInstalled(activity, platform.packageName)) {
            listener(ShareResult.Fail(platform, "没有安装此应用"))
            return
        }
        if (isUseLocalOpener) {
            shareAction.bySystem()
        }

        // platform.shareMedia must be non-null at this point; because only OnResult reaches the
        // listener, a cancel or error after share() produces no callback.
        shareAction
            .setPlatform(platform.shareMedia)
            .setCallback(
                UmengShare.ShareListenerWrapper(
                    platform.shareMedia!!,
                    { shareListener ->
                        // Only a successful result is forwarded to the listener
                        when (shareListener) {
                            is UmengShare.OnShareListener.OnResult -> {
                                listener(ShareResult.Success(shareListener.platform))
                            }
                            is UmengShare.OnShareListener.OnCancel -> {}
                            is UmengShare.OnShareListener.OnError -> {}
                            is UmengShare.OnShareListener.OnStart -> {}
                            null -> {}
                        }
                    }
                )
            ).share()

    }

    /**
     * A null platform passes a null package name and therefore yields false.
     */
    fun isAppInstalled(context: Context?, platform: Platform?): Boolean {
        return isPackageInstalled(context, platform?.packageName)
    }

    /**
     * 判断是否安装了指定应用
     *
     * @param context 上下文对象
     * @param packageName 应用包名
     * @return true已安装、false未安装
     */
    fun isPackageInstalled(context: Context?, packageName: String?): Boolean {
        // Null or empty names return false without querying the package manager.
        if (packageName == null || "" == packageName) return false
        try {
            // Only NameNotFoundException is caught; with a null context the safe calls skip the
            // lookup and the method returns true.
            context?.packageManager?.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    fun onActivityResult2(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?,) {
        // Must be called from the host activity's onActivityResult so the share SDK receives the
        // result of the third-party app it launched.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Success carries a nullable platform, while Fail always carries both the platform and a
     * message.
     */
    @StabilityInferred(parameters = 1)
    sealed class ShareResult {

        @StabilityInferred(parameters = 0)
        data class Success(
            /**
             * 分享的平台
             */
            var platform: Platform?,
        ) : ShareResult() {
        }

        @StabilityInferred(parameters = 0)
        data class Fail(
            /**
             * 分享的平台
             */
            var platform: Platform,
            /**
             * 错误信息
             */
            var msg: String,
        ) : ShareResult() {
        }
    }

    /**
     * Both onEvent overloads pass straight to MobclickAgent; the keys in UmengBurialPoint are the
     * kind of ids used here.
     */
    fun onEvent(context: Context?,id: String?) {
        MobclickAgent.onEvent(context,id)
    }

    fun onEventWithParams(context: Context?,id: String?,params: Map<String,String>) {
        MobclickAgent.onEvent(context,id,params)
    }
}
