/*
 * Banner item contract exposing picture URL, link, id and corner mark strings.
 */
package com.evdavo.whitepeachplanet.model.entity

interface OnBannerData {
    fun picUrl():String
    fun linkURL():String
    fun picId():String
    fun picCornerMark():String
}
