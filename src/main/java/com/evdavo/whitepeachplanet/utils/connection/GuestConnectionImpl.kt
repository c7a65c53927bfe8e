/*
 * Gives a guest's view of the connection: a fixed pay and finish action list, a guest-role header,
 * and a default seat that puts the logged-in user beside the anchor. Tools, guest seats and the
 * microphone toggle are inherited from CommonConnectionImpl, where the guest's mic state is the
 * second value of the pair.
 */
package com.evdavo.whitepeachplanet.utils.connection

import androidx.compose.runtime.MutableState

import com.evdavo.whitepeachplanet.bean.enums.AnchorConnectActionEnums
import com.evdavo.whitepeachplanet.bean.enums.ConnectionCloseActionEnums
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.GuestData
import com.evdavo.whitepeachplanet.model.entity.connection.UserHeaderUI
import com.evdavo.whitepeachplanet.model.entity.connection.UserSeatUI
import com.evdavo.whitepeachplanet.model.entity.connection.checkRoomAllowedViewer
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.utils.LoginUtils

class GuestConnectionImpl constructor(
    roomInfo: AstrologerVoiceRoom,
    userType: VoiceConnectionRole
) : CommonConnectionImpl(roomInfo, userType) {

    // 嘉宾的操作：付费连线和结束连线
    override fun setupUserAction(status: Int?, payType: Int?): List<AnchorConnectActionEnums> {
        // Status and payType are ignored; the same two actions come back in this order every time.
        return listOf(
            AnchorConnectActionEnums.PAY_CONNECTION,
            AnchorConnectActionEnums.FINISH_CONNECTION
        )
    }

    override fun buildUserSeat(isBuild: Boolean, userId: String): UserSeatUI {
        return super.buildUserSeat(isBuild, userId)
    }

    override fun updateUserHeader(userHeader: MutableState<UserHeaderUI?>) {
        val headerState = roomInfo.run {
            UserHeaderUI(
                astrologerUserAvatar,
                astrologerNickName,
                followFlag == 0,
                fansNum ?: 0,
                VoiceConnectionRole.GUEST,
            )
        }.apply {
            // Without viewer access the guest header has no actions at all, not even zoom or
            // close.
            actionList = if (roomInfo.checkRoomAllowedViewer()) {
                mutableListOf( ConnectionCloseActionEnums.MEMBER)
            } else {
                emptyList()
            }
        }
        userHeader.value = headerState
    }

    // 嘉宾创建默认位置时，是我的信息
    override fun createDefaultSeat(): UserSeatUI {
        // The base seat starts with no guest, and apply then fills guestData from LoginUtils with
        // pay state 0.
        return super.createDefaultSeat().apply {
            guestData = GuestData(
                LoginUtils.getUserId().toLong(),
                LoginUtils.getAvatar(),
                LoginUtils.getNickname(),
                guestPayState = 0
            )
        }
    }

}
