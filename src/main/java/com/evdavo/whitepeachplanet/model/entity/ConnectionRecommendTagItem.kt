/*
 * Describes a selectable category carrying tool type codes and a changeable default-selection
 * flag.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ConnectionRecommendTagItem(
    val categoryId: String,
    val categoryName: String,
    var defaultSelected: Int,
    val toolsTypeList: List<Int>
) {
    /**
     * True only when defaultSelected is 1, so 0 or 2 read as unselected; recomputed on each read,
     * so it follows later changes to defaultSelected.
     */
    val isDefaultSelected: Boolean
        get() = defaultSelected == 1
}
