/*
 * Applies a document-item response to the document view model's form data. A token error sends a
 * broadcast, and any other failure is thrown as a ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.coroutineScope

class InitInfoHandler(private val viewModel: BaseViewModel, private val documentViewModel: DocumentViewModel) {
    suspend operator fun invoke(data: BaseGenericResponse<DocumentEntityItem>) {
        coroutineScope<Unit> {
            if (data.success) {
                if (data.data is DocumentEntityItem) {
                    documentViewModel.formData.postValue(data.data)
                } else {
                    // A successful response without a DocumentEntityItem still posts null, so
                    // observers of formData see it cleared instead of keeping earlier data.
                    documentViewModel.formData.postValue(null)
                }
            }else if (data.code == ERROR.TOKEN_ERROR.code) {
                viewModel.sendTokenErrorBroadcast()
            } else {
                throw ResponseThrowable(data)
            }
        }
    }
}
