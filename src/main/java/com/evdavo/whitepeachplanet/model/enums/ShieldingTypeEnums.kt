package com.evdavo.whitepeachplanet.model.enums

/**
 * What a shield applies to; type is the shield type the server uses.
 */
enum class ShieldingTypeEnums(val type: Int) {
    CONTENT(1),
    USER(2),
    GROUP(3),
    LABEL(4);

    val value: Int get() = type

    val code: Int get() = type
}
