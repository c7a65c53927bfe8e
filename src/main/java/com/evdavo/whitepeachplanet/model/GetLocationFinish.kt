/*
 * Dismisses the loading dialog after a location request ends, but only when loading was requested.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel

class GetLocationFinish(
    private val loading: Boolean,
    private val viewModel: BaseViewModel,
) {
    suspend operator fun invoke() {
        if (loading) {
            viewModel.uiChange.dismissDialog.call()
        }
    }
}
