/*
 * Orders StarBean items by where each name sits in the given list; a name missing from the list
 * gets index -1 and sorts first.
 */
package com.evdavo.whitepeachplanet.view

import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse.StarBean
import kotlin.comparisons.compareValues

class FilterAstroDataComparator(private val list:List<String>):Comparator<StarBean> {
    override fun compare(o1: StarBean, o2: StarBean): Int {
        return compareValues(list.indexOf(o1.name), list.indexOf(o2.name))
    }
}
