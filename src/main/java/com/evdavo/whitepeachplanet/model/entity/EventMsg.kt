/*
 * An event payload holding one string, with data-class value equality.
 */
package com.evdavo.whitepeachplanet.model.entity

data class EventMsg(
    val str: String
)
