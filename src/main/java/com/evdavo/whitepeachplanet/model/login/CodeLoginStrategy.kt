/*
 * Runs an SMS-code login by setting the login type on the request and handing dealLogin a block
 * that calls ApiRepository.loginV2.
 */
package com.evdavo.whitepeachplanet.model.login

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.V2LoginRequest
import com.evdavo.whitepeachplanet.model.enums.LoginStrategyEnums

/**
 * @desc：CodeLoginStrategy
 */
class CodeLoginStrategy: CommonStrategy() {
    override fun ILoginCallBack?.loginWithRequest(request: V2LoginRequest) {
        request.loginType = LoginStrategyEnums.APP_SMS_CODE.loginType.toString()
        // The login type is written to the request even when the callback is null, but then no
        // call is made.
        this?.run {
            dealLogin(request) {
                ApiRepository.loginV2(request)
            }
        }
    }
}
