package com.evdavo.whitepeachplanet.model.entity

/**
 * Same fields as SubjectTalkContentItem plus contentTime and contentTitle, all nullable.
 */
data class SubjectTalkItem(
    //浏览数量
    val browseCount : Int?,
    //内容数量
    val contentCount : Int?,
    //内容时间
    val contentTime : String?,
    //内容标题
    val contentTitle : String?,
    //话题 id
    val id :Long?,
    //话题图片
    val image: String?,
    //话题名字
    val name : String?
)
