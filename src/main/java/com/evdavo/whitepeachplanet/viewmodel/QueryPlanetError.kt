/*
 * Forwards a ResponseThrowable's message and code to this view model's handleError.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal suspend fun StarViewModel.queryPlanetError(error: ResponseThrowable) {
    handleError(error.msg, error.code)
}
