/*
 * Serializable date plus start and end times, each defaulting to empty.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class DayAndPeriodBean(
    var date:String="",
    var startTime:String="",
    var endTime:String=""
): Serializable
