/*
 * When each page finishes loading, this writes the given density into the DWebView's display
 * metrics, replacing the value the resources held while loading.
 */
package com.evdavo.whitepeachplanet.view.compose

import android.webkit.WebView
import android.webkit.WebViewClient
import wendu.dsbridge.DWebView

internal class ToolWebViewClient(
    private val webView: DWebView,
    private val density: Float,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webView.resources.displayMetrics.density = density
    }
}
