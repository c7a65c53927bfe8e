/*
 * Gives a viewer's view of the connection: no connection actions and a header marked as audience,
 * while tools, seats and the microphone toggle come unchanged from CommonConnectionImpl.
 */
package com.evdavo.whitepeachplanet.utils.connection

import androidx.compose.runtime.MutableState

import com.evdavo.whitepeachplanet.bean.enums.AnchorConnectActionEnums
import com.evdavo.whitepeachplanet.bean.enums.ConnectionCloseActionEnums
import com.evdavo.whitepeachplanet.model.entity.connection.UserHeaderUI
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole

class AudienceConnectionImpl constructor(
    roomInfo: AstrologerVoiceRoom,
    userType: VoiceConnectionRole
) : CommonConnectionImpl(roomInfo, userType) {

    override fun setupUserAction(
        state: Int?,
        payType: Int?
    ): List<AnchorConnectActionEnums> {
        // State and payType are ignored, so viewers never see connection actions.
        return emptyList()
    }


    override fun updateUserHeader(userHeader: MutableState<UserHeaderUI?>) {
        val headerState = roomInfo.run {
            // Unlike the anchor and guest headers, the action list here is fixed to member, zoom
            // and close without checking whether the room allows viewers.
            UserHeaderUI(
                astrologerUserAvatar,
                astrologerNickName,
                followFlag == 0,
                fansNum ?: 0,
                roleType = VoiceConnectionRole.AUDIENCE,
                actionList = mutableListOf(ConnectionCloseActionEnums.MEMBER, ConnectionCloseActionEnums.ZOOM, ConnectionCloseActionEnums.CLOSE)
            )
        }
        userHeader.value = headerState
    }

}
