/*
 * Labels three publish input kinds with the codes 0 to 2 and offers a predicate for each kind.
 */
package com.evdavo.whitepeachplanet.bean.enums

/**
 * data is a var, so changing it on a constant changes it for every user of that constant.
 */
enum class PublishBusinessTypeEnum(var data:Int) {
    SHORT_TEXT(data = 0),
    LONG_TEXT(data = 1),
    ORDER(data = 2);

    /**
     * ORDER and LONG_TEXT both count as long input, so only SHORT_TEXT returns false.
     */
    val isLongInput: Boolean get() {
        return this == ORDER || this == LONG_TEXT
    }

    val isLongText: Boolean get() {
        return LONG_TEXT == this
    }

    val isOrder: Boolean get() {
        return ORDER == this
    }

    val isShortText: Boolean get() {
        return SHORT_TEXT == this
    }
}
