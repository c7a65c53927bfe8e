/*
 * Submits the introduction and recommended value through goodsIntroStart, then routes the reply to
 * viewModel.toast, the token-error broadcast or errorModel.showError, and dismisses the loading
 * dialog afterwards when showLoading is set.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import kotlinx.coroutines.coroutineScope

//获取商品介绍
internal suspend fun AstrologerHomeViewModel.getGoodsIntro(
        showLoading: Boolean,
        introduction: String,
        recommended: Int,
        viewModel: AstrologerHomeViewModel,
        errorModel: BaseViewModel
) {
    handleNullableResponseException(block = {
        goodsIntroStart(introduction, recommended)
    }, {
        coroutineScope {
            // Unsuccessful replies other than code 401 are thrown as ResponseThrowable(it) rather
            // than being handled here.
            if (it.success) {
                // A null or non-String payload sets the toast to null instead of leaving the
                // previous message in place.
                if (it.data is String) {
                    val data = it.data as String
                    viewModel.toast.value = data
                } else
                    viewModel.toast.value = null
            } else if (it.code == 401)//token失效
                sendTokenErrorBroadcast()
            else
                throw ResponseThrowable(it)
        }
    }, {
        errorModel.showError(it.msg, it.code)
    }, {
        if (showLoading) {
            uiChange.dialog.dismiss()
        }
    }, showLoading)
}
