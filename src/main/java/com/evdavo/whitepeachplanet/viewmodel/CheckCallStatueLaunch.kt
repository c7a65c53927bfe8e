/*
 * Asks API.service for the call status of userId on the IO dispatcher and hands that request, a
 * result handler, an error handler and a completion handler to
 * model.handleNullableResponseException. A successful response either shows a toast or posts a
 * Pair to chatViewModel.blacklistEvent, tagged with targetId.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class CheckCallStatueLaunch(
    private val model: BaseViewModel,
    private val finishAfter: Boolean,
    private val userId: String,
    private val chatViewModel: ChatViewModel,
    private val targetId: String,
    private val errorModel: BaseViewModel
) {
    /**
     * The four lambdas go to handleNullableResponseException in this order: request, response
     * handler, error handler, completion handler, followed by finishAfter.
     */
    suspend operator fun invoke() {
        model.handleNullableResponseException({
            withContext(Dispatchers.IO) {
                API.service.checkCallStatus(userId)
            }
        }, { response ->
            coroutineScope {
                if (response.success) {
                    val data = response.data
                    // Only a Boolean payload is inspected. For example, true shows the toast,
                    // false posts Pair(false, targetId), and any other value, null included, posts
                    // Pair(null, targetId).
                    if (data is Boolean) {
                        if (data) {
                            "当前用户正在连线中".showToastWithDefaults()
                        } else {
                            chatViewModel.blacklistEvent.value = Pair(data, targetId)
                        }
                    } else {
                        chatViewModel.blacklistEvent.value = Pair(null, targetId)
                    }
                } else {
                    // 401 means the login token is no longer valid
                    if (response.code == 401) {
                        model.sendTokenErrorBroadcast()
                    } else {
                        // Any failure code other than 401 is rethrown wrapping the whole response.
                        throw ResponseThrowable(
                            response
                        )
                    }
                }
            }
        }, {
            // The error goes to errorModel, which can be a different view model from the one
            // running the request.
            errorModel.showError(it.msg, it.code)
        }, {
            // The finish event fires only when finishAfter is true.
            if (finishAfter) {
                model.uiChange.finishEvent.call()
            }
        }, finishAfter)
    }
}
