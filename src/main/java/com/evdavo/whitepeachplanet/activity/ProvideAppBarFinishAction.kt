/*
 * Finishes whichever FragmentActivity Utils reports as top, and does nothing until Utils has its
 * app context set.
 */
package com.evdavo.whitepeachplanet.activity

import evdavo.taobaibai.net.utils.Utils

internal object ProvideAppBarFinishAction : Function0<Unit> {
    fun finishCurrentActivity() {
        if (Utils.isAppContextSet()) {
            Utils.getTopFragmentActivity()?.finish()
        }
    }

    override fun invoke() {
        finishCurrentActivity()
    }
}
