/*
 * Maps seven categories to a background mipmap, an icon mipmap, a display text and a color packed
 * as a Long, such as 0xffff9393, with a lookup by display text. emotion and feeling share the same
 * res, icon and color and differ only in desc, so a screen cannot tell them apart by their images
 * or color.
 */
package com.evdavo.whitepeachplanet.bean.enums

import com.evdavo.whitepeachplanet.R

enum class FateBgEnums(
    val res:Int,
    val icon:Int,
    val desc:String,
    val color:Long
) {
    work(
        res = R.mipmap.R0,
        icon = R.mipmap.j4,
        desc = "工作/学习",
        color = 0xffff9393
    ),
    emotion(
        res = R.mipmap.H0,
        icon = R.mipmap.n4,
        desc = "情感",
        color = 0xffff6cb7
    ),
    money(
        res = R.mipmap.N0,
        icon = R.mipmap.h4,
        desc = "财富",
        color = 0xffffc839
    ),
    healthy(
        res = R.mipmap.J0,
        icon = R.mipmap.f4,
        desc = "健康",
        color = 0xff00d09a
    ),
    feeling(
        res = R.mipmap.H0,
        icon = R.mipmap.n4,
        desc = "情绪",
        color = 0xffff6cb7
    ),
    psychology(
        res = R.mipmap.P0,
        icon = R.mipmap.i4,
        desc = "心理",
        color = 0xff31a4f7
    ),
    interpersonal(
        res = R.mipmap.L0,
        icon = R.mipmap.g4,
        desc = "出行/人际",
        color = 0xffb173ff
    );

    companion object {
        /**
         * Compares name with desc only, never with the constant name, so find("情感") returns
         * emotion, while find("emotion"), find(null) or any unknown text return null.
         */
        fun find(name:String?): FateBgEnums? {
            values().forEach {
                if (it.desc == name) {
                    return it
                }
            }
            return null
        }
    }
}
