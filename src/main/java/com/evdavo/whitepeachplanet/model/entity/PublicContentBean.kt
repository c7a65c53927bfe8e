package com.evdavo.whitepeachplanet.model.entity

/**
 * 创建内容Bean
 */
data class PublicContentBean(
    val type: Int,          //0:文章 1:评论
    var userId: Long,    //当前用户id
    val teamId: String?,      //团队id
    val scContentId: String
)
