/*
 * Applies a verification response: on success it posts a verified flag paired with the policy data
 * to the group view model, a token error sends a broadcast, and other failures are thrown.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.UserPolicyInfo

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

fun handleVerifyInfo(
    response: BaseGenericResponse<UserPolicyInfo>,
    viewModel: BaseViewModel,
    groupViewModel: GroupViewModel,
) {
    if (response.success) {
        // A successful response whose data is null posts nothing.
        response.data?.apply {
            // Verified unless both the id number and the real name are empty
            groupViewModel.policyInfo.postValue(
                Pair(
                    !(idNumber.isNullOrEmpty() and realName.isNullOrEmpty()),
                    this
                )
            )
        }
    } else {
        when (response.code) {
            // 401: the login token is no longer valid
            ERROR.TOKEN_ERROR.code -> {
                viewModel.sendTokenErrorBroadcast()
            }
            else -> {
                // Every other failing code is thrown, wrapping the whole response.
                throw ResponseThrowable(response)
            }
        }
    }
}
