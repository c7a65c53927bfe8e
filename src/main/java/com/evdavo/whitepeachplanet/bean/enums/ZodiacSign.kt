/*
 * Pairs twelve sign names with three drawable ids each, sized big, middle and small. It offers two
 * lookups: one finds a constant by exact keyName, and the other turns a birth date string into a
 * sign name by parsing it with DateUtils, wrapping the Date in a Solar and reading its xingZuo.
 */
package com.evdavo.whitepeachplanet.bean.enums

import com.evdavo.whitepeachplanet.R
import com.nlf.calendar.Solar
import com.evdavo.whitepeachplanet.utils.DateUtils

/**
 * keyName is a var, so reassigning it on a constant changes what find matches for the rest of the
 * process.
 */
enum class ZodiacSign(var keyName: String, public val big:Int, public val middle:Int, public val small:Int) {
    ARIES("白羊", R.mipmap.zodiac_aries_big, R.mipmap.zodiac_aries_middle, R.mipmap.zodiac_aries_small),
    TAURUS("金牛", R.mipmap.zodiac_taurus_big, R.mipmap.zodiac_taurus_middle, R.mipmap.zodiac_taurus_small),
    GEMINI("双子", R.mipmap.zodiac_gemini_big, R.mipmap.zodiac_gemini_middle, R.mipmap.zodiac_gemini_small),
    CANCER("巨蟹", R.mipmap.zodiac_cancer_big, R.mipmap.zodiac_cancer_middle, R.mipmap.zodiac_cancer_small),
    LEO("狮子", R.mipmap.zodiac_leo_big, R.mipmap.zodiac_leo_middle, R.mipmap.zodiac_leo_small),
    VIRGO("处女", R.mipmap.zodiac_virgo_big, R.mipmap.zodiac_virgo_middle, R.mipmap.zodiac_virgo_small),
    LIBRA("天秤", R.mipmap.zodiac_libra_big, R.mipmap.zodiac_libra_middle, R.mipmap.zodiac_libra_small),
    SCORPIO("天蝎", R.mipmap.zodiac_scorpio_big, R.mipmap.zodiac_scorpio_middle, R.mipmap.zodiac_scorpio_small),
    SAGITTARIUS("射手", R.mipmap.zodiac_sagittarius_big, R.mipmap.zodiac_sagittarius_middle, R.mipmap.zodiac_sagittarius_small),
    CAPRICORN("摩羯", R.mipmap.zodiac_capricorn_big, R.mipmap.zodiac_capricorn_middle, R.mipmap.zodiac_capricorn_small),
    AQUARIUS("水瓶", R.mipmap.zodiac_aquarius_big, R.mipmap.zodiac_aquarius_middle, R.mipmap.zodiac_aquarius_small),
    PISCES("双鱼", R.mipmap.zodiac_pisces_big, R.mipmap.zodiac_pisces_middle, R.mipmap.zodiac_pisces_small);

    companion object {
        /**
         * Uses exact string equality over all constants and returns null when no keyName matches.
         */
        fun find(name: String): ZodiacSign? {
            return values().find { it.keyName == name }
        }

        /**
         * The format must match the layout of birth; with the default, birth looks like
         * "1990-05-21 08:30", hours and minutes included. The result is whatever getXingZuo() gives for
         * that Solar.
         */
        fun getPlanetName(birth:String,format:String = "yyyy-MM-dd HH:mm"):String{
            val solar = Solar.fromDate(DateUtils.parseDate(birth, format))
            // Returns the library's name string, not a ZodiacSign, so a caller wanting the images
            // must pass it to find and handle null there.
            return solar.xingZuo
        }

    }

}
