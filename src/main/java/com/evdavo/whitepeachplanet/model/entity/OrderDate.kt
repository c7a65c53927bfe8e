/*
 * Plain data holders for a booking calendar: OrderDate carries capacity limits, rest days, a
 * cutoff date and per-day Appointment entries, while AppointedTimeInDay groups AppointmentTimes,
 * each listing the AppointedPeriod slots of one time period. Flags on Appointment and
 * AppointedPeriod are mutable and default to false.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable
import java.time.LocalDate

data class OrderDate(
    val maxAppointCount: Int,//最大预约数
    val isAcceptOrder: Int,
    val restDays: List<Int>,
    val expireDate: String,//截止预约日期
    val appointments: List<Appointment>,
    val appointedCount: Int,
    val duration: Int//预约时长
) {

    data class AppointedTimeInDay(
        val maxAppointCount: Int,
        val appointedCount: Int,
        val appointPeriods: List<AppointedPeriod>,//预约时间
        val appointmentTimes: List<AppointmentTimes>
    )

    /**
     * Every field is var, so entries can be edited in place; the six Boolean flags may be omitted
     * at construction.
     */
    data class Appointment(
        var id: String,//预约id
        var appointmentType: Int,//预约类型
        var workDate: String,//可预约日期
        var week: Int,
        var appointedCount: Int,//已经预约的人数
        var createTime: String,
        var updateTime: String,
        var isToday: Boolean = false,
        var isTomorrow: Boolean = false,
        var isPlaceholder: Boolean = false,
        var isExpire: Boolean = false,
        var remainAppointedCount: Int,//剩余可预约人数
        var isSelected: Boolean = false,
        var isRest: Boolean = false
    )

    data class AppointmentTimes(
        val timePeriod: Int,//时段
        val appointedPeriods: List<AppointedPeriod>//每个日期下面对应的预约时段
    )

    /**
     * Serializable works here because each field type (String, Int, LocalDate, Boolean) is itself
     * serializable.
     */
    data class AppointedPeriod(
        val appointmentTimeId: String,//可预约时间id
        val startTime: String,
        var localDate: LocalDate,
        val endTime: String,
        val timePeriod: Int,//时段
        var isSelected: Boolean = false,
        var isAppointmented: Boolean = false
    ) : Serializable
}
