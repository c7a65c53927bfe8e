/*
 * Holds the state of the record screens and their lookup lists. Each public method starts one
 * network request through the API service and posts the result into one of the LiveData fields
 * that the UI observes. Most methods hand launchWithNullableResult a suspend call and a callback
 * that receives the result. getRecordList instead drives handleNullableResponseException directly,
 * so it can branch on the response's success flag and code.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.entity.GroupSourceBean
import com.evdavo.whitepeachplanet.model.entity.InfoSourceBean
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class RecordViewModel : BaseViewModel() {
    //组别信息
    val groupSources = MutableLiveData<ArrayList<GroupSourceBean.GroupSource>>()

    //来源信息
    val infoSources = MutableLiveData<ArrayList<InfoSourceBean.InfoSource>>()

    //记录详情
    val recordDetail = MutableLiveData<DocumentRequest>()

    /**
     * Set by addOrUpdate, which uses the same saveRecord call for new and edited records, so
     * observers get the item the server returned either way.
     */
    val savedRecord = MutableLiveData<DocumentEntityItem>()

    val deleteSuccess = MutableLiveData<Boolean>()

    /**
     * Like deleteSuccess, these flags are only ever posted true, so observers react to each post
     * rather than to the value.
     */
    val recordTopSuccess = MutableLiveData<Boolean>()
    val recordUnTopSuccess = MutableLiveData<Boolean>()


    val recordList = MutableLiveData<DocumentEntity>()


    fun addOrUpdate(upPersonalInfo: DocumentRequest) {
        launchWithNullableResult({
            API.getService().saveRecord(upPersonalInfo)
        }) {
            savedRecord.postValue(it)
        }
    }

    fun deleteRecord(body: RequestBody) {
        launchWithNullableResult({
            API.getService().deleteRecord(body)
        }) {
            deleteSuccess.postValue(true)
        }
    }

    // Id of the record that deleteDocument removed.
    val deletedId = MutableLiveData<String>()

    /**
     * Unlike deleteRecord, which takes a ready body, this wraps the single id in a one-element
     * list for the body and reports back which id went.
     */
    fun deleteDocument(id: String) {
        launchWithNullableResult({
            API.getService().deleteRecord(evdavo.taobaibai.net.utils.RequestConverter.entityToRequestBody(listOf(id)))
        }) {
            deletedId.postValue(id)
        }
    }

    /**
     * Group and source lists come from getAsService, while the other calls use getService.
     */
    fun getGroupInfo() {
        launchWithNullableResult({
            API.getAsService().getLabelGroups()
        }) {
            groupSources.postValue(it)
        }
    }

    fun getRecordDetail(id: String) {
        launchWithNullableResult({
            API.getService().getRecordDetail(id)
        }) {
            recordDetail.postValue(it)
        }
    }

    /**
     * The name is the only entry of the string map that becomes the request body.
     */
    fun getRecordList(name: String) {
        val map = HashMap<String,String>()
        map["name"] = name
        val body = evdavo.taobaibai.net.utils.RequestConverter.stringMapToRequestBody(map)
        val isShowDialog = false
        launchUI {
            handleNullableResponseException(
                {
                    // The request runs on the IO dispatcher, so the network wait stays off the
                    // coroutine that launchUI started.
                    withContext(Dispatchers.IO) {
                        API.getService().listRecords(body)
                    }
                }, {
                    coroutineScope {
                        if (it.success) {
                            // A successful response with null data posts nothing, which leaves
                            // recordList at its last value.
                            it.data?.let {
                                recordList.postValue(it)
                            }
                        } else {
                            // A token error sends the broadcast instead of an error. Any other
                            // failure code is thrown as a ResponseThrowable built from the
                            // response.
                            if (it.code == ERROR.TOKEN_ERROR.code) {
                                sendTokenErrorBroadcast()
                            } else {
                                throw ResponseThrowable(it)
                            }
                        }
                    }

                }, {
                    showError(it.msg, it.code)
                },{
                    if (isShowDialog) {
                        uiChange.dismissDialog.call()
                    }
                }, isShowDialog
            )
        }
    }

    fun getSourceInfo() {
        launchWithNullableResult({
            API.getAsService().getInfoSources()
        }) {
            infoSources.postValue(it)
        }
    }

    /**
     * Topping and untopping each post to their own flag, so a screen can tell which action
     * finished.
     */
    fun recordTop(body: RequestBody) {
        launchWithNullableResult({
            API.getService().topRecord(body)
        }) {
            recordTopSuccess.postValue(true)
        }
    }

    fun recordUnTop(body: RequestBody) {
        launchWithNullableResult({
            API.getService().untopRecord(body)
        }) {
            recordUnTopSuccess.postValue(true)
        }
    }

}
