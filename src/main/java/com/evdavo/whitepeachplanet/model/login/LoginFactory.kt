/*
 * Turns a login method into an ILogin strategy. Platform media go through toStrategyEnum to a
 * LoginStrategyEnums value, and createStrategy builds a new instance from it on every call. The
 * default is the SMS code strategy.
 */
package com.evdavo.whitepeachplanet.model.login

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.enums.LoginStrategyEnums
import com.umeng.socialize.bean.SHARE_MEDIA
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

/**
 * @desc：LoginFactory
 */
class LoginFactory {
    companion object {
        fun getDefaultLogin(): ILogin {
            return createStrategy(LoginStrategyEnums.APP_SMS_CODE)
        }

        /**
         * Only WEIXIN, SINA and BYTEDANCE map to a strategy, and any other media gives null.
         */
        fun toStrategyEnum(type: SHARE_MEDIA): LoginStrategyEnums? {
            return when (type) {
                SHARE_MEDIA.WEIXIN -> LoginStrategyEnums.WECHAT
                SHARE_MEDIA.SINA -> LoginStrategyEnums.WEIBO
                SHARE_MEDIA.BYTEDANCE -> LoginStrategyEnums.DOU_YIN
                else -> null
            }
        }

        fun createStrategy(strategyEnums: LoginStrategyEnums): ILogin {
            // There is no else branch, so a new LoginStrategyEnums constant will not compile until
            // it gets a case here.
            return when (strategyEnums) {
                LoginStrategyEnums.WECHAT -> ThirdLoginStrategy(SHARE_MEDIA.WEIXIN)
                LoginStrategyEnums.DOU_YIN -> ThirdLoginStrategy(SHARE_MEDIA.BYTEDANCE)
                LoginStrategyEnums.WEIBO -> ThirdLoginStrategy(SHARE_MEDIA.SINA)
                LoginStrategyEnums.APP_SMS_CODE -> CodeLoginStrategy()
                LoginStrategyEnums.PHONE_ONE_CLICK -> PhoneLoginStrategy()
            }
        }

        fun createLoginByMedia(type: SHARE_MEDIA): ILogin {
            // Media without a mapping throw ResponseThrowable with code 1 instead of returning
            // null.
            val enums = toStrategyEnum(type)
                ?: throw ResponseThrowable(BaseGenericResponse(1, "not support type"))
            return createStrategy(enums)
        }
    }
}
