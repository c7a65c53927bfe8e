/*
 * Logs in by phone and message code through the base view model's handleNullableResponseException,
 * with the request running on Dispatchers.IO. Successful results go to
 * LoginViewModel.handleLoginResult, and the platform values are passed through untouched. Failures
 * either send a token-error broadcast or are thrown. Any error message is shown as a toast, and
 * showLoading controls the loading dialog.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.base.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun loginByMessageCodeLaunch(
    model: BaseViewModel,
    showLoading: Boolean,
    phone: String,
    code: String,
    extra: String,
    vm: LoginViewModel,
    platform: String,
    platformToken: String
) {
    model.handleNullableResponseException(
        block = {
            // The request itself runs off the caller's dispatcher
            withContext(Dispatchers.IO) { ApiRepository.loginByPhoneCode(phone, code, extra) }
        },
        success = { result ->
            coroutineScope {
                if (result!!.success) {
                    val data = result.data
                    // A payload that is not a UserLoginEntity, including null, is reported as a
                    // null login result.
                    if (data is UserLoginEntity) {
                        vm.handleLoginResult(data, platform, platformToken)
                    } else {
                        vm.handleLoginResult(null, platform, platformToken)
                    }
                } else {
                    // A token error is broadcast rather than thrown; every other failure code
                    // becomes a ResponseThrowable that wraps the response.
                    if (result.code == ERROR.TOKEN_ERROR.code) {
                        model.sendTokenErrorBroadcast()
                    } else {
                        throw ResponseThrowable(result)
                    }
                }
            }
        },
        error = {
            val msg = it.msg
            if (msg != null) {
                ToastUtils().showToast(msg)
            }
        },
        complete = {
            if (showLoading) {
                // The dialog is dismissed only when showLoading was set, which matches the
                // isShowDialog flag passed below.
                model.uiChange.dismissDialogEvent.call()
            }
        },
        isShowDialog = showLoading
    )
}
