/*
 * Holds one topic's counts, creator, image, sort order and timestamps.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * Not a data class, so equality is by reference; only isSelect can change after construction.
 */
class TopicBean(
    val contentCount: Long,
    val createTime: String,
    val creatorNickname: String,
    val creatorUserId: Long,
    val id: String,
    val image: String,
    val joinCount: Long,
    val name: String,
    val sort: Long,
    val subjectTalkTypeId: String,
    val updateTime: String,
    var isSelect:Boolean,
)
