/*
 * A group-chat search result; whether it is joined is held as a String.
 */
package com.evdavo.whitepeachplanet.model.entity

data class SearchGroupChatBean(
    var imgTitle:String,
    var titleName:String,      //名字
    var desContent:String, //描述
    var isAdd:String     //是否加入
)
