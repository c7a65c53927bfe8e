/*
 * Three plain page constants; PAGE_DEFAULT has ordinal 0.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class IntroduceKeyBordEnum {
    PAGE_DEFAULT,
    PAGE_VOICE,
    PAGE_KEYBOARD
}
