/*
 * Three mutable string lists with no defaults, plus a sortType that defaults to an empty string.
 */
package com.evdavo.whitepeachplanet.model.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ConsultationCondition(
    var consultationDirections:MutableList<String>,
    var consultationModes:MutableList<String>,
    var consultationTypes:MutableList<String>,
    var sortType:String = "",
)
