/*
 * Callback whose onSuccess is required, while the other two methods default to empty bodies, so an
 * implementer overrides only what it needs.
 */
package com.evdavo.whitepeachplanet.`fun`

interface SuccessCallback {
    fun onSuccess()

    fun onCancel() {
    }

    fun doNothing() {
    }
}
