/*
 * Named group of time periods, each with a mutable selection flag.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ReceiveOrderTimeBean(
    var name: String,
    val periodList:MutableList<PeriodItem> = mutableListOf()
){
    /**
     * Both fields are var, so a period can be toggled in place.
     */
    data class PeriodItem(var time: String, var isSelected:Boolean)
}
