/*
 * Declares the login strategy contract and the default builders for V2LoginRequest. A caller
 * builds a request for its login method and passes it to loginWithRequest. Each builder puts the
 * push client id from LoginUtils into cid. loginWithRequest is an extension on a nullable
 * ILoginCallBack, so the callback is its receiver.
 */
package com.evdavo.whitepeachplanet.model.login

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.ThirdLoginResponse
import com.evdavo.whitepeachplanet.model.entity.V2LoginRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

interface ILogin {

    /** Nothing starts a login through a strategy without a request; the screens build one. */
    fun ILoginCallBack?.login() {}

    /**
     * Abstract, and the receiver may be null, so each implementation decides what happens without
     * a callback.
     */
    fun ILoginCallBack?.loginWithRequest(request: V2LoginRequest)

    fun createSmsLoginRequest(phone: String, code: String): V2LoginRequest {
        return V2LoginRequest(
            phone = phone,
            code = code,
            cid = LoginUtils.getPushClientId()
        )
    }

    fun createOneClickLoginRequest(
        token: String,
        authCode: String,
        processId: String
    ): V2LoginRequest {
        // Phone is fixed to an empty string, and token, authCode and processID carry the
        // credentials instead.
        return V2LoginRequest(
            phone = "",
            token = token,
            authCode = authCode,
            processID = processId,
            cid = LoginUtils.getPushClientId()
        )
    }

    fun createThirdLoginRequest(
        type: SHARE_MEDIA,
        response: ThirdLoginResponse?,
        phone: String? = "",
        code: String? = null
    ): V2LoginRequest {
        // A missing platform response fails with code 1 before the media type is checked, so even
        // an unsupported type reports data error.
        if (response == null) {
            throw ResponseThrowable(BaseGenericResponse(1, "data error"))
        }
        // Each platform keeps its user id in a different response field: WEIXIN reads openid plus
        // unionid, SINA reads id, and BYTEDANCE reads open_id. A null phone becomes an empty
        // string, and code passes through as given.
        return when (type) {
            SHARE_MEDIA.WEIXIN -> V2LoginRequest(
                phone = phone ?: "",
                code = code,
                openid = response.openid,
                unionID = response.unionid,
                currentData = response,
                cid = LoginUtils.getPushClientId()
            )

            SHARE_MEDIA.SINA -> V2LoginRequest(
                phone = phone ?: "",
                code = code,
                openid = response.id,
                currentData = response,
                cid = LoginUtils.getPushClientId()
            )

            SHARE_MEDIA.BYTEDANCE -> V2LoginRequest(
                phone = phone ?: "",
                code = code,
                openid = response.open_id,
                currentData = response,
                cid = LoginUtils.getPushClientId()
            )

            else -> throw ResponseThrowable(BaseGenericResponse(1, "not support type"))
        }
    }
}
