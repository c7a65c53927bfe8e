/*
 * Five plain constants with no fields, compared by identity only.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class AIChatMsgTypeEnums {
    QUESTION,
    ANSWER,
    DOCUMENT,
    STAR_CHART,
    FORTUNE
}
