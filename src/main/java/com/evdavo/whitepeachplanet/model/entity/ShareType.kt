/*
 * Enumerates exactly two share destinations: WX and FRIENDS.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class ShareType {
    WX,
    FRIENDS //动态
}
