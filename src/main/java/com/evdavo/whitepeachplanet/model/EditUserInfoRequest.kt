/*
 * Sends a user-field update on the IO dispatcher and returns the response in the caller's context
 * once it completes.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun editUserInfoRequest(
    field: String,
    value: String
): BaseGenericResponse<Any> {
    return withContext(Dispatchers.IO) {
        requestUserField(field, value)
    }
}
