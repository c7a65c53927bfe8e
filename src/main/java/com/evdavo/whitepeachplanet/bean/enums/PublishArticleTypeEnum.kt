/*
 * Maps publish type codes 0 and 1 to two constants.
 */
package com.evdavo.whitepeachplanet.bean.enums

enum class PublishArticleTypeEnum(val type: Int) {
    NORMAL_TEXT(type = 0),
    ORDER(type = 1);

    companion object {
        /**
         * Any other code, such as 2 or -1, falls back to NORMAL_TEXT.
         */
        fun of(type: Int): PublishArticleTypeEnum {
            values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return NORMAL_TEXT
        }
    }

    val isOder: Boolean get() {
        return this == ORDER
    }
}
