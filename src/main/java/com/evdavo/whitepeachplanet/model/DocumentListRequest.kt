/*
 * Fetches the demo document list on Dispatchers.IO through the view model's response handler and
 * writes the outcome into a DocumentViewModel. A successful response whose data is a
 * DocumentEntity becomes a record list, with its self record, if present, placed first. Any other
 * successful data, and the error path, clear the documents and show the empty state. A 401 sends
 * the token-error broadcast, and other failed responses are thrown as ResponseThrowable. When
 * showLoading is set, a dialog is requested and then dismissed on completion.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class DocumentListRequest(
    private val model: BaseViewModel,
    private val showLoading: Boolean,
    private val documents: DocumentViewModel
) {

    suspend fun run() {
        model.handleNullableResponseException(
            block = {
                withContext(Dispatchers.IO) {
                    ApiRepository.fetchDemoDocument()
                }
            },
            success = { response ->
                coroutineScope {
                    if (response.success) {
                        val data = response.data
                        if (data is DocumentEntity) {
                            documents.setLoading(data.self != null)
                            data.let {
                                // Copies into a mutable list so the self record can be prepended,
                                // and null data gives an empty list. Example: data [a, b] with
                                // self s yields [s, a, b].
                                val records = it.data?.toMutableList() ?: mutableListOf()
                                data.self?.let { self -> records.add(0, self) }
                                // setDocuments receives its own ArrayList copy, separate from the
                                // records list posted to documentList below.
                                documents.setDocuments(ArrayList(records))
                                documents.setStateVisible(true)
                                documents.documentList.postValue(records)
                            } ?: run {
                                documents.setDocuments(ArrayList())
                                documents.showEmpty()
                                documents.documentList.postValue(emptyList())
                            }
                        } else {
                            documents.setLoading(false)
                            documents.setDocuments(ArrayList())
                            documents.showEmpty()
                            documents.documentList.postValue(emptyList())
                        }
                    } else if (response.code == 401) {
                        model.sendTokenErrorBroadcast()
                    } else {
                        throw ResponseThrowable(response)
                    }
                }
            },
            error = {
                documents.setLoading(false)
                documents.setDocuments(ArrayList())
                documents.showEmpty()
                documents.documentList.postValue(emptyList())
            },
            complete = {
                if (showLoading) {
                    // Dismisses the dialog only when one was requested through isShowDialog.
                    model.uiChange.dismissDialogEvent.call()
                }
            },
            isShowDialog = showLoading
        )
    }

}
