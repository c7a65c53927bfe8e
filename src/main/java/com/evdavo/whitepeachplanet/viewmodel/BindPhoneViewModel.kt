/*
 * Checks a locally entered phone number and verification code, then binds a third-party login
 * through the backend call that matches the social platform. The UI writes both MutableState
 * fields through the getters. Each validator reads its field trimmed, and on failure it shows a
 * toast and returns null. bindLogin checks the phone first, so one call shows at most one toast.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.ext.isChinaPhoneNumber
import com.evdavo.whitepeachplanet.model.UserViewModel
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.ThirdLoginResponse
import com.umeng.socialize.bean.SHARE_MEDIA
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.utils.ToastUtils
import evdavo.taobaibai.net.utils.Utils

class BindPhoneViewModel : UserViewModel() {
    private val phoneState = mutableStateOf("")
    private val codeState = mutableStateOf("")

    fun bindLogin(bindType: SHARE_MEDIA, response: ThirdLoginResponse) {
        val phone = validatePhone() ?: return
        val code = validateCode() ?: return

        (Utils.getApp() as App<*>).viewModel.callWithResult {
            // Each platform sends a different identifier from the response. Any other platform
            // throws inside the block instead of calling an API.
            when (bindType) {
                SHARE_MEDIA.WEIXIN -> ApiRepository.thirdPartyBindLogin(response.openid, response.unionid, phone, code)
                SHARE_MEDIA.SINA -> ApiRepository.thirdPartyRegister(response.id, phone = phone, code = code)
                SHARE_MEDIA.BYTEDANCE -> ApiRepository.thirdPartyLogin(response.open_id, phone = phone, code = code)
                else -> throw ResponseThrowable(BaseGenericResponse(1,"not support type"))
            }
        }
    }

    fun validateCode(): String? {
        val code = codeState.value.trim()
        // Only a minimum of 4 characters is checked here, so longer codes pass unchanged.
        return if (code.length < 4) {
            ToastUtils().showToast("请输入验证码")
            null
        } else {
            code
        }
    }

    fun sendCode() {
        val phone = validatePhone()
        if (phone != null) {
            sendCode(phone, 3)
        }
    }

    fun validatePhone(): String? {
        val phone = phoneState.value.trim()
        // After trimming, the length must be exactly 11, so "138 0013 8000" with inner spaces
        // fails on its 13 characters. An empty string gets the enter-phone prompt, and any other
        // failure gets the correct-number prompt.
        return if (phone.length != 11 || !phone.isChinaPhoneNumber()) {
            ToastUtils().showToast(
                when {
                    phone.isEmpty() -> "请输入手机号"
                    else -> "请输入正确的手机号"
                }
            )
            null
        } else {
            phone
        }
    }

    fun getCodeState(): MutableState<String> = codeState
    fun getPhoneState(): MutableState<String> = phoneState
}
