/*
 * Holds one call message: who calls whom (user names, ids, nicknames, avatars), the call state and
 * timing, the channel with an optional token, the chat type and optional order and group ids.
 * Being Serializable, the whole record can be written out and read back with Java serialization.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class IMCallBean(
    var callTimeStamp: Long,
    var callMsgId: String,
    var sourceHxUserName: String,
    var toHxUserName: String,
    var sourceId: String,
    var sourceNickName: String,
    var sourceHeadImage: String,
    var toId: String,
    var msgState: CallAction,
    var msgTime: Int,
    val channelId: String,
    var token: String? = null,
    var toNickName: String,
    @Deprecated("无实际意义 更新参数列表配置 后期删除") var IMTEST: Int,
    var chatType: String = "Chat",
    var toHeadImage: String,
    var orderId: String? = null,
    var groupId: String? = null,
) : Serializable {
    /**
     * The printed form leaves out IMTEST, toHeadImage, orderId and groupId, so two beans that
     * differ only in those print alike while data-class equals still tells them apart.
     */
    override fun toString(): String {
        return "IMCallBean(callTimeStamp=$callTimeStamp, callMsgId='$callMsgId', sourceHxUserName='$sourceHxUserName', toHxUserName='$toHxUserName', sourceId='$sourceId', sourceNickName='$sourceNickName', sourceHeadImage='$sourceHeadImage', toId='$toId', msgState=$msgState, msgTime=$msgTime, channelId='$channelId', token=$token, toNickName='$toNickName', chatType='$chatType')"
    }
}
