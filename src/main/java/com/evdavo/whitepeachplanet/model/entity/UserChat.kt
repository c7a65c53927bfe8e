/*
 * Chat message payload pairing fixed content and profile with optional, reassignable parameter
 * objects.
 */
package com.evdavo.whitepeachplanet.model.entity

data class UserChat(
    val content: String, //对话内容
    val userProfile: UserProfile,//用户信息
    var parameters: Parameters? = null,
    var customParameters: CustomParameters? = null,
)
