/*
 * Closes the view model's dialog after a delete, but only when the caller says one was shown.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel

class DeleteDialogDismissBlock(
    private val isShowDialog: Boolean,
    private val viewModel: BaseViewModel
) {
    suspend operator fun invoke() {
        if (isShowDialog) {
            viewModel.uiChange.dismissDialog.call()
        }
    }
}
