package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.StarResponseItem

// Orders stars by browser count, highest first.
internal class BrowserCountDescending : Comparator<StarResponseItem> {

    /**
     * Passing o2 before o1 gives descending order; a null item throws NullPointerException.
     */
    override fun compare(o1: StarResponseItem?, o2: StarResponseItem?): Int =
        compareValues(o2!!.browserCount, o1!!.browserCount)

}
