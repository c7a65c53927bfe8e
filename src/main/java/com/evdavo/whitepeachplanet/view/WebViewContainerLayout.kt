/*
 * Inflates a layout holding a WebView and a floating view and exposes both to callers. When the
 * app is debuggable, it turns on remote debugging of WebView contents, a static setting that
 * covers every WebView in the process.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdavo.whitepeachplanet.R

class WebViewContainerLayout  @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null):ConstraintLayout(context,attrs){

        val webView:WebView
        val floatView: View
        init {
            LayoutInflater.from(context).inflate(R.layout.J6, this, true)
            webView = findViewById(R.id.Xr)
            if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            floatView = findViewById(R.id.L3)
        }

}
