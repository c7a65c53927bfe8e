/*
 * Wraps one mutable Boolean, isFinish, in a data class with value equality.
 */
package com.evdavo.whitepeachplanet.model.entity

data class FinishPublishGroupEvent(
    var isFinish: Boolean,
)
