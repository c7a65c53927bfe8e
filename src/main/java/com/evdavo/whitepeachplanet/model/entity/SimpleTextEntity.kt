/*
 * Holds one text with a packed ColorInt and an optional action, and serves itself through
 * SingleProvider.
 */
package com.evdavo.whitepeachplanet.model.entity

import androidx.annotation.ColorInt
import com.evdavo.whitepeachplanet.model.enums.SingleProvider

data class SimpleTextEntity(
    val data: String,
    @ColorInt val colorInt: Int,
    val action: Int? = null
) : SingleProvider<SimpleTextEntity> {
    override fun data(): SimpleTextEntity {
        return this
    }

    /**
     * Returns the data field exactly as stored, not a formatted version of the entity.
     */
    override fun string(): String {
        return data
    }
}
