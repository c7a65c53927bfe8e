/*
 * Fires the dismiss-dialog UI event only when dismiss is true.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

private fun BaseViewModel.finishCloseRoom(dismiss: Boolean) {
    if (dismiss) {
        uiChange.dismissDialog.call()
    }
}
