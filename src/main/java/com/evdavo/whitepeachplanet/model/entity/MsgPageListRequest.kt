/*
 * Holds paging parameters for a message list query; direction defaults to 0.
 */
package com.evdavo.whitepeachplanet.model.entity

data class MsgPageListRequest(


    val pageSize:Int,

    val userId:String,

    val msgId:String,

    val direction:Int= 0

)
