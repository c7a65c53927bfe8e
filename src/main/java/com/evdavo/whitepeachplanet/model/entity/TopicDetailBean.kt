/*
 * Immutable data class of a topic's counts, creator and timestamps, with the timestamps kept as
 * strings; equality compares every field.
 */
package com.evdavo.whitepeachplanet.model.entity

data class TopicDetailBean(
    val id: String,
    val name: String,
    val browseCount: Int,
    val joinCount: Int,
    val contentCount: Int,
    val creatorUserId: Long,
    val creatorNickname: String,
    val sort: Int,
    val createTime: String,
    val updateTime: String,
)
