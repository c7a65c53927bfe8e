/*
 * Suspends on ApiRepository.fetchUserLogin and returns its response unchanged, whose payload may
 * be a null UserLoginEntity.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity

suspend fun loginViewModelGetUserInfo1(): BaseGenericResponse<UserLoginEntity?> = ApiRepository.fetchUserLogin()
