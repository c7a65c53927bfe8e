/*
 * Extension helpers that compare raw type strings or setting indexes against MessageTypeEnum and
 * MessageSettingTypeEnum values.
 */
@file:JvmName("MessageEnumKt")

package com.evdavo.whitepeachplanet.model.entity

fun String.isSecondComment(): Boolean {
    return this == MessageTypeEnum.COMMENT_REPLY.data
            ||
            this == MessageTypeEnum.COMMENT_RELATED_ARTICLES.data
            ||
            this == MessageTypeEnum.COMMENT_RELATED_TRENDS.data
}

/**
 * The Int is used as an index into values(), so -1 or any index past the end yields the desc of
 * ALL.
 */
fun Int.obtainMessageSettingDesc(): String {
    return (MessageSettingTypeEnum.values().getOrNull(this) ?: MessageSettingTypeEnum.ALL).desc
}

/**
 * Drops the receiver id, returning null, for the five like types listed, and returns it unchanged
 * otherwise.
 */
fun String.replyIdCheck(messageType: String): String? {
    return if (messageType == MessageTypeEnum.COMMENT_LIKES.data
        ||
        messageType == MessageTypeEnum.ARTICLE_LIKES.data
        ||
        messageType == MessageTypeEnum.TRENDS_LIKES.data
        ||
        messageType == MessageTypeEnum.FATETAG_COMMENT_LIKES.data
        || messageType == MessageTypeEnum.XINGPAN_COMMENT_LIKES.data
    ) {
        null
    } else {
        this
    }
}
