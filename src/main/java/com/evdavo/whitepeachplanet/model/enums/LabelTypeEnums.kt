/*
 * Five plain label kinds; ordinals follow declaration order.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class LabelTypeEnums {
    LABEL_TYPE_SYSTEM,
    LABEL_TYPE_COMMEND,
    LABEL_TYPE_STAR,
    LABEL_TYPE_CUSTOM,
    LABEL_TYPE_OTHER
}
