/*
 * Wraps a consult question string that defaults to empty when omitted.
 */
package com.evdavo.whitepeachplanet.model.entity

data class OrderContent constructor(
    val consultQuestion:String="")
