/*
 * Works the same way as ExpandStarListComparator: the arguments are swapped, so equal degrees
 * return 0 and keep their order under a stable sort.
 */
package com.evdavo.whitepeachplanet.view

import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse.StarBean
import kotlin.comparisons.compareValues

/**
 * 按星星的度数从大到小排序的比较器
 */
class MinimumDifferenceComparator: Comparator<StarBean> {
    override fun compare(o1: StarBean, o2: StarBean): Int {
        return compareValues(o2.degree,o1.degree)
    }
}
