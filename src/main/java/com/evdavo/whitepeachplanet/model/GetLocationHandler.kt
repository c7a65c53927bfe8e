/*
 * Handles the province-list response of a location request. On success, the list is posted to the
 * app-wide view model's province list and to the document view model's location result, paired
 * with the action that started the request. A token error sends a broadcast, and any other failure
 * is thrown as a ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.Province
import com.evdavo.whitepeachplanet.model.enums.DocumentActionEnum
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.coroutineScope

class GetLocationHandler(
    private val viewModel: BaseViewModel,
    private val documentViewModel: DocumentViewModel,
    private val action: DocumentActionEnum
) {
    suspend operator fun invoke(data: BaseGenericResponse<List<Province>>) {
        coroutineScope<Unit> {
            if (data.success) {
                // A successful response whose data is not a list posts nothing.
                if (data.data is List<*>) {
                    val list = data.data as List<Province>
                    (documentViewModel.app as App<*>).viewModel.provinceList.postValue(list)
                    documentViewModel.locationResult.postValue(Pair(action, list))
                }
            } else if (data.code == ERROR.TOKEN_ERROR.code) {
                viewModel.sendTokenErrorBroadcast()
            } else {
                throw ResponseThrowable(data)
            }
        }
    }
}
