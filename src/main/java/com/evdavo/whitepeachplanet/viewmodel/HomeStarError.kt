/*
 * Passes a failed request's message and code on to errorModel.showError for display.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

class  HomeStarError(private val errorModel: BaseViewModel) {
    suspend operator fun invoke(error: ResponseThrowable) {
        // Only msg and code are used.
        errorModel.showError(error.msg, error.code)
    }

}
