/*
 * Pairs each sort type with its label; fromType reverses the lookup.
 */
package com.evdavo.whitepeachplanet.model.enums

/**
 * Sort options of the astrologer list.
 */
enum class AstrologerDialogEnum(val type: Int, val text: String) {
    PositiveReviews(1, "好评优先"),
    NumberOfServices(2, "服务人数优先");

    companion object {
        /**
         * A null or unknown type, e.g. 3, returns null.
         */
        fun fromType(type: Int?): AstrologerDialogEnum? = entries.firstOrNull { it.type == type }
    }
}
