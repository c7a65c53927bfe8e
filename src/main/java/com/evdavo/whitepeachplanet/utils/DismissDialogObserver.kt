/*
 * Ties a CommonDialog to a lifecycle owner, so the dialog is closed once that owner is destroyed.
 */
package com.evdavo.whitepeachplanet.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog

internal class DismissDialogObserver(
    private val dialog: CommonDialog
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY acts, and only on a dialog still showing, so other events and
        // already-closed dialogs are ignored.
        if (event == Lifecycle.Event.ON_DESTROY && dialog.isShowing)
            dialog.dismiss()
    }

}
