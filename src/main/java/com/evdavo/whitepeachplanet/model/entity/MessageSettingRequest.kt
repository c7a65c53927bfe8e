/*
 * Holds a user's message notification preferences as a serializable object, built either directly
 * or by copying the matching fields from a User through create.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

/**
 * All six fields are vars, so the object can still be changed after create returns it.
 */
class MessageSettingRequest(
    var userId: Long,
    var replyType: Int,
    var atType: Int,
    var likeType: Int,
    var msgNotifyType: Int,
    var msgPushType: Int
) : Serializable {
    companion object{
        /**
         * Throws NullPointerException when userInfo.userId is null, because of the !! assertion;
         * the other five values are copied unchanged.
         */
        public fun create(userInfo: User): MessageSettingRequest {
            return MessageSettingRequest(
                userId=userInfo.userId!!,
                replyType=userInfo.replyType,
                atType=userInfo.atType,
                likeType=userInfo.likeType,
                msgNotifyType=userInfo.msgNotifyType,
                msgPushType=userInfo.msgPushType
            )
        }
    }
}
