/*
 * Tag category usable as a selectable preference: name() exposes categoryName, item() returns the
 * instance itself, and customFlag defaults to null.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class TagCategoryPreference(
    val categoryName: String?,
    val id: String?,
    val customFlag: Int? = null
): ISelectPreference<TagCategoryPreference>, Serializable {
    override fun name(): String? {
        return categoryName
    }

    override fun item(): TagCategoryPreference {
        return this
    }
}
