/*
 * Fetches wallet info through articleViewModel inside model's response handler, sending success,
 * failure and completion to separate callbacks, and passes the refresh flag along.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

/**
 * 获取钱包信息
 * @param refresh Boolean
 */
suspend fun getWalletInfo(model:BaseViewModel,refresh: Boolean,articleViewModel: ArticleViewModel,errorViewModel: BaseViewModel){
    model.handleNullableResponseException({
        articleViewModel.walletInfoOnIo()
    }, {
        articleViewModel.handleWalletInfo(it)
    }, {
        // Failures are shown on errorViewModel, not on model.
        errorViewModel.handleWalletInfoError(it)
    }, {
        model.refreshUiChange(refresh)
    }, refresh)
}
