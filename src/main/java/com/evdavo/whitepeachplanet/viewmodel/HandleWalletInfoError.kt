/*
 * Shows a wallet-info failure as an error, using its message and code.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

suspend fun BaseViewModel.handleWalletInfoError(res: ResponseThrowable) {
    showError(res.msg,res.code)
}
