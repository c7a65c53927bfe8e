package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.coroutineScope

/**
 * Description: 获取查看申请贴数量成功方法
 */
internal suspend fun onRequestApplyCountSuccess(
    response: BaseGenericResponse<Int>, model: BaseViewModel,
    groupViewModel: GroupViewModel
) {
    coroutineScope {
        // A null or non-Int data fails the check below, and then nothing is posted.
        if (response.success) {
            //请求成功
            //设置申请贴数量
            if (response.data is Int)
                groupViewModel.applyCount.postValue(response.data)
        } else {
            when (response.code) {
                // A 401 means the token expired. It goes to sendTokenErrorBroadcast instead of being
                // thrown, and any other code is thrown as ResponseThrowable.
                ERROR.TOKEN_ERROR.code -> {
                    //token失效
                    model.sendTokenErrorBroadcast()
                }
                else -> throw ResponseThrowable(response)
            }
        }
    }
}
