/*
 * Wraps one mutable refresh flag, and equal flags make equal instances.
 */
package com.evdavo.whitepeachplanet.model.entity

data class MainRefresh(var isRefresh: Boolean)
