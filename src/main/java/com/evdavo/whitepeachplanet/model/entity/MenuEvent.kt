/*
 * Carries one mutable show flag, and equal flags make equal instances.
 */
package com.evdavo.whitepeachplanet.model.entity

data class MenuEvent(var isShow:Boolean)
