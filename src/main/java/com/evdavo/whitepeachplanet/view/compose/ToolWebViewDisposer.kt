/*
 * Destroys the DWebView held in the shared reference when the Compose effect is disposed, then
 * clears the reference. A repeat call or an empty reference does nothing.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref
import wendu.dsbridge.DWebView

internal class ToolWebViewDisposer(
    private val webViewRef: Ref.ObjectRef<DWebView?>,
) : DisposableEffectResult {
    override fun dispose() {
        webViewRef.element?.apply {
            destroy()
            webViewRef.element = null
        }
    }
}
