/*
 * Sorts StarBean items by degree, largest first, because o2 is passed before o1 to compareValues.
 */
package com.evdavo.whitepeachplanet.view

import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse.StarBean
import kotlin.comparisons.compareValues

/**
 * 按星星的度数从大到小排序的比较器
 */
class ExpandStarListComparator: Comparator<StarBean> {
    override fun compare(o1: StarBean, o2: StarBean): Int {
        return compareValues(o2.degree, o1.degree)
    }

}
