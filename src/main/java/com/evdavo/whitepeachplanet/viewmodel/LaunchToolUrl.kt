/*
 * Fetches the connect-tool URL on the IO dispatcher and passes the response to the view model's
 * nullable-response handler. Success publishes the result to toolVM.toolUrlState, or null when
 * data is not a ConnectToolUrlResult. A token-error code sends a broadcast; any other failure code
 * is thrown as a ResponseThrowable wrapping the response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolUrlResult
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun launchToolUrl(
    model: BaseViewModel,
    isShowLoading: Boolean,
    toolVM: ConnectionMainViewModel,
    errorModel: BaseViewModel
) {
    model.handleNullableResponseException({
        withContext(Dispatchers.IO) {
            API.instance.getService().getConnectToolUrl()
        }
    }, {
        coroutineScope {
            // The !! turns a null response into a NullPointerException before any state is
            // touched.
            when (it!!.success ) {
                true -> {
                    if(it.data is ConnectToolUrlResult){
                        val connectToolUrlResult = it.data
                        toolVM.toolUrlState.value = connectToolUrlResult
                    }else{
                        // Writing null rather than skipping clears any URL left from an earlier
                        // call.
                        toolVM.toolUrlState.value = null
                    }
                }
                else -> {
                    // 判断是否返回登录过期错误码
                    when (it.code) {
                        ERROR.TOKEN_ERROR.code -> {
                            model.sendTokenErrorBroadcast()
                        }
                        else -> {
                            throw ResponseThrowable(it)
                        }
                    }
                }
            }
        }
    }, {
        errorModel.defaultErrorHandler(it.msg, it.code)
    }, {
        if (isShowLoading){
            model.uiChange.dismissLoadingEvent.call()
        }
    }, isShowLoading)
}
