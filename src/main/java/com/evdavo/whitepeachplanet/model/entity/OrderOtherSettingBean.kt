/*
 * Holds one user's order settings: time periods, rest days and counts, all defaulted so a
 * no-argument instance can be built.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class OrderOtherSettingBean(
    val settingsId: String = "",
    val userId: Long = 0,
    var timePeriods: List<TimePeriods> = mutableListOf(),
    var restDays: List<Int> = mutableListOf(),
    var textOrderNumber: Int = 0,
    val isAcceptOrder:Int = 0,
    var duration: Int = 0,
    var interval: Int = 0
):Serializable {
    /**
     * Serializable like its parent, so serializing the outer bean can include this list.
     */
    data class TimePeriods(
        val appointmentTimeId: String,
        val startTime: String,
        val endTime: String,
        val timePeriod:Int
    ):Serializable
}
