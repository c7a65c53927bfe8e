/*
 * Holds one user's profile fields as mutable strings; as a data class, two instances are equal
 * when all seven values match.
 */
package com.evdavo.whitepeachplanet.model.entity

data class HxToUserInfoEntity(
    var userId: String,
    var nickname: String,
    var phone: String,
    var hxUsername: String,
    var state: String,
    var hxUuid: String,
    var avatar: String
)
