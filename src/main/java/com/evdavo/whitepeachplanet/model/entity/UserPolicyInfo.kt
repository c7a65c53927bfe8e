/*
 * Carries an optional real name and ID number, both null by default.
 */
package com.evdavo.whitepeachplanet.model.entity

data class UserPolicyInfo(
    val realName: String? = null,
    val idNumber: String? = null,
)
