/*
 * Carries the selected user record ids, plus a flag that defaults to false.
 */
package com.evdavo.whitepeachplanet.model.entity

data class CustomParameters(
    val selectUserRecordIds: List<String>,
    val taFlag :Boolean = false
)
