/*
 * Finally step for the record-list request, which fires the model's dismissDialog event only when
 * refreshing is true.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class RecordListFinallyBlock  (
    private val refreshing: Boolean, private val model:BaseViewModel
): suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        if (refreshing) {
            model.uiChange.dismissDialog.call()
        }
    }

}
