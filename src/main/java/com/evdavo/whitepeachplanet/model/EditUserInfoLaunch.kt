/*
 * Extension on BaseViewModel that sends one key and value user edit through
 * handleNullableResponseException, passing success to editUserInfoSuccess with the login model,
 * name and message, errors to editUserInfoError on baseViewModel, and cleanup to
 * editUserInfoFinally; the loading flag also sets isShowToast.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel

suspend fun BaseViewModel.editUserInfoLaunch(
    isShowLoadingDialog: Boolean,
    key: String,
    value: String,
    loginViewModel: LoginViewModel,
    name: String,
    msg: String,
    baseViewModel: BaseViewModel
) {
    this.handleNullableResponseException(
        request = { editUserInfoRequest(key, value) },
        success = {
            editUserInfoSuccess(this@editUserInfoLaunch, loginViewModel, name, msg)
        },
        error = {
            editUserInfoError(baseViewModel)
        },
        finally = {
            editUserInfoFinally(isShowLoadingDialog, this@editUserInfoLaunch)
        }, isShowToast = isShowLoadingDialog
    )
}
