package com.evdavo.whitepeachplanet.model.entity

/**
 * Data-class event holding one item position; two events are equal when their positions match.
 */
data class XPReadRefreshEvent(val itemPosition: Int)
