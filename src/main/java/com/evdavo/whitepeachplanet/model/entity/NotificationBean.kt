package com.evdavo.whitepeachplanet.model.entity

/***
 * 通知消息
 *
 */
data class NotificationBean(
    val anchor:String,
    val title:String,
    val titleContent:String,
    val ext:Any?,
    val messageType:String
)
