package com.evdavo.whitepeachplanet.model.entity

/**
 * Join state is a String here, unlike the Boolean isJoin in SearchTeamBean.
 */
data class SearchGroupBean(
    var imgTitle:String,  //小组头像
    var titleName:String,      //小组名称
    var desContent:String, //小组描述
    var isAdd:String     //是否加入该小组
)
