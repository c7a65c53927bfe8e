package com.evdavo.whitepeachplanet.model.entity

/**
 * Every field is nullable, so readers must handle absent values.
 */
data class SubjectTalkContentItem(
    //浏览数量
    val browseCount : Int?,
    //内容数量
    val contentCount : Int?,
    //话题 id
    val id :Long?,
    //话题图片
    val image: String?,
    //话题名字
    val name : String?
)
