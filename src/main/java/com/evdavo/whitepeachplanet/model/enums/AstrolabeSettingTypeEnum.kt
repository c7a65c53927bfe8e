/*
 * Three plain constants with no fields; callers branch on identity.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class AstrolabeSettingTypeEnum {
    NORMAL,
    DOUBLE,
    FATE
}
