/*
 * Wraps a single mutable flag; data-class equality compares only that flag.
 */
package com.evdavo.whitepeachplanet.model.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CommunityRefresh(
     var isRefresh: Boolean
)
