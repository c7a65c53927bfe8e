/*
 * Hosts a web page in a WebView whose URL and title come from the launching intent, and bridges
 * that page to native features. initView configures the view, writes the header map as cookies
 * when the URL's origin is whitelisted, then registers two JavaScript objects and loads the page.
 * The WebViewClient stores each starting page URL in currentPageUrl, which every bridge method
 * that hands out the user id, token or headers checks against the domain whitelist before
 * answering. Share requests, whether from the page or from the title-bar button, all end in
 * showShareDialog.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ActivityWebviewBinding
import com.evdavo.whitepeachplanet.dialog.ShareComposeDialog
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.model.enums.SharedScene
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.MyWalletModel
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.net.network.config.DomainEnum
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.Utils

import java.net.URL

import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

class WebViewActivity : BaseViewModelActivity<ActivityWebviewBinding, MyWalletModel>() {

    /**
     * Read from the intent once, on first access. A missing extra gives an empty string, which
     * URL() rejects, so initView's share-button check ends in its catch block.
     */
    private val lazyUrl = lazy { intent.getStringExtra(EXTRA_URL) ?: "" }
    private val url: String by lazyUrl

    /**
     * Built on first access and then cached for the activity's lifetime, so the LoginUtils values
     * read at that moment stay fixed. The same map is written as cookies in initView and returned
     * by getAppInfo.
     */
    private val lazyHeaders = lazy { buildMap {
        put("app-channel", LoginUtils.getChannel())
        put("android-version", Build.VERSION.RELEASE)
        put("app-key", "Android")
        put("user-id", LoginUtils.userId)
        put("authorization", LoginUtils.getToken())
    } }

    val headers: Map<String, String> by lazyHeaders

    override fun getLayoutResId() = R.layout.activity_webview

    fun onPrepareViews() {}

    private fun loadUrl(url: String) {
        binding?.webView?.loadUrl(url)
    }

    override fun initData() {}

    @SuppressLint("NotifyDataSetChanged", "SetJavaScriptEnabled", "ObsoleteSdkInt")
    override fun initView() {
        titleBar?.apply {
            setTitle(intent.getStringExtra(EXTRA_TITLE))
            try {
                val linkUrl = URL(url)
                val baseUrl = URL(linkUrl.protocol, linkUrl.host, "").toString()
                DomainEnum.isWhitelisted(baseUrl).let {
                    if (it) {
                        setRightImageResource(R.mipmap.icon_share)
                        setRightOnclickListener {
                            // Uses a fixed title and description with the raw intent URL, not the
                            // page's current URL.
                            showShareDialog(
                                "白桃星球2025年运",
                                "林小月邀请你来解锁专属年运~",
                                intent.getStringExtra(EXTRA_URL) ?: ""
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        with(CookieManager.getInstance()) {
            setAcceptCookie(true)
            // Remote debugging of web contents follows DebugConstant.isDebug().
            DWebView.setWebContentsDebuggingEnabled(DebugConstant.isDebug())
            binding?.webView?.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                webChromeClient = object : WebChromeClient() {
                    // When the hit test finds a plain link (SRC_ANCHOR_TYPE), its target is loaded
                    // in this same view and false is returned, so no new window is made. Every
                    // other case returns true.
                    override fun onCreateWindow(
                        view: WebView?,
                        isDialog: Boolean,
                        isUserGesture: Boolean,
                        resultMsg: Message?
                    ): Boolean {
                        var createWindow = true
                        binding?.webView?.let { webView ->
                            val result = webView.hitTestResult
                            // 链接在当前页面打开，不新建窗口
                            if (result.type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                                result.extra?.let { this@WebViewActivity.loadUrl(it) }
                                createWindow = false
                            }
                        }
                        return createWindow
                    }

                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        titleBar?.setTitle(title)
                    }
                }

                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        // Runs on the main thread, but bridge methods read this field from the
                        // WebView's JavaScript thread, which is why currentPageUrl is volatile.
                        currentPageUrl = url
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                    }

                    override fun onReceivedHttpAuthRequest(
                        view: WebView?,
                        handler: HttpAuthHandler?,
                        host: String?,
                        realm: String?
                    ) {
                        super.onReceivedHttpAuthRequest(view, handler, host, realm)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Set on every finished page and never reset. onResume relies on it.
                        pageLoaded = true
                    }
                }
                // Inside this apply block, setAcceptThirdPartyCookies and setCookie resolve to the
                // CookieManager from the enclosing with, while loadUrl resolves to the WebView.
                setAcceptThirdPartyCookies(binding?.webView, true)
                // Each header becomes one name=value cookie for the initial URL, for example
                // "app-key=Android". This is skipped entirely when that URL's origin is not
                // whitelisted.
                if (isWhitelistedUrl(this@WebViewActivity.url)) {
                    headers.forEach {
                        setCookie(this@WebViewActivity.url, "${it.key}=${it.value}")
                    }
                }
                // APISupport is exposed through the platform bridge as window.api. NewApi is
                // registered through DWebView with a null namespace.
                this?.addJavascriptInterface(APISupport(), "api")
                this?.addJavascriptObject(NewApi(), null)
                loadUrl(this@WebViewActivity.url)
            }
        }
    }

    /**
     * The view is stopped and cleared before destroy, since it must not be used after that call.
     * Only the "api" interface is removed explicitly.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.webView?.apply {
            stopLoading()
            clearCache(true)
            clearHistory()
            clearFormData()
            removeJavascriptInterface("api")
            destroy()
        }
    }

    private var pageLoaded: Boolean = false

    @Volatile
    private var currentPageUrl: String? = null

    /**
     * Returns false for a null, empty or malformed URL. Otherwise it compares only the
     * protocol-plus-host origin, built the same way as in initView.
     */
    private fun isWhitelistedUrl(pageUrl: String?): Boolean {
        if (pageUrl.isNullOrEmpty()) return false
        return try {
            val linkUrl = URL(pageUrl)
            DomainEnum.isWhitelisted(URL(linkUrl.protocol, linkUrl.host, "").toString())
        } catch (e: Exception) {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs before the first load, while pageLoaded is still false. After the
        // page has finished loading, returning to this screen (for example, from a share or order
        // screen) closes it for URLs containing "review2025".
        if (pageLoaded && url.contains("review2025")) {
            finish()
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title))
        }
    }

    private fun Uri.getQueryParam(key: String): String? {
        // 1. 优先尝试普通查询参数 (?a=b)
        getQueryParameter(key)?.let { return it }

        // 2. 拼接 Fragment 进行二次解析
        return fragment?.let { fragmentQuery ->
            try {
                val fakeUri = Uri.parse("http://dummy.com/?$fragmentQuery")
                fakeUri.getQueryParameter(key)?.let { return it }
                // 额外处理非标准格式（如 #/path?key=val）
                if (fragmentQuery.contains("?")) {
                    Uri.parse("http://dummy.com/?${fragmentQuery.substringAfter("?")}")
                        .getQueryParameter(key)
                        ?.let { return it }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * Only an explicit showNav value of "0" hides the bar. A missing parameter keeps it.
     */
    override fun hasTitleBar(): Boolean {
        val param = Uri.parse(url).getQueryParam("showNav")
        return param != "0"
    }

    /**
     * Bridge methods are invoked on a WebView background thread, so any UI work is posted with
     * runOnUiThread.
     */
    inner class NewApi {

        @JavascriptInterface
        fun shareContent(msg: Any) {
            runOnUiThread {
                try {
                    // A malformed JSON string throws here, and the exception is caught, leaving
                    // the title bar unchanged. Missing keys fall back to empty strings, and a
                    // missing thumImage gives the default thumbnail.
                    val shareParams = GsonUtils.fromJson<MutableMap<String, String>>(msg.toString(), Map::class.java)
                    titleBar?.apply {
                        if (shareParams.isNotEmpty()) {
                            setRightImageResource(R.mipmap.icon_share)
                            setRightOnclickListener {
                                showShareDialog(
                                    shareParams.getOrDefault("title", ""),
                                    shareParams.getOrDefault("content", ""),
                                    shareParams.getOrDefault("link", ""),
                                    shareParams["thumImage"]
                                )
                            }
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        @JavascriptInterface
        fun shareToNative(msg: Any) {
            runOnUiThread {
                try {
                    val shareParams = GsonUtils.fromJson<MutableMap<String, String>>(msg.toString(), Map::class.java)
                    showShareDialog(
                        shareParams.getOrDefault("title", ""),
                        shareParams.getOrDefault("content", ""),
                        shareParams.getOrDefault("link", ""),
                        shareParams["thumImage"]
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JavascriptInterface
        fun gotoOrderCreate(msg: Any) {
            runOnUiThread {
                try {
                    // A non-numeric astrologerId makes toLong throw, and the catch block then
                    // skips opening the order screen. Missing keys default to "0".
                    val params = GsonUtils.fromJson<MutableMap<String, String>>(msg.toString(), Map::class.java)
                    // 跳转到下单页面
                    OrderActivity.start(
                        this@WebViewActivity,
                        params.getOrDefault("astrologerId", "0").toLong(),
                        params.getOrDefault("astrologerName", "0"),
                        params.getOrDefault("sellerAvatar", "0"),
                        params.getOrDefault("astrologerHxId", "0")
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JavascriptInterface
        fun gotoContactCustomer(msg: Any) {
            runOnUiThread {
                // Does nothing when LoginUtils.isTeen() is true.
                if (!LoginUtils.isTeen()) CustomerServiceActivity.start(this@WebViewActivity, SourceTypeEnum.SOURCE_MAIN.data)
            }
        }

        @JavascriptInterface
        fun saveImage(msg: Any, handler: CompletionHandler<String>) {
            // Answers the page asynchronously through the handler. The page receives the message
            // text whatever the success flag is.
            viewModel.saveImage(this@WebViewActivity, msg.toString(
            )) { success, message ->
                handler.complete(message)
            }
        }

        @JavascriptInterface
        fun closeWebPage(msg: Any) {
            // Called directly on the bridge thread, without runOnUiThread.
            finish()
        }

        @JavascriptInterface
        fun receiveUserInfo(msg: Any): String {
            // Returns "{}" unless the page currently loading or loaded has a whitelisted origin.
            // This check uses currentPageUrl, not the launch URL.
            if (!isWhitelistedUrl(currentPageUrl)) {
                return GsonUtils.toJson(emptyMap<String, String>())
            }
            val userInfo = mapOf(
                "user-id" to LoginUtils.userId,
                "authorization" to LoginUtils.getToken()
            )
            return GsonUtils.toJson(userInfo)
        }

        @JavascriptInterface
        fun getAppInfo(msg: Any): String {
            if (!isWhitelistedUrl(currentPageUrl)) {
                return GsonUtils.toJson(emptyMap<String, String>())
            }
            // Returns the same header map that was written as cookies, including the authorization
            // token.
            return GsonUtils.toJson(headers)
        }
    }


    inner class APISupport {
        @JavascriptInterface
        fun gotoOrderCreate(orderParams: String) {
            val context = this@WebViewActivity
            context.runOnUiThread {
                try {
                    val params = GsonUtils.fromJson<MutableMap<String, String>>(orderParams, Map::class.java)
                    OrderActivity.start(
                        context,
                        params.getOrDefault("astrologerId", "0").toLong(),
                        params.getOrDefault("astrologerName", "0"),
                        params.getOrDefault("sellerAvatar", "0"),
                        params.getOrDefault("astrologerHxId", "0")
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JavascriptInterface
        fun provideUserInfo(): String {
            // Same whitelist rule as NewApi.receiveUserInfo, but the id is keyed "uid" instead of
            // "user-id".
            if (!isWhitelistedUrl(currentPageUrl)) {
                return GsonUtils.toJson(emptyMap<String, String>())
            }
            val userInfo = mapOf(
                "uid" to LoginUtils.userId,
                "authorization" to LoginUtils.getToken()
            )
            return GsonUtils.toJson(userInfo)
        }

        @JavascriptInterface
        fun share(title: String, desc: String, url: String, imageUrl: String) {
            runOnUiThread {
                showShareDialog(title, desc, url, imageUrl)
            }
        }

    }

    /**
     * A null imageUrl falls back to the bundled default thumbnail. The link, title and description
     * are wrapped as web media and handed to ShareComposeDialog in URL scene.
     */
    private fun showShareDialog(shareTitle: String, shareDesc: String, url: String, imageUrl: String? = null) {
        val thumb = imageUrl?.let { UMImage(this, it) }
            ?: UMImage(this, R.mipmap.share_default_thumb)
        val umWeb = UMWeb(url).apply {
            title = shareTitle
            description = shareDesc
            setThumb(thumb)
        }

        val shareAction = ShareAction(this)
            .withMedia(umWeb)
        ShareComposeDialog(SharedScene.URL)
            .setShareAction(shareAction)
            .show2(supportFragmentManager)
    }

}
