/*
 * Holds one live connection room entry, with its astrologer, category, room and status fields, and
 * builds UI models from it; being Serializable, it can be passed whole where Java serialization is
 * used.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole

import java.io.Serializable

data class ConnectionLiveItemResponse(
    val allowedViewerFlag: Int,
    val astrologerType: Int,
    val astrologerUserAvatar: String,
    val astrologerUserId: Long,
    val astrologerUserNickName: String,
    val categoryBackgroundImg: String,
    val categoryId: Long,
    val categoryName: String,
    val categoryNameBgColor: String,
    val categoryNameColor: String,
    val createTime: String,
    val curAnonymousStatus: Int,
    val roomMembersNum: Int,
    val roomTitle: String,
    val voiceStatus: Int,
    val imRoomId: String
) : Serializable {
    /**
     * Builds a header from the astrologer's avatar and nickname only; the remaining arguments are
     * fixed as false, 0 and the AUDIENCE role, whatever the room's state.
     */
    fun generateUserHeader(): UserHeaderUI {
        return UserHeaderUI(
            astrologerUserAvatar,
            astrologerUserNickName,
            false,
            0,
            VoiceConnectionRole.AUDIENCE
        )
    }

    /**
     * Wraps the avatar, nickname and a fixed 0 in AnchorData, and passes null as the second
     * UserSeatUI argument.
     */
    fun generateUserSeatUI(): UserSeatUI {
        return UserSeatUI(
            AnchorData(
                astrologerUserAvatar,
                astrologerUserNickName,
                0
            ),
            null
        )
    }
}
