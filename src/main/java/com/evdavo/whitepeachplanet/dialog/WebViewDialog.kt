/*
 * Shows a fixed-height dialog with a Compose title bar above a WebView that loads the given
 * address. initView turns url into an ASCII form and sets a title whose close action dismisses the
 * dialog. It also enables JavaScript and DOM and database storage, installs MyWebViewClient and
 * loads the page. The client logs page events and errors, cancels loading on certificate errors
 * and lets the WebView handle every navigation itself.
 */
package com.evdavo.whitepeachplanet.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.DialogReportWebviewBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.view.compose.DialogTitle
import java.net.URL

class WebViewDialog(var url: String) : BaseDialogFragment<DialogReportWebviewBinding>() {
    var currentUrl: String? = null
    /**
     * Converts 617 dp to pixels for the current screen density.
     */
    override fun getDialogHeight(): Int {
        return dpToPixelsI(617, requireContext())
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // URL() and toURI() throw on text that is not a valid URL or URI, such as one containing a
        // space. toASCIIString percent-encodes non-ASCII characters as UTF-8 bytes, so é becomes
        // %C3%A9.
        currentUrl = URL(url).toURI().toASCIIString()
        binding.composeView.setContent {
            DialogTitle("引导问题", callBack = { dismiss() })
        }

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
            }

            webViewClient = MyWebViewClient()
        }

        // currentUrl was just assigned a non-null value, so this always loads the page.
        currentUrl?.let { binding.webView.loadUrl(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_report_webview
    }

    companion object {
        const val TAG = "WebViewDialogFragment"
    }


    inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.d(TAG, "onPageFinished: $url")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.d(TAG, "onPageStarted: $url")
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // If error is null, both values log as "null".
            var errorCode = error?.errorCode
            var description = error?.description
            Log.e(TAG, "onReceivedError: $errorCode - $description")
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            var primaryError = error?.primaryError
            Log.e(TAG, "onReceivedSslError: $primaryError")
            // 证书无效时停止加载
            handler?.cancel()
        }


        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
        ): Boolean {
            Log.d(TAG, "shouldOverrideUrlLoading: ${request?.url}")
            // Returning false keeps every link inside this WebView rather than handing it to
            // another app.
            return false
        }
    }


}
