/*
 * Six mutable string fields for one star entry, compared and copied by value as a data class.
 */
package com.evdavo.whitepeachplanet.model.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CommunityStar(
     var id: String,
     var starIcon: String,
     var starName: String,
     var teamId: String, //团队id
     var starSignCode: String,
     var starSignSort: String //排序
)
