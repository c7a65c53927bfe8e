/*
 * Loads the question goods-and-Sku list and applies the response to a QuestionViewModel. On
 * success the payload goes to toolItems, a 401 code triggers the token-error broadcast, and any
 * other failure throws ResponseThrowable. handleGoodsError passes such an error's msg and code to
 * BaseViewModel.handleError.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.CommonServices
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.QuestionToolEntityItem

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope

private suspend fun fetchGoodsAndSkuInBackground(): BaseGenericResponse<List<QuestionToolEntityItem>> =
    withContext(Dispatchers.IO) {
        API.instance.getService<CommonServices>().getQuestionGoodsAndSku()
    }

private suspend fun onGoodsAndSkuLoaded(
    response: BaseGenericResponse<List<QuestionToolEntityItem>>,
    model: BaseViewModel,
    viewModel: QuestionViewModel
) = coroutineScope {
    handleGoodsResponse(response, model, viewModel)
}

  private fun handleGoodsResponse(
      response: BaseGenericResponse<List<QuestionToolEntityItem>>,
      model: BaseViewModel,
      viewModel: QuestionViewModel
  ) {
      if (response.success) {
          val data = response.data
          // A null or non-List payload sets toolItems to null; the element type is not checked at
          // runtime.
          viewModel.toolItems.value = if (data is List<*>) data as? List<QuestionToolEntityItem> else null
      } else if (response.code == 401) {
          model.sendTokenErrorBroadcast()
      } else {
          throw ResponseThrowable(response)
      }
  }

  private fun handleGoodsError(error: ResponseThrowable, model: BaseViewModel) {
      model.handleError(error.msg, error.code)
  }
