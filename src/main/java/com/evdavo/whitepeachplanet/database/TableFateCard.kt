package com.evdavo.whitepeachplanet.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 缘命签文表实体类
 */
@Entity(tableName = "fate_card")
data class TableFateCard(

    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val fateId: String,
    val cardDesc: String,
    val cardPic: String,
    val delFlag: Int? = null,
    val  cardId: String? = null,
    val status: Int


)
