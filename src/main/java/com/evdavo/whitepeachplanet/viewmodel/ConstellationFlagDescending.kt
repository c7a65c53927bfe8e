/*
 * Sorts stars by constellationFlag, largest first, by swapping the operands of compareValues.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.StarResponseItem

// Orders stars by constellation flag, highest first.
internal class ConstellationFlagDescending : Comparator<StarResponseItem> {

    /**
     * With flags 1 and 3 the result is positive, so 3 sorts ahead; a null star throws at !!.
     */
    override fun compare(o1: StarResponseItem?, o2: StarResponseItem?): Int =
        compareValues(o2!!.constellationFlag, o1!!.constellationFlag)
}
