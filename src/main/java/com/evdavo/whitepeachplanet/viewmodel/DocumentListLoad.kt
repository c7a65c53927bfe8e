/*
 * Fetches the document list on the IO dispatcher and publishes it to mainModel.documents through
 * the base handler's success, error and complete callbacks; isLoading drives both the progress
 * dialog and the closing finishEvent.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.documentListLoad(
    isLoading: Boolean,
    mainModel: MainViewModel
) = handleNullableResponseException(
    block = {

        withContext(Dispatchers.IO) {
            documentListFetchBlock()
        }
    },
    success = {
        coroutineScope {
            if (it.success) {
                when (it.data) {

                    is DocumentEntity -> {
                        val documentEntity = it.data as DocumentEntity?
                        val data = documentEntity?.let { entity ->
                            val docList = entity.data.toMutableList()
                            // the own entry, if any, goes first
                            entity.self?.let { self -> docList.add(0, self) }
                            // For example, a self entry S with data [A, B] gives [S, A, B], while
                            // a null self leaves the list unchanged.
                            docList
                        }

                        if (data != null) {
                            mainModel.documents.postValue(data)
                        } else {
                            mainModel.documents.postValue(emptyList())
                        }
                    }

                    else -> {
                        // Any other data type, including null, posts an empty list rather than
                        // leaving earlier entries showing.
                        mainModel.documents.postValue(emptyList())
                    }
                }

            } else {
                // Only a token error is handled here; every other failure code is thrown as a
                // ResponseThrowable.
                if (it.code == ERROR.TOKEN_ERROR.code) {
                    sendTokenErrorBroadcast()
                } else {
                    throw ResponseThrowable(it)
                }
            }
        }
    },
    error = {
        mainModel.documents.postValue(emptyList())
    },
    complete = {
        if (isLoading) {
            // Only loads started with isLoading fire finishEvent, matching the dialog requested
            // through isShowDialog.
            uiChange.finishEvent.call()
        }

    },
    isShowDialog = isLoading
)
