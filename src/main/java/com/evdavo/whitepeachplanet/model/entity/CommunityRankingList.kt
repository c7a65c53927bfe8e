/*
 * Holds one entry's eight text fields, all mutable; as a data class, equality, hashing and copy
 * use all of them.
 */
package com.evdavo.whitepeachplanet.model.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CommunityRankingList(
    var id: String,
    var userId: String,
    var nickname: String,
    var title:String,
    var content: String,
    var normalContent: String,
    var sysTags:String,
    var customTags:String,
)
