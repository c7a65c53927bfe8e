/*
 * Room row for preference_label: a category name keyed by a caller-supplied string id.
 */
package com.evdavo.whitepeachplanet.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "preference_label")
data class PreferenceLabelEntity(
    @PrimaryKey
    val id: String,
    val categoryName: String
)
