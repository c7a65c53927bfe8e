/*
 * Holds a reset response payload as one non-null value typed Any.
 */
package com.evdavo.whitepeachplanet.model.entity

data class UserInfoResetResponse(
    val any: Any
)
