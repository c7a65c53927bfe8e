/*
 * Sends a complaint to ApiRepository on the IO dispatcher and handles the reply. A successful
 * reply shows a toast and posts 1 to suggestionResult. A token error code sends a broadcast, and
 * any other failure is thrown as a ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.model

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.base.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class SuggestionViewModel : PictureViewModel() {

    /**
     * Receives 1 after each successful submission, and this class posts no other value.
     */
    val suggestionResult: MutableLiveData<Int> = MutableLiveData()

    fun submitSuggestion(body: ComplaintRequest) {
        launchUI {
            handleResponseException(
                    {
                        withContext(Dispatchers.IO) {
                            ApiRepository.submitComplaint(body)
                        }
                    },
                    {
                        coroutineScope {
                            if (it.success) {
                                if (it.data is Any) {
                                    it.data
                                }
                                ToastUtils().showToast("提交成功")
                                // postValue can be called from a background thread, and LiveData
                                // delivers the value to observers on the main thread.
                                suggestionResult.postValue(1)
                            } else {
                                // A token error only sends the broadcast, so it neither shows a
                                // toast nor throws.
                                if (it.code == ERROR.TOKEN_ERROR.code) {
                                    sendTokenErrorBroadcast()
                                } else {
                                    throw ResponseThrowable(it)
                                }
                            }
                        }
                    },
                    { e ->
                        handleError(e.msg, e.code)
                    },
                    {
                        if (false) {
                            uiChange.dismissDialogEvent.call()
                        }
                    },
                    false
            )
        }
    }
}
