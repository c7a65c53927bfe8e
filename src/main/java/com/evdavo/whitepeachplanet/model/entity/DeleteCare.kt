package com.evdavo.whitepeachplanet.model.entity

//删除我的关注类
data class DeleteCare(
    var userId:String
)
