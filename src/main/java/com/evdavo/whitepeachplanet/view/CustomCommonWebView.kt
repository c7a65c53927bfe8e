/*
 * loadPage turns on JavaScript and DOM storage and sets a plain WebViewClient before loading.
 * These settings are therefore in place only after the first loadPage call.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 通用网页容器：页面内跳转留在本控件中打开
 */
class CustomCommonWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    @SuppressLint("SetJavaScriptEnabled")
    fun loadPage(url: String) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
        loadUrl(url)
    }
}
