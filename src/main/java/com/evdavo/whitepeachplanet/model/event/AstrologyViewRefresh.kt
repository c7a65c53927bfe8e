/*
 * A field-free singleton used as a signal, with equals, hashCode and toString written out by hand.
 * Equality holds only for this one instance.
 */
package com.evdavo.whitepeachplanet.model.event

object AstrologyViewRefresh {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AstrologyViewRefresh) return false

        return true
    }

    override fun hashCode(): Int {
        return 1949298400
    }

    override fun toString(): String {
        return "AstrologyViewRefresh"
    }
}
