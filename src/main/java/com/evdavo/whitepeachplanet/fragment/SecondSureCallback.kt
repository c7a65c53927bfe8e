/*
 * A SuccessCallback that runs onSure on success and leaves cancellation to the interface's default
 * onCancel.
 */
package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.`fun`.SuccessCallback

class SecondSureCallback(
    private val onSure: () -> Unit
) : SuccessCallback {
    override fun onCancel() = super.onCancel()

    override fun onSuccess() = onSure()
}
