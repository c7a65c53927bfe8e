/*
 * A topic search result, counting linked articles and views as Int values.
 */
package com.evdavo.whitepeachplanet.model.entity

data class SearchTopicBean(
    var title:String,     // 话题名称
    var articleCount:Int,       // 该话题关联的文章数
    var id:String,      // 该话题id
    var browseCount:Int,        // 该话题的浏览量
)
