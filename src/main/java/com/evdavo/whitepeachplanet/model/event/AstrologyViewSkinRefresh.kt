/*
 * Built the same way as AstrologyViewRefresh: a field-free singleton whose equals matches only
 * itself and whose hashCode returns a fixed constant.
 */
package com.evdavo.whitepeachplanet.model.event

object AstrologyViewSkinRefresh {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AstrologyViewSkinRefresh) return false

        return true
    }

    override fun hashCode(): Int {
        return 1373790243
    }

    override fun toString(): String {
        return "AstrologyViewSkinRefresh"
    }
}
