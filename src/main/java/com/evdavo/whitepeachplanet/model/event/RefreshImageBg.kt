package com.evdavo.whitepeachplanet.model.event

/**
 * 修改封面以后 及时回传图片地址到 展示页面
 */
data class RefreshImageBg(val url: String)
