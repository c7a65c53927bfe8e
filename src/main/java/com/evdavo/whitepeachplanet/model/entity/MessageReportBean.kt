/*
 * Report message fields. avatar and nickname start null and auditStatus defaults to 2.
 */
package com.evdavo.whitepeachplanet.model.entity

data class MessageReportBean(
    val contentId: String,
    val secondTypeId: String,
    val secondTypeName: String,
    val createTime: String,
    val normalContent: String,
    val title: String,
    val userId: Long,
    var avatar: String? = null,
    var nickname: String? = null,
    var auditStatus: Int? = 2
)
