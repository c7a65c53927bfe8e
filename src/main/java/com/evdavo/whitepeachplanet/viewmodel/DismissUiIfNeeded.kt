/*
 * Fires the view model's dismiss-dialog event only when dismissDialog is true.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

//取消弹窗loading
fun dismissUiIfNeeded(dismissDialog: Boolean, model: BaseViewModel) {
    if (dismissDialog)
        model.uiChange.dismissDialogEvent.call()
}
