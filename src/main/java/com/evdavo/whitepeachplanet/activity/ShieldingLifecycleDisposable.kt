/*
 * The disposal result for a Compose DisposableEffect: when the effect leaves composition, it
 * detaches the given observer from the activity's lifecycle.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver

class ShieldingLifecycleDisposable(
    private val activity: ShieldingActivity,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.lifecycle.removeObserver(observer)
    }

}
