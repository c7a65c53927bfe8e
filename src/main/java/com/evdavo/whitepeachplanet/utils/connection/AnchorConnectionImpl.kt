/*
 * Gives the anchor's view of a voice connection by overriding the shared defaults in
 * CommonConnectionImpl. Its tool list flags each supported tool with true, its actions depend on
 * connection state and pay type, and its header adds member, zoom and close actions. Each result
 * is rebuilt from roomInfo on every call, and the header is published by writing into a
 * MutableState.
 */
package com.evdavo.whitepeachplanet.utils.connection

import androidx.compose.runtime.MutableState

import com.evdavo.whitepeachplanet.bean.enums.AnchorConnectActionEnums
import com.evdavo.whitepeachplanet.bean.enums.ConnectionCloseActionEnums
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolData
import com.evdavo.whitepeachplanet.model.entity.connection.GuestData
import com.evdavo.whitepeachplanet.model.entity.connection.UserHeaderUI
import com.evdavo.whitepeachplanet.model.entity.connection.UserSeatUI
import com.evdavo.whitepeachplanet.model.entity.connection.VoiceInfo
import com.evdavo.whitepeachplanet.model.entity.connection.checkRoomAllowedViewer
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole

/**
 **
 * 主播根据不同状态展示不同的 UI
 *
 */

class AnchorConnectionImpl constructor(
    roomInfo: AstrologerVoiceRoom,
    userType: VoiceConnectionRole
) : CommonConnectionImpl(roomInfo, userType) {

    // 构建工具列表，功能和嘉宾的显示不一样
    override fun buildToolList(): List<ConnectToolData> {
        // One entry per supportList item, in the same order; the base class passes false here for
        // the other roles.
        return roomInfo.voiceConfigVo.supportList.map { supportType ->
            ConnectToolData(supportType, true)
        }
    }

    override fun setupUserAction(
        state: Int?,
        payType: Int?
    ): List<AnchorConnectActionEnums> {
        // A null or unknown state falls to the else branch, so an anchor always gets at least the
        // connection record action.
        return when (state) {
            // 等待状态
            VoiceInfo.CONNECTION_STATE_WAIT -> {
                listOf(AnchorConnectActionEnums.CONNECTION_RECORD)
            }
            //通话状态
            VoiceInfo.CONNECTION_STATE_CONNECT -> {
                // Any payType other than 1, including null, adds CHANGE_PRICE in front: state
                // CONNECT with payType 2 yields change price, record, finish.
                if (payType == 1) {
                    listOf(
                        AnchorConnectActionEnums.CONNECTION_RECORD,
                        AnchorConnectActionEnums.FINISH_CONNECTION
                    )
                } else {
                    listOf(
                        AnchorConnectActionEnums.CHANGE_PRICE,
                        AnchorConnectActionEnums.CONNECTION_RECORD,
                        AnchorConnectActionEnums.FINISH_CONNECTION
                    )
                }
            }
            else -> listOf(AnchorConnectActionEnums.CONNECTION_RECORD)
        }
    }


    override fun buildGuestSeat(extData: VoiceInfo): UserSeatUI {
        // A userId of 0 means nobody is on the seat, so the result holds only the anchor.
        val guest = if (extData.userId != 0L) {
            GuestData(extData.userId, extData.userAvatar, extData.userNickName, extData.curFeeStatus)
        } else {
            null
        }
        return UserSeatUI(roomInfo.getAnchorData(), guest)
    }


    override fun buildUserSeat(isBuild: Boolean, userId: String): UserSeatUI {
        // The base version ignores both arguments and returns the anchor with no guest.
        return super.buildUserSeat(isBuild, userId)
    }

    override fun updateUserHeader(userHeader: MutableState<UserHeaderUI?>) {
        val headerState = roomInfo.run {
            UserHeaderUI(
                astrologerUserAvatar,
                astrologerNickName,
                followFlag == 0,
                fansNum ?: 0,
                VoiceConnectionRole.ANCHOR,
            )
        }.apply {
            // MEMBER is offered only when the room allows viewers; the list is set inside apply so
            // the header is complete before it is written to the state below.
            actionList = if (roomInfo.checkRoomAllowedViewer()) {
                mutableListOf( ConnectionCloseActionEnums.MEMBER, ConnectionCloseActionEnums.ZOOM, ConnectionCloseActionEnums.CLOSE)
            } else {
                mutableListOf( ConnectionCloseActionEnums.ZOOM, ConnectionCloseActionEnums.CLOSE)
            }
        }
        userHeader.value = headerState
    }

}
