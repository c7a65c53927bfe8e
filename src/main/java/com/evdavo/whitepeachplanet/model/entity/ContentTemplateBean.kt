package com.evdavo.whitepeachplanet.model.entity

//service / implement model 接口数据模型
data class ContentTemplateBean(
    val id: String="", val typeId: String="", val typeDescribe: String="", val typeName: String=""
)
