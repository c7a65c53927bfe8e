/*
 * Launch body for the goods-and-SKU request, which passes fetch, success, error and finally steps
 * to the model's handleNullableResponseException.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class GoodsAndSkuLaunchBlock(
    private val model:BaseViewModel,
    private val refreshing:Boolean,
    private val questionModel:QuestionViewModel,
    private val errorModel:BaseViewModel

): suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        // The refreshing flag decides both isShowDialog and whether the finally step dismisses the
        // dialog. Errors go to errorModel, which may differ from model.
        model.handleNullableResponseException (
            fetch =  GoodsAndSkuFetchBlock(),
            success =   GoodsAndSkuSuccessHandler(model,questionModel),
            error = GoodsAndSkuErrorHandler(errorModel),
            finally = GoodsAndSkuFinallyBlock(refreshing,model),
            isShowDialog = refreshing,
        )
    }

}
