/*
 * Runs login-related requests through the callback's view model and reports their results back on
 * the callback's LiveData and event fields. Each request shows a loading dialog, runs its call on
 * the IO dispatcher inside launchUI, and hides the dialog again in the final lambda. thirdLogin
 * records the share platform and the current data, then passes the V2 login call to dealLogin. A
 * successful login does one of three things: it posts a request for invite-code entry, it stores
 * the token and chains into getUserInfo, or it reports an account being unsubscribed. If the
 * callback has no viewModel, no request is made.
 */
package com.evdavo.whitepeachplanet.model.login

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity
import com.evdavo.whitepeachplanet.model.entity.UserLoginRequest
import com.evdavo.whitepeachplanet.model.entity.V2LoginRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 封装登录流程
 */
abstract class CommonStrategy : ILogin {

    /**
     * Declared on a nullable receiver, so a null callback does nothing. The fetched value goes to
     * codeLiveData only when the data is a String; any other data, including null, posts null
     * instead.
     */
    fun ILoginCallBack?.loginOut() {
        this?.let { callBack ->
            callBack.viewModel?.let { vm ->
                vm.uiChange.showDialogEvent.call() //显示loading
                vm.launchUI {
                    vm.handleNullableResponseException(
                        { withContext(Dispatchers.IO) { (ApiRepository.fetchStringValue()) } },
                        { resultBean ->
                            coroutineScope {
                                if (resultBean!!.success) {
                                    val data = resultBean.data
                                    if (data is String) {
                                        callBack.codeLiveData.postValue(data)
                                    } else callBack.codeLiveData.postValue(null)
                                } else {
                                    // A token error sends a broadcast and does not throw. Any
                                    // other failed code is thrown as a ResponseThrowable built
                                    // from the response.
                                    if (resultBean.code == ERROR.TOKEN_ERROR.code) {
                                        vm.sendTokenErrorBroadcast()
                                    } else throw ResponseThrowable(resultBean)
                                }
                            }
                        },
                        {
                            vm.defaultErrorHandler(it.msg, it.code)
                        },
                        { vm.uiChange.dismissDialogEvent.call() },
                        true
                    )
                }
            }
        }
    }

    /**
     * The block supplies the actual login call. The request is used only to copy its token,
     * processID and authCode into an invite-code request, so passing null leaves those fields
     * unset.
     */
    fun ILoginCallBack.dealLogin(
        request: V2LoginRequest? = null,
        block: suspend CoroutineScope.() -> BaseGenericResponse<UserLoginEntity>
    ) {

        this@dealLogin.viewModel?.let { vm ->

            vm.uiChange.showDialogEvent.call() //显示loading

            vm.launchUI {

                vm.handleNullableResponseException(
                    // 在io线程中请求
                    { withContext(Dispatchers.IO) { block.invoke(this) } },
                    {
                        coroutineScope {
                            if (it!!.success) {
                                val loginEntity = it.data
                                if (loginEntity is UserLoginEntity) {
                                    // An account that is being unsubscribed is stored in
                                    // userLoginEntity and reported through loginResultEvent. No
                                    // token is saved and no user info is fetched in this case.
                                    if (loginEntity.isUnsubscribeIng()) {
                                        // 注销中
                                        userLoginEntity = loginEntity
                                        loginResultEvent.postValue(true)
                                    } else {
                                        // 登录、绑定成功
                                        val phone = loginEntity.phone
                                        val loginId = loginEntity.loginId
                                        // 需要填写邀请码
                                        if (loginEntity.needInviteCodeFlag == 1 && phone != null && loginId != null) {
                                            val loginRequest = UserLoginRequest()
                                                .also { userRequest ->
                                                    userRequest.phone = phone
                                                    userRequest.loginId = loginId
                                                    request?.let { v2Request ->
                                                        userRequest.token = v2Request.token
                                                        userRequest.processId = v2Request.processID
                                                        userRequest.authCode = v2Request.authCode
                                                    }
                                                }
                                            loginRequestEvent.postValue(loginRequest)
                                        } else {
                                            // 保存数据
                                            LoginUtils.setToken(loginEntity.token)
                                            LoginUtils.fillHeaders()
                                            this@dealLogin.getUserInfo()
                                        }
                                    }
                                } else this@dealLogin.getUserInfo()
                            } else {
                                if (it.code == ERROR.TOKEN_ERROR.code) {
                                    vm.sendTokenErrorBroadcast()
                                } else {
                                    throw ResponseThrowable(it)
                                }
                            }
                        }
                    },
                    { e ->
                        this@dealLogin.errorHandler(e)
                    },
                    { vm.uiChange.dismissDialogEvent.call() },
                    true
                )
            }
        }
    }

    /**
     * Unlike the other requests, this one shows no loading dialog and has an empty final lambda.
     * This leaves the dialog handling to the calling dealLogin flow. It also passes false where
     * the others pass true.
     */
    private fun ILoginCallBack.getUserInfo() {
        val back = this
        back.viewModel?.let { vm ->

            vm.launchUI {
                vm.handleNullableResponseException(
                    { withContext(Dispatchers.IO) { ApiRepository.fetchUserLogin() } },
                    {
                        coroutineScope {
                            if (it!!.success) {
                                val loginUser = it.data
                                if (loginUser is UserLoginEntity) {
                                    back.userLoginLiveData.postValue(loginUser)
                                } else back.userLoginLiveData.postValue(null)
                            } else {
                                if (it.code == ERROR.TOKEN_ERROR.code) {
                                    vm.sendTokenErrorBroadcast()
                                } else throw ResponseThrowable(it)
                            }
                        }
                    },
                    { vm.defaultErrorHandler(it.msg, it.code) },
                    { },
                    false
                )
            }
        }
    }

    /**
     * The block given to defaultErrorHandler adds handling for specific codes. Any code not listed
     * here gets no extra action.
     */
    private fun ILoginCallBack.errorHandler(error: ResponseThrowable) {
        val back = this
        back.viewModel?.let { vm ->
            vm.defaultErrorHandler(error.msg, error.code) {
                when (error.code) {
                    ERROR.LOGIN_ID_EXPIRED.code -> {
                        error.msg.showToast()
                        back.dismissEvent.postValue(Unit)
                    }

                    // Retry and message events are posted only during a third-party login, meaning
                    // thirdLoginResponse has been set by thirdLogin.
                    ERROR.LOGIN_BIND.code -> {
                        if (back.thirdLoginResponse != null) {
                            back.retryEvent.postValue(Unit)
                        }
                    }

                    ERROR.LOGIN_OCCUPY.code -> {
                        if (back.thirdLoginResponse != null) {
                            back.messageEvent.postValue(error.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * shareMedia and thirdLoginResponse are assigned even when request is null, in which case
     * thirdLoginResponse becomes null and no login call is made.
     */
    fun ILoginCallBack.thirdLogin(type: SHARE_MEDIA, request: V2LoginRequest? = null) {
        shareMedia = type
        thirdLoginResponse = request?.currentData
        request?.let { loginRequest ->
            dealLogin(loginRequest) { ApiRepository.loginV2(loginRequest) }
        }
    }
}
