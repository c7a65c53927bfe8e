/*
 * Turns a wallet-info response into a LiveData update, a token-error broadcast or a thrown error.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.WalletBean
import kotlinx.coroutines.coroutineScope

/**
 * for getWalletInfo
 *
 */
internal suspend fun ArticleViewModel.handleWalletInfo(response: BaseGenericResponse<WalletBean?>) {
    coroutineScope {
        if (response.success) {
            val data = response.data
            if (data is WalletBean) {
                walletInfo.postValue(data)
            } else {
                // A success with missing or mistyped data posts null, so observers see the value
                // cleared.
                walletInfo.postValue(null)
            }
        } else if (response.code == 401) {
            // A 401 code sends a token error broadcast and does not throw.
            sendTokenErrorBroadcast()
        } else {
            throw ResponseThrowable(response)
        }
    }
}
