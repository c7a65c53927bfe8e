/*
 * Immutable version-upgrade record with non-null fields; the flags, status and device type are
 * plain integers.
 */
package com.evdavo.whitepeachplanet.model.entity

data class VersionUpgradeEntity(
    val alertIntervalDays: Int,
    val deviceType: Int,
    val forceUpdateFlag: Int,
    val linkUrl: String,
    val pubTime: String,
    val status: Int,
    val toastFlag: Int,
    val updateContent: String,
    val version: String
)
