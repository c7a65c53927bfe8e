package com.evdavo.whitepeachplanet.model.entity

/**
 * 话题广场 最新 最热 请求
 */
data class TopicLongTextRequest(

    val current: Int,
    val size: Int,
    val subjectTalkId: String,
    val sortType: Int
)
