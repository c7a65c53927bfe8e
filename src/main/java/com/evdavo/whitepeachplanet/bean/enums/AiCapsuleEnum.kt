/*
 * Defines four capsule entries, each pairing a title, background and icon images with a numeric
 * type code.
 */
package com.evdavo.whitepeachplanet.bean.enums

import com.evdavo.whitepeachplanet.R

enum class AiCapsuleEnum(
    val title:String,
    val resBg:Int,
    val resIcon:Int,
    val capsuleTyp:Int){

    JRYS("今日运势", R.mipmap.i4,R.mipmap.h4,1),
    WDXT("星图", R.mipmap.k4,R.mipmap.j4,2),
    ZXKJ("咨询广场", R.mipmap.m4,R.mipmap.l4,3),
    DAGL("档案管理", R.mipmap.e4,R.mipmap.d4,4);

    companion object{
        /**
         * Unknown type codes, such as 0 or 5, fall back to JRYS.
         */
        fun findByType(capsuleType:Int):AiCapsuleEnum{
            return entries.find {
                it.capsuleTyp == capsuleType
            }?: JRYS
        }
    }

}
