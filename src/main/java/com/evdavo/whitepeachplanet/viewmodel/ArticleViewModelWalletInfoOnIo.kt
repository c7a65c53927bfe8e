/*
 * Runs the wallet-info request on the IO dispatcher so the network call leaves the caller's
 * thread, then resumes the caller with the response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.WalletBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * for getWalletInfo, run on a background dispatcher
 *
 */
internal suspend fun ArticleViewModel.walletInfoOnIo(): BaseGenericResponse<WalletBean?> =
        withContext(Dispatchers.IO) {
            walletInfo()
        }
