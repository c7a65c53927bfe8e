/*
 * Map lookups that return a fallback instead of throwing when a key is absent. The two
 * constellation variants also send an analytics event carrying the missing key.
 */
package com.evdavo.whitepeachplanet.view

import com.evdavo.whitepeachplanet.utils.UmengPointUtils
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.ConstellationItem
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.ConstellationItem2

fun <K> Map<K, ConstellationItem>.getConstellationItem(key: K): ConstellationItem {
    return if (containsKey(key)) {
        // Safe from NoSuchElementException because containsKey was just checked.
        getValue(key)
    } else {
        UmengPointUtils.trackSimpleEvent("xp_dict_fail", "$key")
        AstrologyView.defaultConstellationItem()
    }
}

fun <K> Map<K, ConstellationItem2>.getConstellationItem2(key: K): ConstellationItem2 {
    return if (containsKey(key)) {
        getValue(key)
    } else {
        UmengPointUtils.trackSimpleEvent("xp_dict_fail2", "$key")
        AstrologyView.defaultConstellationItem2()
    }
}

/**
 * Unlike the standard getOrElse, a key stored with a null value returns that null rather than the
 * default.
 */
fun <K, V> Map<K, V>.getOrElse(key: K, defaultValue: () -> V): V {
    return if (containsKey(key)) {
        getValue(key)
    } else {
        defaultValue()
    }
}
