/*
 * Turns a banner response into LiveData updates: success posts the list or null, a token error
 * sends a broadcast, and any other failure throws.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

/**
 * 处理广告列表的返回结果
 */
private suspend fun CommunityViewModel.handleCommunityBannerResponse(
    response: BaseGenericResponse<MutableList<CommunityBanner>?>,
    vm:BaseViewModel
) {
    if (response.success) {
        // Null data also takes this branch, so old banners are replaced by null.
        if(response.data is MutableList<*>){
            banners.postValue(response.data)
        }else{
            banners.postValue(null)
        }
    } else {
        if (response.code == ERROR.TOKEN_ERROR.code) {//未登录
            vm.sendTokenErrorBroadcast()
        } else {
            // The exception carries the whole response up to the caller.
            throw ResponseThrowable(response)
        }
    }
}
