/*
 * Mutable holder for version values; strings default to empty and isUpdate to false.
 */
package com.evdavo.whitepeachplanet.model.entity

data class VersionUpgradeBindData(
    var latestVersion: String? = "",
    var currentVersion: String? = "",
    var isUpdate: Boolean = false,
    var jumpUrl: String? = ""
)
