/*
 * Applies the server's current voice-session state to the connection screen's view model, choosing
 * what to do from the event type that triggered the check and from the viewer's role. handle first
 * splits the response into success, token error and other failure. Successful data goes to
 * handleVoiceInfoData, which may stop early for the zoom-init event. Otherwise it refreshes the
 * shared session fields and anchor actions, then runs an event-specific branch that updates the
 * seat, tool count, chat commands or toasts. All effects are writes into ConnectionMainViewModel
 * state or calls on it, so this must be given the instance the screen observes.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.ToolCountResult
import com.evdavo.whitepeachplanet.model.entity.connection.VoiceInfo
import com.evdavo.whitepeachplanet.model.entity.connection.checkRoomAllowedViewer
import com.evdavo.whitepeachplanet.model.enums.ConnectionMemberEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

class CheckSessionResponseHandler(
    private val response: BaseGenericResponse<VoiceInfo>,
    private val baseViewModel: BaseViewModel,
    private val eventType: String,
    private val viewModel: ConnectionMainViewModel
) {

    fun handle() {
        if (response.success) {
            // A successful response with no VoiceInfo payload has nothing to apply; only the
            // zoom-init event reports it to the user as an ended session, and every other event
            // ignores it.
            if (response.data is VoiceInfo) {
                handleVoiceInfoData(response.data)
            } else if (eventType == ConnectionMemberEvent.VOICE_USER_ZOOM_INIT.value) {
                viewModel.toastEvent.postValue(Pair(true, "已结束本次连线"))
            }
        } else if (response.code == ERROR.TOKEN_ERROR.code) {
            // Token errors go to the base view model's broadcast instead of throwing, so callers
            // see no exception for them.
            baseViewModel.sendTokenErrorBroadcast()
        } else {
            // Any other failed response becomes an exception that escapes handle and the collector
            // to their caller.
            throw ResponseThrowable(response)
        }
    }

    /**
     * data is nullable, but handle only passes a value that passed the VoiceInfo check; the null
     * checks below guard other callers.
     */
    private fun handleVoiceInfoData(data: VoiceInfo?) {
        // Zoom init is the only event that can stop here, before any view model state is touched.
        if (eventType == ConnectionMemberEvent.VOICE_USER_ZOOM_INIT.value) {
            // voice status 2: the session has already ended
            if (data?.voiceStatus == VoiceInfo.CONNECTION_STATE_FINISH || data == null) {
                viewModel.toastEvent.postValue(Pair(true, "已结束本次连线"))
                return
            }
            // When checkRoomAllowedViewer is false, a guest who is not the session's own user is
            // turned away; anchors and audience members pass through.
            if (!data.checkRoomAllowedViewer()
                && viewModel.role.isGuest()
                && !LoginUtils.isCurrentUser(data?.userId)
            ) {
                viewModel.toastEvent.postValue(Pair(true, "已结束本次连线"))
                return
            }
        }

        // Every event updates these shared fields first; event types not listed in the when below
        // stop after them.
        if (data != null) {
            viewModel.voiceRoom?.userId = data.userId
            // Audience members keep their current session id; only other roles adopt the server's.
            if (!viewModel.role.isAudience()) {
                viewModel.sessionId = data.sessionId
            }

            // Clearing before adding keeps actions from piling up across checks; if uiChange2 is
            // null the list ends up empty.
            viewModel.anchorActions.clear()
            viewModel.anchorActions.addAll(
                viewModel.uiChange2?.setupUserAction(data.voiceStatus, data.curFeeStatus) ?: emptyList()
            )

            when (eventType) {
                ConnectionMemberEvent.VOICE_USER_ZOOM_INIT.value -> {
                    viewModel.seatState.value = viewModel.uiChange2?.buildGuestSeat(data)
                }

                ConnectionMemberEvent.VOICE_USER_JOIN_CHANNEL.value -> {
                    viewModel.seatState.value = viewModel.uiChange2?.buildGuestSeat(data)
                    if (!viewModel.role.isAudience()) {
                        viewModel.guestSeconds = 0
                    }
                }

                ConnectionMemberEvent.VOICE_USER_END_SESSION.value -> {
                    // The guest's nickname is read before the seat becomes the anchor seat, so the
                    // system message still names the departing guest.
                    val guestNickName = viewModel.seatState.value?.guestData?.guestNickName
                    // Without viewer access, only the anchor resets tool counts and announces the
                    // end, and every other role just falls back to the anchor seat; with viewer
                    // access, a guest changes nothing here.
                    if (!viewModel.voiceRoom.checkRoomAllowedViewer()) {
                        if (viewModel.role.isAnchor()) {
                            viewModel.toolCountState.value = ToolCountResult()
                            viewModel.seatState.value = viewModel.uiChange2?.createAnchorSeat()
                            viewModel.sendCommand("系统：$guestNickName 已结束本次连线")
                        } else {
                            viewModel.seatState.value = viewModel.uiChange2?.createAnchorSeat()
                        }
                    } else if (viewModel.role.isAnchor()) {
                        viewModel.toolCountState.value = ToolCountResult()
                        viewModel.sendCommand("系统：$guestNickName 已结束本次连线")
                        viewModel.seatState.value = viewModel.uiChange2?.createAnchorSeat()
                    } else if (viewModel.role.isAudience()) {
                        viewModel.seatState.value = viewModel.uiChange2?.createAnchorSeat()
                    }
                }

                ConnectionMemberEvent.VOICE_CONSULT_END_SESSION.value -> {
                    val anchorNickName = viewModel.seatState.value?.anchorData?.anchorNickName
                    val text = "系统：$anchorNickName 已结束本次连线"
                    // With viewer access, audience members fall back to the anchor seat, while
                    // other roles announce, reset tool counts and reuse the guest-ended path
                    // through onGuestSeatChanged.
                    if (viewModel.voiceRoom.checkRoomAllowedViewer()) {
                        if (!viewModel.role.isAudience()) {
                            viewModel.sendCommand(text)
                        }
                        if (viewModel.role.isAudience()) {
                            viewModel.seatState.value = viewModel.uiChange2?.createAnchorSeat()
                        } else {
                            viewModel.toolCountState.value = ToolCountResult()
                            viewModel.onGuestSeatChanged(ConnectionMemberEvent.VOICE_USER_END_SESSION.value)
                        }
                    } else if (viewModel.role.isAnchor()) {
                        viewModel.sendCommand(text)
                        viewModel.toolCountState.value = ToolCountResult()
                    } else if (viewModel.role.isGuest()) {
                        viewModel.toastEvent.postValue(Pair(true, "咨询师已结束本次连线"))
                    }
                }

                ConnectionMemberEvent.VOICE_CONSULT_END_CHANNEL.value -> {
                    val message = if (viewModel.role.isAnchor()) {
                        "连线已关闭"
                    } else {
                        "咨询师已结束本次连线"
                    }
                    viewModel.toastEvent.postValue(Pair(true, message))
                }

                ConnectionMemberEvent.VOICE_USER_AUTO_CHARGE.value,
                ConnectionMemberEvent.VOICE_USER_CHARGE.value -> {
                    // The seat is rebuilt first so the nickname read below comes from the updated
                    // guest data.
                    viewModel.seatState.value = viewModel.uiChange2?.buildGuestSeat(data)
                    if (!viewModel.role.isAudience()) {
                        val guestNickName = viewModel.seatState.value?.guestData?.guestNickName
                        // lastFeeType 0 picks the timed-service text; any other value, such as 1,
                        // picks the single-session text.
                        val text = if (data.lastFeeType == 0) {
                            "已购买计时连线服务"
                        } else {
                            "已购买单次连线服务"
                        }
                        if (!viewModel.role.isAudience()) {
                            viewModel.sendCommand("系统：$guestNickName $text")
                        }
                    }
                }

                ConnectionMemberEvent.VOICE_USER_SWITCH_TRIAL.value -> {
                    viewModel.seatState.value = viewModel.uiChange2?.buildGuestSeat(data)
                    val guestNickName = viewModel.seatState.value?.guestData?.guestNickName
                    val text = if (data.lastFeeType == 0) {
                        "购买的计时连线服务已到结束时间"
                    } else {
                        "购买的单次连线服务已到结束时间"
                    }
                    if (!viewModel.role.isAudience()) {
                        viewModel.sendCommand("系统：$guestNickName $text")
                        // Only a guest whose timed service ran out refreshes the order price; an
                        // expired single-session purchase triggers no request.
                        if (data.lastFeeType == 0 && viewModel.role.isGuest()) {
                            viewModel.requestOrderPrice()
                        }
                    }
                }

                ConnectionMemberEvent.VOICE_MODIFY_TEMP_PRICE.value -> {
                    val anchorNickName = viewModel.seatState.value?.anchorData?.anchorNickName
                    if (!viewModel.role.isAudience()) {
                        viewModel.sendCommand("系统：$anchorNickName 已修改临时价格")
                    }
                }

                ConnectionMemberEvent.VOICE_USER_TOOLS.value -> {
                    // Only the anchor refreshes the tool point count; other roles ignore this
                    // event.
                    if (viewModel.role.isAnchor()) {
                        viewModel.requestToolsPointCount()
                    }
                }
            }
        }
    }
}
