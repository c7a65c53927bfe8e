package com.evdavo.whitepeachplanet.model.entity

/**
 * 上传返回数据
 */
data class UploadResultBean(
    var pictures:List<Image> = listOf(),
    var audio:Audio? = null
)
