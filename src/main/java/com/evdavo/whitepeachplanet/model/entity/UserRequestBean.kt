/*
 * Holds a user-profile payload as one immutable value: birth and current location, tags,
 * preferences, images and settings, each optional.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * Every property except userId defaults to null, so a caller names only the fields it sets, e.g.
 * UserRequestBean(userId = id, nickname = name). userId has no default and must always be passed,
 * though it may be null. As a data class, copy() changes one field and keeps the rest.
 */
data class UserRequestBean(
    val avatar: String? = null,
    val birthArea: String? = null,
    val birthAreaId: Int? = null,
    val birthCity: String? = null,
    val birthLatitude: Int? = null,
    val birthLongitude: Int? = null,
    val birthMode: Int? = null,
    val birthPlace: String? = null,
    val birthProvince: String? = null,
    val birthday: String? = null,
    val constellationPreferences: List<String>? = null,
    val currentArea: String? = null,
    val currentAreaId: Int? = null,
    val currentCity: String? = null,
    val currentLatitude: Int? = null,
    val currentLongitude: Int? = null,
    val currentMode: Int? = null,
    val currentPlace: String? = null,
    val currentProvince: String? = null,
    val customTags: List<String>? = null,
    val headImage: String? = null,
    val introduction: String? = null,
    val nickname: String? = null,
    val personalizedRecommendationSwitch: Int? = null,
    val sex: Int? = null,
    val sysTags: List<String>? = null,
    val tagCategoryList: List<TagCategory>? = null,
    val tagCategoryPreferences: List<TagCategoryPreference>? = null,
    val recommendPreferences: List<String>? = null,
    val timeZone: String? = null,
    val userId: String?
)
