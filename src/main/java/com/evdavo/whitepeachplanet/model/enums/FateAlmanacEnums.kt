package com.evdavo.whitepeachplanet.model.enums

/**
 * How the day's almanac splits into good and bad items.
 */
enum class FateAlmanacEnums {
    Normal,
    AllGood,
    AllBad,
    Good,
    Bad;

    companion object {
        fun isGood(enums: FateAlmanacEnums): Boolean = enums == AllGood || enums == Good

        fun isAllSame(enums: FateAlmanacEnums): Boolean = enums == AllGood || enums == AllBad
    }
}
