/*
 * Mutable record of a hot topic with its content and browse counts.
 */
package com.evdavo.whitepeachplanet.model.entity

data class CommunityHotTopic(
        var id: String,
        var name: String,
        var image: String,
        var contentCount: Int,
        var browseCount: Int
)
