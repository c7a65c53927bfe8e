/*
 * Cleanup step that fires the dismiss-dialog event only when showLoading was true.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

class  HomeStarFinally(private val showLoading: Boolean,
                       private val model: BaseViewModel) {
    suspend operator fun invoke() {
        if (showLoading) {
            model.uiChange.dismissDialogEvent.call()
        }
    }

}
