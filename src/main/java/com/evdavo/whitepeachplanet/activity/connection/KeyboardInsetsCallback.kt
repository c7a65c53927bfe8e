/*
 * Tracks the keyboard's height during its inset animation, writing it into the shared IntRef and
 * onHeightChanged each frame, and hides the activity's input layout once the keyboard finishes
 * closing.
 */
package com.evdavo.whitepeachplanet.activity.connection

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

internal class KeyboardInsetsCallback(
    private val imeHeight: Ref.IntRef,
    private val onHeightChanged: (Int) -> Unit,
    private val view: View,
    private val activity: ConnectionMainActivity
) : WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsets,
        runningAnimations: List<WindowInsetsAnimation>
    ): WindowInsets {
        val imeInsets = insets.getInsets(WindowInsets.Type.ime())
        val navBarInsets = insets.getInsets(WindowInsets.Type.navigationBars())
        // The navigation bar height is subtracted so the value is the height above it. For
        // example, ime 900 and nav 120 give 780, while a closed keyboard (0 − 120) clamps to 0.
        imeHeight.element = (imeInsets.bottom - navBarInsets.bottom).coerceAtLeast(0)
        onHeightChanged(imeHeight.element)
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimation) {
        super.onEnd(animation)
        
        val isKeyboardAnimation = (animation.typeMask and WindowInsetsCompat.Type.ime()) != 0
        if (!isKeyboardAnimation) return
        
        val imeVisible = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        
        // Hides the input only when both the window insets and the activity flag say the keyboard
        // is not shown.
        if (!imeVisible && !activity.isKeyboardShown) {
            activity.binding?.glInput?.visibility = View.GONE
        }
    }
}
