/*
 * Loads the current user's stars through handleResponseException, whose first block runs
 * queryMyStar on the IO dispatcher and whose second reads the response. A successful List payload
 * is posted to starViewModel.myStar, a token error sends a broadcast, and any other failure is
 * thrown as a ResponseThrowable. The third block passes message and code to errorModel, and the
 * fourth closes the loading dialog.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.StarResponseItem
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Loads the user's own stars and posts them to the StarViewModel.
internal suspend fun BaseViewModel.getMyStarLaunch(
    showLoading: Boolean,
    starViewModel: StarViewModel,
    errorModel: BaseViewModel
) = handleResponseException(
    {
        withContext(Dispatchers.IO) {
            queryMyStar()
        }
    },
    { response ->
        coroutineScope {
            if (response.success) {
                // Only a List payload is posted; a successful response with any other data is
                // ignored.
                if (response.data is List<*>) {
                    val starList = response.data as List<StarResponseItem>?
                    starList?.let {
                        starViewModel.myStar.postValue(it)
                    }
                }
            } else if (response.code == ERROR.TOKEN_ERROR.code) {
                sendTokenErrorBroadcast()
            } else {
                throw ResponseThrowable(response)
            }
        }
    },
    {
        errorModel.handleError(it.msg, it.code)
    },
    {
        // The dialog is dismissed only when showLoading was set, the same flag handed to
        // handleResponseException.
        if (showLoading) {
            uiChange.dismissDialog.call()
        }
    },
    showLoading
)
