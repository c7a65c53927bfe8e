/*
 * Pairs template and default lists, each an empty list when omitted from the constructor call.
 */
package com.evdavo.whitepeachplanet.model.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ContentBean(
    val template: List<ContentTemplateBean> = emptyList(),
    val default: List<ContentDefaultBean> = emptyList(),

    )
