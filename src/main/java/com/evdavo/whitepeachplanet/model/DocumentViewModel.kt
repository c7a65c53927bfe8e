/*
 * Backs a document screen: it loads the document list and filters it locally by name, loads one
 * document into a form, saves or updates it, deletes the selected ids, and supplies the province
 * list for location choices. Each network method launches a UI coroutine and passes
 * handleNullableResponseException four blocks: an IO fetch, a response handler, an error block
 * that shows the message, and a closing block. Results reach the screen only through the
 * MutableLiveData fields, always via postValue. The flag passed as the last argument is true
 * exactly where a loading dialog was shown before the call.
 */
package com.evdavo.whitepeachplanet.model

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.entity.Province
import com.evdavo.whitepeachplanet.model.enums.DocumentActionEnum
import evdavo.taobaibai.base.basemvvm.BaseLoadingViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

open class DocumentViewModel : BaseLoadingViewModel() {
    var editMode: Boolean = false
    var loading: Boolean = false

    /**
     * Ids that deleteDocument sends to the server; nothing here clears them after a delete.
     */
    var selectedIds: MutableList<String> = ArrayList()

    val app get() = getApplication<android.app.Application>()

    /**
     * 初始化
     */
    var formData: MutableLiveData<DocumentRequest> = MutableLiveData()

    /**
     * 回调
     */
    var locationResult: MutableLiveData<Pair<DocumentActionEnum, List<Province>>> =
        MutableLiveData()

    /**
     * Posts the action with the province list, so the observer knows which field asked for it.
     */
    fun requestLocation(action: DocumentActionEnum) {
        // When the app-level view model already holds provinces, they are posted at once, with no
        // dialog and no request.
        val data = (app as App<*>).viewModel.provinceList.value
        if (data != null) {
            locationResult.postValue(Pair(action, data))
        } else {
            uiChange.showDialog.call()
            launchUI {
                handleNullableResponseException(
                    {
                        withContext(Dispatchers.IO) {
                            ApiRepository.fetchProvinces()
                        }
                    },
                    { response ->
                        coroutineScope {
                            // On success with null data, nothing is posted and the observer is
                            // never called.
                            if (response.success) {
                                response.data?.let { locationResult.postValue(Pair(action, it)) }
                            } else if (response.code == ERROR.TOKEN_ERROR.code) {
                                sendTokenErrorBroadcast()
                            } else {
                                // Any failure other than a token error is thrown out of the
                                // handler as a ResponseThrowable, carrying the response.
                                throw ResponseThrowable(response)
                            }
                        }
                    },
                    { showErrorMessage(it.msg, it.code) },
                    { uiChange.dismissDialog.call() },
                    true
                )
            }
        }
    }

    /**
     * A null info means a new document, so an empty DocumentRequest is posted. Otherwise the
     * document is fetched with info, and no dialog is shown.
     */
    fun initInfo(info: String?) {
        if (info == null) {
            formData.postValue(DocumentRequest())
        } else {
            launchUI {
                handleNullableResponseException(
                    {
                        withContext(Dispatchers.IO) {
                            ApiRepository.fetchDocumentItem(info)
                        }
                    },
                    { response ->
                        coroutineScope {
                            if (response.success) {
                                response.data?.let { formData.postValue(it) }
                            } else if (response.code == ERROR.TOKEN_ERROR.code) {
                                sendTokenErrorBroadcast()
                            } else {
                                throw ResponseThrowable(response)
                            }
                        }
                    },
                    { showErrorMessage(it.msg, it.code) },
                    { },
                    false
                )
            }
        }
    }

    //回调
    var saveRequest: MutableLiveData<DocumentRequest> = MutableLiveData()

    /**
     * Shows a dialog, sends the entity and, on success, posts that same entity object to
     * saveRequest.
     */
    fun saveOrUpdateDocument(entity: DocumentRequest) {
        uiChange.showDialog.call()
        launchUI {
            handleNullableResponseException(
                {
                    withContext(Dispatchers.IO) {
                        ApiRepository.fetchDocument(entity)
                    }
                },
                { response ->
                    coroutineScope {
                        if (response.success) {
                            // Posts the submitted entity, carrying the id the saved record got.
                            response.data?.id?.let { entity.id = it }
                            saveRequest.postValue(entity)
                        } else if (response.code == ERROR.TOKEN_ERROR.code) {
                            sendTokenErrorBroadcast()
                        } else {
                            throw ResponseThrowable(response)
                        }
                    }
                },
                { showErrorMessage(it.msg, it.code) },
                { uiChange.dismissDialog.call() },
                true
            )
        }
    }

    /**
     * The body is the current selectedIds list; success posts Unit to deleteResult so the screen
     * can react, for example by reloading.
     */
    fun deleteDocument() {
        uiChange.showDialog.call()
        launchUI {
            handleNullableResponseException(
                {
                    withContext(Dispatchers.IO) {
                        ApiRepository.submitStringList(selectedIds)
                    }

                },
                { data ->
                    coroutineScope {
                        if (data.success) {
                            deleteResult.postValue(Unit)
                        } else if (data.code == ERROR.TOKEN_ERROR.code) {
                            sendTokenErrorBroadcast()
                        } else {
                            throw ResponseThrowable(data)
                        }
                    }
                },
                { showErrorMessage(it.msg, it.code) },
                { uiChange.dismissDialog.call() },
                true
            )
        }

    }

    /**
     * Filtered list that the screen shows, set only by filterDocuments.
     */
    var documentList: MutableLiveData<List<DocumentEntityItem>> = MutableLiveData()
    var deleteResult: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Full unfiltered list from the last successful load; filterDocuments always filters this
     * list, never documentList.
     */
    var documents: List<DocumentEntityItem> = ArrayList()

    /**
     * A null keyword keeps every document. The match is a case-sensitive substring test on name:
     * with names "Alpha" and "beta", keyword "A" keeps only "Alpha".
     */
    fun filterDocuments(keyword: String?) {
        val filteredList = keyword?.let { key ->
            documents.filter { item ->
                item.name.contains(key)
            }
        } ?: documents
        // The empty or visible state is chosen before the list is posted, and the list is posted
        // even when it is empty.
        if (filteredList.isEmpty()) {
            showStateEmpty()
        } else {
            setStateVisible(true)
        }
        documentList.postValue(filteredList)
    }

    /**
     * The clear flag controls both showing and dismissing the dialog, so a quiet refresh (clear =
     * false) runs without one.
     */
    fun loadDocuments(clear: Boolean = true) {
        if (clear) uiChange.showDialog.call()
        launchUI {
            handleNullableResponseException(
                {
                    withContext(Dispatchers.IO) {
                        ApiRepository.getDocumentList()
                    }
                },
                { response ->
                    coroutineScope {
                        if (response.success) {
                            // Null data becomes an empty list, which then shows the empty state.
                            // filterDocuments(null) resets the display to the full list and drops
                            // any keyword the screen had applied.
                            documents = response.data ?: ArrayList()
                            filterDocuments(null)
                        } else if (response.code == ERROR.TOKEN_ERROR.code) {
                            sendTokenErrorBroadcast()
                        } else {
                            throw ResponseThrowable(response)
                        }
                    }
                },
                { showErrorMessage(it.msg, it.code) },
                {
                    if (clear) {
                        uiChange.dismissDialog.call()
                    }
                },
                clear
            )
        }
    }
}
