package com.evdavo.whitepeachplanet.model.enums

/**
 * Field of the first-login guide being edited.
 */
enum class GuideActionEnum {
    GENDER,
    BORN_DATE,
    DST,
    NAME,
    BORD_PLACE,
    NOW_PLACE,
    NICK_NAME,
    HEAD_IMG
}
