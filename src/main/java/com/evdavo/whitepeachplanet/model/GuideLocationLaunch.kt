/*
 * Fetches the province list and, when the response succeeds with a list, stores it in the
 * application-wide view model and posts it to guideActionLive together with the caller's
 * GuideActionEnum. Unsuccessful responses either send a token-error broadcast or are thrown as
 * ResponseThrowable. The error lambda shows message and code through baseViewModel.showError, and
 * the loading dialog is dismissed only if it was requested.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.enums.GuideActionEnum
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.getLocationLaunch(
    isShowLoadingDialog: Boolean,
    loginViewModel: LoginViewModel,
    callback: GuideActionEnum,
    baseViewModel: BaseViewModel
) {
    this.handleNullableResponseException(
        block = {
            withContext(Dispatchers.IO) {
                // The request runs on Dispatchers.IO so the network call does not block the
                // calling dispatcher.
                ApiRepository.fetchProvinces()
            }
        },
        success = {
            coroutineScope {
                if (it!!.success) {
                    val res = it.data
                    // Only a List payload is forwarded; any other data type posts nothing at all.
                    if (res is List<*>) {
                        res?.let { provinces ->
                            loginViewModel.run {
                                //添加到全局类
                                getApplication<App<*>>().viewModel.provinceList.postValue(provinces)
                                // Pairing the action with the provinces lets observers tell which
                                // guide action the list answers.
                                guideActionLive.postValue(
                                    Pair(callback, provinces)
                                )

                            }
                        }
                    }
                } else {
                    when (it.code) {
                        // A token error sends a broadcast instead of throwing; every other failure
                        // code leaves success as a ResponseThrowable built from the response.
                        ERROR.TOKEN_ERROR.code -> sendTokenErrorBroadcast()
                        else -> throw ResponseThrowable(it)
                    }
                }
            }
        },
        error = {
            baseViewModel.showError(
                it.msg,
                it.code
            )
        },
        complete = {
            if(isShowLoadingDialog) uiChange.dismissDialogEvent.call()
        },
        isShowDialog = isShowLoadingDialog
    )
}
