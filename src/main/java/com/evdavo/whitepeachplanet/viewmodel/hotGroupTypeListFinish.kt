/*
 * Hides the loading indicator at the end of a hot group type load, but only when isAll is true.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal fun hotGroupTypeListFinally(isAll: Boolean, viewModel: BaseViewModel) {
    if (isAll) {
        viewModel.uiChange.dismissLoadingEvent.call()
    }
}
