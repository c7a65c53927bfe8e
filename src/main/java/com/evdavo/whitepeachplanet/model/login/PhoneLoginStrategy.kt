/*
 * Runs a one-click phone login along the same path as the SMS strategy. The request gets the
 * PHONE_ONE_CLICK login type before dealLogin calls ApiRepository.loginV2.
 */
package com.evdavo.whitepeachplanet.model.login

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.V2LoginRequest
import com.evdavo.whitepeachplanet.model.enums.LoginStrategyEnums

/**
 * @desc：PhoneLoginStrategy
 */
class PhoneLoginStrategy: CommonStrategy() {
    override fun ILoginCallBack?.loginWithRequest(request: V2LoginRequest) {
        request.loginType = LoginStrategyEnums.PHONE_ONE_CLICK.loginType.toString()
        this?.run {
            dealLogin(request) {
                ApiRepository.loginV2(request)
            }
        }
    }
}
