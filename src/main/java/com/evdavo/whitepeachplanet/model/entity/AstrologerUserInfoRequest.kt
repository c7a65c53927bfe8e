package com.evdavo.whitepeachplanet.model.entity

/**
 * 更改占星师信息
 */
data class AstrologerUserInfoRequest(
    // 类型
    val type: Int,
) {
    // 占龄
    var workYears: String? = null

    // 太阳星座名
    var sunSignName: String? = null

    // 风格标签
    var style: List<AstrologerSetting.Style>? = null

    // 生日
    var birthday: String? = null

    // 性别
    var sex: Int? = null

    // 擅长工具
    var skilledTools: List<AstrologerSetting.SkilledTools>? = null

    // 擅长星座
    var skilledConstellations: List<String>? = null

    // 案例
    var caseNumber: String? = null

    // 宣言
    var declaration: String? = null

    // 头像
    var avatar: String? = null

}
