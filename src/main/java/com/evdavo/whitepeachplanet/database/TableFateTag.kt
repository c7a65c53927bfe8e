package com.evdavo.whitepeachplanet.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 缘命标签表实体类
 */
@Entity(tableName = "fate_tag")
data class TableFateTag(

    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val fateId: String,
    val tagId: String,
    val tagName: String,
    val tagIcon: String,
    val tagType: String? = null,
    val tagTitle: String? = null,
    val tagContent: String,
    val contentId: String,
    var descriptions: String? = null,
    val status: Int

)
