/*
 * Submits oldPhone and verifyCode through ApiRepository.submitFeedback on the IO dispatcher, and
 * baseViewModel's handleNullableResponseException routes the result. A successful response posts
 * true to the login view model's activeFlagLive. A failed one with code 401 sends the token-error
 * broadcast, and any other failure is thrown as ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ChangePhoneLaunch(
    private val baseViewModel:BaseViewModel,
    private val showLoading:Boolean,
    private val oldPhone:String,
    private val verifyCode:String,
    private val viewModel:LoginViewModel,
    private val baseViewModel1: BaseViewModel
) {

    suspend fun run() {
        // showLoading both turns on toasts and decides whether the dialog is dismissed on
        // completion, while errors are shown through baseViewModel1.
        baseViewModel.handleNullableResponseException(
            block = { withContext(Dispatchers.IO){ ApiRepository.submitFeedback(oldPhone, verifyCode)} },
            success = {
                coroutineScope {
                    if (it.success){it.data?.let {  }
                        viewModel.activeFlagLive.postValue(true)
                    }else{
                        // 401: the token is no longer valid
                        if (it.code == 401){
                            baseViewModel.sendTokenErrorBroadcast()
                        }else{
                            // Any failure other than 401 is thrown with the whole response wrapped
                            // in ResponseThrowable.
                            throw ResponseThrowable(it)
                        }
                    }
                }
            },
            error = { baseViewModel1.showError(it.msg, it.code) },
            complete = { if (showLoading) baseViewModel.uiChange.dismissDialog.call() },
            isShowToast = showLoading

        )
    }
}
