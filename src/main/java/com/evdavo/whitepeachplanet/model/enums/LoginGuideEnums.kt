package com.evdavo.whitepeachplanet.model.enums

/**
 * Pages of the first-login guide, in page order.
 */
enum class LoginGuideEnums {
    GENDER_AND_BIRTHDAY,
    BORN_AND_NOW_PLACE,
    NICKNAME_AND_AVATAR
}
