/*
 * Holds twelve sign names, each paired with one drawable resource id, and looks up a constant by
 * exact name so callers can get the image for a stored sign name.
 */
package com.evdavo.whitepeachplanet.bean.enums

import com.evdavo.whitepeachplanet.R

enum class ZodiacImageEnum(var keyName: String, public val image: Int) {

    ARIES("白羊", R.mipmap.zodiac_image_aries),
    TAURUS("金牛", R.mipmap.zodiac_image_taurus),
    GEMINI("双子", R.mipmap.zodiac_image_gemini),
    CANCER("巨蟹", R.mipmap.zodiac_image_cancer),
    LEO("狮子", R.mipmap.zodiac_image_leo),
    VIRGO("处女", R.mipmap.zodiac_image_virgo),
    LIBRA("天秤", R.mipmap.zodiac_image_libra),
    SCORPIO("天蝎", R.mipmap.zodiac_image_scorpio),
    SAGITTARIUS("射手", R.mipmap.zodiac_image_sagittarius),
    CAPRICORN("摩羯", R.mipmap.zodiac_image_capricorn),
    AQUARIUS("水瓶", R.mipmap.zodiac_image_aquarius),
    PISCES("双鱼", R.mipmap.zodiac_image_pisces);

    companion object {
        /**
         * Scans every constant and compares keyName by exact string equality, returning the first
         * match or null when the name is unknown, blank or spelled differently.
         */
        fun find(name: String): ZodiacImageEnum? {
            return values().find { it.keyName == name }
        }
    }
}
