/*
 * As a no-argument action, asks the HotGroupActivity's active view model to fetch its verify info
 * again.
 */
package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel

internal class ProvideAppBarReloadAction(
    private val activity: HotGroupActivity
) : Function0<Unit> {
    override fun invoke() {
        reloadGroup()
    }

    fun reloadGroup() {
        activity.getActiveViewModel().getVerifyInfo()
    }
}
