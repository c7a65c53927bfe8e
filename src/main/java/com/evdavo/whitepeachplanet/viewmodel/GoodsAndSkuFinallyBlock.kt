/*
 * Finally step for the goods-and-SKU request, which fires the model's dismissDialog event only
 * when the request was started as a refresh.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class GoodsAndSkuFinallyBlock (
    private val refreshing: Boolean,
    private val model:BaseViewModel
): suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        if (refreshing) {
            model.uiChange.dismissDialog.call()
        }
    }

}
