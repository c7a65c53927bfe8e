package com.evdavo.whitepeachplanet.model.enums

/**
 * Field of a birth record being edited.
 */
enum class DocumentActionEnum {
    NAME,
    GENDER,
    BORN_DATE,
    BORD_PLACE,
    NOW_PLACE,
    RELATION,
    DST;

    /** The field holds a date. */
    fun isDateAction(): Boolean = this == BORN_DATE
}
