/*
 * Holds the room info and role shared by every connection view and supplies their default
 * behaviour. Seats always carry the anchor from roomInfo, the tool list flags tools with false,
 * and the header defaults to the anchor role. The microphone toggle reads and writes a
 * MutableState pair whose first value belongs to the anchor and second to every other role, and
 * also switches the local mic through CallManager.
 */
package com.evdavo.whitepeachplanet.utils.connection

import androidx.compose.runtime.MutableState

import com.evdavo.whitepeachplanet.chat.CallManager
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolData
import com.evdavo.whitepeachplanet.model.entity.connection.GuestData
import com.evdavo.whitepeachplanet.model.entity.connection.UserHeaderUI
import com.evdavo.whitepeachplanet.model.entity.connection.UserSeatUI
import com.evdavo.whitepeachplanet.model.entity.connection.VoiceInfo
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole

/**
 *
 * 不同身份的连接的公共抽象类
 *
 */
abstract class CommonConnectionImpl(
    override val roomInfo: AstrologerVoiceRoom,
    override val userType: VoiceConnectionRole
) : IConnectionUIChange {
    override fun buildToolList(): List<ConnectToolData> {
        return roomInfo.voiceConfigVo.supportList.map { supportType ->
            ConnectToolData(supportType, false)
        }
    }


    override fun buildGuestSeat(extData: VoiceInfo): UserSeatUI {
        val guest = if (extData.userId != 0L) {
            GuestData(extData.userId, extData.userAvatar, extData.userNickName, extData.curFeeStatus)
        } else {
            null
        }
        return UserSeatUI(roomInfo.getAnchorData(), guest)
    }

    // 麦克风开关逻辑
    override fun toggleMicrophone(userMicrophoneState: MutableState<Pair<Boolean, Boolean>>) {
        // The anchor reads the first value of the pair and other roles the second; that value is
        // negated and passed to setLocalMicEnabled. Example: an anchor with (true, false) disables
        // the mic and stores (false, true).
        val getMicState = CallManager.getInstance()
        val micShouldMuteState = if (userType.isAnchor()) {
            userMicrophoneState.value.first
        } else {
            userMicrophoneState.value.second
        }
        // 切换麦克风状态, 取反
        getMicState.setLocalMicEnabled(!micShouldMuteState)
        // The value not owned by this role is always reset to true rather than kept.
        val newMic = if (userType.isAnchor()) {
            Pair(!micShouldMuteState, true)
        } else {
            Pair(true, !micShouldMuteState)
        }
        userMicrophoneState.value = newMic
    }

    override fun createDefaultSeat(): UserSeatUI {
        return UserSeatUI(roomInfo.getAnchorData(), null)
    }

    override fun buildUserSeat( isBuild: Boolean,  userId: String): UserSeatUI {
        // isBuild and userId are not used, so the result matches createDefaultSeat.
        return UserSeatUI(
            roomInfo.getAnchorData(),
            null,
        )
    }

    override fun updateUserHeader(userHeader: MutableState<UserHeaderUI?>) {
        userHeader.value = roomInfo.run {
            UserHeaderUI(
                astrologerUserAvatar,
                astrologerNickName,
                followFlag == 0,
                fansNum ?: 0,
                VoiceConnectionRole.ANCHOR,
            )
        }
    }

    override fun createAnchorSeat(): UserSeatUI = UserSeatUI(roomInfo.getAnchorData())

}
