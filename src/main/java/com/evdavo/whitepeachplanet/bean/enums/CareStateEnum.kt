/*
 * Pairs each of four follow states with its own string resource ID for display.
 */
package com.evdavo.whitepeachplanet.bean.enums

import com.evdavo.whitepeachplanet.R

enum class CareStateEnum(
    val textResource:Int
) {
    FOLLOW(R.string.T),
    ALREADY_FOLLOW(R.string.a0),
    ADD_MUTUAL_ATTENTION(R.string.U),
    HAVE_MUTUAL_ATTENTION(R.string.s2)
}
