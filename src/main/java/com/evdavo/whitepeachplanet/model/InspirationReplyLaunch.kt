/*
 * Packages one inspiration-reply request as a suspend function object that is run with a
 * CoroutineScope. It fetches replies for `text` on the IO dispatcher through model's
 * handleNullableResponseException. On a successful response it writes a list payload into
 * msg.inspirationReply. A token-error code instead triggers model's token broadcast, and
 * errorModel receives anything passed to the error callback. The fromCache flag is passed as
 * isShowDialog, and it also decides whether the dialog is dismissed on completion.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class InspirationReplyLaunch(
    private val model: BaseViewModel,
    private val fromCache: Boolean,
    private val text: String,
    private val msg: WrapMsg,
    private val errorModel: BaseViewModel,
): suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        model.handleNullableResponseException(
            block = {
                withContext(Dispatchers.IO) {
                    ApiRepository.requestInspirationReply(text)
                }
            },
            success = { data ->
                coroutineScope {
                    when {
                        data.success -> {
                            // If the payload is not a list, inspirationReply keeps its previous
                            // value.
                            if (data.data is List<*>) {
                                msg.inspirationReply = data.data as List<String>
                            }
                        }

                        // 401: the login token is no longer valid
                        data.code == ERROR.TOKEN_ERROR.code -> {
                            model.sendTokenErrorBroadcast()
                        }

                        else -> throw ResponseThrowable(data)
                    }
                }
            },
            error = { throwable ->
                errorModel.showError(throwable.msg, throwable.code)
            },
            complete = {
                if (fromCache) {
                    // Dismissal happens only in the same case where isShowDialog asked for a
                    // dialog.
                    model.uiChange.dismissDialogEvent.call()
                }
            },
            isShowDialog = fromCache
        )
    }
}
