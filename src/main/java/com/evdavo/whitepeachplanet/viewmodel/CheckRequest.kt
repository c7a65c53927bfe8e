/*
 * Runs waitForCheck(waitMillis) through vm's nullable-response handler, passes its result to
 * checkResponseInner on success, shows failures on errorViewModel, and finally dismisses the
 * loading dialog when isShowLoading is set.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

import kotlinx.coroutines.coroutineScope

suspend fun AstrologerHomeViewModel.checkRequest(
    vm: BaseViewModel,
    isShowLoading: Boolean,
    waitMillis: Long,
    successViewModel: AstrologerHomeViewModel,
    errorViewModel: BaseViewModel
) {
    vm.handleNullableResponseException({
        waitForCheck(waitMillis)
    }, successViewModel = {
        coroutineScope {
            // coroutineScope returns only after every coroutine launched inside checkResponseInner
            // has finished.
            checkResponseInner(it, vm, successViewModel)
        }
    }, errorViewModel = {
        errorViewModel.showError(it.msg, it.code)
    }, finally = {
        // Close the loading dialog only if one was shown for this request
        if (isShowLoading) {
            vm.uiChange.dismissDialogEvent().call()
        }
    }, isShowLoading = isShowLoading)
}
