/*
 * Carries one read-only name; equality stays by reference, unlike data classes.
 */
package com.evdavo.whitepeachplanet.model.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class CommunityRefreshEvent(val className:String)
