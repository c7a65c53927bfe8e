/*
 * Fetches a page of records through listRecords and routes the outcome: success goes to
 * RecordListSuccessHandler with the given view models and type, failure goes to
 * requestModel.showError, and the final step dismisses the dialog only when page is true.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import okhttp3.RequestBody

suspend fun QuestionViewModel.launchRecordList(
    page: Boolean,
    body: RequestBody,
    viewModel: QuestionViewModel,
    type: QaToolTypeEnums,
    requestModel: BaseViewModel
) {
    handleNullableResponseException(
        { API.instance.getService().listRecords(body) },
        { RecordListSuccessHandler(requestModel, viewModel, type)(this, it) },
        { requestModel.showError(it.msg, it.code) },
        { if (page) requestModel.uiChange.dismissDialog.call() },
        page
    )
}
