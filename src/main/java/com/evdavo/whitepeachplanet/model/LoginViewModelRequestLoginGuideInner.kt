/*
 * Posts whether a login guide exists to guideDoneLive, then dismisses the model's dialog.
 */
package com.evdavo.whitepeachplanet.model

fun loginViewModelRequestLoginGuideInner(model: LoginViewModel, hasGuide: Boolean) {
    model.guideDoneLive.postValue(hasGuide)
    model.dismissDialog()
}
