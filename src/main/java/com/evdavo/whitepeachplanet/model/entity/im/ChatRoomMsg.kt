/*
 * Chat room message built from constructor properties; avatar and astrologerType can be
 * reassigned, and astrologerType defaults to null.
 */
package com.evdavo.whitepeachplanet.model.entity.im

data class ChatRoomMsg (override var avatar: String,
                        override val nickName: String,
                        override val userId: String,
                        override val content: String,
                        override val msgType: String,
                        override var astrologerType:String? = null ): IChatRoomMsg {

}
