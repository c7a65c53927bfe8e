/*
 * Covers the six categories of FateBgEnums other than feeling, keeping the same icon, desc and
 * color for each. Only the background mipmap differs, and a lookup finds a constant by desc.
 */
package com.evdavo.whitepeachplanet.bean.enums

import com.evdavo.whitepeachplanet.R

enum class FateProBgEnums(
    val res:Int,
    val icon:Int,
    val desc:String,
    val color:Long,
) {
    emotion(
        res = R.mipmap.I0,
        icon = R.mipmap.n4,
        desc = "情感",
        color = 0xffff6cb7
    ),
    healthy(
        res = R.mipmap.K0,
        icon = R.mipmap.f4,
        desc = "健康",
        color = 0xff00d09a
    ),
    psychology(
        res = R.mipmap.Q0,
        icon = R.mipmap.i4,
        desc = "心理",
        color = 0xff31a4f7
    ),
    interpersonal(
        res = R.mipmap.M0,
        icon = R.mipmap.g4,
        desc = "出行/人际",
        color = 0xffb173ff
    ),
    money(
        res = R.mipmap.O0,
        icon = R.mipmap.h4,
        desc = "财富",
        color = 0xffffc839
    ),
    work(
        res = R.mipmap.S0,
        icon = R.mipmap.j4,
        desc = "工作/学习",
        color = 0xffff9393
    );

    companion object {
        /**
         * Returns the constant whose desc equals name, so find("财富") gives money; null, unknown
         * text or a constant name such as "money" yields null.
         */
        fun find(name:String?): FateProBgEnums? {
            values().forEach {
                if (it.desc == name) {
                    return it
                }
            }
            return null
        }
    }
}
