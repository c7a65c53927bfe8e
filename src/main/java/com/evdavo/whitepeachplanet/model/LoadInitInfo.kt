/*
 * Loads a user's init info and hands it to initInfoSuccess for the document model.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel

suspend fun BaseViewModel.loadInitInfo(
    refresh: Boolean,
    userId: String,
    documentModel: DocumentViewModel,
    planetModel: BaseViewModel,
) {
    handleNullableResponseException(
        initInfoRequest(userId),
        initInfoSuccess(documentModel),
        { _, e -> planetModel.handleError(e.code, e.errMsg) },
        { if (refresh) uiChange.dismissDialog.call() },
        refresh
    )
}
