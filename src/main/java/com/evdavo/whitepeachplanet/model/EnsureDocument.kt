/*
 * Provides a suspend call that returns the login document record from ApiRepository, passing the
 * wrapped response through unchanged.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.LoginDocumentRecord

/**
 * 请求登录文档记录。
 */
suspend fun ensureDocument(): BaseGenericResponse<LoginDocumentRecord> {
    return ApiRepository.fetchLoginDocument()
}
