/*
 * Mutable title holder whose article and browse counts are stored as text.
 */
package com.evdavo.whitepeachplanet.model.entity

data class HotTopicBean(
    var titleText: String,
    var articleNums: String,
    var browseNums: String
)
