/*
 * Ends a voice connection session by calling the end-session endpoint on the IO dispatcher, then
 * updates the caller's seat state according to its role and reports the outcome through a
 * callback. Results flow through the model's response handler, which receives separate success,
 * error and completion lambdas. Errors are reported through errorModel, which may be a different
 * view model from the one that runs the request.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.EndSessionRequest
import com.evdavo.whitepeachplanet.model.entity.connection.isCurAnonymous
import com.evdavo.whitepeachplanet.model.enums.ConnectionMemberEvent
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * requestLoading both asks the handler to show a loading dialog and decides whether the completion
 * step dismisses it, so the two always match.
 */
suspend fun launchEndSession(
    model: BaseViewModel,
    requestLoading: Boolean,
    request: EndSessionRequest,
    viewModel: ConnectionMainViewModel,
    onSuccess: (isClearLorE: Boolean?) -> Unit,
    errorModel: BaseViewModel
) {
    model.handleNullableResponseException(
        block = {
            withContext(Dispatchers.IO) {
                // The network call runs on Dispatchers.IO, and the success lambda runs after it
                // returns.
                API.commonServices.endVoiceSession(request)
            }
        },
        success = { data: BaseGenericResponse<Boolean>? ->
            coroutineScope {
                // Only a response with success set reaches the role handling and onSuccess; any
                // other response leaves the seat state untouched.
                if (data!!.success) {
                    val result = data.data
                    // A payload that is not a Boolean, including a null one, takes this branch and
                    // leads to onSuccess(null).
                    if (result !is Boolean) {
                        // An anchor gets a freshly created anchor seat, which is null when
                        // uiChange2 is null. A guest announces its own exit. Every other role
                        // changes nothing.
                        when (viewModel.role) {
                            VoiceConnectionRole.ANCHOR -> {
                                viewModel.seatState.value = viewModel.uiChange2?.createAnchorSeat()
                            }

                            VoiceConnectionRole.GUEST -> {
                                val guestName = viewModel.seatState.value?.guestData?.guestNickName
                                // The nickname depends on whether the current room is anonymous,
                                // so the guest's stored name may not be the one shown.
                                val nickName = viewModel.resolveNickname(
                                    guestName,
                                    viewModel.voiceRoom.isCurAnonymous()
                                )
                                // The seat change is recorded before the chat message is sent.
                                viewModel.onGuestSeatChanged(ConnectionMemberEvent.VOICE_USER_END_SESSION.value)
                                viewModel.sendText(
                                    "系统：" + nickName + " 已结束本次连线"
                                )
                            }

                            else -> {}
                        }
                        // Null tells the callback that the server gave no Boolean flag.
                        onSuccess(null)
                    } else {
                        // Both branches run the same role handling and differ only in the value
                        // passed to onSuccess.
                        val isClearLinking = result
                        var guestName: String? = null
                        when (viewModel.role) {
                            VoiceConnectionRole.ANCHOR -> {
                                viewModel.seatState.value = viewModel.uiChange2?.createAnchorSeat()
                            }

                            VoiceConnectionRole.GUEST -> {
                                guestName = viewModel.seatState.value?.guestData?.guestNickName
                                val nickName = viewModel.resolveNickname(
                                    guestName,
                                    viewModel.voiceRoom.isCurAnonymous()
                                )
                                viewModel.onGuestSeatChanged(ConnectionMemberEvent.VOICE_USER_END_SESSION.value)
                                viewModel.sendText(
                                    "系统：" + nickName + " 已结束本次连线"
                                )
                            }

                            else -> {}
                        }
                        onSuccess(isClearLinking)
                    }

                } else {
                    // Any failure code other than the token error is raised as a ResponseThrowable
                    // carrying the response.
                    if (data.code != ERROR.TOKEN_ERROR.code) {
                        throw ResponseThrowable(data)
                    }
                    // A token error only sends the broadcast, so onSuccess is not called.
                    model.sendTokenErrorBroadcast()
                }
            }
        },
        error = { e: ResponseThrowable ->
            errorModel.defaultErrorHandler(e.msg, e.code)
        },
        complete = {
            if (requestLoading) model.uiChange.dismissDialog.call()
        },
        isShowDialog = requestLoading
    )
}
