/*
 * Wraps handleVerifyInfo in coroutineScope; the scope starts no child coroutines, so the call runs
 * directly and any thrown ResponseThrowable propagates to the caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.UserPolicyInfo

import evdavo.taobaibai.base.basemvvm.BaseViewModel

import kotlinx.coroutines.coroutineScope

suspend fun handleVerifyResponse(
    response: BaseGenericResponse<UserPolicyInfo>,
    viewModel: BaseViewModel,
    groupViewModel: GroupViewModel,
) = coroutineScope {
    handleVerifyInfo(response, viewModel, groupViewModel)
}
