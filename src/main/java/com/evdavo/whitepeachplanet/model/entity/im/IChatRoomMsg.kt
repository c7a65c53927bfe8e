/*
 * Read-only message shape shared by the constructor-based and map-based chat room messages.
 */
package com.evdavo.whitepeachplanet.model.entity.im

interface IChatRoomMsg {
    val avatar:String
    val content:String
    val msgType:String
    val nickName:String
    val userId:String
    val astrologerType:String?
}
