/*
 * Bundles three preference lists: constellation items, tag-category preferences and recommended
 * preference strings.
 */
package com.evdavo.whitepeachplanet.model.entity

data class PreferenceEntity(
    val starConstellations: List<StarConstellationItem>,
    val tagsCategoryList: List<TagCategoryPreference>,
    val recommendPreferencesList: List<String>
)
