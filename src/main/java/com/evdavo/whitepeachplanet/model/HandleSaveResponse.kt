/*
 * Handles the reply to a document save. On success, the request that was sent is posted to the
 * document model. A token error sends a broadcast. Any other failure code is thrown.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.coroutineScope

suspend fun BaseViewModel.handleSaveResponse(
    documentModel: DocumentViewModel,
    saveRequest: DocumentRequest,
    response: BaseGenericResponse<DocumentEntityItem>
) = coroutineScope {
    if (response.success) {
        with(response.data) {
            // The request is posted only when data is a DocumentEntityItem, so a success with null
            // data posts nothing.
            if (this is DocumentEntityItem) {
                documentModel.saveRequest.postValue(saveRequest)
            }
        }
    } else {
        when (response.code) {
            ERROR.TOKEN_ERROR.code -> {
                sendTokenErrorBroadcast()
            }

            else -> throw ResponseThrowable(response)
        }
    }
}
