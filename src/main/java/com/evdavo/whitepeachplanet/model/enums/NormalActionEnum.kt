/*
 * Four plain constants with no fields, compared by identity.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class NormalActionEnum {
    SELF,
    PHENOMENA,
    DOUBLE,
    FATE
}
