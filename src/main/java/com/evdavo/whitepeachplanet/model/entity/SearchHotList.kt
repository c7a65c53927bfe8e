package com.evdavo.whitepeachplanet.model.entity

// 搜索关键词列表
data class SearchHotList(
    var key: String,    // 热词关键词
    var score:Double,   // 搜索的热门度
)
