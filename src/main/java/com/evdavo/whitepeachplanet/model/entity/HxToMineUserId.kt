/*
 * Mutable user record pairing a numeric userId with required text fields.
 */
package com.evdavo.whitepeachplanet.model.entity

data class HxToMineUserId(
    var userId: Long,
    var nickname: String,
    var phone: String,
    var hxUsername: String,
    var state: String,
    var hxUuid: String
)
