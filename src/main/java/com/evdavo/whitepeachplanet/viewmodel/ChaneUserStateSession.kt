/*
 * Reacts to a connection member event or a seat-state refresh by choosing one of several paths. A
 * non-null event or a non-anchor role takes the guest/audience branch, while an anchor with no
 * event only publishes the seated guest's id. When a connected user's session-end event arrives
 * and the room allows viewers, the role drops to audience, the connection impl is rebuilt and the
 * UI listeners are refreshed.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.connection.checkRoomAllowedViewer
import com.evdavo.whitepeachplanet.model.entity.connection.isAnonymous
import com.evdavo.whitepeachplanet.model.enums.ConnectionMemberEvent
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.model.event.DialogEvent
import com.evdavo.whitepeachplanet.utils.connection.AudienceConnectionImpl
import evdavo.taobaibai.net.utils.LogUtils
import org.greenrobot.eventbus.EventBus

internal fun ConnectionMainViewModel.chaneUserStateSession(event: String?) {
    // Anchors enter this branch only when an event is given; with a null event they go to the else
    // below.
    if (event != null || !connectionRole.isAnchor) {
        //如果是用户且在连麦中
        if (seatStateFor.value?.guestData != null || event != null) {

            // When the call manager is not connected, nothing happens for this case.
            if (callManagerFor.isConnected) {
                if (event == ConnectionMemberEvent.VOICE_USER_END_SESSION.value) {
                    // If the room does not allow viewers, the user only gets a toast and keeps the
                    // current role.
                    if(voiceRoom.checkRoomAllowedViewer()){
                        val  mvc=  voiceRoom
                        if (mvc != null) {
                            val  r=   VoiceConnectionRole.AUDIENCE
                            // The role switches to AUDIENCE before the UI is rebuilt with the new
                            // impl.
                            connectionRole = r
                            val impl = AudienceConnectionImpl(mvc, r).apply {
                                setupUserHeader(headerStateFor)
                            }
                            updateUiChangeAccess(impl,  true)
                            rtcStatusAccess()
                            EventBus.getDefault().post(DialogEvent.DismissEvent)
                        }
                        // This runs even when voiceRoom is null, so observers still see the
                        // session end.
                        stateEvent.postValue(true)
                        LogUtils.e("VOICE_USER_END_SESSION", "level event ${callManagerFor.isConnected}")
                        uiChangeListener?.setupAnchorSeat(seatStateFor)
                        uiChangeListener?.setupUserAction(
                            isAnonymous = voiceRoom.isAnonymous(), actions = anchorActionsFor)
                    }else{
                        toastEvent.value = Pair(true,"")
                    }
                }else{
                    // Any other event while connected, null included, re-sends the mute state as
                    // GUEST.
                    notifyMuteState(VoiceConnectionRole.GUEST)
                }
            }
        }else {
            // No guest on the seat and no event: only a guest in a viewer-allowed room asks for a
            // refresh.
            if (connectionRole.isGuest && voiceRoom.checkRoomAllowedViewer()) {
                refreshEvent.value = Unit
            }
        }
    } else {
        // Anchor with no event: posts the guest's userId, or null when there is no seat state or
        // no guest.
        val e = astrologerIdEvent
        val v =  seatStateFor.value
        e.postValue(if(v == null){
            null
        }else{
                v.guestData?.userId})
    }
}
