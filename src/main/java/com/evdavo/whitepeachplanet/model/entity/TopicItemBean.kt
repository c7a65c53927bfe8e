/*
 * Holds one topic's name, id, activity counts and sort value.
 */
package com.evdavo.whitepeachplanet.model.entity

data class TopicItemBean(

    val id: String,
    val name: String,
    val browseCount: Int,
    val joinCount: Int,
    val contentCount: Int,
    val sort: Int
)
