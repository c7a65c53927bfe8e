package com.evdavo.whitepeachplanet.model.entity

/**
 * 分页获取聊天室列表
 */
data class RequestCategoryRoomList(
    // 一级分类
    val categoryId: String
)
