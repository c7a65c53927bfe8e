/*
 * Labels chat kinds with string codes and offers predicates that group them.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class ChatBusinessTypeEnum(val data: String) {
    NORMAL_CHAT("NORMAL_CHAT"), //即时通讯
    CUSTOMER_CHAT("CUSTOMER_CHAT"), //指定会话
    SERVICE_CHAT("SERVICE_CHAT"), //服务聊天
    SERVICE_VOICE("SERVICE_VOICE"); //语音聊天

    fun isCustomerChat() = this == CUSTOMER_CHAT

    fun isNormalChat() = this == NORMAL_CHAT

    fun isServiceChat() = this == SERVICE_CHAT || this == SERVICE_VOICE

    /**
     * True for all four current values, so a newly added value returns false unless listed here.
     */
    fun isNeedUpload() = isServiceChat() || isCustomerChat() || isNormalChat()
}
