/*
 * On a successful record-detail response, stores the record with its type in selectedItem; on
 * failure, throws unless the code is the token error, which sends a broadcast instead.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import kotlin.Pair
import evdavo.taobaibai.base.basemvvm.BaseViewModel as BaseMvvmViewModel
import evdavo.taobaibai.base.basemvvm.ERROR

/**
 * 获取记录详情成功的数据设置
 */
private fun AstrolabeViewModel.handleRecordDetail(
    model: BaseMvvmViewModel,
    recordType: Int,
    response: BaseGenericResponse<DocumentEntityItem>
) {
    if (response.success) {
        val item = response.data
        // Success with null data leaves selectedItem unchanged.
        if (item is DocumentEntityItem) {
            selectedItem.value = Pair(recordType, item)
        }
    } else {
        // Any other error code throws here, so the broadcast below runs only for the token error.
        if (response.code != ERROR.TOKEN_ERROR.code) {
            throw ResponseThrowable(response)
        }
        model.sendTokenErrorBroadcast()
    }
}
