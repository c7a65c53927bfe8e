/*
 * Four plain constants; DEFAULT_TYPE has ordinal 0.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class TeenTypeEnum {
    DEFAULT_TYPE,
    TIME_TOTAL,
    TIME_RANGE,
    ACROSS_THE_SKY
}
