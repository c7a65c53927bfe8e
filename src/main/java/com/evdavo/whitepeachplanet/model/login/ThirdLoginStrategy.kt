/*
 * Logs in through the third-party platform given at construction. It sets the request's login type
 * for that platform and passes the platform and request to thirdLogin.
 */
package com.evdavo.whitepeachplanet.model.login

import com.evdavo.whitepeachplanet.model.entity.V2LoginRequest
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * @desc：ThirdLoginStrategy
 */
class ThirdLoginStrategy(val type: SHARE_MEDIA): CommonStrategy() {
    override fun ILoginCallBack?.loginWithRequest(request: V2LoginRequest) {
        // media without a login strategy: nothing to do
        val strategyEnums = LoginFactory.toStrategyEnum(type) ?: return
        request.loginType = strategyEnums.loginType.toString()
        // With a null callback, the login type is still written to the request.
        this?.run {
            thirdLogin(type, request)
        }
    }
}
