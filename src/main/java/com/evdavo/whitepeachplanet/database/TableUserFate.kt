package com.evdavo.whitepeachplanet.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 用户缘命表实体类
 */
@Entity(tableName = "user_fate")
data class TableUserFate(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val fateId: String,
    val date: String,
    val userId: String,
    val aiStreamContent: String,
    val aiTraceId: String? = null,
    val aiRequestId: String? = null,
    val startDate: String,
    val endDate: String? = null,
    val errorCode: String,
    val type: String,
    val status: Int,
    val updateTime: String? = null,
    val contentId: String? = null
)
