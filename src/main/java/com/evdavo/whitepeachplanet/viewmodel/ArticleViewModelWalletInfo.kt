/*
 * Requests wallet information from the shared API service.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.WalletBean

/**
 * for getWalletInfo
 *
 */
internal suspend fun ArticleViewModel.walletInfo(): BaseGenericResponse<WalletBean?> {
    // The platform argument is always the fixed value "Android".
    return API.instance.getService().getWalletInfo("Android")
}
