package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver

/**
 * Holds the activity and observer given at creation; dispose hands this same observer object to
 * activity.lifecycle.removeObserver, so one result covers exactly one observer.
 */
class AstrologerHomeActivityHandleLifecycleOnDispose(activity: AstrologerHomeActivity, observer: LifecycleEventObserver) :
        DisposableEffectResult {
    @JvmField val activity: com.evdavo.whitepeachplanet.activity.advisory.AstrologerHomeActivity
    @JvmField val observer: androidx.lifecycle.LifecycleEventObserver

    init {
        this.activity = activity
        this.observer = observer
    }

    public override fun dispose() {
        this.activity.lifecycle.removeObserver(this.observer)
    }
}
