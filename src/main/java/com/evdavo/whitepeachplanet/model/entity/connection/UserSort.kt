package com.evdavo.whitepeachplanet.model.entity.connection

/**
 * @Description 排序的参数
 * @param anonymousStatus 是否匿名
 */
data class UserSort(
    val anonymousStatus: Int,
    val avatar: String,
    val userId: String
)
