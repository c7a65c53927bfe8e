/*
 * Sends one batch query for the Hx accounts in the request. The response payload maps string keys
 * to user info entities.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.HxToMineUserRequest
import com.evdavo.whitepeachplanet.model.entity.HxToUserInfoEntity

suspend fun query2SaveUserInfo(followListBean: HxToMineUserRequest)
        : BaseGenericResponse<Map<String, HxToUserInfoEntity>> {
    return API.getService().batchQueryUserByHxAccount(followListBean)
}
