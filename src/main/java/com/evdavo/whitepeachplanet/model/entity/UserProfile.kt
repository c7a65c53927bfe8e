/*
 * Pairs a required user ID and name with optional, nullable basic info.
 */
package com.evdavo.whitepeachplanet.model.entity

data class UserProfile(
    val userId: String,
    val userName: String,
    val basicInfo: String? = null
)
