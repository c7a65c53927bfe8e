/*
 * Passes the id and code to ApiRepository.setStatusForId and returns its result.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository

internal suspend fun LoginViewModel.sendCode(id: Int, code: String) = ApiRepository.setStatusForId(id, code)
