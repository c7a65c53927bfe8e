/*
 * Open, serializable carrier of user profile fields, with birth and current location kept as two
 * parallel groups of the same kinds of value, and coordinates stored as nullable doubles.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

/**
 * Every property is a nullable var that defaults to null, so an instance can be built with named
 * arguments for only some fields, leaving the rest null.
 */
open class UserRequest(
    var audio: Audio? = null,
    var avatar: String? = null,
    var birthArea: String? = null,
    var birthAreaId: Int? = null,
    var birthCity: String? = null,
    var birthLatitude: Double? = null,
    var birthLongitude: Double? = null,
    var birthMode: Int? = null,
    var birthPlace: String? = null,
    var birthProvince: String? = null,
    var birthday: String? = null,
    var cover: String? = null,
    var currentArea: String? = null,
    var currentAreaId: Int? = null,
    var currentCity: String? = null,
    var currentLatitude: Double? = null,
    var currentLongitude: Double? = null,
    var currentMode: Int? = null,
    var currentPlace: String? = null,
    var currentProvince: String? = null,
    var customTags: List<String>? = null,
    var introduction: String? = null,
    var nickname: String? = null,
    var sex: Int? = null,
    var sysTags: List<String>? = null,
    var timeZone: String? = null,
    var userId: Long? = null,
) : Serializable
