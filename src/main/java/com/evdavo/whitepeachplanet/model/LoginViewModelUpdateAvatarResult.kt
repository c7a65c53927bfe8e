/*
 * Posts the result, tagged AVATAR, with its signature to resultLive, then dismisses the dialog.
 */
package com.evdavo.whitepeachplanet.model

internal fun LoginViewModel.updateAvatarResult(result: Boolean, signature: String?){
    resultLive.postValue(Triple(result, "AVATAR", signature))
    dismissDialog()
}
