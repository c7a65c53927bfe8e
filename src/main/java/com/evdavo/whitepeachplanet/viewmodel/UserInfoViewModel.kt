/*
 * View-model logic for a user's profile screen: binding and unbinding third-party accounts,
 * logging out, and saving edited profile fields. Each action runs as a coroutine through inherited
 * launch helpers and reports back through the LiveData fields here. Binding and unbinding both
 * reload the profile with loadUserInfo on success, so the screen shows bound state from the
 * server.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.evdavo.thirdlogin.ThirdLogin
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BindUserRequest
import com.evdavo.whitepeachplanet.model.entity.ThirdLoginResponse
import com.evdavo.whitepeachplanet.model.entity.UserRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.google.gson.Gson
import com.umeng.socialize.bean.SHARE_MEDIA
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 个人信息
 */
@StabilityInferred(parameters = 0)
open class UserInfoViewModel() : UserViewModel() {

    //logout
    val resultFlag = MutableLiveData<Boolean>()
    // updateinfo
    val resultCode = MutableLiveData<Int>()

    /**
     * Posted by bindMedia's error handler with the server message, the platform and the original
     * login data when the server answers with one of the three replace-account codes.
     */
    val mediaLoginEvent = SingleLiveEvent<Triple<String, SHARE_MEDIA, ThirdLoginResponse>>()

    /** bind login */
    fun bindMedia(
        loginType: SHARE_MEDIA,
        loginData: ThirdLoginResponse,
        isShowEntrance: Boolean = false
    ) {
        // A platform with no code from ThirdLogin ends the call here, before any coroutine or
        // dialog starts.
        val type = ThirdLogin.getPlatformCode(loginType) ?: return
        launchUI {
            handleResponseException(block = {
                withContext(Dispatchers.IO) {
                    // The same isShowEntrance flag is sent to the server as 1 or 0 and also
                    // decides whether a dialog is shown and dismissed.
                    val isFirst = if (isShowEntrance) 1 else 0
                    val bindRequest = when (loginType) {

                        // WeChat sends both openid and unionid; the other two branches send a
                        // single id.
                        SHARE_MEDIA.WEIXIN -> {
                            BindUserRequest(
                                LoginUtils.getUserId().toLong(),
                                type,
                                loginData.openid,
                                isFirst,
                                loginData.unionid
                            )
                        }

                        // Sina identifies the account by loginData.id.
                        SHARE_MEDIA.SINA -> {
                            BindUserRequest(
                                LoginUtils.getUserId().toLong(),
                                type,
                                loginData.id,
                                isFirst
                            )
                        }

                        // Bytedance identifies the account by loginData.open_id.
                        SHARE_MEDIA.BYTEDANCE -> {
                            BindUserRequest(
                                LoginUtils.getUserId().toLong(),
                                type,
                                loginData.open_id,
                                isFirst
                            )
                        }

                        else -> {
                            // A platform that has a code but no branch above fails with code 1
                            // instead of sending a request.
                            throw ResponseThrowable(BaseGenericResponse(1, "not support type"))
                        }
                    }

                    ApiRepository.bindUser(bindRequest)
                }
            }, success = {
                if (it.success) {
                    if (it.data is Boolean && it.data) {
                    } else {
                    }
                    // The profile is reloaded whatever the data value is.
                    loadUserInfo(LoginUtils.getUserId().toLong())
                } else {
                    // A token error sends a broadcast instead of failing; any other unsuccessful
                    // response is rethrown as a ResponseThrowable.
                    if (it.code == ERROR.TOKEN_ERROR.code) {
                        this@UserInfoViewModel.sendTokenErrorBroadcast()
                    } else {
                        throw ResponseThrowable(it)
                    }
                }
            }, error = { it ->
                defaultErrorHandler2(it.msg, it.code) {
                    when (it.code) {
                        // Only these three replace codes post mediaLoginEvent; other codes post
                        // nothing here.
                        ERROR.LOGIN_REPLACE_WX.code, ERROR.LOGIN_REPLACE_WB.code, ERROR.LOGIN_REPLACE_DY.code -> {
                            mediaLoginEvent.postValue(
                                Triple(
                                    it.msg ?: "",
                                    loginType,
                                    loginData
                                )
                            )
                        }
                    }
                }
            }, complete = {
                if (isShowEntrance) {
                    // Dismissed only when isShowEntrance asked for the dialog, matching
                    // isShowDialog below.
                    uiChange.dismissDialogEvent.call()
                }
            }, isShowDialog = isShowEntrance
            )
        }
    }

    /** logout */
    fun doLoginOut() {
        // resultFlag is posted only as true, and only on success.
        launchWithResult(block = {
            API.service.logout()
        }, success = {
            resultFlag.postValue(true)
        })
    }


    /** unbind MediumType */
    fun unbindMedia(logType: SHARE_MEDIA) {
        // As in bindMedia, a platform with no code returns without a request.
        val bindString = ThirdLogin.getPlatformCode(logType) ?: return
        // The profile is reloaded only when the result is exactly true; false or null leaves it as
        // it was.
        launchWithResult(block = {
            ApiRepository.updateThirdPartyFlag(bindString, LoginUtils.getUserId().toLong())
        }, success = {
            if (it == true) loadUserInfo(LoginUtils.getUserId().toLong())
        })
    }

    /** update */
    fun <T : UserRequest> updateInfo(
        user: T,
        resultCodeInt: Int
    ) {
        // Gson serialises the runtime subclass of UserRequest, so its own fields go into the body;
        // on success the caller's resultCodeInt is echoed into resultCode to tell which update
        // finished.
        launchWithResult(block = {
            val json = Gson().toJson(user)
            API.service.updateUserInfoBody(stringToRequestBody(json))
        }, success = {
            resultCode.postValue(resultCodeInt)
        })
    }

}
