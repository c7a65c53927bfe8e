/*
 * Submits complaint requests to the API service and reports the outcome. Both complaint and
 * imComplain show a success toast and post 1 to complaintResult, which callers observe through
 * getComplaintResult. complaint hands its request to launchWithNullableResult. imComplain runs its
 * request on the IO dispatcher inside launchUI and splits the response into success, token-error
 * and failure paths.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ComplaintViewModel : BaseViewModel() {

    /**
     * Only ever receives 1, posted on each successful submission; no value is posted on failure.
     */
    private val complaintResult = MutableLiveData<Int>()

    private fun onComplaintSuccess(it: Any) {
        showToastWithDefaults("举报成功")
        complaintResult.postValue(1)
    }

    fun complaint(body: ComplaintRequest) {
        // A null result still counts as success: it falls back to Unit before onComplaintSuccess
        // runs.
        launchWithNullableResult({ API.getService().createComplaint(body) }, { onComplaintSuccess(it ?: Unit) })
    }

    fun getComplaintResult(): MutableLiveData<Int> {
        return complaintResult
    }

    fun imComplain(body: ComplaintRequest) {
        this.launchUI {
            handleResponseException(
                {
                    // The network call runs on the IO dispatcher, keeping it off the coroutine
                    // started by launchUI.
                    withContext(Dispatchers.IO) {
                        API.getService().createImComplaint(body)
                    }
                },
                { baseGenericResponse: BaseGenericResponse<String> ->
                    coroutineScope {
                        if (baseGenericResponse.success) {
                            if (baseGenericResponse.data is String) {
                                Log.e("imComplain", "imComplain success")
                                showToastWithDefaults("举报成功")
                            } else {
                                Log.e("imComplain", "imComplain success")
                                showToastWithDefaults("举报成功")
                            }
                            complaintResult.postValue(1)
                        } else if (baseGenericResponse.code == ERROR.TOKEN_ERROR.code) {
                            sendTokenErrorBroadcast()
                        } else {
                            // Any other failed response is wrapped as ResponseThrowable, the type
                            // the error callback below takes.
                            throw ResponseThrowable(baseGenericResponse)
                        }
                    }
                },
                { error: ResponseThrowable ->
                    showErrorMessage(error.msg, error.code)
                },
                {
                    if (false) {
                        uiChange.dismissDialog.call()
                    }
                }, false
            )
        }
    }
}
