package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.UserPolicyInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchVerifyInfo(): BaseGenericResponse<UserPolicyInfo> {
    // Runs the authentication request on Dispatchers.Main, then resumes in the caller's context.
    return withContext(Dispatchers.Main) {
        fetchAuthenticationBase()
    }
}
