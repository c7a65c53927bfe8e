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
    HEAD_IMG;

    /** The guide page that edits this field: gender and birthday, places, or nickname and avatar. */
    fun isGenderAndBirthday() = this == GENDER || this == BORN_DATE || this == DST || this == NAME
    fun isBornAndNowPlace() = this == BORD_PLACE || this == NOW_PLACE
    fun isNicknameAndAvatar() = this == NICK_NAME || this == HEAD_IMG
}
