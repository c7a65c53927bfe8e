/*
 * Exposes phone-related server calls as LiveData results. changePhone posts true to
 * changePhoneSuccess once the change request succeeds, without showing a loading indicator.
 * getCode asks the server to send a verification code of the given type and posts the response's
 * msg text to message.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.LoginResponse

/**
 * 登录相关类
 *
 */
open class LoginViewModel: UserViewModel() {
    val message = MutableLiveData<String>()
    val changePhoneSuccess = MutableLiveData<Boolean>()
    val loginData = MutableLiveData<LoginResponse.LoginData>()

    fun changePhone(
        userId: Long,
        phone: String,
        code: String,
    ) {
        launchRequest(
            request = { API.instance.getService().changePhone(userId, phone, code) },
            success = { changePhoneSuccess.postValue(true) },
            showLoading = false,
        )
    }

    fun getCode(
        type: Int,
        phone: String,
    ) {
        launchWithBase(
            block = { API.instance.getService().sendMsgCode(type, phone) },
            success = { response ->
                message.postValue(response.msg)
            },
        )
    }
}
